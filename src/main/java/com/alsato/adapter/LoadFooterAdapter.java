/*
 * Abstract contract for a list's bottom loading footer: subclasses build the footer view, then
 * update it through a RecyclerHolder for each of four load states.
 */
package com.alsato.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alsato.view.RecyclerHolder;

/**
 * 底部加载View Adapter
 */
public abstract class LoadFooterAdapter {
    /**
     * Builds the footer view from the given inflater and parent container.
     */
    public abstract View getFooterView(LayoutInflater inflater, ViewGroup container);
    public abstract void normalState(RecyclerHolder holder);
    public abstract void loadingState(RecyclerHolder holder);
    public abstract void loadFailState(RecyclerHolder holder);
    public abstract void noMoreDataState(RecyclerHolder holder);
}

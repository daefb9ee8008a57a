package com.alsato.listener;

import android.view.View;

import com.alsato.view.RecyclerHolder;

/**
 * Item long press on a JRecyclerView; returning true consumes the press.
 */
public interface OnItemLongClickListener {
    boolean onItemLongClick(RecyclerHolder holder, View view, int position);
}

package com.alsato.listener;

import android.view.View;

import com.alsato.view.RecyclerHolder;

/**
 * Item tap on a JRecyclerView; holder is null when the adapter's holders are not RecyclerHolders.
 */
public interface OnItemClickListener {
    void onItemClick(RecyclerHolder holder, View view, int position);
}

package com.alsato.listener;

/**
 * Called by JRecyclerView when the load-more footer is reached (or tapped after a failure).
 */
public interface OnLoadListener {
    void loadMore();
}

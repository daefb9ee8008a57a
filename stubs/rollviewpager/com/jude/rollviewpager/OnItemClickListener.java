// Stand-in for the rollviewpager library's OnItemClickListener: position is the real page index.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}

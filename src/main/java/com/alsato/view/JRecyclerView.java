/*
 * Wraps whatever adapter is set in a WrapAdapter, which forwards counts, view types, binding,
 * recycling and change events to it and appends one footer row at position n while load-more is
 * on. One state field drives the footer: setState stores it and repaints through footerHolder,
 * which exists only once the footer has been bound, so a state set earlier appears at the next
 * footer bind. Grid layouts get a span lookup that gives the footer a full row, staggered grids a
 * full-span layout param. The scroll listener and the footer tap both go through load().
 */
package com.alsato.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alsato.R;
import com.alsato.adapter.LoadFooterAdapter;
import com.alsato.listener.OnItemClickListener;
import com.alsato.listener.OnItemLongClickListener;
import com.alsato.listener.OnLoadListener;

import java.util.Collections;
import java.util.List;

/**
 * RecyclerView with item click and long-click listeners and, after setLoadMore(true), a load-more
 * footer after the last item. Scrolling the footer into view (state normal) turns it to loading and
 * calls the OnLoadListener; the caller then sets the complete, fail or finish (no more data) state.
 * A tap on the footer in the fail state loads again. Any adapter can be set: it is wrapped, and its
 * own holders are kept.
 */
public class JRecyclerView extends RecyclerView {

    /**
     * Footer view type; the wrapped adapter's own view types must not use Integer.MAX_VALUE, or
     * its rows would be created and bound as the footer.
     */
    private static final int TYPE_FOOTER = Integer.MAX_VALUE;
    /**
     * Only STATE_NORMAL lets the scroll listener start a load, so while loading, failed or
     * finished, scrolling onto the footer does nothing.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_FAIL = 2;
    private static final int STATE_FINISH = 3;

    /**
     * False by default: no footer row and no loading on scroll until setLoadMore(true).
     */
    private boolean loadMore;
    private int state = STATE_NORMAL;
    private OnLoadListener onLoadListener;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private final LoadFooterAdapter loadFooterAdapter = new DefaultLoadFooterAdapter();
    /**
     * Holder of the footer last bound; null until the footer is bound and cleared when a new
     * adapter is set, because the old footer belongs to the old wrapper.
     */
    private RecyclerHolder footerHolder;
    private WrapAdapter wrapAdapter;

    public JRecyclerView(Context context) {
        this(context, null);
    }

    public JRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fires on every scroll, but loads only on forward movement (dx or dy positive), with
        // load-more on, state normal and the wrapper's last position laid out. Example: 20 items
        // give a wrapper count of 21, position 20 is the footer, and once findViewByPosition(20)
        // returns a view, load() runs.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if ((dx > 0 || dy > 0) && loadMore && state == STATE_NORMAL && wrapAdapter != null
                        && getLayoutManager().findViewByPosition(wrapAdapter.getItemCount() - 1) != null) {
                    load();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Each adapter gets a fresh wrapper; null clears it. The load state is kept across
        // adapters.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        footerHolder = null;
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // With an adapter already set, the footer span is fixed here; otherwise
        // onAttachedToRecyclerView or footer creation does it.
        if (wrapAdapter != null && layout instanceof GridLayoutManager) {
            wrapAdapter.spanFooter((GridLayoutManager) layout);
        }
    }

    public void setLoadMore(boolean loadMore) {
        // Only a real change notifies, since it adds or removes the footer row and so changes the
        // wrapper's count by one.
        if (this.loadMore != loadMore) {
            this.loadMore = loadMore;
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Rows are rebound so that onBindViewHolder installs click handlers; handlers already
        // installed read this field at tap time, so clearing it stops the callbacks.
        this.onItemClickListener = onItemClickListener;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadCompleteState() {
        // Back to normal, so the next scroll onto the footer loads again.
        setState(STATE_NORMAL);
    }

    public void setLoadFailState() {
        setState(STATE_FAIL);
    }

    public void setLoadFinishState() {
        setState(STATE_FINISH);
    }

    private void load() {
        // The state turns to loading before the listener runs, so further scroll events during the
        // load do not call it again; a state the listener sets at once replaces it.
        setState(STATE_LOADING);
        if (onLoadListener != null) {
            onLoadListener.loadMore();
        }
    }

    private void setState(int state) {
        // The state is always stored; without a bound footer it is only painted at the next footer
        // bind.
        this.state = state;
        if (footerHolder != null) {
            showState();
        }
    }

    private void showState() {
        // Maps each state to one footer-adapter call; any other value paints the normal look.
        // Needs footerHolder to be non-null.
        switch (state) {
            case STATE_LOADING:
                loadFooterAdapter.loadingState(footerHolder);
                break;
            case STATE_FAIL:
                loadFooterAdapter.loadFailState(footerHolder);
                break;
            case STATE_FINISH:
                loadFooterAdapter.noMoreDataState(footerHolder);
                break;
            default:
                loadFooterAdapter.normalState(footerHolder);
        }
    }

    /**
     * Passes everything to the app's adapter and adds the footer row at the end; binds the item
     * listeners onto each row.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;
        /**
         * Relays the wrapped adapter's changes with unchanged positions, which holds because
         * wrapped items fill positions 0..n-1 and the footer comes after them.
         */
        private final AdapterDataObserver observer;
        /**
         * Number of RecyclerViews the wrapper is attached to; the observer is registered on the
         * first attach and removed on the last detach, so it is never registered twice.
         */
        private int attached;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition, toPosition);
                }
            };
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            if (attached++ == 0) {
                adapter.registerAdapterDataObserver(observer);
            }
            // A grid set before this wrapper was attached gets its footer span here.
            if (getLayoutManager() instanceof GridLayoutManager) {
                spanFooter((GridLayoutManager) getLayoutManager());
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            if (--attached == 0) {
                adapter.unregisterAdapterDataObserver(observer);
            }
        }

        private boolean isFooter(int position) {
            // The footer sits right after the wrapped items: with 5 items and load-more on,
            // position 5 is the footer; with load-more off no position is.
            return loadMore && position == adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + (loadMore ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return isFooter(position) ? TYPE_FOOTER : adapter.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Other types go to the wrapped adapter, so it creates and keeps its own holder
            // classes.
            if (viewType != TYPE_FOOTER) {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            View view = loadFooterAdapter.getFooterView(LayoutInflater.from(getContext()), parent);
            LayoutManager layoutManager = getLayoutManager();
            // A staggered grid needs full span on the footer's layout params; a plain grid is
            // handled by the span lookup instead.
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setFullSpan(true);
                view.setLayoutParams(params);
            } else if (layoutManager instanceof GridLayoutManager) {
                spanFooter((GridLayoutManager) layoutManager);
            }
            // Taps on the footer act only in the fail state, as a retry.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (state == STATE_FAIL) {
                        load();
                    }
                }
            });
            return new RecyclerHolder(view);
        }

        /** Makes the footer take a whole row of the grid. */
        private void spanFooter(final GridLayoutManager grid) {
            // The current lookup is wrapped; the marker-type check stops it being wrapped twice,
            // since this runs from setLayoutManager, attach and footer creation. With a span count
            // of 3, the footer gets 3 spans and every item keeps what the old lookup gave it (1 by
            // default).
            final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            if (lookup instanceof FooterSpanSizeLookup) {
                return;
            }
            grid.setSpanSizeLookup(new FooterSpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFooter(position) ? grid.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Routed through the payload overload with an empty list, so both paths reach the
            // wrapped adapter's payload binding.
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(final ViewHolder holder, int position, List<Object> payloads) {
            if (isFooter(position)) {
                // The footer is not passed to the wrapped adapter; its holder is kept so later
                // setState calls repaint it, and the current state is painted now.
                footerHolder = (RecyclerHolder) holder;
                showState();
                return;
            }
            adapter.onBindViewHolder(holder, position, payloads);
            // Null for holders that are not RecyclerHolders, which the listener interfaces allow.
            final RecyclerHolder recyclerHolder = holder instanceof RecyclerHolder ? (RecyclerHolder) holder : null;
            // Handlers are installed only if a listener exists at bind time. At tap time they read
            // the current adapter position, so a row moved since binding reports where it is now,
            // and a row being removed (NO_POSITION) is ignored.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null && holder.getAdapterPosition() != NO_POSITION) {
                            onItemClickListener.onItemClick(recyclerHolder, v, holder.getAdapterPosition());
                        }
                    }
                });
            }
            if (onItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Without a listener or a known position the long press is not consumed
                        // (false).
                        return onItemLongClickListener != null && holder.getAdapterPosition() != NO_POSITION
                                && onItemLongClickListener.onItemLongClick(recyclerHolder, v, holder.getAdapterPosition());
                    }
                });
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            // The footer's holder was not made by the wrapped adapter, so only item holders are
            // handed back to it.
            if (holder.getItemViewType() != TYPE_FOOTER) {
                adapter.onViewRecycled(holder);
            }
        }
    }

    /**
     * Marker type that lets spanFooter tell its own lookup from any other.
     */
    private abstract static class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    }

    /** The footer of R.layout.load_footer: a progress bar while loading, else a state text. */
    private static class DefaultLoadFooterAdapter extends LoadFooterAdapter {

        @Override
        public View getFooterView(LayoutInflater inflater, ViewGroup container) {
            return inflater.inflate(R.layout.load_footer, container, false);
        }

        private void show(RecyclerHolder holder, boolean progress, int text) {
            // The progress bar is set every call; a text id of 0 means no text, so the text view
            // is removed (GONE) and no string is loaded.
            holder.setViewVisible(R.id.progressbar_load_footer, progress);
            holder.setViewVisible(R.id.textview_load_footer, text != 0);
            if (text != 0) {
                holder.setText(R.id.textview_load_footer, holder.itemView.getContext().getString(text));
            }
        }

        @Override
        public void normalState(RecyclerHolder holder) {
            show(holder, false, 0);
        }

        @Override
        public void loadingState(RecyclerHolder holder) {
            show(holder, true, 0);
        }

        @Override
        public void loadFailState(RecyclerHolder holder) {
            show(holder, false, R.string.load_more_state_fail);
        }

        @Override
        public void noMoreDataState(RecyclerHolder holder) {
            show(holder, false, R.string.load_more_state_nomoredata);
        }
    }
}

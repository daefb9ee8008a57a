package com.alsato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alsato.view.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of models that it owns (setDatas copies), with RecyclerHolder rows and a page
 * counter for paged loading. Subclasses make the row view and fill it.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private final List<T> datas = new ArrayList<>();
    /** The last page that has been loaded; 1 after a refresh. */
    private int page = 1;

    public RecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup parent, int viewType);

    /** model is null for positions past the data (extra rows a subclass adds). */
    protected abstract void convert(RecyclerHolder holder, T model, int position);

    public Context getContext() {
        return context;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerHolder(createView(inflater, parent, viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        convert(holder, position < datas.size() ? datas.get(position) : null, position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public List<T> getRealDatas() {
        return datas;
    }

    public int getRealDatasSize() {
        return datas.size();
    }

    /** Replaces the data with a copy of the list. */
    public void setDatas(List<T> list) {
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /** Appends a loaded page (the page counter moves on) or, for a refresh, replaces the data. */
    public void setDatas(List<T> list, boolean isLoadMore) {
        if (!isLoadMore) {
            datas.clear();
        }
        datas.addAll(list);
        setpage(isLoadMore);
        notifyDataSetChanged();
    }

    public void addDatas(List<T> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void addDatas(int index, List<T> list) {
        datas.addAll(index, list);
        notifyDataSetChanged();
    }

    public void addData(T model) {
        datas.add(model);
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        datas.remove(position);
        notifyDataSetChanged();
    }

    /** The page to ask for: the next one for a load-more, else the first. */
    public int getPage(boolean isLoadMore) {
        return isLoadMore ? page + 1 : 1;
    }

    /** Records that a page was loaded: the next one after a load-more, else the first. */
    public void setpage(boolean isLoadMore) {
        page = isLoadMore ? page + 1 : 1;
    }

    public void resetPage() {
        page = 1;
    }
}

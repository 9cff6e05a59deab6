/*
 * Binds a list to a RecyclerView using one layout for every row. onCreateViewHolder inflates
 * mLayoutId into a ViewHolder, onBindViewHolder passes the item at that position to the subclass's
 * convert, and getItemCount reports the list's size. The constructor keeps the caller's list
 * reference rather than a copy, so changes to that list appear once the adapter is notified.
 */
package com.prirovan.common.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list: each row is inflated from layoutId and filled by convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private int mLayoutId;
    private List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. parent is still
        // passed so the layout's params are resolved against it.
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position must be below getItemCount, or List.get throws.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract void convert(ViewHolder holder, T t, int position);
}

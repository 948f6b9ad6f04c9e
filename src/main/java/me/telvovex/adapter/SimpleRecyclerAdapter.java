/*
 * A RecyclerView adapter for a single item layout, set up through chained setters. Each holder
 * inflates mLayoutResId, and each bind passes the position, the list element and the item view to
 * the OnBindViewListener. The item count is the list size, or 0 while no list is set.
 */
package me.telvovex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 描述：单一布局的简单列表适配器，条目的绑定交给 OnBindViewListener
 */
public class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleRecyclerAdapter.SimpleViewHolder> {

    public interface OnBindViewListener<T> {
        void onBindView(int position, T data, View itemView);
    }

    /**
     * Must name a valid layout before the RecyclerView creates its first holder, since it is
     * inflated as given.
     */
    private int mLayoutResId;
    private List<T> mDataList;
    private OnBindViewListener<T> mOnBindViewListener;

    public SimpleRecyclerAdapter() {
    }

    public SimpleRecyclerAdapter<T> setLayoutResId(@LayoutRes int layoutResId) {
        this.mLayoutResId = layoutResId;
        return this;
    }

    /**
     * The list itself is kept, so later changes to it show after a notify call.
     */
    public SimpleRecyclerAdapter<T> setDataList(List<T> dataList) {
        this.mDataList = dataList;
        // Every row is rebound after a new list is set.
        notifyDataSetChanged();
        return this;
    }

    public SimpleRecyclerAdapter<T> setOnBindViewListener(OnBindViewListener<T> onBindViewListener) {
        this.mOnBindViewListener = onBindViewListener;
        return this;
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself; the parent
        // only supplies layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        return new SimpleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        // Without a listener, rows show the inflated layout as it is.
        if (mOnBindViewListener != null) {
            mOnBindViewListener.onBindView(position, mDataList.get(position), holder.itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

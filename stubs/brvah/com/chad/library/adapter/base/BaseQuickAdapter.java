// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a one-layout RecyclerView adapter with item clicks
// and load-more as the list end nears (no footer row) (not served by the registry).
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private OnItemClickListener mOnItemClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    private int mPreLoadNumber = 1;
    /** Off while the rows do not fill the list. */
    private boolean mLoadMoreEnable;
    /** Switched off by loadMoreEnd: no more pages. */
    private boolean mNextLoadEnable;
    private boolean mLoading;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(this, v, holder.getLayoutPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, getItem(position));
        if (mRequestLoadMoreListener != null && mLoadMoreEnable && mNextLoadEnable && !mLoading
                && position >= getItemCount() - 1 - mPreLoadNumber) {
            mLoading = true;
            mRecyclerView.post(mRequestLoadMoreListener::onLoadMoreRequested);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            openLoadMore();
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size(), newData.size());
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        mRecyclerView = recyclerView;
        openLoadMore();
    }

    private void openLoadMore() {
        mLoadMoreEnable = true;
        mNextLoadEnable = true;
        mLoading = false;
    }

    /** Asks for the next page when the bound row is this many rows or fewer from the end. */
    public void setPreLoadNumber(int preLoadNumber) {
        mPreLoadNumber = preLoadNumber;
    }

    /** Load-more stays off while every row fits on screen (checked 50 ms on, after layout). */
    public void disableLoadMoreIfNotFullPage() {
        mLoadMoreEnable = false;
        mRecyclerView.postDelayed(() -> {
            RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
            mLoadMoreEnable = !(manager instanceof LinearLayoutManager)
                    || ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition() > 0
                    || ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition() + 1 < getItemCount();
        }, 50);
    }

    /** The requested page has arrived; more may follow. */
    public void loadMoreComplete() {
        mLoading = false;
    }

    /** The requested page failed; the next scroll asks for it again. */
    public void loadMoreFail() {
        mLoading = false;
    }

    /** The requested page was the last one. */
    public void loadMoreEnd() {
        mLoading = false;
        mNextLoadEnable = false;
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}

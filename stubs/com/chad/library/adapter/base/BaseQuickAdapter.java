/*
 * Stand-in for BaseRecyclerViewAdapterHelper's adapter (the library is not served): a RecyclerView
 * adapter over a list that inflates one item layout and binds items through convert, with an empty
 * view, a load-more footer and item click / long-click callbacks. Short member names are the ones
 * the app calls.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_LOADING = 2;

    /** Item click. Implementers override either a or onItemClick; the adapter calls a. */
    public interface f {
        default void a(View view, int position) {
            onItemClick(view, position);
        }

        default void onItemClick(View view, int position) {
        }
    }

    /** Item long click; returns whether it was handled. */
    public interface g {
        boolean b(View view, int position);
    }

    /** Asked for the next page when the load-more footer is bound. */
    public interface h {
        void a();
    }

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;
    private View emptyView;
    private View loadingView;
    private int pageSize = -1;
    private int startPage = 1;
    private boolean loadMoreOpen;
    private boolean nextLoad;
    private boolean loadingMore;
    private f itemClickListener;
    private g itemLongClickListener;
    private h loadMoreListener;
    private RecyclerView recyclerView;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** Sets the view shown while the list is empty. */
    public void e(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    /** Opens load more: pages of pageSize items, and whether more may follow. */
    public void a(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        loadMoreOpen = enable;
        nextLoad = enable;
    }

    /** The footer is offered once at least this many pages are shown. */
    public void f(int startPage) {
        this.startPage = startPage;
    }

    /** Sets the load-more footer view. */
    public void f(View view) {
        loadingView = view;
    }

    public void a(f listener) {
        itemClickListener = listener;
    }

    public void a(g listener) {
        itemLongClickListener = listener;
    }

    public void a(h listener) {
        loadMoreListener = listener;
    }

    /** Replaces the data with a first page. */
    public void b(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        nextLoad = loadMoreOpen;
        loadingMore = false;
        notifyDataSetChanged();
    }

    /** Appends a loaded page; isNextLoad says whether more may follow. */
    public void a(List<T> data, boolean isNextLoad) {
        mData.addAll(data);
        c(isNextLoad);
    }

    /** Ends the current load; isNextLoad says whether more may follow. */
    public void c(boolean isNextLoad) {
        nextLoad = isNextLoad;
        loadingMore = false;
        notifyDataSetChanged();
    }

    private boolean isLoadMore() {
        return nextLoad && pageSize > 0 && loadMoreListener != null && mData.size() >= pageSize * startPage;
    }

    private boolean showsEmpty() {
        return mData.isEmpty() && emptyView != null;
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) {
            return 1;
        }
        return mData.size() + (isLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) {
            return TYPE_EMPTY;
        }
        return position == mData.size() ? TYPE_LOADING : TYPE_ITEM;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_EMPTY) {
            return new BaseViewHolder(emptyView);
        }
        if (viewType == TYPE_LOADING) {
            return new BaseViewHolder(loadingView != null ? loadingView : new ProgressBar(mContext));
        }
        final BaseViewHolder holder = new BaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.a(v, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getLayoutPosition();
                return itemLongClickListener != null && position != RecyclerView.NO_POSITION
                        && itemLongClickListener.b(v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_ITEM) {
            convert(holder, mData.get(position));
        } else if (type == TYPE_LOADING && !loadingMore) {
            loadingMore = true;
            // Asked after this layout pass, so the listener may change the data at once.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (loadMoreListener != null) {
                        loadMoreListener.a();
                    }
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // The empty view and the footer take a whole row.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_ITEM ? 1 : grid.getSpanCount();
                }
            });
        }
    }
}

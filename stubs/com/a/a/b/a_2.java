/*
 * Stand-in for the endless list adapter library (not served), under the name the app's list
 * adapters use: wraps a ListAdapter and adds a pending row at its end; when that row is shown,
 * cacheInBackground() runs off the main thread and, while it answers true, appendCachedData() adds
 * the fetched rows on the main thread and the pending row stays.
 */
package com.a.a.b;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * Wraps a list adapter and adds a trailing pending row whose display starts a background fetch;
 * the library runs that fetch in an AsyncTask, while this stub starts a new plain thread for each
 * fetch.
 */
public abstract class a_2 extends BaseAdapter {

    private final ListAdapter wrapped;
    private final Context context;
    private final int pendingResource;
    private volatile boolean keepOnAppending;
    private boolean loading;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public a_2(Context context, ListAdapter wrapped, int pendingResource, boolean keepOnAppending) {
        this.context = context;
        this.wrapped = wrapped;
        this.pendingResource = pendingResource;
        this.keepOnAppending = keepOnAppending;
        wrapped.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    protected abstract boolean cacheInBackground() throws Exception;

    protected abstract void appendCachedData();

    public ListAdapter getWrappedAdapter() {
        return wrapped;
    }

    @Override
    public int getCount() {
        return wrapped.getCount() + (keepOnAppending ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return position < wrapped.getCount() ? wrapped.getItem(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position < wrapped.getCount() ? wrapped.getItemId(position) : -1;
    }

    @Override
    public int getViewTypeCount() {
        return wrapped.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < wrapped.getCount() ? wrapped.getItemViewType(position) : wrapped.getViewTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < wrapped.getCount()) {
            return wrapped.getView(position, convertView, parent);
        }
        if (!loading) {
            loading = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean more;
                    try {
                        more = cacheInBackground();
                    } catch (Exception e) {
                        more = false;
                    }
                    final boolean keep = more;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loading = false;
                            keepOnAppending = keep;
                            if (keep) {
                                appendCachedData();
                            }
                            notifyDataSetChanged();
                        }
                    });
                }
            }).start();
        }
        return convertView != null ? convertView : LayoutInflater.from(context).inflate(pendingResource, parent, false);
    }
}

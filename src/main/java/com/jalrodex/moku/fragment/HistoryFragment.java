/*
 * Runs the history screen: loads saved records, wraps each with its decoded thumbnail and shows
 * them newest first through HistoryListAdapter. onCreate opens HistoryStorage before onCreateView
 * builds the list and starts the first load. An "action_update_history_list" broadcast starts a
 * reload. As the action-mode callback it switches the adapter into edit mode, asks for
 * confirmation on a menu tap, deletes the checked ids, reloads and leaves edit mode.
 */
package com.jalrodex.moku.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.adapter.HistoryListAdapter;
import com.jalrodex.moku.base.BaseFragment;
import com.jalrodex.moku.db.HistoryStorage;
import com.jalrodex.moku.model.HistoryItem;
import com.jalrodex.moku.util.ImageHelper;
import com.jalrodex.moku.util.MessageUtils;
import com.jalrodex.moku.util.SafeAsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryFragment extends BaseFragment implements ActionMode.Callback {

    ListView mListView;

    HistoryStorage mHistoryStorage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list view is kept across view recreations; a view can have only one parent, so it is
        // detached from the old container before being returned. Receiver registration and the
        // first load happen only on the first creation.
        if (mListView != null) {
            if (mListView.getParent() != null) {
                ((ViewGroup) mListView.getParent()).removeView(mListView);
            }
            return mListView;
        }

        // A failed registration is only printed, and the screen still loads, just without
        // broadcast-driven reloads.
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("action_update_history_list");
            getContext().registerReceiver(mListUpdateReciver, filter);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        mListView = (ListView) inflater
                .inflate(R.layout.moku_fragment_history, container, false);

        if (mHistoryStorage == null) {
            MessageUtils.showToast(getContext(), "加载历史失败");
        }

        prepareHistory();

        return mListView;
    }

    /**
     * Each call starts a fresh load, so every reload rebuilds the whole list.
     */
    final void prepareHistory() {
        new SafeAsyncTask<List<HistoryItemWrapper>>() {

            @Override
            public List<HistoryItemWrapper> call() throws Exception {
                List<HistoryItemWrapper> arrayList = new ArrayList<>();
                List<HistoryItem> rawList = mHistoryStorage.getAllHistoryItems();
                // The storage order is reversed, so the last record storage returns appears at the
                // top.
                Collections.reverse(rawList);
                for (HistoryItem i :
                        rawList) {
                    // Thumbnails are decoded here inside call(), before onSuccess receives the
                    // list.
                    arrayList.add(HistoryItemWrapper.create(i));
                }
                return arrayList;
            }

            @Override
            protected void onSuccess(List<HistoryItemWrapper> historyItems) throws Exception {
                setupListData(historyItems);
            }

            @Override
            protected void onFinally() throws RuntimeException {

            }
        }.execute();
    }

    final void setupListData(List<HistoryItemWrapper> historyItems) {
        // A new adapter is built on every load, so its edit mode and selected ids start empty
        // again; the adapter also serves as the row click listener.
        HistoryListAdapter adapter = new HistoryListAdapter(getContext());
        adapter.setData(historyItems);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mHistoryStorage = new HistoryStorage(getContext());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            mHistoryStorage = null;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        getActivity().getMenuInflater().inflate(R.menu.mk_menu_history, menu);
        HistoryListAdapter adapter = (HistoryListAdapter) mListView.getAdapter();
        adapter.setEditMode(true);
        // Needed so getView runs again and the checkboxes appear.
        adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
        final HistoryListAdapter adapter = (HistoryListAdapter) mListView.getAdapter();

        new AlertDialog.Builder(getContext())
                .setTitle("确认")
                .setMessage("是否确定删除模板？\n您所删除的模板无法再次恢复。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // After deleting, the list is reloaded and mode.finish() triggers
                        // onDestroyActionMode, which turns edit mode off again.
                        mHistoryStorage.deleteHistoryItems(adapter.getSelectedIds());
                        prepareHistory();
                        mode.finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Switches the current adapter back to normal mode and redraws, hiding the checkboxes.
        HistoryListAdapter adapter = (HistoryListAdapter) mListView.getAdapter();
        adapter.setEditMode(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Per-row state for the adapter: the stored record, whether its checkbox is checked, and its
     * decoded thumbnail.
     */
    public static class HistoryItemWrapper {
        public boolean selected = false;
        public HistoryItem historyItem;
        public Bitmap bm;

        static HistoryItemWrapper create(HistoryItem item) {
            HistoryItemWrapper instance
                    = new HistoryItemWrapper();
            instance.historyItem = item;
            // bm stays null when the record has no thumbnail text, and getView then clears the
            // image.
            if (!TextUtils.isEmpty(item.thumb)) {
                instance.bm = ImageHelper.bitmapFromBase64(instance.historyItem.thumb);
            }
            return instance;
        }
    }

    /**
     * Reloads the list from storage whenever the "action_update_history_list" broadcast arrives.
     */
    BroadcastReceiver mListUpdateReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            prepareHistory();
        }
    };

    @Override
    public void onDestroy() {
        // Undoes the registration done in the first onCreateView.
        getContext().unregisterReceiver(mListUpdateReciver);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.moku_fragment_history;
    }
}

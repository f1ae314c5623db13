/*
 * Runs a paged feed list in which FeedsListAdapter wraps a FeedsListWrappedAdapter that draws the
 * feed rows, and passes a pending-row layout to its superclass. cacheInBackground asks
 * FeedsBusiness for the feeds after the last shown item's nodeId and leaves the response in an
 * AtomicReference. appendCachedData takes the response out, appends it to the wrapped adapter and
 * refreshes the list. Each row finds its group's avatar and name by gid in a map that appendItems
 * fills. Its ViewHolder lays out thumbnails and handles save-all, thumbnail taps and download
 * results, and sends the user to log in first when no session is active.
 */
package com.jalrodex.moku.adapter;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a.a.b.a_2;
import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.ImageViewerActivity;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.downloader.DownloadDialog;
import com.jalrodex.moku.model.FeedsResponse;
import com.jalrodex.moku.rest.FeedsBusiness;
import com.jalrodex.moku.rest.LoginSessionClient;
import com.jalrodex.moku.rest.StaticBusiness;
import com.jalrodex.moku.rest.model.BaseStaticInData;
import com.jalrodex.moku.util.DateFormatUtils;
import com.jalrodex.moku.util.ImageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.apmem.tools.layouts.FlowLayout;

public class FeedsListAdapter extends a_2 {

    /**
     * Hands a response from cacheInBackground to appendCachedData; getAndSet(null) there ensures
     * each response is appended at most once.
     */
    private AtomicReference<FeedsResponse> dataIncome = new AtomicReference<>();

    public FeedsListAdapter(Context context, FeedsListWrappedAdapter wrappedAdapter) {
        super(context, wrappedAdapter, R.layout.mk_item_discovery_pending, true);
    }

    @Override
    protected boolean cacheInBackground() throws Exception {
        FeedsListWrappedAdapter feedsListWrappedAdapter = (FeedsListWrappedAdapter) getWrappedAdapter();
        // With no items there is no last nodeId to page from, so nothing is fetched and false is
        // returned.
        if (feedsListWrappedAdapter.getCount() == 0) {
            return false;
        }
        // The last item's nodeId is the paging cursor: with 20 items shown, item 19's nodeId is
        // sent.
        FeedsResponse response = FeedsBusiness.getMoreFeeds(feedsListWrappedAdapter
                .getItem(feedsListWrappedAdapter.getCount() - 1).nodeId);
        dataIncome.set(response);
        // The response is stored even when it is null or empty, but true is returned only when it
        // holds at least one feed.
        return response != null && response.feedsList != null && !response.feedsList.isEmpty();
    }

    @Override
    protected void appendCachedData() {
        // Returns immediately when nothing is pending.
        FeedsResponse data = dataIncome.getAndSet(null);
        if (data != null) {
            FeedsListWrappedAdapter wrappedAdapter = (FeedsListWrappedAdapter) getWrappedAdapter();
            wrappedAdapter.appendItems(data);
            notifyDataSetChanged();
        }
    }

    public static class FeedsListWrappedAdapter extends BaseAdapter {

        /**
         * mGroups is keyed by group id so each feed's gid finds its group, and mFeeds keeps feeds
         * in arrival order.
         */
        Map<Long, FeedsResponse.GroupItem> mGroups = new HashMap<>();
        List<FeedsResponse.FeedItem> mFeeds = new ArrayList<>();

        public FeedsListWrappedAdapter(FeedsResponse data) {
            appendItems(data);
        }

        @Override
        public int getCount() {
            if (mFeeds == null || mFeeds.isEmpty()) {
                return 0;
            }
            return mFeeds.size();
        }

        @Override
        public FeedsResponse.FeedItem getItem(int position) {
            if (mFeeds == null || mFeeds.isEmpty()) {
                return null;
            }
            // The position is not range-checked here and is passed straight to the list.
            return mFeeds.get(position);
        }

        @Override
        public long getItemId(int position) {
            if (mFeeds == null || mFeeds.isEmpty()) {
                return -1;
            }
            // The row id is the feed's nodeId, the same value cacheInBackground uses as its
            // cursor.
            return mFeeds.get(position).nodeId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FeedsResponse.FeedItem feedItem = mFeeds.get(position);
            // This expects mGroups to hold an entry for every feed's gid, because groupItem's
            // fields are read below without a null check.
            FeedsResponse.GroupItem groupItem = mGroups.get(feedItem.gid);
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mk_item_discovery, parent, false);
                viewHolder = new ViewHolder();
                // Display metrics are captured once per holder so setImages can convert dp sizes
                // to pixels.
                viewHolder.displayMetrics = parent.getContext().getResources().getDisplayMetrics();
                ButterKnife.bind(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // data must be set before setImages runs and before any click, because both read it.
            viewHolder.data = feedItem;
            ImageHelper.displayImage(groupItem.avatar,viewHolder.avater,null);
            viewHolder.name.setText(groupItem.name);
            viewHolder.content.setText(feedItem.info.desc);

            viewHolder.setImages();

            viewHolder.timestamp.setText(DateFormatUtils.formatUnixTime(feedItem.time));

            return convertView;
        }

        public void appendItems(FeedsResponse data) {
            if (data == null) {
                return;
            }
            // needClear makes the response replace the list: groups and feeds are both emptied
            // before the new page is added.
            if (data.needClear) {
                mGroups.clear();
                mFeeds.clear();
            }
            if (data.groupList != null && !data.groupList.isEmpty()) {
                for (FeedsResponse.GroupItem groupItem : data.groupList) {
                    // A group whose id is already present replaces the older entry.
                    mGroups.put(groupItem.id, groupItem);
                }
            }
            if (data.feedsList != null && !data.feedsList.isEmpty()) {
                mFeeds.addAll(data.feedsList);
            }
        }
    }

    /**
     * One holder per row view; it also listens for thumbnail clicks and receives DownloadDialog
     * results for the row it currently shows.
     */
    static class ViewHolder implements View.OnClickListener, DownloadDialog.DownloadCallback {
        @BindView(R.id.avatar)
        public ImageView avater;
        @BindView(R.id.nickname)
        public TextView name;
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.images)
        public FlowLayout images;
        @BindView(R.id.timestamp)
        public TextView timestamp;
        @BindView(R.id.save_all)
        public Button saveButton;

        public FeedsResponse.FeedItem data;

        public DisplayMetrics displayMetrics;

        /**
         * When no user is logged in, shows an alert whose button opens LoginActivity. Otherwise it
         * reports a statistics event with action "15" and this feed's gid and nodeId, then starts
         * a download and copies the description to the clipboard where these apply.
         */
        @OnClick(R.id.save_all)
        void onSaveAllClick(final View v) {
            if (!LoginSessionClient.getInstance().isUserLogin()) {
                new AlertDialog.Builder(v.getContext())
                        .setTitle("未登录")
                        .setMessage("请先登录")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                                dialog.dismiss();
                            }
                        }).create().show();
            } else {
                BaseStaticInData staticInData = new BaseStaticInData();
                staticInData.action = "15";
                staticInData.param.gid = data.gid;
                staticInData.param.fid = data.nodeId;

                StaticBusiness staticBusiness = new StaticBusiness();
                staticBusiness.saveStatic(staticInData);

                FeedsResponse.FeedInfo feedInfo = data.info;
                // Having thumbnails decides whether a download starts, but the list handed to
                // DownloadDialog is the full info.image array.
                if (feedInfo.thumbnail != null && feedInfo.thumbnail.length > 0) {
                    new DownloadDialog(v.getContext(), data.info.image,"Moku", this).show();
                }

                // The text copy is independent of the download, so a feed with images and text
                // gets both.
                if (!TextUtils.isEmpty(feedInfo.desc)) {
                    ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("moku", feedInfo.desc));
                    Toast.makeText(v.getContext(), "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * Rebuilds the thumbnail area for the current data, or hides it and changes the button
         * label when the feed has no thumbnails.
         */
        void setImages() {
            FeedsResponse.FeedInfo feedInfo = data.info;
            if (feedInfo.thumbnail != null && feedInfo.thumbnail.length != 0) {

                saveButton.setText("素材一键保存");
                images.setVisibility(View.VISIBLE);

                // Cleared first because a recycled holder still contains the previous row's
                // thumbnails.
                images.removeAllViews();
                // Converts 60dp and 5dp to pixels; at density 2.0 that gives 120px squares with
                // 10px right and bottom margins, and the int cast drops any fraction.
                int size60 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        60, displayMetrics);
                int margin2 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        5, displayMetrics);
                int count = feedInfo.thumbnail.length;
                Context context = images.getContext();
                for (int i = 0; i < count; i++) {
                    ImageView imageView = new ImageView(context);
                    ImageHelper.displayImage(feedInfo.thumbnail[i],imageView,null);
                    // The index stored here is what onClick passes to ImageViewerActivity as the
                    // starting position.
                    imageView.setTag(i);
                    imageView.setOnClickListener(this);
                    FlowLayout.LayoutParams lp =
                            new FlowLayout.LayoutParams(size60, size60);
                    lp.setMargins(0, 0, margin2, margin2);
                    images.addView(imageView, lp);
                }
            } else {

                saveButton.setText("复制文字");
                images.setVisibility(View.GONE);

            }
        }

        /**
         * The login check runs first; after it, only clicks on thumbnail ImageViews open the
         * viewer, at the tapped index within info.image.
         */
        @Override
        public void onClick(final View v) {
            if (!LoginSessionClient.getInstance().isUserLogin()) {
                new AlertDialog.Builder(v.getContext())
                        .setTitle("未登录")
                        .setMessage("请先登录")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                                dialog.dismiss();
                            }
                        }).create().show();
            } else if (v instanceof ImageView) {
                Integer position = (Integer)v.getTag();
                ImageViewerActivity.start(v.getContext(), position, data.info.image);
            }
        }

        @Override
        public void onDownloadSuccess() {
            // The callback gets no view, so the avatar's context is used for the toast.
            Toast.makeText(avater.getContext(), "下载成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onDownloadFail() {
            Toast.makeText(avater.getContext(), "下载失败", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Shows a post's detail as one list: a header row with author, title and time, one row per body
 * entry, then a footer row holding a nested reply list. setContentList, setHeader and setReplies
 * fill the state that onBindViewHolder reads. setContentList does not notify, so the caller must
 * refresh the list after it. followPostCreator, collectPost and reportPost are package-visible
 * entry points for the click listeners wired up here. Each one posts a token-signed JSON request
 * through NetWorkUtils, with a response listener from this package.
 */
package com.jalrodex.moku.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.BitmapSamplingUtils;
import com.jalrodex.moku.Utils.DateFormatUtils;
import com.jalrodex.moku.Utils.FullyLinearLayoutManager;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.bean.PostCommunityBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.CustomPopWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityDetailAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflation, dialogs and toasts here, and read directly by listeners such as
     * ProfileClickListener to start activities.
     */
    Context context;
    /**
     * getItemViewType produces these three row types, and onCreateViewHolder switches on the same
     * values.
     */
    private int TYPE_HEADER = 0;
    private int TYPE_CONTENT = 1;
    private int TYPE_FOOTER = 2;
    /**
     * Body entries in display order, each encoded with a "#content#" or "#picture#" prefix that
     * onBindViewHolder strips.
     */
    private List<String> contentList = new ArrayList<>();
    /**
     * Passed as the change payload to the nested reply adapter when a later page of replies is
     * bound.
     */
    private List<PostCommunityBean.ContentBean> replyPayload = new ArrayList<>();
    /**
     * Replaced by reference in setReplies rather than copied, so the caller's list is the one held
     * here until the footer copies it.
     */
    List<PostCommunityBean.ContentBean> replies = new ArrayList<>();
    /**
     * The post shown in the header; while it is null the header stays unbound and the three
     * network actions return early.
     */
    PostCommunityBean.ContentBean content;
    private String title;
    /**
     * Reply page number: a value above 1 selects the payload-style refresh of the footer instead
     * of a full refresh.
     */
    private int page;
    private String replyKey;
    /**
     * Created lazily on the first showReportDialog call and reused afterwards.
     */
    Dialog dialog;

    public CommunityDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Builds the report sheet only on the first call; later calls just show the same dialog
     * instance again.
     */
    final void showReportDialog() {
        if (dialog == null) {
            dialog = new Dialog(this.context, R.style.ActionSheetDialogStyle);
            View inflate = View.inflate(this.context, R.layout.dialog_report_post_layout, null);
            RadioGroup radioGroup = inflate.findViewById(R.id.radio_group);
            TextView reportBtnText = inflate.findViewById(R.id.tv_report);
            ImageView cancelBtn = inflate.findViewById(R.id.iv_cancel);
            // The report button gets the radio group so its listener can read the chosen reason.
            reportBtnText.setOnClickListener(new ReportReasonClickListener(this, radioGroup));
            cancelBtn.setOnClickListener(new DismissClickListener(this));
            dialog.setContentView(inflate);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            Window window = dialog.getWindow();
            // getWindow can return null, so the bottom gravity and full-width sizing are applied
            // only when a window exists.
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // The sheet spans the full screen width in pixels, taken from the x of the screen
                // size.
                layoutParams.width = ScreenUtils.getScreenSize(this.context).x;
                window.setAttributes(layoutParams);
            }
        }
        dialog.show();
    }

    @Override
    public int getItemCount() {
        // Example: three body entries give five rows: header at 0, content at 1–3 and footer at 4.
        // With no entries only the header row exists.
        return contentList.size() == 0 ? 1 : contentList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (contentList.size() != 0) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            if (position == contentList.size() + 1) {
                return TYPE_FOOTER;
            }
            return TYPE_CONTENT;
        }
        // This branch is reached only with an empty body, where the single position 0 maps to
        // TYPE_HEADER.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                // The header is left as inflated until setHeader supplies a post.
                if (content != null) {
                    ImageLoaderManager.loadCircle(context, headerHolder.avatar, "http://images.example/" + content.getUserheadImg());
                    headerHolder.nameText.setText(content.getNickName());
                    if (content.getIsVip() == 1) {
                        headerHolder.vipIcon.setVisibility(View.VISIBLE);
                        headerHolder.nameText.setTextColor(Color.parseColor("#FDD000"));
                    } else {
                        headerHolder.vipIcon.setVisibility(View.GONE);
                    }
                    headerHolder.titleText.setText(title);
                    // Fresh listeners are created on every bind, so they always refer to this
                    // adapter's current content.
                    headerHolder.moreButton.setOnClickListener(new CommunityDetailClickListener(this));
                    headerHolder.avatar.setOnClickListener(new ProfileClickListener(this));
                    setTimeText(headerHolder.timeText, content.getGmtCreate());
                }
            }
        } else if (position == contentList.size() + 1) {
            if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                // Each footer bind builds a new layout manager and a new reply adapter. The
                // replies are copied first, so the nested adapter keeps its own list even after
                // setReplies swaps the reference.
                FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context);
                footerHolder.replyList.setLayoutManager(layoutManager);
                List<PostCommunityBean.ContentBean> allReplies = new ArrayList<>();
                allReplies.addAll(replies);
                CommunityDetailMsgAdapter msgAdapter = new CommunityDetailMsgAdapter(context, allReplies, replyKey);
                footerHolder.replyList.setAdapter(msgAdapter);

                // For page 2 onward the change at index replies.size() is posted with
                // replyPayload; the first page gets a full refresh instead.
                if (page > 1) {
                    msgAdapter.notifyItemChanged(replies.size(), replyPayload);
                } else {
                    msgAdapter.notifyDataSetChanged();
                }
            }
        } else if (holder instanceof ContentViewHolder && contentList.size() != 0) {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            // Entries are either "#content#<text>" or "#picture#<url>,<url>,..."
            String item = contentList.get(position - 1);
            // Any entry without the "#content#" prefix is treated as a picture entry.
            if (item.startsWith("#content#")) {
                contentHolder.contentText.setVisibility(View.VISIBLE);
                contentHolder.contentText.setText(item.replace("#content#", ""));
                contentHolder.pictureList.setVisibility(View.GONE);
            } else {
                contentHolder.contentText.setVisibility(View.GONE);
                contentHolder.pictureList.setVisibility(View.VISIBLE);
                // Example: "#picture#a.jpg,b.jpg" becomes the list [a.jpg, b.jpg]. Arrays.asList
                // yields a fixed-size list backed by the split array.
                List<String> urls = Arrays.asList(item.replace("#picture#", "").split(","));
                contentHolder.pictureList.setLayoutManager(new FullyLinearLayoutManager(context));
                PictureAdapter pictureAdapter = new PictureAdapter(urls);
                contentHolder.pictureList.setAdapter(pictureAdapter);
            }
            // The divider appears only on the last body row, and only when there are replies below
            // it.
            if (position == contentList.size() && replies.size() != 0) {
                contentHolder.divider.setVisibility(View.VISIBLE);
            } else {
                contentHolder.divider.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Only the header is inflated against the parent (not attached), so it gets the
            // parent's layout params. Content and footer rows are inflated with no root.
            View itemView = LayoutInflater.from(context).inflate(R.layout.community_detail, parent, false);
            return new HeaderViewHolder(itemView);
        }
        if (viewType == TYPE_CONTENT) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.community_detail_content, null);
            return new ContentViewHolder(itemView);
        }
        if (viewType == TYPE_FOOTER) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.community_detail_bottom, null);
            return new FooterViewHolder(itemView);
        }
        // Not reached in practice, because getItemViewType only yields the three types above for
        // the positions getItemCount allows.
        return null;
    }

    final void followPostCreator() {
        // The early return happens when the user is logged out or no header content is set.
        // Otherwise the request goes ahead.
        if (!AppConfig.isLoggedIn() || content == null) {
            MessageUtils.showToast("请先登录");
            return;
        }
        // The loading dialog is shown before the request starts; this method does not hide it.
        LoadingDialogUtils.showLoading(context);
        int userId = AppConfig.userInfo.getUserid();
        // One timestamp feeds both the token input and the "times" field, so the two match in the
        // request.
        long timestamp = System.currentTimeMillis();
        String token = TokenUtils.generateToken("YOUR_TOKEN_SALT_" + userId + timestamp);
        Map<String, String> params = new HashMap<>();
        params.put("post_creator", String.valueOf(content.getUserId()));
        params.put("user_id", String.valueOf(userId));
        params.put("token", token);
        params.put("times", String.valueOf(timestamp));
        // The parameter map is serialized to JSON by Gson and sent as the single form field
        // "data".
        Map<String, String> requestData = new HashMap<>();
        requestData.put("data", new Gson().toJson(params));
        new NetWorkUtils("https://api.example/forum/ForumApi/AttentionOfPostCreator.json", requestData, this, new FollowResponseListener(this)).doPostNetWorkRequest();
    }

    /**
     * Same flow as followPostCreator, but it sends the post's id as "postId" instead of the
     * creator's user id.
     */
    final void collectPost() {
        if (!AppConfig.isLoggedIn() || content == null) {
            MessageUtils.showToast("请先登录");
            return;
        }
        LoadingDialogUtils.showLoading(context);
        int userId = AppConfig.userInfo.getUserid();
        long timestamp = System.currentTimeMillis();
        String token = TokenUtils.generateToken("YOUR_TOKEN_SALT_" + userId + timestamp);
        Map<String, String> params = new HashMap<>();
        params.put("postId", String.valueOf(content.getPostId()));
        params.put("user_id", String.valueOf(userId));
        params.put("token", token);
        params.put("times", String.valueOf(timestamp));
        Map<String, String> requestData = new HashMap<>();
        requestData.put("data", new Gson().toJson(params));
        new NetWorkUtils("https://api.example/forum/ForumApi/PostCollect.json", requestData, this, new FavoriteResponseListener(this)).doPostNetWorkRequest();
    }

    /**
     * Same flow as collectPost, adding the header title and the chosen reason to the request.
     */
    final void reportPost(String reason) {
        if (!AppConfig.isLoggedIn() || content == null) {
            MessageUtils.showToast("请先登录");
            return;
        }
        LoadingDialogUtils.showLoading(context);
        int userId = AppConfig.userInfo.getUserid();
        long timestamp = System.currentTimeMillis();
        String token = TokenUtils.generateToken("YOUR_TOKEN_SALT_" + userId + timestamp);
        Map<String, String> params = new HashMap<>();
        params.put("postId", String.valueOf(content.getPostId()));
        params.put("user_id", String.valueOf(userId));
        params.put("title", title);
        params.put("reason", reason);
        params.put("token", token);
        params.put("times", String.valueOf(timestamp));
        Map<String, String> requestData = new HashMap<>();
        requestData.put("data", new Gson().toJson(params));
        new NetWorkUtils("https://api.example/forum/ForumApi/ReportPost.json", requestData, this, new CommunityReportListener(this)).doPostNetWorkRequest();
    }

    /**
     * Formats a millisecond timestamp as a relative time for today and as a date otherwise.
     * Example: 30 seconds ago gives "刚刚" (just now), 45 minutes gives "45分钟前", and 130 minutes
     * gives 130 / 60 = 2, shown as "2小时前".
     */
    private void setTimeText(TextView textView, long timestamp) {
        if (DateUtils.isToday(timestamp)) {
            // Integer division truncates, so 59 minutes 59 seconds still counts as 59 minutes.
            long minutesAgo = (System.currentTimeMillis() - timestamp) / 1000L / 60L;
            if (minutesAgo < 60) {
                if (minutesAgo < 1) {
                    textView.setText("刚刚");
                } else {
                    textView.setText(minutesAgo + "分钟前");
                }
            } else {
                textView.setText((minutesAgo / 60) + "小时前");
            }
        } else {
            // DateFormatUtils receives the timestamp as a string of whole seconds, not
            // milliseconds.
            textView.setText(DateFormatUtils.formatTimestampDate(String.valueOf(timestamp / 1000)));
        }
    }

    /**
     * Opens a dimmed popup of 70 by 100 dp below the anchor, shifted 40 dp to the left, with the
     * collect, follow and report actions.
     */
    void showPopupMenu(View anchorView) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_window_msg, null);
        CustomPopWindow popupWindow = new CustomPopWindow.Builder(context)
                .setContentView(popupView)
                .setSize(ScreenUtils.dpToPx(context, 70f), ScreenUtils.dpToPx(context, 100f))
                .setDimBackground(true)
                .setDimAmount(0.7f)
                .create()
                .showAsDropDown(anchorView, -ScreenUtils.dpToPx(context, 40f), 0);

        // Each action listener gets the popup window as well as this adapter.
        popupView.findViewById(R.id.iv_collection).setOnClickListener(new CollectClickListener(this, popupWindow));
        popupView.findViewById(R.id.iv_guanzhu).setOnClickListener(new FollowClickListener(this, popupWindow));
        popupView.findViewById(R.id.iv_inform).setOnClickListener(new ReportClickListener(this, popupWindow));
    }

    /**
     * Copies the entries into the held list; the caller keeps ownership of its own list, and no
     * notification is sent.
     */
    public void setContentList(List<String> contents) {
        contentList.clear();
        contentList.addAll(contents);
    }

    public void setHeader(PostCommunityBean.ContentBean header, String title) {
        content = header;
        this.title = title;
        // Only the header row is refreshed; body and footer rows are not rebound.
        notifyItemChanged(0);
    }

    /**
     * Stores the reply state for the footer. Only page numbers above 1 trigger a full refresh
     * here, so for page 1 the caller must notify.
     */
    public void setReplies(List<PostCommunityBean.ContentBean> replies, List<PostCommunityBean.ContentBean> payload, int page, String key) {
        this.replies = replies;
        replyPayload = payload;
        this.page = page;
        replyKey = key;
        if (page > 1) {
            notifyDataSetChanged();
        }
    }

    /**
     * Reads a cached copy of the picture from files/community_cache. The file name is derived from
     * the URL by TokenUtils, and the image is decoded sampled to the screen's width and height;
     * the caller treats a null result as no image.
     */
    private Bitmap loadCachedImage(String url) {
        String cacheDir = context.getFilesDir().getAbsolutePath() + "/community_cache";
        File cacheDirFile = new File(cacheDir);
        String fileName = TokenUtils.generateToken(url);
        File imageFile = new File(cacheDirFile, fileName);
        return BitmapSamplingUtils.decodeSampled(imageFile.getAbsolutePath(), ScreenUtils.getScreenSize(context).x, ScreenUtils.getScreenSize(context).y);
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        ImageView moreButton;
        ImageView avatar;
        ImageView vipIcon;
        TextView nameText;
        TextView timeText;
        TextView titleText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            moreButton = itemView.findViewById(R.id.iv_more);
            avatar = itemView.findViewById(R.id.img_avatar);
            vipIcon = itemView.findViewById(R.id.iv_vip);
            nameText = itemView.findViewById(R.id.tv_name);
            timeText = itemView.findViewById(R.id.tv_time);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder {

        RecyclerView pictureList;
        TextView contentText;
        View divider;

        public ContentViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
            pictureList = itemView.findViewById(R.id.recyclerView);
            divider = itemView.findViewById(R.id.view);
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        RecyclerView replyList;

        public FooterViewHolder(View itemView) {
            super(itemView);
            replyList = itemView.findViewById(R.id.recyclerView_msg);
        }
    }

    /**
     * Lists a post's pictures, decoding each one from the local cache on bind rather than fetching
     * it from the URL.
     */
    class PictureAdapter extends RecyclerView.Adapter {

        private List<String> pictures;

        public PictureAdapter(List<String> pictures) {
            this.pictures = pictures;
        }

        @Override
        public int getItemCount() {
            return pictures.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            String pictureUrl = pictures.get(position);
            Bitmap bitmap = loadCachedImage(pictureUrl);

            if (bitmap != null) {
                // Scales the image to the screen width minus the 15 dp margins on each side.
                // Example: on a 1080 px screen at density 3 the width is 1080 − 90 = 990; a
                // 495×300 bitmap gives scale 2.0 and height 600.
                float scale = (float) (ScreenUtils.getScreenSize(context).x - ScreenUtils.dpToPx(context, 30f)) / (float) bitmap.getWidth();
                int height = (int) ((float) bitmap.getHeight() * scale);
                // -1 is MATCH_PARENT for the width; the height is the scaled pixel value.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, height);
                params.leftMargin = ScreenUtils.dpToPx(context, 15f);
                params.rightMargin = ScreenUtils.dpToPx(context, 15f);
                params.topMargin = ScreenUtils.dpToPx(context, 5f);
                params.bottomMargin = ScreenUtils.dpToPx(context, 5f);
                imageHolder.image.setLayoutParams(params);
                imageHolder.image.setImageBitmap(bitmap);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_image_item, null);
            return new ImageViewHolder(itemView);
        }

        private class ImageViewHolder extends RecyclerView.ViewHolder {

            ImageView image;
            RelativeLayout imageContainer;

            public ImageViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.iv);
                imageContainer = itemView.findViewById(R.id.rl);
            }
        }
    }

    /**
     * Gives the first item a top gap of twice the spacing and every item a bottom gap of the
     * spacing. Example: spacing 10 gives 20 above the first item and 10 below each item.
     */
    class SpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = spacing * 2;
            }
            outRect.bottom = spacing;
        }
    }
}

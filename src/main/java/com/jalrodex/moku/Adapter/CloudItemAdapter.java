/*
 * Shows a group's posts in a RecyclerView, binding each CloudSecondBean to a card with avatar,
 * text, a relative or formatted time, a nine-cell image grid, an identity label and admin buttons.
 * Taps are handled by separate listener classes that get this adapter and call back into its
 * package-private methods. Sharing runs prepareImageDownload, then downloadImage, then
 * showShareDialog, whose CloudItemMenuListener also gets the adapter, item and text. shareToWeChat
 * and shareToWeibo read the downloaded files from the shared imageFiles list. The items list
 * changes only through refreshItems.
 */
package com.jalrodex.moku.Adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.AppInstallUtils;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.DateFormatUtils;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.bean.CloudSecondBean;
import com.jalrodex.moku.imagebrowser.ImageInfo;
import com.jalrodex.moku.imagebrowser.PhotoView;
import com.jalrodex.moku.network.NetWorkUtils;
import com.mylhyl.superdialog.SuperDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CloudItemAdapter extends RecyclerView.Adapter {
    /**
     * Passed to every text-only share made through ShareAction in shareToWeChat.
     */
    private UMShareListener shareListener = new ShareResultListener(this);
    /**
     * Fetched from the context on the first prepareImageDownload call and reused after that.
     */
    private ClipboardManager clipboardManager;
    Context context;
    private boolean readOnly;
    /**
     * Compared with 1 and 2 in onBindViewHolder; only those values show the change, move and
     * delete buttons.
     */
    private int role;

    /**
     * Backs getItemCount and onBindViewHolder; refreshItems replaces it or appends to it.
     */
    List<CloudSecondBean> items = new ArrayList<>();
    /**
     * Holds the local image files for the current share; prepareImageDownload clears it, and both
     * share methods read it from the last entry to the first.
     */
    List<File> imageFiles = new ArrayList<>();
    String groupId;
    String groupTitle;
    private int feedType;

    public CloudItemAdapter(Context context, String groupId, int feedType, boolean readOnly, int role, String groupTitle) {
        this.context = context;
        this.groupId = groupId;
        this.feedType = feedType;
        this.readOnly = readOnly;
        this.role = role;
        this.groupTitle = groupTitle;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CloudItemViewHolder viewHolder = (CloudItemViewHolder) holder;
        CloudSecondBean bean=items.get(position);
        viewHolder.titleView.setText(bean.getNickName());
        viewHolder.contentView.setText(bean.getContent());
        ImageLoaderManager.loadRoundedAvatar(context, viewHolder.avatarView, "http://media.example/"+bean.getUserHeadImgUrl(), 5);
        //时间显示是否是当前天
        long time = bean.getTime();
        // Appending "000" to the decimal text turns seconds into milliseconds, e.g. 1700000000
        // becomes 1700000000000.
        long millis = Long.parseLong(String.valueOf(time)+"000");
        if(DateUtils.isToday(millis)) {
            long currentTime = System.currentTimeMillis();
            // The value now holds whole minutes since the post, e.g. 90 minutes leads to the hours
            // branch and shows 90/60 = 1 hour.
            millis = (currentTime - millis) / 1000 / 60;
            if (millis < 60) {
                if (millis < 1) {
                    viewHolder.timeView.setText("刚刚");
                }else {
                    viewHolder.timeView.setText(millis + "分钟前");
                }
            } else {
                viewHolder.timeView.setText(millis/60+"小时前");
            }
        }else {
            // Posts from before today get the formatter's date text built from the raw seconds
            // string instead of a relative time.
            String formateTime = DateFormatUtils.formatTimestampDate(String.valueOf(time));
            viewHolder.timeView.setText(formateTime);
        }
        // A new grid adapter on each bind also gives it a new photoViews list, so recycled rows do
        // not keep the previous item's image views.
        viewHolder.imageGrid.setAdapter(new ImageGridAdapter());
        viewHolder.imageGrid.setImagesData(bean.getImage());

        //成员身份显示
        if (bean.getIdentity() == 2) {
            viewHolder.identityView.setText("创始人");
        } else if(bean.getIdentity() == 1){
            viewHolder.identityView.setText("管理员");
        }else {
            viewHolder.identityView.setText("成员");
        }
        //管理员权限
        if (!readOnly) {
            if (role == 1 || role == 2) {
                //是管理员或创始人
                viewHolder.changeButton.setVisibility(View.VISIBLE);
                viewHolder.moveButton.setVisibility(View.VISIBLE);
                viewHolder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                //不是管理员和创建者
                viewHolder.changeButton.setVisibility(View.GONE);
                viewHolder.moveButton.setVisibility(View.GONE);
                viewHolder.deleteButton.setVisibility(View.GONE);
            }
        } else {
            viewHolder.changeButton.setVisibility(View.GONE);
            viewHolder.moveButton.setVisibility(View.GONE);
            viewHolder.deleteButton.setVisibility(View.GONE);
        }
        //点击事件
        bindItemListeners(viewHolder, bean);

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout_ attributes on the layout's root view are not
        // turned into layout params.
        View view = View.inflate(context, R.layout.cloud_item, null);
        CloudItemViewHolder holder = new CloudItemViewHolder(view);
        return holder;
    }
    /**
     * 分享弹框
     */
    private void showShareDialog(CloudSecondBean item, String str) {
        List<String> list = new ArrayList();
        list.add("分享到微信");
        list.add("分享到微博");
        // The builder goes straight to build(); the negative button has no listener, and tapping
        // outside the dialog does not close it.
        new SuperDialog.Builder((FragmentActivity) context)
                .setCanceledOnTouchOutside(false)
                .setItems(list, new CloudItemMenuListener(this,item, str))
                .setNegativeButton("取消", null)
                .build();
    }
    //发送贡献成员
    final void submitContribution() {
        // The fields are serialized to one JSON string and sent as the single "data" form value,
        // the same pattern deleteGroupFeed uses.
        Map<String, String> map1 = new HashMap<>();
        map1.put("group_id", this.groupId);
        map1.put("user_id", String.valueOf(AppConfig.userInfo.getUserid()));
        map1.put("isMember", String.valueOf(AppConfig.userInfo.getVip()));
        map1.put("type", "material");
        String jsonObject = new Gson().toJson(map1);
        Map<String, String> map2 = new HashMap<>();
        map2.put("data", jsonObject);
        NetWorkUtils networkUtils = new NetWorkUtils("https://api.example/cloud/contribution_redis_api/contribution.json", map2,
                this, new EmptyResponseListener(this));
        networkUtils.doPostNetWorkRequest();
    }
    /**
     * 微信版本是否过低
     */
    public boolean isWeChatOutdated() {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Scans every installed package for com.tencent.mm; if the list is null or the package is
        // missing, the method returns true.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mm")) {
                    String versionName = pinfo.get(i).versionName;
                    int version = 0;
                    // Removing the dots makes "6.7.3" into 673, which is not below 673, so the
                    // result is false; "6.6.7" becomes 667 and gives true.
                    versionName = versionName.replace(".", "");
                    try {
                        // If the digits cannot be parsed, version stays 0 and the check reports
                        // true.
                        version = Integer.parseInt(versionName);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    return version < 673;
                }
            }
        }
        return true;
    }

    public void refreshItems(List<CloudSecondBean> data, int op) {
        // Op 1 replaces the whole list and redraws it. Any other op appends, e.g. with 10 items
        // and 5 new ones the call is notifyItemRangeInserted(10, 5).
        if (op == 1) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        } else {
            int startPosition = items.size();
            items.addAll(data);
            notifyItemRangeInserted(startPosition, data.size());
        }
    }

    /**
     * The incoming list is copied into a new ArrayList before refreshItems adds it, so later
     * changes to the caller's list do not reach items.
     */
    public void setData(List<? extends CloudSecondBean> data) { refreshItems(new ArrayList<CloudSecondBean>(data), 1); }

    public void addData(List<? extends CloudSecondBean> data) { refreshItems(new ArrayList<CloudSecondBean>(data), 2); }

    /**
     * Passing an empty list with op 1 clears items and triggers a full redraw.
     */
    public void clearData() { refreshItems(new ArrayList<CloudSecondBean>(), 1); }
    //列表项视图
    class CloudItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, changeButton;
        ImageView avatarView, messageIcon;
        TextView contentView;
        TextView shareButton, deleteButton, moveButton;
        TextView timeView, identityView;//成员身份
        NineGridImageView imageGrid;

        /**
         * The view ids come from R.layout.cloud_item; a view missing from that layout would leave
         * its field null and fail on bind.
         */
        CloudItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            contentView = itemView.findViewById(R.id.tv_content);
            imageGrid = itemView.findViewById(R.id.entry);
            timeView = itemView.findViewById(R.id.tv_time);
            messageIcon = itemView.findViewById(R.id.iv_msg);
            shareButton = itemView.findViewById(R.id.tv_share1);
            deleteButton = itemView.findViewById(R.id.tv_delet1);
            moveButton = itemView.findViewById(R.id.tv_move1);
            changeButton = itemView.findViewById(R.id.tv_change1);
            identityView = itemView.findViewById(R.id.tv_sf);
        }
    }

    //点击事件控制
    private void bindItemListeners(CloudItemViewHolder viewHolder, CloudSecondBean item) {

        //分享
        viewHolder.shareButton.setOnClickListener(new CloudShareClickListener(this,item));
        //转移
        viewHolder.moveButton.setOnClickListener(new CloudUploadClickListener(this,item));
        //删除
        viewHolder.deleteButton.setOnClickListener(new CloudMaterialDeleteClickListener(this,item,viewHolder));
        //修改
        viewHolder.changeButton.setOnClickListener(new CloudEditClickListener(this, item));
    }

    void prepareImageDownload(String content, List<CloudSecondBean.ImageBean> images, CloudSecondBean item) {
        // Clearing first keeps files from an earlier share out of this one.
        imageFiles.clear();
        LoadingDialogUtils.show(context, "正在下载");
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        // The post text is put on the clipboard before any download, so it is there whichever
        // share path follows.
        ClipData clip = ClipData.newPlainText("simple text", content);
        clipboardManager.setPrimaryClip(clip);
        if (images.size() != 0) {
            LinkedList<String> imageUrls = new LinkedList<>();
            for (int i = 0; i < images.size(); i++) {
                // The queue is built from each image's original URL, not its thumbnail.
                imageUrls.add(images.get(i).getOriginalUrl());
            }
            downloadImage(imageUrls, item, content);
        } else {
            // Without images the loading dialog closes at once, and the click is recorded before
            // the share dialog opens.
            LoadingDialogUtils.dismiss();
            CustomEventUtils.recordClick("cloud", "toolfeedsid=" + item.getFeedsid(), item.getContent(), String.valueOf(item.getFeedsid()), true, String.valueOf(feedType), groupId);
            showShareDialog(item, content);
        }
    }

    //文件下载
    void downloadImage(LinkedList<String> imageUrls, CloudSecondBean item, String content) {
        // Downloads go into DCIM/Camera/yunku on external storage, and the directory is created if
        // needed.
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Camera/yunku");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final String destFileDir = dir.getAbsolutePath();
        if (imageUrls.size() > 0) {
            // Only the last URL in the queue is requested here. The queue, item, text, target
            // directory and a millisecond-timestamp file name are handed to
            // CloudFileDownloadCallback.
            String imageUrl = "http://media.example/" + imageUrls.getLast();
            final String filename = System.currentTimeMillis() + ".jpg";
            OkHttpUtils.get().url(imageUrl).build().execute(new CloudFileDownloadCallback(this, destFileDir, filename, imageUrls, item, content));
        } else {
            // An empty queue ends the download step the same way prepareImageDownload does when a
            // post has no images.
            LoadingDialogUtils.dismiss();
            CustomEventUtils.recordClick("cloud", "toolfeedsid=" + item.getFeedsid(), item.getContent(), String.valueOf(item.getFeedsid()), true, String.valueOf(feedType), groupId);
            showShareDialog(item, content);
        }
    }
    //分享到微信
    void shareToWeChat(CloudSecondBean item, String content) {
        //检查微信是否安装
        boolean isInstallWeChat = AppInstallUtils.isAppInstalled(context, "com.tencent.mm");
        if (isInstallWeChat) {
            CustomEventUtils.recordShare("toolfeedsid=" + item.getFeedsid(), "cloud");
            // With no downloaded files only the text is shared, through ShareAction to the
            // WEIXIN_CIRCLE platform. Otherwise an explicit intent to the timeline activity sends
            // all files.
            if (imageFiles.size() == 0) {
                new ShareAction((Activity) context)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withText(content)
                        .setCallback(shareListener)
                        .share();
            } else {
                Intent intent = new Intent();
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                intent.setComponent(comp);
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("image/*");
                ArrayList<Uri> imageUris = new ArrayList<>();
                // Walking from the last file to the first puts the URIs in the reverse of their
                // order in imageFiles.
                for (int i = imageFiles.size() - 1; i >= 0; i--) {
                    Uri file1 = Uri.fromFile(imageFiles.get(i));
                    imageUris.add(file1);
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                // The post text goes along as the "Kdescription" extra, since the image intent
                // carries no text otherwise.
                intent.putExtra("Kdescription", content);
                context.startActivity(intent);
            }
        } else {
            MessageUtils.showToast("您还未安装微信");
        }
    }
    //分享到微博
    final void shareToWeibo(CloudSecondBean item) {
        boolean isInstallWeibo = AppInstallUtils.isAppInstalled(context, "com.sina.weibo");
        if (isInstallWeibo) {
            Intent weiboIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            weiboIntent.setType("text/plain");  //非图片选plain  纯文字
            weiboIntent.setPackage("com.sina.weibo");
            weiboIntent.setType("image/*");
            if (imageFiles != null) {
                ArrayList<Uri> imageUris = new ArrayList<>();
                for (int i = imageFiles.size() - 1; i >= 0; i--) {
                    Uri file = Uri.fromFile(imageFiles.get(i));
                    imageUris.add(file);
                }
                weiboIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            }
            weiboIntent.putExtra(Intent.EXTRA_TEXT, item.getContent());
            // A contribution is reported only for logged-in users, because submitContribution
            // reads AppConfig.userInfo.
            if (AppConfig.isLoggedIn()) {
                submitContribution();
            }
            context.startActivity(weiboIntent);
        } else {
            MessageUtils.showToast("请安装微博");
        }
    }
    //删除素材
    void deleteGroupFeed(int id, int position) {
        // Stops before reading AppConfig.userInfo, which the request needs.
        if (!AppConfig.isLoggedIn()) {
            MessageUtils.showToast("请先登录");
            return;
        }
        long times = System.currentTimeMillis();
        int userId = AppConfig.userInfo.getUserid();
        // The same millisecond value goes into the token input and into the "times" field.
        String token = TokenUtils.createToken("MOKU_NEWS_VERIFY_" + userId + times);
        Map<String, String> map1 = new HashMap<>();
        map1.put("userid", String.valueOf(userId));
        map1.put("groupfeedsid", String.valueOf(id));
        map1.put("token", token);
        map1.put("times", String.valueOf(times));
        map1.put("groupid", groupId);
        String jsonObject = new Gson().toJson(map1);
        Map<String, String> map2 = new HashMap<>();
        map2.put("data", jsonObject);
        NetWorkUtils networkUtils = new NetWorkUtils("https://api.example/group_feeds_api/delete_new.json", map2,
                this, new RemoveItemResponseListener(this,position));
        networkUtils.doPostNetWorkRequest();
    }

    class ImageGridAdapter extends NineGridImageViewAdapter<CloudSecondBean.ImageBean> {
        ArrayList<String> originalUrls = new ArrayList<>();
        ArrayList<String> thumbnailUrls = new ArrayList<>();
        ArrayList<ImageInfo> imageInfos = new ArrayList<>();
        /**
         * Filled in display order by onDisplayImage; onItemImageClick looks up the tapped view by
         * its index here.
         */
        List<PhotoView> photoViews = new ArrayList<>();

        private ImageGridAdapter() {}

        @Override
        protected ImageView generateImageView(Context context) {
            PhotoView imageView = new PhotoView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.enable();
            return imageView;
        }

        @Override
        protected void onDisplayImage(Context context,
                         ImageView imageView,
                         CloudSecondBean.ImageBean imageBean) {
            photoViews.add((PhotoView) imageView);
            // Uses the original image when it has a URL, and falls back to the thumbnail URL when
            // the original is empty.
            String thumbnailUrl = TextUtils.isEmpty(imageBean.getOriginalUrl()) ? imageBean.getThumbnailUrl() : imageBean.getOriginalUrl();
            Picasso.with(context)
                    .load("http://media.example/" + thumbnailUrl)
                    .placeholder(R.drawable.placeholder_gray_bg)
                    .config(Bitmap.Config.RGB_565)
                    .transform(createTransformation(imageView))
                    .into(imageView);
        }

        private Transformation createTransformation(ImageView imageView) {
            return new ScaleBitmapTransformation(this, imageView);
        }

        @Override
        protected void onItemImageClick(Context context, ImageView imageView, int index, List<CloudSecondBean.ImageBean> list) {
            PhotoView photoView = photoViews.get(index);
            // The gray filter marks the tapped cell, and ImageBrowseTask runs 100 ms later with
            // the list, view, index and context.
            photoView.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            photoView.postDelayed(new ImageBrowseTask(this, list, photoView, index, context), 100);
        }
    }
}

/*
 * Shows one sticker package passed in through intent extras: its name, description, normal and
 * member prices, and a grid of thumbnails. The download button's role is chosen once in bindData.
 * If the package id has a record in MainActivity.stickerStore, grid items become clickable. A
 * logged-in member with a member price of zero gets a download action; other logged-in users get a
 * buy action. A user who is not logged in is sent to LoginActivity. downloadPackage fetches the
 * package archive into external storage. A successful result for request 188 forwards the picked
 * images to ToolActivity.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.FileSaveTask;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.PersonalStickerSell;
import com.jalrodex.moku.bean.StickerDownLoad;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalStickerDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_downLoad)
    TextView tvDownLoad;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_vp_price)
    TextView tvipPrice;
    @BindView(R.id.entry)
    GridView entry;

    /**
     * stickerName through downloadPath below are all filled from the intent extras in bindData.
     */
    private String stickerName;
    private String stickerDescription;
    private String downloadPath;
    double sellPrice;
    double vipPrice;
    /**
     * Backs StickerGridAdapter and must be non-null before the grid asks for its count.
     */
    List<PersonalStickerSell.DataBean.StickersBean> stickers;

    @Override
    protected int getLayoutId() {
        return R.layout.sticker_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Used as the stickerStore key in its String.valueOf form, for example 42 becomes "42".
     */
    int stickerId;

    @Override
    protected void initData2() {
        super.initData2();
        // Must come before setTitle, because stickerName is only set inside bindData.
        bindData();
        titleBar.setTitle(stickerName);
        titleBar.configure(true, true, true, true);
    }

    private void bindData() {
        Intent intent = getIntent();
        // Extras must be present, because every following line dereferences bundle. A missing
        // price falls back to 0.0 and a missing id to 0.
        Bundle bundle = intent.getExtras();
        stickerName = bundle.getString("name");
        stickerDescription = bundle.getString("description");
        sellPrice = bundle.getDouble("sellPrice");
        vipPrice = bundle.getDouble("vipPrice");
        // The cast is unchecked, so the serialized extra must really be a list of StickersBean.
        stickers = (List<PersonalStickerSell.DataBean.StickersBean>) bundle.getSerializable("stickers");
        stickerId = bundle.getInt("id");
        downloadPath = bundle.getString("download");

        tvName.setText(stickerName);
        tvDescription.setText(stickerDescription);
        // String.valueOf on a double always prints a decimal part, so 10 shows as "10.0".
        tvipPrice.setText("会员价\u00a5" + String.valueOf(vipPrice));
        tvPrice.setText("原价: \u00a5" + String.valueOf(sellPrice));
        entry.setAdapter(new StickerGridAdapter());
        // A non-null record means this package was downloaded before.
        StickerDownLoad st = MainActivity.stickerStore.get(String.valueOf(stickerId), StickerDownLoad.class);
        Log.i("已下载资源", String.valueOf(st));
        // This branch attaches no click listener to tvDownLoad, only to the grid items.
        if (st != null) {
            tvDownLoad.setText("已下载");
            tvDownLoad.setTextColor(Color.BLACK);
            tvDownLoad.setBackgroundColor(0xFFEEEEEE);
            entry.setOnItemClickListener(new PersonalStickerItemClickListener(this));
        } else if (AppConfig.isLoggedIn()) {
            // Exact comparison with zero. A member with vipPrice 0.0 gets download, a member with
            // 5.0 gets buy, and non-members always get buy.
            if (AppConfig.isVip() && vipPrice == 0) {
                tvDownLoad.setText("下载");
                tvDownLoad.setOnClickListener(downloadClickListener);
            } else {
                tvDownLoad.setText("购买");
                tvDownLoad.setOnClickListener(buyClickListener);
            }
        } else {
            // Nothing is attached to the button in this branch.
            MessageUtils.showToast("请先登录");
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    /**
     * Both listeners are built during field initialization and each keeps a reference to this
     * activity.
     */
    private View.OnClickListener downloadClickListener =new PersonalStickerDetailClickListener(this);

    private View.OnClickListener buyClickListener=new PersonalStickerBuyClickListener(this);

    public class StickerGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return stickers.size();
        }

        /**
         * The adapter only supplies views. Item data is read from stickers by position, and
         * getItem and getItemId return placeholders.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StickerViewHolder holder;
            View view2;
            // A fresh row is inflated and its holder stored as the tag only when there is no
            // recycled view. A recycled view reuses its tag holder.
            if (convertView == null) {
                holder = new StickerViewHolder();
                view2 = View.inflate(activity, R.layout.entrys_list, null);
                holder.thumbnail = view2.findViewById(R.id.iv1);
                view2.setTag(holder);
            } else {
                view2 = convertView;
                holder = (StickerViewHolder) view2.getTag();
            }
            String thumbnailUrl = stickers.get(position).getThumbnailUrl();
            // thumbnailUrl is a relative path, appended to the same resource host that
            // downloadPackage uses.
            ImageLoaderManager.loadScaled(activity, "http://res.stickerapp.example/" + thumbnailUrl, holder.thumbnail, ImageLoaderManager.ScaleType.FITCENTER);
            return view2;
        }

        class StickerViewHolder {
            ImageView thumbnail;
        }
    }

    final void downloadPackage() {
        // The progress bar is shown before the request starts. Nothing in this method hides it.
        pb.setVisibility(View.VISIBLE);
        String url = "http://res.stickerapp.example/" + downloadPath;
        // The archive is written as image.zip directly under the external storage root.
        OkHttpUtils.get().url(url).build().execute(new StickerDownloadCallback(this, Environment.getExternalStorageDirectory().getAbsolutePath(), "image.zip"));
    }

    /**
     * Runs on the main thread, so it may touch the grid directly. It swaps the grid click listener
     * whenever the account changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(AccountChangeEvent event) {
        entry.setOnItemClickListener(new PersonalStickerAccountChangeItemClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, is ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectedImages = PictureHelper.getPaths(data);
            Intent intent2 = new Intent(activity, ToolActivity.class);
            intent2.putExtra("entry_home", "personal_sticker");
            intent2.putStringArrayListExtra("images", selectedImages);
            // Prefixes the resource host to the url field, which starts null.
            String path = "http://res.stickerapp.example/" + url;
            intent2.putExtra("url", path);
            startActivity(intent2);
        }
    }

    private ArrayList<String> selectedImages;

    /**
     * Relative resource path read by onActivityResult.
     */
    String url = null;

    /**
     * The media-scanner broadcast is sent before the save task is started.
     */
    public void saveToGallery(String url, String sdCardDir) {
        AsyncTask<Void, Integer, Long> asyncTask = new FileSaveTask(url, sdCardDir, this, true);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://"));
        sendBroadcast(intent);
        asyncTask.execute();
    }
}

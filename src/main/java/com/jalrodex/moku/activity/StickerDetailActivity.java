/*
 * Shows one sticker package: name, description, prices and a grid of sticker thumbnails, all taken
 * from the intent extras read in initViews. initViews also picks the action button's state
 * (downloaded, download or buy) from a local StickerDownLoad record, the price strings, the type
 * extra and membership. downloadImageZip fetches the package zip, saveStickerRecord writes a
 * StickerUrl row that the library's recent page lists, and extractSticker runs FileSaveTask. An
 * AccountChangeEvent resets the button to download.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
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

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.FileSaveTask;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.StickerDownLoad;
import com.jalrodex.moku.bean.StickerPicture;
import com.jalrodex.moku.bean.StickerUrl;
import com.jalrodex.moku.c.ApiUrls;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StickerDetailActivity extends BaseActivity {
    /**
     * Prices arrive as strings and are compared with the text "0.0", so a value formatted as "0"
     * would not count as free.
     */
    String sellPrice;
    String vipPrice;
    String buttonLabel;
    TextView downloadButton;
    int userId;
    GridView stickerGrid;
    private boolean isMember;
    /**
     * The "type" extra as text; the values "1", "2" and "3" each select a button state in
     * initViews.
     */
    private String stickerType;
    private String stickerName;
    private String description;
    ProgressBar progressBar;
    String zipUrl;
    private String stickerUrl;
    List<StickerPicture.DataBean.PackagesBean.StickersBean> stickers;
    String stickerId;

    private View.OnClickListener backClickListener = new StickerDetailCloseListener(this);
    private View.OnClickListener downloadClickListener = new StickerDetailSubmitListener(this);
    private View.OnClickListener buyClickListener = new StickerDetailActionClickListener(this);

    /**
     * Shows the progress bar and fetches zipUrl from the file host. The callback receives the
     * external storage root and the fixed name image.zip, the same name for every package.
     */
    final void downloadImageZip() {
        this.progressBar.setVisibility(View.VISIBLE);
        String fullUrl = "http://files.example/" + this.zipUrl;
        OkHttpUtils.get()
                .url(fullUrl)
                .build()
                .execute(new StickerFileCallBack(this, Environment.getExternalStorageDirectory().getAbsolutePath(), "image.zip"));
    }


    private void initViews() {
        if (AppConfig.isLoggedIn()) {
            this.userId = AppConfig.userInfo.getUserid();
            this.isMember = AppConfig.isVip();
        }

        this.stickerGrid = this.findViewById(R.id.entry);
        this.downloadButton = this.findViewById(R.id.tv_downLoad);
        this.progressBar = this.findViewById(R.id.pb);
        ImageView backImageView = this.findViewById(R.id.iv_back);
        TextView titleTextView = this.findViewById(R.id.tv_title);
        TextView nameTextView = this.findViewById(R.id.tv_name);
        TextView descriptionTextView = this.findViewById(R.id.tv_description);
        TextView priceTextView = this.findViewById(R.id.tv_price);
        TextView vipPriceTextView = this.findViewById(R.id.tv_vp_price);

        // Assumes the extras exist and that "stickers" holds a list; a missing list fails at the
        // toString in the log call below.
        Bundle stickerBundle = this.getIntent().getExtras();
        this.stickerName = stickerBundle.getString("name");
        this.description = stickerBundle.getString("description");
        this.zipUrl = stickerBundle.getString("downLoad");
        this.sellPrice = stickerBundle.getString("sellPrice");
        this.vipPrice = stickerBundle.getString("vipPrice");
        this.stickerId = stickerBundle.getString("id");
        this.stickerType = stickerBundle.getString("type");
        nameTextView.setText(stickerName);
        this.stickerUrl = stickerBundle.getString("url");

        this.stickers = (List<StickerPicture.DataBean.PackagesBean.StickersBean>) stickerBundle.getSerializable("stickers");
        Log.i("存储数据", this.stickers.toString());
        String sellPrice = this.sellPrice + "";
        // Looks up a StickerDownLoad record by package id; any record at all marks the package as
        // downloaded.
        StickerDownLoad db = MainActivity.db.findById(String.valueOf(this.stickerId), StickerDownLoad.class);

        // Type "1" first gets the greyed downloaded look. If no record exists, a later branch
        // (free price or type "1") relabels it "下载" (download), and setOnClickListener makes it
        // clickable again.
        if (this.stickerType.equals("1")) {
            this.downloadButton.setText("已下载");
            this.downloadButton.setBackgroundColor(-1118482);
            this.downloadButton.setTextColor(-16777216);
            this.downloadButton.setClickable(false);

        }

        // Order decides the state: a local record wins, then a "0.0" sell price, then types "1",
        // "2" ("购买", buy) and "3", then a "0.0" member price for members; anything else is a
        // purchase. Example: sellPrice "6.0", vipPrice "0.0", type "0" gives download for a member
        // and buy for everyone else.
        if (db != null) {
            this.downloadButton.setText("已下载");
            this.downloadButton.setBackgroundColor(-1118482);
            this.downloadButton.setTextColor(-16777216);
            this.downloadButton.setClickable(false);
        } else if (this.sellPrice.equals("0.0")) {
            this.buttonLabel = "下载";
            this.downloadButton.setText(this.buttonLabel);
            this.downloadButton.setBackgroundResource(R.drawable.tv_bg);
            this.downloadButton.setOnClickListener(this.downloadClickListener);
        } else if (this.stickerType.equals("1")) {
            this.buttonLabel = "下载";
            this.downloadButton.setText(this.buttonLabel);
            this.downloadButton.setBackgroundResource(R.drawable.tv_bg);
            this.downloadButton.setOnClickListener(this.downloadClickListener);
        } else if (this.stickerType.equals("2")) {
            this.buttonLabel = "购买";
            this.downloadButton.setText(this.buttonLabel);
            this.downloadButton.setOnClickListener(this.buyClickListener);
        } else if (this.stickerType.equals("3")) {
            this.buttonLabel = "下载";
            this.downloadButton.setText(this.buttonLabel);
            this.downloadButton.setBackgroundResource(R.drawable.tv_bg);
            this.downloadButton.setOnClickListener(this.downloadClickListener);
        } else if (this.vipPrice.equals("0.0") && this.isMember) {
            this.buttonLabel = "下载";
            this.downloadButton.setText(this.buttonLabel);
            this.downloadButton.setOnClickListener(this.downloadClickListener);
        } else {
            this.buttonLabel = "购买";
            this.downloadButton.setText(this.buttonLabel);
            this.downloadButton.setOnClickListener(this.buyClickListener);
        }

        String vipPrice = this.vipPrice + "";
        // The latest prices go to the default preferences, replacing those of the package opened
        // before.
        SharedPrefsUtils.putDefaultString(this, ApiUrls.virPriceType, vipPrice);
        SharedPrefsUtils.putDefaultString(this, "price", sellPrice);
        priceTextView.setText("原价 ：¥" + this.sellPrice);
        vipPriceTextView.setText("会员价：¥" + this.vipPrice);
        titleTextView.setText(this.stickerName);
        descriptionTextView.setText(this.description);
        backImageView.setOnClickListener(this.backClickListener);
        StickerGridAdapter adapter = new StickerGridAdapter();
        this.stickerGrid.setAdapter(adapter);

        // Sticker taps are wired only when the button ended up labelled "已下载" (downloaded), as
        // decided by the label text set above.
        if (this.downloadButton.getText().toString().trim().equals("已下载")) {
            this.stickerGrid.setOnItemClickListener(new StickerDetailItemClickListener(this));
        }
    }

    /**
     * Stores the package as a StickerUrl row keyed by stickerId, with the sticker list as Gson
     * JSON; StickerActivity reads these rows for its recently used page. The downloaded check in
     * initViews looks up StickerDownLoad, not this type.
     */
    final void saveStickerRecord() {
        StickerUrl stickerRecord = new StickerUrl();
        stickerRecord.setId(this.stickerId);
        stickerRecord.setDescription(this.description);
        stickerRecord.setUrl(this.stickerUrl);
        stickerRecord.setDownload(this.zipUrl);
        stickerRecord.setSellPrice(this.sellPrice);
        stickerRecord.setVipPrice(this.vipPrice);
        stickerRecord.setType(this.stickerType);
        Gson gson = new Gson();
        String json = gson.toJson(this.stickers);
        Log.i("存储的对象", gson.toJson(this.stickers));
        stickerRecord.setJson(json);
        MainActivity.db.save(stickerRecord);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Sets the button to download on any account change, without rechecking price, type or
     * membership.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(AccountChangeEvent event) {
        this.downloadButton.setText("下载");
        this.downloadButton.setOnClickListener(this.downloadClickListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initData2() {
        super.initData2();
        this.titleBar.setTitle(this.stickerName);
        this.titleBar.setButtonsVisible(true, true, true, true);
        this.initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sticker_detail;
    }

    public void extractSticker(String resource, String destination) {
        AsyncTask<Void, Integer, Long> saveTask = new FileSaveTask(resource, destination, this, true);
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://")));
        saveTask.execute(new Void[0]);
    }

    /**
     * Grid of the package's stickers. The count and thumbnails come from the stickers list in the
     * intent, each thumbnail path prefixed with the file host.
     */
    public class StickerGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return stickers.size();
        }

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
            GridItemHolder holder;
            View view;
            if (convertView == null) {
                holder = new GridItemHolder();
                view = View.inflate(StickerDetailActivity.this, R.layout.entrys_list, null);
                holder.icon = view.findViewById(R.id.iv1);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (GridItemHolder) view.getTag();
            }
            String thumbnailUrl = stickers.get(position).getThumbnailUrl();
            ImageLoaderManager.loadScaled(StickerDetailActivity.this, "http://files.example/" + thumbnailUrl, holder.icon,
                    ImageLoaderManager.ScaleType.FITCENTER);
            return view;
        }

        class GridItemHolder {
            ImageView icon;
        }
    }
}

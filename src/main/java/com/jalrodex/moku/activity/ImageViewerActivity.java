/*
 * Shows a full-screen, swipeable set of image URLs starting at a given index, and lets the user
 * long-press an image to save it under the Moku/Images folder on external storage. start() rejects
 * a null or empty array before launching, and onCreate reads the array and index back, hides the
 * action bar and wires the adapter and indicator. Each page's ImageView carries its position as a
 * tag; the long-press listener reads that tag to pick the URL and, from an action sheet, runs a
 * FileDownloader and a statistics upload in a background task. The downloader reports through
 * mHandler, whose callback shows a toast for finished or failed downloads.
 */
package com.jalrodex.moku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.downloader.FileDownloader;
import com.jalrodex.moku.rest.StaticBusiness;
import com.jalrodex.moku.rest.model.BaseStaticInData;
import com.jalrodex.moku.util.ActionSheet;
import com.jalrodex.moku.util.ImageHelper;
import com.jalrodex.moku.util.SafeAsyncTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * 图像浏览器,并支持从网络地址下载图片到存储
 */
public class ImageViewerActivity extends MokuBaseActivity {
    @BindView(R.id.viewpager)
    ViewPager mPager;
    @BindView(R.id.page_indicator)
    CirclePageIndicator mPageIndicator;

    /**
     * Image URLs from the intent; the adapter's count and the long-press bounds check both use its
     * length.
     */
    String[] mImages;
    /**
     * Starting page, 0 when the launching intent carries no index.
     */
    int mIndex;

    /**
     * Folder that long-pressed images are saved into; the listener appends the URL's file name to
     * it.
     */
    String mokuPath = Environment.getExternalStorageDirectory() + "/Moku/Images/";
    /**
     * Created in onCreate from mDownloadCallback and handed to each FileDownloader so results come
     * back as messages.
     */
    Handler mHandler;

    /**
     * Built in onCreate before the adapter is attached, since instantiateItem passes it to
     * ImageHelper.
     */
    DisplayImageOptions options;

    public static void start(Context context, int pos, String[] images) {
        // Rejecting empty input here lets onCreate assume a non-empty array when launched through
        // start().
        if(images == null || images.length == 0) {
            Toast.makeText(context,"参数错误",Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("images", images);
        intent.putExtra("index", pos);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is used without a check, so the theme must provide an action bar.
        ActionBar ab = getSupportActionBar();
        ab.hide();

        Intent intent = getIntent();
        mImages = intent.getStringArrayExtra("images");
        mIndex = intent.getIntExtra("index",0);

        setContentView(R.layout.mk_activity_image_viewer);
        ButterKnife.bind(this);

        // Copies the simple defaults but shows nothing while loading, so no placeholder appears
        // before each image arrives.
        options = new DisplayImageOptions.Builder()
                .cloneFrom(DisplayImageOptions.createSimple())
                .showImageOnLoading(null)
                .build();

        // The adapter field exists from construction, but it reads mImages only when the pager
        // asks for pages, which happens after mImages is set above.
        mPager.setAdapter(mAdapter);
        // Setting the index on both pager and indicator keeps page and dot aligned; for example
        // pos 2 with five images opens on the third image with the third dot filled.
        mPager.setCurrentItem(mIndex);
        mPageIndicator.setViewPager(mPager);
        mPageIndicator.setFillColor(getResources().getColor(R.color.transparent_white_eighty));
        mPageIndicator.setStrokeColor(getResources().getColor(R.color.transparent_white_thirty));
        mPageIndicator.setCurrentItem(mIndex);

        // Created on the main thread, so the callback runs on the UI thread where its toasts are
        // shown.
        mHandler = new Handler(mDownloadCallback);
    }

    PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return o == view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(new ViewPager.LayoutParams());

            ImageHelper.displayImage(mImages[position],imageView,options);

            container.addView(imageView);
            // The tag is how the long-press listener finds which URL this page shows.
            imageView.setTag(position);
            imageView.setOnLongClickListener(longClickListener);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if(object instanceof ImageView) {
                ((ImageView)object).setImageDrawable(null);
                container.removeView((View)object);
            }
        }
    };

    /**
     * 图片长按事件,用于保存图片到SD卡
     */
    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            // Reads the position tag set in instantiateItem.
            final int idx = (Integer) view.getTag();
            boolean ret = true;
            // An out-of-range tag returns false, leaving the long press unconsumed.
            if (idx >= 0 && idx < mImages.length) {
                final String url = mImages[idx];

                // Keeps the text after the last slash as the file name: for a/b/c.jpg the index is
                // 3 and the name is c.jpg; a URL without a slash gives -1, so the whole URL is
                // used.
                final int fileNameIdx = url.lastIndexOf("/");

                final String file = mokuPath + "/" + url.substring(fileNameIdx + 1);

                ActionSheet menu = new ActionSheet(view.getContext()).addMenuItem("保存");
                menu.setMenuListener(new ActionSheet.MenuListener() {
                    @Override
                    public void onItemSelected(int position, final String text) {
                        // Position 0 is the only entry, the save item added above.
                        switch (position) {
                            case 0://保存
                                final FileDownloader downloader = new FileDownloader(url, file, mHandler);
                                SafeAsyncTask<Boolean> task = new SafeAsyncTask<Boolean>() {
                                    @Override
                                    public Boolean call() throws Exception {
                                        downloader.run();
                                        //保存数据统计信息
                                        BaseStaticInData statics = new BaseStaticInData();
                                        statics.action = "22";
                                        StaticBusiness busi = new StaticBusiness();
                                        busi.saveStatic(statics);

                                        return true;
                                    }
                                };

                                task.execute();
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                menu.show();

            } else {
                ret = false;
            }

            return ret;
        }
    };

    Handler.Callback mDownloadCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // One code shows the saved path taken from message.obj, the other a retry message, and
            // any other code is ignored; the application context keeps the toast independent of
            // this activity.
            switch (message.what) {
                case 1003:
                    String file = String.valueOf(message.obj);
                    Toast.makeText(MokuApplication.getInstance(), "下载完成,文件位于:" + file, Toast.LENGTH_LONG).show();
                    break;
                case 1001:
                    Toast.makeText(MokuApplication.getInstance(), "下载失败,请重试", Toast.LENGTH_LONG).show();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    };
}

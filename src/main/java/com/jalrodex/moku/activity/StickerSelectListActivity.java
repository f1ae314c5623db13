/*
 * Lets the user pick a promotional sticker and returns the folder holding its unpacked files as
 * the activity result. onCreate starts a background request for the sticker list, and fillResult
 * turns the reply into a row of category checkboxes. Checking a category loads its stickers into
 * the grid. Tapping a sticker that is already unpacked returns its path. Otherwise download saves
 * a zip through FileDownloader, which reports back through handleMessage, and on completion the
 * zip is unpacked in the background. Only one download runs at a time, tracked by mDownloading and
 * mDownloadItem, and usage events go to StaticBusiness with numeric action codes.
 */
package com.jalrodex.moku.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.adapter.SticklistAdapter;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.downloader.FileDownloader;
import com.jalrodex.moku.downloader.UnZipUtil;
import com.jalrodex.moku.model.StickerListIn;
import com.jalrodex.moku.rest.LoginSessionClient;
import com.jalrodex.moku.rest.RestClient;
import com.jalrodex.moku.rest.StaticBusiness;
import com.jalrodex.moku.rest.model.BaseStaticInData;
import com.jalrodex.moku.rest.model.StickerListResult;
import com.jalrodex.moku.util.MessageUtils;
import com.jalrodex.moku.util.SafeAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StickerSelectListActivity extends MokuBaseActivity implements Handler.Callback,
        View.OnClickListener {

    /**
     * Shared root for both the downloaded zips and their unpacked files; the click handler builds
     * the same path by hand.
     */
    static final String mokuPath = Environment.getExternalStorageDirectory() + "/Moku/template";
    @BindView(R.id.grid_view)
    GridView mGridView;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.customize_empty)
    ImageView customizeEmptyView;
    SticklistAdapter mAdapter;
    private LinearLayout mCategoryIcons;
    /**
     * Every category checkbox in display order, with the all-stickers entry at index 0, so
     * setChecked can uncheck all but one.
     */
    private List<CheckBox> mIcons = new ArrayList<>();
    private StickerListResult mStickerListResult;
    SafeAsyncTask<StickerListResult> getStickerTask;
    /**
     * Pixel bounds for category icons; getItemView reads them, so they must be set before
     * fillResult runs.
     */
    private int template_icon_small_size_width;
    private int template_icon_small_size_height;
    private Handler mHandler;
    /**
     * The sticker currently downloading; set by download and cleared by onDownloadSuccess or
     * onDownloadFail. Progress messages write into it.
     */
    private StickerListResult.StickerItem mDownloadItem;

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, StickerSelectListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mk_sticker_list);
        showActionBar("促销贴纸");
        // The request starts before views are bound; fillResult relies on mCategoryIcons and the
        // icon sizes, which are set further down in this method.
        getStickerList();
        showProgressDialog("请稍候……");
        ButterKnife.bind(this);
        initView();
        template_icon_small_size_width = getResources().getDimensionPixelSize(R.dimen
                .template_icon_small_size_width);
        template_icon_small_size_height = getResources().getDimensionPixelSize(R.dimen
                .template_icon_small_size_height);

    }

    private void initView() {
        mAdapter = new SticklistAdapter(this);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (mAdapter.getItem(i) != null) {
                    StickerListResult.StickerItem stickerItem = (StickerListResult.StickerItem)
                            mAdapter.getItem(i);
                    String imgPath = Environment.getExternalStorageDirectory() + "/Moku/template" +
                            "/" + stickerItem.getName();
                    File file = new File(imgPath);
                    // listFiles returns null when the path is missing or not a directory, hence
                    // the null check below.
                    File[] files = file.listFiles();
                    // an already unpacked sticker is returned directly, otherwise it is downloaded
                    if (file.exists() && files != null && files.length >= 2) {
                        // An existing folder with at least two entries counts as unpacked, so an
                        // empty or one-file folder leads to a download instead; this branch
                        // records event 9 with the sticker name before returning.
                        BaseStaticInData baseStaticInData = new BaseStaticInData();
                        baseStaticInData.action = "9";
                        baseStaticInData.param.sid = stickerItem.getName();
                        new StaticBusiness().saveStatic(baseStaticInData);
                        Intent intent = new Intent();
                        // The caller reads the folder path back from the "imgPath" extra.
                        intent.putExtra("imgPath", imgPath);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        download(stickerItem);
                    }
                }

            }
        });
        scrollView.setFillViewport(true);
        mCategoryIcons = findViewById(R.id.category_icon_list);
    }

    /**
     * Builds one checkbox per non-null type, then, if any were added, prepends the all-stickers
     * entry. Because checkedItem is still null at that point, the all entry is always the one
     * selected, which fills the grid with every sticker. With no types, nothing is checked and the
     * grid stays empty.
     */
    final void fillResult(StickerListResult result) {
        mStickerListResult = result;
        mCategoryIcons.removeAllViewsInLayout();
        LayoutInflater inflater = getLayoutInflater();
        CheckBox checkedItem = null;

        for (StickerListResult.TypeItem typeItem : mStickerListResult
                .getStickerTypes()) {
            if (typeItem != null) {
                CheckBox cb = getItemView(typeItem, inflater);
                mIcons.add(cb);
                mCategoryIcons.addView(cb);
            }
        }

        if (mCategoryIcons.getChildCount() > 0) {
            StickerListResult.TypeItem item = StickerListResult.sItemAllSticker;
            final CheckBox cb = getItemView(item, inflater);
            cb.setTag(item);
            mIcons.add(0, cb);
            mCategoryIcons.addView(cb, 0);
            if (checkedItem == null) {
                checkedItem = cb;
            }
        }

        if (checkedItem != null) {
            checked(checkedItem);
        }
    }


    /**
     * Records event 28, checks only this icon, and swaps the grid data to the chosen category. It
     * then scrolls the row so a partly hidden icon comes into view. The category named 我的专属 shows
     * the empty-state image instead of the grid when it holds no stickers.
     */
    private void checked(final View item) {
        BaseStaticInData baseStaticInData = new BaseStaticInData();
        baseStaticInData.action = "28";
        new StaticBusiness().saveStatic(baseStaticInData);
        StickerListResult.TypeItem category = (StickerListResult.TypeItem) item.getTag();
        setChecked(item);

        // An identity check against the shared sentinel that fillResult places on the first
        // checkbox.
        if (category == StickerListResult.sItemAllSticker) {
            mAdapter.setData(mStickerListResult.getAllStickerItems());
        } else {
            mAdapter.setData(category.getStickerItems());
        }

        // Posted so the positions are read after layout; the row scrolls only when the icon's
        // right edge lies past the scroll view's right edge.
        scrollView.post(new Runnable() {
            public void run() {
                if (item.getRight() > scrollView.getRight()) {
                    scrollView.scrollTo(item.getLeft(), 0);
                }
            }
        });

        if ("我的专属".equals(category.getName()) && mAdapter.getCount() == 0) {
            customizeEmptyView.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.GONE);
        } else {
            customizeEmptyView.setVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);
            mGridView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only category icons get this activity as their click listener, through getItemView.
            case R.id.category_icon_item:
                checked(v);
                break;
        }
    }

    private void setChecked(View item) {
        for (CheckBox cb : mIcons) {
            cb.setChecked(cb == item);
        }
    }

    private CheckBox getItemView(StickerListResult.TypeItem item, LayoutInflater inflater) {
        CheckBox cb = (CheckBox) inflater.inflate(R.layout.mk_category_icon, mCategoryIcons, false);
        cb.setText(item.getName());
        // setCompoundDrawables uses the drawable's own bounds, so they are set explicitly here to
        // the small icon size.
        Drawable drawable = getResources().getDrawable(item.getStateListDrawable());
        drawable.setBounds(0, 0, template_icon_small_size_width, template_icon_small_size_height);
        cb.setCompoundDrawables(null, drawable, null, null);
        cb.setTag(item);
        cb.setOnClickListener(this);
        return cb;
    }


    /**
     * Sends the logged-in uid as JSON in the background. A reply goes to fillResult. Either way,
     * onFinally hides the progress dialog shown in onCreate and drops the task reference.
     */
    private void getStickerList() {
        getStickerTask = new SafeAsyncTask<StickerListResult>() {
            @Override
            public StickerListResult call() throws Exception {
                StickerListIn stickerListIn = new StickerListIn();
                stickerListIn.uid = LoginSessionClient.getInstance().getLoginUid();
                return RestClient.getInstance().getApiService().getStickerList(new Gson().toJson
                        (stickerListIn));
            }

            @Override
            public void onSuccess(StickerListResult stickerListResult) {
                fillResult(stickerListResult);
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                hideProgressDialog();
                getStickerTask = null;
            }
        };
        getStickerTask.execute();
    }

    /**
     * Blocks a second download until the current one succeeds or fails.
     */
    private boolean mDownloading = false;

    /**
     * Marks the item at 100 percent and clears the download state so another sticker can be
     * fetched; mDownloadItem must still be set when this runs.
     */
    public void onDownloadSuccess() {
        mDownloadItem.setDownload_progress(100);
        mAdapter.notifyDataSetChanged();
        mDownloading = false;
        mDownloadItem = null;
    }

    public void onDownloadFail() {
        // Stores -1 as the item's progress so the adapter can show the failure, then frees the
        // download slot.
        mDownloadItem.setDownload_progress(-1);
        mAdapter.notifyDataSetChanged();
        Toast.makeText(MokuApplication.getInstance(), "下载失败,请重试", Toast
                .LENGTH_LONG).show();
        mDownloading = false;
        mDownloadItem = null;
    }

    /**
     * Refuses with a toast while another download is in progress. Otherwise it records event 8,
     * claims the download slot, and starts FileDownloader on a background task.
     */
    void download(final StickerListResult.StickerItem item) {
        if (mDownloading) {
            MessageUtils.showToast("有贴纸正在下载中，请稍后");
        } else {
            BaseStaticInData baseStaticInData = new BaseStaticInData();
            baseStaticInData.action = "8";
            baseStaticInData.param.sid = item.getName();
            new StaticBusiness().saveStatic(baseStaticInData);
            mDownloadItem = item;
            mDownloading = true;
            // Created lazily with this activity as its callback, so every message from
            // FileDownloader lands in handleMessage.
            if (mHandler == null) {
                mHandler = new Handler(this);
            }
            File file = new File(mokuPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The zip is saved as mokuPath/<name>.zip, beside the folder the click handler checks.
            String apkPath = mokuPath + "/" + item.getName() + ".zip";
            final FileDownloader fileDownloader = new FileDownloader(item.getDownload(), apkPath,
                    mHandler);
            // Setting progress to 0 before the task starts lets the grid show the download has
            // begun.
            item.setDownload_progress(0);
            mAdapter.notifyDataSetChanged();
            new SafeAsyncTask<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    // The outcome is reported only through handler messages; the returned true is
                    // not used.
                    fileDownloader.run();
                    return true;
                }

                @Override
                protected void onFinally() throws RuntimeException {
                    super.onFinally();
                }
            }.execute();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // download failed
            case 1001:
                onDownloadFail();
                break;
            // download progress
            case 1002: {
                if (mDownloadItem != null) {
                    mDownloadItem.setDownload_progress(msg.arg1);
                }
                mAdapter.notifyDataSetChanged();
                break;
            }
            // download finished, unpack the zip
            case 1003: {
                final UnZipUtil zipUtil = new UnZipUtil();
                String filePath = (String) msg.obj;
                final File file = new File(filePath);
                if (file.exists()) {
                    try {
                        // Unpacks into mokuPath off the main thread; success and failure reuse the
                        // same callbacks as the download, so both paths release the download slot
                        // the same way.
                        new SafeAsyncTask<Boolean>() {
                            @Override
                            public Boolean call() throws Exception {
                                zipUtil.upZipFile(file, mokuPath);
                                return true;
                            }

                            @Override
                            protected void onSuccess(Boolean aBoolean) {
                                onDownloadSuccess();
                            }

                            @Override
                            protected void onException(Exception e) {
                                onDownloadFail();
                            }

                            @Override
                            protected void onFinally() throws RuntimeException {
                                super.onFinally();
                            }
                        }.execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default:
                break;
        }
        return false;
    }
}

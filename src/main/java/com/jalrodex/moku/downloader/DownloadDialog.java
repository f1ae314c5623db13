/*
 * Shows a dialog that downloads one or more URLs through FileDownloader instances and reacts to
 * their Handler messages. In template mode the user presses a start button, a single zip is saved
 * under Moku/template or the given folder, and on a FINISH message it is unzipped there before the
 * dialog closes. In feeds mode the download starts by itself after layout; for the Moku folder,
 * each finished file is passed to the media scanner. Progress values set before the dialog is
 * built are cached in fields and applied in onCreate, and DownloadCallback hears of success or
 * failure.
 */
package com.jalrodex.moku.downloader;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.util.MessageUtils;
import com.jalrodex.moku.util.SafeAsyncTask;

import java.io.File;

public class DownloadDialog extends AlertDialog implements Handler.Callback, View.OnClickListener {

    private Context mContext;

    String mokuPath;
    ProgressBar mProgress;

    /**
     * Holds one downloader per URL; it is rebuilt on each click and run in order by downloadTask.
     */
    FileDownloader[] downloader;

    private String fileName;
    private String[] downLoadUrl;
    private Handler mHandler;
    private Button mStartDownload;
    private File file;
    private String folder;
    /**
     * Set only by the array constructor; it selects the layout without a start button and the
     * automatic start.
     */
    boolean feedsMode = false;

    SafeAsyncTask<Boolean> downloadTask;
    SafeAsyncTask<Boolean> unzipTask;
    DownloadCallback mCallback;
    private String TAG = "DownloadDialog";

    public interface DownloadCallback {
        public void onDownloadSuccess();

        public void onDownloadFail();
    }

    public DownloadDialog(Context context) {
        super(context);
    }

    /**
     * 用于下载模板
     *
     * @param context
     * @param TemplateUrl
     * @param templateName
     * @param callback
     */
    public DownloadDialog(Context context, String TemplateUrl, String templateName, DownloadCallback callback) {
        super(context);
        mContext = context;
        downLoadUrl = new String[]{TemplateUrl};
        fileName = templateName;
        mCallback = callback;
    }

    /**
     * 用于直接下载图片到moku目录
     * @param context
     * @param TemplateUrl
     * @param folder 需要下载到的文件夹
     * @param callback
     */
    public DownloadDialog(Context context, String[] TemplateUrl, String folder, DownloadCallback callback) {
        super(context);
        mContext = context;
        downLoadUrl = TemplateUrl;
        fileName = null;
        this.folder=folder;
        mCallback = callback;
        feedsMode = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (feedsMode) {
            setContentView(R.layout.mk_download_cloud_dialog);
        } else {
            setContentView(R.layout.mk_download_progress_dialog);
            mStartDownload = findViewById(R.id.progress_start);
            mStartDownload.setOnClickListener(this);
        }
        mProgress = findViewById(R.id.progress);
        mProgress.setVisibility(View.GONE);
        // Built with this dialog as its callback on the creating thread's looper, so downloader
        // messages reach handleMessage on that thread.
        mHandler = new Handler(this);
        mokuPath = Environment.getExternalStorageDirectory() + "/Moku/";
        // An empty folder maps to template, Moku maps to the Moku root itself, and any other name
        // to a subfolder; for example, folder pics gives the storage root plus /Moku/pics.
        mokuPath += TextUtils.isEmpty(folder) ? "template" : "Moku".equals(folder) ? "" : folder;
        file = new File(mokuPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        getWindow().setWindowAnimations(R.style.MokuDialogAnim);
        // Values passed to setMessage, setMax or setProgress before the views existed are applied
        // here.
        if (mMessage != null) {
            setMessage(mMessage);
        }
        if (mMax > 0) {
            setMax(mMax);
        }
        if (mProgressVal > 0) {
            setProgress(mProgressVal);
        }
        if (feedsMode) {
            // Posting the click defers the start until the progress bar is attached, since this
            // layout has no start button.
            mProgress.post(new Runnable() {
                @Override
                public void run() {
                    DownloadDialog.this.onClick(mProgress);
                }
            });
        }
    }

    private int mProgressVal;

    private CharSequence mMessage;

    private int mMax;

    /**
     * True between onStart and onStop; it decides whether setProgress reaches the bar or is only
     * cached.
     */
    private boolean mHasStarted;

    public void setProgressStyle(int style) {
    }

    /**
     * Before onCreate, the max cached by setMax is returned.
     */
    public int getMax() {
        if (mProgress != null) {
            return mProgress.getMax();
        }
        return mMax;
    }

    public void setMax(int max) {
        if (mProgress != null) {
            mProgress.setMax(max);
        } else {
            mMax = max;
        }

    }

    public void setIndeterminate(boolean indeterminate) {
        if (mProgress != null) {
            mProgress.setIndeterminate(indeterminate);
        }
    }

    /**
     * Before onStart, or after onStop, the value is only remembered in mProgressVal.
     */
    public void setProgress(int value) {
        if (mHasStarted) {
            mProgress.setProgress(value);
        } else {
            mProgressVal = value;
        }
    }

    public void setMessage(CharSequence message) {
        mMessage = message;
    }


    @Override
    protected void onStart() {
        super.onStart();
        mHasStarted = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHasStarted = false;
    }

    public String[] getDownLoadUrl() {
        return this.downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = new String[]{downLoadUrl};
    }

    public void setDownLoadUrl(String[] downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    @Override
    public void onClick(View view) {
        // Locks the dialog: the start button is greyed and stops responding, and back cannot
        // cancel it, until a FAIL message restores both.
        mProgress.setVisibility(View.VISIBLE);
        if (!feedsMode) {
            mStartDownload.setClickable(false);
            mStartDownload.setTextColor(Color.LTGRAY);
        }
        setCancelable(false);
        // Outside the Moku folder, every URL shares this one path built from fileName.
        String savePath = mokuPath + "/" + fileName + ".zip";

        downloader = new FileDownloader[downLoadUrl.length];
        for (int i = 0; i < downLoadUrl.length; i++) {
            String url = downLoadUrl[i];
            // In the Moku folder each file keeps the last path segment of its URL, with a counter
            // added when a listed .jpg, .png or .jpeg file already ends with that name. For a.jpg
            // beside an existing a.jpg the path becomes a2.jpg, and a3.jpg if a2.jpg is listed
            // after it. Each extension has its own counter, reset to 1 for every URL.
            if(TextUtils.equals(folder,"Moku")){
                int a = url.lastIndexOf("/");
                String name = url.substring(a + 1);
                savePath = mokuPath + "/" + name;
                File[] flist = this.file.listFiles();
                int j = 1, k = 1, f = 1;
                // listFiles gives null when the directory cannot be read, so an empty array is
                // iterated instead.
                for (File item : flist != null ? flist : new File[0]) {
                    if (item.getName().endsWith(".jpg")) {
                        if (savePath.endsWith(item.getName())) {
                            f++;
                            savePath = savePath.substring(0, savePath.length() - 4) + f + ".jpg";
                        }
                    } else if (item.getName().endsWith(".png")) {
                        if (savePath.endsWith(item.getName())) {
                            j++;
                            savePath = savePath.substring(0, savePath.length() - 4) + j + ".png";
                        }
                    } else if (item.getName().endsWith(".jpeg")) {
                        if (savePath.endsWith(item.getName())) {
                            k++;
                            savePath = savePath.substring(0, savePath.length() - 5) + k + ".jpeg";
                        }
                    }
                }
            }
            downloader[i] = new FileDownloader(url, savePath, mHandler);
        }
        // Calls each downloader's run directly, one after another, so each file finishes before
        // the next begins.
        downloadTask = new SafeAsyncTask<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                for (FileDownloader download : downloader) {
                    download.run();
                }
                return true;
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                downloadTask = null;
                if (feedsMode) {
                    findViewById(R.id.hint_save_img).setVisibility(View.VISIBLE);
                    View confirmButton = findViewById(R.id.confirm_button);
                    confirmButton.setVisibility(View.VISIBLE);
                    confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DownloadDialog.this.dismiss();
                        }
                    });
                    View openWeChat = findViewById(R.id.open_wechat);
                    openWeChat.setVisibility(View.VISIBLE);
                    openWeChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("weixin://"));
                            try {
                                v.getContext().startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                MessageUtils.showToast("未找到微信，请安装微信后重试");
                            }
                        }
                    });
                    findViewById(R.id.progress).setVisibility(View.GONE);
                }
            }
        };

        downloadTask.execute();
    }

    @Override
    public boolean handleMessage(Message message) {
        // The cases are the codes AttachDownloader defines; any other what value is ignored.
        switch (message.what) {
            case AttachDownloader.UPDATE:
                setProgress(message.arg1);
                break;
            case AttachDownloader.FINISH:
                //下载完成
                if (TextUtils.equals(folder, "Moku")) {
                    if(message.obj instanceof String){
                        File file = new File((String) message.obj);
                        if(file.exists()){
                            Log.e("110", "qqqqqqqq");
                        }else{
                            Log.e("110", "wwwwwww");
                        }
                        Uri data = Uri.parse("file://"+message.obj);
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
                    }
                    if(mCallback != null){
                        mCallback.onDownloadSuccess();
                    }
                } else {
                    // Otherwise the zip at the template path is unpacked into mokuPath in a
                    // SafeAsyncTask whose outcome picks the success or failure callback and which
                    // then closes the dialog. With no zip present, nothing happens and the dialog
                    // stays open.
                    final UnZipUtil util = new UnZipUtil();
                    final File file = new File(mokuPath + "/" + fileName + ".zip");
                    if (file.exists()) {
                        try {
                            unzipTask = new SafeAsyncTask<Boolean>() {
                                @Override
                                public Boolean call() throws Exception {
                                    util.upZipFile(file, mokuPath);
                                    return true;
                                }

                                @Override
                                protected void onSuccess(Boolean result) {
                                    if (mCallback != null) {
                                        mCallback.onDownloadSuccess();
                                    }
                                }

                                @Override
                                protected void onException(Exception e) {
                                    if (mCallback != null) {
                                        mCallback.onDownloadFail();
                                    }
                                }

                                @Override
                                protected void onFinally() throws RuntimeException {
                                    super.onFinally();
                                    DownloadDialog.this.dismiss();
                                    unzipTask = null;
                                }
                            };
                            unzipTask.execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case AttachDownloader.FAIL:
                //下载失败
                // 图片模式下没有开始按钮
                if (mStartDownload != null) {
                    mStartDownload.setClickable(true);
                }
                // Restores the start button and back-cancel so the user can retry; mCallback is
                // not told of the failure.
                setCancelable(true);
                Toast.makeText(MokuApplication.getInstance(), "下载失败,请重试", Toast.LENGTH_LONG).show();
                break;
        }
        // Returning false lets the Handler also pass the message on to its own handleMessage.
        return false;
    }
}

/*
 * Shows a non-cancelable dialog that saves a series of bitmaps to the gallery on a background
 * task, then swaps its progress panel for a panel of navigation buttons. Images come either from a
 * list given at construction or are fetched one index at a time from a BitmapGetCallBack.
 * ImageSaver runs inside a SafeAsyncTask and reports FAIL, UPDATE and FINISH messages through a
 * Handler, so handleMessage runs on the thread that ran onCreate. Max and progress values set
 * before the views exist are held in fields and applied once the bar is bound.
 */
package com.jalrodex.moku.view.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.CategorySubListActivity;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.activity.TemplateEditActivity;
import com.jalrodex.moku.activity.WatermarkActivity;
import com.jalrodex.moku.util.ImageHelper;
import com.jalrodex.moku.util.SafeAsyncTask;

import java.util.ArrayList;

public class SaveImageProgressDialog extends AlertDialog implements Handler.Callback{

    private ArrayList<Bitmap> mBitmaps;

    /**
     * Progress stored while the dialog is not started; onCreate applies it only if it is positive.
     */
    private int mProgressVal;

    /**
     * True between onStart and onStop; setProgress writes to the bar only while this is set.
     */
    private boolean mHasStarted;


    private Handler mHandler;

    @BindView(R.id.progress) public ProgressBar mProgress;
    @BindView(R.id.progress_layout)RelativeLayout progressLayout;
    @BindView(R.id.finish_layout)LinearLayout finishLayout;

    private TextView go_portal;
    private TextView go_template;
    private TextView go_watermake;
    private TextView gategory;
    SafeAsyncTask<Boolean> saveTask;

    private BitmapGetCallBack mBitmapGetCallBack;
    /**
     * Number of images ImageSaver loops over; for the list constructor this is the list size.
     */
    private int mMax;

    private Integer mHistoryId;
    /**
     * List-based mode: bitmaps are read by index and are not recycled by the saver.
     */
    public SaveImageProgressDialog(Context context, ArrayList<Bitmap> bitmaps,Integer historyId) {
        super(context);
        mBitmaps=bitmaps;
        mMax = mBitmaps.size();
        mHistoryId = historyId;
    }

    /**
     * Callback mode: getBitmap is asked for indices 0 to max-1, and each returned bitmap is
     * recycled after saving.
     */
    public SaveImageProgressDialog(Context context, int max, BitmapGetCallBack callback) {
        super(context);
        mBitmapGetCallBack = callback;
        mMax = max;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mk_save_prgress_dialog);
        go_portal=findViewById(R.id.go_portal);
        go_template=findViewById(R.id.go_template);
        go_watermake=findViewById(R.id.go_watermake);
        gategory=findViewById(R.id.gategory);
        // Application state picks which navigation buttons appear; go_portal is shown in both
        // branches.
        if(MokuApplication.getstate()){
            go_portal.setVisibility(View.VISIBLE);
            gategory.setVisibility(View.VISIBLE);
        }else {
            go_portal.setVisibility(View.VISIBLE);
            go_template.setVisibility(View.VISIBLE);
            go_watermake.setVisibility(View.VISIBLE);
        }
        // Binding comes after setContentView so the BindView fields and OnClick handlers attach to
        // the inflated views; until then mProgress is null.
        ButterKnife.bind(this);
        // Saving cannot be dismissed by back press; a FAIL message makes the dialog cancelable
        // again.
        setCancelable(false);
        mHandler = new Handler(this);
        final ImageSaver saver = new ImageSaver(getContext(),mHandler);
        saveTask = new SafeAsyncTask<Boolean>() {
            @Override
            public Boolean call() throws Exception {

                saver.run();
                return true;
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Runs whether call succeeded or threw, dropping the task reference once it ends.
                saveTask = null;
            }
        };
        saveTask.execute();
        // mProgress is bound by now, so setMax passes the value straight to the bar.
        if(mMax>0) {
            setMax(mMax);
        }
        if(mProgressVal > 0) {
            setProgress(mProgressVal);
        }

    }

    /**
     * Before binding there is no bar, so the stored count is returned.
     */
    public int getMax(){
        if(mProgress != null) {
            return mProgress.getMax();
        }
        return mMax;
    }

    public void setMax(int max) {
        if(mProgress != null) {
            mProgress.setMax(max);
        }else {
            this.mMax = max;
        }
    }

    public void setIndeterminate(boolean val) {
        if(mProgress != null) {
            mProgress.setIndeterminate(val);
        }
    }

    public void setProgress(int value) {
        if(mHasStarted) {
            mProgress.setProgress(value);
        }else {
            mProgressVal = value;
        }
    }

    @Override protected void onStart() {
        super.onStart();
        mHasStarted = true;
    }

    @Override protected void onStop() {
        super.onStop();
        mHasStarted = false;
    }

    @OnClick(R.id.cancel) public void cancelClick(){
        dismiss();

    }
    @OnClick(R.id.gategory) public void gategorylClick(){
        dismiss();

    }
    @OnClick(R.id.go_portal)public void goPortalClick(){
        dismiss();
        Intent intent =new Intent(getContext(),MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getContext().startActivity(intent);

    }
    @OnClick(R.id.go_template)public void goTemplateClick(){
        dismiss();
        Intent intent =new Intent(getContext(),CategorySubListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(intent);
    }
    @OnClick(R.id.go_watermake)public void goWartermake(){
        dismiss();
        Intent intent =new Intent(getContext(),WatermarkActivity.class);
// Both activities' static callbacks are told true before WatermarkActivity starts.
TemplateEditActivity.temCallback.getstate(true);
           CategorySubListActivity.categoryCallback.getstate(true);
        getContext().startActivity(intent);
    }

    /**
     * Returning false lets the Handler's own handleMessage run too; a plain Handler does nothing
     * there.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Shows a long toast and allows cancel, but the loop keeps going, so later UPDATE and
            // FINISH messages still arrive.
            case ImageSaver.FAIL:
                Toast.makeText(MokuApplication.getInstance(),"保存失败,请取消后重试",Toast.LENGTH_LONG).show();
                setCancelable(true);
                break;
            case ImageSaver.UPDATE:
                setProgress(msg.arg1);
                break;
            case ImageSaver.FINISH:
                progressLayout.setVisibility(View.GONE);
                finishLayout.setVisibility(View.VISIBLE);
                break;
        }
        return false;
    }

    class ImageSaver implements Runnable{
        private Context mContext;
        private Handler mHandler;

        public static final int FAIL = 1001;
        public static final int UPDATE = 1002;
        public static final int FINISH = 1003;

        public ImageSaver(Context context, Handler handler) {
            mContext = context;
            mHandler = handler;
        }

        @Override
        public void run() {
            // A failure on one index sends FAIL and moves on. With mMax 3 and index 1 failing, the
            // messages are UPDATE 1, FAIL, UPDATE 2, UPDATE 3, FINISH.
            for (int i = 0; i < mMax; i++) {
                try {
                    Bitmap bitmap = null;
                    if (mBitmaps != null) {
                        bitmap=mBitmaps.get(i);

                    } else if (mBitmapGetCallBack != null) {
                        bitmap = mBitmapGetCallBack.getBitmap(i);
                    }
                    ImageHelper.saveImageToGallery(mContext, bitmap);
                    // Bitmaps fetched through the callback are owned here and released after saving
                    if (mBitmaps == null && bitmap != null) {
                        bitmap.recycle();
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                    Message m = mHandler.obtainMessage();
                    m.what = FAIL;
                    mHandler.sendMessage(m);
                }
                Message m = mHandler.obtainMessage();
                m.what = UPDATE;
                // arg1 counts processed images rather than holding the index, so the last image
                // sets the bar to mMax.
                m.arg1 = i + 1;
                mHandler.sendMessage(m);
            }

            // FINISH is sent after the loop even if some saves failed, so the finish panel always
            // replaces the progress bar.
            Message m = mHandler.obtainMessage();
            m.what = FINISH;
            mHandler.sendMessage(m);

        }
    }

    /**
     * Supplies the bitmap for a position; it is called on the background task's thread, and
     * ownership of the result passes to the saver.
     */
    public interface BitmapGetCallBack {
        public Bitmap getBitmap(int position);
    }
}

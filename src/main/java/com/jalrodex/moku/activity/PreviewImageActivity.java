/*
 * Shows a list of image paths received through the intent and offers ways to share or save them.
 * Tapping Weibo sends all images in one multi-image send intent, and when the user is logged in it
 * also posts a contribution record to the server. Tapping Moments shares either a single image or
 * one bitmap merged from several. Tapping save writes every image to DCIM and asks the media
 * scanner to index each file. groupId and desc also come from the intent; desc is the text passed
 * with the Weibo and Moments shares, and groupId goes into the contribution record.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.PreviewImgAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.AppInstallUtils;
import com.jalrodex.moku.Utils.BitmapUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.ShareHelper;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.network.NetWorkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PreviewImageActivity extends BaseActivity {

    RecyclerView recyclerView;
    PreviewImgAdapter imgAdapter;
    ArrayList<String> imgList;
    String groupId;
    String desc;

    @Override
    protected void initData2() {
        imgList = getIntent().getStringArrayListExtra("imgList");
        groupId = getIntent().getStringExtra("GroupId");
        desc = getIntent().getStringExtra("desc");
        recyclerView =  findViewById(R.id.recyclerView);
        imgAdapter = new PreviewImgAdapter(this, imgList);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The orientation given to the constructor is set again here; both calls are vertical.
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(imgAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_img;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_share_cancle:
                finish();
                break;
            case R.id.rl_weibo:
                if (AppInstallUtils.isAppInstalled(activity, "com.sina.weibo")) {
                    Intent shareIntent = new Intent("android.intent.action.SEND_MULTIPLE");
                    shareIntent.setType("text/plain");
                    shareIntent.setPackage("com.sina.weibo");
                    shareIntent.setType("image/*");
                    if (imgList != null) {
                        ArrayList<Uri> iList = new ArrayList<>();
                        // The list is walked backwards, so paths [a, b, c] become URIs c, b, a.
                        for (int i = imgList.size()-1; i >= 0; i--) {
                            iList.add(Uri.fromFile(new File(imgList.get(i))));
                        }
                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, iList);
                    }
                    shareIntent.putExtra(Intent.EXTRA_TEXT, desc);
                    // The contribution upload starts before the share screen opens and only runs
                    // for logged-in users.
                    if(AppConfig.isLoggedIn()){
                        uploadContribution();
                    }
                    activity.startActivity(shareIntent);
                } else {
                    MessageUtils.showToast("请安装微博");
                }
                break;
            case R.id.rl_moment:
                String imgPath = "";
                // Several images are merged to screen width and saved as compound.png in the
                // external cache; one image is shared by its own path, and an empty list leaves
                // the path empty.
                if (imgList.size() > 1) {
                    Bitmap bitmap = BitmapUtils.mergeBitmaps(imgList, ScreenUtils.getScreenDimensions(this)[0]);
                    imgPath = BitmapUtils.saveBitmap(bitmap, getExternalCacheDir().getAbsolutePath() + "/compound" + ".png");
                    bitmap.recycle();
                } else if (imgList.size() == 1) {
                    imgPath = imgList.get(0);
                }
                ShareHelper.getInstance(this).sendImageToWeChat(imgPath, desc, 1);
                break;
            case R.id.rl_save:
                for (String path : imgList) {
                    Bitmap mBitmap = BitmapFactory.decodeFile(path);
                    String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
                    // A millisecond timestamp makes each file name distinct, and each saved file
                    // is then broadcast to the media scanner so it shows up in the gallery.
                    String fileName = savePath + "/baie" + System.currentTimeMillis() + ".png";
                    BitmapUtils.saveBitmap(mBitmap, fileName);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(new File(fileName));
                    intent.setData(uri);
                    sendBroadcast(intent);
                }
                Toast.makeText(this, "图片保存于DCIM目录下", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Builds a JSON object with the group id, the user id, the membership flag and the type, wraps
     * it as the single "data" form field, and posts it; PreviewImageResponseListener handles the
     * reply.
     */
    private void uploadContribution() {
        Map<String, String> param = new HashMap<>();
        param.put("group_id", groupId);
        param.put("user_id", String.valueOf(AppConfig.userInfo.getUserid()));
        param.put("isMember", String.valueOf(AppConfig.userInfo.getVip()));
        param.put("type", "material");
        String paramStr = new Gson().toJson(param);

        Map<String, String> params=new HashMap<>();
        params.put("data", paramStr);

        String url = "https://napp.sample.example" + "/cloud/contribution_redis_api" + "/contribution.json";
        NetWorkUtils netWorkUtils = new NetWorkUtils(url, params, this, new PreviewImageResponseListener(this));
        netWorkUtils.doPostNetWorkRequest();

    }
}

/*
 * Shows the result after images are saved and lets the user share the first image to one of five
 * social platforms through the Umeng share API. The image is decoded at screen size, with a
 * quarter-size thumbnail. Other buttons lead to the home screen, to the watermark tool with the
 * saved file paths, or back to picking images or templates. Which one depends on the FLAG extra
 * naming the calling screen. Picker results return through onActivityResult, which first relays
 * every result to the share SDK.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.BitmapSamplingUtils;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.base.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

public class ConservedPhoneActivity extends BaseActivity {

    @BindView(R.id.bt_watermark)
    TextView btWatermark;
    /**
     * Saved file paths from the FILEPATH extra; only the first entry is decoded and shared.
     */
    private ArrayList<String> filePaths;
    private Bitmap bitmap;
    private Bitmap thumbnail;
    private String fromActivity;
    private ArrayList<String> images;
    private String entryName;
    private String toolFeedsId;
    /**
     * toolFeedsId and type are used only for share reporting in reportToolFeeds.
     */
    private String type;

    /**
     * A single listener receives the outcome of all five platform shares.
     */
    private UMShareListener shareListener = new PostingShareListener(this);

    /**
     * Records a share for the tool feed id together with type. It does nothing when the id extra
     * is null or empty, and parseInt throws if the id is not numeric.
     */
    final void reportToolFeeds() {
        if (!TextUtils.isEmpty(toolFeedsId)) {
            CustomEventUtils.recordShare("toolfeedsid=" + Integer.parseInt(toolFeedsId), type);
        }
    }

    @Override
    public void onRightTextClick() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets every result first, whatever this screen does with it next.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Intent intent = null;
        // Only a successful result for request code 188 is handled. The picked paths go to the
        // jigsaw or tool screen, depending on FLAG, and any other FLAG leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == 188) {
            images = PictureHelper.getPaths(data);

            if ("JIGSAWACTIVITY".equals(fromActivity)) {
                intent = new Intent(this, JigsawActivity.class);
                intent.putExtra("other_jump", true);
                intent.putStringArrayListExtra("images", images);
            }
            if ("TOOLACTIVITY".equals(fromActivity)) {
                intent = new Intent(this, ToolActivity.class);
                intent.putExtra("other_jump", true);
                intent.putExtra("entry_home", entryName);
                intent.putStringArrayListExtra("images", images);
            }
            if (intent != null) {
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    @OnClick({R.id.tv_one_more, R.id.tv_weixin, R.id.tv_friend, R.id.tv_weibo, R.id.tv_qq, R.id.tv_qq_zone,

            R.id.bt_watermark})
    public void onClick(View v) {

        // Built on every click, including watermark and one-more, so bitmap and thumbnail must
        // already exist from onCreate.
        UMImage image = new UMImage(this, bitmap);
        image.setThumb(new UMImage(this, thumbnail));

        switch (v.getId()) {

            case R.id.tv_friend:
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                break;
            case R.id.tv_qq:
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                break;
            case R.id.tv_qq_zone:
                new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                break;
            case R.id.tv_weibo:
                new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                break;
            case R.id.tv_weixin:
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                break;

            case R.id.bt_watermark:
                // Passes the saved paths, not newly picked ones, and closes this screen.
                Intent intent = new Intent(this, ToolActivity.class);
                intent.putExtra("entry_home", "watermark");
                intent.putExtra("other_jump", true);
                intent.putStringArrayListExtra("images", filePaths);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_one_more:
                // For jigsaw and tool, the image picker reopens and its result comes back through
                // onActivityResult. For templates, TemplateActivity opens and this screen closes.
                // Any other FLAG does nothing.
                if ("JIGSAWACTIVITY".equals(fromActivity)) {
                    PictureHelper.openImagePicker(activity, 9);
                }
                if ("EDITTEMPLATEACTIVITY".equals(fromActivity)) {
                    Intent i = new Intent(this, TemplateActivity.class);
                    i.putExtra("other_jump", true);
                    startActivity(i);
                    finish();
                }
                if ("TOOLACTIVITY".equals(fromActivity)) {
                    PictureHelper.openImagePicker(activity, 9);
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fromActivity = getIntent().getStringExtra("FLAG");
        // FILEPATH must be a non-empty list whose first file decodes; otherwise get(0) or
        // getHeight throws.
        filePaths = (ArrayList<String>) getIntent().getSerializableExtra("FILEPATH");
        entryName = getIntent().getStringExtra("entry_name");
        toolFeedsId = getIntent().getStringExtra("toolfeedsid");
        type = getIntent().getStringExtra("type");

        Display display = getWindowManager().getDefaultDisplay();
        // Screen size in pixels bounds the sampled decode.
        int w = display.getWidth();
        int h = display.getHeight();
        bitmap = BitmapSamplingUtils.decodeSampled(filePaths.get(0), w, h);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // Each side is a quarter of the decoded size; for example, a 1080×1920 bitmap gives a
        // 270×480 thumbnail.
        thumbnail = ThumbnailUtils.extractThumbnail(bitmap, width / 4, height / 4);
        titleBar.setAllItemsVisible(true, true, true, true, true, false);
        titleBar.setRightTitle("首页");

        // The watermark button is hidden only when the caller is the tool screen.
        if ("TOOLACTIVITY".equals(fromActivity)) {
            btWatermark.setVisibility(View.GONE);
        } else {
            btWatermark.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conserved;
    }
}

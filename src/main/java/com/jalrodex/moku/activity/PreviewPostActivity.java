/*
 * The preview screen reads the title and the three parallel lists from its Intent, then walks
 * TAGLIST with one cursor into the texts and one into the grids to build the views. Publishing
 * needs a logged-in user; uploadPictures resets the shared counters and picKeys, names one OSS key
 * per picture and starts the uploads. The upload callback reads pictureCount and uploadedCount
 * before calling submitPost. submitPost walks TAGLIST again, this time over picKeys instead of the
 * local paths, so picKeys must stay index-aligned with pics. navigateAfterPublish builds the
 * after-publish dialog from a post id and a free-pin count.
 */
package com.jalrodex.moku.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.OssClientFactory;
import com.jalrodex.moku.Utils.OssUploader;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Preview of a post from PostingActivity: the title, then its text boxes and picture grids in the
 * order of TAGLIST (odd tags are texts, even tags grids). Publishing uploads the pictures to OSS,
 * sends the post with its body as "#content#text" and "#picture#key,key" segments joined by
 * "#*moku*#", and then offers to pin it.
 */
public class PreviewPostActivity extends BaseActivity {

    ScrollView mScrollView;
    private LinearLayout mContent;
    private String title;
    /**
     * These default to empty lists, so a missing extra leaves the matching tag walk with nothing
     * to read; tags drives both walks, while words and pics are consumed strictly in order.
     */
    private ArrayList<String> words = new ArrayList<>();
    private ArrayList<ArrayList<String>> pics = new ArrayList<>();
    private ArrayList<Integer> tags = new ArrayList<>();
    /**
     * OSS keys of each grid's pictures, in the order of pics.
     */
    private List<List<String>> picKeys = new ArrayList<>();
    /**
     * pictureCount is the number of uploads started in the current publish attempt and
     * uploadedCount the number reported done; uploadPictures resets both.
     */
    int pictureCount;
    int uploadedCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_post_layout;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData2() {
        titleBar.setItemsVisible(true, true, true, true, true, false);
        titleBar.setTitle("预览");
        titleBar.setRightTitle("发布");
        mScrollView = findViewById(R.id.scrollView);
        mContent = findViewById(R.id.ll_content);

        title = getIntent().getStringExtra("TITLE");
        if (getIntent().hasExtra("WORDLIST")) words = (ArrayList<String>) getIntent().getSerializableExtra("WORDLIST");
        if (getIntent().hasExtra("PICLIST")) pics = (ArrayList<ArrayList<String>>) getIntent().getSerializableExtra("PICLIST");
        if (getIntent().hasExtra("TAGLIST")) tags = (ArrayList<Integer>) getIntent().getSerializableExtra("TAGLIST");

        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // The two cursors advance independently: for tags [1, 2, 1] the views are words[0], the
        // pictures of pics[0], then words[1], so words needs an entry for every odd tag.
        int word = 0;
        int grid = 0;
        for (Integer tag : tags) {
            // Any odd tag, negative ones included since -1 % 2 is -1, counts as text; every other
            // value is a grid.
            if (tag % 2 != 0) {
                addText(words.get(word++));
            } else if (grid < pics.size()) {
                for (String path : pics.get(grid++)) {
                    addPicture(path);
                }
            }
        }
        // Posted rather than run now, so it runs in a later pass of the main loop, after the views
        // added above.
        mScrollView.post(new ScrollToTopRunnable(this));
    }

    private void addText(String text) {
        // Empty texts get no view; submitPost skips them the same way.
        if (TextUtils.isEmpty(text)) return;
        TextView textView = new TextView(activity);
        textView.setTextSize(15);
        textView.setTextColor(0xFF333333);
        textView.setText(text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = ScreenUtils.dp2px(activity, 10);
        mContent.addView(textView, params);
    }

    private void addPicture(String path) {
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = ScreenUtils.dp2px(activity, 10);
        // The view is added before loading starts, so the image goes into a view that is already
        // in the layout.
        mContent.addView(imageView, params);
        ImageLoaderManager.loadScaled(activity, path, imageView, ImageLoaderManager.ScaleType.FITCENTER);
    }

    @Override
    public void onRightTextClick() {
        // Without a login the user is sent to LoginActivity and nothing is uploaded.
        if (!AppConfig.isLoggedIn()) {
            startActivity(new android.content.Intent(activity, LoginActivity.class));
            return;
        }
        showLoadingDialog();
        uploadPictures();
    }

    /**
     * Starts one upload per picture into bucket image-app; PreviewPostUploadCallback counts them
     * and submitPost runs once all are in. Without pictures the post goes out at once.
     */
    private void uploadPictures() {
        // A repeated publish tap starts from fresh keys and zero counts.
        picKeys = new ArrayList<>();
        uploadedCount = 0;
        pictureCount = 0;
        // The client is only created once a picture exists, so a post without pictures never
        // builds one.
        OSSClient client = null;
        // One timestamp is shared by every key of this attempt; the running pictureCount keeps the
        // keys apart.
        long time = System.currentTimeMillis();
        for (ArrayList<String> grid : pics) {
            List<String> keys = new ArrayList<>();
            for (String path : grid) {
                if (client == null) {
                    client = OssClientFactory.create(this);
                }
                // The extension is taken from the last dot of the path, so "/sdcard/a.png" gives
                // ".png"; a path with no dot falls back to ".jpg".
                String extension = path.contains(".") ? path.substring(path.lastIndexOf('.')) : ".jpg";
                // For user 42 and timestamp T, two pictures in the first grid and one in the
                // second get post42_T_0, post42_T_1 and post42_T_2, since the index runs across
                // all grids.
                String key = "App/Forum/post" + AppConfig.userInfo.getUserid() + "_" + time + "_" + pictureCount + extension;
                keys.add(key);
                pictureCount++;
                client.asyncPutObject(new PutObjectRequest(OssClientFactory.BUCKET, key, path), new PreviewPostUploadCallback(this));
            }
            // Each grid is added, even an empty one, so picKeys.get(i) always belongs to
            // pics.get(i).
            picKeys.add(keys);
        }
        // With no uploads started, no callback would ever call submitPost, so it is called here.
        if (pictureCount == 0) {
            submitPost();
        }
    }

    //发布帖子
    final void submitPost() {
        // postdesc becomes the first non-empty text and headImg the first key of the first grid
        // that has any.
        StringBuilder content = new StringBuilder();
        String postdesc = "";
        String headImg = "";
        int word = 0;
        int grid = 0;
        for (Integer tag : tags) {
            String segment = null;
            if (tag % 2 != 0) {
                String text = words.get(word++);
                if (!TextUtils.isEmpty(text)) {
                    segment = "#content#" + text;
                    if (postdesc.isEmpty()) postdesc = text;
                }
            } else if (grid < picKeys.size()) {
                List<String> keys = picKeys.get(grid++);
                if (!keys.isEmpty()) {
                    segment = "#picture#" + new OssUploader().joinUrls(keys);
                    if (headImg.isEmpty()) headImg = keys.get(0);
                }
            }
            if (segment != null) {
                // The separator only goes between segments: a text "hi" followed by one grid gives
                // "#content#hi#*moku*##picture#" plus the joined keys.
                if (content.length() > 0) content.append("#*moku*#");
                content.append(segment);
            }
        }

        String userId = String.valueOf(AppConfig.userInfo.getUserid());
        // The same times string is both sent and folded into the token input.
        String times = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("title", title);
        params.put("content", content.toString());
        params.put("postdesc", postdesc);
        params.put("headImg", headImg);
        params.put("times", times);
        params.put("token", TokenUtils.generateToken("YOUR_TOKEN_SALT_" + userId + times));
        Map<String, String> paramsMap = new HashMap<>();
        // All fields travel as a single JSON string under the one form key "data".
        paramsMap.put("data", new Gson().toJson(params));
        new NetWorkUtils("https://api.example/forum/forum_post_api/addPost.json", paramsMap, this, new PreviewPostResponseListener(this)).doPostNetWorkRequest();
    }

    /**
     * After publishing: closes the editor and the preview, or opens the pinning screen for the new
     * post. freeTime is the member's free pins left, shown when not "0".
     */
    final void navigateAfterPublish(String postId, String freeTime) {
        Dialog dialog = new Dialog(activity, R.style.DialogStyle);
        View view = View.inflate(activity, R.layout.dialog_publish_post_layout, null);
        TextView freeText = view.findViewById(R.id.tv_free_time);
        // Any value other than exactly "0" shows the remaining-pins line; for "0" it keeps its
        // layout visibility.
        if (!"0".equals(freeTime)) {
            freeText.setText("会员免费置顶剩余" + freeTime + "次");
            freeText.setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.tv_close).setOnClickListener(new PreviewPostCloseClickListener(this, dialog));
        view.findViewById(R.id.tv_top).setOnClickListener(new PreviewPostSettingClickListener(this, dialog, postId));
        dialog.setContentView(view);
        // Back or an outside tap that cancels the dialog has its own listener, apart from the two
        // buttons.
        dialog.setOnCancelListener(new PreviewPostCancelListener(this));
        dialog.show();
    }
}

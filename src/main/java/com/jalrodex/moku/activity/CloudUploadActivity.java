/*
 * Creates a new material. initData2 builds the form and requests the team's categories, the
 * category row opens a picker over them, and "发布" validates the form. It then uploads each picked
 * picture and its copy through uploadPictures, and posts through postMaterial once
 * CloudUploadProgressRunnable has counted every upload. addPicked, uploadPictures, postMaterial
 * and PictureViewHolder are also used by the edit screen. Each submit clears the key lists and
 * resets the counters first.
 */
package com.jalrodex.moku.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.OssClientFactory;
import com.jalrodex.moku.Utils.OssUploader;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传素材 to the team in extra "groupid": a text and up to 9 pictures, into one of the team's
 * categories. Each picture goes up to OSS twice (original and a smaller copy as thumbnail); the
 * material is sent once every upload has succeeded.
 */
public class CloudUploadActivity extends BaseActivity {
    private EditText etContent;
    private TextView tvCategory;
    private String groupId;
    /**
     * The team's categories, names and ids at the same index; filled by CloudUploadCategoryListener.
     */
    final List<String> categoryNames = new ArrayList<>();
    final List<Integer> categoryIds = new ArrayList<>();
    /**
     * -1 means no category is chosen yet; submit is refused until selectCategory sets an index
     * into categoryIds.
     */
    private int categoryIndex = -1;
    MyAdapter adapter;
    /**
     * Keys given to this submit's pictures, in picking order; they are posted as originalUrl and
     * thumbnailUrl.
     */
    private final List<String> originalKeys = new ArrayList<>();
    private final List<String> thumbnailKeys = new ArrayList<>();
    /**
     * CloudUploadProgressRunnable raises uploadedCount once per finished upload and posts the
     * material when it equals uploadTotal. For example, 2 pictures give 4 uploads, and after the
     * third one the dialog shows 75%.
     */
    int uploadedCount;
    int uploadTotal;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_upload;
    }

    @Override
    protected void initData2() {
        super.initData2();
        titleBar.setVisibilities(true, true, true, true, true, false);
        titleBar.setTitle("上传素材");
        titleBar.setRightTitle("发布");
        groupId = getIntent().getStringExtra("groupid");
        etContent = findViewById(R.id.et_content);
        tvCategory = findViewById(R.id.tv_category);
        // Clicks on the category row reach onClick below.
        tvCategory.setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.rv_pictures);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        // Requested after tvCategory is set, because the response selects the first category into
        // it.
        loadCategories();
    }

    private void loadCategories() {
        Map<String, String> params = new HashMap<>();
        params.put("groupid", groupId);
        params.put("userid", String.valueOf(AppConfig.userInfo.getUserid()));
        Map<String, String> requestMap = new HashMap<>();
        // The parameters travel as one JSON string under "data", the same shape that postMaterial
        // and the code screen use.
        requestMap.put("data", new Gson().toJson(params));
        new NetWorkUtils("https://api.example/group_feeds_api/getCategroyByGroupId.json", requestMap, this,
                new CloudUploadCategoryListener(this)).doPostNetWorkRequest();
    }

    final void selectCategory(int index) {
        categoryIndex = index;
        // index must lie within categoryNames; it comes from the response loop or from the dialog.
        tvCategory.setText(categoryNames.get(index));
    }

    @Override
    public void onClick(View v) {
        // Before the categories arrive, or when the team has none, the picker is not shown.
        if (categoryNames.isEmpty()) {
            MessageUtils.showToast("还没有分组");
            return;
        }
        new AlertDialog.Builder(activity)
                .setItems(categoryNames.toArray(new String[0]), (dialog, which) -> selectCategory(which))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        addPicked(requestCode, resultCode, data, adapter.originalPaths, adapter.thumbnailPaths, adapter);
    }

    /**
     * Adds the pictures picked for this request (originals, compressed copies) and shows them; shared with CloudChangeActivity.
     */
    static void addPicked(int requestCode, int resultCode, Intent data, List<String> originals, List<String> thumbnails,
                          RecyclerView.Adapter<?> adapter) {
        // Other results are ignored. Matching ones are appended, so picks from several visits add
        // up, and no 9-picture limit is applied here.
        if (requestCode == PictureHelper.REQUEST_CODE && resultCode == RESULT_OK) {
            originals.addAll(PictureHelper.getPaths(data));
            thumbnails.addAll(PictureHelper.getCompressedPaths(data));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRightTextClick() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content) && adapter.originalPaths.isEmpty()) {
            MessageUtils.showToast("请输入素材内容或选择图片");
            return;
        }
        // Text and pictures are checked before the category, so an empty form reports missing
        // content first.
        if (categoryIndex < 0) {
            MessageUtils.showToast("请选择分组");
            return;
        }
        showLoadingDialog();
        originalKeys.clear();
        thumbnailKeys.clear();
        // A text-only material skips the uploads and is posted straight away with empty key lists.
        if (adapter.originalPaths.isEmpty()) {
            onUploadComplete();
            return;
        }
        uploadedCount = 0;
        // Set before uploadPictures, because its callbacks count against it.
        uploadTotal = adapter.originalPaths.size() * 2;
        uploadPictures(activity, adapter.originalPaths, adapter.thumbnailPaths, originalKeys, thumbnailKeys, new CloudUploadCallback(this));
    }

    /**
     * Two uploads per picture (original, thumbnail), their keys added to the lists; shared with CloudChangeActivity.
     */
    static void uploadPictures(Context activity, List<String> originals, List<String> thumbnails, List<String> originalKeys,
                               List<String> thumbnailKeys, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // thumbnails.get(i) needs a copy for every original, so both lists must stay the same
        // length.
        for (int i = 0; i < originals.size(); i++) {
            String originalKey = OssClientFactory.newKey("cloud", originals.get(i));
            String thumbnailKey = OssClientFactory.newKey("cloudthumb", thumbnails.get(i));
            // Keys are added before their uploads start, so list order follows picking order
            // whatever order the uploads finish in.
            originalKeys.add(originalKey);
            thumbnailKeys.add(thumbnailKey);
            // The same callback receives every upload, 2 per picture.
            OssClientFactory.upload(activity, originalKey, originals.get(i), callback);
            OssClientFactory.upload(activity, thumbnailKey, thumbnails.get(i), callback);
        }
    }

    /**
     * Sends the material once its pictures are up; signed like CloudItemAdapter's delete.
     */
    final void onUploadComplete() {
        // categoryIds.get(categoryIndex) needs a chosen category, which onRightTextClick has
        // already checked.
        postMaterial(this, "https://api.example/group_feeds_api/create_new.json", new HashMap<>(), groupId,
                String.valueOf(categoryIds.get(categoryIndex)), etContent, originalKeys, thumbnailKeys, new CloudUploadResponseListener(this));
    }

    /**
     * Adds the material's fields and signature to params and posts them; shared with CloudChangeActivity.
     */
    static void postMaterial(BaseActivity activity, String url, Map<String, String> params, String groupId, String categoryId,
                             EditText etContent, List<String> originals, List<String> thumbnails, NetWorkUtils.OnResponseListener listener) {
        long times = System.currentTimeMillis();
        int userId = AppConfig.userInfo.getUserid();
        // The map passed in is filled in place, so callers can add their own fields first, as the
        // edit screen does with groupfeedsid.
        params.put("userid", String.valueOf(userId));
        params.put("groupid", groupId);
        params.put("categoryid", categoryId);
        params.put("content", etContent.getText().toString().trim());
        params.put("originalUrl", new OssUploader().joinUrls(originals));
        params.put("thumbnailUrl", new OssUploader().joinUrls(thumbnails));
        // The token is built from the prefix, userId and then times; for example, user 42 and
        // times 1000 give "MOKU_NEWS_VERIFY_421000". times is sent beside it.
        params.put("token", TokenUtils.createToken("MOKU_NEWS_VERIFY_" + userId + times));
        params.put("times", String.valueOf(times));
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("data", new Gson().toJson(params));
        new NetWorkUtils(url, requestMap, activity, listener).doPostNetWorkRequest();
    }

    /**
     * Called from the OSS callback's thread.
     */
    final void dismissLoading() {
        // Posts the dismissal to the UI thread, where the dialog has to be handled.
        runOnUiThread(this::dismissLoadingDialog);
    }

    /**
     * The picked pictures, then one add cell while fewer than 9 are picked.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final CloudUploadActivity owner = CloudUploadActivity.this;
        final List<String> thumbnailPaths = new ArrayList<>();
        final List<String> originalPaths = new ArrayList<>();

        @Override
        public int getItemCount() {
            // Counts picked pictures by thumbnailPaths; for example, none give a single add cell,
            // and 9 give nine cells without one.
            return thumbnailPaths.size() < 9 ? thumbnailPaths.size() + 1 : 9;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_cloud_upload_image, parent, false);
            return new PictureViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PictureViewHolder pictureHolder = (PictureViewHolder) holder;
            if (position < thumbnailPaths.size()) {
                // Shows the local compressed copy rather than the original file.
                ImageLoaderManager.loadPlaceholder(activity, thumbnailPaths.get(position), pictureHolder.imageView, R.drawable.placeholder_gray_bg);
                pictureHolder.deleteView.setVisibility(View.VISIBLE);
            } else {
                pictureHolder.imageView.setImageResource(R.drawable.icon_add_pic_square);
                pictureHolder.deleteView.setVisibility(View.GONE);
            }
            pictureHolder.imageView.setOnClickListener(new CloudUploadPickListener(this, holder));
            pictureHolder.deleteView.setOnClickListener(new CloudUploadRemoveListener(this, holder));
        }
    }

    /**
     * Cell of both picture grids, holding the picture and its delete button.
     */
    static class PictureViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView deleteView;

        PictureViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            deleteView = itemView.findViewById(R.id.iv_delete);
        }
    }
}

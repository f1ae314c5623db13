/*
 * Edits an existing material. initData2 fills the form and the picture grid from the launching
 * intent, picked pictures arrive through addPicked, and "完成" uploads only the new pictures before
 * onUploadComplete posts the change. Kept pictures are never uploaded again; they are sent back
 * only as their keys. uploadedCount and uploadTotal are reset on each submit before uploadPictures
 * starts, so counting begins at zero.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改素材: the text and pictures of one material (extras from CloudChangeCallback). Kept pictures
 * stay as their keys; newly picked ones go up to OSS (original and a smaller copy) before the
 * change is sent. At most 9 pictures in all.
 */
public class CloudChangeActivity extends BaseActivity {
    private EditText etContent;
    /**
     * Sent as "groupfeedsid" to say which material is changed; it is 0 when the extra is missing.
     */
    private int feedsId;
    private int categoryId;
    private String groupId;
    /**
     * Keys of the pictures already in the material, original and thumbnail at the same index.
     */
    ArrayList<String> originalUrls = new ArrayList<>();
    ArrayList<String> thumbnailUrls = new ArrayList<>();
    MyAdapter adapter;
    /**
     * Keys of newly uploaded pictures, filled by uploadPictures in picking order. They are cleared
     * on each submit so a retry does not append to an earlier attempt.
     */
    private final List<String> newOriginalKeys = new ArrayList<>();
    private final List<String> newThumbnailKeys = new ArrayList<>();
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
        titleBar.setTitle("修改素材");
        titleBar.setRightTitle("完成");
        Intent intent = getIntent();
        feedsId = intent.getIntExtra("feeds", 0);
        categoryId = intent.getIntExtra("categoryid", 0);
        groupId = intent.getStringExtra("groupid");
        // A missing list extra is skipped, leaving the material with no kept pictures.
        if (intent.getStringArrayListExtra("originalUrl") != null) {
            originalUrls.addAll(intent.getStringArrayListExtra("originalUrl"));
        }
        if (intent.getStringArrayListExtra("thumbnailUrl") != null) {
            thumbnailUrls.addAll(intent.getStringArrayListExtra("thumbnailUrl"));
        }
        etContent = findViewById(R.id.et_content);
        etContent.setText(intent.getStringExtra("contents"));
        ((TextView) findViewById(R.id.tv_category)).setText(intent.getStringExtra("categoryName"));
        RecyclerView recyclerView = findViewById(R.id.rv_pictures);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Selected originals and their compressed copies go into the adapter's lists, so new
        // pictures live only in the adapter until submit.
        CloudUploadActivity.addPicked(requestCode, resultCode, data, adapter.selectedOriginalPaths, adapter.selectedPaths, adapter);
    }

    @Override
    public void onRightTextClick() {
        String content = etContent.getText().toString().trim();
        // Empty text is allowed as long as any kept or new picture remains.
        if (TextUtils.isEmpty(content) && originalUrls.isEmpty() && adapter.selectedPaths.isEmpty()) {
            MessageUtils.showToast("请输入素材内容或选择图片");
            return;
        }
        showLoadingDialog();
        newOriginalKeys.clear();
        newThumbnailKeys.clear();
        // With nothing new to upload, the change is posted at once with only the kept keys.
        if (adapter.selectedPaths.isEmpty()) {
            onUploadComplete();
            return;
        }
        uploadedCount = 0;
        // Two uploads per picture: for example, 3 new pictures give 6 uploads to count.
        uploadTotal = adapter.selectedPaths.size() * 2;
        CloudUploadActivity.uploadPictures(activity, adapter.selectedOriginalPaths, adapter.selectedPaths, newOriginalKeys,
                newThumbnailKeys, new CloudChangeUploadCallback(this));
    }

    /**
     * Sends the kept and the new pictures, kept ones first; signed like CloudItemAdapter's delete.
     */
    final void onUploadComplete() {
        // Kept pictures come first; for example, 2 kept and 1 new give [kept1, kept2, new1], with
        // the thumbnails in the same order.
        List<String> originals = new ArrayList<>(originalUrls);
        originals.addAll(newOriginalKeys);
        List<String> thumbnails = new ArrayList<>(thumbnailUrls);
        thumbnails.addAll(newThumbnailKeys);
        Map<String, String> params = new HashMap<>();
        // postMaterial adds the remaining fields into this same map, so this id travels with them.
        params.put("groupfeedsid", String.valueOf(feedsId));
        CloudUploadActivity.postMaterial(this, "https://api.example/group_feeds_api/update_new.json", params, groupId,
                String.valueOf(categoryId), etContent, originals, thumbnails, new CloudChangeResponseListener(this));
    }

    /**
     * The kept pictures, the newly picked ones, then one add cell while fewer than 9 in all.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final CloudChangeActivity activity = CloudChangeActivity.this;
        final CloudChangeActivity cloudChangeActivity = CloudChangeActivity.this;
        final List<String> selectedPaths = new ArrayList<>();
        final List<String> selectedOriginalPaths = new ArrayList<>();

        @Override
        public int getItemCount() {
            // Example: 4 kept and 3 new give 7 pictures and 8 cells, the last being the add cell;
            // at 9 or more pictures the count stays at 9 with no add cell.
            int count = originalUrls.size() + selectedPaths.size();
            return count < 9 ? count + 1 : 9;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_cloud_upload_image, parent, false);
            return new CloudUploadActivity.PictureViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CloudUploadActivity.PictureViewHolder pictureHolder = (CloudUploadActivity.PictureViewHolder) holder;
            if (position < originalUrls.size()) {
                // A kept picture shows its thumbnail key when a non-empty one exists at that
                // index, else its original key; both are loaded from the media host.
                String key = position < thumbnailUrls.size() && !TextUtils.isEmpty(thumbnailUrls.get(position))
                        ? thumbnailUrls.get(position) : originalUrls.get(position);
                ImageLoaderManager.loadPlaceholder(activity, "http://media.example/" + key, pictureHolder.imageView, R.drawable.placeholder_gray_bg);
                pictureHolder.deleteView.setVisibility(View.VISIBLE);
            } else if (position < originalUrls.size() + selectedPaths.size()) {
                // New pictures are indexed after the kept ones and shown from their local
                // compressed copy.
                ImageLoaderManager.loadPlaceholder(activity, selectedPaths.get(position - originalUrls.size()), pictureHolder.imageView, R.drawable.placeholder_gray_bg);
                pictureHolder.deleteView.setVisibility(View.VISIBLE);
            } else {
                pictureHolder.imageView.setImageResource(R.drawable.icon_add_pic_square);
                pictureHolder.deleteView.setVisibility(View.GONE);
            }
            // Listeners are created anew on every bind and receive the holder itself rather than
            // this position.
            pictureHolder.imageView.setOnClickListener(new AddPhotoClickListener(this, holder));
            pictureHolder.deleteView.setOnClickListener(new CloudDeleteClickListener(this, holder));
        }
    }
}

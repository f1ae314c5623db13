/*
 * Builds a recommendation post: the user picks images into a flow of thumbnails that ends in an
 * add tile, types text, name and mobile, picks groups in a dialog, and the menu action uploads the
 * image paths once per selected group. Picked images come back through onActivityResult, which
 * runs ShowImageTask off the UI thread to resolve the file path and decode a thumbnail. Its
 * onPostExecute then either replaces the tapped thumbnail or inserts a new one just before the add
 * tile. Each thumbnail's tag holds its ShowImageResult, and the upload step reads paths only from
 * those tags. The static FinishActivity hook lets other code finish this screen while it is alive,
 * and onDestroy clears it.
 */
package com.jalrodex.moku.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.jalrodex.moku.R;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.rest.FeedsBusiness;
import com.jalrodex.moku.util.ActionSheet;
import com.jalrodex.moku.util.ImageHelper;
import com.jalrodex.moku.util.MessageUtils;
import com.jalrodex.moku.view.widget.PublishGroupListDialog;
import com.xinlan.imageeditlibrary.picchooser.SelectPictureActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apmem.tools.layouts.FlowLayout;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CreateTopicActivity extends MokuBaseActivity {

    // 图片数量
    static final int MAX_IMAGE_COUNT = 9;

    // 图片缩略图大小
    static final int SIZE_THUMB = 70;

    // 默认上传的圈子
    static final String UPLOAD_GID = "10";

    // 相机拍照
    static final int REQUEST_CODE_PHOTO = 256;
    /**
     * Target file for a camera capture; it is recomputed before each capture and is null if the
     * folder cannot be created.
     */
    private Uri mCaptureFileUri;

    static final int REQUEST_CODE_PHOTO_MODIFY = 272;
    // 正在修改的图片
    ImageView mModifyImage;

    // 添加索引
    static final int REQUEST_CODE_ADD_PHOTO = 288;
    // 修改索引
    static final int REQUEST_CODE_MODIFY_PHOTO = 288;

    // 内容
    @BindView(R.id.topic_content) EditText mContent;
    // 姓名
    @BindView(R.id.upload_name) EditText mName;
    // 手机
    @BindView(R.id.upload_mobile) EditText mMobile;
    // 图片容器
    @BindView(R.id.image_list) FlowLayout mImageFlow;

    /**
     * The trailing add tile, created once in onCreate and hidden or shown again as the thumbnail
     * count crosses MAX_IMAGE_COUNT.
     */
    private ImageView mAddedImage;
    /**
     * Created on the first showGroupDialog call and reused afterwards, so later calls keep the
     * same dialog.
     */
    private PublishGroupListDialog mGroupDialog;

    /**
     * 回调接口
     */
    public static FinishActivity activity;
    /**
     * Static hook for other code: calling getstate(true) finishes the live instance, and false
     * does nothing.
     */
    public static interface FinishActivity {
        void getstate(boolean textin);
    }

    // 已经选择的圈子
    List<PublishGroupListDialog.TeamInfo> selectedTeam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mk_activity_create_topic);
        // Uses the same path rule as onTakePhotoClick; the value may be null when the picture
        // folder cannot be made.
        mCaptureFileUri = getOutputMediaFileUri();

        ButterKnife.bind(this);

        // Passing null adds the add tile, which must be in place before any thumbnail because
        // thumbnails are inserted at childCount - 1.
        showImageFlow(null);
        // Opens the group picker as soon as the screen is set up, because upload sends nothing
        // until a group has been selected.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showGroupDialog();
            }
        });

        // Assigns the static hook to this instance; it stays set until onDestroy clears it.
        activity = new FinishActivity() {
            @Override
            public void getstate(boolean textin) {
                if(textin){
                    finish();
                }
            }
        };

        getSupportActionBar().setTitle("我的推荐");

    }

    /***** header ************************************************************************************/

    class ShowImageResult {
        /**
         * Stored as the tag of each thumbnail tile; a tile with this tag counts as a chosen image,
         * and its path is what the upload sends.
         */
        Bitmap thumbnail;
        String path;
        String imagecontent;
    }

    /**
     * A null target means a new tile is appended before the add tile; a non-null target gets its
     * bitmap and tag replaced in place.
     */
    class ShowImageTask extends AsyncTask<Uri, Void, ShowImageResult> {

        ImageView mModify;
        ShowImageTask(ImageView modify) {
            mModify = modify;
        }

        @Override
        protected ShowImageResult doInBackground(Uri... params) {

            // Thumbnail edge in pixels; its square is passed to the decoder, e.g. 70dp at density
            // 2.0 gives 140px and 140 * 140 = 19600.
            float scale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    SIZE_THUMB, getResources().getDisplayMetrics());

            Uri uri=params[0];
            ShowImageResult result = new ShowImageResult();

            // get path
            String picFile = ImageHelper.getPicFile(getContext(), uri);
            result.path = picFile;

            // get thumbnail
            result.thumbnail = ImageHelper.decodeFile(picFile, (int)(scale * scale));

            // 检查图片能否解码
            Bitmap bitmap = ImageHelper.decodeFile(picFile, 480 * 1000);
            // The larger trial decode only checks that the file can be decoded, and the bitmap is
            // recycled at once so only the thumbnail stays in memory.
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            } else {
                MessageUtils.showToast(getContext(), "图片处理失败");
            }

            return result;
        }

        @Override
        protected void onPostExecute(ShowImageResult result) {
            // Closes the progress dialog that onActivityResult opened, whatever the outcome.
            hideProgressDialog();

            // A null or recycled thumbnail leaves the flow unchanged, so an image that fails to
            // decode is neither added nor swapped in.
            if (null != mModify) {
                if (null != result.thumbnail && !result.thumbnail.isRecycled()) {
                    mModify.setImageBitmap(result.thumbnail);
                    mModify.setTag(result);
                }
            } else {
                if (null != result.thumbnail && !result.thumbnail.isRecycled()) {
                    showImageFlow(result);
                }
            }
        }

    }

    private View.OnClickListener mOnAddClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The add tile has no tag, so tapping it clears mModifyImage and the next pick
            // appends; tapping a thumbnail marks it for replacement or removal.
            if (v instanceof ImageView) {
                if (null != v.getTag()) {
                    // 修改
                    mModifyImage = (ImageView)v;
                } else {
                    mModifyImage = null;
                }
            }
            ActionSheet actionSheet = new ActionSheet(getContext());
            actionSheet.addMenuItem("从手机相册选择");
            // Delete is offered only for tagged tiles, so menu position 1 exists only when a
            // thumbnail was tapped.
            if (null != v.getTag()) {
                actionSheet.addMenuItem("删除这张照片");
            }
            actionSheet.setMenuListener(new ActionSheet.MenuListener() {
                @Override
                public void onItemSelected(int position, String text) {
                    if (0 == position) {
                        onChooseImageClick();
                    } else if (1 == position) {
                        onRemoveImageClick();
                    }
                }

                @Override
                public void onCancel() {
                }

            });
            actionSheet.show();
        }
    };

    /***** menu ************************************************************************************/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mk_menu_upload, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // Gathers paths from tagged children; the untagged add tile is skipped, so only real
        // images are counted.
        if (item.getItemId() == R.id.action) {
            final List<String> list = new ArrayList<String>();
            for (int i = 0, c = mImageFlow.getChildCount(); i < c; ++i) {
                Object tag = mImageFlow.getChildAt(i).getTag();
                if (null != tag && tag instanceof ShowImageResult) {
                    list.add(((ShowImageResult)tag).path);
                }
            }

            if (list.isEmpty()) {
                Toast.makeText(this, "您还没有选择图片", Toast.LENGTH_SHORT).show();
            } else {
                final String name = mName.getText().toString();
                final String mobile = mMobile.getText().toString();
                boolean neednotify = false;
                // When name or mobile is empty the user must confirm: "不填" uploads anyway, while
                // "返回" only closes the dialog so the fields can be filled in.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile)) {
                    neednotify = true;
                }

                if (!neednotify) {
                    upload(name, mobile, list);
                }else {
                    AlertDialog alertDialog=new AlertDialog.Builder(this)
                            .setMessage("哇塞！你得建议这么棒！不留下联系方式，我们怎么表扬你？\n" +
                                    "\n是否要返回进行输入？\n")
                            .setPositiveButton("不填", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    upload(name, mobile, list);
                                }
                            })
                            .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .create();
                    alertDialog.show();
                }

                // Set only on the path where images exist; after the empty-selection toast,
                // handled stays false.
                handled = true;
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Requires more than one child, meaning at least one thumbnail besides the add tile, and
     * collects imagecontent from each tagged tile in flow order.
     */
    private List<String> prepareImageContentList() {
        ArrayList<String> imageList = new ArrayList<String>();
        if (null != mImageFlow && mImageFlow.getChildCount() > 1) {
            for (int i = 0, c = mImageFlow.getChildCount(); i < c; ++i) {
                View view = mImageFlow.getChildAt(i);
                Object tag = view.getTag();
                if (null != tag && tag instanceof ShowImageResult) {
                    imageList.add(((ShowImageResult)tag).imagecontent);
                }
            }
        }

        return imageList;
    }

//    圈子选择
    final void showGroupDialog() {
        if (null == mGroupDialog) {
            mGroupDialog = new PublishGroupListDialog(this, new PublishGroupListDialog.OnSelectedListener() {
                @Override
                public void onSelected(List<PublishGroupListDialog.TeamInfo> selected) {
                    StringBuilder builder = new StringBuilder();
                    for (PublishGroupListDialog.TeamInfo info : selected) {
                        builder.append(info.name).append("|");
                    }
                    builder.deleteCharAt(builder.length() - 1);

                    // Replaces any earlier selection; the public upload reads this list to decide
                    // which groups get a request.
                    selectedTeam=selected;

                }
            });
        }

        mGroupDialog.show();
    }

    /**
     * Sends one request per selected group; with a null or empty selection nothing is sent and no
     * message is shown.
     */
    final void upload(String name, String mobile, List<String> list) {

        if (null != selectedTeam && !selectedTeam.isEmpty()){
            for (PublishGroupListDialog.TeamInfo info : selectedTeam) {
                upload(name, mobile, info.id, info.name, list);
            }
        }
    }

    /**
     * 上传 参数
     *
     * @param name
     * @param mobile
     * @param list
     */
    private void upload(String name, String mobile, String selectedTeamId, String selectedTeamName, final List<String> list) {

        String content = mContent.getText().toString();

        // An empty group id falls back to UPLOAD_GID.
        if (TextUtils.isEmpty(selectedTeamId)) {
            // 默认圈子
            selectedTeamId = UPLOAD_GID;
        }

        // Each request opens the progress dialog, and whichever callback arrives first hides it.
        showProgressDialog("请稍候……");
        FeedsBusiness.upload(selectedTeamId, content, name,selectedTeamName, mobile, list, new Callback<JsonObject>() {
            @Override
            public void success(JsonObject response, Response response2) {

                hideProgressDialog();

                // Success requires data.res to be true, and the screen then finishes; any other
                // reply shows the failure toast and keeps the screen open for another try.
                if(response!=null && !response.isJsonNull() && response.getAsJsonObject("data").get("res").getAsBoolean()){//服务器返回值
                    Toast.makeText(getContext(), "上传成功，等待审核", Toast.LENGTH_LONG).show();
                    finish();
                }else{
                    Toast.makeText(getContext(), "上传失败，请稍候", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {

                hideProgressDialog();

                Toast.makeText(getContext(), "上传失败，请稍候再试", Toast.LENGTH_LONG).show();
            }

        });

    }

    /***** image **********************************************************************************/

    private void showImageFlow(ShowImageResult result) {

        ImageView image = createImageItem();
        if (null != result) {
            // 添加图片
            image.setOnClickListener(mOnAddClickListener);
            image.setImageBitmap(result.thumbnail);
            // The insert index puts the thumbnail just before the add tile: with the tile plus two
            // thumbnails there are 3 children, so the new one goes at index 2.
            int size = mImageFlow.getChildCount() - 1;
            image.setTag(result);
            mImageFlow.addView(image, size);
        } else {
            image.setImageResource(R.drawable.mk_btn_add_picture);
            image.setOnClickListener(mOnAddClickListener);
            mImageFlow.addView(image);
            mAddedImage = image;
        }

        // Checked after every addition, including the add tile itself, so the tile hides as soon
        // as the limit is passed.
        if (mImageFlow.getChildCount() > MAX_IMAGE_COUNT) {
            if (null != mAddedImage) {
                mAddedImage.setVisibility(View.GONE);
            }
        }

    }

    private ImageView createImageItem() {
        ImageView image = new ImageView(getContext());
        // White background with center crop fills the square tile; margins of 15px right and
        // bottom space the flow.
        image.setBackgroundColor(0xFFFFFFFF);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                SIZE_THUMB, getResources().getDisplayMetrics());
        FlowLayout.LayoutParams param = new FlowLayout.LayoutParams((int)size, (int)size);
        param.setMargins(0, 0, 15, 15);
        image.setLayoutParams(param);
        return image;
    }

    /**
     * 拍照
     */
    public void onTakePhotoClick() {
        // The result comes back under REQUEST_CODE_ADD_PHOTO, so it goes through the same
        // onActivityResult branch as a gallery pick.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            mCaptureFileUri = getOutputMediaFileUri();
            if (null == mCaptureFileUri) {
                MessageUtils.showToast("无法创建文件");
            } else {

                intent.putExtra(MediaStore.EXTRA_OUTPUT, mCaptureFileUri);
                startActivityForResult(intent, REQUEST_CODE_ADD_PHOTO);
            }
        } catch (ActivityNotFoundException e) {
            MessageUtils.showToast("没有找到拍照应用");
        }
    }

    /**
     * 从相册选择照片
     */
    public void onChooseImageClick() {
        Intent intent = null;
        // Below API 19 the system picker is asked for any image type; otherwise the library's
        // SelectPictureActivity opens with the isSecond extra.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }else{
            intent=new Intent(this, SelectPictureActivity.class);
            intent.putExtra("isSecond",true);
        }
        startActivityForResult(intent, REQUEST_CODE_ADD_PHOTO);
    }

    public void onRemoveImageClick() {
        // Acts only if the marked tile is still in the flow; after removal the add tile is shown
        // again once the count is back at or under the limit.
        if (null != mModifyImage && null != mModifyImage.getParent()) {
            mImageFlow.removeView(mModifyImage);
            mModifyImage = null;
            if (mImageFlow.getChildCount() <= MAX_IMAGE_COUNT) {
                if (null != mAddedImage) {
                    mAddedImage.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    protected void onPause() {
        // Hides any progress dialog when the screen pauses, so it does not outlive the visible
        // screen.
        hideProgressDialog();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the static hook so getstate is not called on a destroyed instance.
        activity = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (REQUEST_CODE_ADD_PHOTO == requestCode && resultCode == RESULT_OK) {

            try {
                // Reads the picked path from the "imgPath" extra; any exception here, such as
                // missing data, ends handling without adding an image.
                String path = data.getStringExtra("imgPath");
                Uri imageUri = Uri.parse(path);

                if (null != imageUri) {
                    showProgressDialog("请稍后……", false);
                    // mModifyImage decides whether the task replaces the tapped tile or appends a
                    // new one.
                    new ShowImageTask(mModifyImage).execute(imageUri);
                }
            }catch (Exception e){

            }
        }

    }

    /**
     * Returns null when the folder cannot be created, so callers must check before use.
     */
    private static Uri getOutputMediaFileUri(){
          File mediaFile = getOutputMediaFile();
          return mediaFile != null ? Uri.fromFile(mediaFile) : null;
    }

    private static File getOutputMediaFile(){
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "moku");
        if (! mediaStorageDir.exists()){
            if (! mediaStorageDir.mkdirs()){
                return null;
            }
        }

        // The name has second resolution, so two calls within the same second give the same file
        // name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");

        return mediaFile;
    }

}

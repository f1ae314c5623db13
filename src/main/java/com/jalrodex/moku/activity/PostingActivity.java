/*
 * Builds a post editor in which the user stacks text boxes and picture grids into one vertical
 * list, then passes that content to a preview screen. Each new block gets an integer tag, odd for
 * text and even for pictures, which is appended to contentTags in insertion order, so the kind and
 * order of blocks can be rebuilt from that list alone. Text boxes are kept in textInputs, and
 * grids are kept in picGridViews keyed by tag. After every addition the insert button is moved
 * back to the bottom. Choosing pictures opens the picker, and onActivityResult then either builds
 * a new grid or extends an existing one, depending on pickingPic.
 */
package com.jalrodex.moku.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ActivityStack;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.view.MokuAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostingActivity extends BaseActivity {



    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rl_content)
    LinearLayout mContent;
    @BindView(R.id.tv_add_content)
    TextView insertView;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    /**
     * Text boxes in the order they were added, which is the same order as the odd tags in
     * contentTags.
     */
    ArrayList<EditText> textInputs = new ArrayList<>();
    /**
     * Picture grids looked up by their even tag; a HashMap does not keep order, so ordered walks
     * go through contentTags instead.
     */
    HashMap<Integer, RecyclerView> picGridViews = new HashMap<>();
    //奇数标记文字, 偶数标记图片
    ArrayList<Integer> contentTags = new ArrayList<>();
    /**
     * The two counters start at 0 and 1 and each advance by 2, so picture tags stay even (0, 2,
     * 4…) and text tags stay odd (1, 3, 5…), and the parity test tag % 2 tells them apart.
     */
    private int nextPicTag = 0;
    private int nextTextTag = 1;
    /**
     * Usable width in pixels, set in initData2; MyAdapter sizes its grid cells from it, so it must
     * be set before any grid binds.
     */
    private int screenWidth;

    /**
     * Keeps the add-content button as the last child of mContent: it is detached if already
     * attached and then re-added at the end, with 38dp height and 14dp margins.
     */
    private void moveInsertViewToEnd() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.height = ScreenUtils.dp2px(activity, 38);
        params.topMargin = ScreenUtils.dp2px(activity, 14);
        params.leftMargin = ScreenUtils.dp2px(activity, 14);
        params.rightMargin = ScreenUtils.dp2px(activity, 14);
        params.bottomMargin = ScreenUtils.dp2px(activity, 14);
        insertView.setLayoutParams(params);
        if (insertView.getParent() != null) mContent.removeView(insertView);
        mContent.addView(insertView);
        // Posted to the scroll view's queue, so the runnable runs after the views added in this
        // pass instead of during the current call.
        mScrollView.post(new PostingScrollRunnable(this));
    }

    /**
     * Collects every trimmed text and every grid's picture list, refuses to continue only when all
     * texts are empty and no grid adapter was found, and otherwise starts the preview screen.
     */
    private void submitPreview() {
        ArrayList<String> texts = new ArrayList<>();
        boolean textIsNull = true;
        for (EditText et : textInputs) {
            String text = et.getText().toString().trim();
            texts.add(text);
            if (!TextUtils.isEmpty(text)) {

                textIsNull = false;
            }
        }

        ArrayList<ArrayList<String>> pics = new ArrayList<>();

        // Walking contentTags instead of picGridViews keeps the picture lists in the order the
        // grids were added on screen; odd tags are text blocks and are skipped.
        for (Integer tag : contentTags) {
            if (tag % 2 != 0) {
                continue;
            }
            RecyclerView rv = picGridViews.get(tag);
            MyAdapter adapter = (MyAdapter) rv.getAdapter();
            if (adapter != null) pics.add(adapter.getPics());

        }
        // A grid counts even if it currently holds no pictures, because only the number of
        // collected lists is checked here.
        if (textIsNull && pics.size() == 0) {
            MessageUtils.showToast("内容不能为空");
            return;
        }

        Intent intent = new Intent(activity, PreviewPostActivity.class);
        intent.putExtra("TITLE", etTitle.getText().toString().trim());
        intent.putExtra("WORDLIST", texts);
        intent.putExtra("PICLIST", pics);
        // Texts and pictures are each listed in tag order, so tags [1, 0, 3] line up with
        // texts[0], pics[0], texts[1].
        intent.putExtra("TAGLIST", contentTags);
        startActivity(intent);
    }

    /**
     * Shows a confirm dialog if the title, any text box, or any grid with at least one picture has
     * content; otherwise the screen simply finishes.
     */
    private void handleBack() {
        boolean wordIsNull = true;
        for (EditText et : textInputs) {
            String text = et.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                wordIsNull = false;
                break;
            }

        }
        if (wordIsNull) {
            // The grid scan runs only when no text was found, because one non-empty text already
            // decides the outcome.
            for (Integer tag : contentTags) {
                if (tag % 2 != 0) {
                    continue;
                }
                RecyclerView rv = picGridViews.get(tag);
                MyAdapter adapter = (MyAdapter) rv.getAdapter();
                if (adapter != null && adapter.getPics().size() > 0) {
                    wordIsNull = false;
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(etTitle.getText().toString().trim()) || !wordIsNull) {
            showExitDialog();
        } else {
            finish();
        }
    }

    private void showExitDialog() {

        MokuAlertDialog exitDialog = new MokuAlertDialog(this);
        exitDialog.setTitle("是否确定退出编辑");
        exitDialog.setMessage("您所编辑的内容将丢失");
        // The cancel button gets no listener, and the confirm button hands this activity to
        // PostingConfirmListener.
        exitDialog.insertButton("取消", null);
        exitDialog.addButton("确定", new PostingConfirmListener(this));

    }

    /**
     * pendingPicTag names the grid that an upcoming picker result should extend; pickingPic
     * chooses between creating a new grid and extending that one.
     */
    int pendingPicTag;
    private Dialog selectDialog;
    boolean pickingPic;

    /**
     * The bottom sheet is built on the first call and reused afterwards; its three icons send
     * their clicks to this activity's onClick.
     */
    private void showSelectDialog() {
        if (selectDialog == null) {
            selectDialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
            View contentView = View.inflate(activity, R.layout.dialog_select_content_layout, null);
            ImageView addText = contentView.findViewById(R.id.iv_add_word);
            ImageView addPic = contentView.findViewById(R.id.iv_add_pic);
            ImageView cancel = contentView.findViewById(R.id.iv_cancel);

            addText.setOnClickListener(this);
            addPic.setOnClickListener(this);
            cancel.setOnClickListener(this);

            selectDialog.setContentView(contentView);
            selectDialog.setCancelable(true);
            selectDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = selectDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // Widens the sheet to the full screen width so it spans the bottom edge.
                lp.width = ScreenUtils.getScreenSize(activity).x;
                dialogWindow.setAttributes(lp);
            }
        }
        selectDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results with request code 188 are handled; any other result is ignored.
        if (resultCode==RESULT_OK && requestCode == 188) {
            ArrayList<String> paths = PictureHelper.getCompressedPaths(data);
            // A new grid uses the current picture tag, and the counter then moves to the next even
            // number.
            if (pickingPic) {
                addPicGrid(paths, nextPicTag);
                nextPicTag = nextPicTag+2;
            } else {
                // Otherwise the picked paths are appended to the grid that pendingPicTag names.
                RecyclerView rv = picGridViews.get(pendingPicTag);
                MyAdapter adapter = (MyAdapter) rv.getAdapter();
                adapter.appendPics(paths);
            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_word:
                if (selectDialog != null) selectDialog.dismiss();
                addTextItem(nextTextTag);
                nextTextTag += 2;
                break;

            case R.id.iv_add_pic:
                if (selectDialog != null) selectDialog.dismiss();
                // Marks the coming picker result as a new grid before the picker opens with a
                // limit of 9.
                pickingPic = true;
                PictureHelper.openImagePicker(activity, 9);
                break;

            case R.id.iv_cancel:
                if (selectDialog != null) selectDialog.dismiss();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
        }
        return false;
    }

    @OnClick(R.id.tv_add_content)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_content:
                // The soft keyboard is closed first so that it is not left open under the bottom
                // sheet.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) { //强制隐藏键盘
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                showSelectDialog();
                break;
        }
    }

    @Override
    public void onRightTextClick() {
        // A title is required; with an empty or whitespace-only title the field shows an error and
        // no preview starts.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            etTitle.setError("标题不能为空");
            MessageUtils.showToast("标题不能为空");
            return;
        }
        submitPreview();
    }

    @Override
    public void onBackClick() {
        handleBack();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_posting_layout;
    }

    @Override
    protected void initData2() {
        ActivityStack.getInstance().pushActivity(this);
        titleBar.setItemsVisible(true, true, true, true, true, false);
        titleBar.setTitle("发布帖子");
        titleBar.setRightTitle("预览发布");
        // The screen width minus 20dp, for example 1080px at density 3 gives 1080 − 60 = 1020px.
        screenWidth = ScreenUtils.getScreenSize(this).x - ScreenUtils.dp2px(activity, 20);


    }

    //动态添加文字编辑框
    private void addTextItem(int tag) {
        View view = View.inflate(activity, R.layout.item_post_content_layout, null);
        final EditText editText = view.findViewById(R.id.et_content);
        ImageView cancel = view.findViewById(R.id.iv_cancel);
        // The text list and the tag list grow together, which keeps the text order and the odd
        // tags aligned.
        textInputs.add(editText);
        contentTags.add(tag);

        cancel.setOnClickListener(new PostingImageRemoveClickListener(this, view, editText, tag));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = ScreenUtils.dp2px(activity, 10);
        view.setLayoutParams(params);
        mContent.addView(view);
        moveInsertViewToEnd();
    }

    //动态添加九宫格
    private void addPicGrid(List<String> pics, int tag) {
        RecyclerView recyclerView = new RecyclerView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = ScreenUtils.dp2px(activity, 14);
        params.rightMargin = ScreenUtils.dp2px(activity, 14);
        recyclerView.setLayoutParams(params);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemSpaceDecoration(ScreenUtils.dp2px(activity, 10)));
        MyAdapter adapter = new MyAdapter(pics, tag);
        // The grid is registered under its tag and the tag is recorded before the grid is
        // attached, so later scans find it.
        picGridViews.put(tag, recyclerView);
        contentTags.add(tag);
        recyclerView.setAdapter(adapter);

        mContent.addView(recyclerView);
        moveInsertViewToEnd();
    }

    /**
     * Shows at most nine pictures in a three-column grid, plus a trailing add cell while there are
     * fewer than nine.
     */
    public class MyAdapter extends RecyclerView.Adapter {
        final PostingActivity activity = PostingActivity.this, outerActivity = PostingActivity.this;
        ArrayList<String> pics = new ArrayList<>();
        int tag;

        MyAdapter(List<String> pics, int tag) {
            this.pics.clear();
            this.pics.addAll(pics);
            this.tag = tag;
        }

        ArrayList<String> getPics() {
            return pics;
        }

        @Override
        public int getItemCount() {
            // For example, 4 pictures give 5 cells, with the add cell at position 4; 9 pictures
            // give exactly 9 cells and no add cell.
            return pics.size() < 9 ? pics.size() + 1 : pics.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            PicViewHolder picViewHolder = (PicViewHolder) holder;
            ViewGroup.LayoutParams lp = picViewHolder.rootView.getLayoutParams();
            // Each square cell is a third of screenWidth minus 28dp, for example (1020 − 84) / 3 =
            // 312px.
            lp.width = (screenWidth - ScreenUtils.dp2px(activity, 28)) / 3;
            lp.height = (screenWidth - ScreenUtils.dp2px(activity, 28)) / 3;
            picViewHolder.rootView.setLayoutParams(lp);

            // Below nine pictures, the position equal to pics.size() is the add cell, which has no
            // delete badge.
            if (pics.size() < 9) {
                if (position == pics.size()) {
                    picViewHolder.picView.setImageResource(R.drawable.icon_add_pic_square);
                    picViewHolder.deleteView.setVisibility(View.GONE);
                } else {
                    ImageLoaderManager.loadScaled(activity, pics.get(position), picViewHolder.picView, ImageLoaderManager.ScaleType.CENTERCROP);
                    picViewHolder.deleteView.setVisibility(View.VISIBLE);
                }

            } else {
                ImageLoaderManager.loadScaled(activity, pics.get(position), picViewHolder.picView, ImageLoaderManager.ScaleType.CENTERCROP);
                picViewHolder.deleteView.setVisibility(View.VISIBLE);
            }

            // Delete and tap listeners are attached on every bind, so recycled holders always get
            // handlers for their current position.
            picViewHolder.deleteView.setOnClickListener(new PostingDeleteClickListener(this, holder));

            picViewHolder.picView.setOnClickListener(new PostingAddPhotoClickListener(this, holder));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_post_pic_layout, parent, false);
            return new PicViewHolder(view);
        }

        class PicViewHolder extends RecyclerView.ViewHolder {
            View rootView;
            ImageView picView;
            ImageView deleteView;

            public PicViewHolder(View itemView) {
                super(itemView);
                rootView = itemView.findViewById(R.id.rl_content_root);
                picView = itemView.findViewById(R.id.iv_pic);
                deleteView = itemView.findViewById(R.id.iv_cancel);
            }
        }

        /**
         * The add cell moves behind the new pictures, or goes at nine, so the whole grid is
         * rebound.
         */
        void appendPics(List<String> pics) {
            this.pics.addAll(pics);
            notifyDataSetChanged();
        }


    }

    /**
     * Adds spacing between grid cells: half the space on every side, plus a full top gap on the
     * first row.
     */
    class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
        private int space;

        ItemSpaceDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Positions 0 to 2 make up the first row of the three-column grid, so only they get
            // the full top gap; later rows get half on top, which with the half bottom of the row
            // above adds up to one full space.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space;
            } else if (parent.getChildAdapterPosition(view) == 1) {
                outRect.top = space;
            } else if (parent.getChildAdapterPosition(view) == 2) {
                outRect.top = space;
            } else {
                outRect.top = space / 2;
            }
            outRect.bottom = space / 2;
            outRect.left = space / 2;
            outRect.right = space / 2;
        }


    }

}

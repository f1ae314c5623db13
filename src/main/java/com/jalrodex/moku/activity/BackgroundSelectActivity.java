/*
 * Lets the user pick a background image from a three-column grid. onCreate shows a loading dialog,
 * copies the backgroundPaths list from the intent, then runs bindViews, initData and setupAdapter
 * in that order. initData needs the recycler view that bindViews finds, and setupAdapter attaches
 * the adapter that initData built and then dismisses the dialog. Any click except the back icon
 * reads an index from the view's tag, sends it to JigsawActivity's static callback and closes the
 * screen.
 */
package com.jalrodex.moku.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.Adapter.BackGroundAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BackgroundSelectActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private List<String> backgroundPaths;

    private  BackGroundAdapter adapter;


    private void initData() {
        //网格显示背景图切换
        adapter = new BackGroundAdapter(this, this.backgroundPaths, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // Adds 10 pixels on every side of each cell, so neighbouring cells end up 20 pixels apart.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(10);
        recyclerView.addItemDecoration(itemDecoration);

    }

    private void bindViews() {
        recyclerView = findViewById(R.id.recycler_background_show);

        titleBar.setBarsVisibility(true,true,true,true);
        titleBar.setLeftPic(R.drawable.icon_cancel);
        titleBar.setTitle("背景图库");

    }

    private void setupAdapter() {
        recyclerView.setAdapter(adapter);

        LoadingDialogUtils.dismissLoading();

    }

    class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left=spacing;
            outRect.right=spacing;
            outRect.bottom=spacing;
            outRect.top=spacing;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back icon clicks return without reporting an index.
                return;
            default:
                break;

        }

        if (view != null) {

            // The tag stored under imageloader_uri must be an Integer; if the tag is missing,
            // unboxing throws.
            int bgIndex = (int) view.getTag(R.id.imageloader_uri);
            // The index is delivered through onFailure with this label, and
            // JigsawActivity.callback must already be set.
            JigsawActivity.callback.onFailure(bgIndex, "BackGroundActivity");
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadingDialogUtils.showLoading(this);
        backgroundPaths = new ArrayList<String>();
        // getStringArrayListExtra returns null when the extra is missing, and addAll(null) throws,
        // so callers must supply backgroundPaths.
        backgroundPaths.addAll(getIntent().getStringArrayListExtra("backgroundPaths"));

        bindViews();
        initData();
        setupAdapter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_background_select;
    }


}

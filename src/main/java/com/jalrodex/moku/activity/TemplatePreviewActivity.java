/*
 * Shows preview images in a grid where the user toggles which to keep, then saves the checked
 * ones. start passes the list, save id and template id through static fields rather than the
 * intent, so onCreate uses whatever the latest start call stored. Tapping a cell flips its checked
 * flag. The save menu item collects the checked bitmaps in grid order, records event 6 with the
 * template id, and shows SaveImageProgressDialog with those bitmaps and the save id.
 */
package com.jalrodex.moku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrodex.moku.R;
import com.jalrodex.moku.adapter.PreviewAdapter;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.model.PreviewItem;
import com.jalrodex.moku.rest.StaticBusiness;
import com.jalrodex.moku.rest.model.BaseStaticInData;
import com.jalrodex.moku.view.widget.SaveImageProgressDialog;

import java.util.ArrayList;

public class TemplatePreviewActivity extends MokuBaseActivity {

    /**
     * Static, so a later start call replaces the list and ids seen by any instance that reads them
     * afterwards.
     */
    private static ArrayList<PreviewItem> mPreviewList;
    @BindView(R.id.grid_view)
    GridView previewGrid;
    PreviewAdapter mAdapter;
    static Integer mSavedId = null;
    private MenuItem mMenu;
    static String templateId;

    public static void start(Context context, ArrayList<PreviewItem> previewList,
                             Integer saveId, String tplId) {
        Intent intent = new Intent(context, TemplatePreviewActivity.class);
        mPreviewList = previewList;
        mSavedId = saveId;
        templateId = tplId;
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mk_activity_preview);
        ButterKnife.bind(this);
        showActionBar(R.string.preview_title);
        initView();
    }

    private void initView() {
        mAdapter = new PreviewAdapter(this);
        mAdapter.setData(mPreviewList);
        previewGrid.setAdapter(mAdapter);
        previewGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (mAdapter.getItem(i) != null) {
                    // Toggles the flag on the item object itself; the save handler later reads the
                    // same flags from mAdapter.getData.
                    mAdapter.getItem(i).checked = !mAdapter.getItem(i).checked;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Item id 111 is created in code, so the save action exists only once onCreateOptionsMenu
        // has run.
        mMenu = menu.add(Menu.NONE, 111, Menu.NONE, "保存");
        mMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ArrayList<Bitmap> bitmapList = new ArrayList<>();
                // If nothing is checked, the dialog still opens with an empty bitmap list.
                for (PreviewItem previewItem : mAdapter.getData()) {
                    if (previewItem.checked) {
                        bitmapList.add(previewItem.bitmap);
                    }
                }
                SaveImageProgressDialog dialog = new SaveImageProgressDialog
                        (TemplatePreviewActivity.this, bitmapList, mSavedId);
                BaseStaticInData baseStaticInData = new BaseStaticInData();
                baseStaticInData.action = "6";
                baseStaticInData.param.tid = templateId;
                new StaticBusiness().saveStatic(baseStaticInData);
                dialog.show();
                return true;
            }
        });
        return true;
    }
}

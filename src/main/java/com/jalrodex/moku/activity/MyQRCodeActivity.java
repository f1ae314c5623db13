/*
 * Shows QR code images saved in the local database in a three-column grid, with a pull-to-refresh
 * layout that stays disabled. initData2 builds the adapter over qrCodes, sets the grid spacing and
 * an empty-state view, then loads the records synchronously through loadQRCodes. Method a sends
 * the image path at the given position back to the calling screen and finishes. Method b builds a
 * delete confirmation whose OK button goes to MyQRCodeDeleteListener.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrodex.moku.Adapter.MyQRCodeAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.QRCodeBean;
import com.jalrodex.moku.view.AlertTipDialog;
import com.jalrodex.moku.view.GridOffsetsItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的二维码
 */

public class MyQRCodeActivity extends BaseActivity implements BaseQuickAdapter.f, BaseQuickAdapter.g {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    protected MyQRCodeAdapter adapter;
    protected LinearLayoutManager layoutManager;
    protected RecyclerView.ItemDecoration itemDecoration;

    /**
     * Positions passed to a and b are used as indexes into this list.
     */
    List<QRCodeBean> qrCodes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    private void loadQRCodes() {
        // Reads every stored QRCodeBean record synchronously on the calling thread.
        List<QRCodeBean> array = MainActivity.db.query(QRCodeBean.class);
        // Only keep saved codes whose image file still exists
        for (QRCodeBean qrCode : array) {
            File file = new File(qrCode.getBitmapPath());
            if (file.exists()) {
                qrCodes.add(qrCode);
            }
        }
        // The loading dialog opened in initData2 is closed here, after filtering, since the query
        // has already completed.
        dismissLoadingDialog();
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void initData2() {
        super.initData2();

        titleBar.setTitle("我的二维码");
        titleBar.setButtonsVisible(true, true, true, true);

        adapter = new MyQRCodeAdapter(qrCodes);
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorBase);
        // GridLayoutManager extends LinearLayoutManager, so it fits the field's declared type
        // while laying out three items per row.
        layoutManager = new GridLayoutManager(activity, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPadding(ScreenUtils.dp2px(activity,15.0F),ScreenUtils.dp2px(activity,15.0F),ScreenUtils.dp2px(activity,0.0F),ScreenUtils.dp2px(activity,15.0F));
        itemDecoration = new GridOffsetsItemDecoration(1,ScreenUtils.dp2px(activity,15.0F),ScreenUtils.dp2px(activity,15.0F));
        mRecyclerView.addItemDecoration(itemDecoration);

        // -1 for both sizes is MATCH_PARENT, which lets the empty-state view fill the list's area.
        emptyTipView.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        emptyTipView.setVisibility(View.VISIBLE);
        emptyTipView.setTipIcon(R.drawable.blank_page_watermark);
        emptyTipView.setTipText(R.string.str_tip_qrcode_empty);
        adapter.e(emptyTipView);
        mRecyclerView.setAdapter(adapter);
        adapter.a((BaseQuickAdapter.f) this);
        adapter.a((BaseQuickAdapter.g) this);


        showLoadingDialog();
        loadQRCodes();
    }

    @Override
    public void a(View view, int i) {
        // The path goes back through setResult rather than by starting a new screen, so the caller
        // that started this one for a result reads it from the bitmapPath extra.
        String path = qrCodes.get(i).getBitmapPath();

        Intent intent = new Intent(this,ToolActivity.class);
        intent.putExtra("bitmapPath",path);
        setResult(RESULT_OK,intent);
        finish();

    }

    @Override
    public boolean b(View view, final int i) {
        // The position i is captured in MyQRCodeDeleteListener, the cancel button gets a null
        // listener, and the method returns true.
        new AlertTipDialog(activity).setTitle(R.string.app_tip).setMessage(R.string.str_delete_prompt_info)
                .insertButton(getString(R.string.app_cancel),null)
                .addButton(getString(R.string.app_ok), new MyQRCodeDeleteListener(this,i));
        return true;
    }
}

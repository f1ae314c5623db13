/*
 * Shows one text-style category as a three-column grid and returns the chosen text to the calling
 * activity as its result. For the category named 样式文字, a default editable text entry is placed
 * first. setTextStyle must be called before loadData, which reads its list. A free item, or a
 * charged item chosen by a logged-in VIP, finishes the activity with RESULT_OK, the item and the
 * category name. Other charged taps show a purchase dialog or a login dialog.
 */
package com.jalrodex.moku.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrodex.moku.Adapter.TextStyleAdapter;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.LoginDialogHelper;
import com.jalrodex.moku.Utils.VipPurchaseDialog;
import com.jalrodex.moku.base.BaseListFragment;
import com.jalrodex.moku.bean.TextStyle;
import com.jalrodex.moku.view.GridOffsetsItemDecoration;
import com.umeng.analytics.MobclickAgent;

public class TextStyleItemFragment extends BaseListFragment<TextStyle.Text> {
    private TextStyle textStyle;
    private String fontStyleName;

    public void setTextStyle(TextStyle textStyle) {
        this.textStyle = textStyle;
        if (textStyle.getCategoryName().equals("样式文字")) {
            // The header's position, size, font size and color are fixed strings; it is inserted
            // at index 0 of the list returned by getTexts.
            TextStyle.Text header = new TextStyle.Text();
            header.setText("点击输入文字");
            header.setWidth("936.0");
            header.setHeight("156.0");
            header.setCenterX("499");
            header.setCenterY("110");
            header.setFontSize("110");
            header.setColor("000000");
            this.textStyle.getTexts().add(0, header);
        }

    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        TextStyleAdapter adapter = new TextStyleAdapter(dataList);
        // Three columns. The list is padded 15 dp on the left, top and bottom and not at all on
        // the right, and the decoration is built with 15 dp values.
        layoutManager = new GridLayoutManager(context, 3);
        mRecyclerView.setPadding(com.jalrodex.moku.Utils.ScreenUtils.dp2px(context, 15.0F), com.jalrodex.moku.Utils.ScreenUtils.dp2px(context, 15.0F), com.jalrodex.moku.Utils.ScreenUtils.dp2px(context, 0.0F), com.jalrodex.moku.Utils.ScreenUtils.dp2px(context, 15.0F));
        this.itemDecoration = new GridOffsetsItemDecoration(1, com.jalrodex.moku.Utils.ScreenUtils.dp2px(context, 15.0F), com.jalrodex.moku.Utils.ScreenUtils.dp2px(context, 15.0F));
        return adapter;
    }

    @Override
    protected void loadData() {
        setData(this.textStyle.getTexts());
    }

    @Override
    public void onItemClick(View view, int position) {
        MobclickAgent.onEvent(context, "text_style");
        // The analytics event uses the numeric id. Items with an empty id skip it, and a
        // non-numeric id throws NumberFormatException.
        if (!TextUtils.isEmpty(this.dataList.get(position).getId())) {
            String type = "toolfeedsid=" + Integer.parseInt(this.dataList.get(position).getId());
            CustomEventUtils.recordClick("words", type, this.dataList.get(position).getOriginalUrl(), this.dataList.get(position).getId(), false, null, null);
        }
        final TextStyle.Text text = this.dataList.get(position);
        // Anything not marked CHARGE, including a null charge mode, is treated as free.
        if (!"CHARGE".equals(text.getChargeMode())) {
            Intent intent = new Intent();
            intent.putExtra("data", this.dataList.get(position));
            intent.putExtra("fontStyle", this.textStyle.getCategoryName());
            this.getActivity().setResult(Activity.RESULT_OK, intent);
            this.getActivity().finish();
        } else if (AppConfig.isLoggedIn()) {
            if (AppConfig.isVip()) {
                Intent intent = new Intent();
                intent.putExtra("data", this.dataList.get(position));
                intent.putExtra("fontStyle", this.textStyle.getCategoryName());
                this.getActivity().setResult(Activity.RESULT_OK, intent);
                this.getActivity().finish();
            } else {
                // A null type is passed to the purchase dialog, unlike the TEMPLET tag that the
                // template screen uses.
                new VipPurchaseDialog(context).show(text.getSellPrice(), text.getVipPrice(), text.getId(), null);
            }
        } else {
            LoginDialogHelper.showLoginDialog(context);
        }
    }
}

/*
 * Binds article text into list rows that each carry a copy button. A tap hands the row's bean to
 * ArticleCopyClickListener, which reaches back into this adapter through the package-private
 * showCopyMenu, copyToClipboard and getContext. The copy menu offers three labelled choices, and
 * ArticleShareDialogListener handles the choice. The clipboard service is looked up on the first
 * copy and then reused.
 */
package com.jalrodex.moku.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrodex.moku.R;
import com.jalrodex.moku.bean.Artical;
import com.mylhyl.superdialog.SuperDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<Artical.DataBean> {
    private ClipboardManager clipboardManager;
    String selectedText;

    public ArticleAdapter(List<Artical.DataBean> list) {
        super(R.layout.artical_item, list);
    }

    /**
     * Casts mContext to FragmentActivity, so the adapter must be attached to a FragmentActivity or
     * this throws ClassCastException. The dialog cannot be closed by touching outside it.
     */
    final void showCopyMenu() {
        List<String> list = new ArrayList();
        list.add("复制完成");
        list.add("去分享");
        list.add("去配图");
        new SuperDialog.Builder((FragmentActivity) this.mContext).setCanceledOnTouchOutside(false).setItems(list, new ArticleShareDialogListener(this)).setNegativeButton("取消", null).build();
    }

    void copyToClipboard(String copiedText) {
        MobclickAgent.onEvent(this.mContext, "copy_article");
        // The system service lookup happens once per adapter; later copies reuse the cached
        // manager.
        if (this.clipboardManager == null) {
            this.clipboardManager = (ClipboardManager) this.mContext.getSystemService("clipboard");
        }
        this.clipboardManager.setPrimaryClip(ClipData.newPlainText("simple text", copiedText));
    }

    Context getContext() {
        return this.mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Artical.DataBean dataBean) {
        ((TextView) baseViewHolder.getView(R.id.tv)).setText(dataBean.getText());
        ((TextView) baseViewHolder.getView(R.id.tv_copy)).setOnClickListener(new ArticleCopyClickListener(this, dataBean));
    }
}

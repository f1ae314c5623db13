/*
 * Handles a tap on an article's copy control by copying the bean's text to the clipboard, storing
 * it as the adapter's selectedText, showing the copy menu and recording the click.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.bean.Artical;

class ArticleCopyClickListener implements View.OnClickListener {
    final ArticleAdapter adapter;
    final Artical.DataBean bean;

    ArticleCopyClickListener(ArticleAdapter adapter, Artical.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.copyToClipboard(bean.getText());
        // Set before showCopyMenu so that ArticleShareDialogListener reads this text when a menu
        // item is chosen.
        adapter.selectedText = bean.getText();
        adapter.showCopyMenu();
        CustomEventUtils.recordClick("copywriting", "toolfeedsid=" + bean.getId(), bean.getText(), String.valueOf(bean.getId()), false, null, null);
    }
}

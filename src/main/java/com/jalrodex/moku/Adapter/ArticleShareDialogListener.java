/*
 * Acts on a SuperDialog item choice using the adapter's selectedText. Item 1 shares the text
 * through ShareHelper. Item 2 posts the text on the default EventBus and then opens the image
 * picker with argument 9. Any other position does nothing.
 */
package com.jalrodex.moku.Adapter;

import android.app.Activity;

import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.Utils.ShareHelper;
import com.mylhyl.superdialog.SuperDialog;

import org.greenrobot.eventbus.EventBus;

class ArticleShareDialogListener implements SuperDialog.d {
    final ArticleAdapter adapter;

    ArticleShareDialogListener(ArticleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        if (position == 1) {
            // The cast throws ClassCastException if the adapter's context is not an Activity.
            ShareHelper shareHelper = new ShareHelper((Activity) adapter.getContext());
            shareHelper.shareText(adapter.selectedText);
        }
        if (position == 2) {
            EventBus.getDefault().post(adapter.selectedText);
            PictureHelper.openImagePicker(adapter.getContext(), 9);
        }
    }
}

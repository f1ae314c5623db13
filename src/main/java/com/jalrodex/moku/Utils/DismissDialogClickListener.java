/*
 * Button listener that closes its dialog on any click; the button index is ignored.
 */
package com.jalrodex.moku.Utils;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    DismissDialogClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

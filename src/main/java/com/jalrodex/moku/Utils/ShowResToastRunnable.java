package com.jalrodex.moku.Utils;

import android.widget.Toast;

import com.jalrodex.moku.MokuApplication;

final class ShowResToastRunnable implements Runnable {
    final int resId;

    ShowResToastRunnable(int paramInt) {
        this.resId = paramInt;
    }

    @Override
    public void run() {
        // Reuses MessageUtils.toast. A new toast gets LENGTH_LONG (1); an existing one keeps its
        // duration. A toast of the custom layout takes the text on its own text view.
        if (MessageUtils.toast == null)
            MessageUtils.toast = Toast.makeText(MokuApplication.getContext(), this.resId, Toast.LENGTH_LONG);
        else if (MessageUtils.textView != null)
            MessageUtils.textView.setText(this.resId);
        else
            MessageUtils.toast.setText(this.resId);
        MessageUtils.toast.show();
    }
}

package com.jalrodex.moku.Utils;

import android.widget.Toast;

import com.jalrodex.moku.MokuApplication;

final class ShowTextToastRunnable implements Runnable {
    final String text;

    ShowTextToastRunnable(String paramString) {
        this.text = paramString;
    }

    @Override
    public void run() {
        // Reuses MessageUtils.toast. Duration 1 (LENGTH_LONG) applies only when the toast is first
        // created here. A toast of the custom layout takes the text on its own text view.
        if (MessageUtils.toast == null)
            MessageUtils.toast = Toast.makeText(MokuApplication.getContext(), this.text, Toast.LENGTH_LONG);
        else if (MessageUtils.textView != null)
            MessageUtils.textView.setText(this.text);
        else
            MessageUtils.toast.setText(this.text);
        MessageUtils.toast.show();
    }
}

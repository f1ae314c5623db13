package com.jalrodex.moku.Utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;

/**
 * Reuses one custom-layout toast cached in MessageUtils. It inflates views, so run it on the main
 * thread.
 */
final class ShowToastRunnable implements Runnable {
    final String message;

    ShowToastRunnable(String msg) {
        this.message = msg;
    }

    @Override
    public void run() {
        // The first run builds the toast and caches its text and image views; later runs only swap
        // the text. A toast made by makeText has no cached text view and is built again. Duration 0
        // is LENGTH_SHORT.
        if (MessageUtils.textView == null) {
            MessageUtils.toast = new Toast(MokuApplication.getContext());
            MessageUtils.toast.setDuration(0);
            View view = LayoutInflater.from(MokuApplication.getContext()).inflate(R.layout.custom_toast_layout, null);
            MessageUtils.textView = view.findViewById(R.id.toast_msg);
            MessageUtils.imageView = view.findViewById(R.id.toast_img);
            MessageUtils.toast.setView(view);
            MessageUtils.textView.setText(this.message);
        } else {
            MessageUtils.textView.setText(this.message);
        }
        MessageUtils.toast.show();
    }
}

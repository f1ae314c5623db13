// Stand-in for the SuperDialog library (not served): a bottom list dialog with a cancel entry, built
// on AlertDialog; text sizes are scaled for small screens through the library's a package.
package com.mylhyl.superdialog;

import android.app.AlertDialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mylhyl.superdialog.a.a_2;
import com.mylhyl.superdialog.a.c;

import java.util.List;

public class SuperDialog {

    /** Receives the position of the tapped list entry. */
    public interface d {
        void onItemClick(int position);
    }

    public static class Builder {
        private final FragmentActivity activity;
        private boolean cancelOutside = true;
        private List<String> items;
        private d itemListener;
        private String negativeText;
        private View.OnClickListener negativeListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
            a_2.a().a(activity);
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            cancelOutside = cancel;
            return this;
        }

        public Builder setItems(List<String> items, d listener) {
            this.items = items;
            this.itemListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /** Builds the dialog and shows it. */
        public AlertDialog build() {
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            final AlertDialog dialog = new AlertDialog.Builder(activity).setView(root).create();
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    final int position = i;
                    root.addView(entry(items.get(i), Color.DKGRAY, v -> {
                        dialog.dismiss();
                        if (itemListener != null) itemListener.onItemClick(position);
                    }));
                }
            }
            if (negativeText != null) {
                root.addView(entry(negativeText, Color.RED, v -> {
                    dialog.dismiss();
                    if (negativeListener != null) negativeListener.onClick(v);
                }));
            }
            dialog.setCanceledOnTouchOutside(cancelOutside);
            dialog.show();
            if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
            return dialog;
        }

        private TextView entry(String text, int color, View.OnClickListener click) {
            TextView tv = new TextView(activity);
            tv.setText(text);
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, c.a(16));
            int pad = (int) (c.a(14) * activity.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setOnClickListener(click);
            return tv;
        }
    }
}

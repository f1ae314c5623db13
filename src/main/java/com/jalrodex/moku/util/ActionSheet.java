/*
 * Builds a new title-less dialog on every show call, pinned to the bottom of the window and full
 * width, from the texts gathered by addMenuItem. The rows appear in the order the texts were
 * added, each separated by a 1dp grey line, with the cancel row last. The listener is read only
 * when a row is tapped or the sheet is cancelled, so it may be set after show.
 */
package com.jalrodex.moku.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices at the bottom of the screen with a "取消" row under them. Choosing a row closes
 * the sheet and reports its index and text; "取消", the back key or a touch outside report onCancel.
 */
public class ActionSheet {

    /**
     * position is the zero-based index of the row, in the order addMenuItem was called.
     */
    public interface MenuListener {
        void onItemSelected(int position, String text);

        void onCancel();
    }

    private final Context context;
    private final List<String> items = new ArrayList<String>();
    /**
     * May stay null; every callback checks for it and then does nothing beyond closing the sheet.
     */
    private MenuListener listener;

    public ActionSheet(Context context) {
        this.context = context;
    }

    /**
     * Returns this so calls can be chained; a duplicate text gets its own row and its own index.
     */
    public ActionSheet addMenuItem(String text) {
        items.add(text);
        return this;
    }

    public void setMenuListener(MenuListener listener) {
        this.listener = listener;
    }

    public void show() {
        // A fresh Dialog each time, so calling show twice opens two sheets.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#EEEEEE"));
        for (int i = 0; i < items.size(); i++) {
            // A final copy of i, so each click handler keeps its own row's index and not the
            // loop's last value.
            final int position = i;
            root.addView(createRow(items.get(i), 1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss, unlike cancel, does not fire the OnCancelListener, so choosing a
                    // row never also reports onCancel.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onItemSelected(position, items.get(position));
                    }
                }
            }));
        }
        // The 8dp gap sets the cancel row further apart than the 1dp gaps between the choices.
        root.addView(createRow("取消", 8, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel goes through the OnCancelListener below, so this row reports exactly as
                // the back key or an outside touch does.
                dialog.cancel();
            }
        }));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Gravity and layout are set after setContentView, so the window is full width, as tall as
        // its rows, and sits at the bottom.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * A white 48dp row; topGapDp of the grey background shows above it as a divider.
     */
    private TextView createRow(String text, int topGapDp, View.OnClickListener onClick) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(Color.parseColor("#333333"));
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        row.setOnClickListener(onClick);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density));
        // dp are turned into pixels and truncated: at density 2 a row is 96px with a 2px gap; at
        // density 1.5 it is 72px and a 1dp gap becomes 1px.
        lp.topMargin = (int) (topGapDp * density);
        row.setLayoutParams(lp);
        return row;
    }
}

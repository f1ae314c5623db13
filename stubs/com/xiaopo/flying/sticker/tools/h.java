// Stand-in part of the sticker library (not served), under the obfuscated names the code uses: a
// text input dialog at the bottom of the screen. It starts from the text of the view it is bound
// to (a(view) or bindTextView) and hands that view and the entered text to a_2.a when confirmed.
package com.xiaopo.flying.sticker.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class h extends Dialog {

    /** Receives the bound view and the text entered for it. */
    public interface a_2 {
        void a(View view, String text);
    }

    private final EditText input;
    private View target;
    private a_2 listener;

    public h(Context context) {
        this(context, null);
    }

    public h(Context context, View target) {
        super(context);
        this.target = target;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        input = new EditText(context);
        input.setMaxLines(4);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.a(this.target, input.getText().toString());
        });
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(confirm);
        setContentView(row);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void a(View target) {
        this.target = target;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void bindTextView(BubbleTextView view) {
        this.target = view;
    }

    @Override
    public void show() {
        CharSequence text = "";
        if (target instanceof TextView) text = ((TextView) target).getText();
        else if (target instanceof BubbleTextView) text = ((BubbleTextView) target).getText();
        input.setText(text);
        input.setSelection(input.length());
        super.show();
        input.requestFocus();
    }
}

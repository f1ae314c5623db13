/*
 * Builds and shows a custom alert dialog as soon as it is constructed, then lets callers set the
 * title, message and text styles and add buttons through chained setters that each return the same
 * object. The constructor shows the AlertDialog before it swaps the window content for
 * item_alertdialog, and every setter works on the three views looked up from that layout. Setting
 * a title hides the message and setting a message shows it again, so for a dialog with both, the
 * message must be set after the title. Each button takes an equal share of the row and dismisses
 * the dialog before it calls its listener.
 */
package com.jalrodex.moku.view;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalrodex.moku.R;

public class CommonAlertDialog {

    private TextView titleView;
    private TextView messageView;
    private LinearLayout buttonLayout;
    Context context;
    private AlertDialog dialog;

    public CommonAlertDialog(Context context) {
        this.context = context;
        // The dialog is already on screen here, before any setter runs, so titles, messages and
        // buttons change a visible dialog.
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        // The window content is replaced only after show(), so the findViewById calls below return
        // views from item_alertdialog; that layout must contain the title, message and
        // buttonLayout ids.
        window.setContentView(R.layout.item_alertdialog);
        titleView =window.findViewById(R.id.title);
        messageView = window.findViewById(R.id.message);
        buttonLayout =window.findViewById(R.id.buttonLayout);
    }

    /**
     * 设置内容字体大小
     */
    public CommonAlertDialog setMessageTextSize(float size){
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        return this;
    }

    public CommonAlertDialog setTitle(int titleId) {
        // Hiding the message here means a dialog that shows both title and message needs
        // setMessage called after this.
        messageView.setVisibility(View.GONE);
        titleView.setText(titleId);
        return this;
    }

    /**
     * 设置标题字体颜色
     */
    public CommonAlertDialog setTitleColor(int color){
        titleView.setTextColor(color);
        return this;
    }
    public CommonAlertDialog setMessage(int messageId) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(messageId);
        return this;
    }

    /**
     * 设置标题字体大小
     */
    public CommonAlertDialog setTitleTextSize(float size){
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
        return this;
    }

    public CommonAlertDialog setMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        return this;
    }
    public CommonAlertDialog setTitle(String title) {
        messageView.setVisibility(View.GONE);
        titleView.setText(title);
        return this;
    }

    public CommonAlertDialog setMessageStyle(int gravity, float textSize,int textColor){
        messageView.setGravity(gravity);
        // The single-argument setTextSize reads the value in sp, the same unit that
        // setMessageTextSize passes explicitly.
        messageView.setTextSize(textSize);
        messageView.setTextColor(textColor);
        return this;
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public CommonAlertDialog addButton(String text, ButtonClickListener listener) {
        Button button = new Button(context);
        // A zero width with weight 1 splits the row evenly, so three buttons each take a third of
        // it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        button.setLayoutParams(layoutParams);
        button.setBackground(ContextCompat.getDrawable(context,R.drawable.dialog_button_selector));
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(context,R.color.moku_color_ten));
        button.setTextSize(16);
        button.setOnClickListener(new AlertDialogButtonClickListener(CommonAlertDialog.this,listener));
        buttonLayout.addView(button);
        return this;
    }

    //已有按钮时插入到第二个位置，否则添加到末尾
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public CommonAlertDialog insertButton(String text, ButtonClickListener listener) {
        Button button = new Button(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        button.setLayoutParams(layoutParams);
        button.setBackground(ContextCompat.getDrawable(context,R.drawable.dialog_button_selector));
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(context,R.color.moku_color_ten));
        button.setTextSize(16);
        button.setOnClickListener(new AlertDialogInsertButtonClickListener(CommonAlertDialog.this,listener));
        // With buttons A and B already present, inserting C gives A, C, B; on an empty row the
        // button becomes the first child.
        if(buttonLayout.getChildCount()>0) {
            button.setLayoutParams(layoutParams);
            buttonLayout.addView(button, 1);
        }else {
            button.setLayoutParams(layoutParams);
            buttonLayout.addView(button);
        }
        return this;
    }
    public void dismiss() {
        dialog.dismiss();
    }
    public void setCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }
    public interface ButtonClickListener {
        void onClick(View v);
    }
}

/*
 * Shows a bottom sheet that offers VIP membership. show inflates the layout, points all three
 * buttons at one ButtonClickListener and pins the window to the bottom at full screen width; the
 * listener then works through the instance's fields.
 */
package com.jalrodex.moku.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.WebDisplayActivity;
import com.jalrodex.moku.view.StateButton;

public class WikiVipDialog {

    /**
     * Dialog and context belong to this instance, so each show replaces them and every listener
     * acts on the latest dialog of this instance.
     */
    private Dialog dialog;
    private Context context;

    public void show(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View inflate = View.inflate(context, R.layout.wiki_become_vip_dialog, null);
        Button tv_chanle = inflate.findViewById(R.id.tv_chanle);
        Button tv_become_member = inflate.findViewById(R.id.tv_become_member);
        Button btn_next_time = inflate.findViewById(R.id.create_btn);
        ButtonClickListener buttonClickListener = new ButtonClickListener();
        tv_chanle.setOnClickListener(buttonClickListener);
        tv_become_member.setOnClickListener(buttonClickListener);
        btn_next_time.setOnClickListener(buttonClickListener);

        dialog.setContentView(inflate);
        // Cancelable, so the back key can close the sheet as well as the cancel button.
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With bottom gravity, y = 0 keeps the sheet flush with the bottom edge, and the width is
        // the x of ScreenUtils' screen size so the sheet spans the screen.
        lp.y = 0;
        lp.width = ScreenUtils.getScreenSize(context).x;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Non-static so it can reach the dialog and context of the enclosing instance.
     */
    public class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_chanle:
                    dialog.dismiss();
                    break;
                // create_btn falls through to the membership case, so both buttons open the
                // membership page in WebDisplayActivity through the loadUrl extra and then close
                // the dialog.
                case R.id.create_btn:
                case R.id.tv_become_member:
                    Intent intent = new Intent(context, WebDisplayActivity.class);
                    intent.putExtra("loadUrl", "https://api.app.example/member/member.htm");
                    context.startActivity(intent);
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * Shows a drop-down menu that fills its parent, and hides it again on demand. The constructor
 * inflates the layout, binds five menu items through ButterKnife and wraps the view in an
 * AnimatedPopupWindow. A tap on a menu item goes to the caller's listener and then closes the
 * popup. A tap on the back view only closes it. setUnreadCount drives the visibility of the unread
 * dot.
 */
package com.jalrodex.moku.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrodex.moku.R;
import com.jalrodex.moku.base.AnimatedPopupWindow;
import com.uuzuche.lib_zxing.b_2;

public class ForumPopupWindow implements View.OnClickListener{
    Context context;
    AnimatedPopupWindow popupWindow;
    View backView;
    View msgPoint;
    View.OnClickListener listener;

    public ForumPopupWindow(Context context, View.OnClickListener listener) {
        this.context=context;
        this.listener=listener;
        // createView has to run before the popup is built, because it produces the content view
        // and assigns backView and msgPoint.
        View view=createView(context);
        popupWindow=new AnimatedPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, b_2.a(context,234));
    }

    public View createView(Context context){
        View view = View.inflate(context, R.layout.pop_forum_window, null);
        ButterKnife.bind(this, view);
        backView=view.findViewById(R.id.pop_back_view);
        msgPoint=view.findViewById(R.id.iv_msg_point);
        backView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pop_back_view:
                popupWindow.dismiss();
                break;
            default:break;
        }
    }

    @OnClick({R.id.tv_attention,R.id.tv_fans,R.id.tv_post,R.id.tv_collect,R.id.rl_msg})
    public void onViewClicked(View view){
        listener.onClick(view);
        popupWindow.dismiss();
    }

    public void toggleDropDown(View view){
        if (!popupWindow.isShowing()){
            popupWindow.showAsDropDown(view,0,0, Gravity.TOP);
        }else {
            popupWindow.dismiss();
        }
    }

    public void setMsgPointVisible(int visible){
        // Zero hides the dot, and any other value, negatives included, shows it; for example,
        // setUnreadCount(3) shows it.
        msgPoint.setVisibility(visible == 0 ? View.GONE : View.VISIBLE);
    }

    public void setUnreadCount(int count){ setMsgPointVisible(count); }

    public void dismiss(){
        popupWindow.dismiss();
    }
}

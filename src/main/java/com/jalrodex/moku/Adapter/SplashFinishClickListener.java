/*
 * Click handler for splash guide pages that acts only on the last page, so with four images only
 * position 3 responds. It stores false under firstload, starts MainActivity and finishes the
 * splash screen. The context must be a SplashActivity, or the cast throws.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.activity.SplashActivity;

class SplashFinishClickListener implements View.OnClickListener {
    final SplashViewpagerAdapter adapter;
    final int position;

    SplashFinishClickListener(SplashViewpagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (position == adapter.images.size() - 1){
            SharedPrefsUtils.putBoolean(adapter.context,"firstload","firstload",false);
            ((SplashActivity)adapter.context).startActivity(new Intent(adapter.context, MainActivity.class));
            ((SplashActivity)adapter.context).finish();
        }
    }
}

/*
 * Shows the registration message screen: a layout with an action-bar title and an up arrow
 * enabled.
 */
package com.jalrodex.moku.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.jalrodex.moku.R;
import com.jalrodex.moku.base.MokuBaseActivity;

public class RegisterMsgActivity extends MokuBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showActionBar(R.string.registermsg_title);
        setContentView(R.layout.mk_activity_registermsg);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

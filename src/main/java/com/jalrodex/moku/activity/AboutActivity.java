/*
 * Shows the about screen: the action bar gets the about title and the window's root content view
 * takes a fixed drawable as its background.
 */
package com.jalrodex.moku.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrodex.moku.R;
import com.jalrodex.moku.base.MokuBaseActivity;

public class AboutActivity extends MokuBaseActivity {
    /**
     * Bound to the platform's root content container, so the background fills the whole window
     * without a layout of its own.
     */
    @BindView(android.R.id.content)
    View mContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        showActionBar(R.string.about);

        mContent.setBackgroundResource(R.drawable.about_moku_png);
    }
}

package com.jalrodex.moku.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's MkViewPager under the package the template editor names.
 */
public class MkViewPager extends com.jalrodex.moku.view.MkViewPager {

    public MkViewPager(Context context) {
        super(context);
    }

    public MkViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

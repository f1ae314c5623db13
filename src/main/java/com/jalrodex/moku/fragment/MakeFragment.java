/*
 * Supplies its layout resource to BaseFragment and adds no behaviour of its own.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.R;
import com.jalrodex.moku.base.BaseFragment;

public class MakeFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.moku_fragment_make;
    }
}

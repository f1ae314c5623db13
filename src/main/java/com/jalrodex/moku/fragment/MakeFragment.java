package com.jalrodex.moku.fragment;

import com.jalrodex.moku.base.BaseFragment;

public class MakeFragment extends BaseFragment {
}

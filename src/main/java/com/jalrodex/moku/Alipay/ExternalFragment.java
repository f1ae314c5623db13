/*
 * Fragment whose only work is to inflate the pay_external layout as its view.
 */
package com.jalrodex.moku.Alipay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalrodex.moku.R;

/**
 * 支付宝支付片段
 */

public class ExternalFragment extends Fragment {
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.pay_external, container, false);
        return view;
    }
}

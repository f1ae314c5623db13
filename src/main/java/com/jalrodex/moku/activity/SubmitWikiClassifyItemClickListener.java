/*
 * When a classify entry is tapped, shows its title in tvClassifyName and stores its id in
 * homeConfigId. Elements of classifyList must be WikiClassifyBean, because both reads cast them.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jalrodex.moku.bean.WikiClassifyBean;

class SubmitWikiClassifyItemClickListener implements AdapterView.OnItemClickListener {
    final SubmitWikiInfoActivity activity;

    SubmitWikiClassifyItemClickListener(SubmitWikiInfoActivity activity){

        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.tvClassifyName.setText(((WikiClassifyBean) activity.classifyList.get(position)).title);
        activity.homeConfigId = ((WikiClassifyBean) activity.classifyList.get(position)).id;
    }
}

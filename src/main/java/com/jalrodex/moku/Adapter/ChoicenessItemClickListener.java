/*
 * Click handler for one featured post that opens CommunityDetailActivity with the post's id in the
 * "id" extra, started from the ChoicenessAdapter's context.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.activity.CommunityDetailActivity;
import com.jalrodex.moku.bean.ChoicenessFirstBean;

class ChoicenessItemClickListener implements View.OnClickListener {
    final ChoicenessAdapter adapter;
    final ChoicenessFirstBean.PostingBean bean;

    ChoicenessItemClickListener(ChoicenessAdapter adapter, ChoicenessFirstBean.PostingBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent1 = new Intent(adapter.context, CommunityDetailActivity.class);
        // The id comes from the bean captured when the listener was created, so that bean decides
        // which post opens.
        intent1.putExtra("id", bean.id);
        adapter.context.startActivity(intent1);
    }
}

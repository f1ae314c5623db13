/*
 * Opens the entry behind a tapped list item. The position indexes fragment.vipEntries directly,
 * the list MembershipDataListener fills and filters. The entry's jumpType and jumpUrl go to the
 * static MembershipBenefitsFragment.startEntry.
 */
package com.jalrodex.moku.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.jalrodex.moku.bean.VipEntryBean;

class MembershipItemClickListener implements AdapterView.OnItemClickListener {
    final MembershipBenefitsFragment fragment;

    MembershipItemClickListener(MembershipBenefitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VipEntryBean bean = fragment.vipEntries.get(position);
        MembershipBenefitsFragment.startEntry(fragment, bean.jumpType, bean.jumpUrl);
    }
}

/*
 * Confirm action of a template delete dialog: it clears the user copy in TemplateStore, removes
 * the row at the captured adapter position, and empties the fragment's local templates once none
 * remain.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import com.jalrodex.moku.Adapter.TemplateAdapter;
import com.jalrodex.moku.view.MokuAlertDialog;

class TemplateDeleteClickListener implements MokuAlertDialog.ButtonClickListener {
  final TemplateFragment fragment;

  final TemplateAdapter adapter;

  final int position;

  final String templateId;

  TemplateDeleteClickListener(
      final TemplateFragment fragment,
      String templateId,
      TemplateAdapter adapter,
      int position) {
    this.fragment = fragment;
    this.templateId = templateId;
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    fragment.templateStore.clearUserTemplate(templateId);
    adapter.removeItem(position);
    // Re-reads the store rather than the adapter, so the pager is cleared only when no row keeps a
    // user copy.
    if (fragment.templateStore.getUserTemplates().size() == 0) {
      fragment.localTemplates.clear();
      fragment.pagerAdapter.notifyDataSetChanged();
    }
  }

}

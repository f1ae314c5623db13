/*
 * When clicked, clears SearchGoodsActivity's search box by setting its text to an empty string.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
  final SearchGoodsActivity activity;

  SearchClearClickListener(SearchGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.etSearch.setText("");
  }
}

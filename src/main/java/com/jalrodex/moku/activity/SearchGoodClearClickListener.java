/*
 * Clears the search field on the goods search result screen when the clear control is tapped.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class SearchGoodClearClickListener implements View.OnClickListener {
  final SearchGoodResultActivity activity;

  SearchGoodClearClickListener(SearchGoodResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
      activity.searchEdit.setText("");
  }
}

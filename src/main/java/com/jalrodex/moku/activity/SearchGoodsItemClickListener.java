/*
 * Opens search results for a tapped history entry. The history item at that position becomes the
 * activity's keyword and is passed to SearchGoodResultActivity as the "goods" extra.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchGoodsItemClickListener implements AdapterView.OnItemClickListener {
  final SearchGoodsActivity activity;

  SearchGoodsItemClickListener(SearchGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The cast throws if the history list holds anything other than strings.
    activity.keyword = (String) this.activity.historyList.get(position);
    Intent i = new Intent(this.activity, SearchGoodResultActivity.class);
    i.putExtra("goods", this.activity.keyword);
    this.activity.startActivity(i);
  }
}

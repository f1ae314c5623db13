/*
 * Opens WikiTeamDetailActivity for one row of the search results, which list wikiResults first and
 * recommendResults after them; the row's id and review travel as the "WIKIITEMID" and "REVIEW"
 * extras.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;

class SearchResultItemClickListener implements View.OnClickListener {
  final int position;

  final SearchResultActivity.ResultAdapter adapter;

  SearchResultItemClickListener(SearchResultActivity.ResultAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    String id;
    int review;
    // Rows past the wiki results index recommendResults: with 5 wiki results, position 7 reads
    // recommendResults item 2, while positions 0 to 4 read wikiResults.
    if (this.position >= this.adapter.activity.wikiResults.size()) {
      id = this.adapter.activity.recommendResults.get(this.position - this.adapter.activity.wikiResults.size()).id;
      review = this.adapter.activity.recommendResults.get(this.position - this.adapter.activity.wikiResults.size()).review;
    } else {
      id = this.adapter.activity.wikiResults.get(this.position).id;
      review = this.adapter.activity.wikiResults.get(this.position).review;
    }

    Intent intent = new Intent(this.adapter.activity.activity, WikiTeamDetailActivity.class);
    intent.putExtra("WIKIITEMID", id);
    intent.putExtra("REVIEW", review);
    this.adapter.activity.startActivity(intent);
  }
}

/*
 * On click, trims the search text. Empty input shows a toast; otherwise the keyword is saved to
 * history and passed as the goods extra to the results screen.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jalrodex.moku.Utils.MessageUtils;

class SearchClickListener implements View.OnClickListener {
	final SearchGoodsActivity activity;

	SearchClickListener(SearchGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String keyword = activity.etSearch.getText().toString().trim();
		// Because the text was trimmed first, input made only of spaces counts as empty.
		if (TextUtils.isEmpty(keyword)) {
			MessageUtils.showToast("请输入查询的商品");
		} else {
			SearchGoodsActivity.saveHistoryFor(activity, activity.etSearch.getText().toString().trim());
			Intent intent = new Intent(activity, SearchGoodResultActivity.class);
			intent.putExtra("goods", keyword);
			activity.startActivity(intent);
		}

	}
}

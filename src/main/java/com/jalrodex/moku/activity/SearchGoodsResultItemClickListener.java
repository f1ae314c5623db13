/*
 * Turns a tap on a goods item in the search results into a confirmation dialog warning that the
 * user is about to leave the app. The cancel button has no listener, and the go button is handled
 * by EmptyDialogButtonListener.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Adapter.GoodsItemAdapter;
import com.jalrodex.moku.bean.TaoBaoGoodsBean;
import com.jalrodex.moku.view.MokuAlertDialog;

class SearchGoodsResultItemClickListener implements GoodsItemAdapter.OnGoodsClickListener {
    final SearchGoodResultActivity activity;

    SearchGoodsResultItemClickListener(SearchGoodResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGoodsClick(TaoBaoGoodsBean goodsBean) {
        new MokuAlertDialog(this.activity.activity)
                .setTitle("温馨提示")
                .setMessage("您即将离开示例应用前往手机淘宝")
                .insertButton("取消", null)
                .addButton("立即前往", new EmptyDialogButtonListener(this));
    }
}

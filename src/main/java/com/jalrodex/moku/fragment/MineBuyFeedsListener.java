/*
 * Callback that stores the loaded BuyFeedsBean on the application object, so it stays reachable
 * beyond the MineFragment that requested it.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.Utils.BuyFeedsRepository;
import com.jalrodex.moku.bean.BuyFeedsBean;

class MineBuyFeedsListener implements BuyFeedsRepository.BuyFeedsCallback {
  final MineFragment mineFragment;

  MineBuyFeedsListener(MineFragment mineFragment) {
    this.mineFragment = mineFragment;
  }

  @Override
  public void onLoaded(BuyFeedsBean buyFeedsBean) {
    // The fragment must still be attached when onLoaded runs, because a null getActivity() would
    // throw here.
    MokuApplication myApplication = (MokuApplication) mineFragment.getActivity().getApplication();
    myApplication.buyFeedsBean = buyFeedsBean;
  }
}

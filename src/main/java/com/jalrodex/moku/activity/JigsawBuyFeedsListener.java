/*
 * Receives the loaded buy-feeds data for the jigsaw activity. It stores the puzzle list on the
 * activity and replaces the third-menu frame with a new ThirdMenuCommonFragment built from the
 * activity's template ids, thumbnails, current tag, menu selections and that list.
 */
package com.jalrodex.moku.activity;

import androidx.fragment.app.FragmentTransaction;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.BuyFeedsRepository;
import com.jalrodex.moku.bean.BuyFeedsBean;
import com.jalrodex.moku.fragment.ThirdMenuCommonFragment;

import java.util.ArrayList;

class JigsawBuyFeedsListener implements BuyFeedsRepository.BuyFeedsCallback {
    final JigsawActivity activity;

    JigsawBuyFeedsListener(JigsawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(BuyFeedsBean buyFeedsBean) {
        // Raw cast: the puzzle list must be an ArrayList at runtime or this throws
        // ClassCastException. The same list object is kept on the activity and passed to the
        // fragment.
        activity.puzzleList = (ArrayList) buyFeedsBean.puzzle;
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // currentTag and menuSelections are read at this moment. The commit also goes through
        // when the activity state was already saved.
        ft.replace(R.id.frame_jiasawactivity_third,
                ThirdMenuCommonFragment.newInstance(activity.templateResIds,
                        activity.templateThumbnails,
                        activity.currentTag, activity.menuSelections, activity.puzzleList)).commitAllowingStateLoss();
    }
}

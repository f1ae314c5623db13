/*
 * Drives the jigsaw screen's loading steps through message codes handled on the handler's thread.
 * Code 0 loads point groups and starts data setup, 1 resets the pending count and downloads
 * template thumbnails, 2 builds the three layout fragments and shows the template one, and 3
 * closes the loading dialog and finishes the activity after a pause. Each case reads and writes
 * fields of the activity directly.
 */
package com.jalrodex.moku.activity;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import androidx.fragment.app.FragmentTransaction;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.fragment.JigsawFreeFragment;
import com.jalrodex.moku.fragment.JigsawSpliceFragment;
import com.jalrodex.moku.fragment.JigsawTemplateFragment;
import com.jalrodex.moku.fragment.ThirdMenuCommonFragment;

class JigsawHandler extends Handler {
	final JigsawActivity activity;

	JigsawHandler(JigsawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		switch (what){
			case 2:
				// 显示模板
				activity.loadBitmaps();
				activity.spliceFragment = JigsawSpliceFragment.newInstance(activity.bitmaps);
				activity.freeFragment = JigsawFreeFragment.newInstance(activity.bitmaps, activity.unusedPaths);
				activity.templateFragment = JigsawTemplateFragment.newInstance(activity.bitmaps, activity.scale, activity.pointGroups);

				// All three fragments share one container; splice and free are added hidden, which
				// leaves the template fragment visible.
				activity
						.getSupportFragmentManager()
						.beginTransaction()
						.add(R.id.frame_jiasawactivity_show, activity.spliceFragment)
						.add(R.id.frame_jiasawactivity_show, activity.freeFragment)
						.add(R.id.frame_jiasawactivity_show, activity.templateFragment)
						.hide(activity.freeFragment)
						.hide(activity.spliceFragment)
						.commit();
				activity.findViewById(R.id.frame_jiasawactivity_show).post(new JigsawSwitchRunnable(this));
				activity.styleName = "TEMPLATE_STYLE";
				LoadingDialogUtils.dismiss();

				// The slider is moved from the current width to twice the unit before the field is
				// overwritten, so slideSlider still receives the old value. With a unit of 5, it
				// goes from the old width to 10.
				activity.slideSlider(activity.currentBorderWidth, 2 * activity.borderWidthUnit);
				activity.currentBorderWidth = 2 * activity.borderWidthUnit;

				activity.adjustFrameWidth(activity.templateResIds);

				// 设置第三菜单的布局参数
				activity.thirdMenuFrame.setLayoutParams(activity.frameLayoutParams);
				activity.currentTag = "TemplateStyle";
				FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
				transaction.replace(R.id.frame_jiasawactivity_third, ThirdMenuCommonFragment.newInstance(activity.templateResIds, activity.templateThumbnails, activity.currentTag, activity.menuSelections, activity.puzzleList)).commit();
				break;
			case 1:

				activity.pendingCount = 0;
				activity.downloadTemplateThumbnails();
				break;
			case 0:
				activity.loadPointGroups(0);
				activity.initData();
				break;
			case 3:
				// dismiss对话框
				LoadingDialogUtils.dismiss();
				// This sleep blocks the handler's thread for one second, after the dialog is
				// dismissed and before finish is called.
				SystemClock.sleep(1000);
				activity.finish();
				break;
			default:
				break;
		}
	}
}

/*
 * Loads the jigsaw background list into two parallel path lists on the activity. The activity's
 * handler is then told of the result with message 3 on failure or message 1 on success.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.JigsawBackgroundEntity;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class JigsawBackgroundResponseListener implements NetWorkUtils.OnResponseListener {
	final JigsawActivity activity;

	JigsawBackgroundResponseListener(JigsawActivity activity) {this.activity = activity;}

	@Override
	public void onFailure(Exception exception, int requestCode) {
		this.activity.handler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(ResponseMessage message, int requestCode) {
		List<JigsawBackgroundEntity> list = message.getListData(JigsawBackgroundEntity.class);
		// Both lists are cleared and refilled together, so index i in backgroundPaths (the
		// thumbnail) and unusedPaths (the original) always refers to the same background entry.
		activity.backgroundPaths.clear();
		activity.unusedPaths.clear();
		for(int i = 0; i < list.size(); i++){
    		activity.backgroundPaths.add(list.get(i).thumbnailUrl);
    		activity.unusedPaths.add(list.get(i).originalUrl);
		}
		// Sent only after both lists are filled, so handler code for message 1 sees complete
		// lists.
		activity.handler.sendEmptyMessage(1);
	}
}

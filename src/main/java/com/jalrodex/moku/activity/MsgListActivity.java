/*
 * Shows the messages of one category, received as the serializable "MsgItem" extra, in a
 * pull-to-refresh list. The first load and every pull call RefreshMsgList, which sends the
 * logged-in uid and the item's typeId as Gson JSON to getMsgByType. A success shows a tip label
 * that fades out; a failure toasts the exception message.
 */
package com.jalrodex.moku.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalrodex.moku.R;
import com.jalrodex.moku.adapter.MsgListAdapter;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.model.MsgCentreResult;
import com.jalrodex.moku.model.MsgListIn;
import com.jalrodex.moku.model.MsgListResult;
import com.jalrodex.moku.rest.LoginSessionClient;
import com.jalrodex.moku.rest.RestClient;
import com.jalrodex.moku.util.SafeAsyncTask;

public class MsgListActivity extends MokuBaseActivity {
	@BindView(R.id.msglist_list) PullToRefreshListView rlistView;
	@BindView(R.id.msglist_update_tips) TextView tipText;
	
	/**
	 * Category being listed; null when the intent has no extras or no "MsgItem" entry, and then no
	 * load is ever started.
	 */
	MsgCentreResult.MsgItem msgItem;
	/**
	 * Current fetch task, replaced by each refresh and set back to null in onFinally.
	 */
	SafeAsyncTask<MsgListResult> msglistGet;
	 
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showActionBar(R.string.msg_centre);
		setContentView(R.layout.moku_msglist_main);
		Bundle data = getIntent().getExtras();
		if (data == null) {
			msgItem = null;
		}
		else {
			msgItem = (MsgCentreResult.MsgItem)getIntent().getSerializableExtra("MsgItem");
		}
		// Binding must follow setContentView so the views exist, and precede pullUpRefreshInt,
		// which uses rlistView.
		ButterKnife.bind(this);
		if (msgItem != null) {
			// RefreshMsgList is only reached from here, so msgItem is non-null whenever a request
			// is built.
			pullUpRefreshInt();
		}
	}

	private void pullUpRefreshInt() {
		// Each pull gesture on the list starts a fresh load.
		rlistView.setOnRefreshListener(new com.handmark.pulltorefresh.library.PullToRefreshBase.d<ListView>(){
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				RefreshMsgList();
			}});
		// The first load runs at once, without waiting for a pull.
		RefreshMsgList();
	}
	
	final void RefreshMsgList() {
		this.msglistGet = new SafeAsyncTask<MsgListResult>() {
			@Override
			public MsgListResult call() throws Exception {
				MsgListIn inInfo = new MsgListIn();
				inInfo.uid = LoginSessionClient.getInstance().getLoginUid();
				inInfo.typeId = msgItem.typeId;
				return RestClient.getInstance().getApiService().getMsgByType(new Gson().toJson(inInfo));
			}
			@Override
			protected void onSuccess(MsgListResult results) throws Exception {
				super.onSuccess(results);
				// The tip appears only for a non-empty list, but the adapter below is still
				// replaced when results or data is null, so the previous rows are dropped.
				if (results != null && results.data != null && results.data.size() > 0) {
					tipText.setText("更新成功");
					tipText.setVisibility(View.VISIBLE);
					// The tip stays fully visible for 1500 ms before the fade starts.
					tipText.postDelayed(new Runnable(){
							@Override
							public void run() {
								animHideRefreshTips();
							}}, 1500);
				}
				((ListView)rlistView.getRefreshableView()).setAdapter(
						new MsgListAdapter(getContext(), 
							new MsgListAdapter.MsgListWrappedAdapter(msgItem, results)));
				// end the pull-to-refresh state
				rlistView.f();
			}
			@Override
			protected void onException(Exception ex) throws RuntimeException {
				super.onException(ex);
				Toast.makeText(getContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
				rlistView.f();
			}
			@Override
			protected void onFinally() throws RuntimeException {
				super.onFinally();
				msglistGet = null;
			}
		};
		msglistGet.execute();
	}

	final void animHideRefreshTips() {
		// Fades from full to zero opacity over 500 ms; setting GONE when the fade ends keeps the
		// label hidden, because the view returns to its normal opacity once the animation
		// finishes.
		AlphaAnimation aa = new AlphaAnimation(1, 0);
		aa.setDuration(500);
		aa.setAnimationListener(new Animation.AnimationListener(){
				@Override
				public void onAnimationStart(Animation animation) { }
				@Override
				public void onAnimationEnd(Animation animation) {
					tipText.setVisibility(View.GONE);
				}
				@Override
				public void onAnimationRepeat(Animation animation) { }
		});
		tipText.startAnimation(aa);
	}

}

/*
 * Runs the screen for creating wiki entries. Setup configures the title bar, routes both create
 * buttons to onClick, and starts two requests: one posts the user id to check creation rights, and
 * the other fetches the pact text behind a loading dialog. onClick opens the brand or team builder
 * and closes this screen only when userAuthState is 0. Any other value, including the starting -1,
 * shows a tip dialog with dialogMessage instead.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.GuideViewHelper;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.StateButton;
import com.jalrodex.moku.view.TipAlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建词条
 */
public class BuildWikipediaActivity extends BaseActivity {
	// 用户认证状态，0为有权限，4时提示框不提供成为年会员按钮
	int userAuthState = -1;
	@BindView(R.id.tv_protocol_name)
	TextView tvProtocolName;
	@BindView(R.id.tv_protocol_content)
	TextView tvProtocolContent;
	@BindView(R.id.tv_build_brand)
	StateButton tvBuildBrand;
	@BindView(R.id.tv_build_team)
	StateButton tvBuildTeam;

	/**
	 * Message text for the tip dialog; it stays null until something assigns it, and
	 * showAuthDialog passes it on unchanged.
	 */
	String dialogMessage;

	/**
	 * 引导
	 */
	private void showGuideIfFirst() {// 引导
		boolean isCreateFirst = SharedPrefsUtils.getBoolean2(activity, "WIKI_GUIDE", "guide_first_create", false);
		if (isCreateFirst) {
			return;
		}
		Map<String, Map<View, Integer>> map = new HashMap<>();

		Map<View, Integer> map1 = new HashMap<>();
		map1.put(tvBuildBrand, R.id.tv_build_brand);
		map.put("创建公司品牌宣传信息", map1);


		Map<View, Integer> map2 = new HashMap<>();
		map2.put(tvBuildTeam, R.id.tv_build_team);
		map.put("创建团队宣传信息", map2);

		GuideViewHelper helper = new GuideViewHelper();
		helper.attachAnchors(map, activity);
		helper.showCompanyBrandPromoGuide();
	}

	/**
	 * 请求数据
	 */
	private void requestPactData() {
		showLoadingDialog();
		String path = "https://app.example/wiki/wiki_api/getPact.json";
		new NetWorkUtils(path, null, this, new BuildWikipediaResponseListener(this)).doGetNetWorkRequest();
	}

	@Override
	protected void initData2() {
		super.initData2();
		titleBar.configure(true, true, true, true);
		titleBar.setTitle("创建我的百科");
		tvBuildBrand.setOnClickListener(this);
		tvBuildTeam.setOnClickListener(this);

		// Both requests start here, so a tap that comes before the auth response still sees -1 and
		// gets the tip dialog.
		checkCreateAuth();
		requestPactData();
	}

	private void checkCreateAuth() {
		Map<String, String> map = new HashMap<>();
		String userId = String.valueOf(AppConfig.userInfo.getUserid());
		// The data value is a single-quoted JSON-like string; for user id 42 it becomes
		// {'userId':42}.
		map.put("data", "{'userId':" + userId + "}");
		String path = "https://app.example/wiki/wiki_api/checkCreateAuth.json";
		new NetWorkUtils(path, map, this, new BuildWikipediaCreateAuthResponseListener(this)).doPostNetWorkRequest();
	}

	@Override
	@OnClick({R.id.tv_build_brand, R.id.tv_build_team})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_build_brand:
				if (userAuthState == 0) {
					startActivity(new Intent(activity, BuildBrandActivity.class));
					// finish removes this screen, so going back from the builder skips it.
					finish();
				} else {
					showAuthDialog();
				}
				break;
			case R.id.tv_build_team:
				if (userAuthState == 0) {
					startActivity(new Intent(activity, BuildEntryActivity.class));
					finish();
				} else {
					showAuthDialog();
				}
				break;
			default:
				break;
		}
	}

	private void showAuthDialog() {
		// State 4 gets only a cancel button. Every other non-zero state also offers the annual
		// membership button, whose listener holds this activity.
		if (userAuthState != 4) {
			new TipAlertDialog(activity)
					.setTitle("温馨提示")
					.setMessage(dialogMessage)
					.insertButton("取消", null)
					.addButton("成为年会员", new BuildWikipediaMemberListener(this));
		} else {
			new TipAlertDialog(activity)
					.setTitle("温馨提示")
					.setMessage(dialogMessage)
					.addButton("取消", null);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.bulid_wikipedia_layout;
	}
}

/*
 * Edits one text value, a WeChat ID, QQ number or nickname, chosen by the "flag" extra, and
 * returns the trimmed text to the caller as the "name" extra with RESULT_OK. initData2 sets the
 * title, hint and starting text, and the title bar's right text triggers onRightTextClick.
 */
package com.jalrodex.moku.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.base.BaseActivity;

public class EditNicknameActivity extends BaseActivity{

	private EditText nicknameInput;
	private String accountType;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_edit_nickname;
	}

	@Override
	protected void initData2() {
		nicknameInput = findViewById(R.id.et_editnickname_edit);
		String nickname = getIntent().getStringExtra("name");
		accountType = getIntent().getStringExtra("flag");

		titleBar.setButtonsVisible(true, true, true, true, true, false);

		// Calling equals on the constant means a missing "flag" extra falls through to the
		// nickname case instead of throwing.
		if ("WEICHAT".equals(accountType)) {
			titleBar.setTitle("微信号");
			nicknameInput.setHint("请输入您的微信号");
		} else if ("QQ".equals(accountType)) {
			titleBar.setTitle("QQ号");
			nicknameInput.setHint("请输入您的QQ号");
		} else {
			titleBar.setTitle("名字");
			nicknameInput.setHint("请输入您的昵称");
		}

		nicknameInput.setText(nickname);

		titleBar.setRightTitle("修改");
	}

	@Override
	public void onRightTextClick() {
		String inputName = nicknameInput.getText().toString().trim();

		// Whitespace-only input trims to empty, so it shows the matching prompt and keeps the
		// screen open with no result set.
		if (TextUtils.isEmpty(inputName)) {
			if ("WEICHAT".equals(accountType)) {
				MessageUtils.showToast("亲，请输入您的微信号");
			} else if ("QQ".equals(accountType)) {
				MessageUtils.showToast("亲，请输入您的qq号");
			} else {
				MessageUtils.showToast("亲，请输入您的昵称");
			}

		} else {
			Intent intent = new Intent();
			intent.putExtra("name", inputName);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}
}

/*
 * Joins a team by invitation code. initData2 wires the field's watcher and the paste and join
 * views, and onClick routes to pasteCode or joinTeam. joinTeam posts the trimmed code with the
 * user id, leaving the answer to CodeJoinResponseListener.
 */
package com.jalrodex.moku.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入团队码: the invitation code is typed or pasted from the clipboard, then "加入" joins that
 * team. Opened from Mine when logged in.
 */
public class CodeActivity extends BaseActivity {
    EditText etCode;
    TextView pasteView;
    ImageView iconView;
    private TextView joinView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code;
    }

    @Override
    protected void initData2() {
        super.initData2();
        titleBar.setVisibilities(true, true, true, true);
        titleBar.setTitle("输入团队码");
        etCode = findViewById(R.id.et_code);
        pasteView = findViewById(R.id.tv_paste);
        iconView = findViewById(R.id.iv_invite);
        joinView = findViewById(R.id.tv_join);
        etCode.addTextChangedListener(new CodeActivityTextWatcher(this));
        pasteView.setOnClickListener(this);
        joinView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity because this activity listens to both the paste view and
        // the join view.
        if (v == pasteView) {
            pasteCode();
        } else if (v == joinView) {
            joinTeam();
        }
    }

    /**
     * Puts the clipboard's text into the field; the watcher then resets the button, so it is
     * marked as pasted afterwards.
     */
    private void pasteCode() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // No clip, an empty clip or an item without text all yield null and end in the toast
        // below.
        CharSequence text = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).getText() : null;
        if (TextUtils.isEmpty(text)) {
            MessageUtils.showToast("剪贴板中没有团队码");
            return;
        }
        // Pasted text is trimmed, so spaces around a copied code are dropped.
        etCode.setText(text.toString().trim());
        // The cursor goes to the end of the pasted code, not its start.
        etCode.setSelection(etCode.getText().length());
        pasteView.setText("已粘贴");
        pasteView.setBackgroundResource(R.drawable.tv_pasted_bg);
    }

    private void joinTeam() {
        String code = etCode.getText().toString().trim();
        // The check runs on the trimmed text, so a field of only spaces counts as empty.
        if (TextUtils.isEmpty(code)) {
            MessageUtils.showToast("请输入团队码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The user id is read from the user info held by AppConfig.
        params.put("userId", String.valueOf(AppConfig.userInfo.getUserid()));
        params.put("invitationCode", code);
        Map<String, String> requestMap = new HashMap<>();
        // Sent like the other requests here, as one JSON string under "data"; the keys are userId
        // and invitationCode in exactly this spelling.
        requestMap.put("data", new Gson().toJson(params));
        new NetWorkUtils("https://api.teamcloud.example/cloud/group_Public_Api/joinGroup.json", requestMap, this,
                new CodeJoinResponseListener(this)).doPostNetWorkRequest();
    }
}

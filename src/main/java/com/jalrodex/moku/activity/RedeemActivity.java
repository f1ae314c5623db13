/*
 * Lets the user type or paste an 8-character redeem code and submits it, with the logged-in uid,
 * as a Gson-built JSON request through SafeAsyncTask while a progress dialog is shown. On a result
 * that carries a template, the template is stored, a local statistic is saved, a group-info
 * request is started, and the static callback is replaced by a handler for that request's JSON.
 * The handler turns each group id into an "android_<id>" tag and passes the tags to the push
 * agent's tag manager on a new thread. The screen title depends on a boolean intent extra.
 */
package com.jalrodex.moku.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.model.UseCdKeyIn;
import com.jalrodex.moku.rest.LoginSessionClient;
import com.jalrodex.moku.rest.RestClient;
import com.jalrodex.moku.rest.StaticBusiness;
import com.jalrodex.moku.rest.TemplateBusiness;
import com.jalrodex.moku.rest.model.BaseStaticInData;
import com.jalrodex.moku.rest.model.CDKeyResult;
import com.jalrodex.moku.util.MessageUtils;
import com.jalrodex.moku.util.RedeemAsync;
import com.jalrodex.moku.util.SafeAsyncTask;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedeemActivity extends MokuBaseActivity {
    /**
     * 发现页邀请码，key是用于Bundle传参的key
     */
    public static final String KEY_DISCOVERY = "discovery_code";

    /**
     * Created in the constructor, so it exists before onCreate runs; the tag thread started after
     * a redeem reads it.
     */
    PushAgent mPushAgent;

    @BindView(R.id.redeem_code_input)
    EditText mRedeemCodeInput;

    @BindView(R.id.redeem_message)
    TextView mRedeemCodeMessage;

    /**
     * Public and static, so it can be reached without an activity instance; each redeem that
     * returns a template replaces it, and the handler it holds clears it when run.
     */
    public static RedeemCallback callback;

    /**
     * Non-null only while a redeem request is pending; onFinally resets it.
     */
    SafeAsyncTask<CDKeyResult> useCdkeyTask;

    public RedeemActivity() {
        mPushAgent = PushAgent.getInstance(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mk_activity_redeem);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // A missing extra reads as false, so the plain redeem title is shown.
        boolean isDiscovery = intent.getBooleanExtra(KEY_DISCOVERY, false);
        showActionBar(isDiscovery ? R.string.redeem_discovery_title : R.string.redeem_title);
    }

    @OnClick(R.id.paste_button)
    public void onPasteClick(View v) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        // Only the first clip item is copied; a missing clip or an empty one leaves the input
        // unchanged.
        if(clipData != null && clipData.getItemCount() > 0) {
            mRedeemCodeInput.setText(clipData.getItemAt(0).getText());
        }
    }

    @OnClick(R.id.redeem_button)
    public void onRedeemClick(View v) {
        String code = mRedeemCodeInput.getText().toString();
        // Exactly eight characters are accepted: "AB12CD34" is submitted, while "AB12CD3" or an
        // empty field only shows the hint toast.
        if(!TextUtils.isEmpty(code) && code.length() == 8) {
            useCdkey(code);
        } else {
            MessageUtils.showToast(getContext(), "请输入8位兑换码");
        }
    }

    /**
     * 使用CDkey
     * 
     * @param code cdkey值
     */
    private void useCdkey(final String code) {
        showProgressDialog("正在校验..");
        // call() builds and sends the request; onSuccess, onException and onFinally then handle
        // the outcome.
        useCdkeyTask = new SafeAsyncTask<CDKeyResult>() {
            @Override
            public CDKeyResult call() throws Exception {
                UseCdKeyIn reqData = new UseCdKeyIn();
                reqData.uid = LoginSessionClient.getInstance().getLoginUid();
                reqData.cdkey = code;
                String json = new Gson().toJson(reqData);
                // 请求服务端
                CDKeyResult result = RestClient.getInstance().getApiService().useCdKey(json);
                return result;
            }

            @Override
            public void onSuccess(CDKeyResult result) {
                // A null template is how a rejected code is detected; the server's message is
                // shown both inline and as a toast.
                if(result.template == null) {
                    String errorMessage = result.message;
                    mRedeemCodeMessage.setText(errorMessage);
                    MessageUtils.showToast(getContext(), errorMessage);
                } else {
                    MessageUtils.showToast(getContext(), "兑换成功");

                    TemplateBusiness.getInstance().updateTemplate(result.template);// 更新模板。udpate插入
                    BaseStaticInData staticIn = new BaseStaticInData();
                    // Action "3" together with the code records a successful redeem in the local
                    // statistics.
                    staticIn.action = "3";
                    staticIn.param.cdkey = code;
                    new StaticBusiness().saveStatic(staticIn);// 本地统计兑换成功的数据

                    //获取该用户所有的标签个数
                    String url = "http://dev.app.example/group/getgroupinfo?data={%22uid%22:"
                                    + LoginSessionClient.getInstance().getLoginUid() + "}";
                    // The group request is started before the callback below is assigned.
                    new RedeemAsync().execute(url);

                    callback = new RedeemCallback() {

                        @Override
                        public void getString(String json) {
                            // Clears the static field only if it still holds this handler, so a
                            // handler installed by a later redeem is kept.
                            if (callback == this) {
                                callback = null;
                            }
                            try {
                                // Expects {"data":{"groupList":[{"id":...,"name":...}]}}; any
                                // missing key throws JSONException, which is caught below, and no
                                // tags are changed. For example, id "12" becomes the tag
                                // "android_12".
                                JSONObject response = new JSONObject(json);
                                JSONObject data = response.getJSONObject("data");
                                JSONArray groupList = data.getJSONArray("groupList");

                                final List<String> list = new ArrayList<String>();

                                for (int i = 0; i < groupList.length(); i++) {
                                    JSONObject group_info = groupList.getJSONObject(i);
                                    String id = group_info.getString("id");
                                    String name = group_info.getString("name");
                                    list.add("android_" + id);
                                    // 该分组不做额外处理
                                    if("魔库".equals(name)){
                                    }
                                }
                                
                                Log.e("moku", "用户输入邀请码后所有的标签个数：" + list.size());

                                // Tag calls run on a new thread; they read only the final list
                                // built above.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            mPushAgent.getTagManager().a();
                                            
                                            for(int i = 0; i<list.size(); i++) {
                                              // Each tag has its own try, so one failing tag does
                                              // not stop the tags after it.
                                              try {
                                                mPushAgent.getTagManager().a(list.get(i));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            }
                                        
                                            //所有标签
                                             List<String> list2 = mPushAgent.getTagManager().b();
                                             
                                             Log.e("moku", "用户输入CDkey后的全部标签："+list2.toString());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                }
            }

            @Override
            public void onException(Exception e) {
                // The exception message is appended to the failure text, e.g. "兑换失败timeout".
                MessageUtils.showToast(getContext(), "兑换失败" + e.getMessage());
            }

            @Override
            public void onFinally() {
                hideProgressDialog();
                // Drops the finished task so that a new redeem starts from a clear state.
                useCdkeyTask = null;
            }
        };
        useCdkeyTask.execute();
    }

    /**
     * Gets the raw JSON text of the group-info response.
     */
    public interface RedeemCallback {
        void getString(String addGroup);
    }

}

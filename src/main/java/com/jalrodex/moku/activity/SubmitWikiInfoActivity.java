/*
 * Lets the user pick a wiki category and submit an entry built from JSON passed in the launching
 * intent. On start it shows a loading dialog and fetches the category menu into a list view. On
 * submit it requires a shown category name and a nickname on AppConfig.userInfo; without a
 * nickname it prompts through a bottom dialog instead of submitting. Submission parses the intent
 * JSON, adds homeConfigId under homeconfigid and posts it as a single data field. Network replies
 * go to separate listener objects constructed with this activity.
 */
package com.jalrodex.moku.activity;

import android.app.Dialog;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.bean.WikiClassifyBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.StateButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitWikiInfoActivity extends BaseActivity {

    @BindView(R.id.tv_classify_name)
    TextView tvClassifyName;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_show_wiki_classify)
    LinearLayout llShowWikiClassify;
    @BindView(R.id.btn_submit_wiki_info)
    StateButton btnSubmitWikiInfo;
    @BindView(R.id.lv_classify)
    ListView mListView;
    /**
     * Backing list read directly by WikiClassifyAdapter, so after it changes the adapter must be
     * notified before the list view redraws.
     */
    List<WikiClassifyBean> classifyList = new ArrayList<>();
   WikiClassifyAdapter classifyAdapter;
   /**
    * Sent as homeconfigid on submit; it is 0 until assigned.
    */
   int homeConfigId;
   /**
    * Raw text from the BAIKEJSON extra, parsed again on each submit; malformed text raises
    * JSONException, which submitEntry only prints.
    */
   private String baikeJson;//json
    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_wiki_info;
    }

    @Override
    protected void initData2() {
        titleBar.setBarsVisibility(true, true, true, true);
        titleBar.setTitle("创建微商百科");
        baikeJson = getIntent().getStringExtra("BAIKEJSON");
        classifyAdapter = new WikiClassifyAdapter();
        mListView.setAdapter(classifyAdapter);
        mListView.setOnItemClickListener(new SubmitWikiClassifyItemClickListener(this));
        loadWikiMenu();
    }


    /**
     * GET request with no parameters; the reply is handled by SubmitWikiClassifyListener, which
     * receives this activity.
     */
    private void loadWikiMenu() {
        showLoadingDialog();
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.example/wiki/wiki_api/listWikiMenu.json", null, this, new SubmitWikiClassifyListener(this));
        netWorkUtils.doGetNetWorkRequest();
    }

    @Override
    @OnClick({R.id.btn_submit_wiki_info})
    public void onClick(View v) {
        // Checks run in order. A category label that is blank after trimming stops with a toast.
        // An empty nickname opens the nickname dialog and returns without submitting.
        if (v.getId() == R.id.btn_submit_wiki_info) {
            if (TextUtils.isEmpty(tvClassifyName.getText().toString().trim())) {
                MessageUtils.showToast("请选择类目");
                return;
            }
            if(TextUtils.isEmpty(AppConfig.userInfo.getNickname())){
                showNickNameDialog();
                return;
            }
            submitEntry();
        }
    }

    /**
     * While true, submitEntry returns at once, so repeated taps do not start a second addEntry
     * request.
     */
    boolean entrySubmitting;//在提交资讯中
    private void submitEntry() {
        try {
            if (entrySubmitting) {
                return;
            }
            entrySubmitting = true;
            // A new JSONObject is parsed each call, so the baikeJson text itself is never altered
            // by adding homeconfigid.
            JSONObject jsonObject = new JSONObject(baikeJson);
            jsonObject.put("homeconfigid", homeConfigId);
            Map<String, String> params = new HashMap<>();
            // The whole entry travels as one form field named data holding the JSON string, for
            // example {...,"homeconfigid":3} when homeConfigId is 3.
            params.put("data", jsonObject.toString());
            LoadingDialogUtils.showWithMessage(activity, "正在提交，请稍后...");
            NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.example/wiki/wiki_api/addEntry.json", params, this, new SubmitWikiInfoCommitListener(this));
            netWorkUtils.doPostNetWorkRequest();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows each WikiClassifyBean's title as one lv_item row. Recycled rows are reused through a
     * ClassifyViewHolder kept in the view tag.
     */
    class WikiClassifyAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return classifyList.size();
        }

        @Override
        public Object getItem(int position) {
            return classifyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is simply the list position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view=convertView;
            // Only a freshly inflated row gets a holder. Recycled rows already carry one in their
            // tag, so findViewById runs once per row view.
            if (view==null){
                view=View.inflate(activity,R.layout.lv_item,null);
                ClassifyViewHolder clvh=new ClassifyViewHolder();
                clvh.titleView=view.findViewById(R.id.tv_name);
                view.setTag(clvh);
            }
            ClassifyViewHolder clvh= (ClassifyViewHolder) view.getTag();
            clvh.titleView.setText(classifyList.get(position).title);
            return view;
        }

    }
       /**
        * Caches the title TextView of one row so getView avoids repeated lookups.
        */
       class ClassifyViewHolder{
        TextView titleView;
       }
    //输入昵称弹窗
    private Dialog nickNameDialog;
    /**
     * Input field of the nickname dialog, assigned only when the dialog is first built.
     */
    private EditText nickNameEdit;

    //确保昵称
    private void showNickNameDialog() {
        // The dialog is built once and reused, so text typed earlier stays in nickNameEdit on
        // later shows. Its window is anchored to the bottom with no offset and widened to the full
        // screen width reported by ScreenUtils.
        if (nickNameDialog == null) {
            nickNameDialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
            // 填充对话框的布局
            View inflate = View.inflate(activity, R.layout.setting_nick_name_dialog, null);
            // 初始化控件

            Button tv_chanle = inflate.findViewById(R.id.tv_chanle);
            Button create_btn = inflate.findViewById(R.id.create_btn);
            nickNameEdit =  inflate.findViewById(R.id.editText);
            // One listener instance serves both buttons and tells them apart by view id.
            NickNameDialogClickListener nickNameDialogClickListener = new NickNameDialogClickListener();
            tv_chanle.setOnClickListener(nickNameDialogClickListener);
            create_btn.setOnClickListener(nickNameDialogClickListener);
            // 将布局设置给Dialog
            nickNameDialog.setContentView(inflate);
            nickNameDialog.setCancelable(true);
            // 获取对话框所在的窗体
            Window dialogWindow = nickNameDialog.getWindow();
            // 设置Dialog从窗体底部弹出
            dialogWindow.setGravity(Gravity.BOTTOM);
            // 获得窗体的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = 0;// 设置Dialog距离底部的距离
            Point outSize = ScreenUtils.getScreenSize(activity);
            lp.width = outSize.x;// 宽度
            dialogWindow.setAttributes(lp);
        }
        nickNameDialog.show();
    }
    /**
     * Cancel only closes the dialog. Confirm trims the input and refuses a blank name with a
     * toast, leaving the dialog open. Otherwise it sends the update and closes the dialog without
     * waiting for the reply.
     */
    public class NickNameDialogClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.tv_chanle:
                    nickNameDialog.dismiss();
                    break;

                case R.id.create_btn:
                    String nickName = nickNameEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(nickName)) {
                        MessageUtils.showToast("请输入您的昵称");
                        return;
                    }
                    updateNickname(nickName);
                    nickNameDialog.dismiss();
                    break;
            }
        }
    }
    /**
     * Sends the new nickname together with the current head image URL, gender, location and
     * weixinnumber from AppConfig.userInfo, so those fields are resent as they are now. Gender
     * goes as text, e.g. 1 becomes "1". The map passes through AppConfig.buildSignedParams, and
     * the result is posted as the single data field. The reply is handled by
     * SubmitWikiInfoResponseListener.
     */
    private void updateNickname(String nickname) {
        LoadingDialogUtils.show(activity);
        UserInfo userInfo = AppConfig.userInfo;
        Map<String, String> params = new HashMap<>();
        params.put("nickname", nickname);
        params.put("userheadimgurl", userInfo.getUserheadimgurl());
        params.put("gender", String.valueOf(userInfo.getGender()));
        params.put("location", userInfo.getLocation());
        params.put("weixinnumber", userInfo.getWeixinnumber());
        String signedUrl = AppConfig.buildSignedParams(params);
        Map<String, String> paramsData = new HashMap<>();
        paramsData.put("data", signedUrl);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.example/user_api/update_user.json", paramsData, this, new SubmitWikiInfoResponseListener(this));
        netWorkUtils.doPostNetWorkRequest();
    }
}

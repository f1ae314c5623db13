/*
 * Shows the user's nickname, gender and region, lets them be edited, and sends changes to the
 * server. A "uid" extra switches the screen into completion mode for that uid: edit widgets show
 * at once and the menu item saves. Without it, the session user is loaded and the menu item
 * toggles between viewing and editing, with the confirm button saving. The region comes back from
 * AddressActivity into the shared locations list, and saveInfo builds a UserInfo.In that
 * updateUserInfo serializes and posts through a SafeAsyncTask. On success the session copy is
 * updated too.
 */
package com.jalrodex.moku.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.adapter.MkBaseAdapter;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.model.LoginUser;
import com.jalrodex.moku.model.UserInfo;
import com.jalrodex.moku.rest.LoginSessionClient;
import com.jalrodex.moku.rest.RestClient;
import com.jalrodex.moku.util.Ln;
import com.jalrodex.moku.util.MessageUtils;
import com.jalrodex.moku.util.SafeAsyncTask;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each bound view comes in a read-only label and edit-widget pair; mode switches swap their
 * visibility.
 */
public class ProfileActivity extends MokuBaseActivity {
    @BindView(R.id.account_value)
    TextView mAcountValue;
    @BindView(R.id.nick_value)
    TextView mNickValue;
    @BindView(R.id.gender_value)
    TextView mGenderValue;
    @BindView(R.id.region_value)
    TextView mRegionValue;
    @BindView(R.id.nick_input)
    EditText mNickInput;
    @BindView(R.id.gender_selector)
    Spinner mGenderSelector;
    @BindView(R.id.region_selector)
    Button mRegionSelectButton;

    @BindView(R.id.logout_button)
    Button mLogoutBtn;
    @BindView(R.id.confirm_button)
    Button mConfirmBtn;
    PushAgent mPushAgent = PushAgent.getInstance(this);

    private MenuItem mMenuItem;
    private boolean isEditMode = false; // TRUE: 编辑模式; FALSE: 查看模式

    /**
     * Starts as the user's stored region and is replaced by onActivityResult as [province, city].
     * saveInfo sends it as is.
     */
    private List<String> locations;
    /**
     * Empty when there are no extras; may be null if extras lack "uid". TextUtils.isEmpty treats
     * both as "not completion mode" everywhere below.
     */
    String senduid = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mk_activity_profile);
        ButterKnife.bind(this);
        showActionBar(R.string.complate_profile);

        mGenderSelector.setAdapter(new GenderAdapter(this));

        locations = new ArrayList<>();

        // A passed-in uid means the profile is being completed for that user
        Intent intent = getIntent();
        if (intent.getExtras() == null) {
            senduid = "";
        } else {
            senduid = intent.getExtras().getString("uid");
        }
        // In completion mode only uid is set, so the fields read below are LoginUser's defaults
        // rather than session data.
        LoginUser loginUser;
        if(!TextUtils.isEmpty(senduid)){
            loginUser = new LoginUser();
            loginUser.uid = senduid;
        }else{
            loginUser = LoginSessionClient.getInstance().getLoginUser();
        }


        // Falls back to the nickname when no mobile number is stored.
        String account = loginUser.mobile;
        if (TextUtils.isEmpty(account)) {
            account = loginUser.nickname;
        }
        mAcountValue.setText(account);
        mNickValue.setText(loginUser.nickname);
        mNickInput.setText(loginUser.nickname);
        // Gender codes map to spinner positions in GenderAdapter's order ("1" female at 1, "2"
        // male at 2, anything else unset at 0). saveInfo relies on this, sending the position
        // itself as the code.
        if("1".equals(loginUser.gender)) {
            mGenderSelector.setSelection(1);
            mGenderValue.setText("女");
        } else if("2".equals(loginUser.gender)) {
            mGenderSelector.setSelection(2);
            mGenderValue.setText("男");
        } else {
            mGenderSelector.setSelection(0);
            mGenderValue.setText("未填");
        }

        // The label joins parts with no separator, e.g. ["Zhejiang", "Hangzhou"] shows
        // "ZhejiangHangzhou", while locations keeps them as separate entries.
        String loc = "";
        if(loginUser.location!=null && loginUser.location.size()>0){
            Ln.e(loginUser.location);
            for(String s : loginUser.location){
                Ln.e(s);
                loc+=s;
                locations.add(s);
            }
        }
        mRegionValue.setText(loc);
        mRegionSelectButton.setText(loc);
        // Keeps the nickname label and input in step: focusing copies the label into the input,
        // and leaving focus copies the typed text back to the label.
        mNickInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    mNickInput.setText(mNickValue.getText());
                } else {
                    mNickValue.setText(mNickInput.getText());
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.mk_menu_profile, menu);
        mMenuItem = menu.findItem(R.id.action);
        // In completion mode the menu item itself saves, so confirm and logout are hidden and the
        // edit widgets are shown without toggling.
        if(!TextUtils.isEmpty(senduid)){
            mMenuItem.setTitle("保存");
            mNickValue.setVisibility(View.GONE);
            mGenderValue.setVisibility(View.GONE);
            mRegionValue.setVisibility(View.GONE);
            mNickInput.setVisibility(View.VISIBLE);

            mGenderSelector.setVisibility(View.VISIBLE);
            mRegionSelectButton.setVisibility(View.VISIBLE);
            mConfirmBtn.setVisibility(View.GONE);

            mLogoutBtn.setVisibility(View.GONE);
            if (getSupportActionBar() != null) {
                getSupportActionBar().invalidateOptionsMenu();
            }
        }
        mMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if(!TextUtils.isEmpty(senduid)){
                    saveInfo();
                }else{
                    toggleEditMode(null);
                }
                // Returning false leaves the click unconsumed, so the activity's normal
                // options-item handling still receives it.
                return false;
            }
        });
        return true;
    }

    /**
     * Flips isEditMode and swaps visibilities. In edit mode the title reads "cancel" and inputs
     * plus confirm show; in view mode it reads "edit" and labels plus logout show.
     */
    final void toggleEditMode(UserInfo.Out out) {
        isEditMode = !isEditMode;
        int textRid = isEditMode ? R.string.cancel : R.string.edit;
        int normalVisibility = isEditMode ? View.GONE : View.VISIBLE;
        int editVisibility = isEditMode ? View.VISIBLE : View.GONE;
        mMenuItem.setTitle(getString(textRid));
        mNickValue.setVisibility(normalVisibility);
        mGenderValue.setVisibility(normalVisibility);
        mRegionValue.setVisibility(normalVisibility);
        mLogoutBtn.setVisibility(normalVisibility);
        mConfirmBtn.setVisibility(editVisibility);

        mNickInput.setVisibility(editVisibility);
        mGenderSelector.setVisibility(editVisibility);
        mRegionSelectButton.setVisibility(editVisibility);
        if (getSupportActionBar() != null) {
            getSupportActionBar().invalidateOptionsMenu();
        }
        if (out != null && isEditMode) {
        }
    }

    @OnClick(R.id.confirm_button)
    public void onConfirmClick(View view) {
        saveInfo();
    }

    /**
     * Reads the edit widgets directly, so values typed but never saved are what get sent. gender
     * is the spinner position (0, 1 or 2).
     */
    final void saveInfo(){
        String nick = mNickInput.getText().toString();
        int gender = mGenderSelector.getSelectedItemPosition();
        mRegionSelectButton.getText().toString();
        UserInfo.In input = new UserInfo.In();
        input.nickname = nick;
        input.gender = gender;
        // The list itself is assigned, so later changes to locations are the same object the
        // request holds.
        input.location = locations;
        // Completion mode saves for the passed uid; otherwise for the session's logged-in uid.
        input.uid = TextUtils.isEmpty(senduid) ? LoginSessionClient.getInstance().getLoginUid() : senduid;
        updateUserInfo(input);
    }

    @OnClick(R.id.logout_button)
    public void onLogoutClick(View view){
        // The push-tag work runs on its own thread and is not waited for. Any exception is
        // printed, and logout continues either way.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mPushAgent.getTagManager().a();
                    Log.e("moku", "用户退出登录后获取全部标签：" + mPushAgent.getTagManager().b().toString());
                    Log.e("moku", "用户所有标签已删除");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Session data is cleared before MainActivity starts. CLEAR_TASK with NEW_TASK drops every
        // activity in the current task, so back cannot return here.
        LoginSessionClient.getInstance().cleanLoginData();
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.region_selector)
    public void onRegionClick(View view){
        Intent intent = new Intent(this, AddressActivity.class);
        // 256 is the request code that onActivityResult matches.
        startActivityForResult(intent, 256);
    }

    SafeAsyncTask<UserInfo.Out> updateUserInfoTask;
    private void updateUserInfo(final UserInfo.In input){

        // The dialog stays up until onFinally hides it.
        showProgressDialog("请稍候……");
        updateUserInfoTask = new SafeAsyncTask<UserInfo.Out>() {

            @Override
            public UserInfo.Out call() throws Exception {
                // The whole input, including uid and the locations list, goes to setUserInfo as
                // one Gson JSON string.
                return RestClient.getInstance().getApiService().setUserInfo(new Gson().toJson(input));
            }

            @Override
            public void onSuccess(UserInfo.Out out) {
                if(out == null){
                    // no response body to report
                    return;
                }else{
                    // A server error message is shown even when res is true.
                    if(!TextUtils.isEmpty(out.error)){
                        MessageUtils.showToast(getContext(), out.error);
                    }
                    if(out.res){

                        mNickValue.setText(input.nickname);
                        // The int gender is stored as a string, e.g. 2 becomes "2", the same form
                        // onCreate compares against.
                        LoginSessionClient.getInstance().setLoginGender("" + input.gender);
                        LoginSessionClient.getInstance().setLoginNickname(input.nickname);
                        LoginSessionClient.getInstance().setLoginLocation(input.location);
                        MessageUtils.showToast(getContext(), "用户信息已更新");
                        // Completion mode ends by opening MainActivity as a fresh task. In view
                        // mode only the gender label needs refreshing, because the nickname label
                        // was set above and region labels were set when chosen.
                        if(!TextUtils.isEmpty(senduid)){
                            Intent intent = new Intent(getContext(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }else{
                            if ("1".equals("" + input.gender)) {
                                mGenderValue.setText("女");
                            } else if ("2".equals("" + input.gender)) {
                                mGenderValue.setText("男");
                            } else {
                                mGenderValue.setText("未填");
                            }
                        }
                    }
                }
            }

            @Override
            public void onException(Exception ex) {
                MessageUtils.showToast(ProfileActivity.this.getContext(), ex.getMessage());
            }

            @Override
            public void onFinally() {
                updateUserInfoTask = null;
                // Saving was started from edit mode, so this toggle returns to view mode, after
                // failures as well.
                if(TextUtils.isEmpty(senduid)){
                    toggleEditMode(null);
                }
                hideProgressDialog();
            }
        };
        updateUserInfoTask.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Other results go to the superclass. A successful pick replaces locations with exactly
        // [province, city].
        if (requestCode == 256 && resultCode == Activity.RESULT_OK) {
            String cn = intent.getStringExtra("intent_key_city");
            String pn = intent.getStringExtra("intent_key_province");
            locations.clear();
            locations.add(pn);
            locations.add(cn);
            // Labels join with a space, e.g. province "Zhejiang" and city "Hangzhou" show
            // "Zhejiang Hangzhou".
            mRegionSelectButton.setText(pn + " " + cn);
            mRegionValue.setText(pn + " " + cn);
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Fixed items 0, 1, 2, so a selected position is also the gender code saveInfo sends.
     */
    class GenderAdapter extends MkBaseAdapter<Integer> {

        public GenderAdapter(Context context) {
            super(context);
            List<Integer> data = Arrays.asList(0, 1, 2);
            setData(data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view;
            // New rows get 10dp padding and a 100dp minimum width converted to pixels, e.g. 20px
            // and 200px at density 2.0. Recycled rows keep those settings and only get new text.
            if (convertView == null) {
                view = new TextView(parent.getContext());
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        10, ProfileActivity.this.getResources().getDisplayMetrics());
                view.setPadding(padding, padding, padding, padding);
                view.setGravity(Gravity.CENTER);
                int minWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        100, ProfileActivity.this.getResources().getDisplayMetrics());
                view.setMinWidth(minWidth);
            } else {
                view = (TextView) convertView;
            }

            // Position 0 is the unset label, 1 female, 2 male, the same labels onCreate and
            // onSuccess use.
            if(position == 0) {
                view.setText("未填");
            } else if(position == 1) {
                view.setText("女");
            } else if(position == 2){
                view.setText("男");
            }

            return view;
        }
    }
}

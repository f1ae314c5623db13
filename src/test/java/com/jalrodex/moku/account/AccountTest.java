/*
 * Account flow tests under a Chinese locale: sign-in, registration, password reset, sign-in from
 * another device, phone binding, phone change, profile edits, avatar upload, sign-out and
 * feedback. Each test seeds the Store of the running MokuServer, drives screens by typing and
 * clicking, moves between screens by taking started intents with started() and starting them by
 * hand, then checks AppConfig, UserTags, the Store and the latest toast. firstStep and secondStep
 * model the two-screen code flow that registration, reset, device sign-in and binding share, and
 * results between screens are handed back through receiveResult.
 */
package com.jalrodex.moku.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrodex.moku.AppTestBase;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.CaptchaImageGenerator;
import com.jalrodex.moku.Utils.UserTags;
import com.jalrodex.moku.activity.AboutActivity;
import com.jalrodex.moku.activity.AccountManageActivity;
import com.jalrodex.moku.activity.ChangePhoneNumeberActivity;
import com.jalrodex.moku.activity.EditNicknameActivity;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.activity.PersonalInfoActivity;
import com.jalrodex.moku.activity.RegistActivity;
import com.jalrodex.moku.activity.RegistSuccessActivity;
import com.jalrodex.moku.activity.RetrocationActivity;
import com.jalrodex.moku.activity.XieYiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.MokuServer;
import server.Store;

/** A phone set to China, as the app's users are: numbers are typed and formatted the Chinese way. */
@Config(qualifiers = "+zh-rCN")
public class AccountTest extends AppTestBase {

    /**
     * Both fields are set per test instance; store is the Store of the server that MokuServer.get
     * returns, so tests can seed users and read codes and uploads.
     */
    private final Store store = MokuServer.get().store();
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void passwordSignInFromMineStoresTheUserAndMineShowsTheNickname() {
        store.addUser("13800000101", "secret1");
        MainActivity main = mine();
        click(main.findViewById(R.id.rela_minefragment_login));
        LoginActivity login = start(LoginActivity.class, started(LoginActivity.class));
        // The number is typed with spaces, so sign-in must accept this formatted form.
        type(login, R.id.et_number, "138 0000 0101");
        type(login, R.id.et_graphic_check_num, "secret1");
        click(login.findViewById(R.id.bt_login));
        // The login screen finishing is the sign of success; the assertions after it check what
        // was stored.
        assertTrue(waitFor(login::isFinishing));
        assertEquals("用户0101", AppConfig.userInfo.getNickname());
        assertTrue(hasText(main.getWindow().getDecorView(), "用户0101"));
        // A successful sign-in must leave the tags LOGIN, UNVIP and ID followed by the user id.
        assertTrue(UserTags.getAllTags(app).contains("LOGIN"));
        assertTrue(UserTags.getAllTags(app).contains("UNVIP"));
        assertTrue(UserTags.getAllTags(app).contains("ID" + AppConfig.userInfo.getUserid()));
    }

    @Test
    public void aWrongPasswordAnEmptyFieldOrAMissingClientSignsNobodyIn() {
        store.addUser("13800000102", "secret1");
        LoginActivity login = start(LoginActivity.class);
        // An empty number must fail with a field error before any request is sent.
        click(login.findViewById(R.id.bt_login));
        assertEquals("手机号不能为空", ((EditText) login.findViewById(R.id.et_number)).getError().toString());
        type(login, R.id.et_number, "13800000102");
        type(login, R.id.et_graphic_check_num, "secret2");
        click(login.findViewById(R.id.bt_login));
        // The wrong-password answer arrives asynchronously, so the toast is polled.
        assertTrue(waitFor(() -> "密码错误".equals(toast())));
        // QQ sign-in needs the QQ client, which this device does not have: nothing is opened
        click(login.findViewById(R.id.iv_qq));
        // started(Activity.class) matches any intent and drains the queue; null means nothing was
        // started.
        assertNull(started(Activity.class));
        assertFalse(login.isFinishing());
        assertFalse(AppConfig.isLoggedIn());
    }

    @Test
    public void registerWithTheSmsCodeSignsTheNewAccountInAndMineShowsIt() {
        MainActivity main = mine();
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.bt_reset));
        // firstStep drains the queued intents and returns the one for the code screen.
        RegistSuccessActivity second = start(RegistSuccessActivity.class, firstStep(started(RegistActivity.class), "13800000103"));
        assertTrue(waitFor(() -> "发送成功".equals(toast())));
        // The code comes from store.smsCodes, where the server keeps the code it sent for that
        // number.
        secondStep(second, store.smsCodes.get("13800000103"), "newpass1");
        assertTrue(waitFor(second::isFinishing));
        JsonObject user = store.userByMobile("13800000103");
        assertEquals("newpass1", user.get("password").getAsString());
        assertEquals(user.get("userid").getAsInt(), AppConfig.userInfo.getUserid());
        assertEquals("13800000103", AppConfig.userInfo.getMoblie());
        // Mine must show the expected nickname, the prefix plus the number's last four digits,
        // here 0103.
        assertTrue(waitFor(() -> hasText(main.getWindow().getDecorView(), "用户0103")));
    }

    @Test
    public void registerRefusesAnEmptyPhoneAnUnsolvedSliderAShortPasswordAndAWrongCode() {
        RegistActivity first = start(RegistActivity.class);
        click(first.findViewById(R.id.tv_sure));
        assertEquals("手机号不能为空", ((EditText) first.findViewById(R.id.et_number)).getError().toString());
        type(first, R.id.et_number, "13800000104");
        // With a number but the slider untouched, the screen must refuse with a toast and start
        // nothing.
        click(first.findViewById(R.id.tv_sure));
        assertEquals("请完成图形验证", toast());
        assertNull(started(RegistSuccessActivity.class));

        RegistSuccessActivity second = start(RegistSuccessActivity.class, firstStep(new Intent(app, RegistActivity.class), "13800000104"));
        assertTrue(waitFor(() -> store.smsCodes.containsKey("13800000104")));
        secondStep(second, store.smsCodes.get("13800000104"), "short");
        assertEquals("密码不能低于6位", ((EditText) second.findViewById(R.id.et_password)).getError().toString());
        // Picks a code that surely differs from the sent one: 111111 if the sent code is 000000,
        // otherwise 000000.
        secondStep(second, "000000".equals(store.smsCodes.get("13800000104")) ? "111111" : "000000", "newpass1");
        assertTrue(waitFor(() -> "验证码错误".equals(toast())));
        // A wrong code must neither create the user nor sign anyone in.
        assertNull(store.userByMobile("13800000104"));
        assertFalse(AppConfig.isLoggedIn());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeThenTheNewOneSignsIn() {
        store.addUser("13800000105", "secret1");
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_forget));
        Intent toReset = started(RegistActivity.class);
        assertEquals("reset_pw", toReset.getStringExtra("flag"));
        RegistSuccessActivity second = start(RegistSuccessActivity.class, firstStep(toReset, "13800000105"));
        assertTrue(waitFor(() -> store.smsCodes.containsKey("13800000105")));
        secondStep(second, store.smsCodes.get("13800000105"), "newpass2");
        assertTrue(waitFor(second::isFinishing));
        assertEquals("重置成功", toast());

        // After the reset the old password must be refused and the new one accepted.
        assertEquals("密码错误", signInWith("13800000105", "secret1"));
        assertEquals("登录成功", signInWith("13800000105", "newpass2"));
        assertTrue(AppConfig.isLoggedIn());
    }

    @Test
    public void anAccountLastUsedOnAnotherDeviceSignsInWithAnSmsCodeAndMineShowsIt() {
        // A device_no other than this device's makes the password sign-in ask for an SMS code
        // through a dialog instead of signing in.
        store.addUser("13800000106", "secret1").addProperty("device_no", "another-phone");
        MainActivity main = mine();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_number, "13800000106");
        type(login, R.id.et_graphic_check_num, "secret1");
        click(login.findViewById(R.id.bt_login));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertFalse(AppConfig.isLoggedIn());
        // Confirming the dialog must start registration with flag reset_login.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Intent toCode = started(RegistActivity.class);
        assertEquals("reset_login", toCode.getStringExtra("flag"));
        // Passes null because this intent already carries the number, so nothing is typed.
        RegistSuccessActivity second = start(RegistSuccessActivity.class, firstStep(toCode, null));
        // In this mode the password row is hidden and only the code is entered.
        assertEquals(View.GONE, second.findViewById(R.id.ll_pwd).getVisibility());
        assertTrue(waitFor(() -> store.smsCodes.containsKey("13800000106")));
        type(second, R.id.et_phone_check_number, store.smsCodes.get("13800000106"));
        click(second.findViewById(R.id.tv_sure));
        assertTrue(waitFor(second::isFinishing));
        assertEquals(store.userByMobile("13800000106").get("userid").getAsInt(), AppConfig.userInfo.getUserid());
        assertTrue(waitFor(() -> hasText(main.getWindow().getDecorView(), "用户0106")));
        // After the code sign-in, the password alone signs this account in again.
        assertEquals("登录成功", signInWith("13800000106", "secret1"));
    }

    @Test
    public void anAccountWithoutAPhoneBindsOneWithTheSmsCode() {
        JsonObject third = store.addUser("qq-7", "");
        third.remove("moblie");
        // The UserInfo extra is built from the same JSON the store holds, through Gson.
        Intent bind = new Intent(app, RegistActivity.class).putExtra("flag", "bind_mobile").putExtra("thirdOnlyId", "qq-7")
                .putExtra("userInfo", new com.google.gson.Gson().fromJson(third, com.jalrodex.moku.bean.UserInfo.class));
        RegistSuccessActivity second = start(RegistSuccessActivity.class, firstStep(bind, "13800000112"));
        // Binding shows the password row, so secondStep sets a password too.
        assertEquals(View.VISIBLE, second.findViewById(R.id.ll_pwd).getVisibility());
        assertTrue(waitFor(() -> store.smsCodes.containsKey("13800000112")));
        secondStep(second, store.smsCodes.get("13800000112"), "newpass3");
        assertTrue(waitFor(second::isFinishing));
        assertEquals("绑定成功", toast());
        // third is read again after binding, so the store must change the very object addUser
        // returned.
        assertEquals("13800000112", third.get("moblie").getAsString());
        assertEquals(third.get("userid").getAsInt(), AppConfig.userInfo.getUserid());
    }

    @Test
    public void aRecordAnswerThatComesAfterASignOutOrAnotherSignInChangesNothing() {
        String first = store.addUser("13800000114", "secret1").get("userid").getAsString();
        // Starts a record fetch for the first user, then signs out before it can answer; the
        // settle lets the late answer arrive, and it must not sign anyone in.
        AppConfig.setLoginResult(first, "13800000114");
        AppConfig.clearUserInfo();
        settle(1000);
        assertFalse(AppConfig.isLoggedIn());
        // Starts the same fetch again, then another user signs in before it answers; the late
        // answer must not replace the second user.
        AppConfig.setLoginResult(first, "13800000114");
        int other = signIn("13800000115").getUserid();
        settle(1000);
        assertEquals(other, AppConfig.userInfo.getUserid());
        assertEquals("13800000115", AppConfig.userInfo.getMoblie());
    }

    @Test
    public void theOlderPasswordScreenRefusesAWrongPasswordAndOpensTheTabsOnARightOne() {
        store.addUser("13800000113", "secret1");
        // The older screen reports errors in a TextView rather than a toast, so the text is
        // polled.
        com.jalrodex.moku.activity.LoginPwActivity old = start(com.jalrodex.moku.activity.LoginPwActivity.class);
        type(old, R.id.login_edit_phone, "13800000113");
        type(old, R.id.login_edit_identify, "secret2");
        click(old.findViewById(R.id.login_btn_login));
        TextView error = old.findViewById(R.id.login_text_error);
        assertTrue(waitFor(() -> "账号或密码错误".contentEquals(error.getText())));
        type(old, R.id.login_edit_identify, "secret1");
        click(old.findViewById(R.id.login_btn_login));
        assertTrue(waitFor(old::isFinishing));
        assertNotNull(started(MainActivity.class));
    }

    @Test
    public void thePhoneIsChangedWithTheCodeSentToTheNewNumber() {
        signIn("13800000107");
        AccountManageActivity manage = start(AccountManageActivity.class);
        click(manage.findViewById(R.id.rl_account_phone));
        Intent toChange = started(ChangePhoneNumeberActivity.class);
        ChangePhoneNumeberActivity change = start(ChangePhoneNumeberActivity.class, toChange);
        type(change, R.id.et_number, "13900000107");
        type(change, R.id.et_graphic_check_num, "wrong");
        // A wrong image code is caught on the device as a field error, so no SMS is requested.
        click(change.findViewById(R.id.bt_check_num));
        assertEquals("图形验证码输入错误", ((EditText) change.findViewById(R.id.et_graphic_check_num)).getError().toString());
        // The right image code is read from the generator's shared instance.
        type(change, R.id.et_graphic_check_num, CaptchaImageGenerator.getInstance().getCode());
        click(change.findViewById(R.id.bt_check_num));
        assertTrue(waitFor(() -> store.smsCodes.containsKey("13900000107")));
        type(change, R.id.et_phone_check_number, store.smsCodes.get("13900000107"));
        click(change.findViewById(R.id.tv_sure));
        assertTrue(waitFor(change::isFinishing));
        // Robolectric does not deliver results, so result code 400 and its intent are passed to
        // the manage screen by hand.
        assertEquals(400, shadowOf(change).getResultCode());
        shadowOf(manage).receiveResult(toChange, 400, shadowOf(change).getResultIntent());
        assertEquals("13900000107", ((TextView) manage.findViewById(R.id.tv_account_phone)).getText().toString());
        assertEquals("13900000107", AppConfig.userInfo.getMoblie());
        assertNotNull(store.userByMobile("13900000107"));
        // The store must move the account to the new number, leaving none under the old one.
        assertNull(store.userByMobile("13800000107"));
    }

    @Test
    public void nicknameAndGenderAreSavedAndReadBackOnTheNextStart() {
        signIn("13800000108");
        AccountManageActivity manage = start(AccountManageActivity.class);
        click(manage.findViewById(R.id.rl_account_nickname));
        Intent toName = started(EditNicknameActivity.class);
        EditNicknameActivity edit = start(EditNicknameActivity.class, toName);
        // Only spaces count as empty and are refused with a toast.
        type(edit, R.id.et_editnickname_edit, "   ");
        edit.onRightTextClick();
        assertEquals("亲，请输入您的昵称", toast());
        type(edit, R.id.et_editnickname_edit, "小墨");
        edit.onRightTextClick();
        shadowOf(manage).receiveResult(toName, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        click(manage.findViewById(R.id.rl_account_gender));
        AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks list position 1, which the store must save as gender 2.
        genders.getListView().performItemClick(null, 1, 1);
        manage.onRightTextClick();
        assertTrue(waitFor(manage::isFinishing));
        assertEquals("小墨", store.userByMobile("13800000108").get("nickname").getAsString());
        assertEquals(2, store.userByMobile("13800000108").get("gender").getAsInt());
        // The profile is also saved in the app_config preferences under user_info, which is where
        // a fresh mine screen reads it from.
        assertTrue(app.getSharedPreferences("app_config", Context.MODE_PRIVATE).getString("user_info", "").contains("小墨"));
        assertTrue(hasText(mine().getWindow().getDecorView(), "小墨"));
    }

    @Test
    public void aPickedAvatarGoesUpToTheStorageAndIsSavedInTheProfile() throws Exception {
        signIn("13800000111");
        AccountManageActivity manage = start(AccountManageActivity.class);
        click(manage.findViewById(R.id.rl_account_icon));
        // The avatar row must start a content picker for a result.
        Intent picker = shadowOf(manage).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        java.io.File photo = new java.io.File(app.getCacheDir(), "me.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // A blank 64x64 JPEG in the cache directory stands for the picked photo.
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(manage).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        assertTrue(waitFor(() -> "图片上传成功".equals(toast())));
        manage.onRightTextClick();
        assertTrue(waitFor(manage::isFinishing));
        String avatar = store.userByMobile("13800000111").get("userheadimgurl").getAsString();
        // The saved path must begin with the avatar prefix, the user id and an underscore; the
        // rest may vary.
        assertTrue(avatar, avatar.startsWith("App/UserHead/avatar" + AppConfig.userInfo.getUserid() + "_"));
        assertEquals(avatar, AppConfig.userInfo.getUserheadimgurl());
        // The store keys uploads by the path with a leading slash.
        assertNotNull(store.uploads.get("/" + avatar));
    }

    @Test
    public void signingOutFromTheProfileLeavesMineSignedOut() {
        signIn("13800000109");
        MainActivity main = mine();
        click(main.findViewById(R.id.rela_minefragment_login));
        // The controller is kept so the finished profile can be paused, stopped and destroyed,
        // which runs its teardown.
        ActivityController<PersonalInfoActivity> profile = Robolectric.buildActivity(PersonalInfoActivity.class,
                started(PersonalInfoActivity.class)).setup();
        click(profile.get().findViewById(R.id.tv_personalactivity_exit));
        assertTrue(waitFor(() -> profile.get().isFinishing()));
        // Runs the profile's remaining lifecycle, then settles so mine can refresh to its
        // signed-out state.
        profile.pause().stop().destroy();
        settle(200);
        assertFalse(AppConfig.isLoggedIn());
        assertTrue(hasText(main.getWindow().getDecorView(), "请登录"));
        assertTrue(UserTags.getAllTags(app).contains("UNLOGIN"));
    }

    @Test
    public void feedbackOfAtMostAHundredCharactersIsSent() {
        signIn("13800000110");
        RetrocationActivity feedback = start(RetrocationActivity.class);
        feedback.onRightTextClick();
        assertEquals("请输入您的意见", toast());
        StringBuilder text = new StringBuilder();
        // Twelve copies of a 12-character phrase give 144 characters; the field must cap them at
        // 100.
        for (int i = 0; i < 12; i++) {
            text.append("模板太好用了，希望多一些");
        }
        type(feedback, R.id.et, text.toString());
        assertEquals(100, ((EditText) feedback.findViewById(R.id.et)).length());
        feedback.onRightTextClick();
        assertTrue(waitFor(feedback::isFinishing));
        assertEquals("您的反馈提交完毕", toast());
        // The store must hold exactly the first 100 characters as its newest entry.
        assertEquals(text.substring(0, 100), store.feedback.get(store.feedback.size() - 1));

        // a text with a '#' and a '+' arrives whole
        RetrocationActivity again = start(RetrocationActivity.class);
        // '#' and '+' must reach the server unchanged, not cut off or altered by encoding.
        type(again, R.id.et, "C++ 版本#2 闪退");
        again.onRightTextClick();
        assertTrue(waitFor(again::isFinishing));
        assertEquals("C++ 版本#2 闪退", store.feedback.get(store.feedback.size() - 1));
    }

    @Test
    public void theAgreementOpensFromRegistrationAndAboutFromMine() {
        RegistActivity regist = start(RegistActivity.class);
        click(regist.findViewById(R.id.tv_xieyi));
        // A screen that is not finishing right after its start has opened normally.
        assertFalse(start(XieYiActivity.class, started(XieYiActivity.class)).isFinishing());
        MainActivity main = mine();
        click(main.findViewById(R.id.rl_about_app));
        assertFalse(start(AboutActivity.class, started(AboutActivity.class)).isFinishing());
    }

    /** The first step: the number (unless the intent brings it), the slider solved, then on to the code screen. */
    private Intent firstStep(Intent intent, String phone) {
        RegistActivity first = start(RegistActivity.class, intent);
        if (phone != null) {
            type(first, R.id.et_number, phone);
        }
        SeekBar slider = first.findViewById(R.id.sb_move);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(slider).getOnSeekBarChangeListener();
        for (int p = 0; p <= slider.getMax() && slider.isEnabled(); p += 4) {
            slider.setProgress(p);
            listener.onStopTrackingTouch(slider);
        }
        assertFalse(slider.isEnabled());
        click(first.findViewById(R.id.tv_sure));
        assertTrue(waitFor(first::isFinishing));
        // Returns the code screen's intent, draining the queue as started always does.
        return started(RegistSuccessActivity.class);
    }

    /**
     * Types the code and the same password in both fields, then confirms; it does not wait, so
     * callers wait for the outcome.
     */
    private static void secondStep(RegistSuccessActivity second, String code, String password) {
        type(second, R.id.et_phone_check_number, code);
        type(second, R.id.et_password, password);
        type(second, R.id.et_repeat, password);
        click(second.findViewById(R.id.tv_sure));
    }

    /** Signs in on the login screen; the toast it ends with. */
    private String signInWith(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_number, phone);
        type(login, R.id.et_graphic_check_num, password);
        // Clears earlier toasts so the returned text comes from this attempt.
        ShadowToast.reset();
        click(login.findViewById(R.id.bt_login));
        // The wait's result is ignored, so null comes back if no toast appears.
        waitFor(() -> toast() != null);
        return toast();
    }

    /** The text of the last toast (the app's toasts have their own layout). */
    static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Reads the toast_msg view of the toast's own layout; null when there is no toast, no view
        // or no such child.
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_msg);
        return text == null ? null : text.getText().toString();
    }

    private static MainActivity mine() {
        MainActivity main = start(MainActivity.class);
        // Opens the mine tab by tag and settles so its rows are laid out.
        main.mTabHost.setCurrentTabByTag("mine");
        settle(300);
        return main;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A click, then the main looper runs (the debounced click listeners are enabled again). */
    private static void click(View view) {
        view.performClick();
        settle(100);
    }

    /** The last screen started for screen (any screen for Activity), taking all started intents off the queue. */
    private Intent started(Class<?> screen) {
        Intent intent;
        Intent found = null;
        // Drains the application's whole started-activity queue and keeps the last match, so
        // earlier or non-matching intents are lost and each step should call this once.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Activity.class matches any intent, including one with no component.
            if (screen == Activity.class || intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                found = intent;
            }
        }
        return found;
    }

    static boolean hasText(View view, String text) {
        return find(view, text) != null;
    }
}

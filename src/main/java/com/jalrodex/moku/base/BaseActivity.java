/*
 * Base for the app's activities. onCreate registers with EventBus, sets the translucent status bar
 * and swipe-back, and inflates getLayoutId(). It then binds views and finds titleBar before
 * calling the initData2 and initTitleBar hooks. onDestroy unregisters, ends swipe-back, closes the
 * loading dialog and cancels tagged OkHttp requests. In between, the class hides the keyboard on
 * touches outside a focused EditText, reports runtime permissions through onPermissionsGranted and
 * onPermissionsDenied, sends page statistics on resume and pause, and forwards activity results to
 * UMShareAPI.
 */
package com.jalrodex.moku.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.view.EmptyTipView;
import com.jalrodex.moku.view.TopTitleView;
import com.jalrodex.moku.view.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity
    implements TopTitleView.OnClickTitleListener, View.OnClickListener {

  public TopTitleView titleBar;
  /**
   * Set to this in onCreate, so it is null until onCreate has run.
   */
  public Activity activity;
  /**
   * Created lazily by showLoadingDialog and set back to null by dismissLoadingDialog, so the next
   * show builds a new dialog.
   */
  public LoadingDialog loadingDialog;

  protected abstract int getLayoutId();
  protected EmptyTipView emptyTipView;
  /**
   * Hook called in onCreate after views are bound and titleBar is looked up, and just before
   * initTitleBar.
   */
  protected void initData2(){}

  @Override
  public void onClick(View v) {

  }
  public void initSwipeBack(Bundle savedInstanceState){
    setTranslucentStatusBar();
    com.jude.swipbackhelper.c.c(this);
    //滑动的参数都可以显式的设定
    com.jude.swipbackhelper.c.b(this)
        .b(true)
        .b(0.15f)
        .c(0.5f)
        .c(true)
        .a(false)
        .a(0.5f);
  }

  @Override
  public void onBackClick() {
    finish();
  }

  @Override
  public void onRightTextClick() {

  }

  @Override
  public void onRightPicClick() {

  }

  /**
   * 实现透明状态栏需要版本为4.4以上
   */
  protected void setTranslucentStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      Window window = getWindow();
      window.setFlags(
          WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
          WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Only ACTION_UP is checked, so the keyboard hides when a tap ends. The event still goes to
    // super in every case, so hiding the keyboard never consumes the touch.
    if (ev.getAction() == MotionEvent.ACTION_UP) {
      //隐藏输入法
      View v = getCurrentFocus();      // 得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
      if (isTouchOutsideEditText(v, ev)) { //判断触摸事件是否发生在edittext外面，是的话关闭键盘
        hideKeyboard(v);
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Returns true only when the focused view is an EditText and the touch lies outside its
   * rectangle in the window; a null or non-EditText focus gives false. The bounds are strict, so a
   * touch exactly on an edge counts as outside. For example, with an EditText at (100, 200) sized
   * 300 by 50, x must lie strictly between 100 and 400 and y strictly between 200 and 250.
   */
  private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
    // 如果有焦点的控件是EditText的
    if (v != null && (v instanceof EditText)) {
      //得到输入框在窗口中上下左右的位置
      int[] location = {0, 0};
      v.getLocationInWindow(location);
      int left = location[0], top = location[1], bottom = top + v.getHeight(),
          right = left + v.getWidth();

      //判断触摸事件的x，y位置
      return !((ev.getX() > left) && (ev.getX() < right) && (ev.getY() > top) && (ev.getY() < bottom));
    }
    return false;
  }
  //失去焦点后隐藏输入法
  private void hideKeyboard(View v) {
    InputMethodManager imm = (InputMethodManager) v.getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
  }

  /**
   * Does nothing unless the dialog exists and is showing; a dialog that exists but is hidden is
   * kept for reuse.
   */
  public void dismissLoadingDialog() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
  }

  protected void initTitleBar() {
    if (null != titleBar) {
      titleBar.setClickTitleListener(this);
    }
  }

  /**
   * Only the first two entries decide the outcome in checkPermissions and
   * onRequestPermissionsResult. The phone-state permission is requested along with them but never
   * checked.
   */
  private String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
      "android.permission.CAMERA", "android.permission.READ_PHONE_STATE"};

  /**
   * On API 23 and above, calls onPermissionsGranted at once when storage and camera are both
   * granted; otherwise it requests all three with request code 100, which
   * onRequestPermissionsResult handles. Below 23 it reports granted without checking.
   */
  protected void checkPermissions() {
    //Android6.0需要动态获取权限
    if (Build.VERSION.SDK_INT >= 23) {
      if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED
          && checkSelfPermission(permissions[1]) == PackageManager.PERMISSION_GRANTED) {
        onPermissionsGranted();
      } else {
        ActivityCompat.requestPermissions(this, permissions, 100);
      }
    } else {
      onPermissionsGranted();
    }
  }

  protected void onPermissionsGranted() {
  }

  protected void onPermissionsDenied() {

  }

  /**
   * Called from onPause and paired with startPageStats from onResume. Both are keyed by the
   * concrete subclass name, so each screen is reported under its own name.
   */
  protected void endPageStats() {
    MobclickAgent.onPageEnd(this.getClass().getName());
    MobclickAgent.onPause(this);
  }

  protected void startPageStats() {
    MobclickAgent.onPageStart(this.getClass().getName());
    MobclickAgent.onResume(this);
  }

  protected void showNetworkError() {
    MessageUtils.showToast("网络错误，请检查网络!");
  }

  /**
   * Reuses the existing dialog if there is one and makes it cancelable by back and by outside
   * touch on every call. It shows the dialog only if it is not already showing, so repeated calls
   * leave a single dialog.
   */
  public void showLoadingDialog() {
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(BaseActivity.this);
    }
    loadingDialog.setCancelable(true);
    loadingDialog.setCanceledOnTouchOutside(true);
    if (!loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is forwarded to UMShareAPI after super, whatever the request code.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    emptyTipView = new EmptyTipView(BaseActivity.this);
    //注册EventBus
    EventBus.getDefault().register(this);
    activity = this;
    initSwipeBack(savedInstanceState);
    setContentView(getLayoutId());
    // Must follow setContentView, since the binding looks up views in the inflated layout.
    ButterKnife.bind(this);
    // Null when the layout has no R.id.titleBar view; initTitleBar checks for that.
    titleBar = findViewById(R.id.titleBar);
    initData2();
    initTitleBar();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    com.jude.swipbackhelper.c.d(this);
    dismissLoadingDialog();
    // Cancels any OkHttp requests that were tagged with this activity instance.
    OkHttpUtils.getInstance().cancelTag(this);
  }

  @Override
  protected void onPause() {
    endPageStats();
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Storage and camera are first set to granted, then overwritten by each returned result, so a
    // permission missing from the returned arrays counts as granted. Example: if the arrays hold
    // only camera as denied, storage stays granted and onPermissionsDenied runs.
    if (requestCode == 100) {
      Map<String, Integer> perm = new HashMap<>();
      perm.put(this.permissions[0], PackageManager.PERMISSION_GRANTED);
      perm.put(this.permissions[1], PackageManager.PERMISSION_GRANTED);
      for (int i = 0; i < permissions.length; i++) {
        perm.put(permissions[i], grantResults[i]);
      }
      if (Build.VERSION.SDK_INT >= 23) {
        if (perm.get(this.permissions[0]) == PackageManager.PERMISSION_GRANTED
            && perm.get(this.permissions[1]) == PackageManager.PERMISSION_GRANTED) {
          onPermissionsGranted();
        } else {
          onPermissionsDenied();
        }
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    startPageStats();
  }

  /**
   * EventBus触发时调用，子类可重写
   */

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEmptyEvent(Void v) {
  }

  protected void onRequestError(int errorCode, String message) {
    // Falls back to a fixed message when message is null or empty.
    if (TextUtils.isEmpty(message)) {
      message = "请求错误!";
    }
    MessageUtils.showErrorToast(message);
  }

}

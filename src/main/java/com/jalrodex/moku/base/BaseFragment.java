/*
 * Base for the app's fragments. onAttach stores the context, registers with EventBus and creates
 * the empty-tip view, and onCreate passes the arguments to initArguments. onCreateView inflates
 * getLayoutId() once, binds it, and calls initListeners then initViews. The inflated root is
 * cached and returned again on later onCreateView calls, and viewCreated tracks whether a view is
 * live. Loading, error reporting, page statistics and event tracking are helpers that subclasses
 * can override.
 */
package com.jalrodex.moku.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.ApiException;
import com.jalrodex.moku.view.EmptyTipView;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public abstract class BaseFragment extends Fragment {

  /**
   * Inflated once and kept for the fragment's lifetime, so views bound to it survive
   * onDestroyView.
   */
  protected View rootView;

  protected abstract int getLayoutId();

  public Context context;

  protected EmptyTipView emptyTipView;
  /**
   * True from onCreateView until onDestroyView or onDestroy.
   */
  protected boolean viewCreated;

  private Unbinder unbinder;

  /**
   * 请求出错，子类可重写避免统一提示框的弹出 请求错误回调
   *
   * @param e     异常
   */
  protected void onError(final Exception e) {
    // Only ApiException messages reach the user; any other exception is dropped without a message
    // unless a subclass overrides this.
    if (e instanceof ApiException) {
      MessageUtils.showToast(e.getMessage());
    }
  }

  public void initArguments(@Nullable Bundle arguments) {

  }

  public void dismissLoading() {
    LoadingDialogUtils.dismiss();
  }

  public void initViews() {

  }

  public void initListeners() {

  }

  /**
   * EventBus触发时调用，子类可重写
   */

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEmptyEvent(Void v) {
  }

  protected void showLoading() {
    LoadingDialogUtils.show(context);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
    // EventBus register throws for a class that has no @Subscribe method; onEmptyEvent supplies
    // one, so every subclass can register. The matching unregister is in onDetach.
    EventBus.getDefault().register(this);
    emptyTipView = new EmptyTipView(context);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Receives the fragment's arguments, which may be null.
    initArguments(getArguments());
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // initListeners runs before initViews, and both run only on the first inflation, not when the
    // cached view is returned again.
    if (rootView == null) {
      rootView = inflater.inflate(getLayoutId(), container, false);
      unbinder = ButterKnife.bind(this, rootView);
      initListeners();
      initViews();
    }
    //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
    if (null != rootView) {
      ViewGroup parent = (ViewGroup) rootView.getParent();
      if (null != parent) {
        parent.removeView(rootView);
      }
    }
    viewCreated = true;
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    viewCreated = false;
    // Unbinding waits for onDestroy rather than onDestroyView, because the cached rootView and its
    // bindings are reused when the view is created again.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    viewCreated = false;
  }

  @Override
  public void onDetach() {
    EventBus.getDefault().unregister(this);
    super.onDetach();
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(this.getClass().getName());
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(this.getClass().getName());
  }

  protected void showErrorTip(int errorCode, String message) {
    emptyTipView.setVisibility(View.VISIBLE);
    emptyTipView.setTipText(R.string.tip_network_error);
    emptyTipView.setTipIcon(R.drawable.blank_page_cloud);
  }

  /**
   * args are key/value pairs cast to String. For example, ("share", "type", "photo", "from",
   * "home") sends {"type":"photo","from":"home"} under "share", and passing no args sends a null
   * object. An odd count, a non-String value or any exception from the SDK is caught and only
   * printed, so no event is sent.
   */
  public void trackEvent(String eventName, Object... args) {
    try {
      if (args.length % 2 != 0) {
        throw new Exception("参数必须是二的倍数");
      }
      JSONObject object = null;
      if (args.length > 0) {
        object = new JSONObject();
        for (int i = 0; i < args.length; i++) {
          if (i % 2 == 0) {
            object.put((String) args[i], (String) args[i + 1]);
          }
        }
      }
      // When logged in, an identify object with isvip as a string is passed to ZhugeSDK along with
      // the user id, before the event call.
      if (AppConfig.isLoggedIn()) {
        JSONObject identify = new JSONObject();
        identify.put("isvip", AppConfig.isVip() + "");
        ZhugeSDK.b().a(getActivity(), AppConfig.userInfo.getUserid() + "", identify);
      }
      ZhugeSDK.b().b(getActivity(), eventName, object);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}

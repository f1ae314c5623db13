/*
 * Receives JPush SDK callbacks and turns notification events into screen launches and EventBus
 * posts. A notification's arrival raises the shared MokuApplication.badgeCount and shows it on the
 * launcher icon, and opening a notification resets it. Both handlers decide whether the app is in
 * front by scanning running tasks for one whose top and base activities belong to this package.
 * They then match keywords inside the raw notificationExtras string to clear the login, open
 * LoginActivity, open MainActivity at a tab, or open another screen. The remaining callbacks only
 * log or pass through to the superclass.
 */
package com.jalrodex.moku.Receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.activity.ArticalActivity;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.activity.OrderTemplateActivity;
import com.jalrodex.moku.activity.PersonalStickerActivity;
import com.jalrodex.moku.activity.PersonalWaterMarketActivity;
import com.jalrodex.moku.activity.WebViewActivity;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.event.BooleanHolder;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

public class PushMessageReceiver extends JPushMessageReceiver {

    /**
     * Log tag shared by every callback in this receiver.
     */
    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        handleCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        String extras = notificationMessage.notificationExtras;
        // The count is static state on MokuApplication, so it accumulates across arrivals; for
        // example, three arrivals before any open show 3 on the icon.
        MokuApplication.badgeCount++;
        ShortcutBadger.applyCount(context, MokuApplication.badgeCount);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 100 tasks; the app counts as in front when any task has both its top and
        // base activity from this package.
        List<ActivityManager.RunningTaskInfo> recentTaskInfoList = activityManager.getRunningTasks(100);
        boolean isForeground = false;
        for (ActivityManager.RunningTaskInfo runningTaskInfo : recentTaskInfoList) {
            if (runningTaskInfo.topActivity.getPackageName().equals("com.jalrodex.moku") && runningTaskInfo.baseActivity.getPackageName().equals("com.jalrodex.moku")) {
                isForeground = true;
                break;
            }
        }
        // In the background, an arrival only updates the badge; no event is posted and no screen
        // opens.
        if (!isForeground) {
            return;
        }
        if (extras != null) {
            // contains is a substring test on the raw extras text. If both PWDRESET and USEROUT
            // appear, only the PWDRESET branch runs because of the else-if.
            if (extras.contains("PWDRESET")) {
                // Stored user data is cleared and AccountChangeEvent posted before LoginActivity
                // starts, so subscribers react to the logout first; the whole extras string
                // travels as PWDRESETTIME.
                AppConfig.clearUserInfo();
                EventBus.getDefault().post(new AccountChangeEvent());
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("PWDRESETTIME", extras);
                // NEW_TASK is needed because the context here is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (extras.contains("USEROUT")) {
                AppConfig.clearUserInfo();
                EventBus.getDefault().post(new AccountChangeEvent());
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("USEROUTTIME", extras);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // Any other extras, and null extras just below, post BooleanHolder(false).
                EventBus.getDefault().post(new BooleanHolder(false));
            }
        } else {
            EventBus.getDefault().post(new BooleanHolder(false));
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        String extras = message.notificationExtras;
        // Opening any notification resets the badge to zero, undoing the increments from
        // onNotifyMessageArrived.
        MokuApplication.badgeCount = 0;
        ShortcutBadger.removeCount(context);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> recentTaskInfoList = activityManager.getRunningTasks(100);
        boolean isForeground = false;
        for (ActivityManager.RunningTaskInfo runningTaskInfo : recentTaskInfoList) {
            if (runningTaskInfo.topActivity.getPackageName().equals("com.jalrodex.moku") && runningTaskInfo.baseActivity.getPackageName().equals("com.jalrodex.moku")) {
                isForeground = true;
                break;
            }
        }
        // With no extras, a foreground app gets BooleanHolder(true). A background app is started
        // at MainActivity with OPEN_MESSAGE set, and BooleanHolder(false) is posted.
        if (TextUtils.isEmpty(extras)) {
            if (isForeground) {
                EventBus.getDefault().post(new BooleanHolder(true));
            } else {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("OPEN_MESSAGE", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                EventBus.getDefault().post(new BooleanHolder(false));
            }
        } else {
            // Unlike the arrival path, each keyword here is tested on its own, so several can
            // match and each starts its own activity. For example, extras containing both CLOUD
            // and TEMPLATE start MainActivity twice, with positions 3 and 1.
            if (isForeground) {
                if (extras.contains("PWDRESET")) {
                    AppConfig.clearUserInfo();
                    EventBus.getDefault().post(new AccountChangeEvent());
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("PWDRESETTIME", extras);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                if (extras.contains("USEROUT")) {
                    AppConfig.clearUserInfo();
                    EventBus.getDefault().post(new AccountChangeEvent());
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("USEROUTTIME", extras);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                if (extras.contains("CLOUD")) {
                    Intent intent = new Intent(context, MainActivity.class);
                    // CLOUD opens MainActivity's team cloud tab, position 3; TEMPLATE uses position 1.
                    intent.putExtra("position", 3);
                    // setFlags replaces any flags already on the intent, leaving only NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                if (extras.contains("WEBVIEW")) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    JsonParser parser = new JsonParser();
                    // For WEBVIEW the extras must parse as a JSON object with a string jumpProp.
                    // Otherwise the parse, the cast or the get throws, and no later keyword in
                    // this method is handled.
                    JsonObject json = (JsonObject)parser.parse(extras);
                    String jumpProp = json.get("jumpProp").getAsString();
                    intent.putExtra("webView", jumpProp);
                    // The web page opens with its share option turned off.
                    intent.putExtra("ISSHOWSHARE", false);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                if (extras.contains("TEMPLATE")) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("position", 1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                // COPYLIBRARY, EXCLUSIVE, WATERMARK and PASTER each open a screen with no extras.
                if (extras.contains("COPYLIBRARY")) {
                    Intent intent = new Intent(context, ArticalActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                if (extras.contains("EXCLUSIVE")) {
                    Intent intent = new Intent(context, OrderTemplateActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                if (extras.contains("WATERMARK")) {
                    Intent intent = new Intent(context, PersonalWaterMarketActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                if (extras.contains("PASTER")) {
                    Intent intent = new Intent(context, PersonalStickerActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                // In the background, any non-empty extras start MainActivity with OPEN_LOGIN set
                // and the raw extras as OPEN_LOGIN_TIME, whatever keyword they hold.
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("OPEN_LOGIN_TIME", extras);
                intent.putExtra("OPEN_LOGIN", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }


    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] " + s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The action extra identifies which notification button was pressed; when it is absent,
        // the method logs and returns.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // The three known button extras and any other value are only logged.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }

    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // These four operation-result callbacks defer entirely to the JPush base class.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    private void handleCustomMessage(Context context, CustomMessage msg) {

    }

}

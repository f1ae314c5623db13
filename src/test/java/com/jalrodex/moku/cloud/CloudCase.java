package com.jalrodex.moku.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrodex.moku.AppTestBase;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.bean.UserInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import server.MokuServer;
import server.Store;

/** What the cloud tests share: teams, members and materials made on the server as the app sends them. */
abstract class CloudCase extends AppTestBase {
    private static int users;

    static Store store() {
        return MokuServer.get().store();
    }

    static UserInfo newUser() {
        return signIn(String.format("1366%07d", ++users));
    }

    /** The user as the server now answers, signed in on the device. */
    static UserInfo as(UserInfo user) {
        UserInfo info = new Gson().fromJson(store().user(user.getUserid()), UserInfo.class);
        AppConfig.setUserInfo(info);
        return info;
    }

    /** A VIP on the server (as a paid order would leave it), signed in on the device. */
    static UserInfo vip(UserInfo user) {
        JsonObject stored = store().user(user.getUserid());
        stored.addProperty("vip", 1);
        stored.addProperty("vipExpired", System.currentTimeMillis() + 86400000L);
        return as(user);
    }

    /** One request sent as the app sends it (the fields as JSON in the form field "data"); the answer. */
    static JsonObject send(String url, String... fields) throws Exception {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            data.put(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(url)
                .post(new FormBody.Builder().add("data", new Gson().toJson(data)).build()).build();
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** A team of a new VIP founder; the device is left signed in as the founder. */
    static String team(UserInfo founder, String name) throws Exception {
        vip(founder);
        JsonObject answer = send("https://api.teamcloud.example/cloud/group_Public_Api/createGroup.json",
                "userId", "" + founder.getUserid(), "groupName", name, "headImgUrl", "App/GroupWeb/team.png");
        return answer.get("data").getAsString();
    }

    static void join(UserInfo user, String team) throws Exception {
        send("https://api.teamcloud.example/cloud/group_Public_Api/joinGroup.json", "userId", "" + user.getUserid(),
                "invitationCode", store().teams.get(team).get("invitationCode").getAsString());
    }

    static int category(String team, int index) {
        return store().teams.get(team).getAsJsonArray("categories").get(index).getAsJsonObject().get("groupcategoryid").getAsInt();
    }

    static int material(UserInfo by, String team, int category, String content) throws Exception {
        return send("https://api.example/group_feeds_api/create_new.json", "userid", "" + by.getUserid(), "groupid", team,
                "categoryid", "" + category, "content", content, "originalUrl", "", "thumbnailUrl", "").get("data").getAsInt();
    }

    /** The main screen on the cloud tab, with the team of that name selected. */
    static MainActivity cloudTab(String teamName) {
        MainActivity main = start(MainActivity.class);
        main.mTabHost.setCurrentTabByTag("cloud");
        assertTrue(waitFor(() -> {
            com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tab_classify);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (teamName.contentEquals(tabs.getTabAt(i).getText())) {
                    tabs.getTabAt(i).select();
                    return true;
                }
            }
            return false;
        }));
        settle(300);
        return main;
    }

    /** Answers the picture picker the screen opened with that many pictures. */
    static void pick(Activity screen, int pictures) throws Exception {
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        List<Bitmap> bitmaps = new ArrayList<>();
        for (int i = 0; i < pictures; i++) {
            Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(30 * i, 120, 200));
            bitmaps.add(bitmap);
        }
        Intent data = pickerAnswer("cloud", bitmaps);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, data);
    }

    /** A click, then the main looper runs (ButterKnife's debouncing drops a second click in the same frame). */
    static void tap(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void clickRight(Activity screen) {
        screen.findViewById(R.id.tv_right).performClick();
    }

    /** The latest toast says so: a plain one, or the app's own with its text view. */
    static boolean toasted(String text) {
        return waitFor(() -> {
            android.widget.Toast toast = ShadowToast.getLatestToast();
            if (toast == null) {
                return false;
            }
            TextView view = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_msg);
            return text.equals(view != null ? view.getText().toString() : ShadowToast.getTextOfLatestToast());
        });
    }

    /** Clicks the button of that text in the latest dialog. */
    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), text).performClick();
        settle(100);
    }

    static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    static View withText(View view, String text) {
        return view == null ? null : find(view, text);
    }
}

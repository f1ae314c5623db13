/*
 * Sets up process-wide services when the app starts: the local database, image loading, fonts on a
 * background thread, the photo SDK, a start-up statistics record and a handler for tapped push
 * notifications. It also keeps state that screens share through getInstance(), such as the crop
 * bitmap, the purchase list and the loaded typefaces. sApp is assigned first in onCreate, so the
 * static accessors return null before then.
 */
package com.jalrodex.moku;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.bean.BuyFeedsBean;
import com.jalrodex.moku.fragment.MokuHomeFragment;
import com.jalrodex.moku.rest.StaticBusiness;
import com.jalrodex.moku.rest.model.BaseStaticInData;
import com.jalrodex.moku.rest.model.SchemaItem;
import com.jalrodex.moku.util.ImageHelper;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.socialize.PlatformConfig;

import org.json.JSONException;
import org.json.JSONObject;
import org.lasque.tusdk.core.TuSdk;

import java.util.HashMap;
import java.util.Map;

public class MokuApplication extends Application {

    public static boolean flag = false;
    /**
     * Set true only by a tapped push whose jump type is "cloud", just before MainActivity is
     * started; read back through getstate1().
     */
    public static boolean flag1 = false;
    public static boolean getstate() {
        return flag;
    }
    public static boolean getstate1() {
        return flag1;
    }

    static MokuApplication sApp;
    static {
        // A static initializer, so the share platform keys are registered when the class loads,
        // before onCreate runs.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
    }

    public static MokuApplication getInstance() {
        return sApp;
    }

    public static Context getContext() {
        return sApp;
    }

    /** Fonts by name: those under assets/fonts (FontLoader) and those downloaded later. */
    public static Map<String, Typeface> typefaces = new HashMap<>();
    /** Unread pushes shown on the launcher icon. */
    public static int badgeCount;
    /** What the signed-in user has bought, as the server last listed it; nothing until it answers. */
    public BuyFeedsBean buyFeedsBean = new com.google.gson.Gson().fromJson(
            "{\"watermark\":[],\"sticker\":[],\"puzzle\":[],\"font\":[],\"template\":[]}", BuyFeedsBean.class);
    /** The picture handed from the photo tools to the crop screen and back. */
    private Bitmap cropBitmap;

    public Bitmap getCropBitmap() {
        return cropBitmap;
    }

    public void setCropBitmap(Bitmap cropBitmap) {
        this.cropBitmap = cropBitmap;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        sApp = this;
        ActiveAndroid.initialize(this);
        ImageHelper.initImageLoader(getApplicationContext());
        // Fonts load off the main thread so start-up is not held up; typefaces may still be
        // filling while the first screens draw.
        new Thread(new FontLoader(this)).start();
        TuSdk.init(getApplicationContext(), "YOUR_TUSDK_APP_KEY");
        /*--------统计数据上传---------*/
        BaseStaticInData data = new BaseStaticInData();
        // Each onCreate sends one statistics record with action "2" through StaticBusiness.
        data.action = "2";
        StaticBusiness business6 = new StaticBusiness();
        business6.saveStatic(data);

        //处理推送通知点击后的自定义跳转
        PushAgent.getInstance(this).setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, com.umeng.message.a.a_2 uMessage) {

                // Expects the JSON body to hold a "jump" object with a "type"; bad JSON or any
                // missing key throws JSONException, which is caught below, so the tap then opens
                // nothing.
                String contentString = uMessage.u;
                try {
                    JSONObject jsonObject = new JSONObject(contentString);

                    jsonObject = jsonObject.getJSONObject("jump");
                    String type = jsonObject.getString("type");
                    Log.e("moku", type);
                    if ("cloud".equals(type)) {
                        Intent intent = new Intent(MokuApplication.getInstance().getApplicationContext(), MainActivity.class);
                        flag1 = true;
                        // NEW_TASK is needed because the start comes from the application context
                        // rather than an Activity; CLEAR_TOP drops screens above an existing
                        // MainActivity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if ("webView".equals(type)) {
                        // All five fields are read with getString, so a webView push lacking e.g.
                        // shareText is dropped whole rather than opened with an empty share link.
                        SchemaItem item = new SchemaItem();
                        item.setType(type);
                        item.setTitle(jsonObject.getString("title"));
                        item.setUrl(jsonObject.getString("url"));
                        item.setShareUrl(jsonObject.getString("shareUrl"));
                        item.setShareTitle(jsonObject.getString("shareTitle"));
                        item.setShareText(jsonObject.getString("shareText"));

                        // jump is called on a fresh fragment that is never attached, with the
                        // application context; types other than the three handled here are
                        // ignored.
                        MokuHomeFragment fragment = new MokuHomeFragment();
                        fragment.jump(getApplicationContext(), item);
                    } else if ("modelList".equals(type)) {
                        SchemaItem item = new SchemaItem();
                        item.setType(type);
                        item.setName(jsonObject.getString("name"));
                        MokuHomeFragment fragment = new MokuHomeFragment();
                        fragment.jump(getApplicationContext(), item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ActiveAndroid.b();
    }
}

/*
 * Share button handler for one cloud item. It hands the item's content, image and bean to the
 * adapter's prepareImageDownload, then makes ZhugeSDK calls. A logged-in user's id and VIP flag go
 * in one call. A second call always receives the "转发" label and a JSON object holding the
 * adapter's group title.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.bean.CloudSecondBean;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONException;
import org.json.JSONObject;

class CloudShareClickListener implements View.OnClickListener {
    final CloudItemAdapter adapter;
    final CloudSecondBean bean;

    CloudShareClickListener(CloudItemAdapter adapter, CloudSecondBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        String url=bean.getContent();
        adapter.prepareImageDownload(url, bean.getImage(), bean);

        // The object is built before the login branch, so the same title object reaches the final
        // call whether or not a user is logged in.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("分栏类型", adapter.groupTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppConfig.isLoggedIn()) {
            try {
                JSONObject jsonObject2 = new JSONObject();
                // The flag is sent as a string, "true" or "false", through concatenation with an
                // empty string.
                jsonObject2.put("isvip",AppConfig.isVip() + "");
                ZhugeSDK.b().a(adapter.context, AppConfig.userInfo.getUserid() + "", jsonObject2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //判断是从哪一个页面跳入的，并统计次数
        ZhugeSDK.b().b(adapter.context, "转发", jsonObject);
    }
}

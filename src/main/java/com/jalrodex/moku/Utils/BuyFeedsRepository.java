package com.jalrodex.moku.Utils;

import android.content.Context;

import com.google.gson.Gson;
import com.jalrodex.moku.bean.BuyFeedsBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已购买的素材: the ids of the templates, fonts, stickers, watermarks and jigsaw layouts the server
 * lists as bought by a user. Each request asks the server; the last answer per user is kept and
 * given out only when a later request fails. Nothing is reported bought without a server answer,
 * and an answer for a user who is no longer signed in is dropped.
 */
public class BuyFeedsRepository {
    static final String URL = "https://api.example/tool_feeds_api/buyFeeds.json";

    public interface BuyFeedsCallback {
        void onLoaded(BuyFeedsBean bean);
    }

    private static BuyFeedsRepository instance;

    private final Map<Integer, BuyFeedsBean> cache = new HashMap<>();

    public static synchronized BuyFeedsRepository getInstance(Context context) {
        if (instance == null) {
            instance = new BuyFeedsRepository();
        }
        return instance;
    }

    public void requestBuyFeeds(final int userid, final BuyFeedsCallback callback) {
        String times = String.valueOf(System.currentTimeMillis());
        Map<String, String> data = new HashMap<>();
        data.put("userid", String.valueOf(userid));
        data.put("times", times);
        data.put("token", TokenUtils.createToken("YOUR_TOKEN_SALT_" + userid + times));
        Map<String, String> params = new HashMap<>();
        params.put("data", new Gson().toJson(data));
        new NetWorkUtils(URL, params, this, new NetWorkUtils.OnResponseListener() {
            @Override
            public void onSuccess(ResponseMessage responseMessage, int code) {
                BuyFeedsBean bean = responseMessage.getSimpleData(BuyFeedsBean.class);
                if (bean == null) {
                    return;
                }
                bean.watermark = listOf(bean.watermark);
                bean.sticker = listOf(bean.sticker);
                bean.puzzle = listOf(bean.puzzle);
                bean.font = listOf(bean.font);
                bean.template = listOf(bean.template);
                cache.put(userid, bean);
                answer(userid, bean, callback);
            }

            @Override
            public void onFailure(Exception e, int code) {
                BuyFeedsBean bean = cache.get(userid);
                if (bean != null) {
                    answer(userid, bean, callback);
                }
            }
        }).doPostNetWorkRequest();
    }

    public void loadBuyFeeds(int userid, BuyFeedsCallback callback) {
        requestBuyFeeds(userid, callback);
    }

    public void requestPurchases(int userid, BuyFeedsCallback callback) {
        requestBuyFeeds(userid, callback);
    }

    private static void answer(int userid, BuyFeedsBean bean, BuyFeedsCallback callback) {
        if (AppConfig.isLoggedIn() && AppConfig.userInfo.getUserid() == userid) {
            callback.onLoaded(bean);
        }
    }

    private static List<String> listOf(List<String> list) {
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }
}

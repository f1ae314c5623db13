/*
 * Sends usage statistics and timing events to the statistics server. saveStatic turns a
 * BaseStaticInData into JSON and posts it through StatisticClient inside a SafeAsyncTask, without
 * returning the result to the caller. The static start and end pair time an operation keyed by a
 * name in a shared map: start records the start time, and end measures the elapsed milliseconds
 * and reports once, as action "7" with a template id or "14" without. end reads the map without
 * creating it, so start must run at least once before any end call.
 */
package com.jalrodex.moku.rest;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalrodex.moku.rest.model.BaseResult;
import com.jalrodex.moku.rest.model.BaseStaticInData;
import com.jalrodex.moku.util.SafeAsyncTask;

import java.util.HashMap;
import java.util.Map;

public class StaticBusiness {
    /**
     * Timings keyed by the name passed to start; a second start with the same name replaces the
     * earlier entry.
     */
    private static  Map<String, ProfilerItem> mProfileMap;
    /**
     * mCostTime stays 0 until end measures it, which is how end tells an unfinished timing from
     * one already handled.
     */
    private static class ProfilerItem{
        String mMethodName;
        long mStartTime;
        long mEndTime;
        long mCostTime;
        String tid;
        /**
         * Only the method name and cost are printed; tid and the raw times are left out.
         */
        public String toString(){
            StringBuilder sb = new StringBuilder();
            sb.append("MethodName =");
            sb.append(mMethodName);
            sb.append(" ");

            sb.append("CostTime =");
            sb.append(mCostTime);
            sb.append("ms\r\n");

            return sb.toString();
        }
    };
    /**
     * Action codes sent as a record's action value; end uses the literals "7" and "14", the same
     * values as TEMPLATE_TIME_ID and STICKER_TIME_ID.
     */
    public final static String REGIST_ID = "1";//-- 注册
    public final static String UV_ID = "2";//-- UV
    public final static String CDKEY_ID = "3";//-- 使用cdkey
    public final static String TEMPLATE_DOWNLOAD_ID = "4";//  -- 模板包下载
    public final static String TEMPLATE_USE_ID = "5";//    -- 使用模板
    public final static String TEMPLATE_EXPORT_ID = "6";//  -- 使用模板导出
    public final static String TEMPLATE_TIME_ID = "7";//   -- 模板启动加载时间
    public final static String STICKER_DOWNLOAD_ID = "8";//-- 贴纸下载
    public final static String STICKER_USE_ID = "9";//     --  贴纸使用
    public final static String MOSAKE_USE_ID = "10";//      -- 马赛克
    public final static String PAINT_ID = "11";//---- 画笔
    public final static String ARROW_ID = "12";//-- 箭头
    public final static String STICKER_EXPORT_ID = "13";//  -- 贴图导出 导出
    public final static String STICKER_TIME_ID = "14";
    public final static String FEED_DOWNLOAD_ID = "15";//  --  教程文字内容下载
    public final static String TEMPLATE_TAB_ID = "16";//  --  最近模板tab点击次数,总次数
    public final static String TEMPLATE_USE_TIPS_ID = "17";
    public final static String TEMPLATE_USE_SETNAME_ID = "18";
    public final static String TEMPLATE_USE_SETDESC_ID = "19";
    public final static String TEMPLATE_USE_SETTHEME_ID = "20";
    public final static String TEMPLATE_USE_ADDTAG_ID = "21";
    public final static String FEED_DOWNLOAD_IMG_ID = "22";
    public final static String WATERMARK_USE_ID = "23";
    public final static String WATERMARK_USE_SETINFO_ID = "24";
    public final static String WATERMARK_USE_SETLOGO_ID = "25";
    public final static String WATERMARK_USE_ADDTEXT_ID = "26";
    public final static String WATERMARK_USE_ADDIMG_ID = "27";
    public final static String STICKER_TAB_ID = "28";

    public final static String HOME_VIEWPAGER = "31";//Viewer点击
    public final static String HOME_TITLE = "32";//Title点击
    public final static String HOME_ICON_HOME = "36";//主页点击
    public final static String HOME_ICON_DISCOVERY = "37";//发现点击
    public final static String HOME_ICON_PROFILE = "38";//个人中心
    public final static String HOME_ICON_SETTINGS = "39";//设置
    public final static String HOME_M_WATERMARK = "40";//水印
    public final static String HOME_M_CREATETOPIC = "40";//创作主题
    public final static String HOME_M_CATEGORYSUB = "41";//分类相关
    public final static String HOME_M_COPYWRITE = "42";//版权声明


    /**
     * Holds the latest task while it runs; a new saveStatic call replaces the reference without
     * stopping an earlier task.
     */
    SafeAsyncTask<BaseResult> staticTask;

    public void saveStatic(final BaseStaticInData data) {
        staticTask = new SafeAsyncTask<BaseResult>() {

            @Override
            public BaseResult call() throws Exception {
                // The record is only serialized, so a plain Gson without custom adapters is used,
                // and the JSON string is passed as the request parameter.
                final Gson lGson = new Gson( ); // 在这里把对象转换为json
                String stikerStr = lGson.toJson(data);
                return StatisticClient.getInstance().getApiService().saveStatic(stikerStr);

            }


            @Override
            public void onFinally() {
                super.onFinally();
                // Drops the reference once the task has finished, so a completed task is not kept
                // reachable from this object.
                staticTask = null;
            }
        };
        staticTask.execute();
    }
    /**
     * Example: start("tpl", "100001") at time 1000 stores an item with cost 0 and tid 100001;
     * end("tpl") at 1350 computes 350 ms and sends an action "7" record for that tid. The cost
     * only decides whether to report and is not put into the record.
     */
    public static void start(String tStaticMethodName,String tid) {
        ProfilerItem item = new ProfilerItem();
        item.mMethodName = tStaticMethodName;
        item.mStartTime = System.currentTimeMillis();
        item.mCostTime = 0;
        item.tid = tid;
        if (mProfileMap==null){
            mProfileMap = new HashMap<String, ProfilerItem>();
        }
        mProfileMap.put(tStaticMethodName, item);
    }

    public static void end(String tStaticMethodName) {
        ProfilerItem item = mProfileMap.get(tStaticMethodName);
        // Acting only while mCostTime is 0 makes end one-shot per start; later end calls for the
        // same name do nothing until start replaces the item.
        if (item!=null && item.mCostTime<=0){
            item.mEndTime = System.currentTimeMillis();
            if (item.mStartTime>0){
                item.mCostTime = item.mEndTime - item.mStartTime;

                // Timings above 500000 ms, a little over eight minutes, are removed from the map
                // without any report.
                if (item.mCostTime>500000){
                    mProfileMap.remove(tStaticMethodName);
                }else {
                    BaseStaticInData staticInItem = new BaseStaticInData();
                    // A non-empty tid marks a template timing (action "7"); otherwise the record
                    // gets action "14".
                    if (!TextUtils.isEmpty(item.tid)){
                        staticInItem.action = "7";
                        staticInItem.param.tid = item.tid;
                    }else {
                        staticInItem.action = "14";
                    }
                    // A fresh StaticBusiness per report, so reports never share a staticTask
                    // field.
                    new StaticBusiness().saveStatic(staticInItem);
                }

            }else {
                mProfileMap.remove(tStaticMethodName);
            }

        }

    }
}

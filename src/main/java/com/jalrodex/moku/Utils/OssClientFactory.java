package com.jalrodex.moku.Utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * The app's Aliyun OSS client: pictures go to bucket "image-app" (the bucket OssUploader names).
 * The client holds no keys; it asks the app server for a short-lived STS token (OSS's
 * authorization server protocol: StatusCode, AccessKeyId, AccessKeySecret, SecurityToken,
 * Expiration).
 */
public class OssClientFactory {
    public static final String BUCKET = "image-app";
    public static final String ENDPOINT = "http://oss.example";
    public static final String STS_URL = "https://api.example/oss/getStsToken.json";

    public static OSSClient create(Context context) {
        return new OSSClient(context.getApplicationContext(), ENDPOINT, new OSSAuthCredentialsProvider(STS_URL));
    }

    /**
     * Starts the upload of a local file under key; the callback hears on a background thread.
     */
    public static void upload(Context context, String key, String path,
                              OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        create(context).asyncPutObject(new PutObjectRequest(BUCKET, key, path), callback);
    }

    /**
     * "App/GroupWeb/" + folder + userid + millis + six random digits + the file's extension, e.g.
     * App/GroupWeb/cloud42170000000000012345.jpg.
     */
    public static String newKey(String folder, String path) {
        String randomNum = "";
        for (int j = 0; j < 6; j++) {
            randomNum += String.valueOf((int) (Math.random() * 10));
        }
        int dot = path.lastIndexOf('.');
        String format = dot > path.lastIndexOf('/') && dot < path.length() - 1 ? path.substring(dot + 1) : "jpg";
        long userId = AppConfig.isLoggedIn() ? AppConfig.userInfo.getUserid() : 0;
        return "App/GroupWeb/" + folder + userId + System.currentTimeMillis() + randomNum + "." + format;
    }
}

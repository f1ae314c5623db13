package com.jalrodex.moku.Utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's Aliyun OSS client: pictures go to bucket "image-app" (the bucket OssUploader names).
 * The client holds no keys; it asks the app server for a short-lived STS token (OSS's
 * authorization server protocol: StatusCode, AccessKeyId, AccessKeySecret, SecurityToken,
 * Expiration), fetched with the app's own HTTP client.
 */
public class OssClientFactory {
    public static final String BUCKET = "image-app";
    public static final String ENDPOINT = "http://oss.example";
    public static final String STS_URL = "https://api.example/oss/getStsToken.json";

    public static OSSClient create(Context context) {
        return new OSSClient(context.getApplicationContext(), ENDPOINT, new StsTokenProvider());
    }

    /**
     * Asks STS_URL for a token on the OSS client's own thread; a StatusCode other than 200 fails the
     * upload with the server's ErrorCode and ErrorMessage.
     */
    public static class StsTokenProvider extends OSSFederationCredentialProvider {
        @Override
        public OSSFederationToken getFederationToken() throws ClientException {
            Request request = new Request.Builder().url(STS_URL).build();
            try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
                JSONObject json = new JSONObject(response.body().string());
                if (json.getInt("StatusCode") != 200) {
                    throw new ClientException("ErrorCode: " + json.optString("ErrorCode") + "| ErrorMessage: " + json.optString("ErrorMessage"));
                }
                return new OSSFederationToken(json.getString("AccessKeyId"), json.getString("AccessKeySecret"),
                        json.getString("SecurityToken"), json.getString("Expiration"));
            } catch (ClientException e) {
                throw e;
            } catch (Exception e) {
                throw new ClientException(e);
            }
        }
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

/*
 * Uploads local image files to the image-app OSS bucket and returns their object keys at once,
 * before the asynchronous puts finish. Each key is built from a fixed path, the user id,
 * sigString, six random digits and an extension taken from the file's MIME type. Upload failures
 * surface only as the callbacks' toast.
 */
package com.jalrodex.moku.Utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.util.ArrayList;
import java.util.List;

public class OssUploader {
    public List<String> uploadImages(List<String> picList, Context cxt, String ep, OSSCredentialProvider cp, long userid, String sigString) {
        OSSClient client = new OSSClient(cxt, ep, cp);
        List<String> imgUrlList = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the file header, so outMimeType is filled without decoding pixels; a file
            // the decoder cannot read leaves it null and is skipped with no key.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picList.get(i), options);
            String randomNum = "";
            for (int j = 0; j < 6; j++) {
                randomNum += String.valueOf((int) (Math.random() * 10));
            }
            if (options.outMimeType == null) {
                continue;
            }
            // Cuts the six-character prefix image/, so image/png gives png; user 42 with digits
            // 031597 then yields App/GroupWeb/avatar42 + sigString + 031597.png.
            String formatString = options.outMimeType.substring(6, options.outMimeType.length());
            PutObjectRequest put = new PutObjectRequest("image-app",
                    "App/GroupWeb/avatar" + userid + sigString + randomNum + "." + formatString, picList.get(i));
            // The key is added when the put is queued, so it stays in the list even if that upload
            // later fails.
            imgUrlList.add("App/GroupWeb/avatar" + userid + sigString + randomNum + "." + formatString);

            client.asyncPutObject(put, new AvatarUploadCallback(this));
        }
        return imgUrlList;
    }

    public String uploadImage(String picPath, Context cxt, String ep, OSSCredentialProvider cp, long userid, String sigString) {
        OSSClient client = new OSSClient(cxt, ep, cp);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picPath, options);
        String randomNum = "";
        for (int j = 0; j < 6; j++) {
            randomNum += String.valueOf((int) (Math.random() * 10));
        }
        // Stays empty, and no upload starts, when the file's MIME type cannot be read.
        String url = "";
        if (options.outMimeType != null) {
            String formatString = options.outMimeType.substring(6, options.outMimeType.length());
            PutObjectRequest put = new PutObjectRequest("image-app",
                    "App/GroupWeb/avatar" + userid + sigString + randomNum + "." + formatString, picPath);
            url = "App/GroupWeb/avatar" + userid + sigString + randomNum + "." + formatString;

            client.asyncPutObject(put, new ImageUploadCallback(this));
        }
        return url;
    }

    /**
     * Joins keys with commas and no trailing comma: a and b give a,b, and an empty list gives an
     * empty string.
     */
    public String joinUrls(List<String> urls) {
        StringBuilder parameters = new StringBuilder();
        for (int i = 0; i < urls.size(); i++) {
            if (i == urls.size() - 1) {
                parameters.append(urls.get(i));
            } else {
                parameters.append(urls.get(i) + ",");
            }
        }
        return parameters.toString();
    }

}

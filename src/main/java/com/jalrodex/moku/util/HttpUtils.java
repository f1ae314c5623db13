package com.jalrodex.moku.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GETs.
 */
public class HttpUtils {

    /**
     * The body at url as UTF-8 text, or null when it can't be read.
     */
    public static String getTextFromUrl(String url) {
        HttpURLConnection connection = null;
        try {
            // braces of a query written in place are sent escaped, as Android's client sends them
            connection = (HttpURLConnection) new URL(url.replace("{", "%7B").replace("}", "%7D")).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

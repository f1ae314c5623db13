/*
 * Downloads a network URL to a local file on whatever thread runs it, and reports back only
 * through Handler messages. It sends UPDATE with a percentage in arg1 as bytes arrive, then FINISH
 * with the path in obj, or FAIL. The server must report a content length, because both progress
 * and completion are measured against it. For a URL that is not a network URL, run returns without
 * sending any message.
 */
package com.jalrodex.moku.downloader;

import android.os.Handler;
import android.os.Message;
import android.webkit.URLUtil;

import com.jalrodex.moku.util.Ln;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloader implements Runnable {
	/**
	 * Message.what codes that the Handler's owner must switch on.
	 */
	public static final int FAIL = 1001;
	public static final int UPDATE = 1002;
	public static final int FINISH = 1003;
	private int progress;
	private String url;
	private Handler mHandler;
	private String path;

	public FileDownloader(String url, String path, Handler handler) {
		this.mHandler = handler;
		this.url = url;
		this.path = path;
	}

	public void run() {
		if (URLUtil.isNetworkUrl(url)) {

			FileOutputStream fos = null;
			InputStream is = null;
			HttpURLConnection con = null;
			int contentLength = 0;
			int downloadProgress = 0;
			try {
				Ln.e(path);
				Ln.e(url);
				File file = new File(path);
				if (!file.exists()) {
					file.createNewFile();
				}
				con = (HttpURLConnection) ((new URL(url)).openConnection());
				con.setConnectTimeout(8000);
				con.connect();
				contentLength = con.getContentLength();
				if (contentLength == -1) {
					throw new IOException("content length is -1");
				}
				is = con.getInputStream();
				if (is != null) {
					fos = new FileOutputStream(file);
				} else {
					throw new IOException("input stream is null");
				}
				int length = 0;
				// Percentage threshold that gates UPDATE messages; it rises by 5 each time it is
				// passed, so updates are sent per threshold crossing rather than per buffer.
				int updateProgress = 5;
				byte[] buffer = new byte[2048];
				while ((length = is.read(buffer)) != -1) {
					downloadProgress += length;
					// For example, 700 of 10000 bytes gives 7, which passes the threshold of 5,
					// sends UPDATE 7 and raises the threshold to 10.
					progress = Math.round(((float) downloadProgress / (float) contentLength) * 100);
					if (progress > updateProgress) {
						updateProgress = updateProgress + 5;
						Message msg = mHandler.obtainMessage();
						msg.what = UPDATE;
						msg.arg1 = progress;
						mHandler.sendMessage(msg);
					}
					fos.write(buffer, 0, length);
				}
				// Every reported byte must arrive; a stream that ends early is reported as FAIL.
				if (downloadProgress >= contentLength && contentLength != 0) {
					Message msg = mHandler.obtainMessage();
					msg.what = FINISH;
					msg.obj = path;
					mHandler.sendMessage(msg);
				} else {
					Message msg = mHandler.obtainMessage();
					msg.what = FAIL;
					mHandler.sendMessage(msg);
				}

			} catch (MalformedURLException e) {
				e.printStackTrace();
				Message msg = mHandler.obtainMessage();
				msg.what = FAIL;
				mHandler.sendMessage(msg);
			} catch (IOException e) {
				e.printStackTrace();
				Message msg = mHandler.obtainMessage();
				msg.what = FAIL;
				mHandler.sendMessage(msg);
			} finally {
				try {
					// Removes the file whenever the byte count differs from the reported length,
					// including the -1 case thrown above, since 0 differs from -1.
					if (downloadProgress != contentLength && contentLength != 0) {
						new File(path).delete();
					}

					if (is != null) {
						is.close();
					}
					if (fos != null) {
						fos.close();
					}
					if (con != null) {
						con.disconnect();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}

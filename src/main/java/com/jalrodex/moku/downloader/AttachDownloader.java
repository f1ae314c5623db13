/*
 * Downloads one http or https URL to a local file on whatever thread runs it, and reports through
 * a Handler. The file at the save path is created first, then filled from the response stream in
 * 2048-byte chunks while UPDATE messages carry the percent in arg1. FINISH follows when the byte
 * count reaches the announced size, or when no size was announced. FAIL is sent for a non-200
 * status or an I/O error, and a run that ends with fewer bytes than a known size deletes the file.
 */
package com.jalrodex.moku.downloader;

import android.os.Handler;
import android.os.Message;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AttachDownloader implements Runnable {

	/**
	 * 下载更新状态
	 */
	public static final int UPDATE = 1002;
	/**
	 * 下载完成状态
	 */
	public static final int FINISH = 1003;
	/**
	 * 下载失败状态
	 */
	public static final int FAIL = 1001 ;
	
	/**
	 * 文件下载路径
	 */
	private String fileURL ;
	/**
	 * 文件保存全路径
	 */
	private String path ;
	/**
	 * 下载进度
	 */
	private int progress; 
	/**
	 * Receives every UPDATE, FINISH and FAIL message; it must be non-null once a network URL is
	 * given.
	 */
	private Handler mHandler ;
	
	public AttachDownloader(String fileURL, String path,Handler mHandler) {
		this.mHandler = mHandler ;
		this.fileURL = fileURL ;
		this.path = path ;
	}
	
	@Override
	public void run() {
		HttpURLConnection conn = null ;
		// Anything that is not an http or https URL makes run return without sending any message.
		if(URLUtil.isNetworkUrl(fileURL)){
			InputStream in = null ;
			FileOutputStream fos = null;
			int loadsize = 0 ;
			int fileSize =  0 ;
			try {
				File file = new File(path);
				if(!file.exists()){
					file.createNewFile() ;
				}
				URL url = new URL(fileURL);
				conn = (HttpURLConnection) url.openConnection();
				
				int responseCode = conn.getResponseCode();
				
				if (responseCode == 200) {
					String disposition = conn.getHeaderField("Content-Disposition");
					String contentType = conn.getContentType();
					// The size comes from the Accept-Length header when it is positive, else from
					// Content-Length clamped at zero, so an unknown length gives 0.
					fileSize = conn.getHeaderFieldInt("Accept-Length",0);
					if (fileSize <= 0) {
						fileSize = Math.max(conn.getContentLength(), 0);
					}
					System.out.println("Content-Type = " + contentType);
					System.out.println("Content-Disposition = " + disposition);
					System.out.println("Content-Length = " + fileSize);
					in = conn.getInputStream();
					fos = new FileOutputStream(file);
					
					byte[] buffer = new byte[2048];
					int len = 0;
					// Progress messages are throttled: one goes out only when the percent passes
					// this threshold, which then rises by 5. With a size of 10000, the chunk that
					// brings loadsize to 600 gives 6, which is above 5, so 6 is sent and the
					// threshold becomes 10.
					int lastFrogress = 5 ;
					while ((len = in.read(buffer)) != -1) {
						loadsize += len;
						// With an unknown size the percent stays 0, so no UPDATE is ever sent.
						progress = fileSize > 0 ? ( int ) Math.round(((float)loadsize/fileSize)*100) : 0;
						if (progress>lastFrogress){
							lastFrogress+=5;
							Message msg = mHandler.obtainMessage() ;
							msg.what = AttachDownloader.UPDATE ;
							msg.arg1 = progress ;
							mHandler.sendMessage(msg);
						}
						fos.write(buffer, 0, len);
					}
					if(fileSize == 0 || loadsize >= fileSize){
						Message msg = mHandler.obtainMessage() ;
						msg.what = AttachDownloader.FINISH ;
						mHandler.sendMessage(msg);
					}
					System.out.println("File downloaded");
				} else {
					System.out.println("No file to download. Server replied HTTP code: " + responseCode);
					Message msg = mHandler.obtainMessage() ;
					msg.what = AttachDownloader.FAIL ;
					mHandler.sendMessage(msg);
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
				Message msg = mHandler.obtainMessage() ;
				msg.what = AttachDownloader.FAIL ;
				mHandler.sendMessage(msg);
			} catch (IOException e) {
				e.printStackTrace();
				Message msg = mHandler.obtainMessage() ;
				msg.what = AttachDownloader.FAIL ;
				mHandler.sendMessage(msg);
			}finally{
				try {
					// Only a known size can show that the file is incomplete; with an unknown
					// size, whatever arrived is kept.
					if(loadsize != fileSize && fileSize != 0){
						new File(path).delete() ;
					}
					if(in != null){
						in.close();
					}
					if(fos != null){
						fos.close();
					}
					if(conn != null){
						conn.disconnect();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}

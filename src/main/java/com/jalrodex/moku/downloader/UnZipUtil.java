/*
 * Extracts the entries of a zip archive into a target directory, copying each file entry from the
 * ZipFile in 1 KB chunks. Each entry name is first resolved against the target directory and
 * skipped if its canonical path lies outside it. Directory entries are created directly, while
 * file entries get their parent folders from getRealFileName. The archive is closed even when
 * extraction throws, and a completed run always returns 0.
 */
package com.jalrodex.moku.downloader;

import android.util.Log;

import com.jalrodex.moku.util.Ln;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class UnZipUtil {
	
	public int upZipFile(File zipFile, String targetDir) throws ZipException, IOException {
		int BUFFER = 1024;
		String strEntry; // 保存每个zip的条目名称
		ZipFile zf = new ZipFile(zipFile);
		try {
		Enumeration<? extends ZipEntry> entries = zf.entries();
		byte data[] = new byte[BUFFER];
		// 目标目录的规范路径，用于跳过会解压到目录之外的条目
		String canonicalDir = new File(targetDir).getCanonicalPath() + File.separator;
		while (entries.hasMoreElements()) {
			ZipEntry entry = entries.nextElement(); // 每个zip条目的实例
			int count;
			strEntry = entry.getName();
			// With targetDir /data/t, an entry named ../x resolves to /data/x, which lacks the
			// prefix /data/t/ and is skipped. The trailing separator also keeps a sibling such as
			// /data/t2 from matching.
			if (!new File(targetDir, strEntry).getCanonicalPath().startsWith(canonicalDir)) {
				continue;
			}
			if (entry.isDirectory()) {
				Log.d("upZipFile", "ze.getName() = " + strEntry);
				// This is plain string concatenation, so the directory lands inside targetDir only
				// when targetDir ends with a separator, and mkdir creates only the last level.
				String name = targetDir + entry.getName();
				String str = new String(name.getBytes("UTF-8"),"UTF-8");
				Log.d("upZipFile", "str = " + str);
				File decompressDirFile = new File(str);
				decompressDirFile.mkdir();
				continue;
			}
			Log.d("upZipFile", "ze.getName() = " + strEntry);
			OutputStream dest = new BufferedOutputStream(new FileOutputStream(getRealFileName(targetDir, strEntry))); // 缓冲输出流
			try {
				InputStream is = new BufferedInputStream(zf.getInputStream(entry));
				try {
					while ((count = is.read(data, 0, BUFFER)) != -1) {
						dest.write(data, 0, count);
					}
				} finally {
					is.close();
				}
			} finally {
				dest.close();
			}
		}
		} finally {
			zf.close();
		}
		Ln.d("finishssssssssssssssssssss");
		return 0;
	}

	/**
	 * 给定根目录，返回一个相对路径所对应的实际文件名.
	 * 
	 * @param baseDir
	 *            指定根目录
	 * @param absFileName
	 *            相对路径名，来自于ZipEntry中的name
	 * @return java.io.File 实际的文件
	 */
	public static File getRealFileName(String baseDir, String absFileName) {
		// Splits the name on "/", creates all leading segments as directories and returns the last
		// segment under them. For example, base /x with "a/b/c.txt" creates /x/a/b and returns
		// /x/a/b/c.txt, while a name without "/" is placed directly under base.
		String[] dirs = absFileName.split("/");
		File ret = new File(baseDir);
		String substr = null;
		if (dirs.length > 1) {
			for (int i = 0; i < dirs.length - 1; i++) {
				substr = dirs[i];
				try {
					substr = new String(substr.getBytes("UTF-8"), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				ret = new File(ret, substr);

			}
			Log.d("upZipFile", "1ret = " + ret);
			if (!ret.exists())
				ret.mkdirs();
			substr = dirs[dirs.length - 1];
			try {
				substr = new String(substr.getBytes("UTF-8"), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			ret = new File(ret, substr);
			Log.d("upZipFile", "2ret = " + ret);
		} else {
			// 位于根目录下的条目
			ret = new File(ret, absFileName);
		}
		return ret;
	}
}

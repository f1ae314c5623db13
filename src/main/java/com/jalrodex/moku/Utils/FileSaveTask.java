package com.jalrodex.moku.Utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Extracts a downloaded zip into a folder off the main thread, then hands the extracted files to
 * the media scanner so they show in the gallery. With replaceAll, files already there are
 * overwritten; otherwise they are kept. Entries that would land outside the folder are skipped.
 * The result is the number of bytes written, or -1 when the zip can't be read.
 */
public class FileSaveTask extends AsyncTask<Void, Integer, Long> {

    private final File input;
    private final File output;
    private final Context context;
    private final boolean replaceAll;
    private final List<String> extracted = new ArrayList<>();

    public FileSaveTask(String in, String out, Context context, boolean replaceAll) {
        this.input = new File(in);
        this.output = new File(out);
        this.context = context.getApplicationContext();
        this.replaceAll = replaceAll;
    }

    @Override
    protected Long doInBackground(Void... params) {
        long written = 0;
        ZipFile zip = null;
        try {
            zip = new ZipFile(input);
            String root = output.getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(output, entry.getName());
                if (!file.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                if (file.exists() && !replaceAll) {
                    continue;
                }
                FileUtils.copyFile(zip.getInputStream(entry), file);
                written += file.length();
                extracted.add(file.getAbsolutePath());
            }
            return written;
        } catch (IOException e) {
            e.printStackTrace();
            return -1L;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    protected void onPostExecute(Long result) {
        if (!extracted.isEmpty()) {
            MediaScannerConnection.scanFile(context, extracted.toArray(new String[0]), null, null);
        }
    }
}

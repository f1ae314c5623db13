package com.jalrodex.moku;

import android.graphics.Typeface;

import java.io.IOException;

/**
 * Loads every font under assets/fonts into MokuApplication.typefaces.
 */
class FontLoader implements Runnable {
    final MokuApplication application;

    FontLoader(MokuApplication application) {
        this.application = application;
    }

    public void run() {
        try {
            String[] fonts = application.getAssets().list("fonts");
            // Each asset name must contain a dot, because the key is the part before the last one,
            // e.g. "kai.ttf" gives "kai".
            for (String font : fonts) {
                Typeface typeface = Typeface.createFromAsset(MokuApplication.getContext().getAssets(), "fonts/" + font);
                // cache each typeface under its file name without extension
                MokuApplication.typefaces.put(font.substring(0, font.lastIndexOf(".")), typeface);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

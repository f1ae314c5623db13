/*
 * Crops a bitmap that is handed over through MokuApplication rather than through the intent.
 * initData2 reads aspectX and aspectY from the extras, passes them to the clip view and shows the
 * bitmap stored on the application. The crop button stores getClippedBitmap's result back on the
 * application and finishes with RESULT_OK, while cancel only finishes. A launcher must therefore
 * put the bitmap on the application first, and it reads the result from the same place.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.githang.clipimage.ClipImageView;
import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.base.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImageActivity extends BaseActivity {
    private ClipImageView clipImageView;
    private Bitmap sourceBitmap;
    private TextView cancelView;
    private TextView cropView;
    private int aspectX, aspectY;

    private void setAspect(int x, int y) {
        aspectX = x;
        aspectY = y;
    }

    private void resetClip() {
        clipImageView.b();
    }

    @Override
    protected void initData2() {
        super.initData2();
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent has no extras, so the launcher must supply them;
        // missing keys read as 0.
        aspectX = bundle.getInt("aspectX");
        aspectY = bundle.getInt("aspectY");
        sourceBitmap = ((MokuApplication) getApplication()).getCropBitmap();
        clipImageView = findViewById(R.id.crop_image_view);
        cancelView = findViewById(R.id.cancel_tv);
        cropView = findViewById(R.id.crop_tv);
        // Both buttons route to this activity's onClick, which switches on the view id.
        cancelView.setOnClickListener(this);
        cropView.setOnClickListener(this);
        clipImageView.a(aspectX, aspectY);
        clipImageView.setImageBitmap(sourceBitmap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crop;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv: {
                finish();
                break;
            }
            case R.id.crop_tv: {
                // ToolActivity is only the component of the result intent; setResult does not
                // start it.
                Intent returnIntent = new Intent(CropImageActivity.this, ToolActivity.class);
                ((MokuApplication) getApplication()).setCropBitmap(getClippedBitmap());
                setResult(RESULT_OK, returnIntent);
                finish();
                break;
            }
        }
    }

    public Bitmap getClippedBitmap() {
        return clipImageView.a();
    }

    /**
     * Writes the bitmap from getClippedBitmap to the file as JPEG at quality 90. The finally block
     * recycles that bitmap and closes the stream whether or not the write succeeded.
     */
    private void saveBitmap(File file) {
        Bitmap bitmap = null;
        FileOutputStream fOut = null;
        try {
            bitmap = getClippedBitmap();
            fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            com.xiaopo.flying.sticker.tools.c.a(activity, file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}

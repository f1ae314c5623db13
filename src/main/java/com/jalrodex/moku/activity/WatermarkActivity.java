/*
 * Opens a picture picker with multi-select enabled as soon as the activity is created, then hands
 * the chosen image paths to the image editor. A successful pick records a usage statistic and
 * starts the editor. Any other result just closes this activity, which shows no screen of its own.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.rest.StaticBusiness;
import com.jalrodex.moku.rest.model.BaseStaticInData;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;
import com.xinlan.imageeditlibrary.picchooser.SelectPictureActivity;

import java.util.ArrayList;

public class WatermarkActivity extends MokuBaseActivity {

    static final int REQUEST_SELECTOR = 0x100;
    static final int REQUEST_EDITOR = 0x200;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, SelectPictureActivity.class);
        intent.putExtra("_show_muti_selected", true);
        startActivityForResult(intent, REQUEST_SELECTOR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for any other request code both finish without opening the
        // editor.
        if (requestCode == REQUEST_SELECTOR && resultCode == RESULT_OK) {

            // record the watermark usage statistic
            BaseStaticInData staticData = new BaseStaticInData();
            staticData.action = "23";
            StaticBusiness newsBusiness = new StaticBusiness();
            newsBusiness.saveStatic(staticData);
            // The picker returns the paths under imgPath, and they are passed on to the editor
            // under file_path.
            ArrayList<String> imageUri = data.getStringArrayListExtra("imgPath");
            Intent intent = new Intent(WatermarkActivity.this, EditImageActivity.class);
            intent.putStringArrayListExtra("file_path", imageUri);
            startActivityForResult(intent, REQUEST_EDITOR);
            // The activity finishes right after starting the editor, so it does not wait for the
            // editor's result under REQUEST_EDITOR.
            finish();
        } else {
            finish();
        }


    }
}

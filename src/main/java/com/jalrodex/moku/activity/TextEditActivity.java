/*
 * Full-screen text editor that returns the edited string to its caller. The startForResult helpers
 * pass the starting text under TEXT_RESULT and, optionally, a list of suggestions under TEXT_LIST.
 * onCreate fills the edit box and turns each suggestion into a radio button, and picking one
 * overwrites the box. Tapping ok returns the box's text under the same TEXT_RESULT key with
 * RESULT_OK. Tapping the content block closes the screen without a result.
 */
package com.jalrodex.moku.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrodex.moku.R;
import com.jalrodex.moku.base.MokuBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TextEditActivity extends MokuBaseActivity {


    public static final String TEXT_LIST = "_text_list";
    /**
     * This key carries the starting text in the launch intent and the edited text in the result
     * intent.
     */
    public static final String TEXT_RESULT = "_text_reslt";

    @BindView(R.id.edit_text)
    EditText edit_text;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.content_block)
    View content_block;
    @BindView(R.id.edit_radio)
    RadioGroup editRadio;

    public static void startForResult(Activity context, int code, String defaultStr) {
        Intent intent = new Intent(context, TextEditActivity.class);
        intent.putExtra(TEXT_RESULT, defaultStr);
        context.startActivityForResult(intent, code);
    }

    public static void startForResult(Activity context, int code, String defaultStr, List<String> list) {
        Intent intent = new Intent(context, TextEditActivity.class);
        intent.putExtra(TEXT_RESULT, defaultStr);
        // The cast needs a java.util.ArrayList at runtime; any other List implementation throws
        // ClassCastException here.
        intent.putStringArrayListExtra(TEXT_LIST, (ArrayList<String>) list);
        context.startActivityForResult(intent, code);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.mk_activity_edit_text);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            final String origieStr = getIntent().getStringExtra(TEXT_RESULT);
            if (!TextUtils.isEmpty(origieStr)) {
                edit_text.setText(origieStr);
                // Moves the cursor to the end of the prefilled text.
                edit_text.setSelection(edit_text.getText().length());
            }
        }
        inflateRadio();
    }

    public void inflateRadio() {
        ArrayList<String> arraylist = getIntent().getStringArrayListExtra(TEXT_LIST);
        // Without a suggestion list, no radio buttons or listener are added.
        if (arraylist == null) return;
        editRadio.clearCheck();
        for (int i = 0; i < arraylist.size(); i++) {
            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.mk_radio_button, null);
            radioButton.setText(arraylist.get(i));
            editRadio.addView(radioButton, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A suggestion equal to the starting text is pre-checked. This happens before the
            // listener is set, so it does not rewrite the edit box.
            if (arraylist.get(i).equals(getIntent().getStringExtra(TEXT_RESULT))) {
                radioButton.setChecked(true);
            }
        }
        editRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is -1 when the group is cleared, so no view is found and the text
                // stays as it is.
                RadioButton rb = findViewById(checkedId);
                if (rb != null) {
                    edit_text.setText(rb.getText());
                    edit_text.setSelection(rb.getText().length());
                }
            }
        });

    }

    @OnClick(R.id.ok)
    public void onClick(View v) {
        final Intent result = new Intent();
        // The result is whatever the box holds, which may be empty.
        result.putExtra(TEXT_RESULT, edit_text.getText().toString());
        setResult(RESULT_OK, result);
        finish();
    }

    @OnClick(R.id.content_block)
    public void onContentClick(View v) {
        // Finishing without setResult gives the caller RESULT_CANCELED and no data.
        finish();
    }

}

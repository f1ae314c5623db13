package com.jalrodex.moku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalrodex.moku.R;

/**
 * 词条内容栏: a title, an introduction, two image slots and a delete icon. Leaving the title or
 * the introduction reports it to its listener; tapping an image slot or the delete icon calls
 * the listener set for it.
 */
public class CenterView extends LinearLayout {

    private EditText titleEdit;
    private EditText introduceEdit;
    /** Read at click time by CenterFirstClickListener and CenterSecondClickListener. */
    ClickListener firstClickListener;
    ClickListener secondClickListener;
    private TitleListener titleListener;
    private IntroduceListener introduceListener;
    private HideListener hideListener;

    public CenterView(Context context) {
        this(context, null);
    }

    public CenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_center, this, true);
        titleEdit = findViewById(R.id.et_center_title);
        introduceEdit = findViewById(R.id.et_center_introduce);
        findViewById(R.id.iv_center_first).setOnClickListener(new CenterFirstClickListener(this));
        findViewById(R.id.iv_center_second).setOnClickListener(new CenterSecondClickListener(this));
        findViewById(R.id.iv_center_delete).setOnClickListener(v -> {
            if (hideListener != null) hideListener.onHide();
        });
        titleEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && titleListener != null) titleListener.onTitle();
        });
        introduceEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && introduceListener != null) introduceListener.onIntroduce();
        });
    }

    public String getTitleName() {
        return titleEdit.getText().toString().trim();
    }

    public String getIntroduce() {
        return introduceEdit.getText().toString().trim();
    }

    /** The first image slot. */
    public void setImageClickListener(ImageClickListener listener) {
        firstClickListener = listener == null ? null : listener::onCenterClick;
    }

    /** The second image slot. */
    public void setAddClickListener(Callback listener) {
        secondClickListener = listener == null ? null : listener::onAddClick;
    }

    public void setTitleListener(TitleListener listener) {
        titleListener = listener;
    }

    public void setIntroduceListener(IntroduceListener listener) {
        introduceListener = listener;
    }

    public void setHideListener(HideListener listener) {
        hideListener = listener;
    }

    public interface ClickListener {
        void onClick();
    }

    public interface ImageClickListener {
        void onCenterClick();
    }

    public interface Callback {
        void onAddClick();
    }

    public interface HideListener {
        void onHide();
    }

    public interface IntroduceListener {
        void onIntroduce();
    }

    /** The title was entered. Implementers override one of the two names. */
    public interface TitleListener {
        default void onTitle() {
            onTitleConfirmed();
        }

        default void onTitleConfirmed() {
        }
    }
}

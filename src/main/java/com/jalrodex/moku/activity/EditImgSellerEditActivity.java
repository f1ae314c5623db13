/*
 * Edits one seller field. The intent's "key" picks the action bar title and keyboard input type,
 * and "val" prefills the text. The menu action returns the key and the trimmed text with RESULT_OK
 * and finishes. The soft keyboard is raised after a short delay on a timer thread.
 */
package com.jalrodex.moku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrodex.moku.R;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.rest.EditImgSellerBusiness;

import java.util.Timer;
import java.util.TimerTask;

public class EditImgSellerEditActivity extends MokuBaseActivity {

	/**
	 * Holds the field key from the intent so the menu action can send it back with the edited
	 * text.
	 */
	String imgKey="";

	@BindView(R.id.editimg_selleredit_text) EditText editText;

	private MenuItem mMenuItem;

	public static final int RESULT_CODE = 358;

	/**
	 * 加载 create page.
	 *
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mk_activity_editimg_selleredit);

		/**
		 * 界面控件
		 */
		ButterKnife.bind(this);

		/**
		 * 参数赋值
		 */
		Intent intent=getIntent();
		imgKey=intent.getExtras().getString("key");
		String val=intent.getExtras().getString("val");

		// The text is prefilled only when a key is present; with no key the field starts empty.
		if(!TextUtils.isEmpty(imgKey)){
			editText.setText(val);
		}

		showActionBar(EditImgSellerBusiness.getCheckboxName(imgKey));

		editInit(imgKey);

		setTimeShow();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.mk_menu_selleredit, menu);
		// The listener finishes the screen itself, so the action never reaches
		// onOptionsItemSelected.
		mMenuItem = menu.findItem(R.id.seller_action);
		mMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {

				// The key is returned with the data so the caller knows which field the text
				// belongs to.
				Intent intent=new Intent();
				intent.putExtra("key",imgKey);
				intent.putExtra("data",editText.getText().toString().trim());

				setResult(RESULT_OK, intent);
				finish();

				return false;
			}
		});

		return true;
	}

	/**
	 * 输入控件类型
	 */
	private void editInit(String keys){
		// mobile, qq, tel and fax get numeric input, email gets the email variation, the other
		// listed keys get plain text, and unknown keys keep the layout's input type.
		if("title".equals(keys)){
			editText.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		if("wechat".equals(keys)){
			editText.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		if("mobile".equals(keys)){
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		if("qq".equals(keys)){
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		if("weibo".equals(keys)){
			editText.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		if("email".equals(keys)){
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
		}
		if("website".equals(keys)){
			editText.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		if("taobao".equals(keys)){
			editText.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		if("weidian".equals(keys)){
			editText.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		if("company".equals(keys)){
			editText.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		if("address".equals(keys)){
			editText.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		if("tel".equals(keys)){
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		if("fax".equals(keys)){
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);

		}

		// Focus is requested here so the delayed keyboard call targets this field.
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();

	}


	// 延迟弹出软键盘
	private void setTimeShow(){

        // The task runs once after 800 ms on the Timer's own thread and cancels the timer itself,
        // which lets that thread end.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask(){
            public void run(){
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 800);
    }


}

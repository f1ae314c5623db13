/*
 * Lets the user edit the publisher details drawn on an image watermark: a logo, a title, a border
 * colour and at most three contact fields, shown in a live preview. onCreate takes an
 * EditImgSeller from the "seller" extra or builds a default one, paints the preview and every
 * checkbox from it, and only then attaches the checkbox listener. Checkbox changes and the results
 * from the field editor, the camera, the crop step and the picture chooser all write into the
 * shared editImgSeller and refresh the preview. listShowImg rebuilds the three preview slots from
 * EditImgSellerBusiness.getShowList and records their keys in showSz, which the three-field limit
 * and the editor result both read. Pressing back returns the edited seller under the same "seller"
 * extra.
 */
package com.jalrodex.moku.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrodex.moku.R;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.rest.EditImgSeller;
import com.jalrodex.moku.rest.EditImgSellerBusiness;
import com.jalrodex.moku.rest.EditImgSellerShow;
import com.jalrodex.moku.util.ActionSheet;
import com.jalrodex.moku.util.MessageUtils;
import com.xinlan.imageeditlibrary.picchooser.SelectPictureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑 图片水印 ==> 发布方信息
 * 
 */
public class EditImgSellerMsgActivity extends MokuBaseActivity {

	@BindView(R.id.seller_img_lay)
	LinearLayout imgLay;
	@BindView(R.id.seller_img)
	ImageView img;
	@BindView(R.id.seller_img_title_text)
	TextView imgtitleText;
	
	@BindView(R.id.sellermsg_llayout_one)
	LinearLayout onelay;
	@BindView(R.id.sellermsg_llayout_two)
	LinearLayout twolay;
	@BindView(R.id.sellermsg_llayout_three)
	LinearLayout threelay;
	@BindView(R.id.sellermsg_img_one)
	ImageView oneImg;
	@BindView(R.id.sellermsg_img_two)
	ImageView twoImg;
	@BindView(R.id.sellermsg_img_three)
	ImageView threeImg;
	@BindView(R.id.sellermsg_text_one)
	TextView oneText;
	@BindView(R.id.sellermsg_text_two)
	TextView twoText;
	@BindView(R.id.sellermsg_text_three)
	TextView threeText;
	
	@BindView(R.id.seller_checkbox_imgbord)
	CheckBox imgBordCheckbox;
	@BindView(R.id.seller_checkbox_imglogo)
	CheckBox imglogoCheckbox;
	@BindView(R.id.seller_checkbox_title)
	CheckBox titleCheckbox;
	@BindView(R.id.seller_text_title)
	TextView titleText;
	
	@BindView(R.id.seller_checkbox_wechat)
	CheckBox wechatCheckbox;
	@BindView(R.id.seller_text_wechat)
	TextView wechatText;
	@BindView(R.id.seller_checkbox_mobile)
	CheckBox mobileCheckbox;
	@BindView(R.id.seller_text_mobile)
	TextView mobileText;
	@BindView(R.id.seller_checkbox_qq)
	CheckBox qqCheckbox;
	@BindView(R.id.seller_text_qq)
	TextView qqText;
	@BindView(R.id.seller_checkbox_weibo)
	CheckBox weiboCheckbox;
	@BindView(R.id.seller_text_weibo)
	TextView weiboText;

	@BindView(R.id.seller_checkbox_email)
	CheckBox emailCheckbox;
	@BindView(R.id.seller_text_email)
	TextView emailText;
	@BindView(R.id.seller_checkbox_website)
	CheckBox websiteCheckbox;
	@BindView(R.id.seller_text_website)
	TextView websiteText;
	@BindView(R.id.seller_checkbox_taobo)
	CheckBox taoboCheckbox;
	@BindView(R.id.seller_text_taobo)
	TextView taoboText;
	@BindView(R.id.seller_checkbox_weidian)
	CheckBox weidianCheckbox;
	@BindView(R.id.seller_text_weidian)
	TextView weidianText;
	
	@BindView(R.id.seller_checkbox_company)
	CheckBox companyCheckbox;
	@BindView(R.id.seller_text_company)
	TextView companyText;
	@BindView(R.id.seller_checkbox_address)
	CheckBox addressCheckbox;
	@BindView(R.id.seller_text_address)
	TextView addressText;
	@BindView(R.id.seller_checkbox_tel)
	CheckBox telCheckbox;
	@BindView(R.id.seller_text_tel)
	TextView telText;
	@BindView(R.id.seller_checkbox_fax)
	CheckBox faxCheckbox;
	@BindView(R.id.seller_text_fax)
	TextView faxText;
	
	/**
	 * Keys of the contact fields shown in the preview, in slot order. Index i here matches preview
	 * slot i (oneText, twoText, threeText), and its size enforces the three-field cap.
	 */
	private List<String> showSz = new ArrayList<String>();
	
	/**
	 * The watermark model that every handler edits; onBackPressed hands it back to the caller.
	 */
	private EditImgSeller editImgSeller;
	
	/**
	 * One listener shared by all fifteen checkboxes; chechboxClick tells them apart by view id.
	 */
	CompoundButton.OnCheckedChangeListener myCheckboxListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			chechboxClick(buttonView, isChecked);
		}
	};
	
	/**
	 * Created on the first logo tap and reused afterwards.
	 */
	private ActionSheet mActionSheet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showActionBar("编辑水印信息");
		setContentView(R.layout.mk_activity_editimg_sellermsg);
		ButterKnife.bind(this);
		
		// A caller passes a seller under "seller" to resume an earlier edit. Without one, a
		// default is built with the logo and title shown, the border off, and values for wechat
		// and mobile.
		editImgSeller = (EditImgSeller) getIntent().getSerializableExtra("seller");
		if(editImgSeller == null){
			editImgSeller = new EditImgSeller();
			editImgSeller.showImgLogo = true;
			editImgSeller.imglogo = IMGLOGO_PATH;
			editImgSeller.showtitle = true;
			editImgSeller.color = getResources().getColor(R.color.mk_yellow);
			editImgSeller.imgbord = false;
			editImgSeller.title = "魔库 MOKU";
			editImgSeller.wechat = "魔库2015";
			editImgSeller.mobile = "18888888888";
		}
		
		// Order matters: showSellerInit calls setChecked on many boxes. Because setListener runs
		// afterwards, those calls do not reach chechboxClick and cannot rewrite the seller while
		// it is being loaded.
		showSellerInit();
		setListener();
	}
	
	/**
	 * Passed to the limit dialog in chechboxClick; dismissing the dialog triggers no further
	 * action.
	 */
	DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
		}
	};
	
	/**
	 * 初始化水印字段选择情况
	 */
	private void showSellerInit(){
		// A colour of 0 (fully transparent) is treated as unset and replaced with gray1, so the
		// preview text and border stay visible.
		if(editImgSeller.color == 0){
			editImgSeller.color = getResources().getColor(R.color.gray1);
		}
		
		// The preview background must be a GradientDrawable, or this cast throws. Only its fill
		// colour is changed, so the shape itself is kept.
		GradientDrawable imgLayDrawable  = (GradientDrawable) imgLay.getBackground();
		
		if(editImgSeller.imgbord){
			imgLayDrawable.setColor(editImgSeller.color);
			imgBordCheckbox.setChecked(true);
		}else{
			imgLayDrawable.setColor(Color.TRANSPARENT);
			imgBordCheckbox.setChecked(false);
		}

		imgtitleText.setTextColor(editImgSeller.color);
		oneText.setTextColor(editImgSeller.color);
		twoText.setTextColor(editImgSeller.color);
		threeText.setTextColor(editImgSeller.color);
		
		// The logo path is stored relative to external storage, so IMGLOGO_PATH is read from
		// "<external storage>/Moku/seller/imglogo.jpg". An empty path shows the built-in default
		// image instead.
		if(editImgSeller.showImgLogo){
			imgLay.setVisibility(View.VISIBLE);
			imglogoCheckbox.setChecked(true);
			if(TextUtils.isEmpty(editImgSeller.imglogo)){
				img.setImageResource(R.drawable.wm_info_default);
			}else{
				Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/" + editImgSeller.imglogo);
				img.setImageBitmap(bitmap);
			}
		}else{
			imgLay.setVisibility(View.GONE);
			imglogoCheckbox.setChecked(false);
		}
		
		if(editImgSeller.showtitle){
			String titleVal = "";
			// Only null falls back to the default title. An empty string, as left by unchecking
			// the title box, is shown as it is.
			if(editImgSeller.title == null){
				titleVal = "魔库 MOKU";
			}else{
				titleVal = editImgSeller.title;
			}
			
			imgtitleText.setVisibility(View.VISIBLE);
			imgtitleText.setText(titleVal);
			
			titleText.setText(titleVal);
			titleCheckbox.setChecked(true);
		}else{
			imgtitleText.setVisibility(View.GONE);
			titleCheckbox.setChecked(false);
		}
		
		// With isInit true, the slot values are also copied into the matching field rows. Later
		// refreshes pass false, so text the user edited in those rows is not overwritten.
		listShowImg(true);
	}
	
	/**
	 * 加载选择显示字段
	 * @param isInit
	 */
	public void listShowImg(boolean isInit){
		// Rebuilds the preview slots from scratch: showSz is cleared and refilled so it mirrors
		// the first three items that getShowList returns.
		showSz.clear();
		List<EditImgSellerShow> szlist = EditImgSellerBusiness.getShowList(editImgSeller);
		// For example, a list of two items fills slots 0 and 1 and hides slot 2. Items past the
		// third are neither shown nor recorded in showSz.
		for (int i = 0; i < 3; i++) {
			if (i < szlist.size()) {
				Imglist(i, true, szlist.get(i));
				showSz.add(szlist.get(i).key);
				if (isInit) {
					imgListShowText(szlist.get(i).key, szlist.get(i).text);
				}
			} else {
				Imglist(i, false, null);
			}
		}
	}
	
	/**
	 * Maps a slot index from 0 to 2 to its layout, icon and text views; any other index does
	 * nothing.
	 */
	private void Imglist(int index, boolean show, EditImgSellerShow item) {
		switch (index) {
		case 0:
			ImgShow(onelay, oneImg, oneText, show, item);
			break;

		case 1:
			ImgShow(twolay, twoImg, twoText, show, item);
			break;

		case 2:
			ImgShow(threelay, threeImg, threeText, show, item);
			break;
		}
	}
	
	private void ImgShow(LinearLayout laylay, ImageView imgView, TextView textView,
			boolean show, EditImgSellerShow item) {
		// item is read only when show is true, which is why callers pass null for hidden slots.
		if (show) {
			laylay.setVisibility(View.VISIBLE);
			imgView.setImageResource(item.imgsrc);
			textView.setText(item.text);
			
			// Marks the matching checkbox as checked. setChecked on a box that is already checked
			// does not fire its listener, so this does not loop back into chechboxClick.
			imgListShowChecked(item.key);
		} else {
			laylay.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * These key strings must match the ones used in chechboxClick and returned by getShowList.
	 */
	private void imgListShowChecked(String key){
		if("wechat".equals(key)){
			wechatCheckbox.setChecked(true);
		}
		if("mobile".equals(key)){
			mobileCheckbox.setChecked(true);
		}
		if("qq".equals(key)){
			qqCheckbox.setChecked(true);
		}
		if("weibo".equals(key)){
			weiboCheckbox.setChecked(true);
		}
		if("email".equals(key)){
			emailCheckbox.setChecked(true);
		}
		if("website".equals(key)){
			websiteCheckbox.setChecked(true);
		}
		if("taobao".equals(key)){
			taoboCheckbox.setChecked(true);
		}
		if("weidian".equals(key)){
			weidianCheckbox.setChecked(true);
		}
		if("company".equals(key)){
			companyCheckbox.setChecked(true);
		}
		if("address".equals(key)){
			addressCheckbox.setChecked(true);
		}
		if("tel".equals(key)){
			telCheckbox.setChecked(true);
		}
		if("fax".equals(key)){
			faxCheckbox.setChecked(true);
		}
	}
	
	/**
	 * Fills a field row's text; it is only reached on the first load.
	 */
	private void imgListShowText(String key, String value){
		if("wechat".equals(key)){
			wechatText.setText(value);
		}
		if("mobile".equals(key)){
			mobileText.setText(value);
		}
		if("qq".equals(key)){
			qqText.setText(value);
		}
		if("weibo".equals(key)){
			weiboText.setText(value);
		}
		if("email".equals(key)){
			emailText.setText(value);
		}
		if("website".equals(key)){
			websiteText.setText(value);
		}
		if("taobao".equals(key)){
			taoboText.setText(value);
		}
		if("weidian".equals(key)){
			weidianText.setText(value);
		}
		if("company".equals(key)){
			companyText.setText(value);
		}
		if("address".equals(key)){
			addressText.setText(value);
		}
		if("tel".equals(key)){
			telText.setText(value);
		}
		if("fax".equals(key)){
			faxText.setText(value);
		}
	}
	
	/**
	 * Attached after showSellerInit; see onCreate for why the order matters.
	 */
	private void setListener(){
		imgBordCheckbox.setOnCheckedChangeListener(myCheckboxListener);
		imglogoCheckbox.setOnCheckedChangeListener(myCheckboxListener);
		titleCheckbox.setOnCheckedChangeListener(myCheckboxListener);
		wechatCheckbox.setOnCheckedChangeListener(myCheckboxListener);
		mobileCheckbox.setOnCheckedChangeListener(myCheckboxListener);
		qqCheckbox.setOnCheckedChangeListener(myCheckboxListener);
		weiboCheckbox.setOnCheckedChangeListener(myCheckboxListener);
		emailCheckbox.setOnCheckedChangeListener(myCheckboxListener);
		websiteCheckbox.setOnCheckedChangeListener(myCheckboxListener);
		taoboCheckbox.setOnCheckedChangeListener(myCheckboxListener);
		weidianCheckbox.setOnCheckedChangeListener(myCheckboxListener);
		companyCheckbox.setOnCheckedChangeListener(myCheckboxListener);
		addressCheckbox.setOnCheckedChangeListener(myCheckboxListener);
		telCheckbox.setOnCheckedChangeListener(myCheckboxListener);
		faxCheckbox.setOnCheckedChangeListener(myCheckboxListener);
	}
	
	public void chechboxClick(CompoundButton buttonView, boolean isChecked) {
		// Each block below compares the id, so only one matches. Border, logo and title changes
		// are applied directly, while contact boxes set key and go through the shared update at
		// the end.
		int id = buttonView.getId();
		if (id == imgBordCheckbox.getId()) {
			GradientDrawable imgLayDrawable  = (GradientDrawable) imgLay.getBackground();
			if(isChecked){
				// Toggling the border fills the preview background with the current colour or
				// clears it, and mirrors that choice in imgbord.
				imgLayDrawable.setColor(editImgSeller.color);
				editImgSeller.imgbord = true;
			}else{
				imgLayDrawable.setColor(Color.TRANSPARENT);
				editImgSeller.imgbord = false;
			}
		}
		if (id == imglogoCheckbox.getId()) {
			if(isChecked){
				imgLay.setVisibility(View.VISIBLE);
				editImgSeller.showImgLogo = true;
			}else{
				imgLay.setVisibility(View.GONE);
				editImgSeller.showImgLogo = false;
			}
		}
		if (id == titleCheckbox.getId()) {
			if(isChecked){
				imgtitleText.setVisibility(View.VISIBLE);
				// Re-checking the title reads the value back from the title row, because
				// unchecking cleared editImgSeller.title to "".
				editImgSeller.title = titleText.getText().toString().trim();
				editImgSeller.showtitle = true;
				
				imgtitleText.setText(editImgSeller.title);
				titleText.setText(editImgSeller.title);
			}else{
				editImgSeller.title = "";
				editImgSeller.showtitle = false;
				imgtitleText.setVisibility(View.GONE);
			}
		}
		
		// Stays empty for the border, logo and title boxes, so the contact update below is skipped
		// for them.
		String key = "";
		if (id == wechatCheckbox.getId()) {
			key = "wechat";
		}
		if (id == mobileCheckbox.getId()) {
			key = "mobile";
		}
		if (id == qqCheckbox.getId()) {
			key = "qq";
		}
		if (id == weiboCheckbox.getId()) {
			key = "weibo";
		}
		if (id == emailCheckbox.getId()) {
			key = "email";
		}
		if (id == websiteCheckbox.getId()) {
			key = "website";
		}
		if (id == taoboCheckbox.getId()) {
			key = "taobao";
		}
		if (id == weidianCheckbox.getId()) {
			key = "weidian";
		}
		if (id == companyCheckbox.getId()) {
			key = "company";
		}
		if (id == addressCheckbox.getId()) {
			key = "address";
		}
		if (id == telCheckbox.getId()) {
			key = "tel";
		}
		if (id == faxCheckbox.getId()) {
			key = "fax";
		}
		
		if(!TextUtils.isEmpty(key)){
			if(isChecked){
				// Enforces the cap of three shown contact fields. Unchecking the box here fires
				// this listener again with isChecked false, which passes null for that key and
				// rebuilds the slots. For example, with wechat, mobile and qq shown, ticking email
				// leaves email unchecked with a null value.
				if(showSz.size() >= 3){
					buttonView.setChecked(false);
					MessageUtils.showDialog(this, "确认", "水印联系方式最多添加3个", clickListener, false);
				}else{
					// The value comes from the field's row text. getShowList is then asked again,
					// so the new field takes its place among the slots.
					TextView textView = getImgTextView(key);
					if(textView != null){
						String value = textView.getText().toString().trim();
						editImgSeller = EditImgSellerBusiness.setSellerFieldVal(editImgSeller, key, value);
						listShowImg(false);
					}
				}
			}else{
				// Unchecking passes null for the key before the slots are rebuilt from
				// getShowList.
				editImgSeller = EditImgSellerBusiness.setSellerFieldVal(editImgSeller, key, null);	
				listShowImg(false);
			}
		}
	}
	
	/**
	 * Key-to-checkbox lookup; returns null for a key it does not know.
	 */
	private CheckBox getImgCheckBox(String key){
		CheckBox checkBox = null;
		if("wechat".equals(key)){
			checkBox = wechatCheckbox;
		}
		if("mobile".equals(key)){
			checkBox = mobileCheckbox;
		}
		if("qq".equals(key)){
			checkBox = qqCheckbox;
		}
		if("weibo".equals(key)){
			checkBox = weiboCheckbox;
		}
		if("email".equals(key)){
			checkBox = emailCheckbox;
		}
		if("website".equals(key)){
			checkBox = websiteCheckbox;
		}
		if("taobao".equals(key)){
			checkBox = taoboCheckbox;
		}
		if("weidian".equals(key)){
			checkBox = weidianCheckbox;
		}
		if("company".equals(key)){
			checkBox = companyCheckbox;
		}
		if("address".equals(key)){
			checkBox = addressCheckbox;
		}
		if("tel".equals(key)){
			checkBox = telCheckbox;
		}
		if("fax".equals(key)){
			checkBox = faxCheckbox;
		}
		return checkBox;
	}
	
	/**
	 * Key-to-row lookup, which also covers "title". It returns null for any other key, and
	 * startEdit then does nothing.
	 */
	private TextView getImgTextView(String key){
		TextView textView = null;
		if("title".equals(key)){
			textView = titleText;
		}
		if("wechat".equals(key)){
			textView = wechatText;
		}
		if("mobile".equals(key)){
			textView = mobileText;
		}
		if("qq".equals(key)){
			textView = qqText;
		}
		if("weibo".equals(key)){
			textView = weiboText;
		}
		if("email".equals(key)){
			textView = emailText;
		}
		if("website".equals(key)){
			textView = websiteText;
		}
		if("taobao".equals(key)){
			textView = taoboText;
		}
		if("weidian".equals(key)){
			textView = weidianText;
		}
		if("company".equals(key)){
			textView = companyText;
		}
		if("address".equals(key)){
			textView = addressText;
		}
		if("tel".equals(key)){
			textView = telText;
		}
		if("fax".equals(key)){
			textView = faxText;
		}
		return textView;
	}
	
	/** 选择图片方式 **/
	@OnClick(R.id.seller_checkboxlay_imglogo)
	public void imglogoClick(){
		// Menu items are added only once because the sheet is reused; the listener is set again on
		// each tap.
		if (mActionSheet == null) {
	        mActionSheet = new ActionSheet(this);
	        mActionSheet.addMenuItem("拍照").addMenuItem("从相册选择");
		}
       
		mActionSheet.setMenuListener(new ActionSheet.MenuListener() {

			@Override
			public void onItemSelected(int index, String text) {
				// Dispatch is by label text, so these strings must match the ones passed to
				// addMenuItem.
				if ("拍照".equals(text)) {
					startCamera();
				} else if ("从相册选择".equals(text)) {
					startAlbum();
				}
			}

			@Override
			public void onCancel() {
			}
		});
		mActionSheet.show();
	}
	
	/** 标题  **/
	@OnClick(R.id.seller_checkboxlay_title)
	public void titleClick(){
		// Each row click opens the editor for its key. The key must be one that getImgTextView
		// knows, or nothing happens.
		startEdit("title");
	}
	
	/** 微信  **/
	@OnClick(R.id.seller_checkboxlay_wechat)
	public void wechatClick(){
		startEdit("wechat");
	}
	
	/** 手机  **/
	@OnClick(R.id.seller_checkboxlay_mobile)
	public void mobileClick(){
		startEdit("mobile");
	}
	
	/** qq  **/
	@OnClick(R.id.seller_checkboxlay_qq)
	public void qqClick(){
		startEdit("qq");
	}
	
	/** 微博  **/
	@OnClick(R.id.seller_checkboxlay_weibo)
	public void weiboClick(){
		startEdit("weibo");
	}
	
	/** 邮箱  **/
	@OnClick(R.id.seller_checkboxlay_email)
	public void emailClick(){
		startEdit("email");
	}
	
	/** 网站  **/
	@OnClick(R.id.seller_checkboxlay_website)
	public void websiteClick(){
		startEdit("website");
	}
	
	/** 淘宝  **/
	@OnClick(R.id.seller_checkboxlay_taobao)
	public void taobaoClick(){
		startEdit("taobao");
	}
	
	/** 微店  **/
	@OnClick(R.id.seller_checkboxlay_weidian)
	public void weidianClick(){
		startEdit("weidian");
	}
	
	/** 公司  **/
	@OnClick(R.id.seller_checkboxlay_company)
	public void companyClick(){
		startEdit("company");
	}
	
	/** 地址  **/
	@OnClick(R.id.seller_checkboxlay_address)
	public void addressClick(){
		startEdit("address");
	}
	
	/** 电话  **/
	@OnClick(R.id.seller_checkboxlay_tel)
	public void telClick(){
		startEdit("tel");
	}
	
	/** 传真  **/
	@OnClick(R.id.seller_checkboxlay_fax)
	public void faxClick(){
		startEdit("fax");
	}
	
	/** 打开字段编辑页  **/
	private void startEdit(String key){
		TextView textView = getImgTextView(key);
		if(textView != null){
			String value = textView.getText().toString().trim();
			
			Intent intent = new Intent(this, EditImgSellerEditActivity.class);
			intent.putExtra("key", key);
			// The row's placeholder text is sent as an empty value, so the editor starts blank.
			if("点击输入信息".equals(value)){
				value = "";
			}
			intent.putExtra("val", value);
			// 358 is matched in onActivityResult to tell editor results apart from image results.
			startActivityForResult(intent, 358);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(requestCode == 358){
			if(resultCode == RESULT_OK){
				//编辑
				String key = data.getStringExtra("key");
				// The editor returns the key it was opened with under "key" and the new text under
				// "data".
				String val = data.getStringExtra("data");
				if(!TextUtils.isEmpty(key)){
					TextView textView = getImgTextView(key);
					textView.setText(val);
					
					// For contact keys, the preview slot is found by the key's position in showSz;
					// for example, mobile at index 1 updates twoText. A field not shown in the
					// preview only updates its row.
					if(!"title".equals(key)){
						for (int i = 0; i < showSz.size(); i++) {
							if(key.equals(showSz.get(i))){
								TextView imgtext = getImgText(i);
								imgtext.setText(val);
								EditImgSellerBusiness.setSellerFieldVal(editImgSeller, key, val);
								break;
							}
						}
					}else{
						// Title edits go straight into the preview text and the seller.
						imgtitleText.setText(val);
						editImgSeller.title = val;
					}
				}
			}
		}
		
		// The chooser returns a file path under "imgPath". The decoded bitmap is re-encoded as
		// JPEG at quality 90 into IMGLOGO_PATH, replacing any earlier logo. Only the relative path
		// is stored, so showSellerInit can reload it later.
		if(requestCode == PHOTO_REQUEST_GALLERY){
			try {
				String departmentPath = data.getStringExtra("imgPath");
				Bitmap bitmap = BitmapFactory.decodeFile(departmentPath);
				if (bitmap == null) {
					throw new IOException("cannot decode " + departmentPath);
				}
				File file = new File(Environment.getExternalStorageDirectory(), IMGLOGO_PATH);
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}
				if (!file.exists()) {
					file.createNewFile();
				}
				FileOutputStream out = new FileOutputStream(file);
				try {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.flush();
				} finally {
					out.close();
				}
				// Unlike the camera path, this image has not been cropped to a square; the view
				// center-crops it for display.
				img.setScaleType(ImageView.ScaleType.CENTER_CROP);
				img.setImageBitmap(bitmap);
				editImgSeller.imglogo = IMGLOGO_PATH;
			} catch (Exception ex) {

			}
			// Removes any leftover camera temp file.
			if (tempFile != null
					&& tempFile.exists()) {
				tempFile.delete();
			}
			
		}else if(requestCode == PHOTO_REQUEST_CAREMA && resultCode == RESULT_OK){
			// The camera wrote the photo to tempFilePath through EXTRA_OUTPUT. tempFile is rebuilt
			// from that path if the field is null, for example after the activity was recreated
			// while the camera was open.
			if (tempFile == null) {
				tempFile = new File(tempFilePath);
			}
			cropImageUri = Uri.fromFile(tempFile);
			
			// The crop reads and writes the same uri, so its result ends up in the temp file.
			startCrop(cropImageUri);	//裁剪图片
			
		}else if(requestCode == PHOTO_REQUEST_CUT){
			try {
				// Same fallback to tempFilePath as in the camera branch if cropImageUri is null.
				if (cropImageUri == null){
					cropImageUri = Uri.fromFile(new File(tempFilePath));
				}
				// Reads the cropped image through the content resolver, then saves it to
				// IMGLOGO_PATH as JPEG at quality 90, as the gallery branch does.
				Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), cropImageUri);
				if (bitmap == null) {
					throw new IOException("cannot decode " + cropImageUri);
				}
				File file = new File(Environment.getExternalStorageDirectory(), IMGLOGO_PATH);
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}
				if (!file.exists()) {
					file.createNewFile();
				}
				FileOutputStream out = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.flush();
				out.close();
				img.setImageBitmap(bitmap);
				editImgSeller.imglogo = IMGLOGO_PATH;
			} catch (Exception ex) {

			}
			// The temp file is deleted once the logo has been copied out.
			if (tempFile != null
					&& tempFile.exists()) {
				tempFile.delete();
			}
			
		}
	}
	
	/**
	 * Maps a slot index from 0 to 2 to its preview text; returns null for any other index.
	 */
	public TextView getImgText(int index) {
		TextView textView = null;
		switch (index) {
		case 0:
			textView = oneText;
			break;

		case 1:
			textView = twoText;
			break;

		case 2:
			textView = threeText;
			break;
		}
		return textView;
	}
	
	/** 1、 图片水印  ；  2、拍照 上传镜头logo  ；  3、从相册选择镜头logo              **/
	//图片logo  相册相关    start===================
	public static final String IMGLOGO_PATH = "Moku/seller/imglogo.jpg";	//水印imglogo
	/**
	 * Request codes for the logo flow. They must differ from each other and from 358, which is
	 * used for the field editor.
	 */
	public static final int PHOTO_REQUEST_GALLERY = 100;	// 从相册中选择
	public static final int PHOTO_REQUEST_CAREMA = 101;		// 从相机中选择
	public static final int PHOTO_REQUEST_CUT = 102;		// 裁剪结果
	
	/**
	 * Uri of the camera temp file, reused as both the crop input and the crop output.
	 */
	private Uri cropImageUri;

	private File tempFile = null;
	/**
	 * Shared temp location for the camera capture and the crop.
	 */
	private String tempFilePath = Environment.getExternalStorageDirectory() + "/Mokutemp/temp.jpg";
	
	public void startAlbum() {
		// The chooser reports back under PHOTO_REQUEST_GALLERY, with the picked path in "imgPath".
		Intent intent = new Intent(this, SelectPictureActivity.class);
		intent.putExtra("isSecond", true);
		startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
	}
	
	public void startCamera(){
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			// The parent folder and an empty file are created first, so EXTRA_OUTPUT points at an
			// existing location. Any failure shows a toast instead of starting the camera.
			tempFile = new File(tempFilePath);
			if (!tempFile.getParentFile().exists()) {
				tempFile.getParentFile().mkdirs();
			}
			if (!tempFile.exists()) {
				tempFile.createNewFile();
			}
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
			startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "启动失败：" + ex.toString(), Toast.LENGTH_LONG).show();
		}
	}
	
	/** 照相图片  裁剪 **/
	private void startCrop(Uri sourceUri){
		// Uses the system crop intent. A 1:1 aspect and 240x240 output give a square logo, and
		// return-data false makes the crop write to EXTRA_OUTPUT instead of returning a bitmap in
		// the result.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(sourceUri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 240);
		intent.putExtra("outputY", 240);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, sourceUri);
		startActivityForResult(intent, PHOTO_REQUEST_CUT);
	}
	
	//图片logo  相册相关    end===================
	
	@Override
	public void onBackPressed() {
		// Back always returns RESULT_OK with the edited seller under "seller", the same key
		// onCreate reads, so the caller can reopen this screen with the same state.
		Intent intent = new Intent();
		intent.putExtra("seller", editImgSeller);
		this.setResult(RESULT_OK, intent);
		finish();
	}
}

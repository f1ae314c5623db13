package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrodex.moku.R;

/**
 * Connects the activity's bound fields and click methods to views in its content layout. bind must
 * run after setContentView, as it does in onCreate.
 */
public class EditImgSellerMsgActivity$$ViewBinder<T extends EditImgSellerMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is consumed right after it is found.
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that error. castView then casts to the field's declared type, so a change of view
    // class in the layout fails here rather than later.
    view = finder.findRequiredView(source, R.id.seller_img_lay, "field 'imgLay'");
    target.imgLay = finder.castView(view, R.id.seller_img_lay, "field 'imgLay'");
    view = finder.findRequiredView(source, R.id.seller_img, "field 'img'");
    target.img = finder.castView(view, R.id.seller_img, "field 'img'");
    view = finder.findRequiredView(source, R.id.seller_img_title_text, "field 'imgtitleText'");
    target.imgtitleText = finder.castView(view, R.id.seller_img_title_text, "field 'imgtitleText'");
    // The slot layouts, images and texts bind in slot order. The activity addresses them only by
    // index 0 to 2.
    view = finder.findRequiredView(source, R.id.sellermsg_llayout_one, "field 'onelay'");
    target.onelay = finder.castView(view, R.id.sellermsg_llayout_one, "field 'onelay'");
    view = finder.findRequiredView(source, R.id.sellermsg_llayout_two, "field 'twolay'");
    target.twolay = finder.castView(view, R.id.sellermsg_llayout_two, "field 'twolay'");
    view = finder.findRequiredView(source, R.id.sellermsg_llayout_three, "field 'threelay'");
    target.threelay = finder.castView(view, R.id.sellermsg_llayout_three, "field 'threelay'");
    view = finder.findRequiredView(source, R.id.sellermsg_img_one, "field 'oneImg'");
    target.oneImg = finder.castView(view, R.id.sellermsg_img_one, "field 'oneImg'");
    view = finder.findRequiredView(source, R.id.sellermsg_img_two, "field 'twoImg'");
    target.twoImg = finder.castView(view, R.id.sellermsg_img_two, "field 'twoImg'");
    view = finder.findRequiredView(source, R.id.sellermsg_img_three, "field 'threeImg'");
    target.threeImg = finder.castView(view, R.id.sellermsg_img_three, "field 'threeImg'");
    view = finder.findRequiredView(source, R.id.sellermsg_text_one, "field 'oneText'");
    target.oneText = finder.castView(view, R.id.sellermsg_text_one, "field 'oneText'");
    view = finder.findRequiredView(source, R.id.sellermsg_text_two, "field 'twoText'");
    target.twoText = finder.castView(view, R.id.sellermsg_text_two, "field 'twoText'");
    view = finder.findRequiredView(source, R.id.sellermsg_text_three, "field 'threeText'");
    target.threeText = finder.castView(view, R.id.sellermsg_text_three, "field 'threeText'");
    // The border, logo and title controls come first. Each contact field then binds a checkbox
    // followed by its edit-row text, and the activity looks up both by key string.
    view = finder.findRequiredView(source, R.id.seller_checkbox_imgbord, "field 'imgBordCheckbox'");
    target.imgBordCheckbox = finder.castView(view, R.id.seller_checkbox_imgbord, "field 'imgBordCheckbox'");
    view = finder.findRequiredView(source, R.id.seller_checkbox_imglogo, "field 'imglogoCheckbox'");
    target.imglogoCheckbox = finder.castView(view, R.id.seller_checkbox_imglogo, "field 'imglogoCheckbox'");
    view = finder.findRequiredView(source, R.id.seller_checkbox_title, "field 'titleCheckbox'");
    target.titleCheckbox = finder.castView(view, R.id.seller_checkbox_title, "field 'titleCheckbox'");
    view = finder.findRequiredView(source, R.id.seller_text_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.seller_text_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.seller_checkbox_wechat, "field 'wechatCheckbox'");
    target.wechatCheckbox = finder.castView(view, R.id.seller_checkbox_wechat, "field 'wechatCheckbox'");
    view = finder.findRequiredView(source, R.id.seller_text_wechat, "field 'wechatText'");
    target.wechatText = finder.castView(view, R.id.seller_text_wechat, "field 'wechatText'");
    view = finder.findRequiredView(source, R.id.seller_checkbox_mobile, "field 'mobileCheckbox'");
    target.mobileCheckbox = finder.castView(view, R.id.seller_checkbox_mobile, "field 'mobileCheckbox'");
    view = finder.findRequiredView(source, R.id.seller_text_mobile, "field 'mobileText'");
    target.mobileText = finder.castView(view, R.id.seller_text_mobile, "field 'mobileText'");
    view = finder.findRequiredView(source, R.id.seller_checkbox_qq, "field 'qqCheckbox'");
    target.qqCheckbox = finder.castView(view, R.id.seller_checkbox_qq, "field 'qqCheckbox'");
    view = finder.findRequiredView(source, R.id.seller_text_qq, "field 'qqText'");
    target.qqText = finder.castView(view, R.id.seller_text_qq, "field 'qqText'");
    view = finder.findRequiredView(source, R.id.seller_checkbox_weibo, "field 'weiboCheckbox'");
    target.weiboCheckbox = finder.castView(view, R.id.seller_checkbox_weibo, "field 'weiboCheckbox'");
    view = finder.findRequiredView(source, R.id.seller_text_weibo, "field 'weiboText'");
    target.weiboText = finder.castView(view, R.id.seller_text_weibo, "field 'weiboText'");
    view = finder.findRequiredView(source, R.id.seller_checkbox_email, "field 'emailCheckbox'");
    target.emailCheckbox = finder.castView(view, R.id.seller_checkbox_email, "field 'emailCheckbox'");
    view = finder.findRequiredView(source, R.id.seller_text_email, "field 'emailText'");
    target.emailText = finder.castView(view, R.id.seller_text_email, "field 'emailText'");
    view = finder.findRequiredView(source, R.id.seller_checkbox_website, "field 'websiteCheckbox'");
    target.websiteCheckbox = finder.castView(view, R.id.seller_checkbox_website, "field 'websiteCheckbox'");
    view = finder.findRequiredView(source, R.id.seller_text_website, "field 'websiteText'");
    target.websiteText = finder.castView(view, R.id.seller_text_website, "field 'websiteText'");
    // Only these two ids use the shorter taobo spelling. The click row below uses taobao, matching
    // the key.
    view = finder.findRequiredView(source, R.id.seller_checkbox_taobo, "field 'taoboCheckbox'");
    target.taoboCheckbox = finder.castView(view, R.id.seller_checkbox_taobo, "field 'taoboCheckbox'");
    view = finder.findRequiredView(source, R.id.seller_text_taobo, "field 'taoboText'");
    target.taoboText = finder.castView(view, R.id.seller_text_taobo, "field 'taoboText'");
    view = finder.findRequiredView(source, R.id.seller_checkbox_weidian, "field 'weidianCheckbox'");
    target.weidianCheckbox = finder.castView(view, R.id.seller_checkbox_weidian, "field 'weidianCheckbox'");
    view = finder.findRequiredView(source, R.id.seller_text_weidian, "field 'weidianText'");
    target.weidianText = finder.castView(view, R.id.seller_text_weidian, "field 'weidianText'");
    view = finder.findRequiredView(source, R.id.seller_checkbox_company, "field 'companyCheckbox'");
    target.companyCheckbox = finder.castView(view, R.id.seller_checkbox_company, "field 'companyCheckbox'");
    view = finder.findRequiredView(source, R.id.seller_text_company, "field 'companyText'");
    target.companyText = finder.castView(view, R.id.seller_text_company, "field 'companyText'");
    view = finder.findRequiredView(source, R.id.seller_checkbox_address, "field 'addressCheckbox'");
    target.addressCheckbox = finder.castView(view, R.id.seller_checkbox_address, "field 'addressCheckbox'");
    view = finder.findRequiredView(source, R.id.seller_text_address, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.seller_text_address, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.seller_checkbox_tel, "field 'telCheckbox'");
    target.telCheckbox = finder.castView(view, R.id.seller_checkbox_tel, "field 'telCheckbox'");
    view = finder.findRequiredView(source, R.id.seller_text_tel, "field 'telText'");
    target.telText = finder.castView(view, R.id.seller_text_tel, "field 'telText'");
    view = finder.findRequiredView(source, R.id.seller_checkbox_fax, "field 'faxCheckbox'");
    target.faxCheckbox = finder.castView(view, R.id.seller_checkbox_fax, "field 'faxCheckbox'");
    view = finder.findRequiredView(source, R.id.seller_text_fax, "field 'faxText'");
    target.faxText = finder.castView(view, R.id.seller_text_fax, "field 'faxText'");
    // Click methods go on the seller_checkboxlay_* row ids, not on the checkboxes. Checkbox state
    // changes reach the activity through its own change listener instead.
    view = finder.findRequiredView(source, R.id.seller_checkboxlay_imglogo, "method 'imglogoClick'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled,
    // so a quick double tap starts one picker or editor, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.imglogoClick();
      }
    });
    // Each row calls its own method, which passes the fixed key for that row to startEdit.
    view = finder.findRequiredView(source, R.id.seller_checkboxlay_title, "method 'titleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.titleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.seller_checkboxlay_wechat, "method 'wechatClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.wechatClick();
      }
    });
    view = finder.findRequiredView(source, R.id.seller_checkboxlay_mobile, "method 'mobileClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mobileClick();
      }
    });
    view = finder.findRequiredView(source, R.id.seller_checkboxlay_qq, "method 'qqClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.qqClick();
      }
    });
    view = finder.findRequiredView(source, R.id.seller_checkboxlay_weibo, "method 'weiboClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.weiboClick();
      }
    });
    view = finder.findRequiredView(source, R.id.seller_checkboxlay_email, "method 'emailClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.emailClick();
      }
    });
    view = finder.findRequiredView(source, R.id.seller_checkboxlay_website, "method 'websiteClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.websiteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.seller_checkboxlay_taobao, "method 'taobaoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.taobaoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.seller_checkboxlay_weidian, "method 'weidianClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.weidianClick();
      }
    });
    view = finder.findRequiredView(source, R.id.seller_checkboxlay_company, "method 'companyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.companyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.seller_checkboxlay_address, "method 'addressClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addressClick();
      }
    });
    view = finder.findRequiredView(source, R.id.seller_checkboxlay_tel, "method 'telClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.telClick();
      }
    });
    view = finder.findRequiredView(source, R.id.seller_checkboxlay_fax, "method 'faxClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.faxClick();
      }
    });
  }

  /**
   * Clears every bound field but leaves the click listeners on the views. Code running after
   * unbind finds these fields null.
   */
  @Override public void unbind(T target) {
    target.imgLay = null;
    target.img = null;
    target.imgtitleText = null;
    target.onelay = null;
    target.twolay = null;
    target.threelay = null;
    target.oneImg = null;
    target.twoImg = null;
    target.threeImg = null;
    target.oneText = null;
    target.twoText = null;
    target.threeText = null;
    target.imgBordCheckbox = null;
    target.imglogoCheckbox = null;
    target.titleCheckbox = null;
    target.titleText = null;
    target.wechatCheckbox = null;
    target.wechatText = null;
    target.mobileCheckbox = null;
    target.mobileText = null;
    target.qqCheckbox = null;
    target.qqText = null;
    target.weiboCheckbox = null;
    target.weiboText = null;
    target.emailCheckbox = null;
    target.emailText = null;
    target.websiteCheckbox = null;
    target.websiteText = null;
    target.taoboCheckbox = null;
    target.taoboText = null;
    target.weidianCheckbox = null;
    target.weidianText = null;
    target.companyCheckbox = null;
    target.companyText = null;
    target.addressCheckbox = null;
    target.addressText = null;
    target.telCheckbox = null;
    target.telText = null;
    target.faxCheckbox = null;
    target.faxText = null;
  }
}

/*
 * Binds 40 view fields of EditImgSellerMsgActivity from a source view and attaches 14 debounced
 * row click handlers, then nulls those fields on unbind. The fields cover the main image block,
 * three numbered slots, the border, logo and title controls, and twelve contact checkbox and text
 * pairs. Every lookup runs once, in order, in the constructor, so the first missing or mistyped id
 * throws and leaves the later fields unassigned. Adding a contact field takes a lookup pair, a row
 * listener block and two unbind lines, since nothing loops over the ids.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

/**
 * Connects the activity's bound fields and click methods to views in its content layout. bind must
 * run after setContentView, as it does in onCreate.
 */
public class EditImgSellerMsgActivity_ViewBinding<T extends EditImgSellerMsgActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private T target;

  public EditImgSellerMsgActivity_ViewBinding(final T target, View source) {
    // Stored only so that unbind can reach the same object later; the listeners below use the
    // constructor parameter instead.
    this.target = target;
    // One local is reused for every lookup, and each value is consumed right after it is found.
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that error. castView then casts to the field's declared type, so a change of view
    // class in the layout fails here rather than later.
    view = Utils.findRequiredView(source, R.id.seller_img_lay, "field 'imgLay'");
    // The main image layout, image and title text are bound first, ahead of the numbered slots.
    target.imgLay = Utils.castView(view, R.id.seller_img_lay, "field 'imgLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.seller_img, "field 'img'");
    target.img = Utils.castView(view, R.id.seller_img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.seller_img_title_text, "field 'imgtitleText'");
    target.imgtitleText = Utils.castView(view, R.id.seller_img_title_text, "field 'imgtitleText'", TextView.class);
    // The slot layouts, images and texts bind in slot order. The activity addresses them only by
    // index 0 to 2.
    view = Utils.findRequiredView(source, R.id.sellermsg_llayout_one, "field 'onelay'");
    target.onelay = Utils.castView(view, R.id.sellermsg_llayout_one, "field 'onelay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sellermsg_llayout_two, "field 'twolay'");
    target.twolay = Utils.castView(view, R.id.sellermsg_llayout_two, "field 'twolay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sellermsg_llayout_three, "field 'threelay'");
    target.threelay = Utils.castView(view, R.id.sellermsg_llayout_three, "field 'threelay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sellermsg_img_one, "field 'oneImg'");
    target.oneImg = Utils.castView(view, R.id.sellermsg_img_one, "field 'oneImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sellermsg_img_two, "field 'twoImg'");
    target.twoImg = Utils.castView(view, R.id.sellermsg_img_two, "field 'twoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sellermsg_img_three, "field 'threeImg'");
    target.threeImg = Utils.castView(view, R.id.sellermsg_img_three, "field 'threeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sellermsg_text_one, "field 'oneText'");
    target.oneText = Utils.castView(view, R.id.sellermsg_text_one, "field 'oneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sellermsg_text_two, "field 'twoText'");
    target.twoText = Utils.castView(view, R.id.sellermsg_text_two, "field 'twoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sellermsg_text_three, "field 'threeText'");
    target.threeText = Utils.castView(view, R.id.sellermsg_text_three, "field 'threeText'", TextView.class);
    // The border, logo and title controls come first. Each contact field then binds a checkbox
    // followed by its edit-row text, and the activity looks up both by key string.
    view = Utils.findRequiredView(source, R.id.seller_checkbox_imgbord, "field 'imgBordCheckbox'");
    // The border checkbox has no checkboxlay row below, so it is the only checkbox without a row
    // click method here.
    target.imgBordCheckbox = Utils.castView(view, R.id.seller_checkbox_imgbord, "field 'imgBordCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.seller_checkbox_imglogo, "field 'imglogoCheckbox'");
    target.imglogoCheckbox = Utils.castView(view, R.id.seller_checkbox_imglogo, "field 'imglogoCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.seller_checkbox_title, "field 'titleCheckbox'");
    target.titleCheckbox = Utils.castView(view, R.id.seller_checkbox_title, "field 'titleCheckbox'", CheckBox.class);
    // The title text sits between the title checkbox and the contact pairs, and it has no checkbox
    // of its own after it.
    view = Utils.findRequiredView(source, R.id.seller_text_title, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.seller_text_title, "field 'titleText'", TextView.class);
    // From here on the pairs run wechat, mobile, qq, weibo, email, website, taobo, weidian,
    // company, address, tel, fax; the row listeners and the unbind lines follow the same order.
    view = Utils.findRequiredView(source, R.id.seller_checkbox_wechat, "field 'wechatCheckbox'");
    target.wechatCheckbox = Utils.castView(view, R.id.seller_checkbox_wechat, "field 'wechatCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.seller_text_wechat, "field 'wechatText'");
    target.wechatText = Utils.castView(view, R.id.seller_text_wechat, "field 'wechatText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seller_checkbox_mobile, "field 'mobileCheckbox'");
    target.mobileCheckbox = Utils.castView(view, R.id.seller_checkbox_mobile, "field 'mobileCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.seller_text_mobile, "field 'mobileText'");
    target.mobileText = Utils.castView(view, R.id.seller_text_mobile, "field 'mobileText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seller_checkbox_qq, "field 'qqCheckbox'");
    target.qqCheckbox = Utils.castView(view, R.id.seller_checkbox_qq, "field 'qqCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.seller_text_qq, "field 'qqText'");
    target.qqText = Utils.castView(view, R.id.seller_text_qq, "field 'qqText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seller_checkbox_weibo, "field 'weiboCheckbox'");
    target.weiboCheckbox = Utils.castView(view, R.id.seller_checkbox_weibo, "field 'weiboCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.seller_text_weibo, "field 'weiboText'");
    target.weiboText = Utils.castView(view, R.id.seller_text_weibo, "field 'weiboText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seller_checkbox_email, "field 'emailCheckbox'");
    target.emailCheckbox = Utils.castView(view, R.id.seller_checkbox_email, "field 'emailCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.seller_text_email, "field 'emailText'");
    target.emailText = Utils.castView(view, R.id.seller_text_email, "field 'emailText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seller_checkbox_website, "field 'websiteCheckbox'");
    target.websiteCheckbox = Utils.castView(view, R.id.seller_checkbox_website, "field 'websiteCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.seller_text_website, "field 'websiteText'");
    target.websiteText = Utils.castView(view, R.id.seller_text_website, "field 'websiteText'", TextView.class);
    // Only these two ids use the shorter taobo spelling. The click row below uses taobao, matching
    // the key.
    view = Utils.findRequiredView(source, R.id.seller_checkbox_taobo, "field 'taoboCheckbox'");
    target.taoboCheckbox = Utils.castView(view, R.id.seller_checkbox_taobo, "field 'taoboCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.seller_text_taobo, "field 'taoboText'");
    target.taoboText = Utils.castView(view, R.id.seller_text_taobo, "field 'taoboText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seller_checkbox_weidian, "field 'weidianCheckbox'");
    target.weidianCheckbox = Utils.castView(view, R.id.seller_checkbox_weidian, "field 'weidianCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.seller_text_weidian, "field 'weidianText'");
    target.weidianText = Utils.castView(view, R.id.seller_text_weidian, "field 'weidianText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seller_checkbox_company, "field 'companyCheckbox'");
    target.companyCheckbox = Utils.castView(view, R.id.seller_checkbox_company, "field 'companyCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.seller_text_company, "field 'companyText'");
    target.companyText = Utils.castView(view, R.id.seller_text_company, "field 'companyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seller_checkbox_address, "field 'addressCheckbox'");
    target.addressCheckbox = Utils.castView(view, R.id.seller_checkbox_address, "field 'addressCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.seller_text_address, "field 'addressText'");
    target.addressText = Utils.castView(view, R.id.seller_text_address, "field 'addressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seller_checkbox_tel, "field 'telCheckbox'");
    target.telCheckbox = Utils.castView(view, R.id.seller_checkbox_tel, "field 'telCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.seller_text_tel, "field 'telText'");
    target.telText = Utils.castView(view, R.id.seller_text_tel, "field 'telText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seller_checkbox_fax, "field 'faxCheckbox'");
    target.faxCheckbox = Utils.castView(view, R.id.seller_checkbox_fax, "field 'faxCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.seller_text_fax, "field 'faxText'");
    // Fax is the last pair, which brings the count to 40 bound fields, all of which unbind nulls.
    target.faxText = Utils.castView(view, R.id.seller_text_fax, "field 'faxText'", TextView.class);
    // Click methods go on the seller_checkboxlay_* row ids, not on the checkboxes. Checkbox state
    // changes reach the activity through its own change listener instead.
    view = Utils.findRequiredView(source, R.id.seller_checkboxlay_imglogo, "method 'imglogoClick'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled,
    // so a quick double tap starts one picker or editor, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view p0 is ignored, because the method to call is fixed by the row this
      // listener was attached to.
      @Override public void doClick(View p0) {
        // target is the final constructor parameter captured by the anonymous class, so this call
        // still reaches the activity after unbind has nulled this.target.
        target.imglogoClick();
      }
    });
    // Each row calls its own method, which passes the fixed key for that row to startEdit.
    view = Utils.findRequiredView(source, R.id.seller_checkboxlay_title, "method 'titleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.titleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_checkboxlay_wechat, "method 'wechatClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.wechatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_checkboxlay_mobile, "method 'mobileClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mobileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_checkboxlay_qq, "method 'qqClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.qqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_checkboxlay_weibo, "method 'weiboClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.weiboClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_checkboxlay_email, "method 'emailClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.emailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_checkboxlay_website, "method 'websiteClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.websiteClick();
      }
    });
    // The row id and method name use taobao, while the bound fields above use taobo; each name
    // must exist in R.id or on the activity for this to compile.
    view = Utils.findRequiredView(source, R.id.seller_checkboxlay_taobao, "method 'taobaoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.taobaoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_checkboxlay_weidian, "method 'weidianClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.weidianClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_checkboxlay_company, "method 'companyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.companyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_checkboxlay_address, "method 'addressClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_checkboxlay_tel, "method 'telClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.telClick();
      }
    });
    // Fax is the fourteenth and last row listener.
    view = Utils.findRequiredView(source, R.id.seller_checkboxlay_fax, "method 'faxClick'");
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
  @Override public void unbind() {
    // Runs in two steps: it checks and clears this.target, then resets every field in the order it
    // was bound.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later unbind reaches the exception above instead of
    // repeating the work.
    this.target = null;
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
    // The border, logo and title fields are reset here together with their texts, matching the
    // binding order.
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
    // After this line every field the constructor assigned is null again.
    target.faxText = null;
  }
}

/*
 * Binds MembershipBenefitsFragment's views with Butter Knife. The constructor looks up each
 * required view by id in the given root, casts it and stores it on the fragment. It also attaches
 * a separate click listener to the four "more" text views and to the wiki message layout, and
 * keeps those five views in this object. unbind nulls every fragment field, then detaches the five
 * listeners. It may run only once, and a second call throws IllegalStateException.
 */
package com.jalrodex.moku.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class MembershipBenefitsFragment_ViewBinding implements Unbinder {
  private MembershipBenefitsFragment target;

  /**
   * The clickable views are held here as well as on the fragment because unbind nulls the
   * fragment's fields first and still needs these references to remove their listeners.
   */
  private View ivMore1View;

  private View ivMore2View;

  private View ivMore3View;

  private View ivMore4View;

  private View rlWikiMsgView;

  @UiThread
  public MembershipBenefitsFragment_ViewBinding(final MembershipBenefitsFragment target,
      View source) {
    // Keeping the target lets unbind reach the fragment later. A null target afterwards is how
    // unbind tells that the bindings were already cleared.
    this.target = target;

    View view;
    // Butter Knife's required lookup throws when the id is absent from the root or the view has
    // another type. The quoted description is used in that error message.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.entry, "field 'gridView'", GridView.class);
    // For clickable views the lookup and the cast are split so the same View can also receive a
    // listener. The description names both the field and the click method for the error text.
    view = Utils.findRequiredView(source, R.id.iv_more1, "field 'ivMore1' and method 'onClick'");
    target.ivMore1 = Utils.castView(view, R.id.iv_more1, "field 'ivMore1'", TextView.class);
    ivMore1View = view;
    // Each of the five clickable views gets its own listener class, built with this binding and
    // the fragment.
    view.setOnClickListener(new MembershipBenefitsClickListener(this,
      target));
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_more2, "field 'ivMore2' and method 'onClick'");
    target.ivMore2 = Utils.castView(view, R.id.iv_more2, "field 'ivMore2'", TextView.class);
    ivMore2View = view;
    view.setOnClickListener(new MembershipBenefitsActionListener(this,
      target));
    target.rcy1 = Utils.findRequiredViewAsType(source, R.id.rcy1, "field 'rcy1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_more3, "field 'ivMore3' and method 'onClick'");
    target.ivMore3 = Utils.castView(view, R.id.iv_more3, "field 'ivMore3'", TextView.class);
    ivMore3View = view;
    view.setOnClickListener(new MembershipBenefitsFirstClickListener(this,
      target));
    target.rcy2 = Utils.findRequiredViewAsType(source, R.id.rcy2, "field 'rcy2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_more4, "field 'ivMore4' and method 'onClick'");
    target.ivMore4 = Utils.castView(view, R.id.iv_more4, "field 'ivMore4'", TextView.class);
    ivMore4View = view;
    view.setOnClickListener(new MembershipBenefitsSecondClickListener(this,
      target));
    target.ivWikiLogo = Utils.findRequiredViewAsType(source, R.id.iv_wiki_logo, "field 'ivWikiLogo'", ImageView.class);
    target.tvWikiTitle = Utils.findRequiredViewAsType(source, R.id.tv_wiki_title, "field 'tvWikiTitle'", TextView.class);
    target.tvWikiContent = Utils.findRequiredViewAsType(source, R.id.tv_wiki_content, "field 'tvWikiContent'", TextView.class);
    // The wiki message row is the only clickable view bound as a RelativeLayout; the other four
    // clickable views are TextViews.
    view = Utils.findRequiredView(source, R.id.rl_wiki_msg, "field 'rlWikiMsg' and method 'onClick'");
    target.rlWikiMsg = Utils.castView(view, R.id.rl_wiki_msg, "field 'rlWikiMsg'", RelativeLayout.class);
    rlWikiMsgView = view;
    view.setOnClickListener(new MembershipBenefitsThirdClickListener(this,
      target));
    target.ivWikiState = Utils.findRequiredViewAsType(source, R.id.iv_wiki_state, "field 'ivWikiState'", ImageView.class);
    target.llVipPrivilege = Utils.findRequiredViewAsType(source, R.id.ll_vip_privilege_guide, "field 'llVipPrivilege'", LinearLayout.class);
    target.llWikiGuide = Utils.findRequiredViewAsType(source, R.id.ll_wiki_guide, "field 'llWikiGuide'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.templateGuide = Utils.findRequiredViewAsType(source, R.id.ll_template_guide, "field 'templateGuide'", LinearLayout.class);
    target.stickerGuide = Utils.findRequiredViewAsType(source, R.id.ll_sticker_guide, "field 'stickerGuide'", LinearLayout.class);
    target.watermarkGuide = Utils.findRequiredViewAsType(source, R.id.ll_watermark_guide, "field 'watermarkGuide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipBenefitsFragment target = this.target;
    // A second unbind fails here instead of dereferencing already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field, so the binding counts as cleared even if a later
    // step throws.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy once the
    // views go away.
    target.gridView = null;
    target.ivMore1 = null;
    target.rcy = null;
    target.ivMore2 = null;
    target.rcy1 = null;
    target.ivMore3 = null;
    target.rcy2 = null;
    target.ivMore4 = null;
    target.ivWikiLogo = null;
    target.tvWikiTitle = null;
    target.tvWikiContent = null;
    target.rlWikiMsg = null;
    target.ivWikiState = null;
    target.llVipPrivilege = null;
    target.llWikiGuide = null;
    target.mScrollView = null;
    target.templateGuide = null;
    target.stickerGuide = null;
    target.watermarkGuide = null;

    // Removing the listeners releases their references to this binding and the fragment before the
    // held views are dropped.
    ivMore1View.setOnClickListener(null);
    ivMore1View = null;
    ivMore2View.setOnClickListener(null);
    ivMore2View = null;
    ivMore3View.setOnClickListener(null);
    ivMore3View = null;
    ivMore4View.setOnClickListener(null);
    ivMore4View = null;
    rlWikiMsgView.setOnClickListener(null);
    rlWikiMsgView = null;
  }
}

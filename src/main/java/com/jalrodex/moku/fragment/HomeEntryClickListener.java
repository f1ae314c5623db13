/*
 * Routes a tap on a home entry grid item to its destination, with the tapped item's jumpType
 * string choosing the branch. Local tool types share one fragment call, several types open a fixed
 * activity, and webView and wiki pass the item's URL or name as an extra. jumpApp either offers to
 * launch an installed package or falls back to a web page. Before any branching, the click is
 * recorded and tracked.
 */
package com.jalrodex.moku.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrodex.moku.Utils.AppConstants;
import com.jalrodex.moku.Utils.AppInstallUtils;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.activity.ArticalActivity;
import com.jalrodex.moku.activity.PersonalServiceActivity;
import com.jalrodex.moku.activity.TemplateActivity;
import com.jalrodex.moku.activity.WebDisplayActivity;
import com.jalrodex.moku.activity.WebViewActivity;
import com.jalrodex.moku.activity.WechatBusinessActicity;
import com.jalrodex.moku.bean.Titles;
import com.jalrodex.moku.view.MokuAlertDialog;

import java.util.List;

class HomeEntryClickListener implements AdapterView.OnItemClickListener {
    /**
     * Owning adapter, whose homeFragment supplies the context, startActivity, trackEvent and
     * openLocalTool used by every branch.
     */
    final HomeFragment.EntryAdapter homeActions;
    /**
     * Indexed directly by the clicked position, so this list must follow the grid's item order.
     */
    final List<Titles.EntryBean.SonmenuBean> entries;

    HomeEntryClickListener(HomeFragment.EntryAdapter homeActions, List<Titles.EntryBean.SonmenuBean> entries) {
        this.homeActions = homeActions;
        this.entries = entries;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String jumpType = entries.get(position).jumpType;
        // This is set before any branch runs, so it changes even when the jump type matches no
        // branch and nothing opens.
        AppConstants.defaultTitle = jumpType;
        CustomEventUtils.recordClick("entry",
                "toolfeedsid=" + entries.get(position).index,
                null, String.valueOf(entries.get(position).index), false, null, null);
        homeActions.homeFragment.trackEvent("首页-" + entries.get(position).sonmenuname);
        // Six types go to openLocalTool: punctuate, jigsaw, sticker, watermark, QRCode and label.
        // Matching is exact and case-sensitive, so "qrcode" would match nothing.
        if ("punctuate".equals(jumpType)) {
            homeActions.homeFragment.openLocalTool();
        } else if ("template".equals(jumpType)) {
            homeActions.homeFragment.startActivity(new Intent(homeActions.homeFragment.getActivity(), TemplateActivity.class));//模板
        } else if ("jigsaw".equals(jumpType)) {
            homeActions.homeFragment.openLocalTool();
        } else if ("sticker".equals(jumpType)) {
            homeActions.homeFragment.openLocalTool();
        } else if ("watermark".equals(jumpType)) {
            homeActions.homeFragment.openLocalTool();
        } else if ("QRCode".equals(jumpType)) {
            homeActions.homeFragment.openLocalTool();
        } else if ("label".equals(jumpType)) {
            homeActions.homeFragment.openLocalTool();
        } else if ("copywriting".equals(jumpType)) {
            homeActions.homeFragment.startActivity(new Intent(homeActions.homeFragment.getActivity(), ArticalActivity.class));//文案
        } else if ("other".equals(jumpType)) {
            homeActions.homeFragment.startActivity(new Intent(homeActions.homeFragment.getActivity(), PersonalServiceActivity.class));// 其他
        } else if ("webView".equals(jumpType)) {
            Intent intent = new Intent(homeActions.homeFragment.context, WebDisplayActivity.class);
            intent.putExtra("loadUrl", entries.get(position).jumpUrl);
            homeActions.homeFragment.startActivity(intent);
        } else if ("wiki".equals(jumpType)) {
            Intent intent = new Intent(homeActions.homeFragment.context, WechatBusinessActicity.class);
            intent.putExtra("TITLENAME", entries.get(position).sonmenuname);
            homeActions.homeFragment.startActivity(intent);
        } else if ("jumpApp".equals(jumpType)) {//外部打开外部跳转处理
            // An installed package gets a confirmation dialog whose confirm button hands this
            // listener and position to LaunchAppDialogListener. If the package is not installed,
            // the item's jumpUrl opens in WebViewActivity with sharing turned off.
            if (AppInstallUtils.isAppInstalled(homeActions.homeFragment.context, entries.get(position).jumpPackName)) {
                new MokuAlertDialog(homeActions.homeFragment.context)
                        .setTitle("温馨提示")
                        .setMessage("您即将离开示例应用，前往" + entries.get(position).sonmenuname)
                        .insertButton("取消", null)
                        .addButton("立即前往", new LaunchAppDialogListener(this, position));
            } else {
                Intent intent = new Intent(homeActions.homeFragment.context, WebViewActivity.class);
                intent.putExtra("webView", entries.get(position).jumpUrl);
                intent.putExtra("ISSHOWSHARE", false);
                homeActions.homeFragment.context.startActivity(intent);
            }
        }
    }
}

package com.jalrodex.moku.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.BrandSaveUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.BuildBrandSave;
import com.jalrodex.moku.bean.WikiItemInfoBean;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.HeaderView;
import com.jalrodex.moku.view.MokuAlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * What the brand and the team form share: loading the entry, preview and submission of the
 * form's JSON, the draft and the way back.
 */
public abstract class BuildWikiFormActivity extends BaseActivity {

    //OSS key of every picture uploaded from this screen, by its local path
    final Map<String, String> uploadedKeys = new HashMap<>();
    //the entry being edited, from the server or a draft
    WikiItemInfoBean wikiItem;
    //draft row, 0 while there is none
    int count;
    //the comment section of the loaded entry
    WikiItemInfoBean.TitleArrayBean commentTitle;

    abstract boolean checkForm();

    abstract String buildJson();

    //nothing typed or picked yet: leaving asks nothing
    abstract boolean isBlank();

    //不保存
    abstract MokuAlertDialog.ButtonClickListener discardListener();

    final void requestEntry(int id, int review, NetWorkUtils.OnResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("userid", String.valueOf(AppConfig.userInfo.getUserid()));
        params.put("review", String.valueOf(review));
        Map<String, String> map = new HashMap<>();
        map.put("data", new Gson().toJson(params));
        new NetWorkUtils("https://api.example/wiki/wiki_api/wikiEntryDetail.json", map, this, listener).doPostNetWorkRequest();
    }

    //every shown section needs its title
    static boolean sectionsTitled(List<HeaderView> sections) {
        for (HeaderView headerView : sections) {
            if (headerView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(headerView.getTitleName())) {
                MessageUtils.showToast("请填写模块标题");
                return false;
            }
        }
        return true;
    }

    //the shown added sections from byorder 4 on, then the comment section
    final void addSections(List<WikiItemInfoBean.TitleArrayBean> titles, List<HeaderView> sections,
                           Map<HeaderView, List<String>> pictures) {
        int byorder = 4;
        for (HeaderView headerView : sections) {
            if (headerView.getVisibility() == View.VISIBLE) {
                titles.add(BuildBrandActivity.section(headerView.getTitleName(), 1, byorder++, headerView.getIntroduce(),
                        BuildBrandActivity.pictureKeys(pictures.get(headerView), uploadedKeys), 1));
            }
        }
        titles.add(BuildBrandActivity.commentSection(commentTitle, byorder));
    }

    //预览 (WikiTeamDetailActivity) and 提交 (SubmitWikiInfoActivity: the category is chosen next)
    final void openWithJson(Class<?> target) {
        if (!checkForm()) {
            return;
        }
        Intent intent = new Intent(activity, target);
        intent.putExtra("BAIKEJSON", buildJson());
        startActivity(intent);
    }

    /**
     * Posted once the submission went through (and when the account changes): the form is done
     * with. A draft it came from stays until it is deleted from my wiki.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(AccountChangeEvent event) {
        finish();
    }

    @Override
    public void onBackClick() {
        confirmLeave();
    }

    @Override
    public void onBackPressed() {
        confirmLeave();
    }

    private void confirmLeave() {
        if (isBlank()) {
            finish();
            return;
        }
        new MokuAlertDialog(activity).setTitle("提示").setMessage("是否将填写的内容保存到草稿箱？")
                .setNegativeButton("不保存", discardListener())
                .setPositiveButton("保存", v -> saveDraft());
    }

    private void saveDraft() {
        BuildBrandSave save = new BuildBrandSave();
        save.setCount(count);
        save.setJson(buildJson());
        BrandSaveUtils.saveBrandSave(save);
        count = save.getCount();
        MessageUtils.showToast("已保存到草稿箱");
        finish();
    }
}

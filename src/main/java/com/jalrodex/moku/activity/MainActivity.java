package com.jalrodex.moku.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import com.jalrodex.moku.BuildConfig;
import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.AppConstants;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.Utils.UserTags;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.db.LocalDatabase;
import com.jalrodex.moku.event.CancelEvent;
import com.jalrodex.moku.fragment.CloudFragment;
import com.jalrodex.moku.fragment.CommunityFragmet;
import com.jalrodex.moku.fragment.HomeFragment;
import com.jalrodex.moku.fragment.MembershipBenefitsFragment;
import com.jalrodex.moku.fragment.MineFragment;
import com.jalrodex.moku.fragment.TemplateFragment;
import com.jalrodex.moku.network.NetWorkUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页: the tabs, the login re-check, the update check, and the app's local database.
 * Tabs open by index from intents ("position", "index"): 0 首页, 1 模板, 2 会员 (tag "vip"),
 * 3 团队云 (tag "cloud"), 4 社区, 5 我的.
 */
public class MainActivity extends BaseActivity {

    static final String UPDATE_URL = "https://admin.acmehost.example/Acme/Admin/interface/update/update.json";

    /** The local database; the screens reach it under all of these names. */
    public static LocalDatabase db, database, mDb, dbHelper, stickerDao, stickerStore, qrCodeStore, waterMarkerDb, dbManager;

    public FragmentTabHost mTabHost;
    TabWidget tabs;
    View tvBeta;
    ImageView tabVipPage;
    List<Integer> tabHistory = new ArrayList<>();
    /** The tabs added below; the host's TabWidget need not hold their labels. */
    private int tabCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        db = database = mDb = dbHelper = stickerDao = stickerStore = qrCodeStore = waterMarkerDb = dbManager
                = new LocalDatabase(getApplicationContext());
        super.onCreate(savedInstanceState);
        UserTags.refreshUserTags(this);
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        // set first, so that the first tab shown stands in the history too
        mTabHost.setOnTabChangedListener(new MainTabChangeListener(this));
        addTab("home", "首页", HomeFragment.class);
        addTab("template", "模板", TemplateFragment.class);
        addTab("vip", "会员", MembershipBenefitsFragment.class);
        addTab("cloud", "团队云", CloudFragment.class);
        addTab("community", "社区", CommunityFragmet.class);
        addTab("mine", "我的", MineFragment.class);
        tabVipPage.setBackgroundResource(R.drawable.icon_vip_page_default);
        tabVipPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTabHost.setCurrentTabByTag("vip");
            }
        });
        openRequestedTab(getIntent());
        checkLogin();
        checkUpdate();
        CustomEventUtils.uploadCustomEvents(this);
    }

    /** Back from a community page: the tab shown before it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelEvent(CancelEvent event) {
        if (tabHistory.size() > 1) {
            mTabHost.setCurrentTab(tabHistory.get(0));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openRequestedTab(intent);
    }

    private void addTab(String tag, String title, Class<? extends Fragment> fragment) {
        TextView indicator = new TextView(this);
        indicator.setText(title);
        indicator.setGravity(Gravity.CENTER);
        indicator.setPadding(0, 24, 0, 24);
        indicator.setTextColor(getResources().getColorStateList(R.color.main_tab_text));
        mTabHost.addTab(mTabHost.newTabSpec(tag).setIndicator(indicator), fragment, null);
        tabCount++;
    }

    private void openRequestedTab(Intent intent) {
        int index = intent.getIntExtra("position", intent.getIntExtra("index", -1));
        if (MokuApplication.getstate1()) {
            // a clicked "cloud" push
            MokuApplication.flag1 = false;
            index = 3;
        }
        if (index >= 0 && index < tabCount) {
            mTabHost.setCurrentTab(index);
        }
    }

    /** Pictures picked from a home entry go to the tool that entry named. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureHelper.REQUEST_CODE && resultCode == RESULT_OK) {
            boolean jigsaw = "jigsaw".equals(AppConstants.defaultTitle);
            Intent intent = new Intent(this, jigsaw ? JigsawActivity.class : ToolActivity.class);
            intent.putExtra("other_jump", true);
            intent.putExtra("entry_home", AppConstants.defaultTitle);
            intent.putStringArrayListExtra("images", PictureHelper.getPaths(data));
            startActivity(intent);
        }
    }

    public void hideTab() {
        tabs.setVisibility(View.GONE);
        tabVipPage.setVisibility(View.GONE);
    }

    public void showTab() {
        tabs.setVisibility(View.VISIBLE);
        tabVipPage.setVisibility(View.VISIBLE);
    }

    /** 分享魔库 (the older profile tab's share entry). */
    public void shareClick() {
        startActivity(new Intent(this, ShareAppActivity.class));
    }

    /** 登录状态校验: the server says whether the stored login is still valid. */
    private void checkLogin() {
        if (!AppConfig.isLoggedIn()) {
            return;
        }
        AppConfig.requestUserInfo(this, new MainLoginListener(this));
    }

    private void checkUpdate() {
        new NetWorkUtils(UPDATE_URL, null, this,
                new MainUpdateResponseListener(this, BuildConfig.VERSION_CODE)).doGetNoCacheNetWorkRequest();
    }

    void showUpdateDialog(String content, String url) {
        runOnUiThread(new UpdateDialogRunnable(this, url, content));
    }

    /** Hands the new version's address to the system, which downloads it. */
    void downloadUpdate(String url, MainActivity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

/*
 * Shows two ExclusiveFragment pages for one group in a ViewPager: templates first, then stickers.
 * Two tab labels have backgrounds that follow the current page. A String event stores a URL. When
 * a result with request code 188 returns RESULT_OK, the returned image paths and that stored URL
 * are passed to ToolActivity. Both tab clicks and page swipes end in highlightTab, which keeps the
 * tab colours in step with the page.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.fragment.ExclusiveFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamExclusiveActivity extends BaseActivity {

    @BindView(R.id.tv_template)
    TextView tvTemplate;
    @BindView(R.id.tv_sticker)
    TextView tvSticker;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Type strings passed to ExclusiveFragment.newInstance. The order they are added makes page 0
     * templet and page 1 sticker, matching the indices used by the tab clicks and highlightTab.
     */
    private String templateType = "templet";
    private String stickerType = "sticker";
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The last URL received by onEventMainThread. It is null until an event arrives and is sent
     * unchanged to ToolActivity.
     */
    private String selectedUrl;
    private String groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_exclusive;
    }

    @Override
    protected void initData2() {
        // groupId comes from the groupid extra and is shared by both fragments.
        groupId = this.getIntent().getStringExtra("groupid");
        titleBar.configure(true, true, true, true);
        titleBar.setTitle("团队专属");
        ExclusiveFragment fragment = ExclusiveFragment.newInstance(templateType, groupId);
        ExclusiveFragment fragment1 = ExclusiveFragment.newInstance(stickerType, groupId);
        fragments.add(fragment);
        fragments.add(fragment1);

        // getItem returns the prebuilt fragments from the list rather than creating new ones.
        ExclusivePagerAdapter adapter = new ExclusivePagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(adapter);

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                highlightTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ToolActivity starts only on a successful result with request code 188; any other result
        // gets just the base handling above.
        if (resultCode == RESULT_OK && requestCode == 188) {
            ArrayList<String> imagePaths = PictureHelper.getImagePaths(data);

            Intent intent = new Intent(activity, ToolActivity.class);
            intent.putExtra("entry_home", "personal_sticker");
            intent.putStringArrayListExtra("images", imagePaths);
            intent.putExtra("url", selectedUrl);
            startActivity(intent);
        }
    }

    /**
     * Each String event delivered on the main thread replaces selectedUrl, so the most recent one
     * wins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String url) {
        this.selectedUrl = url;
    }


    class ExclusivePagerAdapter extends FragmentPagerAdapter {

        public ExclusivePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @OnClick({R.id.tv_template, R.id.tv_sticker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_template:
                // highlightTab is also called directly, because setCurrentItem on the page already
                // shown does not fire onPageSelected.
                vpContent.setCurrentItem(0);
                highlightTab(0);
                break;
            case R.id.tv_sticker:
                vpContent.setCurrentItem(1);
                highlightTab(1);
                break;
        }
    }

    private void highlightTab(int position){
        // Any position other than 0 is treated as the sticker tab.
        if(position == 0){
            tvTemplate.setBackgroundResource(R.drawable.shape_yellow_bg_solid);
            tvSticker.setBackgroundResource(R.drawable.shape_white_bg_solid);
        }else{
            tvTemplate.setBackgroundResource(R.drawable.shape_white_bg_solid);
            tvSticker.setBackgroundResource(R.drawable.shape_yellow_bg_solid);
        }
    }
}

/*
 * Lets the user choose which wiki becomes the team wiki. initWikiList reads the intent extras and
 * then either shows a tip that no wiki exists or posts a request for the current user's wikis.
 * showWikiList displays wikiItems sorted newest first. The confirm button posts the adapter's
 * selected wiki, with a timestamped token, to be set for groupId. The empty-tip view and the
 * header, list and confirm views are shown and hidden as opposite groups.
 */
package com.jalrodex.moku.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.TeamBaikeAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.WikiItemInfoBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.EmptyTipView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamBaikeActivity extends BaseActivity {

    @BindView(R.id.empty_hint)
    EmptyTipView ev;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_set_none_wiki)
    LinearLayout ll_set_none_wiki;
    @BindView(R.id.tv_set_wiki)
    TextView tv_set_wiki;
    @BindView(R.id.ll_wiki_content)
    LinearLayout ll_wiki_content;
    private TeamBaikeAdapter adapter;
    /**
     * Intent extras read in initWikiList. When groupUserIds and resetFlag are both null, no wiki
     * exists. A non-null resetFlag switches showWikiList to the reset wording and icon.
     */
    private String groupUserIds;
    private String groupId;
    private String resetFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_team_baike;
    }

    @Override
    protected void initData2() {
        titleBar.setTitle("团队百科");
        titleBar.configure(true, true, true, true);
        initWikiList();

    }

    /**
     * 显示未创建团队百科的提示
     */
    final void showNoTeamTip() {
        // Hides the list, its header and the confirm button, so only the tip and its build button
        // are visible; the text colour comes from a colour resource resolved against the activity.
        ev.setVisibility(View.VISIBLE);
        ll_set_none_wiki.setVisibility(View.GONE);
        ll_wiki_content.setVisibility(View.GONE);
        tvSure.setVisibility(View.GONE);
        ev.setTipText("你还未创建团队百\n科，请创建属于你的团队百科");
        ev.setTextColor(ContextCompat.getColor(activity, R.color.moku_color_yellow));
        ev.showBuildButton();
        ev.setBuildListener();
    }

    private void initWikiList() {
        // These keys must match what the caller puts in, spelled exactly as shown: groudid,
        // mygroupuserids and reset. Any missing key reads as null.
        groupId = this.getIntent().getStringExtra("groudid");
        groupUserIds = this.getIntent().getStringExtra("mygroupuserids");
        resetFlag = this.getIntent().getStringExtra("reset");
        rcy.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TeamBaikeAdapter(activity);
        rcy.setAdapter(adapter);
        // The decoration below gives each row 10dp of spacing on every side.
        rcy.addItemDecoration(new WikiDividerDecoration(ScreenUtils.dp2px(activity, 10.0F)));

        // The not-created tip appears without any request only when both extras are null. A reset
        // flag on its own is enough to load the list so the group can choose again.
        if (groupUserIds == null && resetFlag == null) {
            //该团队没有百科
            ev.setVisibility(View.VISIBLE);
            ev.setTipText("哎~~~咱们团队百科还\n未创建，赶快通知创始人来创建吧！");
            ev.setTextColor(ContextCompat.getColor(activity, R.color.moku_color_yellow));
            tvSure.setVisibility(View.GONE);
            ll_set_none_wiki.setVisibility(View.GONE);
            ll_wiki_content.setVisibility(View.GONE);
        } else {
            requestWikiList();
        }
    }

    /**
     * 显示可设置为团队百科的百科列表
     */
    final void showWikiList() {
        // Does the reverse of showNoTeamTip: the tip is hidden and the header, list and confirm
        // button appear.
        ev.setVisibility(View.GONE);
        tvSure.setVisibility(View.VISIBLE);
        ll_set_none_wiki.setVisibility(View.VISIBLE);
        ll_wiki_content.setVisibility(View.VISIBLE);

        Drawable draweLeft;
        if (resetFlag == null) {
            draweLeft = ContextCompat.getDrawable(activity, R.drawable.blank_page_cloud);
            tv_set_wiki.setText("你的团队百科尚未设置,\n请选择一个百科作为团队百科");
        } else {
            draweLeft = ContextCompat.getDrawable(activity, R.drawable.icon_reset_wiki);
            tv_set_wiki.setText("请重新选择团队的微商百科");
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size here; with the default empty bounds the icon would not show.
        draweLeft.setBounds(0, 0, draweLeft.getMinimumWidth(), draweLeft.getMinimumHeight());
        tv_set_wiki.setCompoundDrawables(null, draweLeft, null, null);
        tv_set_wiki.setCompoundDrawablePadding(ScreenUtils.dp2px(activity, 20.0F));


        //按照时间从晚到早排序
        Collections.sort(wikiItems, new UpdateTimeComparator());
        // The sort reorders wikiItems in place, so the adapter and any later reads see the most
        // recently modified entry first.
        adapter.setItems(wikiItems);
    }

    /**
     * showWikiList sorts and shows whatever this list holds when it runs; nothing in this class
     * adds to it.
     */
    List<WikiItemInfoBean> wikiItems = new ArrayList<>();

    private void requestWikiList() {
        showLoadingDialog();
        String url = "https://api.example/wiki/wiki_api/listWikiEntryByUserId.json";

        Map<String, String> map = new HashMap<>();
        map.put("userid", ""+ AppConfig.userInfo.getUserid());

        Gson gson = new Gson();
        String str = gson.toJson(map);

        Map<String, String> tmap = new HashMap<>();
        // The server receives one form field, data, whose value is the JSON text of the parameter
        // map, for example {"userid":"42"} for user 42.
        tmap.put("data", str);

        // TeamBaikeResponseListener handles the reply; the loading dialog opened above is not
        // closed in this method.
        NetWorkUtils requestNetutils = new NetWorkUtils(url, tmap, this, new TeamBaikeResponseListener(this));
        requestNetutils.doPostNetWorkRequest();
    }


    @Override
    @OnClick({R.id.tv_sure})
    public void onClick(View view) {
        WikiItemInfoBean selWiki = adapter.getSelectedItem();
        // With nothing selected, only a toast is shown and no dialog or request starts.
        if (selWiki == null) {
            MessageUtils.showToast("请先选择一个百科");
            return;
        } else {
            showLoadingDialog();
            String url = "https://api.example/cloud/group_Public_Api/setWiki.json";

            // One times string feeds both the token key and the times field, so both describe the
            // same moment. The key is the fixed prefix, then the user id, then this millisecond
            // value, encoded by TokenUtils.
            String times = String.valueOf(System.currentTimeMillis());
            String key = "YOUR_TOKEN_SALT_" + AppConfig.userInfo.getUserid() + times;
            String token = TokenUtils.encode(key);

            Map<String, String> map = new HashMap<>();
            map.put("userId", ""+AppConfig.userInfo.getUserid());
            map.put("token" ,token);
            map.put("groupId" , this.groupId);
            map.put("times", times);
            // wikiId is the selected bean's id as text. groupId is whatever the groudid extra
            // held, which may be null.
            map.put("wikiId" , "" + selWiki.id);

            Gson gson = new Gson();
            String str = gson.toJson(map);

            Map<String, String> tmap = new HashMap<>();
            tmap.put("data", str);

            NetWorkUtils requestNetutils = new NetWorkUtils(url, tmap, this, new TeamBaikeSetWikiResponseListener(this));
            requestNetutils.doPostNetWorkRequest();


        }
    }

    /**
     * Orders by gmtModify, largest first: beans with 200 and 100 compare as -1, so 200 comes
     * first. Equal times return 0 and keep their order, because Collections.sort is stable.
     */
    class UpdateTimeComparator implements Comparator<WikiItemInfoBean> {

        @Override
        public int compare(WikiItemInfoBean bean1, WikiItemInfoBean bean2) {
            if (bean1.gmtModify > bean2.gmtModify) {
                return -1;
            } else if (bean1.gmtModify < bean2.gmtModify) {
                return 1;
            } else {
                return 0;
            }
        }

    }

    /**
     * Adds equal spacing around each row and draws a line under every attached child.
     */
    class WikiDividerDecoration extends RecyclerView.ItemDecoration {
        private Paint dividerPaint;
        private int spacing;
        private int lineInset;

        WikiDividerDecoration(int spacing) {
            this.spacing = spacing;
            this.lineInset = ScreenUtils.dp2px(activity, 10.0F);
            this.dividerPaint = new Paint();
            dividerPaint.setColor(ContextCompat.getColor(activity, R.color.divider_color));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Top and bottom both receive spacing, so two neighbouring rows are 2×spacing apart;
            // with 10dp that is a 20dp gap.
            outRect.bottom = spacing;
            outRect.top = spacing;
            outRect.left = spacing;
            outRect.right = spacing;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final float x2 = child.getRight();
                final float y2 = child.getBottom();
                // The line sits lineInset below the child's bottom, which with the 10dp values
                // used here is the middle of that 20dp gap. It runs from x = lineInset to
                // lineInset short of the child's right edge. The Paint keeps its default stroke
                // width, so it draws a hairline.
                c.drawLine(lineInset, y2 + lineInset, x2 - lineInset, y2 + lineInset, dividerPaint);
            }
        }
    }
}

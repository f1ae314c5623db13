/*
 * Shows single-step highlight guides over views on the team screens. A caller first hands
 * setGuideTargets the host activity and a map from prompt text to a target view with an int. Each
 * show method then looks up its prompt and feeds that view and int, plus shared settings, into the
 * guide builder. It attaches a dismiss listener and a tip or hint view carrying the prompt, and
 * shows the result over the activity. The newest guide is kept in currentGuide, and every listener
 * is built with this manager.
 */
package com.jalrodex.moku.Utils;

import android.app.Activity;
import android.view.View;

import com.jalrodex.moku.guide.GuideHintView;
import com.jalrodex.moku.guide.GuideTipView;

import java.util.HashMap;
import java.util.Map;

public class TeamGuideManager {
    /**
     * Holds the guide built by the latest show call; each show method overwrites it without
     * dismissing the earlier one here.
     */
    com.blog.www.guideview.g currentGuide;
    /**
     * Host for every guide. It stays null until setGuideTargets runs, so that call must come
     * before any show method.
     */
    Activity activity;
    /**
     * The outer key is one of the prompt constants below, and each inner map is expected to hold a
     * single target view with its int.
     */
    private Map<String, Map<View, Integer>> guideTargets = new HashMap<>();
    /**
     * Each constant is both the lookup key into guideTargets and the text given to the tip or hint
     * view, so changing the wording changes both, and callers must key their maps with these same
     * strings.
     */
    public static final String CREATE_TEAM_KEY = "点击创建属于自己的团队";
    public static final String SWITCH_TEAM_KEY = "点击切换我加入的团队";
    public static final String LATEST_NOTICE_KEY = "点击查看团队最新公告";
    public static final String BRAND_SEARCH_KEY = "搜索您要了解的品牌";
    public static final String MATERIAL_SEARCH_KEY = "搜索该团队所发的素材";
    public static final String ENCYCLOPEDIA_KEY = "查看该团队百科";
    public static final String MEMBER_KEY = "查看该团队成员";
    public static final String TASK_REWARD_KEY = "点击查看团队任务奖励";
    public static final String EDIT_NOTICE_KEY = "点击可以编辑公告内容";

    /**
     * 设置引导目标
     */
    public void setGuideTargets(Map<String, Map<View, Integer>> targets,Activity activity){
        // Clearing first makes the call a replacement, not a merge, so keys absent from targets
        // are gone afterwards. putAll copies only the outer entries, which means the inner maps
        // stay the caller's objects.
        guideTargets.clear();
        guideTargets.putAll(targets);
        this.activity = activity;
    }
    /**
     * Tip step for the create-team target; every show method below follows this same lookup, build
     * and show pattern.
     */
    public void showCreateTeamGuide(){
        // A missing key yields null here, and the keySet call below then throws
        // NullPointerException, so setGuideTargets must have supplied this key.
        Map<View, Integer> createTeamInfos  = guideTargets.get(CREATE_TEAM_KEY);
        View createTeamView = null;
        int createTeamPoint = 0;
        // Keeps whichever entry the loop visits last. With one entry that is the only pair. An
        // empty map leaves the view null and the int 0, and a null Integer value fails on
        // unboxing.
        for (View view : createTeamInfos.keySet()) {
            createTeamView = view;
            createTeamPoint = createTeamInfos.get(view);
        }
        com.blog.www.guideview.h builder = new com.blog.www.guideview.h();
        // Every show method passes identical settings here apart from the target view and its int,
        // so a change to one should be made in all of them.
        builder
                .a(createTeamView)
                .e(createTeamPoint)
                .a(150)
                .f(10)
                .h(3)
                .c(android.R.anim.fade_out)
                .c(false)
                .b(false);
        builder.a(new CreateTeamGuideListener(this));
        // Tip steps use GuideTipView and hint steps use GuideHintView. Both take the prompt, two
        // per-step ints (here -10 and 0) and a listener built with this manager.
        builder.a(new GuideTipView(CREATE_TEAM_KEY,-10,0,new TeamGuideActionListener(this)));
        // Builds the guide and shows it over the stored activity. In every method the a(false)
        // call sits between building and showing.
        currentGuide = builder.a();
        currentGuide.a(false);
        currentGuide.a(activity);
    }
    /**
     * Hint-style step for brand search, with 30 and 0 as its per-step ints and
     * TeamGuideActionListenerFour handling the hint.
     */
    public void showBrandSearchGuide(){
        Map<View, Integer> searchBrandInfos  = guideTargets.get(BRAND_SEARCH_KEY);
        View searchView = null;
        int brandPoint = 0;
        for (View view : searchBrandInfos.keySet()) {
            searchView = view;
            brandPoint = searchBrandInfos.get(view);
        }
        com.blog.www.guideview.h builder = new com.blog.www.guideview.h();
        builder
                .a(searchView)
                .e(brandPoint)
                .a(150)
                .f(10)
                .h(3)
                .c(android.R.anim.fade_out)
                .c(false)
                .b(false);
        builder.a(new BrandSearchGuideListener(this));
        builder.a(new GuideHintView(BRAND_SEARCH_KEY,30,0,new TeamGuideActionListenerFour(this)));
        currentGuide = builder.a();
        currentGuide.a(false);
        currentGuide.a(activity);
    }
    /**
     * Package-private and final, like the notice, member and reward steps, so only code in this
     * package can start it.
     */
    final void showSwitchTeamGuide(){
        Map<View, Integer> switchTeamInfos  = guideTargets.get(SWITCH_TEAM_KEY);
        View switchTeamView = null;
        int switchTeamPoint = 0;
        for (View view : switchTeamInfos.keySet()) {
            switchTeamView = view;
            switchTeamPoint = switchTeamInfos.get(view);
        }
        com.blog.www.guideview.h builder = new com.blog.www.guideview.h();
        builder
                .a(switchTeamView)
                .e(switchTeamPoint)
                .a(150)
                .f(10)
                .h(3)
                .c(android.R.anim.fade_out)
                .c(false)
                .b(false);
        builder.a(new HomeGuideDismissListener(this));
        // Uses -15 and 5 as its per-step ints; it is the only step with a nonzero second int.
        builder.a(new GuideTipView(SWITCH_TEAM_KEY,-15,5,new TeamGuideActionListenerTwo(this)));
        currentGuide = builder.a();
        currentGuide.a(false);
        currentGuide.a(activity);
    }
    /**
     * Latest-notice step, closed through ChangeTeamGuideListener and driven by
     * TeamGuideActionListenerThree.
     */
    final void showLatestNoticeGuide(){
        Map<View, Integer> latestNoticeInfos  = guideTargets.get(LATEST_NOTICE_KEY);
        View latestNoticeView = null;
        int latestNoticePoint = 0;
        for (View view : latestNoticeInfos.keySet()) {
            latestNoticeView = view;
            latestNoticePoint = latestNoticeInfos.get(view);
        }
        com.blog.www.guideview.h builder = new com.blog.www.guideview.h();
        builder
                .a(latestNoticeView)
                .e(latestNoticePoint)
                .a(150)
                .f(10)
                .h(3)
                .c(android.R.anim.fade_out)
                .c(false)
                .b(false);
        builder.a(new ChangeTeamGuideListener(this));
        builder.a(new GuideTipView(LATEST_NOTICE_KEY,-15,0,new TeamGuideActionListenerThree(this)));
        currentGuide = builder.a();
        currentGuide.a(false);
        currentGuide.a(activity);
    }

    /**
     * Edit-notice step, looked up under EDIT_NOTICE_KEY even though its local names say latest
     * notice.
     */
    public void showEditNoticeGuide(){
        Map<View, Integer> latestNoticeInfos  = guideTargets.get(EDIT_NOTICE_KEY);
        View latestNoticeView = null;
        int latestNoticePoint = 0;
        for (View view : latestNoticeInfos.keySet()) {
            latestNoticeView = view;
            latestNoticePoint = latestNoticeInfos.get(view);
        }
        com.blog.www.guideview.h builder = new com.blog.www.guideview.h();
        builder
                .a(latestNoticeView)
                .e(latestNoticePoint)
                .a(150)
                .f(10)
                .h(3)
                .c(android.R.anim.fade_out)
                .c(false)
                .b(false);
        builder.a(new EditNoticeGuideListener(this));
        builder.a(new GuideTipView(EDIT_NOTICE_KEY,-10,0,new EditNoticeTipListener(this)));
        currentGuide = builder.a();
        currentGuide.a(false);
        currentGuide.a(activity);
    }

    /**
     * Encyclopedia step shown as a hint, closed through ExitGuideDismissListener.
     */
    public void showEncyclopediaGuide(){
        Map<View, Integer> encyclopediaInfos  = guideTargets.get(ENCYCLOPEDIA_KEY);
        View encyclopediaView = null;
        int encyclopediaPoint = 0;
        for (View view : encyclopediaInfos.keySet()) {
            encyclopediaView = view;
            encyclopediaPoint = encyclopediaInfos.get(view);
        }
        com.blog.www.guideview.h builder = new com.blog.www.guideview.h();
        builder
                .a(encyclopediaView)
                .e(encyclopediaPoint)
                .a(150)
                .f(10)
                .h(3)
                .c(android.R.anim.fade_out)
                .c(false)
                .b(false);
        builder.a(new ExitGuideDismissListener(this));
        builder.a(new GuideHintView(ENCYCLOPEDIA_KEY,20,0,new EncyclopediaTipListener(this)));
        currentGuide = builder.a();
        currentGuide.a(false);
        currentGuide.a(activity);
    }
    /**
     * Member step shown as a hint, with 10 and 0 as its ints.
     */
    final void showMemberGuide(){
        Map<View, Integer> memberInfos  = guideTargets.get(MEMBER_KEY);
        View memberView = null;
        int memberPoint = 0;
        for (View view : memberInfos.keySet()) {
            memberView = view;
            memberPoint = memberInfos.get(view);
        }
        com.blog.www.guideview.h builder = new com.blog.www.guideview.h();
        builder
                .a(memberView)
                .e(memberPoint)
                .a(150)
                .f(10)
                .h(3)
                .c(android.R.anim.fade_out)
                .c(false)
                .b(false);
        builder.a(new MemberGuideListener(this));
        builder.a(new GuideHintView(MEMBER_KEY,10,0,new MemberTipListener(this)));
        currentGuide = builder.a();
        currentGuide.a(false);
        currentGuide.a(activity);
    }
    /**
     * Task-reward tip step. Like the others, it replaces currentGuide once built.
     */
    final void showTaskRewardGuide(){
        Map<View, Integer> rewardInfos  = guideTargets.get(TASK_REWARD_KEY);
        View rewardView = null;
        int rewardPoint = 0;
        for (View view : rewardInfos.keySet()) {
            rewardView = view;
            rewardPoint = rewardInfos.get(view);
        }
        com.blog.www.guideview.h builder = new com.blog.www.guideview.h();
        builder
                .a(rewardView)
                .e(rewardPoint)
                .a(150)
                .f(10)
                .h(3)
                .c(android.R.anim.fade_out)
                .c(false)
                .b(false);
        builder.a(new TaskRewardGuideListener(this));
        builder.a(new GuideTipView(TASK_REWARD_KEY,-15,0,new TaskRewardTipListener(this)));
        currentGuide = builder.a();
        currentGuide.a(false);
        currentGuide.a(activity);
    }
}

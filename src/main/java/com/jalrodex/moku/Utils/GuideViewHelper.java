/*
 * Builds and shows one guide step at a time, each pointing at a View that the caller has
 * registered under a prompt constant. attachAnchors must run first: it fills anchorViews and sets
 * hostActivity, and a show method called before that throws a NullPointerException. Each show
 * method looks up its constant, reads the View and int stored under it, and passes them with fixed
 * values through chained calls on a new h. It then adds a listener that receives this helper, and
 * a left or right tip component built from the same constant. Finally it stores the resulting g in
 * guideView, replacing the previous one, and hands it hostActivity. Some methods also pass a
 * GuideTask or an int on to their listener.
 */
package com.jalrodex.moku.Utils;

import android.app.Activity;
import android.view.View;

import com.blog.www.guideview.g;
import com.blog.www.guideview.h;
import com.jalrodex.moku.guide.GuideTask;
import com.jalrodex.moku.guide.LeftCalloutComponent;
import com.jalrodex.moku.guide.LeftTipComponent;
import com.jalrodex.moku.guide.RightCalloutComponent;
import com.jalrodex.moku.guide.RightTipComponent;

import java.util.HashMap;
import java.util.Map;

public class GuideViewHelper {
    /**
     * Set only by attachAnchors, and null until then. Every show method passes it unchanged as the
     * last call on its g, so it must be set before any of them runs.
     */
    Activity hostActivity;
    /**
     * Keyed by the PROMPT_ constants. Each inner map should hold one View with its int. The show
     * methods iterate the inner map and keep the last entry, so with several entries the choice
     * follows that map's iteration order. A key that was never supplied makes get return null, and
     * the loop then throws a NullPointerException.
     */
    private Map<String, Map<View, Integer>> anchorViews = new HashMap<>();
    /**
     * Each constant serves two purposes: it is the key looked up in anchorViews, and it is the
     * first argument of the tip component the matching show method adds. Changing a value
     * therefore changes both the key callers must use and that argument.
     */
    public static final String PROMPT_ADD_FOUNDER_IMAGE = "点击添加创始人图片";
    public static final String PROMPT_INPUT_FOUNDER_NAME = "在此输入创始人姓名";
    public static final String PROMPT_INPUT_FOUNDER_INTRO = "在此输入创始人简介";
    /**
     * Holds the same string as PROMPT_INPUT_FOUNDER_INTRO, so both constants select one and the
     * same anchorViews entry. showCreatorIntroGuide looks it up through this name.
     */
    public static final String PROMPT_INPUT_FOUNDER_PROFILE = "在此输入创始人简介";
    public static final String PROMPT_ADD_ANOTHER_FOUNDER = "再加一个创始人";
    public static final String PROMPT_TASK_PROGRESS = "此处为任务完成进度";
    public static final String PROMPT_TASK_CLAIM = "任务完成可点击确认领取";
    public static final String PROMPT_SEARCH_TEAM_MEMBER = "点击搜索该团队成员";
    public static final String PROMPT_VIEW_MEMBER_BAIKE = "查看成员百科";
    public static final String PROMPT_TEAM_MATERIAL_UPDATES = "团队素材更新量";
    /**
     * The value contains an embedded newline. Callers filling anchorViews should use this constant
     * as the key rather than retyping the text, or the lookup in showTeamPushToggleGuide will
     * miss.
     */
    public static final String PROMPT_TOGGLE_TEAM_PUSH = "点击可以开启或\n关闭该团队的推送消息";
    public static final String PROMPT_CREATE_MY_BAIKE = "创建我的百科";
    public static final String PROMPT_ENTER_MANAGE_CENTER = "进入我的管理中心";
    public static final String PROMPT_CATEGORY_LIST = "分类列表";
    public static final String PROMPT_SEARCH_BRAND = "搜索您要了解的品牌";
    public static final String PROMPT_SEARCH_HISTORY = "历史搜索信息";
    public static final String PROMPT_HOT_SEARCH = "热门搜索信息";
    public static final String PROMPT_SEARCH_TEAM_OR_BRAND = "搜索团队或品牌";
    public static final String PROMPT_CREATE_COMPANY_BRAND_PROMO = "创建公司品牌宣传信息";
    public static final String PROMPT_CREATE_TEAM_PROMO = "创建团队宣传信息";
    public static final String PROMPT_SHARE_TO_FRIENDS = "分享给您的好友";
    public static final String PROMPT_JUMP_TO_COMMENTS = "点击跳转评论区";
    public static final String PROMPT_MEMBER_PRIVILEGES = "点击进入会员特权";
    public static final String PROMPT_CREATE_MICRO_BAIKE = "点击创建我的微商百科";
    public static final String PROMPT_MORE_TEMPLATES = "点击进入更多专属模板";
    public static final String PROMPT_MORE_STICKERS = "点击进入更多专属贴纸";
    public static final String PROMPT_MORE_WATERMARKS = "点击进入更多专属水印";
    public static final String PROMPT_INPUT_TITLE = "在此输入标题";
    public static final String PROMPT_INPUT_INTRO = "在此输入简介";


    public static final String PROMPT_SAVE_AND_PREVIEW = "点击保存并预览";
    public static final String PROMPT_CHANGE_TITLE = "点击此处可更换标题内容";
    public static final String PROMPT_INPUT_CONTENT = "在此输入内容";
    public static final String PROMPT_ADD_IMAGE = "点击在此添加图片";
    public static final String PROMPT_NEW_CONTENT = "新建内容";
    public static final String PROMPT_DELETE_SECTION = "点击此处可删除一个板块";
    public static final String PROMPT_CONFIRM_SUBMIT = "确认提交审核";
    public static final String PROMPT_ADD_TEAM_LOGO = "点击添加团队LOGO";
    /**
     * Holds the g from the most recent show method, and each call replaces it. From
     * showCommentJumpGuide on, the methods declare a local View with the same name, so they reach
     * this field only through this.guideView.
     */
    g guideView;
    /** Told that a guide has finished, through NotifyingCallback. */
    GuideTask guideCallback;
    /** Moves a guide on to its next step, through GuideNextListener. */
    com.jalrodex.moku.listener.ActionCallback nextCallback;


    /**
     * Package-private and final, unlike the public methods further down. Reads the
     * PROMPT_SEARCH_HISTORY anchor and adds a right tip at 30, 0.
     */
    final void showHistorySearchGuide() {
        Map<View, Integer> recordView = anchorViews.get(PROMPT_SEARCH_HISTORY);
        View hintTarget = null;
        int moveX = 0;
        // Each pass overwrites both locals, so the last entry wins. An empty inner map leaves
        // hintTarget null and moveX 0, and a null Integer value throws on intValue(). The same
        // loop opens every show method.
        for (View v : recordView.keySet()) {
            hintTarget = v;
            moveX = recordView.get(v).intValue();
        }

        h builder = new h();

        // This chain of values recurs in most show methods: the anchor, its int, 150, 10, 3,
        // fade_out, then false twice. showManageCenterGuide and showShareFriendGuide call g(1) in
        // place of f(10).h(3).
        builder
                .a(hintTarget)
                .e(moveX)
                .a(150)
                .f(10)
                .h(3)
                .c(android.R.anim.fade_out)
                .c(false).b(false);

        // The listener classes are used without an import, so they share this package and can
        // reach the package-private fields guideView, guideCallback and nextCallback through the
        // helper they receive.
        builder.a(new HistorySearchGuideListener(this));

        // The constant used for the lookup is also passed here. Right components in this class
        // take a positive second argument, 30 or 20, and left ones a negative one.
        builder.a(new RightTipComponent(PROMPT_SEARCH_HISTORY, 30, 0, new HistorySearchTipListener(this)));

        // builder.a() is called only after the listener and the tip component have been added. Its
        // result overwrites guideView whether or not an earlier one is still in use.
        guideView = builder.a();
        // a(false) comes before the call that passes hostActivity, and every show method keeps
        // this order.
        guideView.a(
                false);
        guideView.a(hostActivity);
    }

    /**
     * Same steps as showHistorySearchGuide, but keyed by PROMPT_HOT_SEARCH and with its own
     * listener pair. The right tip again sits at 30, 0.
     */
    final void showHotSearchGuide() {
        Map<View, Integer> recordView = anchorViews.get(PROMPT_HOT_SEARCH);
        View hintTarget = null;
        int moveX = 0;
        for (View v : recordView.keySet()) {
            hintTarget = v;
            moveX = recordView.get(v).intValue();
        }

        h builder = new h();

        builder
                .a(hintTarget)
                .e(moveX)
                .a(150)
                .f(10)
                .h(3)
                .c(android.R.anim.fade_out)
                .c(false).b(false);

        builder.a(new HotSearchGuideListener(this));

        builder.a(new RightTipComponent(PROMPT_HOT_SEARCH, 30, 0, new HotSearchTipListener(this)));

        guideView = builder.a();
        guideView.a(
                false);
        guideView.a(hostActivity);
    }

    /**
     * Differs from its neighbours in two ways. The chain calls g(1) without f(10).h(3), and the
     * LeftTipComponent gets -15, 5, which is the only nonzero third argument in this class.
     */
    final void showManageCenterGuide() {
        Map<View, Integer> recordView = anchorViews.get(PROMPT_ENTER_MANAGE_CENTER);
        View hintTarget = null;
        int moveX = 0;
        for (View v : recordView.keySet()) {
            hintTarget = v;
            moveX = recordView.get(v).intValue();
        }

        h builder = new h();

        builder.a(hintTarget)
                .e(moveX)
                .a(150)

                .g(1)
                .c(android.R.anim.fade_out)
                .c(false).b(false);

        builder.a(new ManageCenterGuideListener(this));

        builder.a(new LeftTipComponent(PROMPT_ENTER_MANAGE_CENTER, -15, 5,
                new ManageCenterTipListener(this)));

        guideView = builder.a();
        guideView.a(
                false);
        guideView.a(hostActivity);
    }

    /**
     * Keyed by PROMPT_TOGGLE_TEAM_PUSH, whose value contains a newline, so the inner map must be
     * stored under that exact constant. The tip goes on the left at -20.
     */
    final void showTeamPushToggleGuide() {
        Map<View, Integer> recordView = anchorViews.get(PROMPT_TOGGLE_TEAM_PUSH);
        View hintTarget = null;
        int moveX = 0;
        for (View v : recordView.keySet()) {
            hintTarget = v;
            moveX = recordView.get(v).intValue();
        }

        h builder = new h();

        builder
                .a(hintTarget)
                .e(moveX)
                .a(150)
                .f(10)
                .h(3)
                .c(android.R.anim.fade_out)
                .c(false).b(false);

        builder.a(new TeamPushGuideListener(this));

        builder.a(new LeftTipComponent(PROMPT_TOGGLE_TEAM_PUSH, -20, 0,
                new TeamPushTipListener(this)));

        guideView = builder.a();
        guideView.a(
                false);
        guideView.a(hostActivity);
    }

    /**
     * Keyed by PROMPT_SEARCH_BRAND. Apart from the key and listener classes, the steps match
     * showHistorySearchGuide, including the right tip at 30, 0.
     */
    final void showSearchBrandGuide() {
        Map<View, Integer> recordView = anchorViews.get(PROMPT_SEARCH_BRAND);
        View hintTarget = null;
        int moveX = 0;
        for (View v : recordView.keySet()) {
            hintTarget = v;
            moveX = recordView.get(v).intValue();
        }

        h builder = new h();

        builder
                .a(hintTarget)
                .e(moveX)
                .a(150)
                .f(10)
                .h(3)
                .c(android.R.anim.fade_out)
                .c(false).b(false);

        builder.a(new SearchBrandGuideListener(this));

        builder.a(new RightTipComponent(PROMPT_SEARCH_BRAND, 30, 0, new SearchBrandTipListener(this)));

        guideView = builder.a();
        guideView.a(
                false);
        guideView.a(hostActivity);
    }

    /**
     * The anchor comes from the PROMPT_TASK_CLAIM entry, and so does the tip text below.
     */
    final void showTaskClaimGuide() {
        Map<View, Integer> recordView = anchorViews.get(PROMPT_TASK_CLAIM);
        View hintTarget = null;
        int moveX = 0;
        for (View v : recordView.keySet()) {
            hintTarget = v;
            moveX = recordView.get(v).intValue();
        }

        h builder = new h();

        builder
                .a(hintTarget)
                .e(moveX)
                .a(150)
                .f(10)
                .h(3)
                .c(android.R.anim.fade_out)
                .c(false).b(false);

        // TaskClaimGuideListener receives only this helper, so anything it needs beyond that has
        // to come from the helper's fields.
        builder.a(new TaskClaimGuideListener(this));

        builder.a(new RightTipComponent(PROMPT_TASK_CLAIM, 30, 0, new TaskClaimTipListener(this)));

        guideView = builder.a();
        guideView.a(
                false);
        guideView.a(hostActivity);
    }

    /**
     * Keyed by PROMPT_VIEW_MEMBER_BAIKE. Its right tip uses 20 rather than the 30 used by most
     * right tips.
     */
    final void showTeamMemberBaikeGuide() {
        Map<View, Integer> recordView = anchorViews.get(PROMPT_VIEW_MEMBER_BAIKE);
        View hintTarget = null;
        int moveX = 0;
        for (View v : recordView.keySet()) {
            hintTarget = v;
            moveX = recordView.get(v).intValue();
        }

        h builder = new h();

        builder
                .a(hintTarget)
                .e(moveX)
                .a(150)
                .f(10)
                .h(3)
                .c(android.R.anim.fade_out)
                .c(false).b(false);
        builder.a(new MemberBaikeGuideListener(this));

        builder.a(new RightTipComponent(PROMPT_VIEW_MEMBER_BAIKE, 20, 0, new MemberBaikeTipListener(this)));

        guideView = builder.a();
        guideView.a(
                false);
        guideView.a(hostActivity);
    }

    /**
     * Keyed by PROMPT_CATEGORY_LIST, with the standard chain and a right tip at 30, 0.
     */
    final void showCategoryListGuide() {
        Map<View, Integer> recordView = anchorViews.get(PROMPT_CATEGORY_LIST);
        View hintTarget = null;
        int moveX = 0;
        for (View v : recordView.keySet()) {
            hintTarget = v;
            moveX = recordView.get(v).intValue();
        }

        h builder = new h();

        builder

                .a(hintTarget)
                .e(moveX)
                .a(150)
                .f(10)
                .h(3)
                .c(android.R.anim.fade_out)
                .c(false).b(false);

        builder.a(new CategoryListGuideListener(this));

        builder.a(new RightTipComponent(PROMPT_CATEGORY_LIST, 30, 0, new CategoryListTipListener(this)));

        guideView = builder.a();
        guideView.a(
                false);
        guideView.a(hostActivity);
    }

    /**
     * localStep only decides which of three tip-and-listener pairs is added. The anchor and the
     * chain are the same for every value.
     */
    void showCommentJumpGuide(final int localStep) {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_JUMP_TO_COMMENTS);
        // This local View shadows the guideView field, which is why the last three statements
        // write this.guideView.
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }

        h guideBuilder = new h();
        guideBuilder


                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)

                .c(false).b(false);

        guideBuilder.a(new CommentJumpGuideListener(this));

        // the tip side depends on the item's position modulo 4
        if ((localStep + 1) % 4 == 0) {
            // The step's successor is divisible by 4 here. For example, localStep 3 gives 4 with
            // remainder 0, so the end listener is used with a left tip at -30.
            guideBuilder.a(new LeftTipComponent(PROMPT_JUMP_TO_COMMENTS, -30, 0,
                    new CommentJumpEndTipListener(this)));
        } else if ((localStep + 1) - ((localStep + 1) / 4) * 4 < 2) {
            // With Java's truncating division this expression is the remainder of localStep + 1 by
            // 4. localStep 0 or 4 gives remainder 1, which takes the right start tip. A negative
            // step such as -2 gives -1, which is also under 2 and lands here too.
            guideBuilder.a(new RightTipComponent(PROMPT_JUMP_TO_COMMENTS, 30, 0,
                    new CommentJumpStartTipListener(this)));

        } else {
            // Remainders 2 and 3, for example localStep 1 or 2, reach this branch and get the
            // centre listener with a left tip at -30.
            guideBuilder.a(new LeftTipComponent(PROMPT_JUMP_TO_COMMENTS, -30, 0,
                    new CommentJumpCenterTipListener(this)));
        }

        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Keyed by PROMPT_INPUT_FOUNDER_PROFILE, which equals the INTRO constant. nextGuideTask is not
     * stored by this method; it goes only to FounderIntroGuideListener.
     */
    void showCreatorIntroGuide(final GuideTask nextGuideTask) {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_INPUT_FOUNDER_PROFILE);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }

        h guideBuilder = new h();
        guideBuilder


                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)

                .c(false).b(false);
        guideBuilder.a(new FounderIntroGuideListener(this, nextGuideTask));
        // Uses LeftCalloutComponent rather than LeftTipComponent, at -30, 0.
        guideBuilder.a(new LeftCalloutComponent(PROMPT_INPUT_FOUNDER_PROFILE, -30, 0,

                new FounderIntroTipListener(this)));

        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Final and package-private. Forwards nextGuideTask to its listener and adds a left tip at
     * -20, 0 for PROMPT_CREATE_MICRO_BAIKE.
     */
    final void showMicroBaikeCreateGuide(final GuideTask nextGuideTask) {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_CREATE_MICRO_BAIKE);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }

        h guideBuilder = new h();
        guideBuilder

                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)

                .c(false).b(false);
        guideBuilder.a(new MicroBaikeGuideListener(this, nextGuideTask));

        guideBuilder.a(new LeftTipComponent(PROMPT_CREATE_MICRO_BAIKE, -20, 0,
                new MicroBaikeTipListener(this)));

        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Keyed by PROMPT_CREATE_TEAM_PROMO. It takes no next task, and its left callout sits at -30,
     * 0.
     */
    final void showTeamPromoCreateGuide() {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_CREATE_TEAM_PROMO);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }

        h guideBuilder = new h();
        guideBuilder


                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)

                .c(false).b(false);

        guideBuilder.a(new TeamPromoGuideListener(this));

        guideBuilder.a(new LeftCalloutComponent(PROMPT_CREATE_TEAM_PROMO, -30, 0,
                new TeamPromoTipListener(this)));

        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Public. This method and showMoreWatermarkGuide are the only two that add a
     * RightCalloutComponent; this one passes 30, 0.
     */
    public void showCompanyBrandPromoGuide() {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_CREATE_COMPANY_BRAND_PROMO);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }

        h guideBuilder = new h();
        guideBuilder


                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)

                .c(false).b(false);

        guideBuilder.a(new CompanyBrandGuideListener(this));

        guideBuilder.a(new RightCalloutComponent(PROMPT_CREATE_COMPANY_BRAND_PROMO, 30, 0,
                new CompanyBrandTipListener(this)));

        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Keyed by PROMPT_CREATE_MY_BAIKE, with the standard chain and a right tip at 30, 0.
     */
    public void showCreateMyBaikeGuide() {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_CREATE_MY_BAIKE);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }
        h guideBuilder = new h();
        guideBuilder


                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)

                .c(false).b(false);
        guideBuilder.a(new CreateBaikeGuideListener(this));

        guideBuilder.a(new RightTipComponent(PROMPT_CREATE_MY_BAIKE, 30, 0,
                new CreateBaikeTipListener(this)));
        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Keyed by PROMPT_SEARCH_TEAM_OR_BRAND. Same layout as showCreateMyBaikeGuide, with its own
     * listener pair.
     */
    public void showSearchTeamOrBrandGuide() {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_SEARCH_TEAM_OR_BRAND);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }

        h guideBuilder = new h();
        guideBuilder

                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)

                .c(false).b(false);
        guideBuilder.a(new SearchTeamOrBrandGuideListener(this));

        guideBuilder.a(new RightTipComponent(PROMPT_SEARCH_TEAM_OR_BRAND, 30, 0,
                new SearchTeamOrBrandTipListener(this)));

        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Forwards nextTask to MoreTemplatesGuideListener without storing it. The right tip uses 20,
     * 0.
     */
    public void showMoreTemplateGuide(final GuideTask nextTask) {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_MORE_TEMPLATES);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }

        h guideBuilder = new h();
        guideBuilder

                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)

                .c(false).b(false);

        guideBuilder.a(new MoreTemplatesGuideListener(this, nextTask));

        guideBuilder.a(new RightTipComponent(PROMPT_MORE_TEMPLATES, 20, 0,
                new MoreTemplatesTipListener(this)));

        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Takes no next task, unlike the template and sticker methods. It adds a right callout at 20,
     * 0.
     */
    public void showMoreWatermarkGuide() {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_MORE_WATERMARKS);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }

        h guideBuilder = new h();
        guideBuilder

                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)

                .c(false).b(false);

        guideBuilder.a(new MoreWatermarksGuideListener(this));

        guideBuilder.a(new RightCalloutComponent(PROMPT_MORE_WATERMARKS, 20, 0,
                new MoreWatermarksTipListener(this)));

        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Keyed by PROMPT_CONFIRM_SUBMIT, with a left callout at -30, 0.
     */
    public void showConfirmSubmitGuide() {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_CONFIRM_SUBMIT);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }

        h guideBuilder = new h();
        guideBuilder


                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)

                .c(false).b(false);

        guideBuilder.a(new ConfirmSubmitGuideListener(this));

        guideBuilder.a(new LeftCalloutComponent(PROMPT_CONFIRM_SUBMIT, -30, 0,
                new ConfirmSubmitTipListener(this)));

        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Must run before any show method. It also resets the anchor set, since keys absent from
     * allAnchors are removed.
     */
    public void attachAnchors(Map<String, Map<View, Integer>> allAnchors, Activity originActivity) {
        // Clearing first drops keys from the previous call. If allAnchors is null, putAll then
        // throws, leaving the map empty and hostActivity unchanged.
        anchorViews.clear();
        // putAll copies only the outer map. The inner View maps stay shared with the caller, so
        // later changes to them are seen by the show methods.
        anchorViews.putAll(allAnchors);
        hostActivity = originActivity;
    }

    /**
     * Like showManageCenterGuide, it uses g(1) without f(10).h(3). localStep is handed to the
     * listener here instead of choosing the tip side as in showCommentJumpGuide.
     */
    public void showShareFriendGuide(final int localStep) {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_SHARE_TO_FRIENDS);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }

        h guideBuilder = new h();
        guideBuilder


                .a(guideView)
                .e(offset)
                .a(150)
                .g(1)

                .c(android.R.anim.fade_out)
                .c(false).b(false);

        guideBuilder.a(new ShareFriendGuideListener(this, localStep));

        // The tip is always on the left at -20, 0, whatever localStep is.
        guideBuilder.a(new LeftTipComponent(PROMPT_SHARE_TO_FRIENDS, (int) -20, 0,
                new ShareFriendTipListener(this)));

        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Forwards nextGuideTask to InputContentGuideListener and adds a right tip at 30, 0 for
     * PROMPT_INPUT_CONTENT.
     */
    public void showInputContentGuide(final GuideTask nextGuideTask) {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_INPUT_CONTENT);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }

        h guideBuilder = new h();
        guideBuilder

                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)

                .c(false).b(false);

        guideBuilder.a(new InputContentGuideListener(this, nextGuideTask));

        guideBuilder.a(new RightTipComponent(PROMPT_INPUT_CONTENT, 30, 0,
                new InputContentTipListener(this)));

        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Forwards nextGuideTask to its listener. The right tip for PROMPT_MEMBER_PRIVILEGES uses 20,
     * 0.
     */
    public void showMemberPrivilegeGuide(final GuideTask nextGuideTask) {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_MEMBER_PRIVILEGES);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }
        h guideBuilder = new h();
        guideBuilder

                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)

                .c(false).b(false);

        guideBuilder.a(new MemberPrivilegeGuideListener(this, nextGuideTask));

        guideBuilder.a(new RightTipComponent(PROMPT_MEMBER_PRIVILEGES, 20, 0,
                new MemberPrivilegeTipListener(this)));

        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Forwards nextGuideTask to its listener and adds a left callout at -20, 0 rather than the -30
     * used by the other left callouts.
     */
    public void showMoreStickerGuide(final GuideTask nextGuideTask) {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_MORE_STICKERS);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }
        h guideBuilder = new h();
        guideBuilder

                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)

                .c(false).b(false);

        guideBuilder.a(new MoreStickersGuideListener(this, nextGuideTask));

        guideBuilder.a(new LeftCalloutComponent(PROMPT_MORE_STICKERS, -20, 0,
                new MoreStickersTipListener(this)));

        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Keyed by PROMPT_TASK_PROGRESS, with the standard chain and a right tip at 30, 0.
     */
    public void showTaskProgressGuide() {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_TASK_PROGRESS);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }
        h guideBuilder = new h();
        guideBuilder

                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)

                .c(false).b(false);

        guideBuilder.a(new TaskProgressGuideListener(this));

        guideBuilder.a(new RightTipComponent(PROMPT_TASK_PROGRESS, 30, 0,
                new TaskProgressTipListener(this)));

        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Keyed by PROMPT_SEARCH_TEAM_MEMBER, with a right tip at 30, 0 and no next task.
     */
    public void showSearchTeamMemberGuide() {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_SEARCH_TEAM_MEMBER);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }

        h guideBuilder = new h();
        guideBuilder

                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)

                .c(false).b(false);

        guideBuilder.a(new SearchTeamMemberGuideListener(this));

        guideBuilder.a(new RightTipComponent(PROMPT_SEARCH_TEAM_MEMBER, 30, 0,
                new SearchTeamMemberTipListener(this)));

        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Keyed by PROMPT_TEAM_MATERIAL_UPDATES. Its right tip uses 20, 0.
     */
    public void showTeamMaterialCountGuide() {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_TEAM_MATERIAL_UPDATES);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }
        h guideBuilder = new h();
        guideBuilder
                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)

                .c(false).b(false);

        guideBuilder.a(new TeamMaterialGuideListener(this));

        guideBuilder.a(new RightTipComponent(PROMPT_TEAM_MATERIAL_UPDATES, 20, 0,
                new TeamMaterialTipListener(this)));

        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Keyed by PROMPT_ADD_ANOTHER_FOUNDER. Forwards nextGuideTask to AddFounderGuideListener and
     * adds a left callout at -30, 0.
     */
    public void showAddCreatorGuide(final GuideTask nextGuideTask) {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_ADD_ANOTHER_FOUNDER);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }
        h guideBuilder = new h();
        guideBuilder

                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)
                .c(false).b(false);
        guideBuilder.a(new AddFounderGuideListener(this, nextGuideTask));
        guideBuilder.a(new LeftCalloutComponent(PROMPT_ADD_ANOTHER_FOUNDER, -30, 0,

                new AddFounderTipListener(this)));

        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Keyed by PROMPT_CHANGE_TITLE. Forwards nextGuideTask and adds a right tip at 30, 0.
     */
    public void showEditTitleGuide(final GuideTask nextGuideTask) {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_CHANGE_TITLE);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }

        h guideBuilder = new h();
        guideBuilder

                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)

                .c(false).b(false);

        guideBuilder.a(new EditTitleGuideListener(this, nextGuideTask));

        guideBuilder.a(new RightTipComponent(PROMPT_CHANGE_TITLE, 30, 0,
                new EditTitleTipListener(this)));

        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Keyed by PROMPT_NEW_CONTENT, with a left callout at -30, 0 and no next task.
     */
    public void showNewContentGuide() {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_NEW_CONTENT);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }
        h guideBuilder = new h();
        guideBuilder

                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)

                .c(false).b(false);

        guideBuilder.a(new NewContentGuideListener(this));

        guideBuilder.a(new LeftCalloutComponent(PROMPT_NEW_CONTENT, -30, 0,
                new NewContentTipListener(this)));

        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }

    /**
     * Keyed by PROMPT_ADD_IMAGE. Like every method here, it throws before building anything if
     * that key has no inner map.
     */
    public void showAddImageGuide() {
        Map<View, Integer> guideStep = anchorViews.get(PROMPT_ADD_IMAGE);
        View guideView = null;
        int offset = 0;
        for (View curView : guideStep.keySet()) {
            guideView = curView;
            offset = guideStep.get(curView).intValue();
        }
        h guideBuilder = new h();
        guideBuilder

                .a(guideView)
                .e(offset)
                .a(150)
                .f(10)
                .h(3)

                .c(android.R.anim.fade_out)
                .c(false).b(false);

        guideBuilder.a(new AddImageGuideListener(this));

        guideBuilder.a(new LeftCalloutComponent(PROMPT_ADD_IMAGE, -30, 0,
                new AddImageTipListener(this)));

        // The newly built object replaces the field before it is handed hostActivity, as in every
        // other show method.
        this.guideView = guideBuilder.a();
        this.guideView.a(
                false);
        this.guideView.a(hostActivity);
    }
}

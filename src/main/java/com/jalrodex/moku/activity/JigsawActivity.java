/*
 * Runs the photo collage editor screen, which has three layout modes (template, splice and free).
 * Each mode is a fragment shown in a display frame, and a ThirdMenuCommonFragment in a second
 * frame lists the options for whichever sub-button was pressed. onCreate reads the purchased
 * puzzle list, shows a loading dialog, measures the screen, binds views and requests layout format
 * data, which JigsawResponseListener receives. initData builds the default menu selections,
 * requests background data and publishes a selection listener through the static callback.
 * selectionResult dispatches every click, and decoded bitmaps are dropped in onPause and decoded
 * again through reloadIfNeeded.
 */
package com.jalrodex.moku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.bean.BuyFeedsBean;
import com.jalrodex.moku.bean.JigsawModeBean;
import com.jalrodex.moku.bean.TemplateThumbnailBean;
import com.jalrodex.moku.bean.ThirdMenuSelcetionBean;
import com.jalrodex.moku.callback.StringListener;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.fragment.JigsawFreeFragment;
import com.jalrodex.moku.fragment.JigsawSpliceFragment;
import com.jalrodex.moku.fragment.JigsawTemplateFragment;
import com.jalrodex.moku.fragment.ThirdMenuCommonFragment;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.MokuAlertDialog;
import com.jalrodex.moku.view.PathView;
import com.jalrodex.moku.view.Points;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.BitmapSamplingUtils;
import com.jalrodex.moku.Utils.BuyFeedsRepository;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.PanelLayouts;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.VipPurchaseDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JigsawActivity extends AppCompatActivity {
    /**
     * Public mode identifiers; selectionResult switches on view ids rather than on these values.
     */
    public static final int SHOW_TEMPLATE_MODE = 0;    //模板模式
    public static final int SHOW_ASSEMBLE_MODE = 1;    //拼接模式
    public static final int SHOW_FREE_MODE = 2;        //自由模式
    public static final int SHOW_SELECTED_MODE=3;      //选图模式
    private ImageView templateButton, assembleButton, freeButton;
    RadioGroup templateRadioGroup;
    private RadioGroup assembleRadioGroup;
    private LinearLayout freeLayout;//三种方式的按钮
    /**
     * Smaller of the width/1080 and height/1440 ratios, so content scaled by it fits both ways;
     * for example a 720x1280 screen gives 0.667 and 0.889, and 0.667 is kept.
     */
    float scale;
    /**
     * Id of the mode button currently hidden because its mode is active; a mode branch makes this
     * button visible again before storing its own id here.
     */
    private int currentSelectedId = R.id.iv_jiasawactivity_template;//当前选中的按钮id
    FrameLayout thirdMenuFrame;
    private ImageView selectedIcon;//第二层选择图片和三阶菜单里面的选择图标
    /**
     * True while the vertical menus are collapsed and only selectedDefaultIcon shows; togglePanel
     * flips it.
     */
    private boolean panelHidden = false;
    private ImageView selectedDefaultIcon;
    /**
     * Whether the third-level frame should be visible when the collapsed panel is restored; free
     * mode and the background button set it false.
     */
    private boolean thirdMenuShown = true;

    /**
     * Captured once in initData from thirdMenuFrame, resized by adjustFrameWidth and reapplied
     * with setLayoutParams, so it must be set before any sub-option branch runs.
     */
    ViewGroup.LayoutParams frameLayoutParams;
    private boolean shadowEnabled;
    /**
     * Natural width of the frame parent, measured once in initViews and used as the full frame
     * width when there are five or more options.
     */
    private int frameParentWidth;
    private int screenWidth;
    private int screenHeight;
    boolean fromOtherJump;
    //按钮的背景图，也就是按钮的描述
    private int[] borderWidthIcons = {
            R.drawable.icon_width_none,
            R.drawable.icon_width_thin,
            R.drawable.icon_width_minddle,
            R.drawable.icon_width_coarse
    };
    //对应边框和背景的颜色
    private int[] colorIcons = {
            R.drawable.pic_color_one,
            R.drawable.pic_color_two,
            R.drawable.pic_color_three,
            R.drawable.pic_color_four,
            R.drawable.pic_color_five,
            R.drawable.pic_color_six,
            R.drawable.pic_color_seven,
            R.drawable.pic_color_eight,
            R.drawable.pic_color_nine,
            R.drawable.pic_color_ten,
            R.drawable.pic_color_eleven,
            R.drawable.pic_color_twelve,
            R.drawable.pic_color_thirteen,
            R.drawable.pic_color_fourteen
    };
    /**
     * Parallel to colorIcons, with fourteen entries each, so swatch i corresponds to color i.
     */
    int[] colorResIds = {
            R.color.moku_color_one,
            R.color.moku_color_two,
            R.color.moku_color_three,
            R.color.moku_color_four,
            R.color.moku_color_five,
            R.color.moku_color_six,
            R.color.moku_color_seven,
            R.color.moku_color_eight,
            R.color.moku_color_nine,
            R.color.moku_color_ten,
            R.color.moku_color_eleven,
            R.color.moku_color_twelve,
            R.color.moku_color_thirteen,
            R.color.moku_color_fourteen
    };

    ImageView sliderIcon;
    /**
     * Step for the slider offset, in pixels because slideSlider uses ABSOLUTE translation;
     * branches move the slider to 0, one step or two steps.
     */
    int borderWidthUnit;//边框的宽度单位,
    /**
     * The slider's current x offset; each branch passes it as the start of the next animation and
     * then stores the new target, so motion begins where the last fillAfter animation left off.
     */
    int currentBorderWidth = 0;//当前边框宽度，默认为0

    /**
     * Filled asynchronously by downloadTemplateThumbnails; loadPointGroups reads an entry by menu
     * position minus the number of built-in layouts.
     */
    ArrayList<TemplateThumbnailBean> templateThumbnails = new ArrayList<>();//模板的缩略图,
    /**
     * Passed to option fragments for width and color lists in place of template thumbnails.
     */
    private ArrayList<TemplateThumbnailBean> thumbnailCache = new ArrayList<>();
    /**
     * One list of Points per picture slot in the current layout, rebuilt by loadPointGroups.
     */
    ArrayList<ArrayList<Points>> pointGroups = new ArrayList<>();//每一个模板的点集合
    List<JigsawModeBean> jigsawModes;//模板的数据
    String currentTemplateId;   //当前模板的id
    /**
     * One entry per option tag, shared by every ThirdMenuCommonFragment built here, so a chosen
     * position survives when the fragment is replaced.
     */
    ArrayList<ThirdMenuSelcetionBean> menuSelections = new ArrayList<ThirdMenuSelcetionBean>();//三阶菜单被选择的item
    JigsawFreeFragment freeFragment;
    JigsawTemplateFragment templateFragment;
    JigsawSpliceFragment spliceFragment;
    PathView pathView;//拼图区域
    int pendingCount = 0;
    /**
     * Pictures decoded at screen bounds; onPause empties it and reloadIfNeeded fills it again.
     */
    ArrayList<Bitmap> bitmaps = new ArrayList<>();//原始的图片
    /**
     * Built-in layout thumbnails chosen by picture count in loadTemplateIds; null when the count
     * is outside 1 to 9.
     */
    int[] templateResIds = null;
    /**
     * Static hook other screens use to report a selection; initData points it at this instance's
     * listener.
     */
    public static StringListener callback;//用来监听选择
    private StringListener selectionListener;

    List<String> imagePaths;
    List<String> backgroundPaths;
    List<String> unusedPaths;
    /**
     * Slot whose picture is swapped when the image picker returns.
     */
    int selectedIndex;//当前选择图片在imageviews的index
    String currentTag;
    String styleName;
    boolean needsReload = false;
    boolean unusedFlag = false;
    ArrayList<String> puzzleList = new ArrayList<>();
    boolean unusedFlag2 = false;
    String puzzleStyleTag = "PUZZLE_PIECE";
    /**
     * Runs the delayed save task on the main thread.
     */
    Handler handler = new JigsawHandler(this);


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 188 with resultCode -1, which is Activity.RESULT_OK. onPause
        // has already emptied bitmaps by the time a picked image returns, so reloadIfNeeded
        // decodes them again before the slot is replaced.
        if (requestCode == 188 && -1 == resultCode) {
            reloadIfNeeded();
            List<String> path = PictureHelper.getPaths(data);
            // Only the first returned path is used, decoded no larger than the screen.
            Bitmap bitmap = BitmapSamplingUtils.decodeSampled(path.get(0), screenWidth, screenHeight);
            // The bitmap replaces the one in the slot and is then fitted into that slot's shape
            // before the view is redrawn.
            pathView.replaceBitmap(bitmap, selectedIndex);
            pathView.fitPicture(selectedIndex, bitmap, true);
            pathView.invalidate();

            // This local hides the field; the view's current list is pushed to the splice and free
            // fragments so they show the replaced picture too.
            ArrayList<Bitmap> bitmaps = pathView.getCurrentBitmapList();


            spliceFragment.setBitmaps(bitmaps);
            freeFragment.setBitmaps(bitmaps);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jigsaw);
        //如果用户已经登录，获取购买的图片
        if (AppConfig.isLoggedIn()) {
            BuyFeedsBean buyFeedsBean = ((MokuApplication) this.getApplication()).buyFeedsBean;
            if (null != buyFeedsBean) {
                // This list is passed to every option fragment created in selectionResult.
                puzzleList = (ArrayList<String>) buyFeedsBean.puzzle;
            }
        }
        // Records whether another screen launched this one.
        fromOtherJump = getIntent().getBooleanExtra("other_jump", false);
        //显示等待圈圈
        LoadingDialogUtils.show(this);
        // Screen size is read first because bitmap decoding and later layout use screenWidth and
        // screenHeight.
        initScreenMetrics();
        initViews();
        loadJigsawFormat();
    }
    //监听用户登陆注册事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(AccountChangeEvent event) {
        if (AppConfig.isLoggedIn()) {
            int userid = AppConfig.userInfo.getUserid();
            BuyFeedsRepository.getInstance(this).loadBuyFeeds(userid,
                    new JigsawBuyFeedsListener(this));
        }
    }
    //获取接口数据


    public void initData() {
        initMenuSelections();
        //请求网络图片
        String path = "http://app-server.example/App/Admin/interface/jigsawBackground/jigsawBackground.json";
        // Background data arrives in JigsawBackgroundResponseListener and is later handed to
        // BackgroundSelectActivity as backgroundPaths.
        new NetWorkUtils(path, null, this, new JigsawBackgroundResponseListener(this)).doGetNetWorkRequest();
        frameLayoutParams = thirdMenuFrame.getLayoutParams();
        selectionListener = new JigsawSelectionListener(this);
        // Publishes this instance's listener; onDestroy clears the static hook only while it still
        // holds this same listener.
        callback = selectionListener;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the exit confirmation instead of leaving straight away.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(JigsawActivity.class.getName());
        MobclickAgent.onPause(this);
        // Releases the decoded pictures while paused and marks them for reload on resume or on a
        // picker result.
        bitmaps.clear();
        needsReload = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(JigsawActivity.class.getName());
        MobclickAgent.onResume(this);
        reloadIfNeeded();
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer instance's listener from being wiped when an older one
        // is destroyed.
        if (callback == selectionListener) {
            callback = null;
        }
        selectionListener = null;
        super.onDestroy();
    }
    /**
     * Single click dispatcher. Every click first shows the third-level frame with its active
     * background, and branches with no option list, such as shadow and background, hide it again.
     */
    public void selectionResult(View v) {
        if (null == v) {
            return;
        }
        findViewById(R.id.rela_jiasawactivity_frameparent).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_jiasawactivity_second).setBackgroundResource(R.drawable.bg_second);
        switch (v.getId()) {
            // Template mode: hides its own button, restores the previously active one, shows the
            // template radio group and lists built-in plus downloaded layouts.
            case R.id.iv_jiasawactivity_template:
                //显示三阶菜单
                slideSlider(currentBorderWidth, 2 * borderWidthUnit);
                currentBorderWidth = 2 * borderWidthUnit;
                styleName = "TEMPLATE_STYLE";
                //替换图标
                templateButton.setVisibility(View.GONE);
                selectedIcon.setImageResource(R.drawable.icon_template_pin_color);
                selectedDefaultIcon.setImageResource(R.drawable.icon_template_pin_color);
                findViewById(currentSelectedId).setVisibility(View.VISIBLE);
                currentSelectedId = v.getId();
                templateRadioGroup.setVisibility(View.VISIBLE);
                assembleRadioGroup.setVisibility(View.GONE);
                freeLayout.setVisibility(View.GONE);
                //显示默认选中的第一项
                thirdMenuShown = true;
                currentTag = "TemplateStyle";
                ThirdMenuCommonFragment templateFragment = ThirdMenuCommonFragment.newInstance(templateResIds, templateThumbnails, currentTag, menuSelections, puzzleList);
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_jiasawactivity_third, templateFragment).commit();
                // The display fragment is added on first use and only shown afterwards, while the
                // other two mode fragments are hidden in the same transaction.
                if (null != this.templateFragment) {
                    if (this.templateFragment.isAdded()) {
                        getSupportFragmentManager().beginTransaction().hide(this.freeFragment).hide(this.spliceFragment)
                                .show(this.templateFragment).commit();
                    } else {
                        getSupportFragmentManager().beginTransaction().hide(this.freeFragment)
                                .hide(this.spliceFragment).add(R.id.frame_jiasawactivity_show, this.templateFragment).commit();
                    }
                }
                break;
            // Splice mode: slider moves one step and the option list starts on border width.
            case R.id.iv_jiasawactivity_assemble:
                slideSlider(currentBorderWidth, borderWidthUnit);
                currentBorderWidth = borderWidthUnit;
                styleName = "SPLICE_STYLE";
                assembleButton.setVisibility(View.GONE);
                selectedIcon.setImageResource(R.drawable.icon_joint_color);
                selectedDefaultIcon.setImageResource(R.drawable.icon_joint_color);
                findViewById(currentSelectedId).setVisibility(View.VISIBLE);
                currentSelectedId = v.getId();
                templateRadioGroup.setVisibility(View.GONE);
                assembleRadioGroup.setVisibility(View.VISIBLE);
                freeLayout.setVisibility(View.GONE);
                thirdMenuShown = true;
                currentTag = "ASS_BorderWidth";

                // The fragment receives the tag "ASS_BorderWidth", and currentTag is then left as
                // "BorderWidthPingjie".
                ThirdMenuCommonFragment commonFragment = ThirdMenuCommonFragment.newInstance(borderWidthIcons, thumbnailCache, currentTag, menuSelections
                        , puzzleList);
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_jiasawactivity_third, commonFragment).commit();
                currentTag = "BorderWidthPingjie";
                if (null != spliceFragment) {
                    if (spliceFragment.isAdded()) {
                        getSupportFragmentManager().beginTransaction().hide(this.freeFragment).hide(this.templateFragment)
                                .show(this.spliceFragment).commit();
                    } else {
                        getSupportFragmentManager().beginTransaction().hide(this.freeFragment)
                                .hide(this.templateFragment).add(R.id.frame_jiasawactivity_show, this.spliceFragment).commit();
                    }
                }
                break;
            // Free mode opens with thirdMenuShown false, so restoring the panel keeps the option
            // frame hidden until a sub-option is chosen.
            case R.id.iv_jiasawactivity_free:
                slideSlider(currentBorderWidth, 2 * borderWidthUnit);
                currentBorderWidth = 2 * borderWidthUnit;
                styleName = "FREE_STYLE";
                freeButton.setVisibility(View.GONE);
                selectedIcon.setImageResource(R.drawable.icon_free_color);
                selectedDefaultIcon.setImageResource(R.drawable.icon_free_color);
                findViewById(currentSelectedId).setVisibility(View.VISIBLE);
                currentSelectedId = v.getId();
                templateRadioGroup.setVisibility(View.GONE);
                assembleRadioGroup.setVisibility(View.GONE);
                freeLayout.setVisibility(View.VISIBLE);
                thirdMenuShown = false;
                currentTag = "BorderWidth";
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_jiasawactivity_third, ThirdMenuCommonFragment.newInstance(borderWidthIcons,
                        thumbnailCache, currentTag, menuSelections, puzzleList)).commit();
                if (null != freeFragment) {
                    if (freeFragment.isAdded()) {
                        getSupportFragmentManager().beginTransaction().hide(this.spliceFragment).hide(this.templateFragment)
                                .show(this.freeFragment).commit();
                    } else {
                        getSupportFragmentManager().beginTransaction().hide(this.spliceFragment)
                                .hide(this.templateFragment).add(R.id.frame_jiasawactivity_show, this.freeFragment).commit();
                    }
                }
                // Leaves the panel marked as expanded after a switch into free mode.
                panelHidden = false;
                break;
            // From here to freeBorder_color each sub-option resizes the frame for its icon count,
            // applies the params and replaces the option fragment under its own tag, which must
            // match a tag from initMenuSelections for the stored position to apply.
            case R.id.templatestyle:
                slideSlider(currentBorderWidth, borderWidthUnit * 2);
                currentBorderWidth = 2 * borderWidthUnit;
                thirdMenuShown = true;
                adjustFrameWidth(templateResIds);
                thirdMenuFrame.setLayoutParams(frameLayoutParams);
                currentTag = "TemplateStyle";
                ThirdMenuCommonFragment fragment = ThirdMenuCommonFragment.newInstance(templateResIds, templateThumbnails, currentTag, menuSelections,
                        puzzleList);
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_jiasawactivity_third, fragment).commit();
                break;
            case R.id.templateBorder_width:
                slideSlider(currentBorderWidth, borderWidthUnit);
                currentBorderWidth = borderWidthUnit;
                thirdMenuShown = true;
                adjustFrameWidth(borderWidthIcons);
                thirdMenuFrame.setLayoutParams(frameLayoutParams);
                currentTag = "BorderWidthBackgroud";
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_jiasawactivity_third, ThirdMenuCommonFragment.newInstance(borderWidthIcons,
                        thumbnailCache, currentTag, menuSelections, puzzleList)).commit();
                break;
            case R.id.assembleBorder_width:
                slideSlider(currentBorderWidth, borderWidthUnit);
                currentBorderWidth = borderWidthUnit;
                thirdMenuShown = true;
                adjustFrameWidth(borderWidthIcons);
                thirdMenuFrame.setLayoutParams(frameLayoutParams);
                currentTag = "ASS_BorderWidth";
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_jiasawactivity_third, ThirdMenuCommonFragment.newInstance(borderWidthIcons,
                        thumbnailCache, currentTag, menuSelections, puzzleList)).commit();
                break;
            case R.id.freeBorder_width:
                slideSlider(currentBorderWidth, borderWidthUnit * 2);
                currentBorderWidth = 2 * borderWidthUnit;
                adjustFrameWidth(borderWidthIcons);
                thirdMenuFrame.setLayoutParams(frameLayoutParams);
                thirdMenuShown = true;
                currentTag = "BorderWidth";
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_jiasawactivity_third, ThirdMenuCommonFragment.newInstance(borderWidthIcons,
                        thumbnailCache, currentTag, menuSelections, puzzleList)).commit();
                break;
            case R.id.templateBorder_color:
                // Color options reset the slider to offset 0, except the free mode color button,
                // which uses one step.
                slideSlider(currentBorderWidth, 0);
                currentBorderWidth = 0;
                thirdMenuShown = true;
                adjustFrameWidth(colorIcons);
                thirdMenuFrame.setLayoutParams(frameLayoutParams);
                currentTag = "Abb_BorderWidth";
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_jiasawactivity_third, ThirdMenuCommonFragment.newInstance(colorIcons,
                        thumbnailCache, currentTag, menuSelections, puzzleList)).commit();
                break;
            case R.id.assembleBorder_color:
                slideSlider(currentBorderWidth, 0);
                currentBorderWidth = 0;
                thirdMenuShown = true;
                adjustFrameWidth(colorIcons);
                thirdMenuFrame.setLayoutParams(frameLayoutParams);
                currentTag = "ASS_BorderWidth_Color";
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_jiasawactivity_third, ThirdMenuCommonFragment.newInstance(colorIcons,
                        thumbnailCache, currentTag, menuSelections, puzzleList)).commit();
                break;
            case R.id.freeBorder_color:
                slideSlider(currentBorderWidth, borderWidthUnit);
                currentBorderWidth = borderWidthUnit;
                thirdMenuShown = true;
                adjustFrameWidth(colorIcons);
                thirdMenuFrame.setLayoutParams(frameLayoutParams);
                currentTag = "BorderColor";
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_jiasawactivity_third, ThirdMenuCommonFragment.newInstance(colorIcons,
                        thumbnailCache, currentTag, menuSelections, puzzleList)).commit();
                break;
            // Toggles the shadow in the free fragment and the button's selected state, then hides
            // the option frame because shadow has no list.
            case R.id.freeshadow:
                slideSlider(currentBorderWidth, 0);
                currentBorderWidth = 0;
                thirdMenuShown = true;
                shadowEnabled = !shadowEnabled;
                if (null != freeFragment) {
                    freeFragment.setShadow(shadowEnabled);
                }
                findViewById(R.id.freeshadow).setSelected(!findViewById(R.id.freeshadow).isSelected());
                findViewById(R.id.rela_jiasawactivity_frameparent).setVisibility(View.INVISIBLE);
                findViewById(R.id.iv_jiasawactivity_second).setBackgroundResource(R.drawable.bg_second_default);
                break;
            // Clearing the animation drops the fillAfter position before the slider is hidden, and
            // the background picker receives backgroundPaths as an ArrayList extra.
            case R.id.freebackground:
                sliderIcon.clearAnimation();
                sliderIcon.setVisibility(View.INVISIBLE);
                findViewById(R.id.rela_jiasawactivity_frameparent).setVisibility(View.INVISIBLE);
                findViewById(R.id.iv_jiasawactivity_second).setBackgroundResource(R.drawable.bg_second_default);
                thirdMenuShown = false;
                Intent intent = new Intent(this,
                        BackgroundSelectActivity.class);
                intent.putStringArrayListExtra("backgroundPaths",
                        (ArrayList<String>) backgroundPaths);
                startActivity(intent);
                break;
            // JigsawSaveTask runs on the handler's thread 500 ms later.
            case R.id.iv_jigsawactivity_save:
                LoadingDialogUtils.showMessage(this, "正在保存图片");
                //延迟绘制的时间，要先显示等待框
                handler.postDelayed(new JigsawSaveTask(this), 500);
                break;
            // Expands the collapsed panel in the same way togglePanel does.
            case R.id.iv_jigsawactivity_selected_default:
                findViewById(R.id.lin_vertical).setVisibility(View.VISIBLE);
                selectedDefaultIcon.setVisibility(View.GONE);
                findViewById(R.id.lin_vertical_second_third).setVisibility(View.VISIBLE);
                if (!thirdMenuShown) {
                    findViewById(R.id.rela_jiasawactivity_frameparent).setVisibility(View.INVISIBLE);
                    findViewById(R.id.iv_jiasawactivity_second).setBackgroundResource(R.drawable.bg_second_default);
                }
                panelHidden = false;
                break;
            case R.id.iv_jiasawactivity_selected:
                togglePanel();
                break;
            case R.id.iv_jigsawactivity_back:
                showExitDialog();
                break;
        }
    }

    /**
     * Chooses built-in layout thumbnails by picture count: one picture gives one drawable and two
     * to nine give two. Any other count leaves null, which adjustFrameWidth and the option
     * fragments then receive. The count of built-ins is the offset loadPointGroups subtracts.
     */
    final void loadTemplateIds() {
        templateResIds = null;
        switch (imagePaths.size()) {
            case 1:
                templateResIds = new int[]{R.drawable.pic_puzzle_first_one};
                break;
            case 2:
                templateResIds = new int[]{R.drawable.pic_puzzle_second_two,
                        R.drawable.pic_puzzle_second_one};
                break;
            case 3:
                templateResIds = new int[]{R.drawable.pic_puzzle_third_one,
                        R.drawable.pic_puzzle_third_two};
                break;
            case 4:
                templateResIds = new int[]{R.drawable.pic_puzzle_forth_one,
                        R.drawable.pic_puzzle_forth_two};
                break;
            case 5:
                templateResIds = new int[]{R.drawable.pic_puzzle_fifth_one,
                        R.drawable.pic_puzzle_fifth_two};
                break;
            case 6:
                templateResIds = new int[]{R.drawable.pic_puzzle_sixth_one,
                        R.drawable.pic_puzzle_sixth_two};
                break;
            case 7:
                templateResIds = new int[]{R.drawable.pic_puzzle_seventh_one,
                        R.drawable.pic_puzzle_seventh_two};
                break;
            case 8:
                templateResIds = new int[]{R.drawable.pic_puzzle_eighth_one,
                        R.drawable.pic_puzzle_eighth_two};
                break;
            case 9:
                templateResIds = new int[]{R.drawable.pic_puzzle_ninth_one,
                        R.drawable.pic_puzzle_ninth_two};
                break;
            default:
        }
    }

    /**
     * Appends one screen-bounded bitmap per path without clearing first, so it depends on onPause
     * having emptied the list.
     */
    final void loadBitmaps() {
        Bitmap bitmap;
        for (int i = 0; i < imagePaths.size(); i++) {
            bitmap = BitmapSamplingUtils.decodeSampled(imagePaths.get(i), screenWidth, screenHeight);
            bitmaps.add(bitmap);
        }
    }

    private void loadJigsawFormat() {
        //布局格式数据
        String path = "http://app-server.example/App/Admin/interface/jigsawFormat/jigsawFormat.json";
        // Format data is handled by JigsawResponseListener, which is expected to fill jigsawModes.
        new NetWorkUtils(path, null, this, new JigsawResponseListener(this)).doGetNetWorkRequest();
    }

    //初始化首页被选中的变量
    private void initMenuSelections() {
        ThirdMenuSelcetionBean thirdBean = null;
        //模板样式
        thirdBean = new ThirdMenuSelcetionBean();
        thirdBean.position = 0;
        thirdBean.tag = "TemplateStyle";
        menuSelections.add(thirdBean);

        //模板边框宽度
        thirdBean = new ThirdMenuSelcetionBean();
        thirdBean.position = 0;
        thirdBean.tag = "BorderWidthBackgroud";
        menuSelections.add(thirdBean);

        //模板边框颜色
        thirdBean = new ThirdMenuSelcetionBean();
        thirdBean.position = 0;
        thirdBean.tag = "Abb_BorderWidth";
        menuSelections.add(thirdBean);

        //边框宽度
        thirdBean = new ThirdMenuSelcetionBean();
        thirdBean.position = 0;
        thirdBean.tag = "BorderWidth";
        menuSelections.add(thirdBean);

        //边框颜色
        thirdBean = new ThirdMenuSelcetionBean();
        thirdBean.position = 0;
        thirdBean.tag = "BorderColor";
        menuSelections.add(thirdBean);

        //拼接宽度
        thirdBean = new ThirdMenuSelcetionBean();
        thirdBean.position = 0;
        thirdBean.tag = "ASS_BorderWidth";
        menuSelections.add(thirdBean);

        //拼接颜色
        thirdBean = new ThirdMenuSelcetionBean();
        thirdBean.position = 0;
        thirdBean.tag = "ASS_BorderWidth_Color";
        menuSelections.add(thirdBean);
    }

    //下载网络模板
    final void downloadTemplateThumbnails() {
        templateThumbnails.clear();
        JigsawModeBean bean;
        long currentTime;
        String url;
        for (int i = 0; i < jigsawModes.size(); i++) {
            currentTime = System.currentTimeMillis();
            bean = jigsawModes.get(i);
            url = "http://app-server.example/" + bean.downloadUrl + "?times" + "=" + currentTime;
            OkHttpUtils.get().tag(this).url(url).build().execute(new JigsawBitmapCallback(this, bean));
        }
    }

    /**
     * Binds the menu views. The global layout listener on the template radio group runs once
     * layout sizes are known.
     */
    private void initViews() {
        templateButton = (ImageView) this
                .findViewById(R.id.iv_jiasawactivity_template);
        assembleButton = (ImageView) this
                .findViewById(R.id.iv_jiasawactivity_assemble);
        freeButton = this.findViewById(R.id.iv_jiasawactivity_free);
        selectedIcon = (ImageView) this
                .findViewById(R.id.iv_jiasawactivity_selected);
        selectedDefaultIcon = (ImageView) this
                .findViewById(R.id.iv_jigsawactivity_selected_default);
        templateRadioGroup = (RadioGroup) this
                .findViewById(R.id.lin_jiasawactivity_template);
        assembleRadioGroup = (RadioGroup) this
                .findViewById(R.id.lin_jiasawactivity_assemble);
        freeLayout = (LinearLayout) this
                .findViewById(R.id.lin_jiasawactivity_free);
        thirdMenuFrame = (FrameLayout) this
                .findViewById(R.id.frame_jiasawactivity_third);
        RelativeLayout frameParent = findViewById(R.id.rela_jiasawactivity_frameparent);
        // measure(0, 0) passes an UNSPECIFIED spec in both directions, so the measured width is
        // the content's own width and not the screen-constrained one.
        frameParent.measure(0, 0);
        frameParentWidth = frameParent.getMeasuredWidth();
        sliderIcon = findViewById(R.id.icon_slider);
        templateRadioGroup.getViewTreeObserver().addOnGlobalLayoutListener(new JigsawLayoutListener(this));
    }

    //计算屏幕的分辨率的宽和高度
    private void initScreenMetrics() {
        // Both calls fetch the same screen size; x and y give width and height in pixels.
        screenWidth = ScreenUtils.getScreenSize(this).x;
        screenHeight = ScreenUtils.getScreenSize(this).y;
        float xRatio = (float) screenWidth / 1080;
        float yRatio = (float) screenHeight / 1440;
        scale = xRatio > yRatio ? yRatio : xRatio;
    }

    /**
     * Cancel has no listener, and confirm runs JigsawBackListener, which leaves the editor.
     */
    private void showExitDialog() {
        MokuAlertDialog alertDialog = new MokuAlertDialog(this);
        alertDialog.setTitle("是否确定退出编辑");
        alertDialog.setMessage("您所编辑的内容将丢失");
        alertDialog.insertButton("取消", null);
        alertDialog.addButton("确定", new JigsawBackListener(this));
    }

    //显示和隐藏第二阶菜单，包括第三阶和第一阶菜单
    private void togglePanel() {
        // Collapsing hides both vertical menus and shows the restore icon. Expanding shows them
        // again but keeps the option frame hidden when thirdMenuShown is false.
        if (!panelHidden) {
            findViewById(R.id.lin_vertical).setVisibility(View.GONE);
            findViewById(R.id.lin_vertical_second_third).setVisibility(View.GONE);
            selectedDefaultIcon.setVisibility(View.VISIBLE);
            panelHidden = true;
        } else {
            findViewById(R.id.lin_vertical).setVisibility(View.VISIBLE);
            selectedDefaultIcon.setVisibility(View.GONE);
            findViewById(R.id.lin_vertical_second_third).setVisibility(View.VISIBLE);
            if (!thirdMenuShown) {
                findViewById(R.id.rela_jiasawactivity_frameparent).setVisibility(View.INVISIBLE);
                findViewById(R.id.iv_jiasawactivity_second).setBackgroundResource(R.drawable.bg_second_default);
            }
            panelHidden = false;
        }
    }

    /**
     * The flag keeps a picker result followed by onResume from decoding the pictures twice,
     * because the first call resets it.
     */
    public void reloadIfNeeded() {
        if (needsReload) {
            needsReload = false;
            loadBitmaps();
        }
    }

    //根据选项的数量动态调节边框宽度
    void adjustFrameWidth(int[] widthIcons) {
        // Width grows by 165 per item while the icons plus downloaded modes total under five; for
        // example four width icons and no modes give 660. Five or more, such as fourteen color
        // icons, take the full parent width. jigsawModes must be non-null here.
        if ((widthIcons.length + jigsawModes.size()) < 5) {
            frameLayoutParams.width = (widthIcons.length + jigsawModes.size()) * 165;
        } else {
            frameLayoutParams.width = frameParentWidth;
        }
    }

    final void shareImage(Context context, String imagePath, String dialogTitleText, String buttonGoText, String buttonCancelText) {
        // Passes the image path and the three texts straight to a VipPurchaseDialog.
        new VipPurchaseDialog(context).show(imagePath, dialogTitleText, buttonGoText, buttonCancelText);
    }

    //将返回的点信息保存在集合中
    void loadPointGroups(int position) {
        // The menu lists built-ins first: one for a single picture and two otherwise, matching
        // loadTemplateIds. Higher positions are downloaded templates; for example three pictures
        // at position 4 read thumbnail index 2.
        if (imagePaths.size() == 1 && position > 0 || (imagePaths.size() > 1 && position > 1)) {
            pointGroups.clear();
            JigsawModeBean bean;
            List<JigsawModeBean.OriginalUrlBean> originalUrl;
            ArrayList<Points> group;
            int index = 0;
            if (imagePaths.size() == 1) {
                index = position - 1;
            } else {
                index = position - 2;
            }
            //获取选中的id的值
            currentTemplateId = templateThumbnails.get(index).id;
            for (int i = 0; i < jigsawModes.size(); i++) {
                bean = jigsawModes.get(i);
                // Matching by id handles thumbnails that arrived in a different order from
                // jigsawModes. Each originalUrl entry becomes one slot polygon built from its x
                // and y points.
                if (currentTemplateId.equals(bean.id)) {
                    originalUrl = bean.originalUrl;
                    for (int j = 0; j < originalUrl.size(); j++) {
                        //取到对应的点的坐标值
                        List<JigsawModeBean.OriginalUrlBean.PointListBean> pointListBeanList = originalUrl.get(j).pointList;
                        group = new ArrayList<Points>();
                        for (int k = 0; k < pointListBeanList.size(); k++) {
                            Points points = new Points();
                            points.posX = pointListBeanList.get(k).x;
                            points.posY = pointListBeanList.get(k).y;
                            group.add(points);
                        }
                        pointGroups.add(group);
                    }
                }
            }
        } else {
            /*先清空，再构建*/
            currentTemplateId = null;
            pointGroups.clear();
            pointGroups = PanelLayouts.buildPanelRects(imagePaths, position);
        }
    }

    //选项滑块的移动动画
    final void slideSlider(float currentMarginLeft, float targetMarginLeft) {
        // Translates only along x, from the current to the target offset in absolute pixels; the y
        // offsets are zero.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, currentMarginLeft,
                TranslateAnimation.ABSOLUTE, targetMarginLeft,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0);
        animation.setDuration(200);
        // fillAfter keeps the slider drawn at the target after 200 ms, since its layout position
        // never changes, so callers must pass the stored offset as the next start.
        animation.setFillAfter(true);
        sliderIcon.setVisibility(View.VISIBLE);
        sliderIcon.startAnimation(animation);
    }
}

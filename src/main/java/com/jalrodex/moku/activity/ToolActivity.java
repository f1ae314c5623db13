package com.jalrodex.moku.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.FontListAdapter;
import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AnimationFactory;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.AppConstants;
import com.jalrodex.moku.Utils.BitmapSamplingUtils;
import com.jalrodex.moku.Utils.BuyFeedsRepository;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.BuyFeedsBean;
import com.jalrodex.moku.bean.Font;
import com.jalrodex.moku.bean.TextStyle;
import com.jalrodex.moku.bean.WaterMarkConfig;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.event.KeyValuePair;
import com.jalrodex.moku.event.WaterMarkInfo;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.ConfirmDialog;
import com.jalrodex.moku.view.EmptyTipView;
import com.jalrodex.moku.view.MkViewPager;
import com.jalrodex.moku.view.PagerItemView;
import com.jalrodex.moku.view.PieProgress;
import com.xiaopo.flying.sticker.tools.BaseStickerView;
import com.xiaopo.flying.sticker.tools.BubbleSellerWaterMarker;
import com.xiaopo.flying.sticker.tools.Sticker;
import com.xiaopo.flying.sticker.tools.model.BubblePropertyModel;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToolActivity extends BaseActivity {

    private static final int REQUEST_CODE = 0x01;

    /**
     * One view per image path, in the same order as images; the adapter hands these exact objects
     * to the pager, so a list index is also a pager position.
     */
    List<PagerItemView> pagerItems = new ArrayList<>();

    /**
     * Keys are drawable ids drawn as colour swatches and values are stored as each swatch's view
     * tag; built in onCreate before any menu is shown.
     */
    private HashMap<Integer, Integer> colorMap;

    FontListAdapter fontAdapter;
    EmptyTipView emptyTipView3;
    private MkViewPager viewPager;

    /**
     * Rebuilt from scratch on every text result (request 100), then passed to addTextBubble or to
     * the bitmap target that adds a styled bubble.
     */
    BubblePropertyModel bubbleModel;

    /**
     * Holds the local fonts from buildLocalFonts plus any list the font listener adds; selectFont
     * keeps exactly one entry selected.
     */
    List<Font> fonts = new ArrayList<>();

    /**
     * Replaced by the application's BuyFeedsBean font list in showFontPopup when a user is logged
     * in and that bean exists.
     */
    List<String> purchasedFonts = new ArrayList<>();

    private ImageView saveButton;

    private ImageView deleteButton;

    private ImageView closeButton;

    private ImageView previousButton;

    private ImageView backwardsButton;

    private ScrollView firstMenuScroll;

    private HorizontalScrollView secondMenuScroll;

    HorizontalScrollView thirdMenuScroll;

    private ImageView markButton;

    private ImageView arrowButton;

    private ImageView qrcodeButton;

    private ImageView filterButton;

    private ImageView textButton;

    private ImageView lineButton;

    private ImageView stickersButton;

    private ImageView mosaicButton;

    private ImageView sellersButton;

    private ImageView pictureButton;

    private ImageView cutButton;

    private LinearLayout secondMenuLayout;

    LinearLayout thirdMenuLayout;

    private LinearLayout firstMenuLayout;

    WaterMarkConfig waterMarkConfig;

    /**
     * Paths from the "images" extra; their count fixes the number of pages and the denominator of
     * countText.
     */
    ArrayList<String> images;

    private String pendingName;

    LinearLayout.LayoutParams secondMenuParams;

    private View rightMenu;

    ArrayList<String> tempImages = new ArrayList<>();

    /**
     * Value of the "entry_home" extra; initData uses it to choose which tool opens first.
     */
    String entryType;

    TextView countText;

    /**
     * Set by the adapter's setPrimaryItem and stays null until the pager shows a page; every
     * single-page edit targets it.
     */
    PagerItemView currentItemView;

    ProgressBar progressBar;

    ImageView menuDefaultButton;

    /**
     * When checked, new stickers and edits go to all pages instead of only the current one;
     * drawing tools uncheck and disable it.
     */
    ToggleButton toggleButton;

    Uri imageUri;

    /**
     * Serves the views already held in pagerItems instead of creating pages, so the page count
     * always equals pagerItems.size().
     */
    public class SimpleFragmentAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pagerItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the view itself as the page key, so identity is the right
            // match.
            return view == o;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same PagerItemView is attached again each time its page comes back into range,
            // so its stickers and edits survive scrolling away.
            View view = pagerItems.get(position);

            container.addView(view);
            return view;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // ViewPager calls this whenever the shown page changes, which keeps currentItemView on
            // the visible page for menus and results.
            currentItemView = ((PagerItemView) object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in pagerItems with all of its edits.
            container.removeView((View) object);
        }

    }

    /**
     * Builds the pages and then opens the tool that the entry type names, by performing that
     * tool's click.
     */
    private void initData() {
        images = getIntent().getStringArrayListExtra("images");
        // Starts the page counter at the first page, e.g. three paths show "1/3".
        countText.setText("1/" + images.size());
        entryType = getIntent().getStringExtra("entry_home");
        for (int i = 0; i < images.size(); i++) {
            pagerItems.add(new PagerItemView(activity, images.get(i)));
        }
        menuDefaultButton.setBackgroundResource(R.drawable.btn_right_bottom_bg);
        viewPager.setAdapter(new SimpleFragmentAdapter());
        // Annotation entries open the mark tool and keep multi-page editing off and disabled, so
        // marks land only on the current page.
        if (entryType.equals("marks_entry") || entryType.equals("punctuate")) {// home's 标注 entry
            markButton.performClick();
            toggleButton.setEnabled(false);
            toggleButton.setChecked(false);
        } else if (entryType.equals("watermark")) {
            sellersButton.performClick();
            // The click builds the menu straight away; the posted runnable runs its follow-up step
            // 200 ms later on the button's message queue.
            sellersButton.postDelayed(new ToolWaterMarkerRunnable(this), 200);//200 是延迟时长
        } else if (entryType.equals("label")) {
            textButton.performClick();
            textButton.postDelayed(new ToolOpenTextStyleRunnable(this), 200);
        } else if (entryType.equals("QRCode")) {
            qrcodeButton.performClick();
            qrcodeButton.postDelayed(new ToolOpenQRCodeRunnable(this), 200);
        } else if (entryType.equals("sticker")) {
            stickersButton.performClick();
            stickersButton.postDelayed(new ToolOpenStickerRunnable(this), 200);
        } else if (entryType.equals("personal_sticker")) {
            stickersButton.performClick();
            String originalUrl = getIntent().getStringExtra("url");
            // The personal entries wait 1200 ms rather than 200 ms before loading; the "url" extra
            // goes to GlideLoadRunnable.
            stickersButton.postDelayed(new GlideLoadRunnable(this, originalUrl), 1200);
        } else if (entryType.equals("personal_water")) {
            sellersButton.performClick();
            sellersButton.postDelayed(new ToolLoadWatermarkRunnable(this), 1200);//1200 是延迟时长
        } else if (entryType.equals("personal_label")) {
            textButton.performClick();
            // The style screen is started through the posted runnable, and its result returns as
            // request 100 in onActivityResult.
            Intent intent = new Intent(activity, TextStyleActivity.class);
            // The next text result (request 100) shows pendingName instead of the text the style
            // screen returns, and then clears it.
            pendingName = getIntent().getStringExtra("name");
            textButton.postDelayed(new ToolStartActivityRunnable(this, intent), 200);
        }

    }

    /**
     * Shared by the text tool and the seller watermark tool; colour is preselected and its
     * swatches fill the third row at once.
     */
    private void showTextMenu() {
        LinearLayout secondTextMenuLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.second_menu_addtext, null);
        View alpha = secondTextMenuLayout.findViewById(R.id.iv_second_alpha);
        View shadow = secondTextMenuLayout.findViewById(R.id.iv_second_prominent);
        View font = secondTextMenuLayout.findViewById(R.id.iv_second_font);
        final View color = secondTextMenuLayout.findViewById(R.id.iv_second_color);
        View thickness = secondTextMenuLayout.findViewById(R.id.iv_second_increase);

        color.setSelected(true);
        alpha.setOnClickListener(new AdjustClickListener(this, secondTextMenuLayout));
        shadow.setOnClickListener(new ToolActivityClickListener(this, secondTextMenuLayout));
        font.setOnClickListener(new ToolLayoutClickListener(this, secondTextMenuLayout));
        color.setOnClickListener(new ToolOnClickListener(this, secondTextMenuLayout, color));
        thickness.setOnClickListener(new ToolMenuClickListener(this));

        // Added without secondMenuParams, unlike most second-row menus, so its size comes from the
        // inflated layout.
        secondMenuLayout.addView(secondTextMenuLayout);
        showColorMenu(secondTextMenuLayout, color);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    final void loadFontList() {
        progressBar.setVisibility(View.VISIBLE);
        NetWorkUtils netWorkUtils = new NetWorkUtils("http://assets.example/app/Admin/interface/font/font.json", null, this,
                new FontListListener(this));
        netWorkUtils.doGetNetWorkRequest();
    }

    /**
     * Appends one downloaded, local-mode Font per entry in AppConstants.FONT_NAMES with an empty
     * URL, so none of them needs a download; the regular name tells them apart, and a second call
     * would add duplicates.
     */
    final void buildLocalFonts() {
        for (int i = 0; i < AppConstants.FONT_NAMES.length; i++) {
            Font font = new Font();
            font.setChargeMode("local");
            font.setFontName("微商示例字体");
            font.setRegularName(AppConstants.FONT_NAMES[i]);
            font.setFontUrl("");
            font.setDownloaded(true);
            fonts.add(font);
        }
    }

    /**
     * A random UUID ties together all copies of one sticker across pages, so the EventBus handlers
     * can match them by sticker id.
     */
    final String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Marks the colour button as the selected sibling, then rebuilds the third row with one 58 by
     * 58 dp swatch per colorMap entry; the swatch for pic_color_three starts selected.
     */
    void showColorMenu(LinearLayout secondTextMenuLayout, final View color) {
        thirdMenuScroll.setVisibility(View.VISIBLE);

        markSelected(color, secondTextMenuLayout);

        thirdMenuLayout.removeAllViews();
        // HashMap iteration order is unspecified, so the swatch order is not tied to how the map
        // was filled.
        for (Map.Entry<Integer, Integer> entry : colorMap.entrySet()) {
            View thirdMenuView = getLayoutInflater().inflate(R.layout.item_third_menu_mark_color, null);
            thirdMenuView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dpToPx(activity, 58f),
                    ScreenUtils.dpToPx(activity, 58f)));

            View colorView = thirdMenuView.findViewById(R.id.ll_third_mark_color);
            // ToolColorClickListener reads the colour value from this tag.
            colorView.setTag(entry.getValue());
            if (entry.getKey() == R.drawable.pic_color_three) {
                colorView.setSelected(true);
            }

            colorView.setOnClickListener(new ToolColorClickListener(this));

            ImageView imageView = thirdMenuView.findViewById(R.id.iv_color);
            imageView.setImageResource(entry.getKey());

            thirdMenuScroll.setVisibility(View.VISIBLE);
            thirdMenuLayout.setVisibility(View.VISIBLE);
            thirdMenuLayout.addView(thirdMenuView);
        }
    }

    /**
     * The activity itself is the listener for these buttons and the three menu scrolls, so all of
     * them go through onClick; close, delete and the toggle get their own listeners in findViews.
     */
    private void bindClickListeners() {
        menuDefaultButton.setOnClickListener(this);
        firstMenuScroll.setOnClickListener(this);
        secondMenuScroll.setOnClickListener(this);
        thirdMenuScroll.setOnClickListener(this);

        saveButton.setOnClickListener(this);
        markButton.setOnClickListener(this);
        arrowButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        lineButton.setOnClickListener(this);
        mosaicButton.setOnClickListener(this);
        pictureButton.setOnClickListener(this);
        qrcodeButton.setOnClickListener(this);
        sellersButton.setOnClickListener(this);
        stickersButton.setOnClickListener(this);
        cutButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        backwardsButton.setOnClickListener(this);

        // ToolPageChangeListener receives the pager's page changes.
        viewPager.setOnPageChangeListener(new ToolPageChangeListener(this));
    }

    /**
     * Looks up every view used later and attaches the toggle, close and delete listeners; it must
     * run before bindClickListeners and initData touch these fields.
     */
    private void findViews() {
        rightMenu = findViewById(R.id.right_linear_menu);
        saveButton = findViewById(R.id.iv_save);
        deleteButton = findViewById(R.id.iv_del);
        closeButton = findViewById(R.id.iv_close);
        menuDefaultButton = findViewById(R.id.menu_default);

        firstMenuScroll = findViewById(R.id.sv_menu_first);
        secondMenuScroll = findViewById(R.id.sv_menu_second);
        thirdMenuScroll = findViewById(R.id.sv_menu_third);

        markButton = findViewById(R.id.iv_first_mark);
        secondMenuLayout = findViewById(R.id.ll_second);
        thirdMenuLayout = findViewById(R.id.ll_third);
        firstMenuLayout = findViewById(R.id.ll_first_menu);

        arrowButton = findViewById(R.id.iv_arrow);
        filterButton = findViewById(R.id.iv_filter);
        lineButton = findViewById(R.id.iv_line);
        mosaicButton = findViewById(R.id.iv_mosaic);
        pictureButton = findViewById(R.id.iv_picture);
        qrcodeButton = findViewById(R.id.iv_qrcode);
        sellersButton = findViewById(R.id.iv_sellers);
        stickersButton = findViewById(R.id.iv_stickers);
        cutButton = findViewById(R.id.iv_cut);
        textButton = findViewById(R.id.iv_text);

        viewPager = findViewById(R.id.viewPager);
        previousButton = findViewById(R.id.iv_previous);
        backwardsButton = findViewById(R.id.iv_backwards);
        toggleButton = findViewById(R.id.toggle_btn);
        // 多贴纸编辑
        toggleButton.setOnCheckedChangeListener(new ToolActivityCheckChangeListener(this));
        countText = findViewById(R.id.tv_count);

        closeButton.setOnClickListener(new ToolExitWatermarkListener(this));//返回和退出的逻辑

        deleteButton.setOnClickListener(new ToolStickerSelectListener(this));
    }

    /**
     * Puts every page's sticker frame into LINE mode and calls setmLooked(false) on it, then
     * rebuilds both rows: style, colour, stroke and thickness in the second, line modes in the
     * third.
     */
    private void showLineMenu() {
        for (int i = 0; i < pagerItems.size(); i++) {
            PagerItemView pagerItemView1 = pagerItems.get(i);
            pagerItemView1.getStickerFrame().setmLooked(false);
            pagerItemView1.getStickerFrame().setShapeMode(Sticker.ShapeMode.LINE);
        }
        thirdMenuScroll.setVisibility(View.VISIBLE);
        thirdMenuLayout.setVisibility(View.VISIBLE);
        secondMenuLayout.removeAllViews();
        thirdMenuLayout.removeAllViews();
        LinearLayout secondArrowMenuLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.second_menu_arrow, null);
        LinearLayout thirdArrowMenuLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.third_menu_mark_line, null);
        //线形第一个选中
        thirdArrowMenuLayout.getChildAt(0).setSelected(true);
        secondArrowMenuLayout.findViewById(R.id.iv_second_arrow_style).setOnClickListener(new ToolLineStyleClickListener(this, secondArrowMenuLayout, thirdArrowMenuLayout));
        secondArrowMenuLayout.findViewById(R.id.iv_second_arrow_color).setOnClickListener(new ToolStickerClickListener(this, secondArrowMenuLayout));
        secondArrowMenuLayout.findViewById(R.id.iv_second_arrow_stroke).setOnClickListener(new ToolClearClickListener(this, secondArrowMenuLayout));
        secondArrowMenuLayout.findViewById(R.id.iv_second_arrow_thick).setOnClickListener(new ToolLineThicknessClickListener(this, secondArrowMenuLayout));
        for (int i = 0; i < thirdArrowMenuLayout.getChildCount(); i++) {
            View thirdView = thirdArrowMenuLayout.getChildAt(i);
            // Each mode listener gets its child index, so the position of a child in the layout
            // decides which mode it applies.
            thirdView.setOnClickListener(new ToolLineModeClickListener(this, thirdArrowMenuLayout, i));
        }
        secondMenuLayout.addView(secondArrowMenuLayout, secondMenuParams);
        thirdMenuLayout.addView(thirdArrowMenuLayout, secondMenuParams);
    }
    /**
     * Same as showLineMenu, but sets ARROW mode and also turns scrawl off on every page, with the
     * arrow style layout in the third row.
     */
    private void showArrowMenu() {
        for (int i = 0; i < pagerItems.size(); i++) {
            PagerItemView pagerItemView1 = pagerItems.get(i);
            pagerItemView1.getStickerFrame().setmLooked(false);
            pagerItemView1.getStickerFrame().setScrawl(false);
            pagerItemView1.getStickerFrame().setShapeMode(Sticker.ShapeMode.ARROW);
        }
        thirdMenuScroll.setVisibility(View.VISIBLE);
        thirdMenuLayout.setVisibility(View.VISIBLE);
        secondMenuLayout.removeAllViews();
        thirdMenuLayout.removeAllViews();
        LinearLayout secondArrowMenuLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.second_menu_arrow, null);
        LinearLayout thirdArrowMenuLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.third_menu_arrow_style, null);


        secondArrowMenuLayout.findViewById(R.id.iv_second_arrow_style).setOnClickListener(new ToolPanelClickListener(this, secondArrowMenuLayout, thirdArrowMenuLayout));
        secondArrowMenuLayout.findViewById(R.id.iv_second_arrow_color).setOnClickListener(new ToolArrowColorClickListener(this, secondArrowMenuLayout));
        secondArrowMenuLayout.findViewById(R.id.iv_second_arrow_stroke).setOnClickListener(new ToolLayoutHideClickListener(this, secondArrowMenuLayout));
        secondArrowMenuLayout.findViewById(R.id.iv_second_arrow_thick).setOnClickListener(new ToolThirdMenuClickListener(this, secondArrowMenuLayout));

        ImageView thirdArrow1 = thirdArrowMenuLayout.findViewById(R.id.iv_third_menu_arrow1);
        // The first arrow style starts selected; each of the two styles has its own listener.
        thirdArrow1.setSelected(true);

        ImageView thirdArrow2 = thirdArrowMenuLayout.findViewById(R.id.iv_third_menu_arrow2);
        thirdArrow1.setOnClickListener(new ToolItemClickListener(this, thirdArrowMenuLayout));
        thirdArrow2.setOnClickListener(new ToolPagerClickListener(this, thirdArrowMenuLayout));

        secondMenuLayout.addView(secondArrowMenuLayout, secondMenuParams);
        thirdMenuLayout.addView(thirdArrowMenuLayout, secondMenuParams);
    }
    /**
     * Single selection among the direct children of parent; if selected is not one of them, every
     * child ends up unselected.
     */
    void markSelected(View selected, LinearLayout parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) == selected) {
                parent.getChildAt(i).setSelected(true);
            } else {
                parent.getChildAt(i).setSelected(false);
            }
        }
    }

    // Other names the menu listeners use for markSelected.
    void markSelected(ToolActivity activity, View selected, LinearLayout parent) { markSelected(selected, parent); }
    /**
     * Static form that forwards to the given activity's markSelected.
     */
    static void setSelectedView(ToolActivity activity, View selected, LinearLayout parent) { activity.markSelected(selected, parent); }

    /** After a page is saved: the pager redraws its pages. */
    final void refreshImages() {
        // The adapter does not override getItemPosition, so pages already attached keep their
        // views and only the count is read again.
        viewPager.getAdapter().notifyDataSetChanged();
    }

    /**
     * Menu for the mark tool (tag 0): the shared four-button second row, and three shape choices
     * in the third row with the first one preselected.
     */
    private void showThicknessMenu() {
        thirdMenuScroll.setVisibility(View.VISIBLE);
        thirdMenuLayout.setVisibility(View.VISIBLE);
        secondMenuLayout.removeAllViews();
        thirdMenuLayout.removeAllViews();

        LinearLayout secondThicknessMenuLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.second_menu_arrow, null);
        LinearLayout thirdThicknessMenuLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.third_menu_mark_thickness, null);
        thirdThicknessMenuLayout.getChildAt(0).setSelected(true);

        // View.post queues ToolResetRunnable, so it runs after this method has returned and the
        // layout has been added to thirdMenuLayout.
        thirdThicknessMenuLayout.post(new ToolResetRunnable(this));

        secondThicknessMenuLayout.findViewById(R.id.iv_second_arrow_style).setOnClickListener(new ToolLayoutSwitchClickListener(this, secondThicknessMenuLayout, thirdThicknessMenuLayout));
        secondThicknessMenuLayout.findViewById(R.id.iv_second_arrow_color).setOnClickListener(new ToolLayoutShowClickListener(this, secondThicknessMenuLayout));
        secondThicknessMenuLayout.findViewById(R.id.iv_second_arrow_stroke).setOnClickListener(new ToolLayoutHideListener(this, secondThicknessMenuLayout));
        secondThicknessMenuLayout.findViewById(R.id.iv_second_arrow_thick).setOnClickListener(new ThirdMenuClickListener(this, secondThicknessMenuLayout));

        ImageView circleShape = thirdThicknessMenuLayout.findViewById(R.id.iv_re);
        ImageView masoicShape = thirdThicknessMenuLayout.findViewById(R.id.iv_rd);
        ImageView scarwShape = thirdThicknessMenuLayout.findViewById(R.id.iv_round);

        // Each shape button gets its own listener, and each listener is given the third layout.
        circleShape.setOnClickListener(new ToolShapeRectClickListener(this, thirdThicknessMenuLayout));
        masoicShape.setOnClickListener(new ToolShapeRoundClickListener(this, thirdThicknessMenuLayout));
        scarwShape.setOnClickListener(new ToolShapeClickListener(this, thirdThicknessMenuLayout));

        secondMenuLayout.addView(secondThicknessMenuLayout, secondMenuParams);
        thirdMenuLayout.addView(thirdThicknessMenuLayout, secondMenuParams);
    }

    /**
     * Refreshes purchasedFonts, adds a 268 by 165 dp font list to the third row, builds a fresh
     * adapter over the shared fonts list, then starts loading; fontAdapter is replaced on every
     * call.
     */
    final void showFontPopup() {
        if (AppConfig.isLoggedIn()) {
            BuyFeedsBean buyFeedsBean = ((MokuApplication) getApplication()).buyFeedsBean;
            if (buyFeedsBean != null) {
                // Stays as the previous list when no one is logged in or the bean is absent.
                purchasedFonts = buyFeedsBean.font;
            }
        }
        // 初始化字体列表视图
        View fontPopView = getLayoutInflater().inflate(R.layout.font_pop_layout, null);
        //第三子项
        thirdMenuLayout.addView(fontPopView,
                new LinearLayout.LayoutParams(ScreenUtils.dpToPx(activity, 268f),
                        ScreenUtils.dpToPx(activity, 165f)));
        fontAdapter = new FontListAdapter(activity, fonts, purchasedFonts);
        ListView fontListView = fontPopView.findViewById(R.id.list_font);
        fontListView.setOnItemClickListener(new FontItemClickListener(this));

        emptyTipView3 = fontPopView.findViewById(R.id.empty_hint);
        // The tip shows a network error message; a click on it is handled by ToolClickListener.
        emptyTipView3.setTipText("网络出问题了,再试一次吧...");
        emptyTipView3.setOnClickListener(new ToolClickListener(this));
        emptyTipView3.setTipIcon(R.drawable.icon_rotating);


        // Must be assigned before loadFontList, which shows this bar.
        progressBar = fontPopView.findViewById(R.id.progress_bar);
        fontListView.setAdapter(fontAdapter);
        loadFontList();

    }

    /**
     * Single selection by position. The font is looked up in MokuApplication.typefaces by its regular
     * name. pagerItems and the toggle state are passed along with it.
     */
    void selectFont(int position, Font font) {
        // For example, with four fonts and position 2, only fonts[2] ends up selected and the
        // other three are cleared.
        for (int i = 0; i < fonts.size(); i++) {
            if (i == position) {
                fonts.get(i).setSelected(true);
            } else {
                fonts.get(i).setSelected(false);
            }
        }
        fontAdapter.notifyDataSetChanged();
        // Gets pagerItems and the toggle state, so changeFont can reach the other pages when
        // multi-page editing is on.
        currentItemView.changeFont(MokuApplication.typefaces.get(font.getRegularName()), font.getRegularName(), pagerItems, toggleButton.isChecked());
        // Logs the choice with the font id and URL.
        CustomEventUtils.logEvent("font", "toolfeedsid=" + font.getFontId(), font.getFontUrl()
                , String.valueOf(font.getFontId()), false, null, null);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    final void downloadFont(String fontUrl, PieProgress pieProgress, Font font, ImageView imageView,
                            int index) {
        pieProgress.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        OkHttpUtils.get().tag(this).url(fontUrl).build().execute(new FontDownloadCallback(this,
                AppConfig.fontDownloadPath, "temp" + fontUrl.substring(fontUrl.lastIndexOf("/") +
                1, fontUrl.length()), pieProgress, font, imageView, fontUrl, index));
    }

    @Override
    public void onBackPressed() {
        new ConfirmDialog(activity).setTitle("提示").setMessage("是否确定退出添加水印?\n你所编辑的内容将可能丢失")
        .insertButton("取消",null)
                .addButton("确认", new ToolCloseClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final String id = generateUuid();
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 100) {//文本
                TextStyle.Text text = (TextStyle.Text) data.getSerializableExtra("data");
                bubbleModel = new BubblePropertyModel();
                String fontStyle = data.getStringExtra("fontStyle");
                bubbleModel.setId(text.getId());
                // pendingName applies to a single result and is cleared once used.
                if (pendingName != null) {
                    bubbleModel.setText(pendingName);
                    pendingName = null;
                } else {
                    bubbleModel.setText(text.getText());
                }
                text.getHeight();
                // Size and centre come back as strings; a value that is not numeric throws
                // NumberFormatException here.
                bubbleModel.setHeight(Float.parseFloat(text.getHeight()));

                bubbleModel.setWidth(Float.parseFloat(text.getWidth()));
                bubbleModel.setCenterX(Integer.parseInt(text.getCenterX()));

                bubbleModel.setCenterY(Integer.parseInt(text.getCenterY()));

                // The colour arrives without '#', e.g. "FF0000" becomes "#FF0000".
                bubbleModel.setColor("#" + text.getColor());
                bubbleModel.setTextSize(Integer.parseInt(text.getFontSize()));
                // A style string containing either of the two labels gives font style 0, and any
                // other string gives 1.
                if(fontStyle.contains("气泡文字") || fontStyle.contains("样式文字")) {
                    bubbleModel.setFontStyle(0);
                } else {
                    bubbleModel.setFontStyle(1);
                }
                // With no id, the text is a plain bubble added at once to the current page and,
                // with the toggle on, to the other pages; with an id, the bubble has a background
                // image that is loaded first and then added by ToolBitmapTarget under the same id.
                if (text.getId() == null) {
                    bubbleModel.setOrginalUrl("");
                    currentItemView.addTextBubble(null, bubbleModel, id);
                    if (toggleButton.isChecked()) {
                        for (int i = 0; i < pagerItems.size(); i++) {
                            final PagerItemView pagerItemView = pagerItems.get(i);
                            if (pagerItemView != currentItemView) {
                                pagerItemView.addTextBubble(null, bubbleModel, id);
                            }
                        }
                    }
                } else {
                    bubbleModel.setFontName(MokuApplication.typefaces.get(text.getFontName()));
                    bubbleModel.setStretchPosX(text.getStretchPosX());
                    // The original URL is a server-relative path, so the asset host is put in
                    // front of it both here and for the Glide load.
                    bubbleModel.setOrginalUrl("http://assets.example/" + text.getOriginalUrl());
                    Glide.with(activity).asBitmap()
                            .load("http://assets.example/" + text.getOriginalUrl()).into(new ToolBitmapTarget(this, id));

                }
            } else if (requestCode == 188) {//本地图片
                CustomEventUtils.logEvent("optionalpicture", "type=\"optionalpicture\""
                        , null, null, false, null, null);
                // Only the first picked path is used; images keeps the pager's source paths.
                addPhoto(PictureHelper.getSelectedPaths(data).get(0));
            } else if (requestCode == 300) {//二维码
                CustomEventUtils.logEvent("qrcode", "type=\"qrcode\""
                        , null, null, false, null, null);
                String bitmapPath = data.getStringExtra("bitmapPath");
                Bitmap bitmap = BitmapFactory.decodeFile(bitmapPath);
                // The last argument, 6, matches the QR code tool's tag, as 5 in addPhoto matches
                // the picture tool's.
                currentItemView.addBitmapSticker(bitmap, id, 6);
                if (toggleButton.isChecked()) {
                    for (int i = 0; i < pagerItems.size(); i++) {
                        final PagerItemView pagerItemView = pagerItems.get(i);
                        if (pagerItemView != currentItemView) {
                            // Every page gets the same Bitmap instance and the same id.
                            pagerItemView.addBitmapSticker(bitmap, id, 6);
                        }
                    }
                }
            } else if (requestCode == 200) {//水印
                String data1 = data.getStringExtra("data");
                // The watermark screen returns its config as JSON.
                waterMarkConfig = new Gson().fromJson(data1, WaterMarkConfig.class);
                // Logging happens only for a non-empty watermark id, which is parsed as an integer
                // for the event.
                if (!TextUtils.isEmpty(waterMarkConfig.getWaterid())) {
                    CustomEventUtils.logEvent("watermark", "toolfeedsid=" + Integer.parseInt(waterMarkConfig.getWaterid()), waterMarkConfig.getOriginalUrl()
                            , waterMarkConfig.getWaterid(), false, null, null);
                }

                // Id "-1" draws onto a blank 999 by 360 ARGB bitmap built here; any other id loads
                // the watermark image first and hands it to ToolWaterMarkBitmapTarget with this
                // id.
                if (waterMarkConfig.getWaterid().equals("-1")) {
                    Bitmap bitmap = Bitmap.createBitmap(999, 360, Bitmap.Config.ARGB_8888);
                    currentItemView.addWaterMark(bitmap, waterMarkConfig, id);
                    if (toggleButton.isChecked()) {
                        for (int i = 0; i < pagerItems.size(); i++) {
                            final PagerItemView pagerItemView = pagerItems.get(i);
                            if (pagerItemView != currentItemView) {
                                pagerItemView.addWaterMark(bitmap, waterMarkConfig, id);
                            }
                        }
                    }
                } else {
                    Glide.with(activity).asBitmap().load("http://assets.example/" + waterMarkConfig.getOriginalUrl()).into(new ToolWaterMarkBitmapTarget(this, id));
                }
            } else if (requestCode == 500) {//裁剪
                // The crop screen leaves its result in the application's crop bitmap, the same
                // slot startCrop filled before launching it.
                currentItemView.setBaseImage(((MokuApplication) getApplication()).getCropBitmap());
                CustomEventUtils.logEvent("cut", "type=\"cut\""
                        , null, null, false, null, null);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.menu_default:// 展开一部分menu
                // Toggles the first menu and the right menu together; the first menu becomes
                // INVISIBLE and keeps its space, while the right menu becomes GONE.
                if (firstMenuScroll.getVisibility() == View.VISIBLE) {
                    menuDefaultButton.setBackgroundResource(R.drawable.btn_right_bottom_bg_deafult);
                    firstMenuScroll.startAnimation(AnimationFactory.slideOutAnimation());
                    firstMenuScroll.setVisibility(View.INVISIBLE);
                    rightMenu.startAnimation(AnimationFactory.slideOutToLeftAnimation());
                    rightMenu.setVisibility(View.GONE);
                } else {
                    menuDefaultButton.setBackgroundResource(R.drawable.btn_right_bottom_bg);
                    firstMenuScroll.startAnimation(AnimationFactory.slideDownAnimation());
                    firstMenuScroll.setVisibility(View.VISIBLE);
                    rightMenu.startAnimation(AnimationFactory.slideInFromLeftAnimation());
                    rightMenu.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_first_mark:
                prepareMenu(view);
                firstMenuScroll.setVisibility(View.VISIBLE);
                secondMenuScroll.startAnimation(AnimationFactory.slideInFromLeftAnimation());
                secondMenuScroll.setVisibility(View.VISIBLE);
                thirdMenuScroll.startAnimation(AnimationFactory.slideInFromLeftAnimation());
                thirdMenuScroll.setVisibility(View.VISIBLE);
                // Drawing tools work on one page only, so the multi-page toggle is unchecked and
                // disabled again after prepareMenu enabled it.
                toggleButton.setEnabled(false);
                toggleButton.setChecked(false);
                menuDefaultButton.setTag(0);
                menuDefaultButton.setImageResource(R.drawable.icon_marks_color);
                showThicknessMenu();
                break;
            case R.id.iv_arrow:
                prepareMenu(view);
                firstMenuScroll.setVisibility(View.VISIBLE);
                secondMenuScroll.startAnimation(AnimationFactory.slideInFromLeftAnimation());
                secondMenuScroll.setVisibility(View.VISIBLE);
                thirdMenuScroll.startAnimation(AnimationFactory.slideInFromLeftAnimation());
                thirdMenuScroll.setVisibility(View.VISIBLE);
                toggleButton.setEnabled(false);
                toggleButton.setChecked(false);
                menuDefaultButton.setTag(1);
                menuDefaultButton.setImageResource(R.drawable.icon_arrow_color);
                showArrowMenu();
                break;
            case R.id.iv_filter:
                prepareMenu(view);
                thirdMenuScroll.setVisibility(View.GONE);
                menuDefaultButton.setImageResource(R.drawable.icon_filter_color);
                menuDefaultButton.setTag(2);
                secondMenuLayout.removeAllViews();
                thirdMenuLayout.removeAllViews();
                LinearLayout secondLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.second_filter_mark, null);
                int childCount = secondLayout.getChildCount();
                // Children are tagged by position with PagerItemView.FILTER_TYPES, so the layout
                // must not have more children than that array has entries.
                for (int i = 0; i < childCount; i++) {
                    final View filterView = secondLayout.getChildAt(i);
                    filterView.setTag(PagerItemView.FILTER_TYPES[i]);
                    filterView.setOnClickListener(new ToolFilterClickListener(this, secondLayout));
                }
                secondMenuLayout.addView(secondLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        ScreenUtils.dpToPx(activity, 58f)));
                break;
            case R.id.iv_line:
                prepareMenu(view);
                firstMenuScroll.setVisibility(View.VISIBLE);
                secondMenuScroll.setVisibility(View.VISIBLE);
                toggleButton.setEnabled(false);
                toggleButton.setChecked(false);
                menuDefaultButton.setTag(3);
                menuDefaultButton.setImageResource(R.drawable.icon_line_color);
                showLineMenu();
                break;
            case R.id.iv_mosaic:
                prepareMenu(view);
                // Mosaic disables the toggle but, unlike the other drawing tools, leaves its
                // checked state as it was.
                toggleButton.setEnabled(false);
                for (int i = 0; i < pagerItems.size(); i++) {
                    PagerItemView pagerItemView = pagerItems.get(i);
                    pagerItemView.getStickerFrame().setmLooked(false);
                    pagerItemView.getStickerFrame().setShapeMode(Sticker.ShapeMode.MOSAIC);
                }
                menuDefaultButton.setImageResource(R.drawable.icon_mosaic_color);
                menuDefaultButton.setTag(4);
                // 清空所有界面
                secondMenuLayout.removeAllViews();
                thirdMenuLayout.removeAllViews();
                LinearLayout secondMosaicMenuLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.second_menu_mark, null);
                secondMenuLayout.addView(secondMosaicMenuLayout, secondMenuParams);
                LinearLayout thirdMosaicMenuLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.third_menu_mark_mosaic, null);
                thirdMosaicMenuLayout.getChildAt(0).setSelected(true);

                // The first pattern's bitmap is taken from its drawable, so that child must be an
                // ImageView holding a BitmapDrawable; it becomes pattern 0 on every page.
                Bitmap mosaicBitmap = ((BitmapDrawable) ((ImageView) thirdMosaicMenuLayout.getChildAt(0)).getDrawable()).getBitmap();
                for (int i = 0; i < pagerItems.size(); i++) {
                    final PagerItemView pagerItemView = pagerItems.get(i);
                    pagerItemView.getStickerFrame().setBitmap(mosaicBitmap, 0);
                }
                for (int i = 0; i < thirdMosaicMenuLayout.getChildCount(); i++) {
                    final View mosaic = thirdMosaicMenuLayout.getChildAt(i);
                    // Each pattern listener gets its index, matching the 0 used for the default
                    // pattern.
                    mosaic.setOnClickListener(new ToolStickerFillClickListener(this, thirdMosaicMenuLayout, i));
                }
                thirdMenuLayout.addView(thirdMosaicMenuLayout);

                View mosaicTuyaView = secondMosaicMenuLayout.findViewById(R.id.iv_second_mark_tuya);
                View mosaicReView = secondMosaicMenuLayout.findViewById(R.id.iv_second_mark_re);
                mosaicReView.setSelected(true);

                // Both mode listeners receive both layouts, so either mode button can update the
                // second and third rows.
                mosaicTuyaView.setOnClickListener(new ToolScrawlOnClickListener(this, secondMosaicMenuLayout, thirdMosaicMenuLayout));
                mosaicReView.setOnClickListener(new ToolScrawlOffClickListener(this, secondMosaicMenuLayout, thirdMosaicMenuLayout));
                break;
            case R.id.iv_picture:
                prepareMenu(view);

                thirdMenuScroll.setVisibility(View.GONE);
                menuDefaultButton.setImageResource(R.drawable.icon_optionalfigure_color);
                menuDefaultButton.setTag(5);

                secondMenuLayout.removeAllViews();
                thirdMenuLayout.removeAllViews();
                LinearLayout secondAddPictureLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.second_picture, null);
                secondMenuLayout.addView(secondAddPictureLayout, secondMenuParams);
                View backgroundView = secondAddPictureLayout.findViewById(R.id.iv_second_mark_stroke);
                View alphaPictureView = secondAddPictureLayout.findViewById(R.id.iv_second_alpha);
                View addPictureView = secondAddPictureLayout.findViewById(R.id.iv_second_increase);

                // These three buttons handle background, transparency and adding a picture; the
                // picked picture returns as request 188 and goes to addPhoto.
                backgroundView.setOnClickListener(new ToolHideLayoutClickListener(this, secondAddPictureLayout));
                alphaPictureView.setOnClickListener(new AdjustPictureAlphaClickListener(this, secondAddPictureLayout));
                addPictureView.setOnClickListener(new ToolActivityRefreshClickListener(this));
                break;
            case R.id.iv_qrcode:
                prepareMenu(view);
                menuDefaultButton.setImageResource(R.drawable.icon_qrcode_color);
                menuDefaultButton.setTag(6);
                thirdMenuScroll.setVisibility(View.GONE);
                thirdMenuLayout.removeAllViews();
                secondMenuLayout.removeAllViews();
                LinearLayout secondQrcodeLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.second_menu_qrcode, null);
                View myCreateView = secondQrcodeLayout.findViewById(R.id.iv_second_my_create);
                View createView = secondQrcodeLayout.findViewById(R.id.iv_second_create);
                // Create starts selected; the two QR code buttons each get the layout so they can
                // switch the selection.
                createView.setSelected(true);

                myCreateView.setOnClickListener(new ToolMyQRCodeClickListener(this, secondQrcodeLayout));
                createView.setOnClickListener(new ToolCreateQRCodeClickListener(this, secondQrcodeLayout));

                secondMenuLayout.addView(secondQrcodeLayout, secondMenuParams);
                break;
            case R.id.iv_sellers:
                prepareMenu(view);
                menuDefaultButton.setImageResource(R.drawable.icon_sellers_color);
                menuDefaultButton.setTag(7);
                secondMenuLayout.removeAllViews();
                thirdMenuLayout.removeAllViews();
                // Shares the text menu; showColorMenu keeps the third row visible for the colour
                // swatches.
                showTextMenu();
                break;
            case R.id.iv_stickers:
                prepareMenu(view);
                thirdMenuScroll.setVisibility(View.GONE);
                menuDefaultButton.setImageResource(R.drawable.icon_stickers_color);
                menuDefaultButton.setTag(8);
                secondMenuLayout.removeAllViews();
                thirdMenuLayout.removeAllViews();


                LinearLayout secondStickerMenuLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.second_menu_sticker, null);
                secondMenuLayout.addView(secondStickerMenuLayout, secondMenuParams);
                View increase = secondStickerMenuLayout.findViewById(R.id.iv_second_increase);
                View shadow = secondStickerMenuLayout.findViewById(R.id.iv_second_mark_stroke);
                View stickerAlpha = secondStickerMenuLayout.findViewById(R.id.iv_second_alpha);

                increase.setOnClickListener(new ToolStickerAddClickListener(this, secondStickerMenuLayout));
                shadow.setOnClickListener(new ToolStickerShadowClickListener(this, secondStickerMenuLayout));
                stickerAlpha.setOnClickListener(new ToolAdjustClickListener(this, secondStickerMenuLayout));
                break;
            case R.id.iv_save:
                // The loading dialog is shown first, and ToolShareRunnable runs 500 ms later on a
                // Handler for the thread that called onClick.
                showLoadingDialog();
                loadingDialog.setMessage("正在保存图片");

                new Handler().postDelayed(new ToolShareRunnable(this), 500);

                break;
            case R.id.iv_text:
                prepareMenu(view);
                menuDefaultButton.setImageResource(R.drawable.icon_text_color);
                menuDefaultButton.setTag(10);
                // showTextMenu then calls showColorMenu, which makes the third row visible again,
                // so the swatches still appear.
                thirdMenuScroll.setVisibility(View.GONE);
                secondMenuLayout.removeAllViews();
                thirdMenuLayout.removeAllViews();
                showTextMenu();
                break;
            case R.id.iv_previous:
                // Clamps at the first page, e.g. on page 0 the pager stays on 0.
                if (viewPager.getCurrentItem() <= 0) {
                    viewPager.setCurrentItem(0);
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
                // With the arrow tool active (tag 1), setmLooked(false) is called on the current
                // page view.
                if ((int) menuDefaultButton.getTag() == 1) {
                    currentItemView.getStickerFrame().setmLooked(false);
                }
                break;
            case R.id.iv_backwards:
                // Clamps at the last page, e.g. with three pages the pager stays on index 2.
                if (viewPager.getCurrentItem() >= viewPager.getAdapter().getCount() - 1) {
                    viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                if ((int) menuDefaultButton.getTag() == 1) {
                    currentItemView.getStickerFrame().setmLooked(false);
                }
                break;
            case R.id.iv_cut:
                prepareMenu(view);
                menuDefaultButton.setImageResource(R.drawable.icon_tailoring_color);
                menuDefaultButton.setTag(9);
                thirdMenuScroll.setVisibility(View.GONE);
                // 清空所有界面
                secondMenuLayout.removeAllViews();
                thirdMenuLayout.removeAllViews();


                LinearLayout secondCropImageLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.secod_menu_crop_image, null);

                View rectangleCutView = secondCropImageLayout.findViewById(R.id.iv_crop_menu_0);
                View oneToOneCutView = secondCropImageLayout.findViewById(R.id.iv_crop_menu_1);
                View fourToThreeCutView = secondCropImageLayout.findViewById(R.id.iv_crop_menu_2);
                View threeToFourCutView = secondCropImageLayout.findViewById(R.id.iv_crop_menu_3);
                View nineToSixteenCutView = secondCropImageLayout.findViewById(R.id.iv_crop_menu_4);
                View sixteenToNineCutView = secondCropImageLayout.findViewById(R.id.iv_crop_menu_5);

                // The first crop option starts selected; its listener leads to startCrop(0, 0),
                // while the ratio buttons open the crop screen.
                rectangleCutView.setSelected(true);

                rectangleCutView.setOnClickListener(new ToolCropOriginalClickListener(this, secondCropImageLayout));
                oneToOneCutView.setOnClickListener(new ToolCropOneToOneClickListener(this, secondCropImageLayout));
                fourToThreeCutView.setOnClickListener(new ToolCropFourToThreeClickListener(this, secondCropImageLayout));
                threeToFourCutView.setOnClickListener(new ToolRatio34Listener(this, secondCropImageLayout));
                nineToSixteenCutView.setOnClickListener(new ToolRatio916Listener(this, secondCropImageLayout));
                sixteenToNineCutView.setOnClickListener(new ToolRatio169Listener(this, secondCropImageLayout));

                secondMenuLayout.addView(secondCropImageLayout);
                break;
        }
    }

    /**
     * Resets every page to setmLooked(true) with scrawl off, enables the toggle, shows all three
     * rows and selects the clicked tool; each tool case then overrides what it needs.
     */
    private void prepareMenu(View view) {
        // Before the pager has shown a page there is nothing to reset, so the per-page loop is
        // skipped.
        if (currentItemView != null) {
            for (int i = 0; i < pagerItems.size(); i++) {
                PagerItemView pagerItemView1 = pagerItems.get(i);
                pagerItemView1.getStickerFrame().setmLooked(true);
                pagerItemView1.getStickerFrame().setScrawl(false);
            }
        }
        toggleButton.setEnabled(true);
        firstMenuScroll.setVisibility(View.VISIBLE);
        secondMenuScroll.setVisibility(View.VISIBLE);
        thirdMenuScroll.setVisibility(View.VISIBLE);
        markSelected(view, firstMenuLayout);
    }

    /**
     * Decodes the picked image within the 240 by 320 sampling bounds given to BitmapSamplingUtils
     * and adds it as a type 5 sticker with one new id.
     */
    private void addPhoto(String path) {
        Bitmap bitmap = BitmapSamplingUtils.decodeSampled(path, 240, 320);
        final String id = generateUuid();
        // With the toggle on, the loop covers every page, current page included; otherwise only
        // the current page gets the sticker.
        if (toggleButton.isChecked()) {
            for (int i = 0; i < pagerItems.size(); i++) {
                final PagerItemView pagerItemView = pagerItems.get(i);
                pagerItemView.addBitmapSticker(bitmap, id, 5);
            }
        } else {
            currentItemView.addBitmapSticker(bitmap, id, 5);
        }
    }

    /**
     * (0, 0) selects the original aspect and passes null to setBaseImage; any other pair stores
     * the current page's bitmap in the application and opens CropImageActivity with that ratio,
     * whose result returns as request 500.
     */
    void startCrop(int aspectX, int aspectY) {
        if (aspectX == 0 && aspectY == 0) {
            currentItemView.setBaseImage(null);
        } else {
            final Bitmap bitmap = currentItemView.getCurrentPrimaryBitmap();
            ((MokuApplication) getApplication()).setCropBitmap(bitmap);

            Intent intent = new Intent(activity, CropImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("aspectX", aspectX);
            bundle.putInt("aspectY", aspectY);
            intent.putExtras(bundle);
            startActivityForResult(intent, 500);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.jude.swipbackhelper.c.b(this).b(false);
        secondMenuParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(activity, 268f), ScreenUtils.dpToPx(activity, 58f));
        colorMap = AppConstants.buildColorMap();
        findViews();
        bindClickListeners();
        initData();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStickerChangeStatus(BaseStickerView stickerBean) {
        boolean isOpen2 = toggleButton.isChecked();//是否开启多组件编辑
        if (isOpen2) {
            for (int i = 0; i < pagerItems.size(); i++) {
                final PagerItemView pagerItemView = pagerItems.get(i);
                if (pagerItemView != currentItemView) {
                    ArrayList<BaseStickerView> views2 = pagerItemView.getmViews();
                    for (int j = 0; j < views2.size(); j++) {
                        final BaseStickerView stickerView = views2.get(j);
                        if (stickerBean.getStickerId().equals(stickerView.getStickerId())) {
                            stickerView.setStickerMatrix(stickerBean.getStickerMatrix());//赋值matrix
                            break;
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStickerChangeStatus(KeyValuePair pair) {
        boolean isOpen2 = toggleButton.isChecked();//是否开启多组件编辑
        if (!isOpen2) {
            final ArrayList<BaseStickerView> baseStickerViews = currentItemView.getmViews();
            for (int i = 0; i < baseStickerViews.size(); i++) {
                final BaseStickerView stickerView = baseStickerViews.get(i);
                if (pair.key.equals(stickerView.getStickerId())) {
                    stickerView.setText(pair.value);
                    break;
                }

            }
        } else {
            for (int i = 0; i < pagerItems.size(); i++) {
                final PagerItemView pagerItemView = pagerItems.get(i);
                final ArrayList<BaseStickerView> baseStickerViews = pagerItemView.getmViews();
                for (int j = 0; j < baseStickerViews.size(); j++) {
                    final BaseStickerView stickerView = baseStickerViews.get(j);
                    if (pair.key.equals(stickerView.getStickerId())) {
                        stickerView.setText(pair.value);
                        break;
                    }
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStickerChangeStatus(WaterMarkInfo waterMarkInfo) {
        boolean isOpen2 = toggleButton.isChecked();//是否开启多组件编辑
        if (!isOpen2) {
            final ArrayList<BaseStickerView> baseStickerViews = currentItemView.getmViews();
            for (int i = 0; i < baseStickerViews.size(); i++) {
                final BaseStickerView stickerView = baseStickerViews.get(i);
                if (waterMarkInfo.label.equals(stickerView.getStickerId())) {
                    Log.i("卖家水印+水印感觉", waterMarkInfo.waterMarkConfig.toString());
                    BubbleSellerWaterMarker bubbleSellerWaterMarker = (BubbleSellerWaterMarker) stickerView;
                    bubbleSellerWaterMarker.renderWaterMark(waterMarkInfo.waterMarkConfig);
                    break;
                }
            }
        } else {
            for (int i = 0; i < pagerItems.size(); i++) {
                final PagerItemView pagerItemView = pagerItems.get(i);
                final ArrayList<BaseStickerView> baseStickerViews = pagerItemView.getmViews();
                for (int j = 0; j < baseStickerViews.size(); j++) {
                    final BaseStickerView stickerView = baseStickerViews.get(j);
                    if (waterMarkInfo.label.equals(stickerView.getStickerId())) {
                        Log.i("卖家水印", waterMarkInfo.waterMarkConfig.toString());
                        BubbleSellerWaterMarker bubbleSellerWaterMarker = (BubbleSellerWaterMarker) stickerView;
                        bubbleSellerWaterMarker.renderWaterMark(waterMarkInfo.waterMarkConfig);
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String dstPath) {
        Glide.with(activity).asBitmap().load(dstPath).into(new ToolStickerBitmapTarget(this));

    }


    // 监听EventBus发布的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(AccountChangeEvent event) {
        // Reloads purchases for the logged-in user; ToolFontCallback gets the result.
        if (AppConfig.isLoggedIn()) {
            int userid = AppConfig.userInfo.getUserid();
            BuyFeedsRepository.getInstance(activity).requestBuyFeeds(userid, new ToolFontCallback(this));
        }
    }

    // 监听EventBus发布的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStickerClick(PagerItemView.ActionMode actionMode) {
        // Every mode starts by showing delete, so the tool-opening modes leave it visible and only
        // ACTION_BLANK hides it.
        deleteButton.setVisibility(View.VISIBLE);
        switch (actionMode) {
            case ACTION_STICKER:
                deleteButton.setVisibility(View.VISIBLE);
                break;
            case ACTION_BLANK:
                deleteButton.setVisibility(View.GONE);
                break;
            case ADDQRCODE:
                // Each check compares with the tag that the matching onClick case sets, e.g. 6 for
                // QR code, so a tool that is already open is not rebuilt.
                if ((int) menuDefaultButton.getTag() == 6) {//防止重复点击
                    return;
                }
                qrcodeButton.performClick();
                break;
            case ADDTEXT:
                if ((int) menuDefaultButton.getTag() == 10) {//防止重复点击
                    return;
                }
                textButton.performClick();
                break;
            case ADDSTICKER:
                if ((int) menuDefaultButton.getTag() == 8) {//防止重复点击
                    return;
                }
                stickersButton.performClick();
                break;
            case ADDSELLWATER:
                if ((int) menuDefaultButton.getTag() == 7) {//防止重复点击
                    return;
                }
                sellersButton.performClick();
                break;
            case MOSAIC:
                if ((int) menuDefaultButton.getTag() == 4) {//防止重复点击
                    return;
                }
                mosaicButton.performClick();
                break;
            case ARROW:
                if ((int) menuDefaultButton.getTag() == 1) {//防止重复点击
                    return;
                }
                arrowButton.performClick();
                break;
            case LINES:
                if ((int) menuDefaultButton.getTag() == 3) {//防止重复点击
                    return;
                }
                lineButton.performClick();
                break;
            case ADDCIRCLE:
                if ((int) menuDefaultButton.getTag() == 0) {//防止重复点击
                    return;
                }
                markButton.performClick();
                break;
            case PICTURE:
                if ((int) menuDefaultButton.getTag() == 5) {//防止重复点击
                    return;
                }
                pictureButton.performClick();
                break;

        }
    }


}

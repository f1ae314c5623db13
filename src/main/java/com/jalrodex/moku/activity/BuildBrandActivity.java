/*
 * Builds the brand wiki form and turns it into entry JSON. initData2 wires the listeners and then
 * does one of three things: fills the form from a draft, requests an entry from the server, or
 * starts blank. Each picker sets pickerRequestType before it opens. onActivityResult then passes
 * the returned paths to uploadPictures, which records the OSS keys in uploadedKeys by local path,
 * and places the paths in the view that type names. buildJson later reads the form back, maps
 * every picture to a key through pictureKeys, and hands the sections to entryJson for preview,
 * draft or submission.
 */
package com.jalrodex.moku.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.OssClientFactory;
import com.jalrodex.moku.Utils.OssUploader;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.bean.WikiItemInfoBean;
import com.jalrodex.moku.view.HeaderView;
import com.jalrodex.moku.view.HeaderViews;
import com.jalrodex.moku.view.MokuAlertDialog;
import com.jalrodex.moku.view.ScrollViewX;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerSimple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建品牌百科: logo, name and one line, then the brand introduction, its honours and its products,
 * each with up to nine pictures, and any number of added sections. Pictures go up to OSS as soon as
 * they are picked. Opened with ENTRYID/REVIEW it edits an entry of the server, with BAIKEJSON/COUNT
 * a draft kept on the device. Sections are told apart by byorder: 1 introduction, 2 honours, 3
 * products, then the added ones, and the comment section (modelType 3) last.
 */
public class BuildBrandActivity extends BuildWikiFormActivity {

    /**
     * Prefix that turns an OSS key into a loadable url. pictureKeys strips it off again, so
     * pictures loaded from an entry go back as their original keys.
     */
    static final String IMG_HOST = "http://img.example/";
    /**
     * Picture cap per grid or section. Past it, appendPictures drops the newest extras.
     */
    static final int MAX_PICTURES = 9;

    @BindView(R.id.icon_logo)
    ImageView ivLogo;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.headerViews1)
    HeaderViews headerViews1;
    @BindView(R.id.headerViews2)
    HeaderViews headerViews2;
    @BindView(R.id.headerViews3)
    HeaderViews headerViews3;
    @BindView(R.id.et_gain)
    EditText etGain;
    @BindView(R.id.et_goods)
    EditText etGoods;
    @BindView(R.id.et_brand_introduce)
    EditText etIntroduce;
    @BindView(R.id.ll_gain)
    LinearLayout llGain;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.icon_del1)
    ImageView delGain;
    @BindView(R.id.icon_del2)
    ImageView delProduct;
    @BindView(R.id.textView2)
    EditText etText1;
    @BindView(R.id.et_product)
    EditText etText2;
    @BindView(R.id.scrollView)
    ScrollViewX sv;
    @BindView(R.id.videoview_introduce)
    JCVideoPlayerSimple videoViewIntroduce;
    @BindView(R.id.rl_del)
    RelativeLayout rlDel;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.naocan)
    ImageView naocan;
    @BindView(R.id.view)
    View view;

    //添加模块, 提交, and the layout the added sections go into
    View moduleView;
    View uploadView;
    LinearLayout sectionLayout;

    //logo: OSS key (uploaded, or of the entry being edited) and the picked file
    String logoUrl;
    /**
     * Local path of a newly picked logo. A loaded entry's logo exists only as logoUrl, and
     * checkForm accepts either one.
     */
    String logoIcon;
    /**
     * What the open picker is for: 1 an added section (pendingImageIndex), 2 the logo, 3 to 5 the
     * introduction, honour and product pictures, 6 a section of the loaded entry
     * (currentHeaderIndex).
     */
    int pickerRequestType;
    /**
     * Index into sectionViews that picker 1 reads. It must be set before that picker opens,
     * because onActivityResult uses it directly.
     */
    int pendingImageIndex;
    /**
     * Index into sectionViews that picker 6 reads, with the same rule: it must be set before the
     * picker returns.
     */
    int currentHeaderIndex;
    //index of the next section view
    int flag;
    /**
     * Every registered section view in creation order. Hiding a view does not remove it here, so
     * indices stay stable for pickers 1 and 6.
     */
    final List<HeaderView> sectionViews = new ArrayList<>();
    //per section view: pictures were picked for it
    final List<Boolean> goodsSelected = new ArrayList<>();
    /**
     * registerSection grows this list and goodsSelected in step with sectionViews, one entry per
     * view.
     */
    final List<Boolean> headerSelected = new ArrayList<>();
    //pictures of each section view: local paths and IMG_HOST urls
    final Map<HeaderView, List<String>> sectionImages = new HashMap<>();
    //texts the section views report
    final List<String> headerIntroduces = new ArrayList<>();
    final List<String> pendingUrls = new ArrayList<>();
    final List<String> pendingImages = new ArrayList<>();
    //video of the introduction of the loaded entry (OSS key)
    String introduceVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_build_brand;
    }

    @Override
    protected void initData2() {
        titleBar.setAllVisibility(true, true, true, true, true, false);
        titleBar.setTitle("创建品牌百科");
        titleBar.setRightTitle("预览");
        titleBar.findViewById(R.id.tv_right).setOnClickListener(new BuildBrandTitlePreviewClickListener(this));
        moduleView = findViewById(R.id.tv_add_module);
        uploadView = findViewById(R.id.tv_submit);
        sectionLayout = findViewById(R.id.ll_module);
        findViewById(R.id.tv_preview).setOnClickListener(new BuildBrandClickListener(this));
        moduleView.setOnClickListener(new BuildBrandSubmitClickListener(this));
        uploadView.setOnClickListener(new BuildBrandUploadClickListener(this));
        ivLogo.setOnClickListener(new BuildBrandModeClickListener(this));
        // These fields open only once name, line and logo are there
        lockField(etIntroduce, new IntroduceFocusListener(this));
        lockField(etGain, new GainFocusClickListener(this));
        lockField(etGoods, new BuildBrandFocusListener(this));
        lockField(etText1, new BuildBrandGainTitleFocusClickListener(this));
        delGain.setOnClickListener(new GainHideClickListener(this));
        // Deleting products only hides the block. buildJson then leaves out byorder 3, because it
        // checks whether llProduct is visible.
        delProduct.setOnClickListener(v -> {
            llProduct.setVisibility(View.GONE);
            delProduct.setVisibility(View.GONE);
        });
        // Removing the video clears introduceVideo and shows the picture grid again, so buildJson
        // goes back to a picture introduction.
        rlDel.setOnClickListener(v -> showIntroduceVideo(null));
        naocan.setOnClickListener(v -> sv.smoothScrollTo(0, 0));
        sv.setOnScrollListener(new BuildBrandScrollListener(this));

        count = getIntent().getIntExtra("COUNT", 0);
        String json = getIntent().getStringExtra("BAIKEJSON");
        // When both a draft and ENTRYID are passed, the draft wins.
        if (!TextUtils.isEmpty(json)) {
            wikiItem = new Gson().fromJson(json, WikiItemInfoBean.class);
            fillForm(wikiItem);
            setImageListeners();
        } else if (getIntent().hasExtra("ENTRYID")) {
            // On this path setImageListeners is not called here, unlike the draft and blank paths.
            // REVIEW defaults to 2 when it is absent.
            requestEntry(getIntent().getIntExtra("ENTRYID", 0), getIntent().getIntExtra("REVIEW", 2),
                    new BuildBrandResponseListener(this));
        } else {
            setImageListeners();
        }
    }

    /**
     * A field that cannot take focus gets the tap as a click instead of opening the keyboard.
     * Listeners such as BuildBrandGainTitleFocusClickListener turn focus back on once the header
     * is filled.
     */
    static void lockField(EditText field, View.OnClickListener unlock) {
        field.setFocusable(false);
        field.setFocusableInTouchMode(false);
        field.setOnClickListener(unlock);
    }

    /**
     * The honours grid's listener sets picker type 4 before it opens; the other two grids have
     * their own listeners.
     */
    final void setImageListeners() {
        headerViews1.setSelectImageListener(new BuildBrandHeaderListener(this));
        headerViews2.setSelectImageListener(new BuildBrandGainHeaderListener(this));
        headerViews3.setSelectImageListener(new BuildBrandSubmitListener(this));
    }

    /**
     * Puts the entry's texts, logo and pictures into the form.
     */
    final void fillForm(WikiItemInfoBean bean) {
        // A null bean leaves the form as it is.
        if (bean == null) {
            return;
        }
        etTitle.setText(bean.name);
        etContent.setText(bean.content);
        if (!TextUtils.isEmpty(bean.icon)) {
            // Stores the bare key, not the url, so buildJson can send it back unchanged unless a
            // new logo replaces it.
            logoUrl = bean.icon;
            Glide.with(this).load(IMG_HOST + bean.icon).into(ivLogo);
        }
        boolean hasGain = false;
        boolean hasProduct = false;
        // Sorting by byorder adds the extra sections to sectionLayout in entry order. The comment
        // section (modelType 3) is held in commentTitle instead of becoming a view.
        for (WikiItemInfoBean.TitleArrayBean title : sortedTitles(bean)) {
            if (title.modelType == 3) {
                commentTitle = title;
                continue;
            }
            WikiItemInfoBean.TitleArrayBean.ContentArrayBean content = firstContent(title);
            String introduce = content == null ? "" : content.introduce;
            List<String> pictures = pictureUrls(content);
            if (title.byorder == 1) {
                etIntroduce.setText(introduce);
                // imgType 2 marks a video. Its icon is one key, played in the video view while the
                // picture grid is hidden.
                if (content != null && content.imgType == 2 && !TextUtils.isEmpty(content.icon)) {
                    showIntroduceVideo(content.icon);
                } else {
                    headerViews1.setImageData(pictures);
                }
            } else if (title.byorder == 2) {
                hasGain = true;
                etText1.setText(title.title);
                etGain.setText(introduce);
                headerViews2.setImageData(pictures);
            } else if (title.byorder == 3) {
                hasProduct = true;
                etText2.setText(title.title);
                etGoods.setText(introduce);
                headerViews3.setImageData(pictures);
            } else {
                // Any byorder other than 1 to 3 becomes a section view. flag hands out 0, 1, 2 …
                // in the same order registerSection grows sectionViews, so picker 6 finds the view
                // by that index.
                HeaderView headerView = new HeaderView(activity);
                addHeaderView(headerView, flag);
                flag++;
                headerView.setEtName(title.title);
                headerView.setEtIntroduce(introduce);
                appendPictures(headerView, pictures);
                sectionLayout.addView(headerView);
            }
        }
        // Applies only when titleArray exists. An entry without one keeps both blocks shown; a
        // list with no byorder 2 hides honours, so buildJson skips that block.
        if (!hasGain && bean.titleArray != null) {
            llGain.setVisibility(View.GONE);
            delGain.setVisibility(View.GONE);
        }
        if (!hasProduct && bean.titleArray != null) {
            llProduct.setVisibility(View.GONE);
            delProduct.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts a copy, so the bean's own list keeps its order. A null titleArray gives an empty list.
     */
    static List<WikiItemInfoBean.TitleArrayBean> sortedTitles(WikiItemInfoBean bean) {
        List<WikiItemInfoBean.TitleArrayBean> titles = new ArrayList<>();
        if (bean.titleArray != null) {
            titles.addAll(bean.titleArray);
        }
        Collections.sort(titles, (a, b) -> Integer.compare(a.byorder, b.byorder));
        return titles;
    }

    static WikiItemInfoBean.TitleArrayBean.ContentArrayBean firstContent(WikiItemInfoBean.TitleArrayBean title) {
        // Only the first content is used. A section with none gives null, which callers treat as
        // empty text and no pictures.
        return title.contentArray == null || title.contentArray.isEmpty() ? null : title.contentArray.get(0);
    }

    //the pictures of a content as urls the grids can show
    static List<String> pictureUrls(WikiItemInfoBean.TitleArrayBean.ContentArrayBean content) {
        List<String> urls = new ArrayList<>();
        // A video (imgType 2) yields no pictures. Otherwise each comma-separated key becomes a
        // url: "a,b" gives IMG_HOST+"a" and IMG_HOST+"b".
        if (content != null && content.imgType != 2 && !TextUtils.isEmpty(content.icon)) {
            for (String key : content.icon.split(",")) {
                urls.add(IMG_HOST + key);
            }
        }
        return urls;
    }

    /**
     * A null key removes the video; any other key shows the player and hides the introduction
     * grid. The introduction carries either a video or pictures, never both.
     */
    private void showIntroduceVideo(String key) {
        introduceVideo = key;
        boolean shown = key != null;
        videoViewIntroduce.setVisibility(shown ? View.VISIBLE : View.GONE);
        rlDel.setVisibility(shown ? View.VISIBLE : View.GONE);
        headerViews1.setVisibility(shown ? View.GONE : View.VISIBLE);
        if (shown) {
            videoViewIntroduce.setUp(IMG_HOST + key, 0);
        }
    }

    /**
     * An added section (添加模块): its picture grid is picker 1.
     */
    static void addGoodsView(BuildBrandActivity activity, HeaderView view, int index) {
        activity.registerSection(view);
        // Differs from addHeaderView only in its listeners: BrandTabListener for the pictures and
        // HeaderVisibilityListener for delete.
        BrandTabListener imageListener = new BrandTabListener(activity, index);
        view.setSelectImageListener(imageListener);
        view.setAddHeaderVieListeners(imageListener::onClick);
        view.setDeletCenterViewListeners(new HeaderVisibilityListener(activity, view));
        view.setSelectIntroduceListeners(new BuildBrandIntroduceListener(activity, view));
        view.setSelectTextListener(new BuildBrandTitleListener(activity, view));
    }

    /**
     * A section of the loaded entry: its picture grid is picker 6.
     */
    final void addHeaderView(HeaderView view, int index) {
        registerSection(view);
        // The add button and the grid share one listener, so both open the same picker for this
        // index.
        BuildBrandHeaderCallback imageListener = new BuildBrandHeaderCallback(this, index);
        view.setSelectImageListener(imageListener);
        view.setAddHeaderVieListeners(imageListener::onClick);
        // Delete only hides the view. It stays in sectionViews and keeps its index.
        view.setDeletCenterViewListeners(new BuildBrandLoadedHeaderHideListener(this, view));
        view.setSelectIntroduceListeners(new BuildBrandIntroduceCallback(this, view));
        view.setSelectTextListener(new BuildBrandTitleListener(this, view));
    }

    /**
     * Keeps sectionViews, both Boolean lists and sectionImages in step, one entry each per view,
     * so an index valid for one is valid for all.
     */
    private void registerSection(HeaderView view) {
        sectionViews.add(view);
        goodsSelected.add(false);
        headerSelected.add(false);
        sectionImages.put(view, new ArrayList<String>());
        view.setEditTextHint("模块标题");
        view.showImageList();
    }

    final void appendPictures(HeaderView view, List<String> paths) {
        // Precondition: the view was registered. registerSection creates its list; for an
        // unregistered view the map gives null.
        appendPictures(view, sectionImages.get(view), paths);
    }

    //pictures: those the section view shows, kept by the screen
    static void appendPictures(HeaderView view, List<String> pictures, List<String> paths) {
        // Trims from the end, so the earliest nine stay. With 7 shown and 4 picked, the list
        // reaches 11 and the last 2 new paths are dropped.
        pictures.addAll(paths);
        while (pictures.size() > MAX_PICTURES) {
            pictures.remove(pictures.size() - 1);
        }
        view.setImageData(pictures);
    }

    static void appendPictures(HeaderViews grid, List<String> paths) {
        // Copies the grid's list before adding, then shows at most nine. With 6 shown and 5
        // picked, the first 9 of the 11 are shown.
        List<String> pictures = new ArrayList<>(grid.getImageList());
        pictures.addAll(paths);
        grid.setImageData(pictures.subList(0, Math.min(MAX_PICTURES, pictures.size())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for the picker's request code. A cancel leaves the form
        // unchanged.
        if (resultCode != RESULT_OK || requestCode != PictureHelper.REQUEST_CODE) {
            return;
        }
        List<String> paths = PictureHelper.getCompressedPaths(data);
        if (paths.isEmpty()) {
            return;
        }
        // Uploading comes before placement. uploadImage returns each key directly, so the logo
        // case below can already look up its key.
        uploadPictures(this, paths, uploadedKeys);
        switch (pickerRequestType) {
            case 1:
                appendPictures(sectionViews.get(pendingImageIndex), paths);
                break;
            case 2:
                // The logo is taken only if its upload produced a key. Otherwise the earlier logo
                // and logoUrl stay.
                if (uploadedKeys.get(paths.get(0)) == null) {
                    break;
                }
                logoIcon = paths.get(0);
                logoUrl = uploadedKeys.get(logoIcon);
                Glide.with(this).load(logoIcon).into(ivLogo);
                break;
            case 3:
                appendPictures(headerViews1, paths);
                break;
            case 4:
                appendPictures(headerViews2, paths);
                break;
            case 5:
                appendPictures(headerViews3, paths);
                break;
            case 6:
                appendPictures(sectionViews.get(currentHeaderIndex), paths);
                break;
            default:
                break;
        }
    }

    /**
     * Starts the upload of each picture to bucket image-app and notes its OSS key.
     */
    static void uploadPictures(Context context, List<String> paths, Map<String, String> keys) {
        OssUploader uploader = new OssUploader();
        for (String path : paths) {
            String key = uploader.uploadImage(path, context.getApplicationContext(), OssClientFactory.ENDPOINT,
                    new OssClientFactory.StsTokenProvider(),
                    AppConfig.userInfo.getUserid(), "wiki");
            // A path whose upload returns an empty key is not recorded, so pictureKeys later
            // leaves that picture out.
            if (!TextUtils.isEmpty(key)) {
                keys.put(path, key);
            }
        }
    }

    //the OSS keys of the pictures, comma separated
    static String pictureKeys(List<String> pictures, Map<String, String> uploaded) {
        List<String> keys = new ArrayList<>();
        for (String picture : pictures) {
            // A fresh pick maps to its uploaded key, and a loaded url loses the IMG_HOST prefix;
            // anything else is dropped. For example, [path p uploaded as k, IMG_HOST+"x"] gives
            // "k,x".
            if (uploaded.containsKey(picture)) {
                keys.add(uploaded.get(picture));
            } else if (picture.startsWith(IMG_HOST)) {
                keys.add(picture.substring(IMG_HOST.length()));
            }
        }
        return TextUtils.join(",", keys);
    }

    /**
     * Builds a section with exactly one content, holding the text, the comma-separated keys and
     * imgType (1 for pictures, 2 for video).
     */
    static WikiItemInfoBean.TitleArrayBean section(String title, int modelType, int byorder, String introduce, String icon, int imgType) {
        WikiItemInfoBean.TitleArrayBean section = new WikiItemInfoBean.TitleArrayBean();
        section.title = title;
        section.modelType = modelType;
        section.byorder = byorder;
        section.contentArray = new ArrayList<>();
        WikiItemInfoBean.TitleArrayBean.ContentArrayBean content = new WikiItemInfoBean.TitleArrayBean.ContentArrayBean();
        content.introduce = introduce;
        content.icon = icon;
        content.imgType = imgType;
        section.contentArray.add(content);
        return section;
    }

    //the comment section closes every entry; an edited entry keeps its own
    static WikiItemInfoBean.TitleArrayBean commentSection(WikiItemInfoBean.TitleArrayBean loaded, int byorder) {
        // Reuses the loaded comment section object, so its other fields go back with it. Only
        // byorder changes, and contentArray is emptied.
        WikiItemInfoBean.TitleArrayBean section = loaded;
        if (section == null) {
            section = new WikiItemInfoBean.TitleArrayBean();
            section.title = "评论";
            section.modelType = 3;
        }
        section.byorder = byorder;
        section.contentArray = new ArrayList<>();
        return section;
    }

    /**
     * The entry as JSON (a WikiItemInfoBean with the user's id added), for the preview, the draft
     * and the submission.
     */
    static String entryJson(WikiItemInfoBean loaded, int entryType, String name, String content, String icon,
                            List<WikiItemInfoBean.TitleArrayBean> titles) {
        WikiItemInfoBean bean = new WikiItemInfoBean();
        // Copies id, review and the cert and share fields from the loaded entry, so an edit goes
        // back as that same entry. A new entry leaves them unset.
        if (loaded != null) {
            bean.id = loaded.id;
            bean.review = loaded.review;
            bean.cert = loaded.cert;
            bean.certurl = loaded.certurl;
            bean.shareurl = loaded.shareurl;
        }
        bean.entryType = entryType;
        bean.name = name;
        bean.content = content;
        bean.icon = icon;
        bean.nickname = AppConfig.userInfo.getNickname();
        // Set to the build time in milliseconds, each time the JSON is made.
        bean.gmtModify = System.currentTimeMillis();
        bean.titleArray = titles;
        JsonObject json = new Gson().toJsonTree(bean).getAsJsonObject();
        // The user id is added to the serialized tree rather than to the bean.
        json.addProperty("userid", AppConfig.userInfo.getUserid());
        return json.toString();
    }

    final String buildJson() {
        List<WikiItemInfoBean.TitleArrayBean> titles = new ArrayList<>();
        String introduce = etIntroduce.getText().toString().trim();
        // A set introduceVideo takes priority over any pictures in headerViews1 and gives imgType
        // 2.
        if (introduceVideo != null) {
            titles.add(section("品牌介绍", 1, 1, introduce, introduceVideo, 2));
        } else {
            titles.add(section("品牌介绍", 1, 1, introduce, pictureKeys(headerViews1.getImageList(), uploadedKeys), 1));
        }
        // Honours and products go in only while their blocks are visible. Each uses its typed
        // title, or the default when that is blank.
        if (llGain.getVisibility() == View.VISIBLE) {
            titles.add(section(textOr(etText1, "品牌荣誉"), 1, 2, etGain.getText().toString().trim(),
                    pictureKeys(headerViews2.getImageList(), uploadedKeys), 1));
        }
        if (llProduct.getVisibility() == View.VISIBLE) {
            titles.add(section(textOr(etText2, "产品介绍"), 1, 3, etGoods.getText().toString().trim(),
                    pictureKeys(headerViews3.getImageList(), uploadedKeys), 1));
        }
        addSections(titles, sectionViews, sectionImages);
        // Passes entryType 1 here; BuildEntryActivity passes 2.
        return entryJson(wikiItem, 1, etTitle.getText().toString().trim(), etContent.getText().toString().trim(),
                logoUrl, titles);
    }

    static String textOr(EditText field, String fallback) {
        String text = field.getText().toString().trim();
        return TextUtils.isEmpty(text) ? fallback : text;
    }

    @Override
    boolean checkForm() {
        // The same header test the locked fields use: a non-blank name and line, plus a logo from
        // either source.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim()) || TextUtils.isEmpty(etContent.getText().toString().trim())
                || (logoUrl == null && logoIcon == null)) {
            MessageUtils.showToast("请先填完信息");
            return false;
        }
        if (TextUtils.isEmpty(etIntroduce.getText().toString().trim())) {
            MessageUtils.showToast("请填写品牌介绍");
            return false;
        }
        // Last, each added section must pass sectionsTitled.
        return sectionsTitled(sectionViews);
    }

    //预览
    final void previewWikiInfo() {
        openWithJson(WikiTeamDetailActivity.class);
    }

    final void submit() {
        openWithJson(SubmitWikiInfoActivity.class);
    }

    @Override
    boolean isBlank() {
        // Only the header decides blankness; the body fields are not read.
        return TextUtils.isEmpty(etTitle.getText().toString().trim()) && TextUtils.isEmpty(etContent.getText().toString().trim())
                && logoUrl == null && logoIcon == null;
    }

    @Override
    MokuAlertDialog.ButtonClickListener discardListener() {
        return new BuildBrandBackListener(this);
    }
}

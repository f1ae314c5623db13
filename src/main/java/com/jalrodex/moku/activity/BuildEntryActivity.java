/*
 * Builds the team wiki form using BuildBrandActivity's static helpers for sorting, picture urls,
 * uploads, keys, sections and the final JSON. initData2 finds the views, locks the later fields,
 * and then loads a draft, requests an entry, or starts blank. Member views (CenterView) and
 * section views (HeaderView) are registered into parallel lists and maps. onActivityResult uploads
 * the picked pictures and places them where pendingImageType says. buildJson reads everything back
 * and puts all people into one modelType 2 section, founder first.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.bean.WikiItemInfoBean;
import com.jalrodex.moku.view.CenterView;
import com.jalrodex.moku.view.HeaderView;
import com.jalrodex.moku.view.HeaderViews;
import com.jalrodex.moku.view.MokuAlertDialog;
import com.jalrodex.moku.view.ScrollViewX;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建团队百科: logo, name and one line, the team introduction with pictures, the founder and the
 * core members (name, introduction, photo), the products with pictures and any number of added
 * sections. Opened like BuildBrandActivity (ENTRYID/REVIEW or BAIKEJSON/COUNT) and kept the same
 * way; byorder 1 is the introduction, 2 the people (modelType 2), 3 the products, then the added
 * sections and the comment section.
 */
public class BuildEntryActivity extends BuildWikiFormActivity {

    @BindView(R.id.views)
    View views;

    EditText titleEdit;
    EditText contentEdit;
    EditText teamIntroEdit;
    EditText founderNameEdit;
    EditText founderIntroEdit;
    EditText productIntroEdit;
    ImageView logoView;
    ImageView founderView;
    HeaderViews teamImages;
    HeaderViews productImages;
    LinearLayout teamLayout;
    LinearLayout productLayout;
    LinearLayout centerLayout;
    LinearLayout headerLayout;
    ImageView naocanImage;
    ScrollViewX scrollView;

    //logo: OSS key (uploaded, or of the entry being edited) and the picked file
    String logoUrl;
    /**
     * Local path of a newly picked logo. A loaded entry's logo lives only in logoUrl, and either
     * one satisfies checkForm.
     */
    String baikeIcon;
    //founder photo: local path or IMG_HOST url
    String founderPicture;
    /**
     * What the open picker is for: 1 the logo, 2 the founder, 3 an added section
     * (selectedHeaderViewIndex), 4 and 6 a member's photo (selectedCenterIndex,
     * selectedCenterViewIndex), 5 the team pictures, 7 a section of the loaded entry
     * (selectedHeaderIndex), 8 the product pictures.
     */
    int pendingImageType;
    /**
     * These indices must be set before the matching picker opens. onActivityResult reads only the
     * one that matches pendingImageType, with no range check.
     */
    int selectedHeaderViewIndex;
    int selectedHeaderIndex;
    int selectedCenterIndex;
    int selectedCenterViewIndex;
    //index of the next section view and of the next member view
    int pendingCount;
    /**
     * bindPeople uses this counter as the index of each loaded member view.
     */
    int unusedFlag;
    /**
     * registerHeader fills headerViews, headerImageFlagsB and headerPictures together.
     * addCenterView fills centerViews and centerImageFlagsB together.
     */
    final List<HeaderView> headerViews = new ArrayList<>();
    final List<Boolean> headerImageFlagsB = new ArrayList<>();
    final Map<HeaderView, List<String>> headerPictures = new HashMap<>();
    final List<CenterView> centerViews = new ArrayList<>();
    final List<Boolean> centerImageFlagsB = new ArrayList<>();
    /**
     * Photo of each member view, as a local path or an IMG_HOST url. Null or absent means no
     * photo, which person turns into an empty icon.
     */
    final Map<CenterView, String> centerPictures = new HashMap<>();
    //texts the section and member views report
    final List<String> unusedStrings = new ArrayList<>();
    final List<String> unusedStrings3 = new ArrayList<>();
    final List<String> introduces = new ArrayList<>();
    final List<String> fallbackIntroduces = new ArrayList<>();
    final List<String> fallbackTitles = new ArrayList<>();
    final List<String> productUrls = new ArrayList<>();
    final List<String> headerUrls = new ArrayList<>();
    final List<String> centerIntroduces = new ArrayList<>();
    final List<String> centerNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_build_entry;
    }

    @Override
    protected void initData2() {
        titleBar.setAllVisibility(true, true, true, true, true, false);
        titleBar.setTitle("创建团队百科");
        titleBar.setRightTitle("预览");
        titleBar.findViewById(R.id.tv_right).setOnClickListener(new BuildEntryTitlePreviewClickListener(this));
        titleEdit = findViewById(R.id.et_title);
        contentEdit = findViewById(R.id.et_content);
        teamIntroEdit = findViewById(R.id.et_team_introduce);
        founderNameEdit = findViewById(R.id.et_founder_name);
        founderIntroEdit = findViewById(R.id.et_founder_introduce);
        productIntroEdit = findViewById(R.id.et_product_introduce);
        logoView = findViewById(R.id.icon_logo);
        founderView = findViewById(R.id.iv_founder);
        teamImages = findViewById(R.id.headerViews1);
        productImages = findViewById(R.id.headerViews2);
        teamLayout = findViewById(R.id.ll_team);
        productLayout = findViewById(R.id.ll_product);
        centerLayout = findViewById(R.id.ll_center);
        headerLayout = findViewById(R.id.ll_header);
        naocanImage = findViewById(R.id.naocan);
        scrollView = findViewById(R.id.scrollView);

        // The logo uses the crop picker as type 1, and onActivityResult keeps only the first path.
        logoView.setOnClickListener(v -> {
            pendingImageType = 1;
            PictureHelper.openCropPicker(activity);
        });
        founderView.setOnClickListener(new BuildEntryNextClickListener(this));
        // These fields open only once name, line and logo are there
        BuildBrandActivity.lockField(teamIntroEdit, new BuildEntryFocusClickListener(this));
        BuildBrandActivity.lockField(founderNameEdit, new BuildEntryFounderNameFocusClickListener(this));
        BuildBrandActivity.lockField(founderIntroEdit, new BuildEntryFocusListener(this));
        BuildBrandActivity.lockField(productIntroEdit, new BuildEntryProductIntroFocusClickListener(this));
        findViewById(R.id.icon_del2).setOnClickListener(new BuildEntryCloseListener(this));
        findViewById(R.id.tv_add_center).setOnClickListener(new BuildEntryAddCenterListener(this));
        findViewById(R.id.tv_add_module).setOnClickListener(new BuildEntryAddHeaderListener(this));
        findViewById(R.id.tv_preview).setOnClickListener(new BuildEntryPreviewClickListener(this));
        findViewById(R.id.tv_submit).setOnClickListener(new BuildEntrySubmitClickListener(this));
        naocanImage.setOnClickListener(v -> scrollView.smoothScrollTo(0, 0));
        scrollView.setOnScrollListener(new BuildEntryScrollListener(this));

        count = getIntent().getIntExtra("COUNT", 0);
        String json = getIntent().getStringExtra("BAIKEJSON");
        // As in BuildBrandActivity, a draft beats ENTRYID. The grid selectors are bound after the
        // draft is filled.
        if (!TextUtils.isEmpty(json)) {
            wikiItem = new Gson().fromJson(json, WikiItemInfoBean.class);
            bindWikiItem(wikiItem);
            bindImageSelectors();
        } else if (getIntent().hasExtra("ENTRYID")) {
            // This path leaves the reply to BuildEntryResponseListener and does not bind the grid
            // selectors here.
            requestEntry(getIntent().getIntExtra("ENTRYID", 0), getIntent().getIntExtra("REVIEW", 2),
                    new BuildEntryResponseListener(this));
        } else {
            bindImageSelectors();
        }
    }

    final void bindImageSelectors() {
        teamImages.setSelectImageListener(new BuildEntryFirstHeaderListener(this));
        productImages.setSelectImageListener(new BuildEntrySecondHeaderListener(this));
    }

    /**
     * Puts the entry's texts, logo, people and pictures into the form.
     */
    final void bindWikiItem(WikiItemInfoBean bean) {
        if (bean == null) {
            return;
        }
        titleEdit.setText(bean.name);
        contentEdit.setText(bean.content);
        if (!TextUtils.isEmpty(bean.icon)) {
            // Stored as the bare key and sent back unchanged by buildJson unless a new logo
            // replaces it.
            logoUrl = bean.icon;
            Glide.with(this).load(BuildBrandActivity.IMG_HOST + bean.icon).into(logoView);
        }
        boolean hasProduct = false;
        for (WikiItemInfoBean.TitleArrayBean title : BuildBrandActivity.sortedTitles(bean)) {
            if (title.modelType == 3) {
                commentTitle = title;
                continue;
            }
            // A people section is not a grid: its whole contentArray goes to bindPeople as a list
            // of persons.
            if (title.modelType == 2) {
                bindPeople(title.contentArray);
                continue;
            }
            WikiItemInfoBean.TitleArrayBean.ContentArrayBean content = BuildBrandActivity.firstContent(title);
            String introduce = content == null ? "" : content.introduce;
            List<String> pictures = BuildBrandActivity.pictureUrls(content);
            // Any byorder other than 1 and 3 that reaches here becomes an added section view. A
            // byorder 2 that is not modelType 2 also lands there.
            if (title.byorder == 1) {
                teamIntroEdit.setText(introduce);
                teamImages.setImageData(pictures);
            } else if (title.byorder == 3) {
                hasProduct = true;
                productIntroEdit.setText(introduce);
                productImages.setImageData(pictures);
            } else {
                HeaderView headerView = new HeaderView(activity);
                registerHeader(headerView);
                // pendingCount gives 0, 1, 2 … in load order, the same order registerHeader grows
                // headerViews, so picker 7 finds the view by that index.
                BuildEntryTypeListener imageListener = new BuildEntryTypeListener(this, pendingCount);
                headerView.setSelectImageListener(imageListener);
                headerView.setAddHeaderVieListeners(imageListener::onClick);
                headerView.setDeletCenterViewListeners(new BuildEntryLoadedHeaderHideListener(this, headerView));
                headerView.setSelectIntroduceListeners(new BuildEntryIntroduceCallback(this, headerView));
                headerView.setSelectTextListener(new BuildEntryTitleCallback(this, headerView));
                pendingCount++;
                headerView.setEtName(title.title);
                headerView.setEtIntroduce(introduce);
                // Goes through the registered list, so later picks append to it under the same
                // nine-picture cap.
                BuildBrandActivity.appendPictures(headerView, headerPictures.get(headerView), pictures);
                headerLayout.addView(headerView);
            }
        }
        // With no byorder 3, the product block is hidden and buildJson leaves it out. An entry
        // with no titleArray keeps the block shown.
        if (!hasProduct && bean.titleArray != null) {
            productLayout.setVisibility(View.GONE);
        }
    }

    //the founder first, then the members
    private void bindPeople(List<WikiItemInfoBean.TitleArrayBean.ContentArrayBean> people) {
        if (people == null) {
            return;
        }
        // Position decides the role: index 0 fills the founder fields, and each later person gets
        // a new member view. Three people give the founder and two members.
        for (int i = 0; i < people.size(); i++) {
            WikiItemInfoBean.TitleArrayBean.ContentArrayBean person = people.get(i);
            // A person with no icon gets null, so no photo is loaded and buildJson later sends an
            // empty icon.
            String picture = TextUtils.isEmpty(person.icon) ? null : BuildBrandActivity.IMG_HOST + person.icon;
            if (i == 0) {
                founderNameEdit.setText(person.name);
                founderIntroEdit.setText(person.introduce);
                setFounderPicture(picture);
            } else {
                CenterView centerView = new CenterView(activity);
                // Loaded members take unusedFlag as their index and use EntryTitleListener and
                // CenterIntroListener. Added members use BuildEntryTitleListener and
                // BuildEntryIntroduceListener.
                addCenterView(centerView, unusedFlag);
                centerView.setTitleListener(new EntryTitleListener(this, centerView));
                centerView.setIntroduceListener(new CenterIntroListener(this, centerView));
                unusedFlag++;
                ((EditText) centerView.findViewById(R.id.et_center_title)).setText(person.name);
                ((EditText) centerView.findViewById(R.id.et_center_introduce)).setText(person.introduce);
                setCenterPicture(centerView, picture);
            }
        }
    }

    /**
     * An added member (添加核心成员): both picture slots pick its photo.
     */
    final void addCenterViewToLayout(CenterView centerView, int index) {
        addCenterView(centerView, index);
        centerView.setTitleListener(new BuildEntryTitleListener(this, centerView));
        centerView.setIntroduceListener(new BuildEntryIntroduceListener(this, centerView));
    }

    /**
     * Shared by loaded and added members. It keeps centerViews and centerImageFlagsB the same
     * length and already adds the view to centerLayout.
     */
    private void addCenterView(CenterView centerView, int index) {
        centerViews.add(centerView);
        centerImageFlagsB.add(false);
        centerView.setImageClickListener(new BuildEntryCenterCallback(this, index));
        centerView.setAddClickListener(new BuildEntryCenterViewCallback(this, index));
        centerView.setHideListener(new BuildEntryHideListener(this, centerView));
        centerLayout.addView(centerView);
    }

    /**
     * An added section (添加模块): its picture grid is picker 3.
     */
    final void addHeaderViewToList(HeaderView headerView, int index) {
        registerHeader(headerView);
        BuildEntryPositionListener imageListener = new BuildEntryPositionListener(this, index);
        headerView.setSelectImageListener(imageListener);
        headerView.setAddHeaderVieListeners(imageListener::onClick);
        headerView.setDeletCenterViewListeners(new BuildEntryHeaderHideListener(this, headerView));
        headerView.setSelectIntroduceListeners(new BuildEntryIntroListener(this, headerView));
        headerView.setSelectTextListener(new BuildEntryTitleViewListener(this, headerView));
    }

    /**
     * Keeps headerViews, headerImageFlagsB and headerPictures in step, one entry each per view, so
     * one index serves all three.
     */
    private void registerHeader(HeaderView headerView) {
        headerViews.add(headerView);
        headerImageFlagsB.add(false);
        headerPictures.put(headerView, new ArrayList<String>());
        headerView.setEditTextHint("模块标题");
        headerView.showImageList();
    }

    /**
     * A null picture leaves founderPicture null and does not touch the image view.
     */
    private void setFounderPicture(String picture) {
        founderPicture = picture;
        if (picture != null) {
            Glide.with(this).load(picture).into(founderView);
        }
    }

    private void setCenterPicture(CenterView centerView, String picture) {
        // Recorded even when null, replacing any earlier photo of this member.
        centerPictures.put(centerView, picture);
        if (picture != null) {
            Glide.with(this).load(picture).into((ImageView) centerView.findViewById(R.id.iv_center_first));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || requestCode != PictureHelper.REQUEST_CODE) {
            return;
        }
        List<String> paths = PictureHelper.getCompressedPaths(data);
        if (paths.isEmpty()) {
            return;
        }
        // Uploads before placement, so the logo case can check for the returned key.
        BuildBrandActivity.uploadPictures(this, paths, uploadedKeys);
        HeaderView headerView;
        switch (pendingImageType) {
            case 1:
                if (uploadedKeys.get(paths.get(0)) == null) {
                    break;
                }
                baikeIcon = paths.get(0);
                logoUrl = uploadedKeys.get(baikeIcon);
                Glide.with(this).load(baikeIcon).into(logoView);
                break;
            // Founder and member photos take the first path whatever its upload returned.
            // pictureKeys later leaves out a path that has no key.
            case 2:
                setFounderPicture(paths.get(0));
                break;
            case 3:
            case 7:
                // Types 3 and 7 differ only in which index selects the view from headerViews.
                headerView = headerViews.get(pendingImageType == 3 ? selectedHeaderViewIndex : selectedHeaderIndex);
                BuildBrandActivity.appendPictures(headerView, headerPictures.get(headerView), paths);
                break;
            case 4:
                setCenterPicture(centerViews.get(selectedCenterIndex), paths.get(0));
                break;
            case 6:
                setCenterPicture(centerViews.get(selectedCenterViewIndex), paths.get(0));
                break;
            case 5:
                BuildBrandActivity.appendPictures(teamImages, paths);
                break;
            case 8:
                BuildBrandActivity.appendPictures(productImages, paths);
                break;
            default:
                break;
        }
    }

    /**
     * Runs the single photo through pictureKeys. A fresh path becomes its key, a loaded url loses
     * its prefix, and null gives an empty string.
     */
    private WikiItemInfoBean.TitleArrayBean.ContentArrayBean person(String name, String introduce, String picture) {
        WikiItemInfoBean.TitleArrayBean.ContentArrayBean person = new WikiItemInfoBean.TitleArrayBean.ContentArrayBean();
        person.name = name;
        person.introduce = introduce;
        List<String> pictures = new ArrayList<>();
        if (picture != null) {
            pictures.add(picture);
        }
        person.icon = BuildBrandActivity.pictureKeys(pictures, uploadedKeys);
        person.imgType = 1;
        return person;
    }

    final String buildJson() {
        List<WikiItemInfoBean.TitleArrayBean> titles = new ArrayList<>();
        titles.add(BuildBrandActivity.section("团队介绍", 1, 1, teamIntroEdit.getText().toString().trim(),
                BuildBrandActivity.pictureKeys(teamImages.getImageList(), uploadedKeys), 1));
        // section() adds one content with null text; clearing it lets the people list start with
        // the founder alone.
        WikiItemInfoBean.TitleArrayBean people = BuildBrandActivity.section("创始人", 2, 2, null, null, 1);
        people.contentArray.clear();
        people.contentArray.add(person(founderNameEdit.getText().toString().trim(),
                founderIntroEdit.getText().toString().trim(), founderPicture));
        // Only visible members are sent, in the order their views were added. A hidden member
        // stays in centerViews but is skipped.
        for (CenterView centerView : centerViews) {
            if (centerView.getVisibility() == View.VISIBLE) {
                people.contentArray.add(person(centerView.getTitleName(), centerView.getIntroduce(), centerPictures.get(centerView)));
            }
        }
        titles.add(people);
        if (productLayout.getVisibility() == View.VISIBLE) {
            titles.add(BuildBrandActivity.section("产品介绍", 1, 3, productIntroEdit.getText().toString().trim(),
                    BuildBrandActivity.pictureKeys(productImages.getImageList(), uploadedKeys), 1));
        }
        addSections(titles, headerViews, headerPictures);
        // Passes entryType 2 here; BuildBrandActivity passes 1.
        return BuildBrandActivity.entryJson(wikiItem, 2, titleEdit.getText().toString().trim(),
                contentEdit.getText().toString().trim(), logoUrl, titles);
    }

    @Override
    boolean checkForm() {
        if (TextUtils.isEmpty(titleEdit.getText().toString().trim()) || TextUtils.isEmpty(contentEdit.getText().toString().trim())
                || (logoUrl == null && baikeIcon == null)) {
            MessageUtils.showToast("请先填完信息");
            return false;
        }
        if (TextUtils.isEmpty(teamIntroEdit.getText().toString().trim())) {
            MessageUtils.showToast("请填写团队介绍");
            return false;
        }
        // The founder name is required, but the founder photo and introduction are not.
        if (TextUtils.isEmpty(founderNameEdit.getText().toString().trim())) {
            MessageUtils.showToast("请填写创始人");
            return false;
        }
        return sectionsTitled(headerViews);
    }

    //预览
    final void previewEntry() {
        openWithJson(WikiTeamDetailActivity.class);
    }

    final void submitEntry() {
        openWithJson(SubmitWikiInfoActivity.class);
    }

    @Override
    boolean isBlank() {
        // Only the header decides blankness; the people and the sections are not read.
        return TextUtils.isEmpty(titleEdit.getText().toString().trim()) && TextUtils.isEmpty(contentEdit.getText().toString().trim())
                && logoUrl == null && baikeIcon == null;
    }

    @Override
    MokuAlertDialog.ButtonClickListener discardListener() {
        return new BuildEntryFinishListener(this);
    }
}

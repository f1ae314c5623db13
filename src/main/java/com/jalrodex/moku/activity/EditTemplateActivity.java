/*
 * Builds an editable, screen-fitted preview of a stored poster template and saves the finished
 * image. onCreate reads the template id, type and size from the intent, parses the stored JSON
 * with Gson and gathers image URLs. bindViews wires the buttons and posts the rest of setup on the
 * frame layout; initData then builds either a fixed layout or a scrollable one whose length grows
 * and shrinks by whole modules, with type 2 also placing a bottom section under the content. Every
 * element is placed by multiplying its design coordinates by one shared scale, and its outline is
 * added to pointLists for a dashed overlay bitmap. The fields bgHeight and bgY mark the bottom
 * edge of the content, so the length buttons and bottom items are placed again after every module
 * change.
 */
package com.jalrodex.moku.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.BitmapUtils;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.bean.EditTemplateBean;
import com.jalrodex.moku.db.OrderTemplateStore;
import com.jalrodex.moku.db.TemplateStore;
import com.jalrodex.moku.view.EditTemplateView;
import com.jalrodex.moku.view.MokuAlertDialog;
import com.jalrodex.moku.view.Points;
import com.jalrodex.moku.view.StateButton;
import com.umeng.analytics.MobclickAgent;
import com.xiaopo.flying.sticker.tools.SizeAdjustingTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EditTemplateActivity extends AppCompatActivity implements View.OnClickListener{


    /**
     * Set to this in onCreate and used wherever a Context is needed for inflating views, dialogs
     * and intents.
     */
    Context context;
    private String templateId;
    /**
     * Read from the HASMODULE extra, default 0; 0 builds a fixed layout, while 1 and 2 build the
     * scrollable module layout and 2 also adds the bottom section.
     */
    int templateType;
    private int templateWidth;
    private int templateHeight;
    private EditTemplateBean templateBean;
    /**
     * Image slots keyed by imageIndex; replaced with a fresh map in initLayout, and
     * onActivityResult writes a picked photo into the slot stored under selectedIndex.
     */
    private SparseArray<EditTemplateView> editViews;
    /**
     * Horizontal and vertical margins that centre the scaled template on screen; passed to each
     * EditTemplateView and added to the popup position.
     */
    private int offsetX;
    private int offsetY;
    private int screenWidth;
    private int screenHeight;
    /**
     * Design-to-screen factor, the smaller of the width and height ratios, so the whole template
     * fits on screen without distortion.
     */
    private float scale;
    /**
     * Outline rectangles, each a list of four corners, collected from image slots, tags, labels
     * and the QR code and drawn by drawPoints; cleared in initLayout.
     */
    private List<List<Points>> pointLists=new ArrayList<>();
    /**
     * Full image URLs from the template, bottom section and modules; loadBitmap resolves a config
     * src by matching the end of these strings.
     */
    ArrayList<String> originalUrls=new ArrayList<>();
    Handler handler=new EditTemplateHandler(this);
    RelativeLayout templateLayout;
    private View itemView;
    List<View> moduleViews=new ArrayList<>();
    int lastIndex=0;
    /**
     * Key into editViews that receives the next photo from the picker in onActivityResult.
     */
    int selectedIndex=0;
    List<EditTemplateBean.DataBean.ModulesBean> modules;
    /**
     * Grows by each added module's scaled height in addModule and shrinks in removeModule, so bgY
     * + bgHeight is always the y of the content's bottom edge.
     */
    private int bgHeight;//背景图初始高度
    private ImageView bgImageView;
    private int bgY;
    /**
     * Selects the module removeModule takes out and, in placeBottomItems and the tag restore,
     * chooses a 75dp gap when strictly between 0 and modules.size() and a 40dp gap otherwise.
     */
    int currentModuleIndex=0;
    TextView addLengthButton;
    /**
     * Next key for editViews; rises by one per image slot added and falls by one each time
     * removeModule detaches a module.
     */
    private int imageIndex=0;
    private SizeAdjustingTextView tagView;
    /**
     * True when the tag came from the bottom configs, so restoring it must place it below the
     * content rather than at its template position.
     */
    private boolean tagLinked=false;
    /**
     * Config of the most recently placed tag, kept so the tag can be added again after it has been
     * removed.
     */
    private EditTemplateBean.DataBean.TemplateBean.ConfigBean tagConfig;
    private TextView tagButton;
    private Dialog tagDialog;
    /**
     * Tells onActivityResult whether a picked image is for the QR code view (true) or for the
     * selected image slot (false).
     */
    boolean isQrPicking=false;
    ImageView qrCodeView;
    private PopupWindow popupWindow;
    ScrollView scrollView;
    /**
     * Bottom-section configs; only filled for type 2, converted to the template config type and
     * sorted by zIndex.
     */
    private List<EditTemplateBean.DataBean.TemplateBean.ConfigBean> bottomConfigs=new ArrayList<>();
    /**
     * Set when the tag is removed and cleared when it is restored; placeBottomItems skips the tag
     * while it is set.
     */
    private boolean tagRemoved=false;
    boolean otherJump;
    TextView reduceLengthButton;
    Bitmap templateBitmap;
    ImageView finalImageView;
    /**
     * Bottom-section labels keyed by zIndex, so placing the bottom items again moves the same
     * views instead of adding copies.
     */
    private SparseArray<SizeAdjustingTextView> labelViews=new SparseArray<SizeAdjustingTextView>();
    private FrameLayout frameLayout;

    /**
     * Values of the HASMODULE extra; type 2 has no constant here and is handled together with
     * TYPE_MIDDLE.
     */
    public static final int TYPE_NONE=0;//无模块模板
    public static final int TYPE_MIDDLE=1;//模块模板

    /**
     * initLayout must run first, because it computes scale and offsets and inflates itemView and
     * templateLayout, which both build methods use. Building then creates views and fills
     * pointLists. The tag button is hidden when no tag config created tagView, and last the
     * collected outlines are drawn into one bitmap.
     */
    final void initData(){
        initLayout();

        switch (templateType){
            case TYPE_NONE:
                buildNoneTemplate();
                break;
            case TYPE_MIDDLE:
            case 2:
                buildTemplateView();
                break;
        }
        if (tagView==null){
            tagButton.setVisibility(View.GONE);
        }
        Bitmap bitmap = drawPoints(pointLists);
        showImage(bitmap);
    }


    /**
     * Handles picker results under request code 188. A photo for an image slot is decoded down to
     * the scaled template size and put into piece 0 of the slot at selectedIndex. An image for the
     * QR code is decoded at full size and passed to an AsyncTask on the shared thread pool instead
     * of the serial default executor.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            if (requestCode==188){

                ArrayList<String> paths = PictureHelper.getPaths(data);
                // The isQrPicking flag decides which branch runs, so one result never feeds both
                // the image slot and the QR code.
                if (editViews !=null &&!isQrPicking ){

                    String path = paths.get(0);
                    Bitmap bitmap = BitmapUtils.decodeSampled(path, (int) (templateWidth * scale), (int) (templateHeight * scale));
                    EditTemplateView editModuleView = editViews.get(selectedIndex);
                    editModuleView.setPieceBitmap(0, bitmap, true);
                    editModuleView.invalidate();
                }
                if (qrCodeView!=null&&isQrPicking){
                    Bitmap bitmap = BitmapFactory.decodeFile(paths.get(0));
                    EditTemplateQrCodeTask qrCodeTask=new EditTemplateQrCodeTask(this,bitmap);
                    qrCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR );
                }
            }
        }
    }

    /**
     * Computes the fit-to-screen scale and the centring offsets, resets state left by an earlier
     * build, and inflates the layout for the template type; type values outside 0 to 2 inflate
     * nothing.
     */
    private void initLayout(){
        screenWidth = ScreenUtils.getScreenSize(context).x;
        screenHeight = ScreenUtils.getScreenSize(context).y;
        float widthScale=(float) screenWidth/templateWidth;
        float heightScale=(float) screenHeight/templateHeight;
        // Example: screen 1080x1920 and template 540x1080 give widthScale 2.0 and heightScale
        // about 1.778, so scale is 1.778; the scaled width is about 960, so offsetX is 60 and
        // offsetY is 0.
        scale = widthScale>heightScale?heightScale:widthScale;
        offsetX = (screenWidth - (int)(templateWidth*scale)) /2;
        offsetY = (screenHeight - (int)(templateHeight*scale))/2;
        editViews=new SparseArray<EditTemplateView>();
        // Clearing the frame, the outlines and the slot map first lets a later rebuild start from
        // an empty preview.
        frameLayout.removeAllViews();
        pointLists.clear();

        switch (templateType){
            case TYPE_NONE:
                itemView= View.inflate(this,R.layout.item_none_template,null);
                templateLayout= itemView.findViewById(R.id.rl_edit_template);
                break;
            case TYPE_MIDDLE:
            case 2:
                itemView=View.inflate(this,R.layout.item_middle_template,null);
                templateLayout= itemView.findViewById(R.id.rl_edit_template);
                scrollView= itemView.findViewById(R.id.scrollView);
                break;
        }
    }

    /**
     * frameLayout has to be assigned here before the posted runnable runs, because initLayout and
     * both build methods add views to it. Posting defers the rest of setup to the UI thread's
     * queue, so it runs after onCreate returns.
     */
    private void bindViews(){
        ImageView iv_edit_template_back= findViewById(R.id.iv_edit_template_back);
        ImageView iv_edit_template_save= findViewById(R.id.iv_edit_template_save);
        tagButton= findViewById(R.id.iv_edit_template_tag);
        frameLayout= findViewById(R.id.frame_edit_template_show);
        iv_edit_template_back.setOnClickListener(this);
        iv_edit_template_save.setOnClickListener(this);
        tagButton.setOnClickListener(this);
        frameLayout.post(new EditTemplateInitRunnable(this));
    }

    /**
     * Lays out a type 1 or 2 template inside a ScrollView sized to the scaled template. It adds
     * template elements in ascending zIndex order, then the add-length button 5dp below the
     * content, then for type 2 the bottom section.
     */
    private void buildTemplateView(){

        frameLayout.addView(itemView);
        int width = (int)(templateWidth*scale);
        int height = (int)(templateHeight*scale);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        scrollView.setLayoutParams(layoutParams);

        // Bottom configs are only read for type 2, since other types have no bottom model to read.
        if (templateType==2){
            bottomConfigs = convertBottomConfigs(templateBean.data.bottomModel.config);
            Collections.sort(bottomConfigs,new ZIndexComparator());
        }
        EditTemplateBean.DataBean.TemplateBean templateBeanTemplate = templateBean.data.template;
        List<EditTemplateBean.DataBean.TemplateBean.ConfigBean> templateBeanConfig = templateBeanTemplate.config;//获得template中的config数组
        // The config list is sorted in place, so later adds draw on top; the loop reads the same
        // list through templateBeanTemplate.config.
        Collections.sort(templateBeanConfig, new ZIndexComparator());
        for (int i=0;i<templateBeanConfig.size();i++){
            EditTemplateBean.DataBean.TemplateBean.ConfigBean configBean = templateBeanTemplate.config.get(i);
            // The background sets the content's starting edge. Example: y 100 and height 800 at
            // scale 1.5 give bgY 150 and bgHeight 1200, so the add button's top margin is 1350
            // plus 5dp.
            if ("bgImage".equals(configBean.type)){
                bgHeight =(int)(configBean.height*scale);
                bgY =(int)(configBean.y*scale);
                addBgImageToLayout(configBean, templateLayout);
            }else if ("image".equals(configBean.type)){
                addImageView(offsetX, offsetY, imageIndex,configBean, templateLayout);
                imageIndex++;
            }else if ("label".equals(configBean.type)){
                addLabel(configBean, templateLayout,false,0);
            }else if ("tag".equals(configBean.type)){
                // A tag found in the template itself is not bottom-linked, so restoring it reuses
                // its template position with margin 0.
                tagLinked =false;
                tagConfig = configBean;
                addTag(configBean,0);
            }
        }
        int margin= ScreenUtils.dpToPx(context,5);
        addAddButton(margin);
        if (templateType ==2){
            // Margin 0 places the bottom items at the default gap below the add button placed just
            // above.
            placeBottomItems(0);
        }

        scrollView.post(new EditTemplateScrollRunnable(this));
    }

    /**
     * Lays out a type 0 template at a fixed scaled size, with no scrolling and no length buttons.
     * A background here does not change bgHeight or bgY, and a QR code can only come from the
     * template configs, placed at its design position.
     */
    private void buildNoneTemplate(){
        frameLayout.addView(itemView);
        int width = (int)(templateWidth*scale);
        int height = (int)(templateHeight*scale);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        templateLayout.setLayoutParams(layoutParams);

        EditTemplateBean.DataBean.TemplateBean templateBeanTemplate = templateBean.data.template;
        List<EditTemplateBean.DataBean.TemplateBean.ConfigBean> templateBeanConfig = templateBeanTemplate.config;
        Collections.sort(templateBeanConfig, new ZIndexComparator());
        for (int a=0;a<templateBeanConfig.size();a++){
            EditTemplateBean.DataBean.TemplateBean.ConfigBean configBean = templateBeanTemplate.config.get(a);
            if ("image".equals(configBean.type)){
                addImageView(offsetX, offsetY, imageIndex,configBean, templateLayout);
                imageIndex++;
            }else if ("bgImage".equals(configBean.type)){
                addBgImageToLayout(configBean,templateLayout);
            }else if ("label".equals(configBean.type)){
                addLabel(configBean, templateLayout,false,0);
            }else if ("tag".equals(configBean.type)){
                tagConfig = configBean;
                addTag(configBean,0);
            }else if ("QRCode".equals(configBean.type)){
                addQrCode(configBean,0);
            }
        }

    }

    /**
     * Zooms the template 2x around the tag's centre while the tag dialog is showing, and back to
     * 1x with no translation when it is not. Callers must show or dismiss the dialog first,
     * because the branch is chosen by isShowing. tagView and tagDialog must already exist.
     */
    final void animateZoom() {

        // Translation targets: half the screen width horizontally and 3/10 of the screen height
        // vertically. Example: screen 1080x1920, tag centre at (300,1200), layout at (60,0) give
        // translation (540-300+60, 576-1200) = (300,-624).
        int screenHeight1 = screenWidth/2;
        int screenWidth1 = screenHeight*3/10;//header,image,button
        // An unspecified measure gives the tag's natural size, which is used with its window
        // position to find its centre.
        tagView.measure(0,0);
        int[] position=new int[2];
        tagView.getLocationInWindow(position);
        int measuredWidth2 = tagView.getMeasuredWidth();
        int measuredHeight2 = tagView.getMeasuredHeight();
        int positionX=position[0]+measuredWidth2/2;
        int positionY=position[1]+measuredHeight2/2;

        int[] position2=new int[2];
        templateLayout.getLocationInWindow(position2);

        // The pivot is set to the tag centre in window coordinates, and the 2x scale grows around
        // it.
        templateLayout.setPivotX(positionX);
        templateLayout.setPivotY(positionY);

        if (tagDialog.isShowing()){
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(templateLayout, "translationX",0, screenHeight1-positionX+position2[0]);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(templateLayout, "translationY",0,screenWidth1-positionY+position2[1]);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(templateLayout, "scaleX", 1.0f, 2f);
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(templateLayout, "scaleY", 1.0f, 2f);
            animatorSet.playTogether(animator1,animator2,animator3,animator4);
            animatorSet.setDuration(500);
            animatorSet.start();
        }else {

            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(templateLayout, "translationX", 0);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(templateLayout, "translationY",0);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(templateLayout, "scaleX", 2f, 1.0f);
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(templateLayout, "scaleY", 2f, 1.0f);
            animatorSet.playTogether(animator1, animator2, animator3, animator4);
            animatorSet.setDuration(500);
            animatorSet.start();
        }
    }

    /**
     * Removes the module at currentModuleIndex, which must be a valid index into moduleViews and
     * modules. It then rebuilds the length buttons and, for type 2, places the bottom items again
     * from the new content edge.
     */
    final void removeModule() {
        View moduleView = moduleViews.get(currentModuleIndex);
        // Only an attached module gives back its height and an imageIndex step; the list entry is
        // removed either way.
        if (moduleView.getParent()!=null){
            imageIndex--;
            templateLayout.removeView(moduleView);
            EditTemplateBean.DataBean.ModulesBean modulesBean = modules.get(currentModuleIndex);
            int moduleHeight = (int) (modulesBean.modelH * scale);
            bgHeight -=moduleHeight;
        }
        moduleViews.remove(currentModuleIndex);
        if (reduceLengthButton!=null&&reduceLengthButton .getParent()!=null){
            templateLayout.removeView(reduceLengthButton);
        }
        // The reduce button is shown again only when modules remain; at index 0 there is nothing
        // left to remove.
        if (currentModuleIndex>0){
            addReduceButton(ScreenUtils.dpToPx(context,5));
        }
        if (addLengthButton!=null&&addLengthButton.getParent()!=null){
            templateLayout.removeView(addLengthButton);
        }
        // With no reduce button the add button sits 5dp below the content; otherwise 40dp, which
        // clears the 30dp reduce button at 5dp plus a 5dp gap.
        if (currentModuleIndex==0){
            addAddButton(ScreenUtils.dpToPx(context,5));
        }else {
            addAddButton(ScreenUtils.dpToPx(context,40));
        }
        if (templateType==2){
            placeBottomItems(0);
        }
        scrollView.post(new EditTemplateScrollRunnable(this));
    }

    /**
     * Writes templateBitmap out through a helper that returns the saved path, records a save event
     * and opens ConservedPhoneActivity with that path, then finishes this screen.
     */
    final void saveImage() {
        String savePath = com.xiaopo.flying.sticker.tools.a.c.a(templateBitmap, context);
        ArrayList<String> fileList = new ArrayList<>();
        fileList.add(savePath);
        com.xiaopo.flying.sticker.tools.c.a(context, new File(savePath));//通知图库
        // templateId must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException before the result screen opens.
        CustomEventUtils.increaseSaveCount("toolfeedsid="+ Integer.parseInt(templateId),"template");
        Intent intent = new Intent(this, ConservedPhoneActivity.class);
        intent.putExtra("FLAG","EDITTEMPLATEACTIVITY");
        intent.putExtra("toolfeedsid",templateId);
        intent.putExtra("type","template");
        intent.putExtra("FILEPATH",fileList);
        startActivity(intent);
        EditTemplateActivity.this.finish();
        MessageUtils.showToast("已保存到相册");
    }

    /**
     * Builds the exit confirmation with a cancel button that has no listener and a confirm button
     * handled by EditTemplateCloseListener.
     */
    private void confirmExit(){
        MokuAlertDialog exitDialog = new MokuAlertDialog(this);
        exitDialog.setTitle("是否确定退出编辑").setMessage("您所编辑的内容将丢失").insertButton("取消", null)
                .addButton("确定", new EditTemplateCloseListener(this));
    }

    /**
     * The dialog is created once and reused, but its content is inflated again on every call. The
     * wipe, member, cancel and backdrop views all route clicks to onClick. animateZoom runs after
     * show(), so it sees the dialog showing and zooms in.
     */
    final void showTagDialog() {
        if (tagDialog==null){
            tagDialog = new Dialog(context, R.style.DialogStyle);
        }
        View dialogView = View.inflate(context, R.layout.template_edit_tag, null);
        Button wipeButton = dialogView.findViewById(R.id.wipe_tag);
        Button memberButton = dialogView.findViewById(R.id.tv_become_member);
        View tagLayout = dialogView.findViewById(R.id.rl_edit_tag);
        // VIP users cannot become members again, so the membership button is hidden for them.
        if (AppConfig.isVip()){
            memberButton.setVisibility(View.GONE);
        }else {
            memberButton.setVisibility(View.VISIBLE);
        }
        Button cancelButton = dialogView.findViewById(R.id.tv_chanle);
        wipeButton.setOnClickListener(this);
        memberButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        tagLayout.setOnClickListener(this);
        tagDialog.setContentView(dialogView);
        tagDialog.setCancelable(true);
        tagDialog.setOnCancelListener(new EditTemplateCancelListener(this));
        // The window is bottom-aligned and sized to the full screen, so the sheet covers the
        // zoomed template behind it.
        Window window = tagDialog.getWindow();
        if (window!=null){
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ScreenUtils.getScreenSize(context).x;
            attributes.height = ScreenUtils.getScreenSize(context).y;
            window.setAttributes(attributes);
        }
        tagDialog.show();
        animateZoom();
    }

    /**
     * Routes all clicks in this screen, the tag dialog and the QR popup. Each dialog button
     * dismisses first and then calls animateZoom, which now sees the dialog hidden and zooms back
     * out.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_edit_template_back:
                confirmExit();
                break;
            case R.id.iv_edit_template_save:
                // The loading dialog is shown at once, and the save work is posted 500ms later on
                // the handler.
                LoadingDialogUtils.show(context, "正在保存图片");
                handler.postDelayed(new EditTemplateRefreshTask(this),500);
                break;

            case R.id.iv_edit_template_tag:
                // The tag button toggles: an attached tag opens the removal dialog, and a detached
                // tag is placed again from tagConfig.
                if (tagView!=null) {
                    if (tagView.getParent()!=null){
                        showTagDialog();
                    }else {
                        tagRemoved =false;
                        tagButton.setText("官方去水印");
                        if (templateType ==0){
                            addTag(tagConfig,0);
                        }else {
                            // A bottom-linked tag goes below the content using the same 75dp or
                            // 40dp gaps as placeBottomItems; any other tag returns to its template
                            // position.
                            if (tagLinked){
//                              在下方
                                if (currentModuleIndex!=modules.size()&&currentModuleIndex!=0){
                                    addTag(tagConfig, bgHeight + bgY + ScreenUtils.dpToPx(context,75));//这个是模块距离
                                }else {
                                    addTag(tagConfig, bgHeight + bgY + ScreenUtils.dpToPx(context,40));//这个是底部模块距离
                                }
                            }else {
                                addTag(tagConfig,0);
                            }
                        }
                    }
                }
                break;
            case R.id.wipe_tag:
                tagDialog.dismiss();
                animateZoom();
                // Only a logged-in VIP removes the tag; other users go to the membership page or
                // the login screen.
                if (AppConfig.isLoggedIn()){
                    if (AppConfig.isVip()){
                        tagButton.setText("还原水印");
                        templateLayout.removeView(tagView);
                        tagRemoved =true;
                    }else {
                        Intent intent = new Intent(context, WebDisplayActivity.class);
                        intent.putExtra("loadUrl","https://app.example/member/member.htm");
                        startActivity(intent);
                    }
                }else {
                    context.startActivity(new Intent(context,LoginActivity.class));
                }
                break;
            case R.id.tv_become_member:
                tagDialog.dismiss();
                animateZoom();
                if (AppConfig.isLoggedIn()){
                    Intent intent = new Intent(context, WebDisplayActivity.class);
                    intent.putExtra("loadUrl","https://app.example/member/member.htm");
                    startActivity(intent);
                }else {
                    context.startActivity(new Intent(context,LoginActivity.class));
                }
                break;
            case R.id.tv_chanle:
                tagDialog.dismiss();
                animateZoom();
                break;
            case R.id.rl_edit_tag:
                tagDialog.dismiss();
                animateZoom();
                break;
            case R.id.iv_select_pic:
                // The flag must be set before opening the picker so onActivityResult sends the
                // picked image to the QR path.
                isQrPicking=true;
                PictureHelper.openImagePicker(context, 1);
                if (popupWindow!=null){
                    popupWindow.dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context =this;
        setContentView(R.layout.activity_edit_template);
        Intent intent = getIntent();
        otherJump = intent.getBooleanExtra("other_jump", false);
        templateId = intent.getStringExtra("TEMPLATE_ID");
        templateType = intent.getIntExtra("HASMODULE", 0);
        int templateScreenWidth = intent.getIntExtra("TEMPLATE_WIDTH", 0);
        int templateScreenHeight = intent.getIntExtra("TEMPLATE_HEIGHT", 0);
        templateWidth =templateScreenWidth;
        templateHeight =templateScreenHeight;
        String templateJson=null;

        if ("ORDER_TEMPLATE".equals(intent.getStringExtra("EDIT_TYPE"))) {
            templateJson = OrderTemplateStore.getInstance(this).getTemplateJson(templateId);
        }else {
            templateJson = TemplateStore.getInstance(this).getTemplateJson(templateId);
        }

        if (templateJson!=null){
            Gson gson = new Gson();
            templateBean= gson.fromJson(templateJson, EditTemplateBean.class);
            modules=templateBean.data.modules;

            // URLs must be collected before the posted setup runs, because every loadBitmap call
            // during building matches against originalUrls.
            collectUrls();
            bindViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    //自己的返回键设置
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(EditTemplateActivity.class.getName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(EditTemplateActivity.class.getName());
        MobclickAgent.onPause(this);
    }


    /**
     * The reduce button is created once and reused. Each call gives it new parameters: 30dp high,
     * inset 5dp on each side, top at the content's bottom edge plus margin. Callers must detach it
     * first, because addView throws IllegalStateException on a view that already has a parent.
     */
    private void addReduceButton(int margin){

        if (reduceLengthButton==null) {
            reduceLengthButton = new TextView(context);
            reduceLengthButton.setText("-减少模板长度");
            reduceLengthButton.setGravity(Gravity.CENTER);
            reduceLengthButton.setTextColor(ContextCompat.getColor(context,R.color.text_red_style));
            reduceLengthButton.setBackgroundResource(R.drawable.shape_reduce_red_bg);
            reduceLengthButton.setOnClickListener(new DecreaseCountClickListener(this));
        }

        RelativeLayout.LayoutParams relativeParam=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);;
        int lengthButtonHeight = ScreenUtils.dpToPx(context,30);
        relativeParam.height=lengthButtonHeight;
        relativeParam.topMargin=bgY + bgHeight + margin;
        relativeParam.leftMargin=ScreenUtils.dpToPx(context,5);
        relativeParam.rightMargin=ScreenUtils.dpToPx(context,5);
        relativeParam.bottomMargin=ScreenUtils.dpToPx(context,5);
        reduceLengthButton.setLayoutParams(relativeParam);

        templateLayout.addView(reduceLengthButton);
    }


    /**
     * Same placement as addReduceButton for the add-length button, which is also created once, so
     * it too must be detached before this is called again.
     */
    private void addAddButton(int margin){

        if (addLengthButton==null) {
            addLengthButton = new TextView(context);
            addLengthButton.setText("+增加模板长度");
            addLengthButton.setGravity(Gravity.CENTER);
            addLengthButton.setTextColor(ContextCompat.getColor(context,R.color.tv_vip_color));
            addLengthButton.setBackgroundResource(R.drawable.shape_add_blue_bg);
            addLengthButton.setOnClickListener(new EditTemplateNextListener(this));
        }

        RelativeLayout.LayoutParams relativeParam=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);;
        int lengthButtonHeight = ScreenUtils.dpToPx(context,30);
        relativeParam.height=lengthButtonHeight;
        relativeParam.topMargin=bgY + bgHeight + margin;
        relativeParam.leftMargin=ScreenUtils.dpToPx(context,5);
        relativeParam.rightMargin=ScreenUtils.dpToPx(context,5);
        relativeParam.bottomMargin=ScreenUtils.dpToPx(context,5);
        addLengthButton.setLayoutParams(relativeParam);

        templateLayout.addView(addLengthButton);
    }

    /**
     * Appends module nextPosition, counted from 1, directly under the current content. Example:
     * bgY 150, bgHeight 1200, modelH 300 at scale 1.5 place it at top 1350 with height 450 and
     * raise bgHeight to 1650. The length buttons and bottom items then move below it.
     */
    void addModule(int nextPosition) {
        View addModule = View.inflate(context, R.layout.item_add_module, null);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        EditTemplateBean.DataBean.ModulesBean modulesBean = modules.get(nextPosition-1);
        int moduleWidth = (int) (modulesBean.modelW * scale);
        param.width=moduleWidth;
        int moduleHeight = (int) (modulesBean.modelH * scale);
        param.height=moduleHeight;
        param.topMargin=bgHeight+ bgY;
        addModule.setLayoutParams(param);
        bgHeight +=moduleHeight;

        RelativeLayout relativeLayout = addModule.findViewById(R.id.rl_add_module);

        // Module configs are converted to the template config type so the shared add methods and
        // ZIndexComparator work on them; their positions are relative to the module's own layout.
        List<EditTemplateBean.DataBean.ModulesBean.ConfigBean> moduleConfigs = modulesBean.config;
        List<EditTemplateBean.DataBean.TemplateBean.ConfigBean> convertedConfigs = convertModuleConfigs(moduleConfigs);
        Collections.sort(convertedConfigs, new ZIndexComparator());

        for (int i=0;i<convertedConfigs.size();i++){
            EditTemplateBean.DataBean.TemplateBean.ConfigBean configBean = convertedConfigs.get(i);
            if ("bgImage".equals(configBean.type)){
                addBgImageToLayout(configBean, relativeLayout);
            }else if ("image".equals(configBean.type)){
                // imageIndex rises before the slot is added, so the slot's key is one above the
                // value held before this config.
                imageIndex++;
                addImageView(offsetX, offsetY, imageIndex,configBean, relativeLayout);
            }else if ("label".equals(configBean.type)){
                addLabel(configBean, relativeLayout,false,0);
            }
        }

        moduleViews.add(addModule);
        templateLayout.addView(addModule);

        if (reduceLengthButton!=null&&reduceLengthButton .getParent()!=null){
            templateLayout.removeView(reduceLengthButton);
        }
        addReduceButton(ScreenUtils.dpToPx(context,5));

        if (addLengthButton!=null&&addLengthButton.getParent()!=null){
            templateLayout.removeView(addLengthButton);
        }

        // The add button is left out after the last module, since modules.get(nextPosition-1)
        // would have nothing further to fetch.
        if (nextPosition<modules.size()){
            addAddButton(ScreenUtils.dpToPx(context,40));
        }
        if (templateType == 2){
            placeBottomItems(0);
        }
        scrollView.post(new ScrollToBottomTask(this));
    }

    /**
     * Places the type 2 bottom section below the content. The gap is 75dp when both length buttons
     * show (40dp offset, 30dp button, 5dp) and 40dp when one shows (5dp, 30dp, 5dp), minus margin.
     * Views are reused, so repeated calls move the items instead of duplicating them.
     */
    void placeBottomItems(int margin) {
        EditTemplateBean.DataBean.TemplateBean.ConfigBean configBean2;
        for (int a = 0; a< bottomConfigs.size(); a++){
            configBean2 = bottomConfigs.get(a);
            if ("bgImage".equals(configBean2.type)){
                if (currentModuleIndex !=0&&currentModuleIndex !=modules.size()) {
                    // addBgImage adds bgHeight and bgY itself, so only the gap is passed here,
                    // while the other items get the full offset.
                    addBgImage(configBean2, ScreenUtils.dpToPx(context, 75)-margin);//这个是底部模块距离
                }else {
                    addBgImage(configBean2,ScreenUtils.dpToPx(context,40)-margin);//无模块的情况
                }
            }else if ("QRCode".equals(configBean2.type)){
                if (currentModuleIndex !=0&&currentModuleIndex !=modules.size()) {
                    addQrCode(configBean2, bgHeight + bgY + ScreenUtils.dpToPx(context, 75)-margin);
                }else {
                    addQrCode(configBean2, bgHeight + bgY + ScreenUtils.dpToPx(context,40)-margin);//这个是底部模块距离
                }
            }else if ("tag".equals(configBean2.type)){
                tagLinked =true;
                tagConfig = configBean2;
                // A removed tag stays off while tagRemoved is set, even though its config and link
                // state are refreshed.
                if (!tagRemoved) {
                    if (currentModuleIndex !=0&&currentModuleIndex !=modules.size()) {
                        addTag(configBean2, bgHeight + bgY + ScreenUtils.dpToPx(context,75)-margin);//这个是底部模块距离
                    }else {
                        addTag(configBean2, bgHeight + bgY + ScreenUtils.dpToPx(context,40)-margin);//无模块的情况
                    }
                }
            }else if ("label".equals(configBean2.type)){
                if (currentModuleIndex !=0&&currentModuleIndex !=modules.size()) {
                    addLabel(configBean2, templateLayout,true,bgHeight + bgY + ScreenUtils.dpToPx(context,75)-margin);
                }else {
                    addLabel(configBean2, templateLayout,true,bgHeight + bgY + ScreenUtils.dpToPx(context,40)-margin);//无模块的情况
                }
            }

        }
    }

    /**
     * Builds the four corners of a config's scaled rectangle, clockwise from top-left, shifted
     * down by margin. It appends them to the shared pointLists and also returns them. Example: x
     * 10, y 20, width 100, height 50, scale 2 give (20,40), (220,40), (220,140), (20,140).
     */
    private List<List<Points>> buildPoints(EditTemplateBean.DataBean.TemplateBean.ConfigBean configBean,int margin){
        Points points;
        List<List<Points>> pointLists1 = new ArrayList<>();
        List<Points> pointsList =new ArrayList<>();
        points=new Points();
        points.posX = configBean.x*scale;
        points.posY = configBean.y*scale+margin;
        pointsList.add(points);
        points=new Points();
        points.posX = configBean.x*scale+configBean.width*scale;
        points.posY = configBean.y*scale+margin;
        pointsList.add(points);
        points=new Points();
        points.posX = configBean.x*scale+configBean.width*scale;
        points.posY = configBean.y*scale+configBean.height*scale+margin;
        pointsList.add(points);
        points=new Points();
        points.posX = configBean.x*scale;
        points.posY = configBean.y*scale+configBean.height*scale+margin;
        pointsList.add(points);
        pointLists1.add(pointsList);
        pointLists.addAll(pointLists1);
        return pointLists1;
    }


    /**
     * Copies each module config into a new template config. Only the sixteen fields assigned below
     * carry over.
     */
    private List<EditTemplateBean.DataBean.TemplateBean.ConfigBean> convertModuleConfigs(List<EditTemplateBean.DataBean.ModulesBean.ConfigBean> moduleConfigs){
        List<EditTemplateBean.DataBean.TemplateBean.ConfigBean> convertConfigs =new ArrayList<>();
        EditTemplateBean.DataBean.TemplateBean.ConfigBean configBean;
        EditTemplateBean.DataBean.ModulesBean.ConfigBean configBean2;
        for (int n=0; n<moduleConfigs.size(); n++){
            // ConfigBean is reached as a chain of inner classes, so each one needs an enclosing
            // instance of the class above it.
            configBean = new EditTemplateBean().new DataBean().new TemplateBean().new ConfigBean();
            configBean2 = moduleConfigs.get(n);
            configBean.color=configBean2.color;
            configBean.height=configBean2.height;
            configBean.src=configBean2.src;
            configBean.type=configBean2.type;
            configBean.width=configBean2.width;
            configBean.x=configBean2.x;
            configBean.y=configBean2.y;
            configBean.zIndex=configBean2.zIndex;
            configBean.radius=configBean2.radius;
            configBean.align=configBean2.align;
            configBean.alpha=configBean2.alpha;
            configBean.arrange=configBean2.arrange;
            configBean.font=configBean2.font;
            configBean.size=configBean2.size;
            configBean.space=configBean2.space;
            configBean.text=configBean2.text;
            convertConfigs.add(configBean);
        }
        return convertConfigs;
    }

    /**
     * The bottom background uses a single shared ImageView whose bitmap is loaded only on the
     * first call; later calls only change its size and position. Its top is the design y plus the
     * content bottom plus margin.
     */
    private void addBgImage(EditTemplateBean.DataBean.TemplateBean.ConfigBean configBean, int margin){
        if (bgImageView==null) {
            bgImageView = new ImageView(context);
            Bitmap bitmap = loadBitmap(configBean.src);
            bgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            bgImageView.setImageBitmap(bitmap);
        }
        int width = (int) (configBean.width * scale);
        int height = (int) (configBean.height * scale);
        int x = (int) (configBean.x * scale);
        int y = (int) (configBean.y * scale);
        RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        relParam.width = width;
        relParam.height = height;
        relParam.leftMargin = x;
        relParam.topMargin = y+bgHeight+ bgY +margin;
        bgImageView.setLayoutParams(relParam);
        // Detaching and adding again moves the view to the end of the child list, so it also draws
        // above earlier children.
        if (bgImageView!=null&&bgImageView.getParent() != null){//先尝试移除
            templateLayout.removeView(bgImageView);
        }
        templateLayout.addView(bgImageView);
    }

    /**
     * Same copy as convertModuleConfigs, taking bottom-model configs; it is only called for type
     * 2, where a bottom model is read.
     */
    private List<EditTemplateBean.DataBean.TemplateBean.ConfigBean> convertBottomConfigs(List<EditTemplateBean.DataBean.BottomModelBean.ConfigBean> bottomModeConfig){
        List<EditTemplateBean.DataBean.TemplateBean.ConfigBean> convertConfigs =new ArrayList<>();
        EditTemplateBean.DataBean.TemplateBean.ConfigBean configBean;
        EditTemplateBean.DataBean.BottomModelBean.ConfigBean configBean2;
        for (int m=0; m<bottomModeConfig.size(); m++){
            configBean = new EditTemplateBean().new DataBean().new TemplateBean().new ConfigBean();
            configBean2 = bottomModeConfig.get(m);
            configBean.color=configBean2.color;
            configBean.height=configBean2.height;
            configBean.src=configBean2.src;
            configBean.type=configBean2.type;
            configBean.width=configBean2.width;
            configBean.x=configBean2.x;
            configBean.y=configBean2.y;
            configBean.zIndex=configBean2.zIndex;
            configBean.radius=configBean2.radius;
            configBean.align=configBean2.align;
            configBean.alpha=configBean2.alpha;
            configBean.arrange=configBean2.arrange;
            configBean.font=configBean2.font;
            configBean.size=configBean2.size;
            configBean.space=configBean2.space;
            configBean.text=configBean2.text;
            convertConfigs.add(configBean);
        }
        return convertConfigs;

    }

    /**
     * Gathers URLs in a fixed order: template, then for type 2 the bottom model, then every
     * module. loadBitmap takes the first suffix match, so this order decides between two URLs with
     * the same ending.
     */
    private void collectUrls() {
        switch (templateType){
            case TYPE_NONE:
                for (String x : templateBean.data.template.originalUrl) {
                    originalUrls.add(x);
                }
                break;
            case TYPE_MIDDLE:
            case 2:
                for (String y : templateBean.data.template.originalUrl) {
                    originalUrls.add(y);
                }
                if (templateType==2){
                    for (String z : templateBean.data.bottomModel.originalUrl) {
                        originalUrls.add(z);
                    }
                }
                for (EditTemplateBean.DataBean.ModulesBean modulesBean : templateBean.data.modules) {
                    for (String m : modulesBean.originalUrl) {
                        originalUrls.add(m);
                    }
                }
                break;
        }
    }

    /**
     * The tag's x and y are its centre, so the top-left is the centre minus half the size.
     * Example: x 200, width 100 at scale 1.5 give tagX 300-75 = 225. The view and its outline are
     * made only on the first call; later calls just place the same view again with a new margin.
     */
    private void addTag(EditTemplateBean.DataBean.TemplateBean.ConfigBean configBean,int margin) {
        int tagWidth = (int) (configBean.width * scale);
        int tagHeight = (int) (configBean.height * scale);
        int tagX = (int) (configBean.x * scale-configBean.width*scale/2);
        int tagY = (int) (configBean.y * scale-configBean.height*scale/2)+margin;
        String text;
        if (tagView==null) {
            tagView = new SizeAdjustingTextView(this);

            String arrange = configBean.arrange;
            text = configBean.text;
            float textSize2 = configBean.size * scale;
            int textSize = ScreenUtils.spToPx(this,textSize2);//将sp转换为像素px单位
            // Text with line breaks wraps; vertical text also wraps, with a width of one em so
            // characters stack one per line; other text stays on one line.
            if (text.contains("\n")){
                tagView.setSingleLine(false);
            }else if ("vertically".equals(arrange)){
                tagView.setSingleLine(false);
                tagView.setEms(1);
            }else {
                tagView.setSingleLine(true);
            }
            // The maximum text size is the scaled design size, so the view can shrink the text to
            // fit its bounds.
            tagView.setMaxTextSize(textSize2);
            tagView.setText(text);

            addRectPoints(tagWidth, tagHeight, tagX, tagY);
            if ("left".equals(configBean.align)) {
                tagView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }
            if ("center".equals(configBean.align)) {
                tagView.setGravity(Gravity.CENTER);
            }
            if ("right".equals(configBean.align)) {
                tagView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }
            tagView.setTextSize(textSize);

            Typeface typeface = MokuApplication.typefaces.get(configBean.font);
            if (typeface != null) {
                tagView.setTypeface(typeface);
            }

            // The color is applied only when it is exactly six hex digits, given without a leading
            // #; otherwise the default text color is kept.
            if (configBean.color.length() == 6) {
                tagView.setTextColor(Color.parseColor("#" + configBean.color));
            }
            tagView.setBounds(new RectF(0, 0, tagWidth, tagHeight));
            tagView.setOnClickListener(new EditTemplateClickListener(this));


        }
        RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Vertical tags keep WRAP_CONTENT width so the one-em column decides it; all others get
        // the scaled width.
        if (!"vertically".equals(configBean.arrange)){
            relParam.width = tagWidth;
        }
        relParam.height = tagHeight;
        relParam.leftMargin = tagX;
        relParam.topMargin = tagY;
        tagView.setLayoutParams(relParam);

        if (tagView!=null&&tagView.getParent() != null){//先尝试移除，再添加
            templateLayout.removeView(tagView);
        }
        templateLayout.addView(tagView);

    }

    /**
     * Adds a new stretched ImageView for each call to the given parent, placed by its scaled
     * top-left corner. If loadBitmap finds no image, the view is still added with no bitmap.
     */
    private void addBgImageToLayout(EditTemplateBean.DataBean.TemplateBean.ConfigBean configBean, RelativeLayout relativeLayout) {
        ImageView imageView1 = new ImageView(context);
        Bitmap bitmap = loadBitmap(configBean.src);
        int width = (int) (configBean.width * scale);
        int height = (int) (configBean.height * scale);
        int x = (int) (configBean.x * scale);
        int y = (int) (configBean.y * scale);
        RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        relParam.width = width;
        relParam.height = height;
        relParam.leftMargin = x;
        relParam.topMargin = y;
        imageView1.setLayoutParams(relParam);
        imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView1.setImageBitmap(bitmap);
        relativeLayout.addView(imageView1);
    }

    /**
     * The outline is recorded even when no bitmap is found, but a slot and its selection callback
     * are only created when loading succeeds.
     */
    private void addImageView(final int offsetX, final int offsetY, int i, EditTemplateBean.DataBean.TemplateBean.ConfigBean configBean, RelativeLayout relativeLayout) {
        List<List<Points>> lists = buildPoints(configBean, 0);
        Bitmap bitmap = loadBitmap(configBean.src);
        if (bitmap!=null) {
            EditTemplateView imageView = new EditTemplateView(this, bitmap,lists, offsetX, offsetY, screenWidth, screenHeight ,templateType);
            editViews.put(i, imageView);
            // The slot is inserted at child index zIndex. addView throws IndexOutOfBoundsException
            // if that index is larger than the number of children already in the parent.
            relativeLayout.addView(imageView, configBean.zIndex);
            imageView.setSelectImageListener(new EditTemplateCallback(this,i));
        }
    }

    /**
     * The QR view, its outline and its click listener are made on the first call only. Later calls
     * only move it, so the outline and the listener coordinates keep the first call's margin.
     */
    private void addQrCode(EditTemplateBean.DataBean.TemplateBean.ConfigBean configBean, int margin) {
        RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        relParam.width = (int) (configBean.width * scale);
        relParam.height = (int) (configBean.height * scale);
        relParam.topMargin = (int) (configBean.y*scale)+margin;
        relParam.leftMargin = (int) (configBean.x*scale);
        // The popup anchor is the horizontal centre and half the height, both scaled. Example: x
        // 50, width 200 at scale 1.5 give (150+300)/2 = 225.
        float x = (configBean.x*scale*2+configBean.width*scale)/2;
        float y = configBean.height*scale/2;
        if (qrCodeView==null) {
            buildPoints(configBean, margin);
            Bitmap codeBmp = loadBitmap(configBean.src);

            qrCodeView =new ImageView(this);
            qrCodeView.setScaleType(ImageView.ScaleType.FIT_XY);
            qrCodeView.setImageBitmap(codeBmp);
            qrCodeView.setOnClickListener(new EditTemplateQRCodeClickListener(this,x,y));

        }
        qrCodeView.setLayoutParams(relParam);
        if (qrCodeView!=null&&qrCodeView.getParent() != null){//先尝试移除
            templateLayout.removeView(qrCodeView);
        }
        templateLayout.addView(qrCodeView);
    }

    /**
     * Same corner order as buildPoints, but from an already scaled pixel rectangle, and appended
     * to pointLists only.
     */
    private void addRectPoints(int tagWidth, int tagHeight, int tagX, int tagY) {
        Points p1;
        List<List<Points>> pointsList1 = new ArrayList<>();
        List<Points> pointsList = new ArrayList<>();
        p1=new Points();
        p1.posX = tagX;
        p1.posY = tagY;
        pointsList.add(p1);
        Points p2 = new Points();
        p2.posX = tagX +tagWidth;
        p2.posY = tagY;
        pointsList.add(p2);
        Points p3 = new Points();
        p3.posX = tagX + tagWidth;
        p3.posY = tagY + tagHeight;
        pointsList.add(p3);
        Points p4 = new Points();
        p4.posX = tagX;
        p4.posY = tagY + tagHeight;
        pointsList.add(p4);
        pointsList1.add(pointsList);
        pointLists.addAll(pointsList1);
    }

    /**
     * Builds the overlay view at the scaled template size, 40dp taller for type 2 to match
     * drawPoints. It then schedules message 0 on the handler after 500ms.
     */
    private void showImage(Bitmap bitmap) {
        finalImageView =new ImageView(this);

        FrameLayout.LayoutParams finalParam=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);;
        int finalWidth = (int) (templateWidth * scale);
        finalParam.width=finalWidth;
        int finalHeight;
        if (templateType ==2) {
            float v = templateHeight * scale+ScreenUtils.dpToPx(context,40);
            finalHeight= (int) v;
        }else {
            finalHeight = (int) (templateHeight * scale);
        }
        finalParam.height=finalHeight;
        finalParam.gravity=Gravity.CENTER;

        finalImageView.setLayoutParams(finalParam);
        finalImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        finalImageView.setImageBitmap(bitmap);
        handler.sendEmptyMessageDelayed(0,500);
    }


    /**
     * Finds a QR code in the bitmap and returns a crop around it, or null when any exception
     * occurs. The chain runs pixels, luminance source, hybrid binarizer, black matrix, then the
     * ZXing QR Detector. The crop is the bounding box of the detected points, widened by the width
     * of the sampled bit matrix.
     */
    Bitmap cropQrCode(Bitmap centerBitmap) {
        int width = centerBitmap.getWidth();
        int height = centerBitmap.getHeight();

        int[] pixels = new int[width*height];
        centerBitmap.getPixels(pixels,0,width,0,0,width,height);
        com.google.zxing.RGBLuminanceSource source = new com.google.zxing.RGBLuminanceSource(width, height, pixels);
        com.google.zxing.common.HybridBinarizer hybridBinarizer=new com.google.zxing.common.HybridBinarizer(source);
        BinaryBitmap binaryBitmap=new BinaryBitmap(hybridBinarizer);
        com.google.zxing.common.BitMatrix matrix;
        try {
            matrix = binaryBitmap.getBlackMatrix();
            com.google.zxing.qrcode.detector.Detector detector =new com.google.zxing.qrcode.detector.Detector(matrix);
            com.google.zxing.common.DetectorResult detectorResult=detector.detect(null);
            com.google.zxing.ResultPoint[] points = detectorResult.getPoints();
            float fModuleSize = detectorResult.getBits().getWidth();
            float left=0,top=0,right=0,bottom=0;
            for (int i = 0; i < points.length; i++) {
                if (i==0){
                    left = points[i].getX();
                    top = points[i].getY();
                }
                if (left>points[i].getX()) {
                    left = points[i].getX();
                }
                if (top>points[i].getY()) {
                    top = points[i].getY();
                }

                if (right<points[i].getX()) {
                    right = points[i].getX();
                }
                if (bottom<points[i].getY()) {
                    bottom = points[i].getY();
                }
            }
            // Example: points spanning x 100 to 300 and y 120 to 320 with a bit width of 25 give
            // cropX1 87, cropY1 107, and a width and height of 225 each.
            float cropLeft = left -fModuleSize /2;
            int cropX1 = (int) cropLeft;
            float cropRight = right -left+fModuleSize;
            int cropX2 = (int) cropRight;
            float cropTop = top -fModuleSize /2;
            int cropY1 = (int) cropTop;
            float cropBottom = bottom - top +fModuleSize;
            int cropY2 = (int) cropBottom;

            // The 10px bleed on each side turns the example into a 245x245 crop starting at
            // (77,97).
            int bleed=10;//出血
            // Bitmap.createBitmap throws IllegalArgumentException when the widened rectangle
            // leaves the source bounds; the catch then returns null.
            Bitmap bitmap2 = Bitmap.createBitmap(centerBitmap, cropX1-bleed, cropY1-bleed, cropX2+2*bleed, cropY2+2*bleed);
            return bitmap2;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows a popup with only the select-picture option visible, centred horizontally on x and
     * shifted by the template offsets. It is anchored to qrCodeView's parent, so the QR view must
     * already be attached.
     */
    void showPopup(float x, float y) {
        View contentView = View.inflate(context, R.layout.layout_popup_window, null);
        ImageView ivSelectPic = contentView.findViewById(R.id.iv_select_pic);
        ImageView ivRotatePic = contentView.findViewById(R.id.iv_rotate_pic);
        contentView.findViewById(R.id.pp_device).setVisibility(View.GONE);
        ivRotatePic.setVisibility(View.GONE);

        ivSelectPic.setOnClickListener(this);
        ivRotatePic.setOnClickListener(this);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.getContentView().measure(0,0);
        int measuredWidth = popupWindow.getContentView().getMeasuredWidth();
        popupWindow.showAtLocation((View) qrCodeView.getParent(), Gravity.NO_GRAVITY,(int)( x-measuredWidth/2+offsetX),(int) (y+offsetY));
    }

    /**
     * Bottom labels (needReuse) come from labelViews by zIndex, so two bottom labels with the same
     * zIndex share one view; other labels are always new. Position uses the same centre-to-corner
     * formula as addTag. An outline rectangle is added on every call.
     */
    private void addLabel(EditTemplateBean.DataBean.TemplateBean.ConfigBean configBean, RelativeLayout relativeLayout,boolean needReuse,int margin) {
        SizeAdjustingTextView labelView;
        if (needReuse){
            labelView=labelViews.get(configBean.zIndex);
            if (labelView==null){
                labelView=new SizeAdjustingTextView(this);
                styleLabel(configBean, labelView);
                labelViews.put(configBean.zIndex,labelView);
            }
        }else {
            labelView = new SizeAdjustingTextView(this);
            styleLabel(configBean, labelView);
        }

        RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        int labelWidth = (int) (configBean.width * scale);
        int labelHeight = (int) (configBean.height * scale);
        if (!"vertically".equals(configBean.arrange)){
            relParam.width = labelWidth;
        }
        relParam.height = labelHeight;
        int labelX = (int) (configBean.x * scale-configBean.width*scale/2);
        int labelY = (int) (configBean.y * scale-configBean.height*scale/2)+margin;
        relParam.leftMargin = labelX;
        relParam.topMargin = labelY;
        labelView.setLayoutParams(relParam);
        addRectPoints(labelWidth, labelHeight, labelX, labelY);
        if (labelView.getParent() != null) {
            relativeLayout.removeView(labelView);
        }
        relativeLayout.addView(labelView);
    }

    /**
     * Styles a label like the tag. For vertical text, though, left alignment maps to the top and
     * right alignment to the bottom of the column.
     */
    private void styleLabel(EditTemplateBean.DataBean.TemplateBean.ConfigBean configBean, SizeAdjustingTextView labelView) {
        String text;
        String arrange = configBean.arrange;
        text = configBean.text;

        float taxtSize2 = configBean.size * scale;
        int textSize= ScreenUtils.spToPx(this,taxtSize2);
        if (text.contains("\n")){
            labelView.setSingleLine(false);
        }else if ("vertically".equals(arrange)){
            labelView.setSingleLine(false);
            labelView.setEms(1);
        }else {
            labelView.setSingleLine(true);
        }

        labelView.setMaxTextSize(taxtSize2);
        labelView.setText(text);

        if ("left".equals(configBean.align)) {
            if ("vertically".equals(arrange)) {
                labelView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            } else {
                labelView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }
        }
        if ("center".equals(configBean.align)) {
            labelView.setGravity(Gravity.CENTER);
        }
        if ("right".equals(configBean.align)) {
            if ("vertically".equals(arrange)) {
                labelView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            } else {
                labelView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }
        }
        labelView.setTextSize(textSize);

        Typeface typeface = MokuApplication.typefaces.get(configBean.font);
        if (typeface != null) {
            labelView.setTypeface(typeface);
        }
        if (configBean.color.length() == 6) {
            labelView.setTextColor(Color.parseColor("#" + configBean.color));
        }
        // The bounds are the full template size, not the label's own size, unlike the tag.
        labelView.setBounds(new RectF(0, 0, templateWidth, templateHeight));
        labelView.setOnClickListener(new EditTemplateTextClickListener(this,labelView));
    }

    /**
     * Draws every outline in pointLists as a closed red dashed path on a bitmap the size of the
     * preview, plus 40dp for type 2. Each path is drawn when its last point is reached, so a list
     * with one point draws nothing.
     */
    private Bitmap drawPoints(List<List<Points>> points){
        Bitmap bitmap;
        if (templateType ==2){
            float templateHeight = this.templateHeight *scale + ScreenUtils.dpToPx(context, 40);
            bitmap = Bitmap.createBitmap((int) (templateWidth*scale),(int) templateHeight, Bitmap.Config.ARGB_4444);
        }else {
            bitmap = Bitmap.createBitmap((int) (templateWidth*scale),(int)(templateHeight*scale), Bitmap.Config.ARGB_4444);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        // Dashes are 6px on and 3px off, drawn with a 2px stroke.
        PathEffect effects = new DashPathEffect(new float[]{6,3},0);
        paint.setPathEffect(effects);
        for (int i=0;i<points.size();i++){
            Path path = new Path();
            for (int j=0;j<points.get(i).size();j++){
                Points point = points.get(i).get(j);
                if (j==0){
                    path.moveTo(point.posX, point.posY);
                }else if (j==points.get(i).size()-1){
                    path.lineTo(point.posX, point.posY);
                    path.close();
                    canvas.drawPath(path, paint);
                }else {
                    path.lineTo(point.posX, point.posY);
                }
            }
        }
        return bitmap;
    }

    /**
     * Creates an h for the label with TextEditCallback as its callback and shows it; the callback
     * writes the returned string back into the label.
     */
    void showStickerMenu(SizeAdjustingTextView labelView) {
        com.xiaopo.flying.sticker.tools.h messageInputDialog = new com.xiaopo.flying.sticker.tools.h(context,labelView);
        messageInputDialog.a(labelView);
        messageInputDialog.a(new TextEditCallback());
        messageInputDialog.show();
    }

    /**
     * Looks up the first collected URL that ends with src, decodes its cached copy from
     * template_cache sampled to the scaled template size, and returns null when nothing matches.
     * Suffix matching means a src of "bg.png" also matches a URL ending in "xbg.png".
     */
    public Bitmap loadBitmap(String url){
        Bitmap bitmap=null;
        for (int k = 0; k< originalUrls.size(); k++) {
            String pic = originalUrls.get(k);
            if (pic.endsWith(url)) {
                File cacheDir = new File(getApplication().getFilesDir().getAbsolutePath() + "/template_cache");
                String name = TokenUtils.getCacheFileName(pic);
                File file = new File(cacheDir, name);
                bitmap = BitmapUtils.decodeSampled(file.getAbsolutePath(), (int) (templateWidth * scale), (int) (templateHeight * scale));
                break;
            }
        }
        return bitmap;
    }

    /**
     * Orders configs by ascending zIndex, so lower layers are added first. Collections.sort is
     * stable, so configs with equal zIndex keep their JSON order.
     */
    class ZIndexComparator implements Comparator<EditTemplateBean.DataBean.TemplateBean.ConfigBean> {

        @Override
        public int compare(EditTemplateBean.DataBean.TemplateBean.ConfigBean o1, EditTemplateBean.DataBean.TemplateBean.ConfigBean o2) {
            if (o1.zIndex>o2.zIndex){
                return 1;
            }else if (o1.zIndex<o2.zIndex){
                return -1;
            }else {
                return 0;
            }
        }
    }

    /**
     * Puts the edited string into the target view; the target must be a SizeAdjustingTextView or
     * the cast throws ClassCastException.
     */
    class TextEditCallback implements com.xiaopo.flying.sticker.tools.h.a_2 {
        @Override
        public void a(View targetView,String result) {
            ((SizeAdjustingTextView)targetView).setText(result);
        }
    }
}

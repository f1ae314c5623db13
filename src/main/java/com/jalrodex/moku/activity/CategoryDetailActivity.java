/*
 * Shows one template item passed through the launching intent: its name, description, preview
 * images and a like toggle whose state is stored per template name in a private preferences file.
 * Each time the screen resumes, it checks whether the template's folder exists in external storage
 * and, if so, replaces the download action with edit. A successful download through DownloadDialog
 * makes the same swap. Finishing a download and opening the editor each send a statistics record
 * that carries the template name as tid. Launch it through start so the item extra is present.
 */
package com.jalrodex.moku.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrodex.moku.R;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.downloader.DownloadDialog;
import com.jalrodex.moku.model.Template;
import com.jalrodex.moku.rest.StaticBusiness;
import com.jalrodex.moku.rest.model.BaseStaticInData;
import com.jalrodex.moku.template.TemplateParser;
import com.jalrodex.moku.util.ImageHelper;
import com.jalrodex.moku.util.MessageUtils;

import java.io.File;

public class CategoryDetailActivity extends MokuBaseActivity implements DownloadDialog.DownloadCallback{
    @BindView(R.id.count)
    TextView digCount;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.dig_button)
    CheckBox mDigButton;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.download)
    TextView downlaod;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.icon_list)
    LinearLayout icon_list;
    private MenuItem mMenu;

    private Template.TemplateItem item;

    /**
     * Intent extra key under which start stores the item and onCreate reads it back.
     */
    private static final String IMTE_DATA = "_item_data";
    /**
     * Preferences file holding one boolean per template name, true once this device has liked that
     * template.
     */
    private static final String SHARED_FILE_NAME = "category_detail_info_file";

    /**
     * The item travels as a Serializable extra, which matches the getSerializableExtra cast in
     * onCreate.
     */
    public static void start(Context context, Template.TemplateItem item) {
        Intent intent = new Intent(context, CategoryDetailActivity.class);
        intent.putExtra(IMTE_DATA, item);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showActionBar(" ");
        if (this.getIntent() == null) {
            MessageUtils.showToast("参数错误");
            finish();
            return;
        }
        // Without the item nothing can be shown, so the screen closes before any layout is set or
        // views are bound.
        item = (Template.TemplateItem) getIntent().getSerializableExtra(IMTE_DATA);
        if (item == null) {
            MessageUtils.showToast("参数错误");
            finish();
            return;
        }
        setContentView(R.layout.mk_template_detail);
        ButterKnife.bind(this);

        name.setText(item.getName());
        // Must follow ButterKnife.bind, since initDig writes to the bound count text and checkbox.
        initDig();
        author.setText("作者：示例工作室");
        desc.setText(item.getDesc());
        if(item.getShowImage() != null && !item.getShowImage().isEmpty()) {
            LayoutInflater inflater = getLayoutInflater();
            // Clears any children the layout file put in the strip, then adds one rounded image
            // per preview URL; inflating with attachToRoot false lets addView attach each image
            // explicitly.
            icon_list.removeAllViewsInLayout();
            for (String icon : item.getShowImage()) {
                RoundedImageView view = (RoundedImageView)inflater.inflate(R.layout.mk_tempalte_pic_item, icon_list, false);
                ImageHelper.displayImage(icon, view,null);
                icon_list.addView(view);
            }
        }
    }

    /**
     * The count is not a server total: it is "1" when the stored flag for this template name is
     * true and "0" otherwise, and the checkbox follows the same flag.
     */
    private void initDig(){
        if(getDigData(item.getTemplateName())){
            digCount.setText("1");
            mDigButton.setChecked(true);
        }else {
            digCount.setText("0");
            mDigButton.setChecked(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, so a folder created while another screen was open is noticed on
        // return.
        String dir = Environment.getExternalStorageDirectory() + "/Moku/template/" + item.getTemplateName();
        File targetFile = new File(dir);
        // template already downloaded: offer editing instead of downloading
        if(targetFile.exists()){
            downlaod.setVisibility(View.GONE);
            edit.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.edit)
    public void edit(View v){
        // Parses the folder at the same path onResume checks, opens the editor, then records
        // action "5" for this template.
        TemplateEditActivity.start(this, TemplateParser.parserTemplate(Environment.getExternalStorageDirectory() + "/Moku/template/" + item.getTemplateName()));
        BaseStaticInData data = new BaseStaticInData();
        data.action = "5";
        data.param.tid = item.getTemplateName();
        new StaticBusiness().saveStatic(data);
    }

    @OnClick(R.id.download)
    public void download(View v) {
        // Passing this as the callback routes the dialog's result to onDownloadSuccess or
        // onDownloadFail.
        new DownloadDialog(this,item.getDownload(),item.getTemplateName(),this).show();
    }

    @OnClick(R.id.icon_list)
    public void showBigPic(View view){
        HorizontalPicScrollActivity.start(this,item);
    }

    @OnClick(R.id.dig_block)
    public void digLyClick(){
        digClick();
    }

    /**
     * The checkbox flips itself on click before this runs, and digClick then sets it from the
     * stored flag, so the view and the preference end up matching.
     */
    @OnClick(R.id.dig_button)
    public void digButtonClick(){
        digClick();
    }

    // toggles the locally stored like state of this template
    private void digClick(){
        // Example: a stored true becomes false and the view shows "0" unchecked; a stored false
        // becomes true and the view shows "1" checked.
        if(getDigData(item.getTemplateName())){
            SetDigData(item.getTemplateName(),false);
            digCount.setText("0");
            mDigButton.setChecked(false);
        }else {
            SetDigData(item.getTemplateName(),true);
            digCount.setText("1");
            mDigButton.setChecked(true);
        }
    }

    @Override
    public void onDownloadSuccess() {
        downlaod.setVisibility(View.GONE);
        edit.setVisibility(View.VISIBLE);

        BaseStaticInData data = new BaseStaticInData();
        data.action = "4";
        data.param.tid = item.getTemplateName();
        new StaticBusiness().saveStatic(data);
    }

    @Override
    public void onDownloadFail() {

    }

    private boolean getDigData(String key){
        // A missing key reads as false, so a template that was never toggled shows as not liked.
        return getContext().getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE).getBoolean(key,false);
    }

    private void SetDigData(String key,boolean value) {
        SharedPreferences.Editor editor = getContext().getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next getDigData already sees the new value.
        editor.apply();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Adds a share entry with item id 111 in group 0 at order 0. Its click is handled by the
        // attached listener, whose return of true marks the click as consumed.
        mMenu = menu.add(0, 111, 0, "分享");
        mMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                shareClick();
                return true;
            }
        });
        // Returning true lets the menu be displayed.
        return true;
    }

}

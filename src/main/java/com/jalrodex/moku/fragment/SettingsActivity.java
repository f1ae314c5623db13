/*
 * Lists the templates downloaded to external storage in a grid and lets the user open or delete
 * each one. checkDownFile rescans the template folder, parsing each subdirectory into
 * userConfigList. It also updates the count label and switches between the grid and the empty
 * layout. It runs in onCreate, on every onResume and after a deletion. The edit and unedit menu
 * items turn every entry's delete control on or off, and checkDownFile copies the current menu
 * state onto freshly parsed entries. Deletion goes through setDel, reached by a long press or by a
 * delete-button tap routed through onClick.
 */
package com.jalrodex.moku.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.CategorySubListActivity;
import com.jalrodex.moku.activity.TemplateEditActivity;
import com.jalrodex.moku.adapter.DownLoadListAdapter;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.rest.DownImgBusiness;
import com.jalrodex.moku.rest.DownImgClient;
import com.jalrodex.moku.template.TemplateParser;
import com.jalrodex.moku.template.UserConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends MokuBaseActivity implements View.OnClickListener{

    @BindView(R.id.setting_imgnum) TextView imgNumText;
    @BindView(R.id.setting_null_layout) LinearLayout nullLayout;
    @BindView(R.id.download_grid_view) GridView downGridview;
    /**
     * Static, so every instance shares it; checkDownFile resets it to zero and then sets it to the
     * list size, and the menu reads it to decide whether the edit item is shown.
     */
    private static int downNum = 0;
    DownLoadListAdapter adpder;
    UserConfig delConfig;
    MenuItem editItem,unEditItem;

    List<UserConfig> userConfigList = new ArrayList<UserConfig>();
    /**
     * Created when the object is built, through the application instance, so the preferences are
     * usable before onCreate; the one editor is reused for every write.
     */
    private SharedPreferences sharedPreferences = MokuApplication.getInstance().getSharedPreferences("downimg_info_file", Context.MODE_PRIVATE);
    private SharedPreferences.Editor editor = sharedPreferences.edit();

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moku_fragment_setting);
        ButterKnife.bind(this);
        // The dialog opened here is closed at the end of checkDownFile.
        showProgressDialog("请稍候……");
        checkDownFile();
    }

    public void checkDownFile(){
        // State is rebuilt from scratch on each scan, so a deleted folder drops out and entries
        // don't pile up across resumes.
        downNum=0;
        userConfigList.clear();
        String path = Environment.getExternalStorageDirectory()+"/Moku/template";

        File file = new File(path);
        if(file.exists() && file.isDirectory()){
            File[] files = file.listFiles();
            // listFiles returns null when the directory can't be read; the null check then ends
            // the loop with no entries.
            for(int i=0; files != null && i<files.length; i++){
                if(files[i].isDirectory()){
                    // Only subdirectories are parsed, so plain files such as leftover .zip
                    // archives are skipped; a null parse result leaves the entry out.
                    UserConfig config = TemplateParser.parserTemplate(path+"/"+files[i].getName());

                    if(config!=null){
                        // unEditItem stays null until the options menu exists, so on the first
                        // scan entries keep their parsed delete state. After that, a visible
                        // unedit item means edit mode is on.
                        if(unEditItem != null){
                            if(unEditItem.isVisible()){
                                config.setContralDel(true);
                            }else{
                                config.setContralDel(false);
                            }
                        }
                        userConfigList.add(config);
                    }
                }
            }

            // Runs only while the isFirstToThis flag is unset or true. It registers each model
            // with DownImgBusiness together with a URL built from the small thumbnail name with
            // "_s." replaced by "."; e.g. "a_s.png" becomes "a.png". commit then writes the flag
            // as false synchronously.
            if(sharedPreferences.getBoolean("isFirstToThis",true)) {
                for (int j = 0; j < userConfigList.size(); j++) {
                    DownImgBusiness.setData(userConfigList.get(j).getModel(), "http://cdn.covers-host.example/covers/" + userConfigList.get(j).getModel() + "/" + userConfigList.get(j).getThumbnails_s().replace("_s.", "."));

                }
                editor.putBoolean("isFirstToThis",false);
                editor.commit();
            }

            if(userConfigList!=null && userConfigList.size()>0){
                downNum = userConfigList.size();
                haveDownFile(true);
                GridViewInit();
            }else{
                haveDownFile(false);
            }
        }else{
            haveDownFile(false);
        }
        getTitleChange();
        // With no templates, the unedit item is hidden, so edit mode cannot stay on with nothing
        // to delete.
        if(downNum == 0){
            if(unEditItem != null){
                unEditItem.setVisible(false);
            }
        }
        hideProgressDialog();

    }

    @Override
    protected void onResume() {
        super.onResume();
        checkDownFile();
        // The adapter is refreshed after the rescan so the grid draws the rebuilt list.
        if(adpder != null){
            adpder.notifyDataSetChanged();
        }
    }

    public void getTitleChange(){
        imgNumText.setText("你拥有"+downNum+"套模板");
    }

    /**
     * Creates the adapter and the grid listeners only on the first call; later calls pass the
     * rebuilt list to the existing adapter, so listeners are not attached twice.
     */
    private void GridViewInit(){
        if(adpder != null){
            adpder.setData(userConfigList);
            adpder.notifyDataSetChanged();
        }else{
        adpder = new DownLoadListAdapter(getContext(), this);
        adpder.setData(userConfigList);
        downGridview.setAdapter(adpder);
        adpder.notifyDataSetChanged();
        downGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap opens the tapped template in the editor.
                if(adpder.getItem(position)!=null){
                    UserConfig config = adpder.getItem(position);
                    TemplateEditActivity.start(getContext(),config);
                }
            }
        });
            downGridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                        setDel(position);
                    // Returning true consumes the long press, so the normal item click does not
                    // also fire.
                    return true;
                }
            });
        }
    }

    public void setDel(int p){
        if(adpder.getItem(p)==null){ }
            // The chosen entry is held in delConfig while the dialog is open, because the button
            // callbacks run later; both buttons clear it afterwards.
            delConfig = adpder.getItem(p);
            new AlertDialog.Builder(getContext())
                    .setTitle("确认")
                    .setMessage("是否确定删除该模板？\n您所下载的模板将被删除。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            showProgressDialog("删除中,请稍候……");
                                // Removes the unpacked folder recursively, then the sibling
                                // archive named model plus ".zip". Only if the folder is really
                                // gone is the model dropped from DownImgClient's record and the
                                // list rescanned.
                                String path=Environment.getExternalStorageDirectory()+"/Moku/template/"+delConfig.getModel();
                            deleteMokuFile(path);
                            File zipFile = new File(path+".zip");
                            if ((zipFile.exists()) && (!zipFile.isDirectory())) {
                               zipFile.delete();
                            }
                            if(!(new File(path)).exists()){
                                DownImgClient.getDownImgFile().remove(delConfig.getModel());
                                checkDownFile();
                            }
                            hideProgressDialog();
                            delConfig=null;
                            }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            delConfig=null;
                            dialog.dismiss();
                        }
                    }).create().show();
    }


    public void haveDownFile(boolean yn){
       if(yn){
           nullLayout.setVisibility(View.GONE);
           downGridview.setVisibility(View.VISIBLE);
       }else{
           nullLayout.setVisibility(View.VISIBLE);
           downGridview.setVisibility(View.GONE);
           // The empty state also clears every DownImgClient record, keeping it in step with
           // having no templates on disk.
           DownImgClient.getDownImgFile().cleanAll();
       }
    }

    @OnClick(R.id.test_btn)
    public void testBtnClick(){
        startActivity(new Intent(getContext(), CategorySubListActivity.class));
    }

    /**
     * Deletes depth-first: children are removed before their parent, because File.delete does not
     * remove a non-empty directory. Results of delete are not checked.
     */
    static void deleteMokuFile(String filePath){
        File S = new File(filePath);
        if(S.exists()) {
            if(S.isDirectory()) {
                File[] subFiles = S.listFiles();
                for(int i=0; subFiles != null && i<subFiles.length; i++) {
                    deleteMokuFile(subFiles[i].getPath());
                    }
                }
            S.delete();
            }
        }

    @Override
    public void onClick(View v) {

        if(v == null){
            return;
        }

        switch (v.getId()){
            case R.id.ib_delete:

                // The tag must hold the item position as an Integer; a null tag would throw when
                // unboxed for setDel.
                Integer p = (Integer) v.getTag();
                setDel(p);
                break;
        }
    }

    // 编辑删除
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mk_menu_edit, menu);
        editItem = menu.findItem(R.id.mk_action_edit);
        unEditItem = menu.findItem(R.id.mk_action_unedit);
        // Edit mode always starts off: the edit item shows only when templates exist, and the
        // unedit item starts hidden.
        if(downNum == 0){
            editItem.setVisible(false);
            unEditItem.setVisible(false);
        }else{
            editItem.setVisible(true);
            unEditItem.setVisible(false);
        }

        editItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                    // Entering edit mode turns on the delete control for every entry, and the
                    // swapped menu items let the user leave it again.
                    for(int i=0; i<userConfigList.size(); i++){
                        userConfigList.get(i).setContralDel(true);
                    }
                editItem.setVisible(false);
                unEditItem.setVisible(true);
                adpder.notifyDataSetChanged();
                return true;
            }
        });

        unEditItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                for(int i=0; i<userConfigList.size(); i++){
                    userConfigList.get(i).setContralDel(false);
                }
                unEditItem.setVisible(false);
                editItem.setVisible(true);
                adpder.notifyDataSetChanged();
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

}

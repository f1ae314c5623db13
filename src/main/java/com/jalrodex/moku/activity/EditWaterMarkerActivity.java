/*
 * Lets the user pick which contact lines a watermark shows and edit their text, with a live
 * preview. initData2 reads the watermark config and sticker id from the intent, takes the
 * template's slot list from the stored table, builds or reloads one option per contact kind, and
 * marks the options the watermark already holds. Checkbox taps go through toggleContact, which
 * adds or deletes text and icon entries in the config and redraws the preview through ColorUtils.
 * Row taps open the crop picker or a dialog. onDestroy posts the edited config with the sticker id
 * over EventBus and writes every option back to the database.
 */
package com.jalrodex.moku.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ColorUtils;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.LocalConfiguration;
import com.jalrodex.moku.bean.WaterMarkConfig;
import com.jalrodex.moku.bean.WaterMarkerTable;
import com.jalrodex.moku.event.WaterMarkInfo;
import com.jalrodex.moku.view.MokuAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditWaterMarkerActivity extends BaseActivity implements AdapterView.OnItemClickListener {

  @BindView(R.id.iv_water_config) ImageView iv_water_config;
  @BindView(R.id.listView) ListView listView;
  private static String[] markerKeys =
      {"wx", "phone", "qq", "weibowater", "email", "web", "tao", "smallshop", "company", "location",
          "landline", "fax"};
  /**
   * Display names from the water_marker_name array. The field is static and filled in initData2,
   * and the adapter compares each row against its first two entries to lock the avatar and title
   * rows.
   */
  private static String[] markerNames;
  /**
   * Contact entries of the incoming config; their count is the cap on how many options may be
   * checked at once.
   */
  private List<WaterMarkConfig.Config> allContacts;
  private List<WaterMarkConfig.Config> templateConfigs;

  List<LocalConfiguration> selectedConfigs = new ArrayList<>();

  private List<String> optionNames;
  /**
   * Backing list for the ListView. Row positions index straight into it, so removing the avatar
   * option shifts every later row down by one.
   */
  private List<LocalConfiguration> localConfigs;
  WaterMarkConfig waterMarkConfig;
  ColorUtils markerPreviewer;

  private String stickerId;
  private String defaultInfo = "点击输入信息";
  private boolean hasAvatar = false;//水印图是否有头像

  /**
   * Builds one option per display name with the placeholder text, and gives indices 0 to 13 a
   * fixed type: 0 is the avatar, 1 the title, and 2 to 13 a contact kind with an image file name
   * and an icon type. Names past index 13 get only a name and the placeholder. Each option is
   * saved as it is built, so later visits reload these rows from the database instead of calling
   * this method again.
   */
  private List<LocalConfiguration> createLocalConfigs() {
    List<LocalConfiguration> result = new ArrayList<>();
    for (int i = 0; i < optionNames.size(); i++) {
      LocalConfiguration localConfiguration = new LocalConfiguration();
      localConfiguration.setOptionName(optionNames.get(i));
      localConfiguration.setOptionInfo(defaultInfo);
      switch (i) {
        case 0:
          localConfiguration.setType("avater");
          localConfiguration.setOptionInfo("点击更换头像");
          break;
        case 1:
          localConfiguration.setType("title");
          break;
        case 2:
          localConfiguration.setType("wxcontact");
          localConfiguration.setSrc("wechat.png");
          localConfiguration.setIconType("wxicon");
          break;
        case 3:
          localConfiguration.setType("phonecontact");
          localConfiguration.setSrc("phone.png");
          localConfiguration.setIconType("phoneicon");
          break;
        case 4:
          localConfiguration.setType("qqcontact");
          localConfiguration.setSrc("qq.png");
          localConfiguration.setIconType("qqicon");
          break;
        case 5:
          localConfiguration.setType("weibowatercontact");
          localConfiguration.setSrc("weibowater.png");
          localConfiguration.setIconType("weibowatericon");
          break;
        case 6:
          localConfiguration.setType("emailcontact");
          localConfiguration.setSrc("email.png");
          localConfiguration.setIconType("emailicon");
          break;
        case 7:
          localConfiguration.setType("webcontact");
          localConfiguration.setSrc("web.png");
          localConfiguration.setIconType("webicon");
          break;
        case 8:
          localConfiguration.setType("taocontact");
          localConfiguration.setSrc("tao.png");
          localConfiguration.setIconType("taoicon");
          break;
        case 9:
          localConfiguration.setType("smallshopcontact");
          localConfiguration.setSrc("smallshop.png");
          localConfiguration.setIconType("smallshopicon");
          break;
        case 10:
          localConfiguration.setType("companycontact");
          localConfiguration.setSrc("company.png");
          localConfiguration.setIconType("companyicon");
          break;
        case 11:
          localConfiguration.setType("locationcontact");
          localConfiguration.setSrc("location.png");
          localConfiguration.setIconType("locationicon");
          break;
        case 12:
          localConfiguration.setType("landlinecontact");
          localConfiguration.setSrc("landline.png");
          localConfiguration.setIconType("landlineicon");
          break;
        case 13:
          localConfiguration.setType("faxcontact");
          localConfiguration.setSrc("fax.png");
          localConfiguration.setIconType("faxicon");
          break;
        default:
          break;
      }
      result.add(localConfiguration);
      MainActivity.db.save(localConfiguration);
    }
    return result;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_edit_water_marker;
  }

  @Override protected void initTitleBar() {
    super.initTitleBar();
    listView.setOnItemClickListener(this);
  }

  @Override protected void initData2() {
    super.initData2();
    titleBar.setMainButtonsVisible(true, true, true, true);

    titleBar.setTitle("编辑水印信息");
    waterMarkConfig = (WaterMarkConfig) getIntent().getSerializableExtra("data");
    stickerId = getIntent().getStringExtra("stickerId");
    // The stored table is looked up by the watermark id. Its JSON, not the intent's config,
    // supplies templateConfigs, so addConfig can find slots that the current config lacks.
    WaterMarkerTable waterMarkerTable = MainActivity.db.findById(waterMarkConfig.getWaterid(), WaterMarkerTable.class);
    Log.i("waterMarkerTable",waterMarkerTable.getDataJson().toString());
    WaterMarkConfig waterMarkConfig2 = new Gson().fromJson(waterMarkerTable.getDataJson(), WaterMarkConfig.class);
    templateConfigs = waterMarkConfig2.getConfig();
    allContacts = waterMarkConfig.getAllContacts();
    markerNames = getResources().getStringArray(R.array.water_marker_name);
    optionNames = Arrays.asList(markerNames);

    List<LocalConfiguration> localConfigurations = MainActivity.db.findAll(LocalConfiguration.class);
    if (localConfigurations != null && localConfigurations.size() > 0) {
      localConfigs = localConfigurations;
    } else {
      localConfigs = createLocalConfigs();
    }

    // An option is checked when the incoming contacts hold its type, and it then takes that
    // contact's text. Checked options also seed selectedConfigs.
    for (LocalConfiguration localConfiguration : localConfigs) {
      WaterMarkConfig.Config isContainsContact =
          waterMarkConfig.isContainsContact(allContacts, localConfiguration.getType());
      if (isContainsContact != null) {
        localConfiguration.setChecked(true);
        localConfiguration.setOptionInfo(isContainsContact.getText());
        selectedConfigs.add(localConfiguration);
      } else {
        localConfiguration.setChecked(false);
      }
    }

    // The current config decides two things: whether an avatar entry exists, and the title
    // option's text, which is copied from its title entry.
    for (WaterMarkConfig.Config localConfiguration : waterMarkConfig.getConfig()) {
      if (localConfiguration.getType().equals("avatar")) {
        hasAvatar = true;
      }
      if (localConfiguration.getType().equals("title")) {
        for (LocalConfiguration configuration : localConfigs) {
          if(configuration.getType().equals("title")){
            configuration.setOptionInfo(localConfiguration.getText());
          }
        }
      }
    }
    //如果水印没有头像这个字段,就把头像这个选项删除
    if(!hasAvatar){
      // Index 0 is where createLocalConfigs puts the avatar option. Removing it here also keeps it
      // out of the updates in onDestroy.
      localConfigs.remove(0);
    }

    listView.setAdapter(new WaterMarkAdapter());

    // The previewer renders from waterMarkConfig. toggleContact and onActivityResult call refresh
    // on it after each change.
    markerPreviewer = new ColorUtils(activity, waterMarkConfig);
    markerPreviewer.setCallback(new WaterConfigBitmapCallback(this));
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result with request code 188 is handled. The first compressed path becomes
    // the avatar entry's value and the preview is redrawn; an empty list leaves the config
    // unchanged.
    if(resultCode== Activity.RESULT_OK&&requestCode==188){
      ArrayList<String> pictures = PictureHelper.getCompressedPaths(data);
      if(pictures!=null&&pictures.size()>0){
        waterMarkConfig.updateConfig("avatar",pictures.get(0));
        markerPreviewer.refresh(waterMarkConfig);
      }
    }
  }

  @Override protected void onDestroy() {
    // The edited config is posted together with the sticker id this screen was opened with.
    EventBus.getDefault().post(new WaterMarkInfo(waterMarkConfig, stickerId));
    // Every option, checked or not, is written back, so the next visit restores the same choices
    // and texts.
    for (LocalConfiguration localConfiguration : localConfigs) {
      MainActivity.db.update(localConfiguration);
    }
    super.onDestroy();
  }

  /**
   * Rows are matched by position in localConfigs. The avatar option opens the crop picker, whose
   * result arrives in onActivityResult. Any other row opens a dialog that is handed the row's
   * tv_info view and an OptionTextListener bound to the tapped option.
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      LocalConfiguration localConfiguration = localConfigs.get(position);
      if(localConfiguration.getType().equals("avater")){
        openImagePicker();
      } else {
        final com.xiaopo.flying.sticker.tools.h dialog = new com.xiaopo.flying.sticker.tools.h(EditWaterMarkerActivity.this);
        TextView tv = view.findViewById(R.id.tv_info);
        dialog.a(tv);
        OptionTextListener listener = new OptionTextListener(this, localConfiguration);
        dialog.a(listener);
        dialog.show();
      }
  }
  /**
   * Flips one option's checked state and mirrors it in the config. Checking adds a text entry and
   * an icon entry through addConfig; unchecking deletes the entries for the option's type and icon
   * type. In both cases the preview is refreshed before the option and the checkbox are flipped.
   */
  void toggleContact(ImageView checkboxView, int position) {
    LocalConfiguration option = localConfigs.get(position);
    boolean selected = checkboxView.isSelected();
    // Only a new check is capped. With allContacts holding 3 entries and 3 options checked,
    // tapping an unchecked fourth builds the limit notice and returns with nothing changed.
    // Unchecking is never blocked.
    if (selectedConfigs.size() >= allContacts.size() && !selected) {
      new MokuAlertDialog(activity).setTitle("提示")
          .setMessage(getString(R.string.over_contacts_limit, allContacts.size()))
          .addButton("确定", null);
      return;
    }
    if (selected) {
      // If the option is missing from selectedConfigs, the config is left alone, but the flip
      // below still runs.
      if (selectedConfigs.contains(option)) {
        selectedConfigs.remove(option);
        waterMarkConfig.deleteConfig(option.getType());
        waterMarkConfig.deleteConfig(option.getIconType());
        markerPreviewer.refresh(waterMarkConfig);
      }
    } else {
      selectedConfigs.add(option);
      addConfig(option.getType(),option.getOptionInfo());
      addConfig(option.getIconType(),option.getSrc());
      markerPreviewer.refresh(waterMarkConfig);
    }

    option.setChecked(!selected);
    checkboxView.setSelected(!selected);
  }

  private void openImagePicker() {
      PictureHelper.openCropPicker(activity);
  }

  /**
   * 创建标签配置
   */
  private List<WaterMarkConfig.Config> addedConfigs = new ArrayList<>();
  /**
   * Turns a free template slot into an entry of the given type. The reused scratch list
   * addedConfigs becomes templateConfigs minus the config's current entries, compared by Config
   * equality. The first slot whose type ends the same way as the new type, "contact" or "icon", is
   * then retyped, filled with info as text or src, and appended. For example, with free slots
   * phonecontact and phoneicon, adding qqcontact turns the phonecontact slot into qqcontact. If no
   * free slot of that kind exists, nothing is added.
   */
  private void addConfig(String type, String info) {
    addedConfigs.clear();
    Log.i("addConfig",templateConfigs.toString());
    addedConfigs.addAll(templateConfigs);
    addedConfigs.removeAll(waterMarkConfig.getConfig());
    if(addedConfigs!=null&&addedConfigs.size()>0){
      for (WaterMarkConfig.Config config : addedConfigs) {
        if(config.getType().endsWith("contact")&&type.endsWith("contact")){
          // The slot is the same object that templateConfigs holds, so the template entry itself
          // is retyped.
          config.setType(type);
          config.setText(info);
          waterMarkConfig.getConfig().add(config);
          //满足条件立即退出
          return;
        } else if(config.getType().endsWith("icon")&&type.endsWith("icon")){
          config.setType(type);
          config.setSrc(info);
          waterMarkConfig.getConfig().add(config);
          //满足条件立即退出
          return;
        }
      }
    }
  }

  /**
   * Adapter over localConfigs. Each getView call inflates a fresh row, so state set on one row,
   * such as a disabled checkbox, never carries over to another position.
   */
  class WaterMarkAdapter extends BaseAdapter {
    final EditWaterMarkerActivity activity = EditWaterMarkerActivity.this;

    private WaterMarkAdapter() {}

    @Override public int getCount() {
      return localConfigs.size();
    }

    @Override public Object getItem(int position) {
      return localConfigs.get(position);
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override public View getView(final int position, View convertView, ViewGroup parent) {
      LocalConfiguration localConfiguration = localConfigs.get(position);
      View item = getLayoutInflater().inflate(R.layout.item_edit_seller_water_mark, null);
      ImageView view = item.findViewById(R.id.checkbox);
      view.setOnClickListener(new WaterMarkerItemClickListener(this, position));
      // toggleContact decides between adding and removing from the checkbox's selected state, so
      // this state must match the option.
      view.setSelected(localConfiguration.isChecked());
      //添加联系方式的第一个选项（头像），第二个选项（水印信息）无法是选状态，所以无法是点击状态，其他选项无限制。
      if (localConfiguration.getOptionName().equals(markerNames[0]) || localConfiguration.getOptionName()
          .equals(markerNames[1])) {
        view.setEnabled(false);
      }

      TextView tv = item.findViewById(R.id.tv_name);
      tv.setText(localConfiguration.getOptionName());
      tv = item.findViewById(R.id.tv_info);
      tv.setText(localConfiguration.getOptionInfo());
      return item;
    }
  }
}

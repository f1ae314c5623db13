/*
 * Shows template categories as a horizontal row of checkable icons above a grid of templates, all
 * built from one Template fetched through TemplateBusiness. Picking an icon swaps the grid's data.
 * Tapping a template opens its unpacked folder under mokuPath in TemplateEditActivity, or
 * downloads its zip. A download runs FileDownloader on a background task that reports through
 * mDownloadHandler; a finished zip is unpacked into mokuPath and the item's progress becomes 100
 * or -1. mDownloadItem and mDownloading are shared by these steps and allow one download at a
 * time.
 */
package com.jalrodex.moku.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.adapter.CategoryListAdapter;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.downloader.FileDownloader;
import com.jalrodex.moku.downloader.UnZipUtil;
import com.jalrodex.moku.model.Template;
import com.jalrodex.moku.rest.DownImgBusiness;
import com.jalrodex.moku.rest.DownImgClient;
import com.jalrodex.moku.rest.StaticBusiness;
import com.jalrodex.moku.rest.TemplateBusiness;
import com.jalrodex.moku.rest.model.BaseStaticInData;
import com.jalrodex.moku.template.TemplateParser;
import com.jalrodex.moku.util.MessageUtils;
import com.jalrodex.moku.util.SafeAsyncTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CategorySubListActivity extends MokuBaseActivity implements View.OnClickListener {

	/**
	 * Root for both downloaded zips and unpacked template folders; it is computed once when the
	 * class loads, and isInsideTemplateDir compares paths against its canonical form.
	 */
	static final String mokuPath = Environment.getExternalStorageDirectory() + "/Moku/template";

	Template mTemplate;

	@BindView(R.id.grid_view)
	GridView mGridView;

	@BindView(R.id.scrollView)
	HorizontalScrollView scrollView;

	@BindView(R.id.customize_empty)
	ImageView customizeEmptyView;

	@BindView(R.id.template_count)
	TextView template_count;

	CategoryListAdapter mAdapter;
	private String typeName;
	/**
	 * Intent extra key naming the category to preselect; start writes it and onCreate reads it, so
	 * both must use this constant.
	 */
	private static final String TYPE_NAME = "_selected_tempalte_type_name";
	private LinearLayout mCategoryIcons;

	private List<CheckBox> mIcons = new ArrayList<CheckBox>();

	/**
	 * Pixel bounds for each category icon's drawable; onCreate reads them from dimens before
	 * getItemView needs them.
	 */
	private int template_icon_small_size_width;

	private int template_icon_small_size_height;
	/**
	 * The template count label is hidden this many milliseconds after checked() shows it.
	 */
	private static final int DELAY_TIME = 3000;
	private static final int MSG_DISMISS = 100;

	/**
	 * A null or empty type adds no extra, so typeName stays null and initView preselects the "all"
	 * icon.
	 */
	public static void start(Context context, String type) {
		Intent intent = new Intent(context, CategorySubListActivity.class);
		if (!TextUtils.isEmpty(type)) {
			intent.putExtra(TYPE_NAME, type);
		}
		context.startActivity(intent);
	}

	/**
	 * Runs on the main looper; checked() removes pending MSG_DISMISS messages before posting one,
	 * so only the latest selection's timer hides the label.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == MSG_DISMISS) {
				template_count.setVisibility(View.GONE);
			}
			return false;
		}
	});

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showActionBar(R.string.template_marketing);
		setContentView(R.layout.mk_category_sublist);
		ButterKnife.bind(this);
		MokuApplication.flag = false;
		// The callback is static, so it points at the most recently created instance; passing true
		// finishes that instance.
		categoryCallback = new CategoryCallback() {
			@Override
			public void getstate(boolean code) {
				if (code) {
					CategorySubListActivity.this.finish();
				}
			}
		};
		Intent intent = getIntent();
		if (intent != null) {
			typeName = intent.getStringExtra(TYPE_NAME);
		}
		template_icon_small_size_width = getResources().getDimensionPixelSize(
				R.dimen.template_icon_small_size_width);
		template_icon_small_size_height = getResources().getDimensionPixelSize(
				R.dimen.template_icon_small_size_height);

		updateData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void updateData() {
		// The dialog is shown only while mTemplate is still null, so only the first load blocks
		// the screen; both callbacks dismiss it if it is showing.
		final Dialog progressDialog = MessageUtils.getProgressDialog(this, "请稍后");

		if (mTemplate == null) {
			progressDialog.show();
		}
		// On success the result is stored before initView, which reads mTemplate to build the icon
		// row; on failure only a toast appears and the screen stays empty.
		TemplateBusiness.getInstance().getTemplateList(new Callback<Template>() {
			@Override
			public void success(Template t, Response response) {
				mTemplate = t;
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				initView();
			}

			@Override
			public void failure(RetrofitError error) {
				MessageUtils.showToast(error.getMessage());
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
		}, true);
	}

	/**
	 * Creates a fresh adapter and click handling for the grid, then fills the icon row from
	 * mTemplate.
	 */
	final void initView() {
		mAdapter = new CategoryListAdapter(this);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mAdapter.getItem(position) != null) {
                      Template.TemplateItem mDownloadItem = (Template.TemplateItem) mAdapter.getItem(position);
                      // Same folder layout as mokuPath plus the template name, which is where
                      // download() unpacks the zip.
                      String downloadUrl = Environment.getExternalStorageDirectory() + "/Moku/template"   + "/"+mDownloadItem.getTemplateName();
              		  File mFile = new File(downloadUrl);
              		  // A name that resolves outside the template root, for example one containing
              		  // "../", makes the tap do nothing.
              		  if (!isInsideTemplateDir(mFile)) {
              			  return;
              		  }
              		try{
              		// For a normal folder, fewer than 2 top-level entries, fewer than 2 entries in
              		// User or Model, fewer than 5 files in User/UserImage, or fewer than 2 in
              		// Model/ModelImage each call download().
              		if (mFile.exists()&&!mFile.getName().startsWith("moku_temp")) {
              			File[] files = mFile.listFiles();
              			if (files.length < 2) {
              				download(mDownloadItem);
						}
              			for(File file:files){
              				if("User".equals(file.getName())){
              					File[] file1=file.listFiles();
              					if(file1.length < 2){
                  					download(mDownloadItem);
              					}
              					for(File file2:file1)
              					{
              						if("UserImage".equals(file2.getName())){
              							File[] file3=file2.listFiles();
              							if(file3.length < 5){
              								Toast.makeText(CategorySubListActivity.this, "模板生成失败,请稍后重试...", Toast.LENGTH_SHORT).show();
              								download(mDownloadItem);
              							}
              						}
              					}
              				}if("Model".equals(file.getName())){
              					File[] file1=file.listFiles();
              					if(file1.length < 2){
                  					download(mDownloadItem);
              					}
              					for(File file2:file1)
              					{
              						if("ModelImage".equals(file2.getName())){
              							File[] file3=file2.listFiles();
              							if(file3.length < 2){
              								Toast.makeText(CategorySubListActivity.this, "模板生成失败,请稍后重试...", Toast.LENGTH_SHORT).show();
              								download(mDownloadItem);
              							}
              						}
              					}
          					}
              			}
              	        // Opens the parsed template and records a statistics event with action "5"
              	        // and the template name as tid.
              	        TemplateEditActivity.start(CategorySubListActivity.this, TemplateParser.parserTemplate(downloadUrl));//打开选中模板   
              	        BaseStaticInData baseStaticInData=new BaseStaticInData();
            	        baseStaticInData.action="5";
            	        baseStaticInData.param.tid=mDownloadItem.getTemplateName();
            	        StaticBusiness staticBusiness=new StaticBusiness();
            	        staticBusiness.saveStatic(baseStaticInData);
              		}else if(mFile.exists()&&mFile.getName().startsWith("moku_temp")){
                  			File[] files = mFile.listFiles();
                  			if (files.length < 2) {
                  				download(mDownloadItem);
    						}
                  			for(File file:files){
                  				if("User".equals(file.getName())){
                  					File[] file1=file.listFiles();
                  					if(file1.length < 2){
                      					download(mDownloadItem);
                  					}
                  					
                  				}if("Model".equals(file.getName())){
                  					File[] file1=file.listFiles();
                  					if(file1.length < 2){
                      					download(mDownloadItem);
                  					}
                  					for(File file2:file1)
                  					{
                  						if("ModelImage".equals(file2.getName())){
                  							File[] file3=file2.listFiles();
                  							if(file3.length < 2){
                  								Toast.makeText(CategorySubListActivity.this, "模板生成失败,请稍后重试...", Toast.LENGTH_SHORT).show();
                  								download(mDownloadItem);
                  							}
                  						}
                  					}
              					}
                  			}
                  	        TemplateEditActivity.start(CategorySubListActivity.this, TemplateParser.parserTemplate(downloadUrl));//打开选中模板
                	        BaseStaticInData baseStaticInData=new BaseStaticInData();
              	        	baseStaticInData.action="5";
              	        	baseStaticInData.param.tid=mDownloadItem.getTemplateName();
              	        	StaticBusiness staticBusiness=new StaticBusiness();
              	        	staticBusiness.saveStatic(baseStaticInData);          
                  	        }else{
              		download(mDownloadItem);
              	}
              	} catch (Exception e) {
				}
			}
			}
		});

		scrollView.setFillViewport(true);
		mCategoryIcons = findViewById(R.id.category_icon_list);
		// Clears earlier icons so a rebuild does not duplicate the row.
		mCategoryIcons.removeAllViewsInLayout();
		LayoutInflater inflater = getLayoutInflater();
		CheckBox first = null;

		// 创建分类Icon显示
		if (mTemplate != null) {
			List<Template.TemplateTypeItem> mTemplateTypeList = mTemplate.getTemplateList();
			for (Template.TemplateTypeItem e : mTemplateTypeList) {
				if (e != null) {
					CheckBox mCheckBox = getItemView(e, inflater);
					// An icon whose name matches typeName becomes the initial selection.
					if (e.getName().equals(typeName)) {// 从专区传来的分类
						first = mCheckBox;
					}
					mIcons.add(mCheckBox);
					mCategoryIcons.addView(mCheckBox);
				}
			}

			// The "all" entry goes to index 0 of both mIcons and the layout, but only when at
			// least one category was added. It is the default when no name matched. For categories
			// A and B with typeName "B", the row is [all, A, B] and B is checked; with typeName
			// null, "all" is checked.
			if (mCategoryIcons.getChildCount() > 0) {
				Template.TemplateTypeItem sItemAllTemplate = Template.sItemAllTemplate;
				CheckBox mCheckBox = getItemView(sItemAllTemplate, inflater);
				mCheckBox.setTag(sItemAllTemplate);
				mIcons.add(0, mCheckBox);
				mCategoryIcons.addView(mCheckBox, 0);
				if (first == null) {
					first = mCheckBox;
				}
			}
			if (first != null) {
				checked(first);
			}
		}
	}

	/**
	 * The view's tag must be a TemplateTypeItem, which getItemView sets. The "all" item shows
	 * every template; any other item shows only its own templates.
	 */
	private void checked(final View check) {
		Template.TemplateTypeItem item = (Template.TemplateTypeItem) check.getTag();
		setChecked(check);
		typeName = item.getName();
		if (item == Template.sItemAllTemplate) {
			mAdapter.setData(mTemplate.getAllTemplateItems());
		} else {
			mAdapter.setData(item.getTemplateItems());
		}
		// 选中项不在可见区域
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				if (check.getRight() > scrollView.getRight()) {
					scrollView.scrollTo(check.getLeft(), 0);
				}
			}
		});
		// An empty category with this exact name shows the placeholder image instead of the grid
		// and hides the count at once.
		if ("我的专属".equals(item.getName()) && mAdapter.getCount() == 0) {
			customizeEmptyView.setVisibility(View.VISIBLE);
			mGridView.setVisibility(View.GONE);
			mHandler.removeMessages(MSG_DISMISS);
			template_count.setVisibility(View.GONE);
		} else {
			customizeEmptyView.setVisibility(View.GONE);
			mGridView.setVisibility(View.VISIBLE);
			mGridView.setAdapter(mAdapter);
			template_count.setVisibility(View.VISIBLE);
			// For a category with 12 templates the label reads with 12 and disappears 3000 ms
			// later.
			template_count.setText("共有" + mAdapter.getCount() + "张模板");
			mHandler.removeMessages(MSG_DISMISS);
			mHandler.sendEmptyMessageDelayed(MSG_DISMISS, DELAY_TIME);
		}
	}

	/**
	 * An icon tap also records a statistics event with action "16".
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.category_icon_item:
			checked(v);
			BaseStaticInData baseStaticInData=new BaseStaticInData();
  	        baseStaticInData.action="16";
  	        StaticBusiness staticBusiness=new StaticBusiness();
  	        staticBusiness.saveStatic(baseStaticInData);
			break;
		}
	}

	/**
	 * Checks only the given view and unchecks every other icon, so the row acts like a radio
	 * group.
	 */
	private void setChecked(View check) {
		for (CheckBox e : mIcons) {
			e.setChecked(e == check);
		}
	}

	/**
	 * Inflated without attaching to the parent, so the caller chooses the insert position. The
	 * state drawable is placed on top and sized from the cached dimensions.
	 */
	private CheckBox getItemView(Template.TemplateTypeItem item, LayoutInflater inflater) {
		CheckBox item_view = (CheckBox) inflater.inflate(R.layout.mk_category_icon,
				mCategoryIcons, false);
		item_view.setText(item.getName());
		Drawable drawable = getResources().getDrawable(item.getStateListDrawable());
		drawable.setBounds(0, 0, template_icon_small_size_width, template_icon_small_size_height);
		item_view.setCompoundDrawables(null, drawable, null, null);
		item_view.setTag(item);
		item_view.setOnClickListener(this);
		return item_view;
	}

	public interface CategoryCallback {
		void getstate(boolean code);
	}

	public static CategoryCallback categoryCallback;

	/*************************************************************************
	 *以下是模板下载
	 *************************************************************************/
	Template.TemplateItem mDownloadItem;
	/**
	 * True from the start of download() until onDownloadSuccess or onDownloadFail resets it.
	 */
	private boolean mDownloading = false;

	/**
	 * While another download runs, this only shows a toast. Otherwise it records action "4" with
	 * the template name as sid, makes sure mokuPath exists and saves to mokuPath/name.zip.
	 * Progress starts at 0 and is redrawn. The download runs off the main thread and reports only
	 * through mDownloadHandler.
	 */
	void download(Template.TemplateItem item) {
		if (mDownloading) {
			MessageUtils.showToast("有模板正在下载中，请稍后");
		} else {
			BaseStaticInData baseStaticInData=new BaseStaticInData();
	        baseStaticInData.action="4";
	        baseStaticInData.param.sid=item.getTemplateName();
	        StaticBusiness staticBusiness=new StaticBusiness();
	        staticBusiness.saveStatic(baseStaticInData);
			mDownloadItem = item;
			mDownloading = true;
			File file = new File(mokuPath);
			if(!file.exists()){
				file.mkdirs();
			}
			String saveFile = mokuPath + "/" + item.getTemplateName() + ".zip";
			// This runs after mDownloading is set, so the failure path must go through
			// onDownloadFail to reset it.
			if (!isInsideTemplateDir(new File(saveFile))) {
				onDownloadFail();
				return;
			}
			final FileDownloader loader = new FileDownloader(item.getDownload(), saveFile,
					mDownloadHandler);
			item.setDownload_progress(0);
			mAdapter.notifyDataSetChanged();
			new SafeAsyncTask<Boolean>() {
				@Override
				public Boolean call() throws Exception {
					loader.run();
					return true;
				}

				@Override
				protected void onFinally() throws RuntimeException {
					super.onFinally();
				}

			}.execute();
		}
	}

	/**
	 * Canonical paths resolve ".." and symbolic links. The appended separator makes both the root
	 * itself and a sibling such as ".../templateX" fail. For mokuPath + "/../x" the canonical path
	 * ends in "/Moku/x", so the result is false. Any IOException also returns false.
	 */
	private static boolean isInsideTemplateDir(File file) {
		try {
			String base = new File(mokuPath).getCanonicalPath();
			String path = file.getCanonicalPath();
			return path.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Messages: 1001 means failure, 1002 carries a percentage in arg1, and 1003 carries the saved
	 * zip path in obj. The handler is created with the activity on the main thread, so adapter
	 * updates run there.
	 */
	private Handler mDownloadHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				// 下载失败
				case 1001:
					onDownloadFail();
					break;
				// 下载进度
				case 1002:
					if (mDownloadItem != null) {
						mDownloadItem.setDownload_progress(msg.arg1);
					}
					mAdapter.notifyDataSetChanged();
					break;
				// 下载完成
				case 1003:
					// Unzips into mokuPath on a background task; onSuccess and onException then
					// finish the download on the main thread.
					final UnZipUtil zipUtil = new UnZipUtil();
					String filePath = (String) msg.obj;
					final File zipFile = new File(filePath);
					if (zipFile.exists()) {
						try{
						new SafeAsyncTask<Boolean>() {
							@Override
							public Boolean call() throws Exception {
								zipUtil.upZipFile(zipFile, mokuPath);
								return true;
							}

							@Override
							protected void onSuccess(Boolean result) {
								onDownloadSuccess();
							}

							@Override
							protected void onException(Exception exception) {
								onDownloadFail();
							}

							@Override
							protected void onFinally() throws RuntimeException {
								super.onFinally();
							}
						}.execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
					}
					break;
			}
			return false;
		}
	});

	/**
	 * Hands the template name and its thumbnail to DownImgBusiness, marks the item 100, and clears
	 * the shared state so another download can start.
	 */
	public void onDownloadSuccess() {
		DownImgClient.getDownImgFile();
		DownImgBusiness.setData(mDownloadItem.getTemplateName(), mDownloadItem.getThumbnails_r());
		mDownloadItem.setDownload_progress(100);
		mAdapter.notifyDataSetChanged();
		mDownloading = false;
		mDownloadItem = null;
	}

	/**
	 * The progress value -1 lets the adapter show the item as failed. The toast uses the
	 * application context, so it works even when the activity is gone.
	 */
	public void onDownloadFail() {
		mDownloadItem.setDownload_progress(-1);
		mAdapter.notifyDataSetChanged();
		Toast.makeText(MokuApplication.getInstance(), "下载失败,请重试", Toast.LENGTH_LONG).show();
		mDownloading = false;
		mDownloadItem = null;
	}
}

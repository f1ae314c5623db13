/*
 * Shared base activity for the app's screens. On creation it sets the action bar so its up arrow
 * acts as Back, and starts MyService; it also offers one reusable progress dialog, a one-time
 * image loader setup and a share board. Sharing runs in two steps: shareClick opens a board
 * listing the entries of displaylist, and a tap on one goes through shareBoardlistener into
 * shareBoardlistenerClick, which builds and sends the share for that entry. Results from
 * activities the share SDK starts come back through onActivityResult, and the progress dialog is
 * dismissed in onDestroy.
 */
package com.jalrodex.moku.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;

import com.jalrodex.moku.MyService;
import com.jalrodex.moku.R;
import com.jalrodex.moku.util.MessageUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.analytics.g;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.c.c;
import com.umeng.socialize.media.e;
import com.umeng.socialize.shareboard.a_2;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;

public class MokuBaseActivity extends AppCompatActivity {

	private ProgressDialog progressDialog;
	/**
	 * Entries that shareClick offers on the board; setShareBarList replaces the whole array, so it
	 * must be called before shareClick to change what the board lists.
	 */
	private c[] displaylist = {c.WEIXIN, c.WEIXIN_CIRCLE, c.SINA};

	/**
	 * Forwards each board tap to shareBoardlistenerClick, so a subclass can override that method
	 * to change what each entry shares.
	 */
	private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
		@Override
		public void onclick(a_2 snsPlatform, c platform) {
			shareBoardlistenerClick(snsPlatform, platform);
		}
	};

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			// Shows the up arrow and hides the app icon; clicks on the arrow arrive as
			// android.R.id.home in onOptionsItemSelected.
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setElevation(0);
		}
		// Runs on every creation of any subclass, so a startService request is made each time a
		// screen is opened.
		startService(new Intent(this, MyService.class));
	}

	protected void showActionBar(String title) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(title);
			actionBar.show();
		}
	}
	protected void showActionBar(int titleId) {
		showActionBar(getString(titleId));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		// The up arrow enabled in onCreate behaves exactly like the Back key.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	public synchronized void showProgressDialog(String message) {
		showProgressDialog(message, true);
	}

	/**
	 * Keeps one dialog per activity: it is created on the first call, and later calls only change
	 * its message and whether Back can cancel it. Nothing happens once the activity is finishing.
	 */
	public synchronized void showProgressDialog(String message, boolean cancelError) {

		if (!isFinishing()) {
			if (progressDialog == null) {
				progressDialog = MessageUtils.getProgressDialog(this, message);
			}
			progressDialog.setCancelable(cancelError);
			progressDialog.setMessage(message);

			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
		}
	}

	/**
	 * Takes effect only if the dialog already exists, that is after the first showProgressDialog
	 * call; a listener passed earlier is dropped.
	 */
	public void setOnProgressDismissListener(DialogInterface.OnCancelListener onCancelListener) {
		if (progressDialog != null) {
			progressDialog.setOnCancelListener(onCancelListener);
		}
	}

	/**
	 * Hides rather than dismisses, so the same instance is shown again by the next
	 * showProgressDialog; onDestroy does the final dismiss.
	 */
	public synchronized void hideProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.hide();
		}
	}

	public MokuBaseActivity getContext() {
		return this;
	}

	/**
	 * ImageLoader is a process-wide singleton, so only the first call from any activity
	 * initializes it, and later calls keep that first configuration.
	 */
	protected void checkInitImageLoader() {
		if (!ImageLoader.getInstance().isInited()) {
			initImageLoader();
		}
	}

	private void initImageLoader() {
		File cacheDir = StorageUtils.getCacheDirectory(this);
		// maxMemory is the heap limit in bytes, and a fifth of it goes to the LRU memory cache;
		// for example, 268435456 bytes gives 53687091 bytes, about 51 MB.
		int memClass = (int) Runtime.getRuntime().maxMemory();
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
		   .build();
		// Images held in memory are capped at 480x800, and only one size per image is kept in
		// memory. Downloads run on three threads in arrival order, into an unlimited disk cache
		// whose file names come from hash codes.
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
				.memoryCacheExtraOptions(480, 800)
				.defaultDisplayImageOptions(defaultOptions)
				.diskCacheExtraOptions(480, 800, null)
				.threadPoolSize(3)
					.threadPriority(3)
				.tasksProcessingOrder(QueueProcessingType.FIFO)
					.denyCacheImageMultipleSizesInMemory()
					.memoryCache(new LruMemoryCache(memClass / 5))
					.diskCache(new UnlimitedDiskCache(cacheDir))
					.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
					.imageDownloader(new BaseImageDownloader(this))
					.imageDecoder(new BaseImageDecoder(false))
					.defaultDisplayImageOptions(defaultOptions)

			.build();
		ImageLoader.getInstance().init(configuration);
	}

	public void shareClick() {
		new ShareAction(this).setDisplayList(displaylist)
				.setListenerList(getShareListener(), getShareListener())
				.setContentList(new ShareContent(),new ShareContent()).setShareboardclickCallback(shareBoardlistener).open();
	}
	public void setShareBarList(c[] displaylist){
		this.displaylist=displaylist;
	}
	/**
	 * Attaches the same share_img drawable for every entry. WEIXIN and WEIXIN_CIRCLE also get a
	 * title and a target link, SINA gets text only, and any other platform value shares nothing.
	 */
	public void shareBoardlistenerClick(a_2 share_media, c platform) {

		final e umImage = new e(getContext(), BitmapFactory.decodeResource(getResources(), R.drawable.share_img));
		if (c.WEIXIN == platform) {
			new ShareAction(getContext()).setPlatform(platform).setCallback(getShareListener())
					.withTitle(getResources().getString(R.string.weixin_title_string)).withText(getResources().getString(R.string.weixin_text_string))
					.withTargetUrl("http://share.example/")
					.withMedia(umImage).share();
		} else if (c.WEIXIN_CIRCLE == platform) {
			new ShareAction(getContext()).setPlatform(platform).setCallback(getShareListener()).withText(getResources().getString(R.string.weixin_circle_text_string)).withTitle(getResources().getString(R.string.weixin_circle_text_string))
					.withTargetUrl("http://share.example/")
					.withMedia(umImage).share();
		} else if (c.SINA == platform) {
			new ShareAction(getContext()).setPlatform(platform).setCallback(getShareListener())
					.withText(getResources().getString(R.string.sina_text_string))
					.withMedia(umImage).share();
		}
	}

	public UMShareListener getShareListener() {
		return umShareListener;
	}


	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(c platform) {

		}

		@Override
		public void onError(c platform, Throwable e) {

		}

		@Override
		public void onCancel(c platform) {

		}
	};
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands each result to UMShareAPI as well, after the normal activity handling.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Dismissing here, not just hiding, releases the dialog window before the activity goes
		// away.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		g.b(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		g.a(this);
	} 
}

package com.jalrodex.moku.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.base.BaseFragment;
import com.jalrodex.moku.downloader.DownloadDialog;
import com.jalrodex.moku.rest.LoginSessionClient;
import com.jalrodex.moku.rest.StaticBusiness;
import com.jalrodex.moku.rest.model.BaseStaticInData;
import com.jalrodex.moku.util.Ln;

import im.delight.android.webview.AdvancedWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoveryFragment extends BaseFragment implements AdvancedWebView.b {
    @BindView(R.id.discovery_webview)
    AdvancedWebView mWebview;
    /**
     * Root view cached across view recreation so the loaded page survives; non-null means the view
     * has already been bound and loaded.
     */
    View mContentView;

    /**
     * Only the first three prefixes are matched below, by startsWith; for the download prefix, the
     * rest of the URL is read as a JSON object.
     */
    public static final String WEB_VIEW_PROTOCOL_FEED_DL = "moku://navigator.feed.download?";
    public static final String WEB_VIEW_PROTOCOL_FULLSCR = "moku://navigator.fullscreen?";
    public static final String WEB_VIEW_PROTOCOL_EXITFULLSCR = "moku://navigator.exitfullscreen?";
    public static final String WEB_VIEW_PROTOCOL_FEED_REFRESH = "moku://feed.notify?";
    public static final String WEB_VIEW_PROTOCOL_NAV = "moku://navigator?";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached view is reused: the page is reloaded and the view is detached from its
        // previous parent, since a view that has a parent cannot be added to another container.
        if (mContentView != null) {
            mWebview.reload();
            if (mContentView.getParent() != null) {
                ((ViewGroup) (mContentView.getParent())).removeView(mContentView);
                return mContentView;
            }
            return mContentView;
        }
        mContentView = inflater.inflate(R.layout.moku_framgent_discovery, container, false);
        ButterKnife.bind(this, mContentView);
        mWebview.setListener(getActivity(),this);
        // The uid is embedded as a JSON data query parameter; for example, uid 42 gives
        // data={"uid":42}.
        mWebview.loadUrl("http://server.example/public/m/cloud/index.html?data={\"uid\":"+ LoginSessionClient.getInstance().getLoginUid() +"}");
        mWebview.setWebViewClient(new FeedsWebClient());
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The web view is resumed after the fragment and paused before it.
        mWebview.onResume();
    }

    @Override
    public void onPause() {
        mWebview.onPause();
        super.onPause();
    }


    @Override
    public void onDestroy() {
        mWebview.b();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mWebview.a(requestCode, resultCode, data);
    }

    /**
     * These page callbacks are empty, so loading, errors, downloads and external page requests get
     * no extra handling here.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, String contentDisposition, long contentLength) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }


    private class FeedsWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.startsWith("moku://")) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            if (url.startsWith(WEB_VIEW_PROTOCOL_FEED_DL)) {
                // The remainder must be a JSON object with string gid, feedId and text plus a
                // string array images, e.g.
                // {"gid":"1","feedId":"2","text":"hi","images":["a.jpg"]}; a missing key throws
                // JSONException, which is only logged, so nothing is saved.
                String parms = url.replace(WEB_VIEW_PROTOCOL_FEED_DL, "");
                Ln.e(parms);
                JSONObject p = null;
                try {
                    p = new JSONObject(parms);
                    String gid = (String) p.get("gid");
                    String feedId = (String) p.get("feedId");
                    String text = (String) p.get("text");
                    JSONArray imgArray = (JSONArray) p.get("images");
                    String[] images = new String[imgArray.length()];
                    for (int i = 0; i < imgArray.length(); i++) {
                        images[i] = (String) imgArray.opt(i);
                    }
                    onSaveAllClick(view, gid, feedId, text, images);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (url.startsWith(WEB_VIEW_PROTOCOL_FULLSCR)) {
                // Sizes the web view to the full display in pixels and sets the window fullscreen
                // flag, then hides the action bar and the tabs.
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int h = dm.heightPixels;
                int w = dm.widthPixels;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
                mWebview.setLayoutParams(lp);
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                hideActionBar();
                ((MainActivity) getActivity()).hideTab();
            } else if (url.startsWith(WEB_VIEW_PROTOCOL_EXITFULLSCR)){
                // Restores the titled action bar and the tabs. Calling setFlags with value 0 and
                // the FLAG_FULLSCREEN mask clears only that flag.
                showActionBar("云");
                ((MainActivity) getActivity()).showTab();
                getActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            return true;
        }

    }


    /**
     * Logged-out users get a dialog whose button opens LoginActivity; in that case nothing is
     * recorded, downloaded or copied.
     */
    void onSaveAllClick(View v, String gid, String feedId, String text, String[] images) {
        if (!LoginSessionClient.getInstance().isUserLogin()) {
            new AlertDialog.Builder(v.getContext()).setTitle("未登录").setMessage("请先登录").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                    dialog.dismiss();
                }
            }).create().show();
        } else {
            // Records a statistic with action "15" and the numeric group and feed ids; an empty id
            // is left unset.
            BaseStaticInData sin = new BaseStaticInData();
            sin.action = "15";
            if (!TextUtils.isEmpty(gid)) {
                sin.param.gid = Long.valueOf(gid);
            }
            if (!TextUtils.isEmpty(feedId)) {
                sin.param.fid = Long.valueOf(feedId);
            }
            new StaticBusiness().saveStatic(sin);
            // The download dialog appears only when at least one image URL was passed.
            if (images != null && images.length > 0) {
                new DownloadDialog(v.getContext(), images, "Moku", null).show();
            }

            if (!TextUtils.isEmpty(text)) {
                // A lone % makes URLDecoder fail, so each empty piece between two % signs, and a
                // trailing %, becomes %25 before decoding. For example, "5%" splits to ["5"]
                // because split drops trailing empties, becomes "5%25" and decodes to "5%";
                // "a%%20b" becomes "a%25%20b" and decodes to "a% b". If decoding still fails, the
                // undecoded text is copied.
                if (text.indexOf("%") >= 0) {
                    try {
                        String[] arr = text.split("%");
                        String result = arr.length > 0 ? arr[0] : "";
                        for (int i = 1; i < arr.length; i++) {
                            if (arr[i].equals("")) {
                                arr[i] = "25";
                            }
                            result += "%" + arr[i]; //拼接
                        }
                        if (text.endsWith("%")) {
                            result += "%25";
                        }
                        text = URLDecoder.decode(result, "utf-8");
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                // Copies the final text under the label moku and confirms with a short toast.
                ClipboardManager clipboard = ((ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE));
                ClipData clip = ClipData.newPlainText("moku", text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(v.getContext(), "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.moku_framgent_discovery;
    }

    /**
     * Both action bar helpers do nothing when there is no support action bar, and they require the
     * host to be an AppCompatActivity.
     */
    private void hideActionBar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    private void showActionBar(String title) {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.show();
        }
    }
}

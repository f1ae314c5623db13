/*
 * Shows a group's exclusive templates or stickers in a three-column staggered grid with
 * pull-to-refresh, and gates each tap on price, login and VIP status. newInstance stores the type
 * and group id as arguments, initArguments reads them back, and initListeners picks the adapter
 * for that type and makes the first POST request. Tapping a free or VIP-free template downloads
 * its JSON and then each resource file into the app's files directory, while a PieProgress on the
 * item shows combined progress. ExclusiveHandler receives the results and works on this fragment's
 * templateDb, download_fail view and handler.
 */
package com.jalrodex.moku.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.StickerExclusiveAdapter;
import com.jalrodex.moku.Adapter.TemplateExclusiveAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.EditTemplateActivity;
import com.jalrodex.moku.base.BaseFragment;
import com.jalrodex.moku.bean.DownLoadTemplateBean;
import com.jalrodex.moku.bean.EditTemplateBean;
import com.jalrodex.moku.bean.StickerExclusiveBean;
import com.jalrodex.moku.bean.TemplatesBean;
import com.jalrodex.moku.db.TemplateStore;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.PieProgress;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.LoginDialogHelper;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.Utils.VipPurchaseDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ExclusiveFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Message codes for ExclusiveHandler, which switches on the same literal values 2, 3, 4 and 7.
     */
    private static final int MSG_SAVE_TEMPLATE = 2;
    private static final int MSG_DOWNLOAD_FAILED = 3;
    private static final int MSG_START_DOWNLOAD = 4;
    private static final int MSG_HIDE_FAIL = 7;
    @BindView(R.id.rl_exclusive)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mRefresh;
    TemplateExclusiveAdapter templateAdapter;
    StickerExclusiveAdapter stickerAdapter;
    @BindView(R.id.download_fail)
    TextView download_fail;
    @BindView(R.id.tv_none)
    TextView tv_none;
    /**
     * Set from the arguments in initArguments and must be set before initListeners runs, because
     * only "templet" and "sticker" get an adapter and a first load.
     */
    private String type;
    private String groupId;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * ExclusiveHandler changes this fragment's views and templateDb from it.
     */
    Handler handler = new ExclusiveHandler(this);

    /**
     * Assigned only for the "templet" type, which is the only type whose click listener and
     * handler case 2 use it.
     */
    TemplateStore templateDb;

    /**
     * Pull-to-refresh fetches the same type again for the current groupId.
     */
    @Override
    public void onRefresh() {
        loadData(type);
    }

    /**
     * Builds {"groupid": groupId, "type": itemType} with Gson and sends it as the single form
     * field "data", for example data={"groupid":"12","type":"sticker"}. The response goes to an
     * ExclusiveResponseListener that keeps itemType.
     */
    private void loadData(final String itemType) {
        // Closes any loading indicator left by an earlier call before it shows one for this
        // request.
        dismissLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("groupid", groupId);
        map.put("type", itemType);
        Gson gs = new Gson();
        String jsonData = gs.toJson(map);
        Map<String, String> params = new HashMap<>();
        params.put("data", jsonData);
        showLoading();

        String url = "https://api.service.example/cloud/group_Public_Api/exclusive.json";
        NetWorkUtils netWorkUtils = new NetWorkUtils(url, params, this, new ExclusiveResponseListener(this, itemType));
        netWorkUtils.doPostNetWorkRequest();
    }


    @Override
    public void initListeners() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorBase));
        mRefresh.setOnRefreshListener(this);
        Point screeSize = ScreenUtils.getScreenSize(context);
        // The grid has three columns, so SpacingItemDecoration treats layout positions 0 to 2 as
        // the first row.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // 10 dp is converted to pixels, and each item gets half of it on each side, so
        // neighbouring items end up a full 10 dp apart.
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(ScreenUtils.dp2px(context, 10.0F)));
        // The comparison starts from the literal, so a null type matches neither branch instead of
        // throwing. Any other type leaves the list with no adapter and no data.
        if ("templet".equals(type)) {
            templateDb = TemplateStore.getInstance(context);
            templateAdapter = new TemplateExclusiveAdapter(context, screeSize.x);
            templateAdapter.setOnItemClickListener(new TemplateClickListener());
            mRecyclerView.setAdapter(templateAdapter);
            loadData(type);

        } else if ("sticker".equals(type)) {
            stickerAdapter = new StickerExclusiveAdapter(context, screeSize.x);
            stickerAdapter.setOnStickerClickListener(new StickerClickListener());
            mRecyclerView.setAdapter(stickerAdapter);
            loadData(type);
        }

    }

    /**
     * The two strings travel in the arguments Bundle under "type" and "groupid" and are read back
     * in initArguments. Because they are set through setArguments, they come back when the
     * fragment is re-created.
     */
    public static ExclusiveFragment newInstance(String type, String groupid) {
        ExclusiveFragment fragmet = new ExclusiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("groupid", groupid);
        fragmet.setArguments(bundle);
        return fragmet;
    }

    /**
     * A sticker with sellPrice 0 is free for everyone. Otherwise the user must be logged in, and
     * only a VIP with vipPrice 0 gets it free. Example: with sellPrice 5 and vipPrice 0, a VIP
     * goes straight to the picker, a logged-in non-VIP gets the purchase dialog, and a logged-out
     * user gets the login dialog.
     */
    class StickerClickListener implements StickerExclusiveAdapter.OnStickerClickListener {
        @Override
        public void onStickerClick(StickerExclusiveBean stickerBean, int position) {
            if (stickerBean.sellPrice == 0) {
                postTemplateUrl(stickerBean.thumbnailUrl);
            } else {
                if (AppConfig.isLoggedIn()) {
                    if (AppConfig.isVip()) {
                        if (stickerBean.vipPrice == 0) {
                            postTemplateUrl(stickerBean.thumbnailUrl);
                        } else {
                            // The numeric prices and id become strings by concatenation with "" to
                            // match startPurchase's parameters.
                            startPurchase(context, stickerBean.sellPrice + "", stickerBean.vipPrice + "", stickerBean.id + "", "STICKER");
                        }
                    } else {
                        startPurchase(context, stickerBean.sellPrice + "", stickerBean.vipPrice + "", stickerBean.id + "", "STICKER");
                    }
                } else {
                    LoginDialogHelper.showLoginDialog(context);
                }
            }
        }
    }

    /**
     * Template taps follow the sticker rules, with two differences: the free check is chargeMode
     * "FREE", and the VIP check is the exact string "0.00", so a vipPrice written as "0" goes to
     * purchase. A free template already in templateDb opens the editor. Otherwise it is downloaded
     * first, and the editor does not open in that tap.
     */
    class TemplateClickListener implements TemplateExclusiveAdapter.TemplateExclusiveClickListener {
        @Override
        public void onItemClick(TemplatesBean.TemplateBean bean, int position, PieProgress templateProgress, View templateCover, ImageView templateLoadingIcon) {
            if ("FREE".equals(bean.chargeMode)) {
                if (!templateDb.hasTemplate(bean.id)) {
                    downloadTemplate(bean, templateProgress, templateCover, templateLoadingIcon);
                } else {
                    openEditor(bean);
                }
            } else {
                if (AppConfig.isLoggedIn()) {
                    if (AppConfig.isVip()) {
                        if ("0.00".equals(bean.vipPrice)) {
                            if (!templateDb.hasTemplate(bean.id)) {
                                downloadTemplate(bean, templateProgress, templateCover, templateLoadingIcon);
                            } else {
                                openEditor(bean);
                            }
                        } else {
                            startPurchase(context, bean.sellPrice, bean.vipPrice, bean.id, "TEMPLET");
                        }
                    } else {
                        startPurchase(context, bean.sellPrice, bean.vipPrice, bean.id, "TEMPLET");
                    }
                } else {
                    LoginDialogHelper.showLoginDialog(context);
                }
            }
        }
    }

    /**
     * Adds equal gaps around grid items, and the offsets of neighbours add up to the full spacing.
     */
    class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect,
                                   View view, RecyclerView parent, RecyclerView.State state) {
            // the first row (three columns) gets the full spacing on top
            if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1 || parent.getChildLayoutPosition(view) == 2) {
                outRect.top = spacing;
                outRect.bottom = spacing / 2;
            } else {
                // With a spacing of 30 px, first-row items get 30 above and 15 below, and later
                // rows get 15 and 15, so rows are 15 + 15 = 30 apart and the top edge is also 30.
                // Integer division drops the remainder, so a spacing of 31 gives halves of 15.
                outRect.top = spacing / 2;
                outRect.bottom = spacing / 2;
            }
            // Left and right halves likewise add up to the full spacing between columns and leave
            // half a spacing at the outer edges.
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;

        }

    }

    /**
     * Collects resource paths in download order: the template's files first, then the bottom
     * model's files when hasModule is 2, then every module's files when hasModule is 1 or 2. Any
     * other hasModule value gives an empty list. Example: hasModule 2 with 2 template files, 1
     * bottom file and modules of 1 and 2 files yields 6 paths.
     */
    private ArrayList<String> getOriginalUrls(DownLoadTemplateBean downLoadTemplateBean) {
        ArrayList<String> originalUrls = new ArrayList<>();
        switch (downLoadTemplateBean.hasModule) {
            case 0:
                for (String url : downLoadTemplateBean.editTemplateBean.data.template.originalUrl) {
                    originalUrls.add(url);
                }
                break;
            // Values 1 and 2 share the template and module steps, and the inner check adds the
            // bottom model for 2 only.
            case 1:
            case 2:
                for (String url : downLoadTemplateBean.editTemplateBean.data.template.originalUrl) {
                    originalUrls.add(url);
                }
                if (downLoadTemplateBean.hasModule == 2) {
                    for (String url : downLoadTemplateBean.editTemplateBean.data.bottomModel.originalUrl) {
                        originalUrls.add(url);
                    }
                }
                for (EditTemplateBean.DataBean.ModulesBean module : downLoadTemplateBean.editTemplateBean.data.modules) {
                    for (String url : module.originalUrl) {
                        originalUrls.add(url);
                    }
                }
                break;
        }

        return originalUrls;

    }

    @Override
    public void initArguments(@Nullable Bundle arguments) {
        super.initArguments(arguments);
        type = getArguments().getString("type");
        groupId = getArguments().getString("groupid");
    }

    /**
     * A String subscriber on the default EventBus receives the full URL, the path appended to the
     * static host. The event is posted before the image picker opens.
     */
    private void postTemplateUrl(String path) {
        EventBus.getDefault().post("http://static.service.example/" + path);
        PictureHelper.openImagePicker(context, 9);
    }

    /**
     * A visible PieProgress marks a download already running for this item, so repeated taps
     * return early instead of starting a second one. The template JSON is fetched first, and
     * TemplateExclusiveJsonDownloadCallback gets the item's views and bean for the next step.
     */
    private void downloadTemplate(TemplatesBean.TemplateBean bean, PieProgress templateProgress, View templateCover, ImageView templateLoadingIcon) {
        if (templateProgress.getVisibility() == View.VISIBLE) {
            return;
        }
        templateProgress.setVisibility(View.VISIBLE);
        // timestamp parameter bypasses cached responses
        long times = System.currentTimeMillis();
        OkHttpUtils
                .get()
                .tag(this)
                .url("http://static.service.example/" + bean.downloadUrl + "?times=" + times)
                .build()
                .execute(new TemplateExclusiveJsonDownloadCallback(this, templateProgress, bean, templateCover, templateLoadingIcon));
    }

    /**
     * Second download stage: fetches every resource path of the template into
     * files/template_cache, with all requests under way at once. The requests share the progresses
     * and halfVersion arrays, the URL list and the bean, and each callback finds its slot by
     * finalIndex. No request starts when editTemplateBean is null.
     */
    void downloadResources(DownLoadTemplateBean downLoadTemplateBean) {
        if (downLoadTemplateBean.editTemplateBean == null)
            return;
        ArrayList<String> originalUrls = getOriginalUrls(downLoadTemplateBean);

        PieProgress pp = downLoadTemplateBean.templateProgress;
        float[] progresses = new float[originalUrls.size()];
        int[] halfVersion = new int[originalUrls.size()];
        // Each file counts for 100 units, so 3 files give a max of 300 and the pie is full only
        // when all three reach 100. An empty list sets max 0 and starts no request.
        pp.setMax(progresses.length * 100);
        for (int i = 0; i < originalUrls.size(); i++) {
            String downloadUrl = originalUrls.get(i);
            // The directory path is built on every pass and created when missing, and mkdirs also
            // creates any parent folders.
            String downloadDir = context.getFilesDir().getAbsolutePath() + "/template_cache";
            File file = new File(downloadDir);
            if (!file.exists())
                file.mkdirs();
            String filename = TokenUtils.getFileName(downloadUrl);
            // Holds this iteration's value of i, which gives the callback its slot in progresses
            // and halfVersion.
            final int finalIndex = i;
            String url = "http://static.service.example/" + downloadUrl;
            long times = System.currentTimeMillis();
            OkHttpUtils
                    .get()
                    .url(url + "?times=" + times)
                    .tag(this)
                    .build()
                    .execute(new TemplateExclusiveFileDownloadCallback(this, downloadDir, filename, progresses, finalIndex, pp, halfVersion, originalUrls, downLoadTemplateBean));
        }
    }

    private void openEditor(TemplatesBean.TemplateBean bean) {
        // Integer.parseInt(bean.id) throws NumberFormatException when the id is not a decimal
        // integer, and that happens before the editor starts.
        CustomEventUtils.recordClick("template", ("toolfeedsid=" + Integer.parseInt(bean.id)), bean.downloadUrl, bean.id, false, null, null);
        Intent intent = new Intent(context, EditTemplateActivity.class);
        intent.putExtra("HASMODULE", bean.hasModule);
        intent.putExtra("TEMPLATE_WIDTH", bean.width);
        intent.putExtra("TEMPLATE_HEIGHT", bean.height);
        // The template id is sent as a String, and it is the key under which handler case 2 stored
        // the JSON in templateDb.
        intent.putExtra("TEMPLATE_ID", String.valueOf(bean.id));
        startActivity(intent);
    }

    /**
     * The type parameter, "STICKER" or "TEMPLET", hides the fragment's own type field here and
     * reaches the dialog along with the prices and id as strings.
     */
    private void startPurchase(Context context, String sellPrice, String vipPrice, String id, String type) {
        VipPurchaseDialog vipPurchaseDialog = new VipPurchaseDialog(context);
        vipPurchaseDialog.show(sellPrice, vipPrice, id, type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exclusive_layout;
    }

}

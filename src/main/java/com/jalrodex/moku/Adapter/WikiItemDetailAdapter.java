/*
 * Builds the scrolling detail page of one wiki entry as a RecyclerView list: a header with the
 * entry's icon, certification, follow and assent state and counts, a grid of classify labels, one
 * row per title section, and a footer with a loading-more label. setWikiData supplies the entry,
 * its sections and its counts and redraws everything. updateCounts, setAssentState, setComments
 * and setLoadMoreVisible then change stored state and rebind only the row that shows it. Section
 * rows pick their layout from each title's modelType: text and images, a nested list of originator
 * entries, or a comment area backed by one shared WikiItemCommentAdapter. Clicks on the follow
 * icon and the assent count come back to onClick, and follow changes and new comments are posted
 * as network requests whose listeners receive this adapter.
 */
package com.jalrodex.moku.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.GuideViewHelper;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.bean.WikiItemCommentBean;
import com.jalrodex.moku.bean.WikiItemInfoBean;
import com.jalrodex.moku.listener.AssentListener;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.MokuAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Positions are fixed: 0 is the header, 1 the classify grid, 2 through titleArray.size()+1 map to
 * titleArray index position-2, and titleArray.size()+2 is the footer; getItemCount,
 * getItemViewType, onBindViewHolder and setLoadMoreVisible all rely on this, so a new fixed row
 * must shift all of them.
 */
public class WikiItemDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * View type codes; 1, 2 and 3 double as the modelType values a section can carry, since
     * getItemViewType and postComment compare modelType against them directly.
     */
    private int TYPE_HEAD = 0;
    private int TYPE_COMMON = 1;
    private int TYPE_ORIGINATOR = 2;
    private int TYPE_COMMENT = 3;
    private int TYPE_GRID = 4;
    private int TYPE_FOOT = 5;

    /**
     * The adapter's own copy of the sections: setWikiData clears and refills it instead of keeping
     * the caller's list, so section rows change only through that call.
     */
    private List<WikiItemInfoBean.TitleArrayBean> titleArray = new ArrayList<>();
    /**
     * Unlike titleArray, setWikiData replaces this with the caller's own list, so later changes to
     * that list appear the next time the grid row is bound.
     */
    private List<String> classifyList = new ArrayList<>();

    Context context;

    private WikiItemInfoBean wikiInfo;
    /**
     * Number of classify grid rows, used both for the grid height and to find which cells sit in
     * the last row.
     */
    private int rowCount;
    private int commentCount;
    boolean isAttention;

    private int wikiId;
    /**
     * assentCount is the count as loaded, wasAssent whether the user had assented when it was
     * loaded, and isAssent the current local state; bindAssentView combines the three so the shown
     * number follows a local toggle without a reload.
     */
    private int assentCount;
    private boolean isAssent;
    private boolean wasAssent;
    AssentListener assentListener;
    /**
     * Created once in the constructor and attached by every comment row bind, so setComments can
     * feed comments before or after that row is on screen.
     */
    private WikiItemCommentAdapter commentAdapter;
    private View shareView;

    private boolean showLoadMore;

    public WikiItemDetailAdapter(Context context, WikiItemInfoBean wikiInfo, View shareView, AssentListener assentListener) {
        this.context = context;
        // A null entry leaves wikiInfo null, which keeps getItemCount at 0 until setWikiData gives
        // a real one.
        if (wikiInfo != null) {
            this.wikiInfo = wikiInfo;
        }
        this.shareView = shareView;
        this.commentAdapter = new WikiItemCommentAdapter(this.context);
        this.assentListener = assentListener;
    }

    @Override
    public int getItemCount() {
        if (wikiInfo == null) {
            return 0;
        } else {
            // Three fixed rows plus one per section; for example 4 sections give 7 rows, positions
            // 0 to 6, with the footer at 6.
            return titleArray.size() + 3;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            if (holder instanceof HeadHolder) {
                if (wikiInfo == null) {
                    return;
                }
                HeadHolder headHolder = (HeadHolder) holder;
                // The icon path is appended to the image host and drawn with corners rounded by
                // 4dp.
                ImageLoaderManager.loadRoundedAvatar(context, headHolder.ivIcon, "http://img.example/" + wikiInfo.icon, ScreenUtils.dp2px(context, 4.0F));
                // Only cert equal to 1 counts as certified; any other value picks the uncertified
                // state image and label.
                boolean isApprove = wikiInfo.cert == 1;
                int review = wikiInfo.review;
                headHolder.ivApproveState.setImageResource(isApprove ? R.drawable.wiki_approve : R.drawable.wiki_un_approve);
                headHolder.tvApprove.setVisibility(View.GONE);
                headHolder.ivApprove.setVisibility(View.VISIBLE);
                headHolder.ivApprove.setImageResource(isApprove ? R.drawable.wiki_approve_lable : R.drawable.wiki_un_approve_lable);
                headHolder.tvName.setText(wikiInfo.name);
                // Falls back to the logged-in user's nickname when the entry has none; if that is
                // empty too, the text is left as it was.
                if (!TextUtils.isEmpty(wikiInfo.nickname)) {
                    headHolder.tvOriginatorName.setText(wikiInfo.nickname);
                } else {
                    if (AppConfig.isLoggedIn() && !TextUtils.isEmpty(AppConfig.userInfo.getNickname())) {
                        headHolder.tvOriginatorName.setText(AppConfig.userInfo.getNickname());
                    }
                }
                headHolder.tvContent.setText(wikiInfo.content);
                headHolder.ivAttentionState.setImageResource(isAttention ? R.drawable.wiki_attention : R.drawable.wiki_un_attention);
                // The follow icon and the assent count both route to onClick, which tells them
                // apart by view id.
                headHolder.ivAttentionState.setOnClickListener(this);
                bindAssentView(headHolder.tvAssentCount);
                headHolder.tvAssentCount.setOnClickListener(this);
                headHolder.tvCommentCount.setText(String.valueOf(commentCount));
            }
        } else if (position == 1) {
            if (holder instanceof GridHolder) {
                GridHolder gridHolder = (GridHolder) holder;
                // A new ClassifyGridAdapter is set on each bind; it reads classifyList and
                // rowCount from this adapter whenever a cell is drawn.
                gridHolder.gvClassify.setAdapter(new ClassifyGridAdapter());
                adjustGridHeight(gridHolder.gvClassify);
                gridHolder.gvClassify.setOnItemClickListener(new WikiClassifyItemClickListener(this));
            }
        } else if (position == titleArray.size() + 2) {
            if (holder instanceof FooterHolder) {
                if (showLoadMore) {
                    ((FooterHolder) holder).tvLoadingMore.setVisibility(View.VISIBLE);
                } else {
                    ((FooterHolder) holder).tvLoadingMore.setVisibility(View.GONE);
                }
            }
        } else {
            // Section rows: position 2 shows titleArray index 0.
            WikiItemInfoBean.TitleArrayBean bean = titleArray.get(position - 2);
            if (holder instanceof CommonHolder) {
                CommonHolder commonHolder = (CommonHolder) holder;
                commonHolder.tvTitle.setText(bean.title);
                // A common row uses only the first contentArray entry for its text and images;
                // further entries are not shown.
                if (bean.contentArray.size() > 0) {
                    String introduce = bean.contentArray.get(0).introduce;
                    String icon = bean.contentArray.get(0).icon;
                    if (!TextUtils.isEmpty(introduce)) {
                        commonHolder.tvContent.setVisibility(View.VISIBLE);
                        commonHolder.tvContent.setText(introduce);
                    } else {
                        commonHolder.tvContent.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(icon)) {
                        // icon holds image paths separated by commas, e.g. "a.jpg,b.jpg" becomes
                        // two images in a vertical list; imgType is passed to WikiDetailAdapter
                        // unchanged.
                        List<String> icons = Arrays.asList(icon.split(","));
                        int imgType = bean.contentArray.get(0).imgType;
                        commonHolder.rvPic.setLayoutManager(new LinearLayoutManager(context));
                        WikiDetailAdapter imgAdapter = new WikiDetailAdapter(context, icons, imgType);
                        commonHolder.rvPic.setAdapter(imgAdapter);
                    } else {
                        // Clearing the adapter keeps a recycled holder from showing images of the
                        // section it showed before.
                        commonHolder.rvPic.setAdapter(null);
                    }
                } else {
                    commonHolder.tvContent.setVisibility(View.GONE);
                    commonHolder.rvPic.setAdapter(null);
                }

            } else if (holder instanceof OriginatorHolder) {
                OriginatorHolder originatorHolder = (OriginatorHolder) holder;
                originatorHolder.tvTitle.setText(bean.title);
                // Originator rows hide the shared text view and list every contentArray entry
                // through WikiItemOriginatorAdapter.
                originatorHolder.tvContent.setVisibility(View.GONE);
                originatorHolder.rvPic.setLayoutManager(new LinearLayoutManager(context));
                WikiItemOriginatorAdapter contentAdapter = new WikiItemOriginatorAdapter(context, bean.contentArray);
                originatorHolder.rvPic.setAdapter(contentAdapter);
            } else if (holder instanceof CommentHolder) {
                CommentHolder commentHolder = (CommentHolder) holder;
                // Each bind resets the layout manager and animator, then attaches the one shared
                // commentAdapter.
                commentHolder.rvComment.setLayoutManager(new LinearLayoutManager(context));
                commentHolder.rvComment.setItemAnimator(new DefaultItemAnimator());
                //关闭更新动画
                ((SimpleItemAnimator) commentHolder.rvComment.getItemAnimator()).setSupportsChangeAnimations(false);
                commentHolder.rvComment.setAdapter(commentAdapter);
                // Both listeners receive this adapter and the bound holder.
                commentHolder.tvEditContent.setOnClickListener(new WikiItemDetailClickListener(this, holder));
                commentHolder.btSend.setOnClickListener(new WikiCommentClickListener(this, holder));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wiki_attention_state:
                // The wording switches on isAttention, asking to cancel the follow when following
                // and to follow otherwise; only the positive button gets a listener, built with
                // this adapter.
                new MokuAlertDialog(context).setTitle("提示").setMessage("是否" + (isAttention ? "取消" : "") + "关注此团队?")
                        .setNegativeButton("取消", null).setPositiveButton("确定", new WikiActionClickListener(this));
                break;
            case R.id.tv_wiki_assent_count:
                // Assenting needs a logged-in user; without one the login screen opens and
                // assentListener is not called.
                if (!AppConfig.isLoggedIn()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                if (assentListener != null) {
                    // isAssent is not changed here; it changes only through setAssentState or
                    // setWikiData.
                    assentListener.onAssent();
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            View view = View.inflate(context, R.layout.item_wikiteam_head_view, null);
            return new HeadHolder(view);
        } else if (viewType == TYPE_GRID) {
            View view = View.inflate(context, R.layout.item_wikiteam_gridview, null);
            return new GridHolder(view);
        } else if (viewType == TYPE_COMMON) {
            // Common and originator rows inflate the same layout; only the holder class differs,
            // and onBindViewHolder dispatches on that class.
            View view = View.inflate(context, R.layout.item_wikiteam_detail_common, null);
            return new CommonHolder(view);
        } else if (viewType == TYPE_ORIGINATOR) {
            View view = View.inflate(context, R.layout.item_wikiteam_detail_common, null);
            return new OriginatorHolder(view);
        } else if (viewType == TYPE_COMMENT) {
            View view = View.inflate(context, R.layout.item_wikiitem_detail_comment, null);
            return new CommentHolder(view);
        } else if (viewType == TYPE_FOOT) {
            // The footer is inflated against the parent so its layout params come from the
            // RecyclerView, unlike the other rows, which are inflated with no parent.
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_wiki_foot_view, parent, false);
            return new FooterHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else if (position == 1) {
            return TYPE_GRID;
        } else if (position == titleArray.size() + 2) {
            return TYPE_FOOT;
        } else {
            // Any modelType other than 1, 2 or 3, including 0, 4 and 5, falls back to the common
            // layout, so a section never yields a header, grid or footer row.
            WikiItemInfoBean.TitleArrayBean bean = titleArray.get(position - 2);
            if (bean.modelType == TYPE_COMMON || bean.modelType == TYPE_ORIGINATOR || bean.modelType == TYPE_COMMENT) {
                return bean.modelType;
            }
            return TYPE_COMMON;
        }
    }

    final void toggleAttention() {
        // -1 asks to remove the follow and 1 to add it, based on the state currently shown.
        int operation = isAttention ? -1 : 1;
        Map<String, String> pamars = new HashMap<>();
        pamars.put("userid", String.valueOf(AppConfig.userInfo.getUserid()));
        pamars.put("operation", String.valueOf(operation));
        // wikiId is set by setWikiData and is 0 before that call.
        pamars.put("entryid", String.valueOf(wikiId));
        // Serialized as plain JSON with Gson and sent under the single key data; postComment signs
        // its parameters with AppConfig.buildSignedParams instead.
        String signParams = new Gson().toJson(pamars);
        Map<String, String> params = new HashMap<>();
        params.put("data", signParams);
        // isAttention is not flipped here; the request result goes to WikiApproveResponseListener
        // with this adapter.
        NetWorkUtils netWork = new NetWorkUtils("https://api.example/wiki/wiki_api/attention.json", params, this, new WikiApproveResponseListener(this));
        netWork.doPostNetWorkRequest();
    }

    public void setAssentState(boolean isAssent) {
        this.isAssent = isAssent;
        // Rebinds only the header, where the assent count and icon are drawn.
        notifyItemChanged(0);
    }

    void postComment(String commentContent, TextView tvEmptyComment) {
        // The loading dialog is shown before the request goes out.
        LoadingDialogUtils.showLoading(context, "正在加载...");
        int id = 0, entryid = 0;
        // The first section whose modelType is TYPE_COMMENT supplies entryid and titleid; with no
        // such section both stay 0 and are still sent.
        for (WikiItemInfoBean.TitleArrayBean arrayBean : titleArray) {
            if (arrayBean.modelType == TYPE_COMMENT) {
                entryid = arrayBean.entryid;
                id = arrayBean.id;
                break;
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("entryid", String.valueOf(entryid));
        params.put("titleid", String.valueOf(id));
        params.put("content", commentContent);
        String signParams = AppConfig.buildSignedParams(params);
        Map<String, String> urlParams = new HashMap<>();
        urlParams.put("data", signParams);
        // tvEmptyComment goes to the response listener together with this adapter.
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.example/wiki/wiki_api/addComment.json", urlParams, this, new WikiCommentResponseListener(this, tvEmptyComment));
        netWorkUtils.doPostNetWorkRequest();
    }

    private void bindAssentView(TextView tvAssentCount) {
        // Starts from the loaded assentCount; e.g. with 10 loaded, wasAssent false and isAssent
        // true show 11, wasAssent true and isAssent false show 9, and matching flags show 10.
        int assentNum = assentCount;
        Drawable assentDrawable = ContextCompat.getDrawable(context, isAssent ? R.drawable.wiki_assent : R.drawable.wiki_assent_nomal);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum dimensions.
        assentDrawable.setBounds(0, 0, assentDrawable.getMinimumWidth(), assentDrawable.getMinimumHeight());
        int assentColor = ContextCompat.getColor(context, isAssent ? R.color.tv_vip_color : R.color.grey_9e9e9e);
        // adjust the loaded count by the local change of the assent state
        if (wasAssent) {
            if (!isAssent) {
                assentNum--;
            }
        } else {
            if (isAssent) {
                assentNum++;
            }
        }
        tvAssentCount.setCompoundDrawables(assentDrawable, null, null, null);
        tvAssentCount.setCompoundDrawablePadding(ScreenUtils.dp2px(context, 5.0F));
        tvAssentCount.setText(String.valueOf(assentNum));
        tvAssentCount.setTextColor(assentColor);
    }

    /**
     * Ignores a null entry and keeps all earlier state; otherwise replaces every field the rows
     * read and redraws the whole list.
     */
    public void setWikiData(WikiItemInfoBean wikiInfo, List<String> classifyList, List<WikiItemInfoBean.TitleArrayBean> titleArray, int rowCount, int assentCount, boolean isAssent, boolean wasAssent) {
        if (wikiInfo == null) {
            return;
        }
        this.wikiInfo = wikiInfo;
        // The entry counts as followed only when isAttention equals 1.
        if (wikiInfo.isAttention == 1) {
            isAttention = true;
        } else {
            isAttention = false;
        }
        this.assentCount = assentCount;
        this.isAssent = isAssent;
        this.wasAssent = wasAssent;
        // Both come from the entry; updateCounts can later override commentCount.
        commentCount = wikiInfo.commcount;
        wikiId = wikiInfo.id;
        this.titleArray.clear();
        this.titleArray.addAll(titleArray);
        // When a different list is passed, the list held before, possibly one a caller passed
        // earlier, is emptied first.
        if (this.classifyList != classifyList) {
            this.classifyList.clear();
        }
        this.classifyList = classifyList;
        this.rowCount = rowCount;
        notifyDataSetChanged();
    }

    public void updateCounts(int assentCount, int commentCount) {
        // The new assentCount is still adjusted by wasAssent and isAssent when the header is
        // bound.
        this.assentCount = assentCount;
        this.commentCount = commentCount;
        notifyItemChanged(0);
    }

    public void setComments(List<WikiItemCommentBean> comments, int pageIndex) {
        if (commentAdapter != null) {
            // pageIndex is passed through unchanged to the shared comment adapter.
            commentAdapter.updateComments(comments, pageIndex);
        }
    }

    public void setLoadMoreVisible(boolean visible) {
        showLoadMore = visible;
        // The footer position is computed from the current titleArray size, so it targets the
        // right row only after setWikiData has loaded the sections.
        notifyItemChanged(titleArray.size() + 2);
    }

    // the grid shows one row of 31dp per classify row
    private void adjustGridHeight(GridView gridView) {
        ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // e.g. rowCount 3 gives 93dp in pixels; rowCount 0 gives height 0.
        layoutParams.height = rowCount * ScreenUtils.dp2px(context, 31.0F);
        gridView.setLayoutParams(layoutParams);
    }

    private void showGuide(View commentLayout, int gid, int flag) {
        // The guide is skipped when the WIKI_GUIDE preference holds true under key
        // wiki_item_detail.
        boolean isGuide = SharedPrefsUtils.getBoolean2(context, "WIKI_GUIDE", "wiki_item_detail", false);
        if (isGuide) return;
        // Each guide label maps to a one-entry map from anchor view to view id: the share view
        // with iv_right, and the comment layout with the id given as gid.
        Map<String, Map<View, Integer>> targets = new HashMap<>();
        Map<View, Integer> view = new HashMap<>();
        view.put(shareView, R.id.iv_right);
        targets.put("分享给您的好友", view);

        view = new HashMap<>();
        view.put(commentLayout, gid);
        targets.put("点击跳转评论区", view);
        GuideViewHelper guideViewHelper = new GuideViewHelper();
        // The cast requires the adapter to have been built with an Activity context.
        guideViewHelper.attachAnchors(targets, (Activity) context);
        guideViewHelper.showShareFriendGuide(flag);
    }

    private class ClassifyGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return classifyList.size();
        }

        @Override
        public Object getItem(int position) {
            return classifyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The holder is made only with a new cell view and kept as its tag, so reused cells
            // skip findViewById.
            if (convertView == null) {
                ClassifyHolder holder = new ClassifyHolder();
                convertView = View.inflate(context, R.layout.item_wikiteam_detail_classify, null);
                holder.tvClassify = convertView.findViewById(R.id.tv_wiki_classify);
                holder.divider = convertView.findViewById(R.id.wiki_classify_horizontal_divide);
                convertView.setTag(holder);
            }
            ClassifyHolder classifyHolder = (ClassifyHolder) convertView.getTag();
            classifyHolder.tvClassify.setText(classifyList.get(position));
            classifyHolder.tvClassify.setTextSize(12);
            classifyHolder.tvClassify.setTextColor(ContextCompat.getColor(context, R.color.color_tip_empty));
            // Cells from index 4*(rowCount-1) on lose their divider, the last row when rows hold
            // four cells; e.g. rowCount 3 hides it from index 8, and rowCount 1 hides it for every
            // cell.
            if (position > 4 * (rowCount - 1) - 1) {
                classifyHolder.divider.setVisibility(View.GONE);
            } else {
                classifyHolder.divider.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        class ClassifyHolder {
            TextView tvClassify;
            View divider;
        }
    }

    private class HeadHolder extends RecyclerView.ViewHolder {
        ImageView ivApproveState;
        ImageView ivIcon;
        TextView tvName;
        ImageView ivApprove;
        TextView tvApprove;
        ImageView ivAttentionState;
        TextView tvContent;
        TextView tvOriginatorName;
        TextView tvAssentCount;
        TextView tvCommentCount;

        HeadHolder(View view) {
            super(view);
            ivApproveState = view.findViewById(R.id.iv_wiki_approve_state);
            ivIcon = view.findViewById(R.id.iv_wiki_icon);
            tvName = view.findViewById(R.id.tv_wiki_name);
            ivApprove = view.findViewById(R.id.iv_wiki_approve);
            tvApprove = view.findViewById(R.id.tv_wiki_approve);
            ivAttentionState = view.findViewById(R.id.iv_wiki_attention_state);
            tvContent = view.findViewById(R.id.tv_wiki_content);
            tvOriginatorName = view.findViewById(R.id.tv_wiki_originator_name);
            tvAssentCount = view.findViewById(R.id.tv_wiki_assent_count);
            tvCommentCount = view.findViewById(R.id.tv_wiki_comment_count);
        }
    }

    private class GridHolder extends RecyclerView.ViewHolder {
        GridView gvClassify;

        GridHolder(View view) {
            super(view);
            gvClassify = view.findViewById(R.id.gv_wiki_classify);
        }
    }

    /**
     * Shares its layout with OriginatorHolder; the separate class is what lets onBindViewHolder
     * fill the two row kinds differently.
     */
    private class CommonHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        RecyclerView rvPic;

        CommonHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_wiki_title);
            tvContent = view.findViewById(R.id.tv_wiki_content);
            rvPic = view.findViewById(R.id.lv_wiki_pic);
        }
    }

    private class OriginatorHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        RecyclerView rvPic;

        OriginatorHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_wiki_title);
            tvContent = view.findViewById(R.id.tv_wiki_content);
            rvPic = view.findViewById(R.id.lv_wiki_pic);
        }
    }

    private class FooterHolder extends RecyclerView.ViewHolder {
        TextView tvLoadingMore;

        FooterHolder(View itemView) {
            super(itemView);
            tvLoadingMore = itemView.findViewById(R.id.tv_loading_more);
        }
    }

    class CommentHolder extends RecyclerView.ViewHolder {
        TextView tvEditContent;
        Button btSend;
        RecyclerView rvComment;

        CommentHolder(View view) {
            super(view);
            tvEditContent = view.findViewById(R.id.tv_edit_content);
            btSend = view.findViewById(R.id.bt_send);
            rvComment = view.findViewById(R.id.lv_comment);
        }
    }
}

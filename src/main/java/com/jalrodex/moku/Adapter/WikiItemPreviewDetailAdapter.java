/*
 * Shows a preview of a wiki item in a RecyclerView. Row 0 is a header with icon, names, content
 * and a review badge. Row 1 is a GridView of classification labels. Each later row renders one
 * TitleArrayBean either as a detail block (first entry's text and pictures) or as an originator
 * list. A non-null constructor item yields only the two fixed rows; setData supplies the item,
 * titles, labels and grid row count, then refreshes everything. Label taps reach the
 * AssentListener through WikiPreviewItemClickListener, and certification taps go to
 * WikiCertClickListener, which reads approved and readOnly here.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.UserSession;
import com.jalrodex.moku.bean.WikiItemInfoBean;
import com.jalrodex.moku.listener.AssentListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WikiItemPreviewDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    boolean readOnly;//阅读模式不能有动作
    /**
     * TYPE_DETAIL and TYPE_ORIGINATOR equal 1 and 2 so that getItemViewType can return a row's
     * modelType directly.
     */
    private int TYPE_HEAD = 0;
    private int TYPE_DETAIL = 1;
    private int TYPE_ORIGINATOR = 2;
    private int TYPE_GRID = 4;
    Context context;
    /**
     * Receives the grid position of a tapped label; when null, label taps are ignored.
     */
    AssentListener itemListener;
    /**
     * While null, the adapter reports no rows and binds nothing.
     */
    WikiItemInfoBean info;
    /**
     * Set only by setData from cert; read by the header binding, bindReviewState and
     * WikiCertClickListener.
     */
    boolean approved;

    /**
     * Number of label rows, given by the caller; drives both the grid height and which labels get
     * a divider.
     */
    private int rowCount;
    /**
     * Row n (n >= 2) shows titleArray[n - 2].
     */
    private List<WikiItemInfoBean.TitleArrayBean> titleArray = new ArrayList<>();
    /**
     * Replaced by reference in setData, so it can alias the caller's list.
     */
    private List<String> classifyList = new ArrayList<>();


    public WikiItemPreviewDetailAdapter(Context context, WikiItemInfoBean info, boolean readOnly, AssentListener listener) {
        this.context = context;
        // A null item leaves the field null, so getItemCount returns 0 until setData supplies one.
        if (info != null) {
            this.info = info;
        }
        this.readOnly = readOnly;
        this.itemListener = listener;
    }

    @Override
    public int getItemCount() {
        // Header and grid rows plus one per title; e.g. 3 titles give 5 rows.
        return info == null ? 0 : 2 + titleArray.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else if (position == 1) {
            return TYPE_GRID;
        } else {
            // Subtracts the two fixed rows. modelType 2 selects the originator layout; 1 or any
            // other value (e.g. 0 or 5) yields TYPE_DETAIL.
            int modelType = titleArray.get(position - 2).modelType;
            return (modelType == 1 || modelType == 2) ? modelType : TYPE_DETAIL;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // The instanceof checks stop a mismatched holder from being cast; with null info the
            // header stays unbound.
            if (holder instanceof HeadViewHolder && info != null) {
                HeadViewHolder head = (HeadViewHolder) holder;
                // The URL is the fixed prefix plus the stored icon path; the last argument is 4dp
                // converted to pixels.
                ImageLoaderManager.loadImage(context, head.icon, "http://cdn.example/" + info.icon, ScreenUtils.dpToPx(context, 4));
                head.approveStateIcon.setImageResource(approved ? R.drawable.wiki_approve : R.drawable.wiki_un_approve);
                bindReviewState(head.approveIcon, head.approveText, head.assentCount, head.commentCount, head.attentionIcon);
                // An empty item name falls back to the logged-in user's nickname. If that is empty
                // too, the view keeps its previous text.
                if (TextUtils.isEmpty(info.name)) {
                    if (UserSession.isLoggedIn() && !TextUtils.isEmpty(UserSession.userInfo.getNickname())) {
                        head.nameText.setText(UserSession.userInfo.getNickname());
                    }
                } else {
                    head.nameText.setText(info.name);
                }
                // The originator name uses the same fallback to the logged-in user's nickname.
                if (TextUtils.isEmpty(info.nickname)) {
                    if (UserSession.isLoggedIn() && !TextUtils.isEmpty(UserSession.userInfo.getNickname())) {
                        head.originatorName.setText(UserSession.userInfo.getNickname());
                    }
                } else {
                    head.originatorName.setText(info.nickname);
                }
                head.contentText.setText(info.content);
                // A new listener on each bind; it ignores taps while approved or readOnly is set.
                head.approveText.setOnClickListener(new WikiCertClickListener(this));
            }
        } else if (position == 1) {
            if (holder instanceof GridViewHolder) {
                GridViewHolder grid = (GridViewHolder) holder;
                // A fresh ClassifyAdapter on each bind; it reads classifyList and rowCount when
                // getView runs.
                grid.gridView.setAdapter(new ClassifyAdapter());
                // Height comes from rowCount, not from the labels: 31dp per row, so 3 rows give
                // 93dp.
                adjustGridHeight(grid.gridView);
                grid.gridView.setOnItemClickListener(new WikiPreviewItemClickListener(this));
            }
        } else {
            WikiItemInfoBean.TitleArrayBean b = titleArray.get(position - 2);
            if (holder instanceof DetailViewHolder) {
                DetailViewHolder detail = (DetailViewHolder) holder;
                detail.titleText.setText(b.title);
                // Only the first contentArray entry is shown. An empty array hides the text and
                // clears the picture list.
                if (b.contentArray.size() > 0) {
                    String introduce = b.contentArray.get(0).introduce;
                    String icon = b.contentArray.get(0).icon;
                    // An empty introduce hides contentText.
                    if (!TextUtils.isEmpty(introduce)) {
                        detail.contentText.setVisibility(View.VISIBLE);
                        detail.contentText.setText(introduce);
                    } else {
                        detail.contentText.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(icon)) {
                        // icon holds comma-separated paths; e.g. "a.png,b.png" gives two pictures
                        // stacked vertically.
                        List<String> pics = Arrays.asList(icon.split(","));
                        int imgType = b.contentArray.get(0).imgType;
                        detail.picList.setLayoutManager(new LinearLayoutManager(context));
                        detail.picList.setAdapter(new WikiDetailAdapter(context, pics, imgType));
                    } else {
                        // A null adapter clears pictures left from the holder's previous binding.
                        detail.picList.setAdapter(null);
                    }
                } else {
                    detail.contentText.setVisibility(View.GONE);
                    detail.picList.setAdapter(null);
                }

            } else if (holder instanceof OriginatorViewHolder) {
                OriginatorViewHolder o = (OriginatorViewHolder) holder;
                o.titleText.setText(b.title);
                // Shares the detail layout but hides its text field and lists every contentArray
                // entry, not just the first.
                o.contentText.setVisibility(View.GONE);
                o.picList.setLayoutManager(new LinearLayoutManager(context));
                o.picList.setAdapter(new WikiItemOriginatorAdapter(context, b.contentArray));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_ attributes from XML are not applied.
        if (viewType == TYPE_HEAD) {
            View view = View.inflate(context, R.layout.item_wikiteam_head_view, null);
            return new HeadViewHolder(view);
        }
        if (viewType == TYPE_DETAIL) {
            View view = View.inflate(context, R.layout.item_wikiteam_detail_common, null);
            return new DetailViewHolder(view);
        }
        if (viewType == TYPE_ORIGINATOR) {
            View view = View.inflate(context, R.layout.item_wikiteam_detail_common, null);
            return new OriginatorViewHolder(view);
        }
        if (viewType == TYPE_GRID) {
            View view = View.inflate(context, R.layout.item_wikiteam_gridview, null);
            return new GridViewHolder(view);
        }
        // getItemViewType only yields 0, 1, 2 or 4, so this line is reached only for other values.
        return null;
    }

    public void setData(WikiItemInfoBean itemInfoBean, List<String> classList, List<WikiItemInfoBean.TitleArrayBean> titleArrayBean, int rowCount, int position, boolean isAttention, boolean isAssent) {
        // A null item keeps all current state and sends no notification.
        if (itemInfoBean == null) {
            return;
        }
        info = itemInfoBean;
        // cert 1 sets approved; any other value clears it.
        approved = itemInfoBean.cert == 1;
        titleArray.clear();
        // titleArrayBean must be non-null. addAll copies its references, so later changes to the
        // caller's list do not change the row count here.
        titleArray.addAll(titleArrayBean);
        // When a different list arrives, the old one is cleared before the field takes the new
        // reference; passing the same list keeps its contents. The field then aliases the caller's
        // list, so later edits to it appear on the next grid bind.
        if (classifyList != classList) {
            classifyList.clear();
        }
        classifyList = classList;
        this.rowCount = rowCount;
        notifyDataSetChanged();
    }

    private void adjustGridHeight(GridView gridview) {
        ViewGroup.LayoutParams params = gridview.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 31dp per label row; e.g. rowCount 2 gives 62dp in pixels, and rowCount 0 gives height 0.
        int height = ScreenUtils.dpToPx(context, 31) * rowCount;
        params.height = height;
        gridview.setLayoutParams(params);
    }


    private class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView approveStateIcon;
        ImageView icon;
        TextView nameText;
        ImageView approveIcon;
        TextView approveText;
        ImageView attentionIcon;
        TextView contentText;
        TextView originatorName;
        TextView assentCount;
        TextView commentCount;

        public HeadViewHolder(View itemView) {
            super(itemView);
            approveStateIcon = itemView.findViewById(R.id.iv_wiki_approve_state);
            icon = itemView.findViewById(R.id.iv_wiki_icon);
            nameText = itemView.findViewById(R.id.tv_wiki_name);
            approveIcon = itemView.findViewById(R.id.iv_wiki_approve);
            approveText = itemView.findViewById(R.id.tv_wiki_approve);
            attentionIcon = itemView.findViewById(R.id.iv_wiki_attention_state);
            contentText = itemView.findViewById(R.id.tv_wiki_content);
            originatorName = itemView.findViewById(R.id.tv_wiki_originator_name);
            assentCount = itemView.findViewById(R.id.tv_wiki_assent_count);
            commentCount = itemView.findViewById(R.id.tv_wiki_comment_count);
        }
    }

    private class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView contentText;
        RecyclerView picList;

        public DetailViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_wiki_title);
            contentText = itemView.findViewById(R.id.tv_wiki_content);
            picList = itemView.findViewById(R.id.lv_wiki_pic);
        }
    }

    /**
     * Same layout and ids as DetailViewHolder. As a separate class, it lets onBindViewHolder tell
     * the two row kinds apart with instanceof.
     */
    private class OriginatorViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView contentText;
        RecyclerView picList;

        public OriginatorViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_wiki_title);
            contentText = itemView.findViewById(R.id.tv_wiki_content);
            picList = itemView.findViewById(R.id.lv_wiki_pic);
        }
    }

    private class GridViewHolder extends RecyclerView.ViewHolder {
        GridView gridView;

        GridViewHolder(View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.gv_wiki_classify);
        }
    }

    /**
     * Feeds classifyList to the grid; its count and items are read live from the outer fields.
     */
    private class ClassifyAdapter extends BaseAdapter {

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
            ClassifyViewHolder holder;
            View view = convertView;
            // A new view is inflated and tagged with its holder; a recycled convertView reuses the
            // holder from its tag.
            if (view == null) {
                holder = new ClassifyViewHolder();
                view = View.inflate(context, R.layout.item_wikiteam_detail_classify, null);
                holder.label = view.findViewById(R.id.tv_wiki_classify);
                holder.divider = view.findViewById(R.id.wiki_classify_horizontal_divide);
                view.setTag(holder);
            } else {
                holder = (ClassifyViewHolder) view.getTag();
            }
            holder.label.setText(classifyList.get(position));
            // 12 is in sp, the default unit of setTextSize(float).
            holder.label.setTextSize(12);
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.color_tip_empty));

            // Treats each row as 4 labels and shows dividers on every label before the last row;
            // e.g. rowCount 3 gives 7, so positions 0 to 7 get a divider and 8 onward do not.
            int totalCount = (rowCount - 1) * 4 - 1;
            if (position > totalCount) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

            return view;
        }

        class ClassifyViewHolder {
            TextView label;
            View divider;
        }
    }

    /**
     * Chooses the header's review badge from info.review. Values 1 and 3, and any value other than
     * 2, show an icon and hide the certification text. Value 2 shows the approve label when
     * approved, and otherwise shows the tappable certification text instead of the icon. The
     * assent count, comment count and attention icon are hidden in every case.
     */
    private void bindReviewState(ImageView infoimage, TextView itemCert, TextView assentcountOne, TextView commentcountOne, ImageView userAssent) {
        // Only called from the header bind after the info null check, so info is non-null here.
        if (info.review == 1) {
            itemCert.setVisibility(View.GONE);
            infoimage.setVisibility(View.VISIBLE);
            infoimage.setImageResource(R.drawable.icon_auditing);
        } else if (info.review == 2) {
            if (approved) {
                itemCert.setVisibility(View.GONE);
                infoimage.setVisibility(View.VISIBLE);
                infoimage.setImageResource(R.drawable.wiki_approve_lable);
            } else {
                itemCert.setVisibility(View.VISIBLE);
                infoimage.setVisibility(View.GONE);
            }
        } else if (info.review == 3) {
            itemCert.setVisibility(View.GONE);
            infoimage.setVisibility(View.VISIBLE);
            infoimage.setImageResource(R.drawable.icon_audit_fail);
        } else {
            itemCert.setVisibility(View.GONE);
            infoimage.setVisibility(View.VISIBLE);
            infoimage.setImageResource(R.drawable.icon_not_audit);
        }
        commentcountOne.setVisibility(View.GONE);
        assentcountOne.setVisibility(View.GONE);
        userAssent.setVisibility(View.GONE);
    }
}

/*
 * Shows a team's members in a paged list followed by one footer row that holds the loading-more
 * text. updateMembers, also reached through setData, replaces the list on page 1 and appends on
 * later pages; setShowFooter toggles the footer and rebinds only that row. Each member row shows
 * avatar, name, identity label, two contribution figures and a wiki link, and the viewer's role
 * decides whether the identity arrow and the promote/demote control appear. toggleExpand flips a
 * row's expandable area and arrow, and manageMember posts an identity change as JSON wrapped in a
 * "data" form field. showGuide builds a two-step guide from the anchor stored by setGuideAnchor
 * plus a member anchor, unless a stored flag says it was shown.
 */
package com.jalrodex.moku.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.GuideViewHelper;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.bean.TeamMemberBean;
import com.jalrodex.moku.network.NetWorkUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的团队 团队成员和更多成员 列表
 */
public class TeamMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every position below members.size() is a member row; the one position after them is the
     * footer.
     */
    private final int memberType = 1;
    private final int footerType = 2;
    List<TeamMemberBean.TeamMember> members = new ArrayList<>();
    private boolean showFooter;
    /**
     * Viewer's role: 2 shows the full controls, 1 a reduced set, any other value none; setRole
     * rebinds every row.
     */
    private int role;
    Context context;
    String groupId;
    private View guideView;
    private int guideIndex, guideCount;
    /**
     * Formats with one fractional digit, e.g. 7 becomes "7.0" and 12.34 becomes "12.3".
     */
    private final DecimalFormat contributionFormat;

    public TeamMemberAdapter(Context mContext, int role, String groupId) {
        this.context = mContext;
        this.role = role;
        this.groupId = groupId;
        contributionFormat = new DecimalFormat("0.0");
    }

    public void setRole(int role) {
        this.role = role;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position < members.size() ? memberType : footerType;
    }

    @Override
    public int getItemCount() {
        // Always one more than the member count, so the footer exists even with no members, at
        // position members.size().
        return members.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MemberViewHolder) {
            TeamMemberBean.TeamMember data = members.get(position);
            final MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
            // Collapsed on every bind so a recycled row does not keep another member's open panel.
            memberViewHolder.manageLayout.setVisibility(View.GONE);
            ImageLoaderManager.loadRoundedAvatar(context,memberViewHolder.logoView, "http://images.example/" +
                    data.userHeadImgurl, ScreenUtils.dp2px(context, 5));
            memberViewHolder.nameView.setText(data.nickName);
            // identity 1 is an admin, 2 the founder, anything else a plain member
            if (role == 2) {
                if (data.identity == 1) {
                    memberViewHolder.powerView.setText("管理员");
                    memberViewHolder.powerArrowView.setVisibility(View.VISIBLE);
                } else if (data.identity == 2) {
                    memberViewHolder.powerView.setText("创始人");
                    memberViewHolder.powerArrowView.setVisibility(View.INVISIBLE);
                } else {
                    memberViewHolder.powerView.setText("成员");
                    memberViewHolder.powerArrowView.setVisibility(View.VISIBLE);
                }
                memberViewHolder.manageView.setVisibility(View.VISIBLE);
            } else if (role == 1) {
                if (data.identity == 1) {
                    memberViewHolder.powerView.setText("管理员");
                    memberViewHolder.powerArrowView.setVisibility(View.INVISIBLE);
                } else if (data.identity == 2) {
                    memberViewHolder.powerView.setText("创始人");
                    memberViewHolder.powerArrowView.setVisibility(View.INVISIBLE);
                } else {
                    memberViewHolder.powerView.setText("成员");
                    memberViewHolder.powerArrowView.setVisibility(View.VISIBLE);
                }
                memberViewHolder.manageView.setVisibility(View.GONE);
            } else {
                if (data.identity == 1) {
                    memberViewHolder.powerView.setText("管理员");
                } else if (data.identity == 2) {
                    memberViewHolder.powerView.setText("创始人");
                } else {
                    memberViewHolder.powerView.setText("成员");
                }
                memberViewHolder.powerArrowView.setVisibility(View.GONE);
                memberViewHolder.manageView.setVisibility(View.GONE);
            }
            // Admins get the demote text and icon, everyone else, the founder included, the
            // promote ones; whether the control is visible was settled above.
            if (data.identity == 1) {
                Drawable manage = ContextCompat.getDrawable(context, R.drawable.icon_down_admin);
                // Bounds are set by hand because setCompoundDrawables, unlike the IntrinsicBounds
                // variant, draws nothing for a drawable without bounds.
                manage.setBounds(0, 0, manage.getMinimumWidth(), manage.getMinimumHeight());
                memberViewHolder.manageView.setCompoundDrawables(manage, null, null, null);
                memberViewHolder.manageView.setCompoundDrawablePadding(ScreenUtils.dp2px(context, 4f));
                memberViewHolder.manageView.setText("降为成员");
            } else {
                Drawable manage = ContextCompat.getDrawable(context, R.drawable.icon_up_admin);
                manage.setBounds(0, 0, manage.getMinimumWidth(), manage.getMinimumHeight());
                memberViewHolder.manageView.setCompoundDrawables(manage, null, null, null);
                memberViewHolder.manageView.setCompoundDrawablePadding(ScreenUtils.dp2px(context, 4f));
                memberViewHolder.manageView.setText("升为管理员");
            }
            memberViewHolder.relayView.setText(contributionFormat.format(data.contribution));
            memberViewHolder.contributeView.setText(contributionFormat.format(data.historyContribution));

            // An existing wiki shows a grey link with a right arrow; otherwise red text with the
            // drawable cleared, so a recycled row loses the old arrow.
            if (data.isExist) {
                Drawable relay = ContextCompat.getDrawable(context, R.drawable.icon_next);
                relay.setBounds(0, 0, relay.getMinimumWidth(), relay.getMinimumHeight());
                memberViewHolder.checkWikiView.setCompoundDrawables(null, null, relay, null);
                memberViewHolder.checkWikiView.setCompoundDrawablePadding(ScreenUtils.dp2px(context, 4f));
                memberViewHolder.checkWikiView.setText("查看");
                memberViewHolder.checkWikiView.setTextColor(ContextCompat.getColor(context, R.color.color_tip_empty));
            } else {
                memberViewHolder.checkWikiView.setText("未创建");
                memberViewHolder.checkWikiView.setCompoundDrawables(null, null, null, null);
                memberViewHolder.checkWikiView.setTextColor(ContextCompat.getColor(context, R.color.text_red_style));
            }
            // Reset to the right-pointing arrow to match the collapsed manageLayout.
            memberViewHolder.powerArrowView.setImageResource(R.drawable.icon_member_arrow_right);
            // Listeners are rebuilt on every bind with the current position and member, so a
            // recycled row acts on the member it now shows.
            memberViewHolder.powerArrowView.setOnClickListener(new TeamMemberClickListener(this, memberViewHolder, position));
            memberViewHolder.checkWikiView.setOnClickListener(new MemberWikiClickListener(this, data));
            memberViewHolder.manageView.setOnClickListener(new TeamMemberIdentityClickListener(this, data, position));
            memberViewHolder.removeView.setOnClickListener(new KickoutClickListener(this, data, position));
        } else if (holder instanceof FooterViewHolder) {
            // The footer's text follows showFooter each time the row is bound.
            if (showFooter) {
                ((FooterViewHolder) holder).loadingMoreView.setVisibility(View.VISIBLE);
            } else {
                ((FooterViewHolder) holder).loadingMoreView.setVisibility(View.GONE);
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == memberType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_team_member, parent, false);
            MemberViewHolder memberViewHolder = new MemberViewHolder(itemView);
            return memberViewHolder;
        } else if (viewType == footerType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_wiki_foot_view, parent, false);
            FooterViewHolder footerViewHolder = new FooterViewHolder(view);
            return footerViewHolder;
        }
        // Reached only for a viewType other than the two that getItemViewType returns.
        return null;
    }

    /**
     * 更新 团队成员信息列表
     */
    public void updateMembers(List<TeamMemberBean.TeamMember> members, int page) {
        // Old size is taken before any change so an append starts where the old list ended: 20
        // members plus 10 new inserts positions 20 to 29.
        int positionStart = this.members.size();
        // Page 1 accepts a null list and just clears; later pages read members.size(), so they
        // need a non-null list.
        if (page == 1) {
            this.members.clear();
            if (members != null) {
                this.members.addAll(members);
            }
            notifyDataSetChanged();
        } else {
            this.members.addAll(members);
            notifyItemRangeInserted(positionStart, members.size());
        }
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {
        ImageView logoView, powerArrowView;
        TextView nameView, powerView, checkWikiView, relayView, contributeView, manageView, removeView;
        LinearLayout manageLayout;

        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);
            manageLayout = itemView.findViewById(R.id.ll_manage_team);
            logoView = itemView.findViewById(R.id.iv_member_logo);
            nameView = itemView.findViewById(R.id.tv_member_name);
            powerView = itemView.findViewById(R.id.tv_member_power);
            checkWikiView = itemView.findViewById(R.id.tv_check_wiki);
            relayView = itemView.findViewById(R.id.tv_relay_cloud);
            contributeView = itemView.findViewById(R.id.team_contribute);
            manageView = itemView.findViewById(R.id.tv_manage_team);
            removeView = itemView.findViewById(R.id.tv_remove_member);
            powerArrowView = itemView.findViewById(R.id.iv_show_power);
        }
    }

    /**
     * Checks the current visibility: a visible area is hidden with a right arrow, anything else is
     * shown with a down arrow.
     */
    void toggleExpand(View expandView, int position, ImageView arrowView) {
        if (expandView.getVisibility() == View.VISIBLE) {
            expandView.setVisibility(View.GONE);
            arrowView.setImageResource(R.drawable.icon_member_arrow_right);
        } else {
            expandView.setVisibility(View.VISIBLE);
            arrowView.setImageResource(R.drawable.icon_member_arrow_down);
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView loadingMoreView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            loadingMoreView = itemView.findViewById(R.id.tv_loading_more);
        }
    }

    /**
     * Shows a loading dialog, then posts user_id, group_id, the logged-in user and the identity as
     * "type" in one JSON string; a TeamMemberOperationListener given userId and identity receives
     * the result.
     */
    void manageMember(int identity, String userId, int position) {
        LoadingDialogUtils.show(context);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("group_id", groupId);
        // AppConfig.userInfo must already hold the logged-in user, or this line throws.
        params.put("loginuser_id", String.valueOf(AppConfig.userInfo.getUserid()));
        params.put("type", String.valueOf(identity));
        String jsonData = new Gson().toJson(params);

        Map<String, String> postParams = new HashMap<>();
        postParams.put("data", jsonData);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.example/cloud/members/ManageMember.json", postParams, this,
                new TeamMemberOperationListener(this, userId, identity));
        netWorkUtils.doPostNetWorkRequest();
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        // The footer sits at members.size(), so only that row is rebound.
        notifyItemChanged(members.size());
    }

    /**
     * setLoadingMore and isLoadingMore are aliases over the same showFooter flag.
     */
    public void setLoadingMore(boolean loadingMore) { setShowFooter(loadingMore); }

    public boolean isLoadingMore() { return showFooter; }

    public void setData(List<TeamMemberBean.TeamMember> members, int page) { updateMembers(members, page); }

    /**
     * 设置新手引导 目录Anchor
     */
    public void setGuideAnchor(View view, int index) {
        // Saved as the first guide step's anchor and index for showGuide.
        guideView = view;
        guideIndex = index;
    }

    /**
     * 显示新手引导
     */
    private void showGuide(TextView anchor, int index) {
        // Counts every call, including the ones that return early below.
        guideCount++;
        // A stored true means the guide was already shown; with no stored value the default false
        // lets it show.
        if (SharedPrefsUtils.getBoolean2(context, "cloud_show_guide",
                "is_first_show_member_guide", false)) {
            return;
        }
        Map<String, Map<View, Integer>> anchors = new HashMap<>();
        Map<View, Integer> catalogs = new HashMap<>();
        catalogs.put(guideView, guideIndex);
        // Each key is the guide text for one step, mapped to its anchor view and index.
        anchors.put("点击搜索该团队成员", catalogs);

        Map<View, Integer> members = new HashMap<>();
        members.put(anchor, index);
        anchors.put("查看成员百科", members);

        GuideViewHelper helper = new GuideViewHelper();
        // The context must be an Activity, or this cast throws.
        helper.attachAnchors(anchors, (Activity) context);
        helper.showSearchTeamMemberGuide();
    }
}

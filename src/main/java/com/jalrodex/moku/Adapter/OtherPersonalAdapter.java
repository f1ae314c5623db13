/*
 * Shows a user profile as a RecyclerView with two fixed rows: a header with avatar, VIP icon,
 * nickname and fan count, and a content row that hosts a nested RecyclerView of posts. setData
 * only stores the profile values and the post list in fields. Binding reads those fields, so
 * setData has to run and the adapter be refreshed before the rows show real data. The post list is
 * handed to a new OtherPersonalCenterDetailAdapter each time the content row is bound.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.bean.PersonlCenterBean;
import com.jalrodex.moku.view.DividerItemDecoration;

import java.util.List;

public class OtherPersonalAdapter extends RecyclerView.Adapter {
    private int VIEW_TYPE_HEADER = 0;
    private int VIEW_TYPE_CONTENT = 1;
    private List<PersonlCenterBean.PostListBean> postList;
    private Context context;
    private int attentionCount;
    private int collectCount;
    private int fansCount;
    private String nickName;
    private String avatarUrl;
    private long vipTime;
    private int level;
    private int roleType;

    public OtherPersonalAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores values only and does not notify. The last argument is kept in level, and the post
     * list is kept by reference, not copied.
     */
    public void setData(int roleType,List<PersonlCenterBean.PostListBean> postList, int attentionCount, int collectCount,int fans, String nickName, String avatarUrl,
                        long vipTime, int solgan) {
        this.postList = postList;
        this.roleType = roleType;
        this.attentionCount = attentionCount;
        this.collectCount = collectCount;
        this.fansCount = fans;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.vipTime = vipTime;
        this.level = solgan;

    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and every other position is content; getItemCount limits
        // content to position 1.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_CONTENT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Checks both the position and the holder type, so a header holder is bound only at
        // position 0.
        if (position == 0) {
            if (holder instanceof PersonalHeaderHolder) {
                PersonalHeaderHolder headerHolder = (PersonalHeaderHolder) holder;
                // Before setData runs, avatarUrl is null, and string concatenation appends the
                // word null to the prefix.
                ImageLoaderManager.loadCircle(context,headerHolder.avatarView,"http://media.example/"+avatarUrl);
                // A vipTime of 0 hides the VIP icon; any other value, negative included, shows it.
                if (vipTime == 0) {
                    headerHolder.vipIcon.setVisibility(View.GONE);
                } else {
                    headerHolder.vipIcon.setVisibility(View.VISIBLE);
                }
                // A roleType of 1 hides the fan count; any other role shows it followed by a
                // suffix.
                if (roleType==1){
                    headerHolder.numberView.setVisibility(View.GONE);
                }else {
                    headerHolder.numberView.setVisibility(View.VISIBLE);
                    headerHolder.numberView.setText(fansCount+"粉丝数");
                }

                headerHolder.nickNameView.setText(nickName);

            }
        } else if (holder instanceof CenterDetailHolder) {
            CenterDetailHolder centerDetailHolder = (CenterDetailHolder) holder;
            // The nested list is built from postList at bind time. Each bind sets a new layout
            // manager and a new adapter; the divider decoration is added only once.
            centerDetailHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            if (centerDetailHolder.recyclerView.getItemDecorationCount() == 0) {
                centerDetailHolder.recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
            }
            // A new adapter on each bind means the nested list reflects whatever postList
            // reference setData last stored.
            centerDetailHolder.recyclerView.setAdapter(new OtherPersonalCenterDetailAdapter(context, postList));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            View view = View.inflate(context, R.layout.other_personal_center_header, null);
            return new PersonalHeaderHolder(view);
        } else if (viewType == VIEW_TYPE_CONTENT) {
            View view = View.inflate(context, R.layout.personal_center_commons, null);
            return new CenterDetailHolder(view);
        }

        // Returned only for a view type other than the two constants, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public int getItemCount() {
        // Always two rows, header and content, even when postList is null or empty.
        return 2;
    }

    private class CenterDetailHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;

        public CenterDetailHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    private class PersonalHeaderHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;
        ImageView vipIcon;
        TextView nickNameView;
        TextView numberView;

        public PersonalHeaderHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.img_avatar);
            vipIcon = itemView.findViewById(R.id.iv_vip);
            nickNameView = itemView.findViewById(R.id.tv_nick_name);
            numberView = itemView.findViewById(R.id.tv_number);
        }
    }
}

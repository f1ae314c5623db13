/*
 * Handles the answer for one page of a community post's detail. A null result ends paging; on page
 * 1 it also disables the like, reply and share icons. Otherwise the page's content items go into
 * the activity's shared contents list, and the adapter, counters and header are updated from the
 * post. Failures show the exception message and stop the refresh spinner and loading dialog.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.bean.PostCommunityBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class CommunityDetailContentResponseListener implements NetWorkUtils.OnResponseListener {
    final  CommunityDetailActivity activity;

    CommunityDetailContentResponseListener(CommunityDetailActivity activity){

        this.activity=activity;
    }

    @Override
    public void onSuccess(ResponseMessage msg, int moduleId) {
        // Stopped before parsing, so the spinner stops whether or not the page has data.
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.postCommunity = msg.getSimpleData(PostCommunityBean.class);
        if (activity.postCommunity==null){
            MessageUtils.showToast("没有更多数据");
            activity.dismissLoadingDialog();
            // On page 1 with no data there is no post to like, reply to or share.
            if (activity.page==1){
                activity.ivZan.setClickable(false);
                activity.ivHuifu.setClickable(false);
                activity.ivShare.setClickable(false);
            }
        }else{
            PostCommunityBean.PostBean post = activity.postCommunity.getPost();
            List<PostCommunityBean.ContentBean> tempContents = activity.postCommunity.getContent();
            // Page 1 needs at least one content item. The first becomes the header
            // (activity.content) and is dropped from tempContents, so the replies hold only the
            // rest. Later pages append all their items and keep the page-1 header.
            if (activity.page==1){
                activity.contents.clear();
                activity.content=tempContents.get(0);
                tempContents.remove(0);
                activity.contents.addAll(tempContents);
            }else{
                activity.contents.addAll(tempContents);
            }
            // The adapter gets both the whole list and just this page's items, together with the
            // page number.
            activity.adapter.setReplies(activity.contents, tempContents,activity.page,post == null ? "" : post.getTitle());
            // A missing post shows zero counts and an empty title instead of failing.
            activity.tvZan.setText(post == null ? "0" : String.valueOf(post.getPraise()));
            activity.tvPinlun.setText(post == null ? "0" : String.valueOf(post.getComment()));
            activity.adapter.setHeader(activity.content,post == null ? "" : post.getTitle());
            activity.handleContent(activity.content,activity. content.getContent(), activity.contents, tempContents,post);

            activity.runOnUiThread(new CommunityDetailRefreshRunnable(this));
            // A positive praise value on the result lights the like icon. A zero value leaves the
            // icon as it was.
            if (activity.postCommunity.getPraise()>0){
                activity.ivZan.setImageResource(R.drawable.dianliang);
            }
            activity.adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onFailure(Exception e, int moduleId) {
        MessageUtils.showToast(e.getMessage());
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.dismissLoadingDialog();
    }
}

/*
 * Runs when GroupAuthority reports the user authorized and opens CloudChangeActivity preloaded
 * with the material from the owning CloudEditClickListener: its feed id, text and category id, the
 * adapter's group id and title, and every image URL. It reads outer.bean and outer.adapter only at
 * callback time, so both must still hold the clicked item then.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;

import com.jalrodex.moku.Utils.GroupAuthority;
import com.jalrodex.moku.activity.CloudChangeActivity;
import com.jalrodex.moku.bean.CloudSecondBean;

import java.util.ArrayList;
import java.util.List;

class CloudChangeCallback implements GroupAuthority.AuthorityCallback {
    final CloudEditClickListener outer;

    CloudChangeCallback(CloudEditClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthorized() {
        // These are parallel lists: index j in both refers to the same image, so three images give
        // two three-entry lists in the same order.
        ArrayList<String> thumbnailUrl = new ArrayList<>();
        ArrayList<String> originalUrl = new ArrayList<>();
        final List<CloudSecondBean.ImageBean> image = outer.bean.getImage();
        for (int j = 0; j < image.size(); j++) {
            thumbnailUrl.add(image.get(j).getThumbnailUrl());
            originalUrl.add(image.get(j).getOriginalUrl());
        }
        Intent intent = new Intent(outer.adapter.context, CloudChangeActivity.class);
        intent.putExtra("feeds", outer.bean.getFeedsid());
        intent.putExtra("contents", outer.bean.getContent());
        intent.putExtra("categoryid", outer.bean.getCategory_id());
        intent.putExtra("groupid", outer.adapter.groupId);
        intent.putExtra("categoryName", outer.adapter.groupTitle);
        intent.putStringArrayListExtra("thumbnailUrl", thumbnailUrl);
        intent.putStringArrayListExtra("originalUrl", originalUrl);
        outer.adapter.context.startActivity(intent);
    }
}

/*
 * Binds sticker entries to grid cells through the quick adapter base class. Each cell is sized so
 * that three fit across the screen width after a 60dp allowance. A cell shows the thumbnail, the
 * name and a badge chosen by the member price. A tap on the image goes to
 * PersonalStickerClickListener together with the item.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.bean.PersonalStickerSell;

import java.util.List;

public class PersonalStickerItem extends BaseQuickAdapter<PersonalStickerSell.DataBean> {
    private final List<PersonalStickerSell> stickers;

    public PersonalStickerItem(List<PersonalStickerSell> stickers, final List<PersonalStickerSell.DataBean> data) {
        super(R.layout.personal_sticker_item, data);
        this.stickers = stickers;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PersonalStickerSell.DataBean item) {
        LinearLayout root_ll = helper.getView(R.id.root_ll);
        TextView stickerName = helper.getView(R.id.tv);
        ImageView iv_sticker = helper.getView(R.id.iv1);
        ImageView iv_pay = helper.getView(R.id.iv_picture);
        // Cell width is (screen width − 60dp) / 3 with integer division. On a 1080px screen where
        // 60dp is 180px, that gives 300px, and the image height is 1.2 times that, 360px.
        root_ll.getLayoutParams().width = (ScreenUtils.getScreenSize(mContext).x - ScreenUtils.dpToPx(mContext, 60.0F)) / 3;
        iv_sticker.getLayoutParams().width = (ScreenUtils.getScreenSize(mContext).x - ScreenUtils.dpToPx(mContext, 60.0F)) / 3;
        iv_sticker.getLayoutParams().height = (int) (((ScreenUtils.getScreenSize(mContext).x - ScreenUtils.dpToPx(mContext, 60.0F)) / 3) * 1.2f);

        // A member price of exactly 0.0 selects the free-for-members badge. Any other value,
        // including a negative one, shows the pay badge.
        if (item.getVipPrice() == 0.0) {
            iv_pay.setVisibility(View.VISIBLE);
            iv_pay.setBackgroundResource(R.drawable.icon_member_free);
        } else {
            iv_pay.setVisibility(View.VISIBLE);
            iv_pay.setBackgroundResource(R.drawable.icon_pay);
        }


        item.getId();

        ImageLoaderManager.loadScaled(mContext, "http://images.example/" + item.getThumbnailUrl(), iv_sticker,
                ImageLoaderManager.ScaleType.FITCENTER);

        stickerName.setText(item.getName());
        iv_sticker.setOnClickListener(new PersonalStickerClickListener(this, item));
    }
}

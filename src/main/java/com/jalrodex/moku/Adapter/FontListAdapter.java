/*
 * Binds a list of Font beans to list rows, choosing for each row whether to show an icon or a text
 * label from the font's download, selection and charge state. Charged fonts are checked against a
 * list of purchased font ids held as strings. setPurchasedIds can swap that list after
 * construction, and every row is then rebound. Each font name is drawn in a Typeface taken from
 * the static MokuApplication.typefaces map, keyed by the font's regular name.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.bean.Font;
import com.jalrodex.moku.view.PieProgress;

import java.util.List;

public class FontListAdapter extends BaseAdapter {
    private Context context;
    private List<Font> fonts;
    private List<String> purchasedIds;

    public FontListAdapter(Context context, List<Font> fonts, List<String> purchasedIds) {
        this.context = context;
        this.fonts = fonts;
        this.purchasedIds = purchasedIds;
    }

    /**
     * Replacing the list and calling notifyDataSetChanged rebinds every visible row, so the
     * purchase labels pick up the new ids.
     */
    public void setPurchasedIds(List<String> purchasedIds) {
        this.purchasedIds = purchasedIds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int i) {
        return fonts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a slot in the list rather than a
        // particular font.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Font font = fonts.get(i);
        if (view == null) {
            // A row is inflated only when no recycled view is passed in; a recycled row arrives
            // with whatever visibility and text its previous font left.
            view = LayoutInflater.from(context).inflate(R.layout.item_poptext_layout, null);
        }

        ImageView iv_item = view.findViewById(R.id.iv_item);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        TextView tv_item_font_info = view.findViewById(R.id.tv_item_font_info);
        TextView tv_item_free = view.findViewById(R.id.tv_item_free);
        View pay_ll = view.findViewById(R.id.pay_ll);
        TextView tv_item_price_vip = view.findViewById(R.id.tv_item_price_vip);
        TextView tv_item_price = view.findViewById(R.id.tv_item_price);
        // Downloaded fonts never show the free/paid label; the icon appears only on the selected
        // font.
        if (font.isDownloaded()) {
            tv_item_free.setVisibility(View.GONE);
            if (font.isSelected()) {
                iv_item.setVisibility(View.VISIBLE);
                iv_item.setImageResource(R.drawable.icon_selected);
                pay_ll.setVisibility(View.GONE);
            } else {
                iv_item.setVisibility(View.GONE);
            }
        } else {
            // The progress bar's visibility is read from the row, not set here, so a row whose bar
            // is showing hides the icon instead of offering a download.
            if (progressBar.getVisibility() == View.VISIBLE) {
                iv_item.setVisibility(View.GONE);
            } else {
                iv_item.setVisibility(View.VISIBLE);
                iv_item.setImageResource(R.drawable.icon_have_download);
            }

            if (font.getChargeMode().equals("CHARGE")) {
                // Font ids are converted to strings because purchasedIds holds strings, e.g. font
                // id 12 is looked up as "12".
                if (purchasedIds.contains(String.valueOf(font.getFontId()))) {
                    tv_item_free.setVisibility(View.VISIBLE);
                    tv_item_free.setText("已购买");
                    pay_ll.setVisibility(View.GONE);
                } else {
                    pay_ll.setVisibility(View.GONE);
                    tv_item_free.setVisibility(View.VISIBLE);
                    tv_item_free.setTextColor(Color.parseColor("#ff5776"));
                    tv_item_free.setText("会员专属");
                }
            } else {
                pay_ll.setVisibility(View.GONE);
                tv_item_free.setVisibility(View.VISIBLE);
                tv_item_free.setText("免费下载");
            }
        }
        Typeface typeface = MokuApplication.typefaces.get(font.getRegularName());
        tv_item_font_info.setTypeface(typeface);
        tv_item_font_info.setText(font.getFontName());
        // Both price texts are filled on every bind, whether or not pay_ll is visible.
        tv_item_price.setText("￥:"+font.getSellPrice());
        tv_item_price_vip.setText("会员价￥:"+font.getVipPrice());
        return view;
    }
}

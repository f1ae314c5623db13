/*
 * Shows stored MsgDataBase messages as rows with an icon, the message text cut to four lines with
 * an expand toggle, and an elapsed-time label. Each getView call inflates a new row, fills it from
 * the model at that position, and posts a check that runs after layout to decide whether the
 * toggle is needed. Elapsed time is the current time, truncated to whole seconds, minus the
 * model's time, picked as seconds, minutes, hours or days. Last, the row looks up a record by the
 * model's mid, and its flag sets the text colour.
 */
package com.jalrodex.moku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.b.d;
import com.jalrodex.moku.R;
import com.jalrodex.moku.model.MsgDataBase;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MsgPullToRefreshListViewAdapter extends BaseAdapter {

    private List<MsgDataBase> models; // 模型对象
    private LayoutInflater inflater; // 布局装载对象

    public MsgPullToRefreshListViewAdapter(Context context, List<MsgDataBase> models) {
        this.models = models;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh row is inflated each time, so no state from another
        // row carries over, at the cost of one inflation per row.
        View mView = inflater.inflate(R.layout.pulltorefreshlistview_item, parent, false);
        ImageView iv_item_icon = mView.findViewById(R.id.iv_item_icon);
        final TextView tv_item_message = mView.findViewById(R.id.tv_item_message);
        final TextView tv_item_open = mView.findViewById(R.id.tv_item_open);
        TextView tv_item_time = mView.findViewById(R.id.tv_item_time);

        ImageLoader.getInstance().displayImage(models.get(position).getIcon(), iv_item_icon);
        tv_item_message.setText(models.get(position).getMessage());
        // The line count is known only after layout, so the check is posted; four lines or fewer
        // hide the toggle, more clamp the text to four.
        tv_item_message.post(new Runnable() {
            @Override
            public void run() {

                if (tv_item_message.getLineCount() <= 4) {
                    tv_item_open.setVisibility(View.GONE);
                } else {
                    tv_item_message.setMaxLines(4);
                }

            }
        });

        tv_item_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle reads its state from its own label: "全文" expands to at most 100 lines
                // and switches the label to "收起", and any other label collapses back to four
                // lines.
                if (tv_item_open.getText().toString().equals("全文")) {
                    tv_item_message.setMaxLines(100);
                    tv_item_open.setText("收起");
                } else {
                    tv_item_message.setMaxLines(4);
                    tv_item_open.setText("全文");
                }
            }
        });
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 实例化SimpleDateFormat
        Date date = new Date();
        Long d_day = null;
        try {
            // Formatting and parsing with a pattern that ends in seconds drops the milliseconds,
            // so d_day is now in whole seconds, given in ms.
            d_day = sdf.parse(sdf.format(date)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String s_time = null;

        // The model time is read as seconds and turned into ms; for example, 1,000 s becomes
        // 1,000,000 ms.
        long time = 1000 * models.get(position).getTime();
        long between_time = (d_day - time) / 1000;

        // For example, 45 s shows "45秒前"; 0 is raised to 1, so the label never reads zero.
        if (between_time < 60) {
            if (between_time == 0) {
                between_time = 1;
            }
            s_time = between_time + "秒前";
        } else {
        // Example: 150000 ms elapsed gives 2, shown as "2分钟前". Under a minute is handled by the
        // seconds branch above.
        between_time = (d_day - time) / (60 * 1000);


        if (between_time < 60) {

            if (between_time == 0) {
                between_time = 1;
            }
            s_time = between_time + "分钟前";
        } else if (between_time >= 60 && between_time <= 24 * 60) {
            between_time = between_time / 60;
            s_time = between_time + "小时前";

        } else {

            // Past a day, whole days are shown: 3000 minutes / 1440 = 2 "天前".
            between_time = between_time / (24 * 60);
            s_time = between_time + "天前";

        }
        }


        tv_item_time.setText(s_time);
        // Only the first returned record's flag decides the colour, compared with the string
        // "true"; because the row is freshly inflated, other rows keep the layout's default colour
        // without a reset.
        List<MsgDataBase> msgList = new d().a(MsgDataBase.class).a("mid=?", models.get(position).getMid()).d();

        // already-read messages are shown dimmed
        if (msgList.get(0).getFlag().equals("true")) {
            tv_item_time.setTextColor(0xABC2C2C2);
            tv_item_message.setTextColor(0xABC2C2C2);
        }
        return mView;
    }
}

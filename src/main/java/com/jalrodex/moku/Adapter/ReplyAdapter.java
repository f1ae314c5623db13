/*
 * Shows two reply rows, each rendering the same fixed sample sentence with the span from 《 to 》
 * inclusive colored #29BDFF. getView finds the two marks by scanning the characters. It stores
 * their indices as strings in highlightStart and highlightEnd, then parses them back to ints for
 * the span.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrodex.moku.R;

public class ReplyAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Stored as decimal strings and carried across getView calls; a missing mark would leave its
     * "0" default in place.
     */
    String highlightStart = "0",highlightEnd = "0";//高亮部分首尾位置

    public ReplyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 2;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ReplyViewHolder holder;
        if (convertView == null){
            convertView = View.inflate(context, R.layout.message_item_replay,null);
            holder = new ReplyViewHolder();
            holder.replyText = convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        }else{
            holder = (ReplyViewHolder) convertView.getTag();
        }
        String str = "张三在《洗脚洗的好爽啊》中回复了你:";
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        char[] fontNum = builder.toString().toCharArray();
        // In the sample text 《 sits at index 3 and 》 at index 11.
        for (int i = 0; i < fontNum.length; i++) {
            char c = fontNum[i];
            if (String.valueOf(c  ).equals("《")){
                highlightStart = String.valueOf(i);
            }
            if (String.valueOf(c  ).equals("》")){
                // The loop never breaks, so if a mark occurs more than once its last occurrence
                // wins.
                highlightEnd = String.valueOf(i);
            }
        }
        // setSpan's end index is exclusive, hence the +1: with marks at 3 and 11 the span covers
        // indices 3 to 11.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#29BDFF")),Integer.parseInt(highlightStart),Integer.parseInt(highlightEnd) + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.replyText.setText(builder);
        return convertView;
    }

    class ReplyViewHolder {
        TextView replyText;
    }
}

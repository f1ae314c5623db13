/*
 * Shows a list of UserConfig entries as rows with a preview image and a delete button, and keeps
 * one progress dialog that callers can show or hide. getView takes each row's preview path from
 * DownImgClient's download-image file, keyed by the config's model, and uses a default drawable
 * when the path is empty. Tapping the image opens TemplateEditActivity for that row's config. The
 * delete button carries its row position as a tag and passes clicks to the listener given at
 * construction, so that listener must read the tag to know which row to act on.
 */
package com.jalrodex.moku.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.TemplateEditActivity;
import com.jalrodex.moku.rest.DownImgClient;
import com.jalrodex.moku.template.UserConfig;
import com.jalrodex.moku.util.ImageHelper;
import com.jalrodex.moku.util.MessageUtils;

public class DownLoadListAdapter extends MkBaseAdapter<UserConfig> {
    Context mContext;
    private View.OnClickListener mOnClickListener;

    /**
     * Holds the two child views that ButterKnife binds, so a recycled row skips the view lookups.
     */
    static class ViewHolder {
        @BindView(R.id.download_imageView)
        RoundedImageView icon;
        @BindView(R.id.ib_delete)
        ImageButton deleteBtn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public DownLoadListAdapter(Context c, View.OnClickListener onClickListener) {
        super(c);
        mContext = c;
        this.mOnClickListener = onClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A recycled convertView already carries its holder in its tag, so inflating and binding
        // happen only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mk_download_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserConfig config = getItem(position);
        String imgurl = DownImgClient.getDownImgFile().getData(config.getModel());
        // A null path is not equal to the empty string, so it goes to displayImage rather than to
        // the default image.
        if(!"".equals(imgurl)) {
            ImageHelper.displayImage(imgurl,holder.icon,null);
        }else {
            // The default is set explicitly because a recycled view would otherwise keep the
            // previous row's picture.
            holder.icon.setImageResource(R.drawable.preview_default);
        }

        // The listener calls getItem(position) again at click time, so it opens whatever item sits
        // at that position when the tap happens.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserConfig config = getItem(position);
                TemplateEditActivity.start(mContext, config);
            }
        });

        // GONE is set explicitly so a recycled row that showed the button does not keep showing
        // it.
        if (config.isContralDel()) {
            holder.deleteBtn.setVisibility(View.VISIBLE);
        } else {
            holder.deleteBtn.setVisibility(View.GONE);
        }

        // The tag is rewritten on every bind, so a reused button always reports its current row to
        // the shared listener.
        holder.deleteBtn.setTag(position);
        holder.deleteBtn.setOnClickListener(mOnClickListener);
        return convertView;
    }

    /**
     * Created on the first show call and reused afterwards; hideProgressDialog only hides it, so
     * the same instance is shown again later.
     */
    private ProgressDialog progressDialog;

    /**
     * 隐藏进度中对话框
     */
    public synchronized void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.hide();
        }
    }

    /**
     * 显示进度中对话框
     */
    public synchronized void showProgressDialog(String msg) {
        // Defaults to a dialog that the user can cancel.
        showProgressDialog(msg, true);
    }

    /**
     * 显示进度中对话框
     */
    public synchronized void showProgressDialog(String msg, boolean cancelable) {
        // Only the first call's msg reaches getProgressDialog; later calls reuse that dialog and
        // just update its message and cancelable flag.
        if (progressDialog == null) {
            progressDialog = MessageUtils.getProgressDialog(mContext, msg);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
}

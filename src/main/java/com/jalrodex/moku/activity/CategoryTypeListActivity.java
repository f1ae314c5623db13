/*
 * Fetches the template list through TemplateBusiness behind a progress dialog and shows its
 * categories in a grid. Tapping a category opens CategorySubListActivity with that category's
 * name, which preselects the matching icon there.
 */
package com.jalrodex.moku.activity;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrodex.moku.R;
import com.jalrodex.moku.adapter.CategoryTypeAdapter;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.model.Template;
import com.jalrodex.moku.rest.TemplateBusiness;
import com.jalrodex.moku.util.MessageUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CategoryTypeListActivity extends MokuBaseActivity {

	CategoryTypeAdapter adapter;

	@BindView(R.id.grid_view)
	GridView grid_view;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showActionBar(R.string.template_category);
		setContentView(R.layout.mk_category_list);
		ButterKnife.bind(this);

		// The adapter stays null until the fetch succeeds, so taps before then are ignored.
		grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (adapter != null && adapter.getItem(position) != null) {
					CategorySubListActivity.start(CategoryTypeListActivity.this,
							adapter.getItem(position).getName());
				}
			}
		});

		final Dialog progressDialog = MessageUtils.getProgressDialog(this, "请稍后");
		progressDialog.show();
		// On success it builds and attaches the adapter. On failure it shows a toast and the grid
		// stays empty. The dialog is dismissed either way.
		TemplateBusiness.getInstance().getTemplateList(new Callback<Template>() {
			@Override
			public void success(Template template, Response response) {
				adapter = new CategoryTypeAdapter(CategoryTypeListActivity.this);
				adapter.setData(template.getTemplateList());
				grid_view.setAdapter(adapter);
				progressDialog.dismiss();
			}

			@Override
			public void failure(RetrofitError error) {
				MessageUtils.showToast(error.getMessage());
				progressDialog.dismiss();
			}
		});
	}

}

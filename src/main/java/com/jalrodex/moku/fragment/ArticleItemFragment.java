/*
 * Shows a list of article items through ArticleAdapter, using a list handed in from outside rather
 * than one it loads itself.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrodex.moku.Adapter.ArticleAdapter;
import com.jalrodex.moku.base.BaseListFragment;
import com.jalrodex.moku.bean.Artical;

import java.util.List;

public class ArticleItemFragment extends BaseListFragment<Artical.DataBean> {

    private List<Artical.DataBean> dataList2;

    public void setDataList(List<Artical.DataBean> dataList) {
        this.dataList2 = dataList;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        startPage = 5;
        return new ArticleAdapter(dataList);
    }

    /**
     * Passes whatever setDataList stored, so setDataList has to run before this; otherwise null is
     * passed.
     */
    @Override
    protected void loadData() {
        setData(dataList2);
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}

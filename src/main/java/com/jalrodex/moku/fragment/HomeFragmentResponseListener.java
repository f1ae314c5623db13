/*
 * Handles the home page request. On success it hides the empty hint, rebuilds the fragment's
 * banner, banner URL, hot and entry lists from the parsed Titles, then refreshes the adapter,
 * banner and hot switcher. On failure it swaps the list area for the empty hint. Both paths
 * dismiss the loading dialog first.
 */
package com.jalrodex.moku.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.jalrodex.moku.bean.Titles;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.Iterator;

class HomeFragmentResponseListener implements NetWorkUtils.OnResponseListener {
    final HomeFragment fragment;

    HomeFragmentResponseListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onSuccess(ResponseMessage response, int what) {
        this.fragment.dismissLoading();
        LinearLayout linearLayout = this.fragment.empty_hint;
        if (linearLayout != null) {
            // The empty hint is hidden once data arrives.
            linearLayout.setVisibility(View.GONE);
        }
        if (this.fragment.mSwipeRefreshLayout != null) {
            this.fragment.mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        Titles titles = response.getSimpleData(Titles.class);
        // All four lists are cleared before refilling, so a second success replaces the data
        // instead of appending to it.
        this.fragment.banners.clear();
        this.fragment.bannerUrls.clear();
        this.fragment.hotList.clear();
        this.fragment.entryList.clear();
        this.fragment.banners.addAll(titles.banner);
        // bannerUrls is built in the same order as banners, so index i in one matches index i in
        // the other.
        Iterator<Titles.BannerBean> it = this.fragment.banners.iterator();
        while (it.hasNext()) {
            Titles.BannerBean banner = it.next();
            this.fragment.bannerUrls.add(banner.imageUrl);
        }
        this.fragment.hotList.addAll(titles.hot);
        // Entries whose parentmenu is "微商百科" are dropped through the iterator, which removes them
        // from titles.entry itself without a ConcurrentModificationException.
        Iterator<Titles.EntryBean> entryIterator = titles.entry.iterator();
        while (entryIterator.hasNext()) {
            if (entryIterator.next().parentmenu.equals("微商百科")) {
                entryIterator.remove();
            }
        }
        this.fragment.entryList.addAll(titles.entry);
        // The redraw, carousel start and switcher setup run only after every list is filled, so
        // they see the new data.
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.startBanner();
        this.fragment.setupHotSwitcher();
    }

    @Override
    public void onFailure(Exception ex, int what) {
        this.fragment.dismissLoading();
        LinearLayout linearLayout = this.fragment.empty_hint;
        if (linearLayout != null) {
            // On failure the empty hint replaces the list, and the old list
            // contents stay in place.
            linearLayout.setVisibility(View.VISIBLE);
        }
        if (this.fragment.mSwipeRefreshLayout != null) {
            this.fragment.mSwipeRefreshLayout.setVisibility(View.GONE);
        }
    }
}

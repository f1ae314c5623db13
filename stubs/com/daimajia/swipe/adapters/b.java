/*
 * Stand-in for the AndroidSwipeLayout library's swipe list adapter under the short name the app
 * uses: d gives the SwipeLayout id, a(int, ViewGroup) makes a row and a(int, View) fills it.
 */
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;

public abstract class b extends BaseSwipeAdapter {

    public abstract int d(int position);

    public abstract View a(int position, ViewGroup parent);

    public abstract void a(int position, View convertView);

    @Override
    public final int getSwipeLayoutResourceId(int position) {
        return d(position);
    }

    @Override
    public final View generateView(int position, ViewGroup parent) {
        return a(position, parent);
    }

    @Override
    public final void fillValues(int position, View convertView) {
        a(position, convertView);
    }
}

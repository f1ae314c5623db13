/*
 * Stand-in for the AndroidSwipeLayout library's BaseSwipeAdapter (not served): a list adapter
 * whose rows hold a SwipeLayout. A row is made by generateView once and filled by fillValues on
 * every bind; a reused row is closed first.
 */
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;

public abstract class BaseSwipeAdapter extends BaseAdapter {

    /** Id of the SwipeLayout inside the row at position. */
    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = generateView(position, parent);
        } else {
            // A reused row starts closed.
            SwipeLayout swipe = view.findViewById(getSwipeLayoutResourceId(position));
            if (swipe != null) {
                swipe.a();
            }
        }
        fillValues(position, view);
        return view;
    }
}

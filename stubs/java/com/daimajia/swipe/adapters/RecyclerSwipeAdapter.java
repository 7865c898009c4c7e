// Stand-in for the com.daimajia.swipe library (not served by any registry): a RecyclerView
// adapter whose rows hold a SwipeLayout (named by getSwipeLayoutResourceId); it keeps one row
// open at a time, closing the others when a row opens.
package com.daimajia.swipe.adapters;

import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Set<SwipeLayout> swipeLayouts = Collections.newSetFromMap(new WeakHashMap<SwipeLayout, Boolean>());

    /** The id of the SwipeLayout inside the row at this position. */
    public abstract int getSwipeLayoutResourceId(int position);

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        SwipeLayout swipeLayout = holder.itemView.findViewById(getSwipeLayoutResourceId(position));
        if (swipeLayout != null && swipeLayouts.add(swipeLayout)) {
            swipeLayout.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    for (SwipeLayout other : swipeLayouts.toArray(new SwipeLayout[0])) {
                        if (other != layout) {
                            other.close();
                        }
                    }
                }
            });
        }
    }
}

// Stand-in for the com.daimajia.swipe library (not served by any registry): a SwipeListener
// with empty methods, so callers override only the ones they need.
package com.daimajia.swipe;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

    @Override
    public void onOpen(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
    }
}

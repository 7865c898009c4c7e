// Stand-in for the com.daimajia.swipe library (not served by any registry): a SwipeListener
// that does nothing until a caller overrides onOpen.
package com.daimajia.swipe;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

    @Override
    public void onOpen(SwipeLayout layout) {
    }
}

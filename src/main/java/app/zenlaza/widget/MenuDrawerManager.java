package app.zenlaza.widget;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A side menu over the screen: a DrawerLayout made in code holds the content layout and, beside
 * it, the menu layout, and becomes the activity's content view. The activity's
 * setContentView(View) is used, so a subclass overriding setContentView(int) is not involved.
 */
public class MenuDrawerManager {

    private Activity mActivity;
    private DrawerLayout mDrawerLayout;
    private int mMenuGravity;

    /**
     * @param position 0 puts the menu at the start (left) edge, anything else at the end edge.
     * @param lockMode a DrawerLayout lock mode; 0 (LOCK_MODE_UNLOCKED) also lets the menu be
     *                 dragged open from the edge.
     */
    public MenuDrawerManager(Activity activity, int position, int lockMode) {
        mActivity = activity;
        mMenuGravity = position == 0 ? Gravity.START : Gravity.END;
        mDrawerLayout = new DrawerLayout(activity);
        mDrawerLayout.setDrawerLockMode(lockMode);
    }

    public void setContentView(int layoutResID) {
        View content = LayoutInflater.from(mActivity).inflate(layoutResID, mDrawerLayout, false);
        // The content must be the first child of a DrawerLayout, below the menu.
        mDrawerLayout.addView(content, 0, new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mActivity.setContentView(mDrawerLayout);
    }

    public void setMenuView(int layoutResID) {
        View menu = LayoutInflater.from(mActivity).inflate(layoutResID, mDrawerLayout, false);
        // A menu without its own background would show the content through it.
        if (menu.getBackground() == null) {
            menu.setBackgroundColor(Color.WHITE);
        }
        // Keeps taps on empty parts of the menu from reaching the content below.
        menu.setClickable(true);
        mDrawerLayout.addView(menu, new DrawerLayout.LayoutParams(
                menu.getLayoutParams().width, ViewGroup.LayoutParams.MATCH_PARENT, mMenuGravity));
    }

    public void toggleMenu() {
        if (mDrawerLayout.isDrawerOpen(mMenuGravity)) {
            mDrawerLayout.closeDrawer(mMenuGravity);
        } else {
            mDrawerLayout.openDrawer(mMenuGravity);
        }
    }
}

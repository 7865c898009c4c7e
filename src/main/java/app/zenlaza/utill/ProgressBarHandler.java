package app.zenlaza.utill;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * An indeterminate spinner centred over the activity's content. It is added to the content frame
 * on show(), not in the constructor, because setContentView empties that frame and some screens
 * build this handler before their content view is set.
 */
public class ProgressBarHandler {

    private Activity mActivity;
    private ProgressBar mProgressBar;

    public ProgressBarHandler(Activity activity) {
        mActivity = activity;
        mProgressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
        mProgressBar.setIndeterminate(true);
    }

    public void show() {
        if (mProgressBar.getParent() == null) {
            ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
            content.addView(mProgressBar, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mProgressBar.bringToFront();
        mProgressBar.setVisibility(View.VISIBLE);
    }

    // Safe to call when show() never ran.
    public void dismiss() {
        mProgressBar.setVisibility(View.GONE);
    }
}

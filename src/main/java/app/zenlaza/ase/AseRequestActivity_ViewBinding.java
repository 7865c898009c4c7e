/*
 * Binds AseRequestActivity's annotated view fields and later clears them. The constructor looks up
 * each id in the source view, and unbind nulls every field it set. The quoted field names in the
 * lookups only label the error raised when a view is missing or of the wrong type.
 */
package app.zenlaza.ase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AseRequestActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which marks the bindings as cleared.
     */
    private AseRequestActivity target;

    @UiThread
    public AseRequestActivity_ViewBinding(AseRequestActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AseRequestActivity_ViewBinding(AseRequestActivity target, View source) {
        this.target = target;

        // Each required lookup throws instead of returning null, so a layout missing any of these
        // ids fails here rather than later on first use.
        target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
        target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtLogo = Utils.findRequiredViewAsType(source, R.id.txtLogo, "field 'txtLogo'", TextView.class);
        target.recycleRequest = Utils.findRequiredViewAsType(source, R.id.recycle_request, "field 'recycleRequest'", RecyclerView.class);
        target.fAdd = Utils.findRequiredViewAsType(source, R.id.f_add, "field 'fAdd'", FloatingActionButton.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
        target.headerScrollView = Utils.findRequiredViewAsType(source, R.id.header_scroll_view, "field 'headerScrollView'", HorizontalScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AseRequestActivity target = this.target;
        // A second unbind throws, since the target was already dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binder no longer points at the
        // activity afterwards.
        this.target = null;

        target.txtToolbar = null;
        target.imgHome = null;
        target.toolbar = null;
        target.linearToolbar = null;
        target.txtName = null;
        target.txtLogo = null;
        target.recycleRequest = null;
        target.fAdd = null;
        target.txtDate = null;
        target.headerScrollView = null;
    }
}

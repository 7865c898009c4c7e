/*
 * Connects BeatListActivity's five view fields to its layout by id and nulls them again on unbind.
 * Every lookup is required, so a missing or mistyped view fails at binding time. The one-argument
 * constructor searches from the window's decor view.
 */
package app.zenlaza.ase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BeatListActivity_ViewBinding implements Unbinder {
    private BeatListActivity target;

    @UiThread
    public BeatListActivity_ViewBinding(BeatListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BeatListActivity_ViewBinding(BeatListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view isn't of the given type,
        // so the fields are non-null after construction.
        target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
        target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
        target.recycleBeat = Utils.findRequiredViewAsType(source, R.id.recycle_beat, "field 'recycleBeat'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeatListActivity target = this.target;
        // unbind works once; a repeated call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's references to its views.
        target.txtToolbar = null;
        target.imgHome = null;
        target.toolbar = null;
        target.linearToolbar = null;
        target.recycleBeat = null;
    }
}

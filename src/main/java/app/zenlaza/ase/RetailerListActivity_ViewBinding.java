/*
 * Connects RetailerListActivity's view fields to its layout widgets, including the
 * MaterialSearchView, and clears them again on unbind(). Building the binding needs every id to be
 * present with the right class, and unbind() may be called only once.
 */
package app.zenlaza.ase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class RetailerListActivity_ViewBinding implements Unbinder {
  private RetailerListActivity target;

  @UiThread
  public RetailerListActivity_ViewBinding(RetailerListActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailerListActivity_ViewBinding(RetailerListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, naming the field in the message. The
    // activity therefore never proceeds with an unbound field.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleBeat = Utils.findRequiredViewAsType(source, R.id.recycle_beat, "field 'recycleBeat'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", FrameLayout.class);
    target.spinnerFilter = Utils.findRequiredViewAsType(source, R.id.spinner_filter, "field 'spinnerFilter'", Spinner.class);
    target.linearMain = Utils.findRequiredViewAsType(source, R.id.linear_main, "field 'linearMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailerListActivity target = this.target;
    // The reference is nulled first, so a second unbind() fails here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.recycleBeat = null;
    target.searchView = null;
    target.toolbarContainer = null;
    target.spinnerFilter = null;
    target.linearMain = null;
  }
}

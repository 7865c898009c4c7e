/*
 * Binds ASEVisitsActivity's eleven view fields and clears them on unbind. The four fields marked
 * @Nullable in the activity use an optional lookup, which leaves them null if their id is absent.
 * The other seven use a required lookup, which throws IllegalStateException when a view is missing
 * or of the wrong class. ButterKnife.bind(this) reaches this class by name and uses the decor-view
 * constructor.
 */
package app.zenlaza.ase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class ASEVisitsActivity_ViewBinding implements Unbinder {
  private ASEVisitsActivity target;

  @UiThread
  public ASEVisitsActivity_ViewBinding(ASEVisitsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ASEVisitsActivity_ViewBinding(ASEVisitsActivity target, View source) {
    this.target = target;

    // These optional lookups do not fail on a missing id. The activity itself decides how to
    // handle the resulting null fields.
    target.txtLogo = Utils.findOptionalViewAsType(source, R.id.txtLogo, "field 'txtLogo'", TextView.class);
    target.recycleOrder = Utils.findOptionalViewAsType(source, R.id.recycle_order, "field 'recycleOrder'", RecyclerView.class);
    target.txtName = Utils.findOptionalViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.fAdd = Utils.findOptionalViewAsType(source, R.id.f_add, "field 'fAdd'", FloatingActionButton.class);
    // Required from here on: the toolbar views, the search view, its container, the beat text and
    // the header scroll view must all be in the layout.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", FrameLayout.class);
    target.txtBeat = Utils.findRequiredViewAsType(source, R.id.txt_beat, "field 'txtBeat'", TextView.class);
    target.headerScrollView = Utils.findRequiredViewAsType(source, R.id.header_scroll_view, "field 'headerScrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ASEVisitsActivity target = this.target;
    // A second unbind throws; the target is cleared first, then all eleven fields, optional ones
    // included.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLogo = null;
    target.recycleOrder = null;
    target.txtName = null;
    target.fAdd = null;
    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.searchView = null;
    target.toolbarContainer = null;
    target.txtBeat = null;
    target.headerScrollView = null;
  }
}

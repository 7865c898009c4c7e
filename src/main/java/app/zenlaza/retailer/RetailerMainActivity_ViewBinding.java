/*
 * Connects RetailerMainActivity's annotated fields to views in its layout using optional lookups.
 * A view that is absent leaves its field null instead of throwing, but a view of the wrong type
 * still throws. The one-argument constructor searches from the window's decor view, so it must run
 * after the layout is set. The two-argument constructor assigns 15 fields, and unbind clears those
 * same 15 fields. The order of the lookups does not matter because each one is independent.
 * Because the activity's onCreate uses most of these fields without null checks, an absent view
 * still fails there, just later than it would with a required lookup.
 */
package app.zenlaza.retailer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class RetailerMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private RetailerMainActivity target;

  @UiThread
  public RetailerMainActivity_ViewBinding(RetailerMainActivity target) {
    // The decor view is the root of the activity's view tree, so lookups reach views inside the
    // toolbar and the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailerMainActivity_ViewBinding(RetailerMainActivity target, View source) {
    this.target = target;

    // An optional lookup returns null for an id that is not in the tree, but the class argument is
    // still checked against a view that is found.
    target.txtLogo = Utils.findOptionalViewAsType(source, R.id.txtLogo, "field 'txtLogo'", TextView.class);
    target.recycleOrder = Utils.findOptionalViewAsType(source, R.id.recycle_order, "field 'recycleOrder'", RecyclerView.class);
    target.txtName = Utils.findOptionalViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.fAdd = Utils.findOptionalViewAsType(source, R.id.f_add, "field 'fAdd'", FloatingActionButton.class);
    target.btnToday = Utils.findOptionalViewAsType(source, R.id.btn_today, "field 'btnToday'", Button.class);
    target.btnAllOrder = Utils.findOptionalViewAsType(source, R.id.btn_allOrder, "field 'btnAllOrder'", Button.class);
    target.txtRetailer = Utils.findOptionalViewAsType(source, R.id.txt_retailer, "field 'txtRetailer'", TextView.class);
    target.txtDealer = Utils.findOptionalViewAsType(source, R.id.txt_dealer, "field 'txtDealer'", TextView.class);
    target.headerScrollView = Utils.findOptionalViewAsType(source, R.id.header_scroll_view, "field 'headerScrollView'", HorizontalScrollView.class);
    target.txtToolbar = Utils.findOptionalViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findOptionalViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findOptionalViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.searchView = Utils.findOptionalViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    target.toolbarContainer = Utils.findOptionalViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailerMainActivity target = this.target;
    // Guards against a second unbind; the first call nulls target, so a repeat call throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so any listener that reads
    // them afterwards will see null.
    target.txtLogo = null;
    target.recycleOrder = null;
    target.txtName = null;
    target.fAdd = null;
    target.btnToday = null;
    target.btnAllOrder = null;
    target.txtRetailer = null;
    target.txtDealer = null;
    target.headerScrollView = null;
    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.linearToolbar = null;
    target.searchView = null;
    target.toolbarContainer = null;
  }
}

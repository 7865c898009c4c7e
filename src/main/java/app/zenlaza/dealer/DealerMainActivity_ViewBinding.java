/*
 * Binds DealerMainActivity's view fields to views found by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root. Each lookup is optional, so an id missing from the layout leaves that field null
 * instead of failing. unbind nulls the target reference first and then every field, and a second
 * call throws IllegalStateException.
 */
package app.zenlaza.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class DealerMainActivity_ViewBinding implements Unbinder {
  private DealerMainActivity target;

  @UiThread
  public DealerMainActivity_ViewBinding(DealerMainActivity target) {
    // Uses the whole window as the search root, so binding must run after setContentView has
    // inflated the layout, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerMainActivity_ViewBinding(DealerMainActivity target, View source) {
    this.target = target;

    // The string names the field in the library's error messages, and the class argument casts the
    // found view to the field's type.
    target.txtLogo = Utils.findOptionalViewAsType(source, R.id.txtLogo, "field 'txtLogo'", TextView.class);
    target.recycleOrder = Utils.findOptionalViewAsType(source, R.id.recycle_order, "field 'recycleOrder'", RecyclerView.class);
    target.btnToday = Utils.findOptionalViewAsType(source, R.id.btn_today, "field 'btnToday'", Button.class);
    target.btnAllOrder = Utils.findOptionalViewAsType(source, R.id.btn_allOrder, "field 'btnAllOrder'", Button.class);
    target.txtName = Utils.findOptionalViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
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
    DealerMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields means a repeat unbind hits the check above and throws.
    this.target = null;

    // Releasing each view reference lets the views be collected once the activity no longer holds
    // them.
    target.txtLogo = null;
    target.recycleOrder = null;
    target.btnToday = null;
    target.btnAllOrder = null;
    target.txtName = null;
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

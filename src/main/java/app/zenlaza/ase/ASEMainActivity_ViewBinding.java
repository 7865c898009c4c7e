/*
 * Butter Knife binding for ASEMainActivity: the constructor finds each view by resource id inside
 * a source view and assigns it to the matching activity field, and unbind clears those fields
 * again. The one-argument constructor uses the activity window's decor view as the source. Every
 * lookup except btnThisMonth is optional, so a layout without that id leaves the field null.
 * btnThisMonth is required, and construction throws if it is missing.
 */
package app.zenlaza.ase;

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

public class ASEMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ASEMainActivity target;

  @UiThread
  public ASEMainActivity_ViewBinding(ASEMainActivity target) {
    // Searches the whole window, toolbar included. It must run after the layout is inflated;
    // otherwise every optional field ends up null and the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ASEMainActivity_ViewBinding(ASEMainActivity target, View source) {
    this.target = target;

    target.txtLogo = Utils.findOptionalViewAsType(source, R.id.txtLogo, "field 'txtLogo'", TextView.class);
    target.recycleOrder = Utils.findOptionalViewAsType(source, R.id.recycle_order, "field 'recycleOrder'", RecyclerView.class);
    target.txtName = Utils.findOptionalViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.fAdd = Utils.findOptionalViewAsType(source, R.id.f_add, "field 'fAdd'", FloatingActionButton.class);
    target.btnToday = Utils.findOptionalViewAsType(source, R.id.btn_today, "field 'btnToday'", Button.class);
    target.btnAllOrder = Utils.findOptionalViewAsType(source, R.id.btn_allOrder, "field 'btnAllOrder'", Button.class);
    target.txtRetailer = Utils.findOptionalViewAsType(source, R.id.txt_retailer, "field 'txtRetailer'", TextView.class);
    target.txtDealer = Utils.findOptionalViewAsType(source, R.id.txt_dealer, "field 'txtDealer'", TextView.class);
    target.headerScrollView = Utils.findOptionalViewAsType(source, R.id.header_scroll_view, "field 'headerScrollView'", HorizontalScrollView.class);
    target.imgHome = Utils.findOptionalViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.txtToolbar = Utils.findOptionalViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findOptionalViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.searchView = Utils.findOptionalViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    target.toolbarContainer = Utils.findOptionalViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", FrameLayout.class);
    // Required lookup: throws IllegalStateException naming this field if the id is absent or the
    // view is not a Button. The optional lookups above yield null for an absent id.
    target.btnThisMonth = Utils.findRequiredViewAsType(source, R.id.btn_this_month, "field 'btnThisMonth'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ASEMainActivity target = this.target;
    // A second call fails here because the first one already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity stops holding its views. The fields must not be
    // read after unbind.
    target.txtLogo = null;
    target.recycleOrder = null;
    target.txtName = null;
    target.fAdd = null;
    target.btnToday = null;
    target.btnAllOrder = null;
    target.txtRetailer = null;
    target.txtDealer = null;
    target.headerScrollView = null;
    target.imgHome = null;
    target.txtToolbar = null;
    target.toolbar = null;
    target.linearToolbar = null;
    target.searchView = null;
    target.toolbarContainer = null;
    target.btnThisMonth = null;
  }
}

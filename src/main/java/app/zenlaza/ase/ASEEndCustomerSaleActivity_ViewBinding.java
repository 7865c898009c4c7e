/*
 * Connects the activity's view fields to views looked up by id inside a source view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the source.
 * The two-argument constructor stores the target and then fills each field. The first four lookups
 * are optional and the rest are required. unbind may run once per binding; a second call throws.
 */
package app.zenlaza.ase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ASEEndCustomerSaleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already cleared.
   */
  private ASEEndCustomerSaleActivity target;

  @UiThread
  public ASEEndCustomerSaleActivity_ViewBinding(ASEEndCustomerSaleActivity target) {
    // The decor view roots the whole window, so the ids resolve only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ASEEndCustomerSaleActivity_ViewBinding(ASEEndCustomerSaleActivity target, View source) {
    this.target = target;

    // With ButterKnife's optional lookup the field stays null when the layout lacks this id, so
    // any code using these four fields must allow for null.
    target.txtLogo = Utils.findOptionalViewAsType(source, R.id.txtLogo, "field 'txtLogo'", TextView.class);
    target.recycleOrder = Utils.findOptionalViewAsType(source, R.id.recycle_order, "field 'recycleOrder'", RecyclerView.class);
    target.txtName = Utils.findOptionalViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.fAdd = Utils.findOptionalViewAsType(source, R.id.f_add, "field 'fAdd'", FloatingActionButton.class);
    // A required lookup throws when the id is missing, and the error names the field in the quoted
    // description.
    target.btnToday = Utils.findRequiredViewAsType(source, R.id.btn_today, "field 'btnToday'", Button.class);
    target.btnAllOrder = Utils.findRequiredViewAsType(source, R.id.btn_allOrder, "field 'btnAllOrder'", Button.class);
    target.txtRetailer = Utils.findRequiredViewAsType(source, R.id.txt_retailer, "field 'txtRetailer'", TextView.class);
    target.headerScrollView = Utils.findRequiredViewAsType(source, R.id.header_scroll_view, "field 'headerScrollView'", HorizontalScrollView.class);
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ASEEndCustomerSaleActivity target = this.target;
    // Guards against a second unbind on the same binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected once the activity no longer uses its
    // layout.
    target.txtLogo = null;
    target.recycleOrder = null;
    target.txtName = null;
    target.fAdd = null;
    target.btnToday = null;
    target.btnAllOrder = null;
    target.txtRetailer = null;
    target.headerScrollView = null;
    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.linearToolbar = null;
  }
}

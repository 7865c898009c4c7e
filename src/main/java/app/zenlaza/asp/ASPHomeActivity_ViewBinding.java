/*
 * Connects ASPHomeActivity's twelve @BindView fields to views in its layout and releases them
 * again. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView. Each lookup throws if the id is missing or the view has another type. unbind
 * nulls the same twelve fields and may be called only once.
 */
package app.zenlaza.asp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ASPHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  private ASPHomeActivity target;

  @UiThread
  public ASPHomeActivity_ViewBinding(ASPHomeActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout or the
    // toolbar are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ASPHomeActivity_ViewBinding(ASPHomeActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when a lookup fails.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtAsm = Utils.findRequiredViewAsType(source, R.id.txt_asm, "field 'txtAsm'", TextView.class);
    target.txtRsm = Utils.findRequiredViewAsType(source, R.id.txt_rsm, "field 'txtRsm'", TextView.class);
    target.txtHq = Utils.findRequiredViewAsType(source, R.id.txt_hq, "field 'txtHq'", TextView.class);
    target.linearEndCustomerSales = Utils.findRequiredViewAsType(source, R.id.linear_end_customer_sales, "field 'linearEndCustomerSales'", LinearLayout.class);
    target.linearRequest = Utils.findRequiredViewAsType(source, R.id.linear_request, "field 'linearRequest'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ASPHomeActivity target = this.target;
    // A second call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.linearToolbar = null;
    target.txtName = null;
    target.txtType = null;
    target.txtDate = null;
    target.txtAsm = null;
    target.txtRsm = null;
    target.txtHq = null;
    target.linearEndCustomerSales = null;
    target.linearRequest = null;
  }
}

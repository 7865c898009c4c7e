/*
 * Connects RetailerHomeActivity's annotated fields to views in its layout. The one-argument
 * constructor uses the window's decor view as the search root. The two-argument constructor looks
 * up 11 views by id and assigns them to the activity's fields. unbind nulls the same 11 fields. A
 * view that is missing or has the wrong type makes construction fail with an exception whose
 * message names the field.
 */
package app.zenlaza.retailer;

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

public class RetailerHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind clears it, and unbind also uses it to detect a second call.
   */
  private RetailerHomeActivity target;

  @UiThread
  public RetailerHomeActivity_ViewBinding(RetailerHomeActivity target) {
    // The decor view is the window's root, so lookups cover the activity's whole view tree; it
    // must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailerHomeActivity_ViewBinding(RetailerHomeActivity target, View source) {
    this.target = target;

    // "Required" lookups throw instead of leaving the field null, and the quoted field name goes
    // into the error message.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.linearMyInventory = Utils.findRequiredViewAsType(source, R.id.linear_my_inventory, "field 'linearMyInventory'", LinearLayout.class);
    target.linearMyOrder = Utils.findRequiredViewAsType(source, R.id.linear_my_order, "field 'linearMyOrder'", LinearLayout.class);
    target.linearSalesData = Utils.findRequiredViewAsType(source, R.id.linear_sales_data, "field 'linearSalesData'", LinearLayout.class);
    target.linearCampaign = Utils.findRequiredViewAsType(source, R.id.linear_campaign, "field 'linearCampaign'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailerHomeActivity target = this.target;
    // A second unbind throws rather than silently succeeding, because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the activity is no longer held
    // even if a later assignment were to fail.
    this.target = null;

    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.linearToolbar = null;
    target.linearMyInventory = null;
    target.linearMyOrder = null;
    target.linearSalesData = null;
    target.linearCampaign = null;
    target.txtName = null;
    target.txtType = null;
    target.txtDate = null;
  }
}

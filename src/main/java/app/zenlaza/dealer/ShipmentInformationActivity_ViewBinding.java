/*
 * Connects the views of ShipmentInformationActivity's layout to the activity's annotated fields,
 * and clears them again on unbind. The constructor looks up fifteen views by id under a source
 * view, and unbind sets the same fifteen fields back to null. No listeners are attached, so the
 * target activity is the only state held between the two calls.
 */
package app.zenlaza.dealer;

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

public class ShipmentInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private ShipmentInformationActivity target;

  @UiThread
  public ShipmentInformationActivity_ViewBinding(ShipmentInformationActivity target) {
    // Searches the whole window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipmentInformationActivity_ViewBinding(ShipmentInformationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field; when a lookup fails, the fields assigned before it stay set.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    // Bound as the support-library Toolbar, the type the activity passes to setSupportActionBar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtInvoiceNo = Utils.findRequiredViewAsType(source, R.id.txt_invoice_no, "field 'txtInvoiceNo'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtBuyerName = Utils.findRequiredViewAsType(source, R.id.txt_buyer_name, "field 'txtBuyerName'", TextView.class);
    target.txtBuyerNumber = Utils.findRequiredViewAsType(source, R.id.txt_buyer_number, "field 'txtBuyerNumber'", TextView.class);
    target.txtCosignee = Utils.findRequiredViewAsType(source, R.id.txt_cosignee, "field 'txtCosignee'", TextView.class);
    target.txtTransporterName = Utils.findRequiredViewAsType(source, R.id.txt_transporter_name, "field 'txtTransporterName'", TextView.class);
    target.txtDestination = Utils.findRequiredViewAsType(source, R.id.txt_destination, "field 'txtDestination'", TextView.class);
    target.txtDispatchNo = Utils.findRequiredViewAsType(source, R.id.txt_dispatch_no, "field 'txtDispatchNo'", TextView.class);
    target.txtDispatchDate = Utils.findRequiredViewAsType(source, R.id.txt_dispatch_date, "field 'txtDispatchDate'", TextView.class);
    target.txtSalesPerson = Utils.findRequiredViewAsType(source, R.id.txt_sales_person, "field 'txtSalesPerson'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipmentInformationActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even if later lines fail, this binding is
    // already marked as unbound.
    this.target = null;

    // After these assignments, any activity code that reads a view field sees null.
    target.txtToolbar = null;
    target.toolbar = null;
    target.txtInvoiceNo = null;
    target.txtDate = null;
    target.txtBuyerName = null;
    target.txtBuyerNumber = null;
    target.txtCosignee = null;
    target.txtTransporterName = null;
    target.txtDestination = null;
    target.txtDispatchNo = null;
    target.txtDispatchDate = null;
    target.txtSalesPerson = null;
    target.totalAmount = null;
    target.imgHome = null;
    target.linearToolbar = null;
  }
}

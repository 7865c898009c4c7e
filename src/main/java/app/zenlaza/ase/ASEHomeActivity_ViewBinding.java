/*
 * Wires the views of an ASEHomeActivity screen into the activity's fields and later clears them
 * again. Either constructor fills twenty-seven fields in one pass. The one-argument form searches
 * under the window's decor view, and the two-argument form searches under any root it is given.
 * unbind nulls the same fields and the stored target, so it can succeed only once per binding.
 */
package app.zenlaza.ase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ASEHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held only until unbind. A null value here marks the binding as
   * already cleared, which unbind checks before doing anything.
   */
  private ASEHomeActivity target;

  @UiThread
  public ASEHomeActivity_ViewBinding(ASEHomeActivity target) {
    // Uses the whole window's decor view as the search root. This form fits only once the
    // activity's content view has been set, since the ids looked up below are not under the decor
    // view before then.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ASEHomeActivity_ViewBinding(ASEHomeActivity target, View source) {
    this.target = target;

    // Each lookup is required. The description string names the field in the error raised when the
    // id is absent under source or the view is not of the given class. A layout change that drops
    // or retypes any of these ids therefore fails here, while binding, instead of later when the
    // field is used.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.linearRetailerOrder = Utils.findRequiredViewAsType(source, R.id.linear_retailer_order, "field 'linearRetailerOrder'", LinearLayout.class);
    target.linearEndCustomerSales = Utils.findRequiredViewAsType(source, R.id.linear_end_customer_sales, "field 'linearEndCustomerSales'", LinearLayout.class);
    target.linearCampaign = Utils.findRequiredViewAsType(source, R.id.linear_campaign, "field 'linearCampaign'", LinearLayout.class);
    target.linearVisits = Utils.findRequiredViewAsType(source, R.id.linear_visits, "field 'linearVisits'", LinearLayout.class);
    target.linearCreateRetailer = Utils.findRequiredViewAsType(source, R.id.linear_create_retailer, "field 'linearCreateRetailer'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.edtBeatRetailer = Utils.findRequiredViewAsType(source, R.id.edt_beat_retailer, "field 'edtBeatRetailer'", EditText.class);
    target.edtOrderNo = Utils.findRequiredViewAsType(source, R.id.edt_order_no, "field 'edtOrderNo'", EditText.class);
    target.txtBeat = Utils.findRequiredViewAsType(source, R.id.txt_beat, "field 'txtBeat'", TextView.class);
    target.txtAsm = Utils.findRequiredViewAsType(source, R.id.txt_asm, "field 'txtAsm'", TextView.class);
    target.txtRsm = Utils.findRequiredViewAsType(source, R.id.txt_rsm, "field 'txtRsm'", TextView.class);
    target.txtHq = Utils.findRequiredViewAsType(source, R.id.txt_hq, "field 'txtHq'", TextView.class);
    target.linearRequest = Utils.findRequiredViewAsType(source, R.id.linear_request, "field 'linearRequest'", LinearLayout.class);
    target.linearTotal = Utils.findRequiredViewAsType(source, R.id.linear_total, "field 'linearTotal'", LinearLayout.class);
    target.linearNoOrder = Utils.findRequiredViewAsType(source, R.id.linear_no_order, "field 'linearNoOrder'", LinearLayout.class);
    target.edtTotalRetailer = Utils.findRequiredViewAsType(source, R.id.edt_total_retailer, "field 'edtTotalRetailer'", EditText.class);
    target.linearTotalRetailer = Utils.findRequiredViewAsType(source, R.id.linear_total_retailer, "field 'linearTotalRetailer'", LinearLayout.class);
    target.edtTotalVisitPerMonth = Utils.findRequiredViewAsType(source, R.id.edt_total_visit_per_month, "field 'edtTotalVisitPerMonth'", EditText.class);
    target.linearTotalVisit = Utils.findRequiredViewAsType(source, R.id.linear_total_visit, "field 'linearTotalVisit'", LinearLayout.class);
    target.linearReport = Utils.findRequiredViewAsType(source, R.id.linear_report, "field 'linearReport'", LinearLayout.class);
    target.linearStockReturn = Utils.findRequiredViewAsType(source, R.id.linear_stock_return, "field 'linearStockReturn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ASEHomeActivity target = this.target;
    // A second call throws rather than doing nothing quietly, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are released. From this point the binding no
    // longer holds the activity, and any later unbind takes the throwing branch above.
    this.target = null;

    // Nulling every bound field lets the old views be collected with the layout they came from.
    // The activity must not use any of these fields after unbind, or it will meet nulls.
    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.linearToolbar = null;
    target.linearRetailerOrder = null;
    target.linearEndCustomerSales = null;
    target.linearCampaign = null;
    target.linearVisits = null;
    target.linearCreateRetailer = null;
    target.txtName = null;
    target.txtType = null;
    target.txtDate = null;
    target.edtBeatRetailer = null;
    target.edtOrderNo = null;
    target.txtBeat = null;
    target.txtAsm = null;
    target.txtRsm = null;
    target.txtHq = null;
    target.linearRequest = null;
    target.linearTotal = null;
    target.linearNoOrder = null;
    target.edtTotalRetailer = null;
    target.linearTotalRetailer = null;
    target.edtTotalVisitPerMonth = null;
    target.linearTotalVisit = null;
    target.linearReport = null;
    target.linearStockReturn = null;
  }
}

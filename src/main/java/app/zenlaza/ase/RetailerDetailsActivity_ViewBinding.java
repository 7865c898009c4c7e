/*
 * Connects each view field of RetailerDetailsActivity to its widget in the layout, and later
 * disconnects them. A binding is built from the activity and searches either the whole window or a
 * given root view. Every lookup must succeed with the expected widget class. unbind() then drops
 * the activity reference and nulls each field, and it may run only once per binding.
 */
package app.zenlaza.ase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RetailerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets this to null, which is how a second
   * unbind() call is detected.
   */
  private RetailerDetailsActivity target;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found. The
   * layout must already be set, or the lookups fail.
   */
  @UiThread
  public RetailerDetailsActivity_ViewBinding(RetailerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id under source and casts it to the given class. The quoted
   * field name appears in the exception thrown when the id is missing or the view has another
   * type, so one absent id in the layout stops the whole binding.
   */
  @UiThread
  public RetailerDetailsActivity_ViewBinding(RetailerDetailsActivity target, View source) {
    this.target = target;

    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.edtCustomerName = Utils.findRequiredViewAsType(source, R.id.edt_customer_name, "field 'edtCustomerName'", EditText.class);
    target.edtRetailer = Utils.findRequiredViewAsType(source, R.id.edt_retailer, "field 'edtRetailer'", EditText.class);
    target.edtBeat = Utils.findRequiredViewAsType(source, R.id.edt_beat, "field 'edtBeat'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPincode = Utils.findRequiredViewAsType(source, R.id.edt_pincode, "field 'edtPincode'", EditText.class);
    target.edtStd = Utils.findRequiredViewAsType(source, R.id.edt_std, "field 'edtStd'", EditText.class);
    target.edtLandline = Utils.findRequiredViewAsType(source, R.id.edt_landline, "field 'edtLandline'", EditText.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
    target.txtAddAttachment = Utils.findRequiredViewAsType(source, R.id.txt_add_attachment, "field 'txtAddAttachment'", TextView.class);
    target.recycleAttachment = Utils.findRequiredViewAsType(source, R.id.recycle_attachment, "field 'recycleAttachment'", RecyclerView.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", Button.class);
    target.btnVisit = Utils.findRequiredViewAsType(source, R.id.btn_visit, "field 'btnVisit'", Button.class);
    target.linearAttachment = Utils.findRequiredViewAsType(source, R.id.linear_attachment, "field 'linearAttachment'", LinearLayout.class);
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btnLoad'", Button.class);
    target.edtDealer = Utils.findRequiredViewAsType(source, R.id.edt_dealer, "field 'edtDealer'", EditText.class);
    target.edtPaytm = Utils.findRequiredViewAsType(source, R.id.edt_paytm, "field 'edtPaytm'", EditText.class);
  }

  /**
   * Clears the stored reference before nulling the fields, so a repeated call hits the null check
   * and throws instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    RetailerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views from the activity. Any use of these fields after
    // unbind() sees null.
    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.linearToolbar = null;
    target.edtCustomerName = null;
    target.edtRetailer = null;
    target.edtBeat = null;
    target.edtEmail = null;
    target.edtAddress = null;
    target.edtPhone = null;
    target.edtPincode = null;
    target.edtStd = null;
    target.edtLandline = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.txtAddAttachment = null;
    target.recycleAttachment = null;
    target.btnOrder = null;
    target.btnVisit = null;
    target.linearAttachment = null;
    target.btnLoad = null;
    target.edtDealer = null;
    target.edtPaytm = null;
  }
}

/*
 * Connects the views of the retailer-creation screen to the fields of a CreateRetailerActivity and
 * lets them be released again. Construction searches a root view for each layout id, casts the
 * result to the field's type and stores it in the activity. unbind drops the activity reference
 * and nulls every one of those fields. Binding has to happen once the layout is inflated, and each
 * binding instance can be unbound a single time.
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
import android.widget.Spinner;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Holds only the activity reference; all the view references live in the activity's own fields.
 */
public class CreateRetailerActivity_ViewBinding implements Unbinder {
  private CreateRetailerActivity target;

  @UiThread
  public CreateRetailerActivity_ViewBinding(CreateRetailerActivity target) {
    // The search root is the decor view, which covers the whole window, so this constructor only
    // works after the activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateRetailerActivity_ViewBinding(CreateRetailerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view carries the id and names the field from the
    // description string in the message, so all 27 of these views must be present in the layout.
    target.edtCustomerName = Utils.findRequiredViewAsType(source, R.id.edt_customer_name, "field 'edtCustomerName'", EditText.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
    target.spinnerRetailer = Utils.findRequiredViewAsType(source, R.id.spinner_retailer, "field 'spinnerRetailer'", Spinner.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPincode = Utils.findRequiredViewAsType(source, R.id.edt_pincode, "field 'edtPincode'", EditText.class);
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtAddAttachment = Utils.findRequiredViewAsType(source, R.id.txt_add_attachment, "field 'txtAddAttachment'", TextView.class);
    // recycle_attachment and recycle_attachment_new are distinct ids bound to two separate
    // RecyclerView fields; swapping them in the layout would swap which list each field controls.
    target.recycleAttachment = Utils.findRequiredViewAsType(source, R.id.recycle_attachment, "field 'recycleAttachment'", RecyclerView.class);
    target.edtLandline = Utils.findRequiredViewAsType(source, R.id.edt_landline, "field 'edtLandline'", EditText.class);
    target.edtStd = Utils.findRequiredViewAsType(source, R.id.edt_std, "field 'edtStd'", EditText.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.spinnerBeat = Utils.findRequiredViewAsType(source, R.id.spinner_beat, "field 'spinnerBeat'", Spinner.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.recycleAttachmentNew = Utils.findRequiredViewAsType(source, R.id.recycle_attachment_new, "field 'recycleAttachmentNew'", RecyclerView.class);
    target.linearAttachment = Utils.findRequiredViewAsType(source, R.id.linear_attachment, "field 'linearAttachment'", LinearLayout.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", Button.class);
    target.btnVisit = Utils.findRequiredViewAsType(source, R.id.btn_visit, "field 'btnVisit'", Button.class);
    target.linearButton = Utils.findRequiredViewAsType(source, R.id.linear_button, "field 'linearButton'", LinearLayout.class);
    target.spinnerDealer = Utils.findRequiredViewAsType(source, R.id.spinner_dealer, "field 'spinnerDealer'", Spinner.class);
    target.linearDealer = Utils.findRequiredViewAsType(source, R.id.linear_dealer, "field 'linearDealer'", LinearLayout.class);
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btnLoad'", Button.class);
    // Adding a bound field to the activity means adding a lookup here and a matching null reset in
    // unbind.
    target.edtPaytm = Utils.findRequiredViewAsType(source, R.id.edt_paytm, "field 'edtPaytm'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateRetailerActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails with IllegalStateException
    // and does not silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The resets use the local copy taken above, because the field itself was already cleared;
    // each view field is set to null so the activity stops referencing the old view tree.
    target.edtCustomerName = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.spinnerRetailer = null;
    target.edtEmail = null;
    target.edtAddress = null;
    target.btnSubmit = null;
    target.edtPhone = null;
    target.edtPincode = null;
    target.txtToolbar = null;
    target.toolbar = null;
    target.txtAddAttachment = null;
    target.recycleAttachment = null;
    target.edtLandline = null;
    target.edtStd = null;
    target.imgHome = null;
    target.spinnerBeat = null;
    target.linearToolbar = null;
    target.recycleAttachmentNew = null;
    target.linearAttachment = null;
    target.btnOrder = null;
    target.btnVisit = null;
    target.linearButton = null;
    target.spinnerDealer = null;
    target.linearDealer = null;
    target.btnLoad = null;
    target.edtPaytm = null;
  }
}

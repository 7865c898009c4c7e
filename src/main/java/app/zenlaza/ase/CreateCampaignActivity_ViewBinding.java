/*
 * Wires the views of the campaign-creation screen into the fields of a CreateCampaignActivity and
 * later releases them. A constructor looks up each view by its layout id inside a root view and
 * assigns it to the matching activity field. unbind reverses this by setting every bound field
 * back to null. The binding has to be built after the activity's layout is inflated, and each
 * binding can be unbound only once.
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
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Implements the ButterKnife Unbinder contract, so the object returned when binding is what a
 * caller keeps in order to release the views later.
 */
public class CreateCampaignActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it stays set until unbind, and a null value
   * afterwards is how a second unbind is detected.
   */
  private CreateCampaignActivity target;

  @UiThread
  public CreateCampaignActivity_ViewBinding(CreateCampaignActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must already be
    // in the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCampaignActivity_ViewBinding(CreateCampaignActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. If the id is
    // absent, ButterKnife throws an exception whose message names the field from the quoted
    // string, so a layout missing any of these views fails at bind time and not later with a null
    // field.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtRetailer = Utils.findRequiredViewAsType(source, R.id.txt_retailer, "field 'txtRetailer'", TextView.class);
    target.edtNotes = Utils.findRequiredViewAsType(source, R.id.edt_notes, "field 'edtNotes'", EditText.class);
    target.edtAttendees = Utils.findRequiredViewAsType(source, R.id.edt_attendees, "field 'edtAttendees'", EditText.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.spinnerRetailer = Utils.findRequiredViewAsType(source, R.id.spinner_retailer, "field 'spinnerRetailer'", Spinner.class);
    target.addImages = Utils.findRequiredViewAsType(source, R.id.add_images, "field 'addImages'", TextView.class);
    target.recycleAttachment = Utils.findRequiredViewAsType(source, R.id.recycle_attachment, "field 'recycleAttachment'", RecyclerView.class);
    target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.spinner_category, "field 'spinnerCategory'", Spinner.class);
    target.currentLocationCampaign = Utils.findRequiredViewAsType(source, R.id.current_location_campaign, "field 'currentLocationCampaign'", LinearLayout.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.radioDealer = Utils.findRequiredViewAsType(source, R.id.radio_dealer, "field 'radioDealer'", RadioButton.class);
    target.radioRetailer = Utils.findRequiredViewAsType(source, R.id.radio_retailer, "field 'radioRetailer'", RadioButton.class);
    target.linearRetailer = Utils.findRequiredViewAsType(source, R.id.linear_retailer, "field 'linearRetailer'", LinearLayout.class);
    target.spinnerDealer = Utils.findRequiredViewAsType(source, R.id.spinner_dealer, "field 'spinnerDealer'", Spinner.class);
    target.txtDealer = Utils.findRequiredViewAsType(source, R.id.txt_dealer, "field 'txtDealer'", TextView.class);
    target.linearDealer = Utils.findRequiredViewAsType(source, R.id.linear_dealer, "field 'linearDealer'", LinearLayout.class);
    target.txtRetailerList = Utils.findRequiredViewAsType(source, R.id.txt_retailer_list, "field 'txtRetailerList'", TextView.class);
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.txt_start_date, "field 'txtStartDate'", TextView.class);
    target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.txt_end_date, "field 'txtEndDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCampaignActivity target = this.target;
    // A second call to unbind throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the resets, so the binding no longer keeps the activity
    // reachable.
    this.target = null;

    // Each bound field goes back to null so the activity stops holding views of the old layout;
    // activity code that reads these fields after unbind will see null.
    target.txtToolbar = null;
    target.toolbar = null;
    target.txtRetailer = null;
    target.edtNotes = null;
    target.edtAttendees = null;
    target.txtAddress = null;
    target.btnSubmit = null;
    target.spinnerRetailer = null;
    target.addImages = null;
    target.recycleAttachment = null;
    target.spinnerCategory = null;
    target.currentLocationCampaign = null;
    target.imgHome = null;
    target.linearToolbar = null;
    target.radioDealer = null;
    target.radioRetailer = null;
    target.linearRetailer = null;
    target.spinnerDealer = null;
    target.txtDealer = null;
    target.linearDealer = null;
    target.txtRetailerList = null;
    target.txtStartDate = null;
    target.txtEndDate = null;
  }
}

/*
 * Connects the twelve layout views of the visit screen to the activity's annotated fields and
 * clears them again. The constructor finds each view by id under the given root, checks its type
 * and assigns it; unbind sets every field back to null and may only run once.
 */
package app.zenlaza.ase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddVisitActivity_ViewBinding implements Unbinder {
  private AddVisitActivity target;

  @UiThread
  public AddVisitActivity_ViewBinding(AddVisitActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVisitActivity_ViewBinding(AddVisitActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the text names the field in that
    // error message.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtNotes = Utils.findRequiredViewAsType(source, R.id.edt_notes, "field 'edtNotes'", EditText.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.spinnerRetailer = Utils.findRequiredViewAsType(source, R.id.spinner_retailer, "field 'spinnerRetailer'", Spinner.class);
    target.txtChk = Utils.findRequiredViewAsType(source, R.id.txt_chk, "field 'txtChk'", CheckBox.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.spinnerBeat = Utils.findRequiredViewAsType(source, R.id.spinner_beat, "field 'spinnerBeat'", Spinner.class);
    target.linearBeat = Utils.findRequiredViewAsType(source, R.id.linear_beat, "field 'linearBeat'", LinearLayout.class);
    target.txtRetailer = Utils.findRequiredViewAsType(source, R.id.txt_retailer, "field 'txtRetailer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVisitActivity target = this.target;
    // A second unbind throws, because the target was already released by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets the activity be collected even if a later line fails.
    this.target = null;

    target.txtToolbar = null;
    target.toolbar = null;
    target.edtNotes = null;
    target.txtAddress = null;
    target.btnSubmit = null;
    target.spinnerRetailer = null;
    target.txtChk = null;
    target.imgHome = null;
    target.linearToolbar = null;
    target.spinnerBeat = null;
    target.linearBeat = null;
    target.txtRetailer = null;
  }
}

/*
 * Connects each view field of AddRequestActivity to the view with the matching id under a root
 * view, and clears them again in unbind. The one-argument constructor uses the window's decor
 * view, which holds the content set in onCreate. All the lookups happen in the constructor, so the
 * fields are ready before any listener is attached. unbind works only once per binding.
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

public class AddRequestActivity_ViewBinding implements Unbinder {
  private AddRequestActivity target;

  @UiThread
  public AddRequestActivity_ViewBinding(AddRequestActivity target) {
    // Delegates with the decor view so the lookups search the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRequestActivity_ViewBinding(AddRequestActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // expected class.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.spinnerRetailer = Utils.findRequiredViewAsType(source, R.id.spinner_retailer, "field 'spinnerRetailer'", Spinner.class);
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edtRemarks'", EditText.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtChk = Utils.findRequiredViewAsType(source, R.id.txt_chk, "field 'txtChk'", CheckBox.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled; a second call finds
    // null and throws IllegalStateException.
    AddRequestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.linearToolbar = null;
    target.spinnerRetailer = null;
    target.edtRemarks = null;
    target.txtAddress = null;
    target.txtChk = null;
    target.btnSubmit = null;
  }
}

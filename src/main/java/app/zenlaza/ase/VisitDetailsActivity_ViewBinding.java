/*
 * Binds the ten views a VisitDetailsActivity uses into its fields with ButterKnife, and nulls
 * those same fields on unbind. They are the toolbar pieces, the retailer, notes and address
 * labels, the check-in box, the submit button and the linear_current row.
 */
package app.zenlaza.ase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VisitDetailsActivity_ViewBinding implements Unbinder {
  private VisitDetailsActivity target;

  @UiThread
  public VisitDetailsActivity_ViewBinding(VisitDetailsActivity target) {
    // The one-argument form searches the activity's decor view, so it works only after the layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitDetailsActivity_ViewBinding(VisitDetailsActivity target, View source) {
    this.target = target;

    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtRetailer = Utils.findRequiredViewAsType(source, R.id.txt_retailer, "field 'txtRetailer'", TextView.class);
    // edt_notes only has to be some TextView, so an EditText in the layout also passes this check.
    target.edtNotes = Utils.findRequiredViewAsType(source, R.id.edt_notes, "field 'edtNotes'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    // txt_chk must be a CheckBox; a plain TextView with that id fails the type check and throws.
    target.txtChk = Utils.findRequiredViewAsType(source, R.id.txt_chk, "field 'txtChk'", CheckBox.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.linearCurrent = Utils.findRequiredViewAsType(source, R.id.linear_current, "field 'linearCurrent'", LinearLayout.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitDetailsActivity target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtToolbar = null;
    target.toolbar = null;
    target.txtRetailer = null;
    target.edtNotes = null;
    target.txtAddress = null;
    target.txtChk = null;
    target.btnSubmit = null;
    target.linearCurrent = null;
    target.imgHome = null;
    target.linearToolbar = null;
  }
}

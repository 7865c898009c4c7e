/*
 * Connects AddProductActivity's fields to views in its layout in the ButterKnife style. The
 * constructor looks up each required view by its id inside a source view, by default the activity
 * window's decor view, and writes it into the activity's package-visible field. unbind later sets
 * every one of those fields back to null.
 */
package app.zenlaza.retailer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class AddProductActivity_ViewBinding implements Unbinder {
  private AddProductActivity target;

  @UiThread
  public AddProductActivity_ViewBinding(AddProductActivity target) {
    // The decor view is the root of the whole window, so every view in the activity layout can be
    // found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProductActivity_ViewBinding(AddProductActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinnerProduct = Utils.findRequiredViewAsType(source, R.id.spinner_product, "field 'spinnerProduct'", Spinner.class);
    target.spinnerUom = Utils.findRequiredViewAsType(source, R.id.spinner_uom, "field 'spinnerUom'", Spinner.class);
    target.edtQty = Utils.findRequiredViewAsType(source, R.id.edt_qty, "field 'edtQty'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.txtUomValue = Utils.findRequiredViewAsType(source, R.id.txt_uom_value, "field 'txtUomValue'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProductActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.txtToolbar = null;
    target.toolbar = null;
    target.spinnerProduct = null;
    target.spinnerUom = null;
    target.edtQty = null;
    target.btnSubmit = null;
    target.txtUomValue = null;
    target.imgHome = null;
    target.linearToolbar = null;
  }
}

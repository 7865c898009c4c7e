/*
 * Binds ASECreateRetailerSaleActivity's fields to views by id for ButterKnife and clears them
 * again in unbind. All fourteen lookups are required, so the activity's layout must contain every
 * id, or binding fails on the first missing one. The fields are filled in the constructor, which
 * has to run after the activity's content view is set.
 */
package app.zenlaza.ase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ASECreateRetailerSaleActivity_ViewBinding implements Unbinder {
  private ASECreateRetailerSaleActivity target;

  @UiThread
  public ASECreateRetailerSaleActivity_ViewBinding(ASECreateRetailerSaleActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers both the toolbar
    // and the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ASECreateRetailerSaleActivity_ViewBinding(ASECreateRetailerSaleActivity target,
      View source) {
    this.target = target;

    // The quoted field description appears in the exception message when the id is missing or its
    // view is not of the given class, which tells the maintainer which field to check.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtAddProduct = Utils.findRequiredViewAsType(source, R.id.txt_add_product, "field 'txtAddProduct'", TextView.class);
    target.txtSubmit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    target.spinnerDealer = Utils.findRequiredViewAsType(source, R.id.spinner_dealer, "field 'spinnerDealer'", Spinner.class);
    target.spinnerRetailer = Utils.findRequiredViewAsType(source, R.id.spinner_retailer, "field 'spinnerRetailer'", Spinner.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtAddAttachment = Utils.findRequiredViewAsType(source, R.id.txt_add_attachment, "field 'txtAddAttachment'", TextView.class);
    target.recycleAttachment = Utils.findRequiredViewAsType(source, R.id.recycle_attachment, "field 'recycleAttachment'", RecyclerView.class);
    target.recycleProduct = Utils.findRequiredViewAsType(source, R.id.recycle_product, "field 'recycleProduct'", RecyclerView.class);
    target.edtOrderComment = Utils.findRequiredViewAsType(source, R.id.edt_order_comment, "field 'edtOrderComment'", EditText.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.txtRetailer = Utils.findRequiredViewAsType(source, R.id.txt_retailer, "field 'txtRetailer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ASECreateRetailerSaleActivity target = this.target;
    // A repeated unbind throws instead of silently nulling the fields of an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the view tree be collected even while the activity object
    // itself is still referenced.
    target.txtToolbar = null;
    target.toolbar = null;
    target.txtAddProduct = null;
    target.txtSubmit = null;
    target.spinnerDealer = null;
    target.spinnerRetailer = null;
    target.txtDate = null;
    target.txtAddAttachment = null;
    target.recycleAttachment = null;
    target.recycleProduct = null;
    target.edtOrderComment = null;
    target.imgHome = null;
    target.linearToolbar = null;
    target.txtRetailer = null;
  }
}

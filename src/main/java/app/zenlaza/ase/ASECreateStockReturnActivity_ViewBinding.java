/*
 * Binds ASECreateStockReturnActivity's eleven view fields for ButterKnife and clears them again in
 * unbind. Every lookup is required, so the layout must hold each id with a view of the named
 * class. The first missing one aborts construction with an IllegalStateException.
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

public class ASECreateStockReturnActivity_ViewBinding implements Unbinder {
  private ASECreateStockReturnActivity target;

  @UiThread
  public ASECreateStockReturnActivity_ViewBinding(ASECreateStockReturnActivity target) {
    // Delegates with the window's decor view as the search root, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ASECreateStockReturnActivity_ViewBinding(ASECreateStockReturnActivity target,
      View source) {
    this.target = target;

    // Lookups run in this listed order, which matters only for deciding which missing id is
    // reported first.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.spinnerRetailer = Utils.findRequiredViewAsType(source, R.id.spinner_retailer, "field 'spinnerRetailer'", Spinner.class);
    target.txtRetailer = Utils.findRequiredViewAsType(source, R.id.txt_retailer, "field 'txtRetailer'", TextView.class);
    target.edtOrderComment = Utils.findRequiredViewAsType(source, R.id.edt_order_comment, "field 'edtOrderComment'", EditText.class);
    target.spinnerDealer = Utils.findRequiredViewAsType(source, R.id.spinner_dealer, "field 'spinnerDealer'", Spinner.class);
    target.txtAddProduct = Utils.findRequiredViewAsType(source, R.id.txt_add_product, "field 'txtAddProduct'", TextView.class);
    target.recycleProduct = Utils.findRequiredViewAsType(source, R.id.recycle_product, "field 'recycleProduct'", RecyclerView.class);
    target.txtSubmit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ASECreateStockReturnActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail fast with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, one for one, so no view reference outlives
    // the binding.
    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.linearToolbar = null;
    target.spinnerRetailer = null;
    target.txtRetailer = null;
    target.edtOrderComment = null;
    target.spinnerDealer = null;
    target.txtAddProduct = null;
    target.recycleProduct = null;
    target.txtSubmit = null;
  }
}

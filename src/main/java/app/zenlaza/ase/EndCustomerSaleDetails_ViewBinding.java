/*
 * Binds the eleven views of the end-customer sale detail screen to an EndCustomerSaleDetails
 * instance and clears them again. The constructors search a root view for each id and store the
 * cast result in the activity field. unbind nulls the same fields and can be called only once.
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
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EndCustomerSaleDetails_ViewBinding implements Unbinder {
  private EndCustomerSaleDetails target;

  @UiThread
  public EndCustomerSaleDetails_ViewBinding(EndCustomerSaleDetails target) {
    // Defaults the search root to the window's decor view. That view only contains these ids after
    // setContentView has run, which EndCustomerSaleDetails.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndCustomerSaleDetails_ViewBinding(EndCustomerSaleDetails target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name,
    // so the layout must define all eleven views.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtRetailer = Utils.findRequiredViewAsType(source, R.id.txt_retailer, "field 'txtRetailer'", TextView.class);
    target.recycleProduct = Utils.findRequiredViewAsType(source, R.id.recycle_product, "field 'recycleProduct'", RecyclerView.class);
    target.txtSaleId = Utils.findRequiredViewAsType(source, R.id.txt_sale_id, "field 'txtSaleId'", TextView.class);
    target.txtSaleDate = Utils.findRequiredViewAsType(source, R.id.txt_sale_date, "field 'txtSaleDate'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.edtAttendees = Utils.findRequiredViewAsType(source, R.id.edt_attendees, "field 'edtAttendees'", EditText.class);
    target.edtCutoff = Utils.findRequiredViewAsType(source, R.id.edt_cutoff, "field 'edtCutoff'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndCustomerSaleDetails target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every field so the activity no longer references its views after unbind.
    target.txtToolbar = null;
    target.toolbar = null;
    target.txtRetailer = null;
    target.recycleProduct = null;
    target.txtSaleId = null;
    target.txtSaleDate = null;
    target.txtStatus = null;
    target.imgHome = null;
    target.linearToolbar = null;
    target.edtAttendees = null;
    target.edtCutoff = null;
  }
}

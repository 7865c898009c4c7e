/*
 * Wires the twenty views that a StockDetailsASEActivity uses into its fields via ButterKnife, then
 * clears them on unbind. They are toolbar parts, text labels, two spinners, a description box, two
 * product lists and a submit button. Binding and release are paired: the constructor fills every
 * field, and unbind, called once, sets each of the same fields back to null.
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

public class StockDetailsASEActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private StockDetailsASEActivity target;

  @UiThread
  public StockDetailsASEActivity_ViewBinding(StockDetailsASEActivity target) {
    // Uses the decor view as root, so every id below must be found somewhere in the activity's
    // window once its content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockDetailsASEActivity_ViewBinding(StockDetailsASEActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // missing or the view has another class, so a layout edit that drops or retypes one of these
    // views breaks at bind time rather than at first use.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.txtSalesId = Utils.findRequiredViewAsType(source, R.id.txt_sales_id, "field 'txtSalesId'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtOpenSource = Utils.findRequiredViewAsType(source, R.id.txt_open_source, "field 'txtOpenSource'", TextView.class);
    target.txtDealer = Utils.findRequiredViewAsType(source, R.id.txt_dealer, "field 'txtDealer'", TextView.class);
    target.mainDealer = Utils.findRequiredViewAsType(source, R.id.main_dealer, "field 'mainDealer'", TextView.class);
    target.mainReceival = Utils.findRequiredViewAsType(source, R.id.main_receival, "field 'mainReceival'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    // The Spinner and RecyclerView lookups check the class as well, so these ids must resolve to
    // those widget types and not just to any view.
    target.spinnerStatus = Utils.findRequiredViewAsType(source, R.id.spinner_status, "field 'spinnerStatus'", Spinner.class);
    target.spinnerReceivalStatus = Utils.findRequiredViewAsType(source, R.id.spinner_receival_status, "field 'spinnerReceivalStatus'", Spinner.class);
    target.txtDealerStatus = Utils.findRequiredViewAsType(source, R.id.txt_dealer_status, "field 'txtDealerStatus'", TextView.class);
    // edt_order_description is bound as an EditText, so that layout element must be an editable
    // text input, not a plain TextView.
    target.edtOrderDescription = Utils.findRequiredViewAsType(source, R.id.edt_order_description, "field 'edtOrderDescription'", EditText.class);
    target.txtAddProduct = Utils.findRequiredViewAsType(source, R.id.txt_add_product, "field 'txtAddProduct'", TextView.class);
    target.linearAddAttachment = Utils.findRequiredViewAsType(source, R.id.linear_add_attachment, "field 'linearAddAttachment'", LinearLayout.class);
    target.recycleProduct = Utils.findRequiredViewAsType(source, R.id.recycle_product, "field 'recycleProduct'", RecyclerView.class);
    target.recycleProductAdd = Utils.findRequiredViewAsType(source, R.id.recycle_product_add, "field 'recycleProductAdd'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailsASEActivity target = this.target;
    // Reading the field into a local first lets the method null this.target before it clears the
    // views, and the null check turns a second call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity no longer holds its layout, and any later use of these fields in
    // the activity sees null.
    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.linearToolbar = null;
    target.txtSalesId = null;
    target.txtStatus = null;
    target.txtOpenSource = null;
    target.txtDealer = null;
    target.mainDealer = null;
    target.mainReceival = null;
    target.txtDate = null;
    target.spinnerStatus = null;
    target.spinnerReceivalStatus = null;
    target.txtDealerStatus = null;
    target.edtOrderDescription = null;
    target.txtAddProduct = null;
    target.linearAddAttachment = null;
    target.recycleProduct = null;
    target.recycleProductAdd = null;
    target.btnSubmit = null;
  }
}

/*
 * Connects 37 view fields of OrderDetailsASEActivity to views in its layout and later releases
 * them. The constructor looks up each field's id under a source view and assigns the result
 * directly into the activity's fields. unbind() nulls the same 37 fields and drops the activity,
 * so the two methods must stay in step whenever a view is added or removed. Binding runs once per
 * instance: after unbind() the instance cannot be reused.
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

public class OrderDetailsASEActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); it is the only state this class keeps and also
   * serves as the already-unbound flag.
   */
  private OrderDetailsASEActivity target;

  @UiThread
  public OrderDetailsASEActivity_ViewBinding(OrderDetailsASEActivity target) {
    // Uses the activity's decor view as the root, so setContentView must have run first; otherwise
    // the required lookups fail and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsASEActivity_ViewBinding(OrderDetailsASEActivity target, View source) {
    // target is stored before the lookups, so if one fails partway, the fields assigned earlier
    // stay set on the activity.
    this.target = target;

    // Each lookup searches the whole source tree by id and checks the view against the named
    // class; the quoted text names the field in the error thrown when the view is missing or has
    // another type.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtSalesId = Utils.findRequiredViewAsType(source, R.id.txt_sales_id, "field 'txtSalesId'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtOpenSource = Utils.findRequiredViewAsType(source, R.id.txt_open_source, "field 'txtOpenSource'", TextView.class);
    target.txtDealer = Utils.findRequiredViewAsType(source, R.id.txt_dealer, "field 'txtDealer'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtDealerStatus = Utils.findRequiredViewAsType(source, R.id.txt_dealer_status, "field 'txtDealerStatus'", TextView.class);
    // The view at each id must be the class given here or a subclass of it, such as RecyclerView
    // or Spinner, or the type check fails.
    target.recycleProduct = Utils.findRequiredViewAsType(source, R.id.recycle_product, "field 'recycleProduct'", RecyclerView.class);
    target.spinnerStatus = Utils.findRequiredViewAsType(source, R.id.spinner_status, "field 'spinnerStatus'", Spinner.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.recycleAttachment = Utils.findRequiredViewAsType(source, R.id.recycle_attachment, "field 'recycleAttachment'", RecyclerView.class);
    target.txtCaptionOrderAttachment = Utils.findRequiredViewAsType(source, R.id.txt_caption_order_attachment, "field 'txtCaptionOrderAttachment'", TextView.class);
    target.linearAttachment = Utils.findRequiredViewAsType(source, R.id.linear_attachment, "field 'linearAttachment'", LinearLayout.class);
    target.txtAddAttachment = Utils.findRequiredViewAsType(source, R.id.txt_add_attachment, "field 'txtAddAttachment'", TextView.class);
    target.txtCaptionDealerAttachment = Utils.findRequiredViewAsType(source, R.id.txt_caption_dealer_attachment, "field 'txtCaptionDealerAttachment'", TextView.class);
    target.recycleDealerAttachment = Utils.findRequiredViewAsType(source, R.id.recycle_dealer_attachment, "field 'recycleDealerAttachment'", RecyclerView.class);
    // The EditText fields are only bound here; the binding sets no text, hints or listeners on any
    // view.
    target.edtOrderComment = Utils.findRequiredViewAsType(source, R.id.edt_order_comment, "field 'edtOrderComment'", EditText.class);
    target.txtAddAttachmentRetailer = Utils.findRequiredViewAsType(source, R.id.txt_add_attachment_retailer, "field 'txtAddAttachmentRetailer'", TextView.class);
    target.edtOrderDescription = Utils.findRequiredViewAsType(source, R.id.edt_order_description, "field 'edtOrderDescription'", EditText.class);
    target.linearDealerComment = Utils.findRequiredViewAsType(source, R.id.linear_dealer_comment, "field 'linearDealerComment'", LinearLayout.class);
    target.recycleAttachmentCurrent = Utils.findRequiredViewAsType(source, R.id.recycle_attachment_current, "field 'recycleAttachmentCurrent'", RecyclerView.class);
    target.mainDealer = Utils.findRequiredViewAsType(source, R.id.main_dealer, "field 'mainDealer'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.mainReceival = Utils.findRequiredViewAsType(source, R.id.main_receival, "field 'mainReceival'", TextView.class);
    target.spinnerReceivalStatus = Utils.findRequiredViewAsType(source, R.id.spinner_receival_status, "field 'spinnerReceivalStatus'", Spinner.class);
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btnLoad'", Button.class);
    target.txtAddProduct = Utils.findRequiredViewAsType(source, R.id.txt_add_product, "field 'txtAddProduct'", TextView.class);
    target.linearAddAttachment = Utils.findRequiredViewAsType(source, R.id.linear_add_attachment, "field 'linearAddAttachment'", LinearLayout.class);
    target.recycleProductAdd = Utils.findRequiredViewAsType(source, R.id.recycle_product_add, "field 'recycleProductAdd'", RecyclerView.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", Button.class);
    target.linearSold = Utils.findRequiredViewAsType(source, R.id.linear_sold, "field 'linearSold'", LinearLayout.class);
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txt_qty, "field 'txtQty'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.linearAmount = Utils.findRequiredViewAsType(source, R.id.linear_amount, "field 'linearAmount'", LinearLayout.class);
    // This last assignment is reached only after every earlier lookup succeeded, so a constructor
    // that returns normally leaves all 37 fields non-null.
    target.txtIncentive = Utils.findRequiredViewAsType(source, R.id.txt_incentive, "field 'txtIncentive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsASEActivity target = this.target;
    // The first call sets target to null, so a repeated call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's code sees null in every bound field, so none of them
    // may be used once unbind() has run.
    target.txtToolbar = null;
    target.toolbar = null;
    target.txtSalesId = null;
    target.txtStatus = null;
    target.txtOpenSource = null;
    target.txtDealer = null;
    target.txtDate = null;
    target.txtDealerStatus = null;
    target.recycleProduct = null;
    target.spinnerStatus = null;
    target.btnSubmit = null;
    target.recycleAttachment = null;
    target.txtCaptionOrderAttachment = null;
    target.linearAttachment = null;
    target.txtAddAttachment = null;
    target.txtCaptionDealerAttachment = null;
    target.recycleDealerAttachment = null;
    target.edtOrderComment = null;
    target.txtAddAttachmentRetailer = null;
    target.edtOrderDescription = null;
    target.linearDealerComment = null;
    target.recycleAttachmentCurrent = null;
    target.mainDealer = null;
    target.imgHome = null;
    target.linearToolbar = null;
    target.mainReceival = null;
    target.spinnerReceivalStatus = null;
    target.btnLoad = null;
    target.txtAddProduct = null;
    target.linearAddAttachment = null;
    target.recycleProductAdd = null;
    target.btnOrder = null;
    target.linearSold = null;
    target.txtQty = null;
    target.txtAmount = null;
    target.linearAmount = null;
    target.txtIncentive = null;
  }
}

/*
 * Attaches an OrderDetailsByRetailerActivity's view fields to the views in its layout and detaches
 * them again. Binding runs in the two-argument constructor: each id is looked up under the given
 * root, and the result is checked against the expected class and stored straight into the
 * activity's field. The one-argument form passes the window's decor view as that root. unbind
 * reverses this once, dropping the activity reference and setting each of the same fields to null.
 */
package app.zenlaza.retailer;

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

public class OrderDetailsByRetailerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null state is what rejects a repeated
   * unbind.
   */
  private OrderDetailsByRetailerActivity target;

  @UiThread
  public OrderDetailsByRetailerActivity_ViewBinding(OrderDetailsByRetailerActivity target) {
    // The decor view is the top of the window's hierarchy, so it must already hold the inflated
    // layout before this runs, otherwise the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsByRetailerActivity_ViewBinding(OrderDetailsByRetailerActivity target,
      View source) {
    // target is stored before the lookups, so if one of them throws, this object is never returned
    // and the activity keeps only the fields assigned so far.
    this.target = target;

    // Each call throws with the quoted field name if the id is absent or the view has another
    // type, so every field is non-null once construction finishes.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtSalesId = Utils.findRequiredViewAsType(source, R.id.txt_sales_id, "field 'txtSalesId'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtOpenSource = Utils.findRequiredViewAsType(source, R.id.txt_open_source, "field 'txtOpenSource'", TextView.class);
    target.txtDealer = Utils.findRequiredViewAsType(source, R.id.txt_dealer, "field 'txtDealer'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtDealerStatus = Utils.findRequiredViewAsType(source, R.id.txt_dealer_status, "field 'txtDealerStatus'", TextView.class);
    target.recycleProduct = Utils.findRequiredViewAsType(source, R.id.recycle_product, "field 'recycleProduct'", RecyclerView.class);
    // Spinners are bound like the text views; no adapter or listener is attached here, so the
    // activity has to set those itself.
    target.spinnerStatus = Utils.findRequiredViewAsType(source, R.id.spinner_status, "field 'spinnerStatus'", Spinner.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.recycleAttachment = Utils.findRequiredViewAsType(source, R.id.recycle_attachment, "field 'recycleAttachment'", RecyclerView.class);
    target.txtCaptionOrderAttachment = Utils.findRequiredViewAsType(source, R.id.txt_caption_order_attachment, "field 'txtCaptionOrderAttachment'", TextView.class);
    target.linearAttachment = Utils.findRequiredViewAsType(source, R.id.linear_attachment, "field 'linearAttachment'", LinearLayout.class);
    target.txtAddAttachment = Utils.findRequiredViewAsType(source, R.id.txt_add_attachment, "field 'txtAddAttachment'", TextView.class);
    target.txtCaptionDealerAttachment = Utils.findRequiredViewAsType(source, R.id.txt_caption_dealer_attachment, "field 'txtCaptionDealerAttachment'", TextView.class);
    target.recycleDealerAttachment = Utils.findRequiredViewAsType(source, R.id.recycle_dealer_attachment, "field 'recycleDealerAttachment'", RecyclerView.class);
    target.edtOrderComment = Utils.findRequiredViewAsType(source, R.id.edt_order_comment, "field 'edtOrderComment'", EditText.class);
    target.txtAddAttachmentRetailer = Utils.findRequiredViewAsType(source, R.id.txt_add_attachment_retailer, "field 'txtAddAttachmentRetailer'", TextView.class);
    target.edtOrderDescription = Utils.findRequiredViewAsType(source, R.id.edt_order_description, "field 'edtOrderDescription'", EditText.class);
    target.linearDealerComment = Utils.findRequiredViewAsType(source, R.id.linear_dealer_comment, "field 'linearDealerComment'", LinearLayout.class);
    target.recycleAttachmentCurrent = Utils.findRequiredViewAsType(source, R.id.recycle_attachment_current, "field 'recycleAttachmentCurrent'", RecyclerView.class);
    target.mainDealer = Utils.findRequiredViewAsType(source, R.id.main_dealer, "field 'mainDealer'", TextView.class);
    target.mainReceival = Utils.findRequiredViewAsType(source, R.id.main_receival, "field 'mainReceival'", TextView.class);
    target.spinnerReceivalStatus = Utils.findRequiredViewAsType(source, R.id.spinner_receival_status, "field 'spinnerReceivalStatus'", Spinner.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    // btnLoad is the last lookup; a failure here leaves every earlier field of the activity
    // assigned.
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btnLoad'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsByRetailerActivity target = this.target;
    // A repeated unbind throws here because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the fields, so this binding stops holding it.
    this.target = null;

    // Every field bound in the constructor is nulled here, one for one; adding a binding above
    // means adding its null here too, or that view stays referenced after unbind.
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
    target.mainReceival = null;
    target.spinnerReceivalStatus = null;
    target.imgHome = null;
    target.linearToolbar = null;
    target.btnLoad = null;
  }
}

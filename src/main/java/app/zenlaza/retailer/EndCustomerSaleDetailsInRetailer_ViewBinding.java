/*
 * Connects the views of an EndCustomerSaleDetailsInRetailer screen to its fields and later
 * releases them. The constructor that takes only the activity uses the window's decor view as the
 * root. The two-argument constructor then looks up each id under that root and stores the typed
 * view in the matching field. unbind may run once after binding: it drops the held activity and
 * sets each bound field back to null, so the activity stops referencing its views.
 */
package app.zenlaza.retailer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EndCustomerSaleDetailsInRetailer_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind and is null afterwards, which is how
   * unbind detects a second call.
   */
  private EndCustomerSaleDetailsInRetailer target;

  @UiThread
  public EndCustomerSaleDetailsInRetailer_ViewBinding(EndCustomerSaleDetailsInRetailer target) {
    // Searching from the decor view covers the whole window, so ids in both the toolbar and the
    // content layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndCustomerSaleDetailsInRetailer_ViewBinding(EndCustomerSaleDetailsInRetailer target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the view is not of the given class, so a layout missing any of these ids cannot open this
    // screen.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtSalesId = Utils.findRequiredViewAsType(source, R.id.txt_sales_id, "field 'txtSalesId'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtOpenSource = Utils.findRequiredViewAsType(source, R.id.txt_open_source, "field 'txtOpenSource'", TextView.class);
    target.txtDealer = Utils.findRequiredViewAsType(source, R.id.txt_dealer, "field 'txtDealer'", TextView.class);
    target.mainDealer = Utils.findRequiredViewAsType(source, R.id.main_dealer, "field 'mainDealer'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.spinnerStatus = Utils.findRequiredViewAsType(source, R.id.spinner_status, "field 'spinnerStatus'", Spinner.class);
    target.txtDealerStatus = Utils.findRequiredViewAsType(source, R.id.txt_dealer_status, "field 'txtDealerStatus'", TextView.class);
    target.txtCaptionOrderAttachment = Utils.findRequiredViewAsType(source, R.id.txt_caption_order_attachment, "field 'txtCaptionOrderAttachment'", TextView.class);
    target.recycleAttachmentCurrent = Utils.findRequiredViewAsType(source, R.id.recycle_attachment_current, "field 'recycleAttachmentCurrent'", RecyclerView.class);
    target.linearAttachment = Utils.findRequiredViewAsType(source, R.id.linear_attachment, "field 'linearAttachment'", LinearLayout.class);
    target.recycleProduct = Utils.findRequiredViewAsType(source, R.id.recycle_product, "field 'recycleProduct'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.txtOpenSourceCaption = Utils.findRequiredViewAsType(source, R.id.txt_open_source_caption, "field 'txtOpenSourceCaption'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btnLoad'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndCustomerSaleDetailsInRetailer target = this.target;
    // Calling unbind twice throws here because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer keeps the activity reachable.
    this.target = null;

    // Nulling each field releases its view; activity code that reads these fields after unbind
    // sees null. Adding a binding above means adding its null here too, or that view stays
    // referenced.
    target.txtToolbar = null;
    target.toolbar = null;
    target.txtSalesId = null;
    target.txtStatus = null;
    target.txtOpenSource = null;
    target.txtDealer = null;
    target.mainDealer = null;
    target.txtDate = null;
    target.spinnerStatus = null;
    target.txtDealerStatus = null;
    target.txtCaptionOrderAttachment = null;
    target.recycleAttachmentCurrent = null;
    target.linearAttachment = null;
    target.recycleProduct = null;
    target.btnSubmit = null;
    target.txtOpenSourceCaption = null;
    target.imgHome = null;
    target.linearToolbar = null;
    target.btnLoad = null;
  }
}

/*
 * Connects the order details screen's views to fields on OrderDetailsRetaileActivity and later
 * releases them. A constructor looks up each view by id in a root view (by default the activity's
 * decor view) and writes it into the matching activity field. unbind then nulls every one of those
 * fields and the stored activity. The constructor must run on the UI thread after the layout is
 * set, and unbind may be called once per instance.
 */
package app.zenlaza.dealer;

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

/**
 * Implements ButterKnife's Unbinder so the activity can keep this object and call unbind when its
 * views go away. Every field filled here is declared on the activity, not on this class.
 */
public class OrderDetailsRetaileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. The two-argument constructor sets it and unbind nulls
   * it, and unbind uses that null to detect a second call.
   */
  private OrderDetailsRetaileActivity target;

  @UiThread
  public OrderDetailsRetaileActivity_ViewBinding(OrderDetailsRetaileActivity target) {
    // Searches from the window's decor view, so each id below must exist somewhere in the
    // activity's whole view tree. The activity's layout must already be set when this runs, or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsRetaileActivity_ViewBinding(OrderDetailsRetaileActivity target, View source) {
    // Stored before the lookups so unbind can later reach the same activity whose fields were
    // filled.
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted text names the field in that error. The lookups only read the tree and each
    // writes one field, so their order does not matter.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtSalesId = Utils.findRequiredViewAsType(source, R.id.txt_sales_id, "field 'txtSalesId'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtOpenSource = Utils.findRequiredViewAsType(source, R.id.txt_open_source, "field 'txtOpenSource'", TextView.class);
    target.txtDealer = Utils.findRequiredViewAsType(source, R.id.txt_dealer, "field 'txtDealer'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtDealerStatus = Utils.findRequiredViewAsType(source, R.id.txt_dealer_status, "field 'txtDealerStatus'", TextView.class);
    target.recycleProduct = Utils.findRequiredViewAsType(source, R.id.recycle_product, "field 'recycleProduct'", RecyclerView.class);
    target.spinnerStatus = Utils.findRequiredViewAsType(source, R.id.spinner_status, "field 'spinnerStatus'", Spinner.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.recycleAttachment = Utils.findRequiredViewAsType(source, R.id.recycle_attachment, "field 'recycleAttachment'", RecyclerView.class);
    target.linearAttachment = Utils.findRequiredViewAsType(source, R.id.linear_attachment, "field 'linearAttachment'", LinearLayout.class);
    target.txtAddAttachment = Utils.findRequiredViewAsType(source, R.id.txt_add_attachment, "field 'txtAddAttachment'", TextView.class);
    target.recycleDealerAttachment = Utils.findRequiredViewAsType(source, R.id.recycle_dealer_attachment, "field 'recycleDealerAttachment'", RecyclerView.class);
    target.edtOrderComment = Utils.findRequiredViewAsType(source, R.id.edt_order_comment, "field 'edtOrderComment'", EditText.class);
    target.txtCaptionOrderAttachment = Utils.findRequiredViewAsType(source, R.id.txt_caption_order_attachment, "field 'txtCaptionOrderAttachment'", TextView.class);
    target.txtCaptionDealerAttachment = Utils.findRequiredViewAsType(source, R.id.txt_caption_dealer_attachment, "field 'txtCaptionDealerAttachment'", TextView.class);
    target.txtMain = Utils.findRequiredViewAsType(source, R.id.txt_main, "field 'txtMain'", TextView.class);
    target.edtRetailerComment = Utils.findRequiredViewAsType(source, R.id.edt_retailer_comment, "field 'edtRetailerComment'", EditText.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btnLoad'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsRetaileActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target, so unbinding
    // is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this instance no longer reaches the activity once unbind
    // returns.
    this.target = null;

    // Every field set by the constructor is nulled here, so activity code that reads these fields
    // after unbind gets null.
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
    target.linearAttachment = null;
    target.txtAddAttachment = null;
    target.recycleDealerAttachment = null;
    target.edtOrderComment = null;
    target.txtCaptionOrderAttachment = null;
    target.txtCaptionDealerAttachment = null;
    target.txtMain = null;
    target.edtRetailerComment = null;
    target.imgHome = null;
    target.linearToolbar = null;
    target.btnLoad = null;
  }
}

/*
 * Connects the views of a PlaceOrderDealerActivity layout to the activity's fields, and later
 * disconnects them. The constructor looks up each view by resource id under a source view and
 * stores it in the matching field of the target. It also wires the submit button so that clicks
 * call the activity's onViewClicked, and unbind reverses all of that. Between the two calls the
 * binding holds the target and the submit button, so unbind must follow construction and may run
 * only once.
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
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlaceOrderDealerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind reads a null value as bindings already
   * cleared.
   */
  private PlaceOrderDealerActivity target;

  /**
   * Kept so unbind can remove the click listener that the constructor put on the submit button.
   */
  private View view2131296319;

  @UiThread
  public PlaceOrderDealerActivity_ViewBinding(PlaceOrderDealerActivity target) {
    // Uses the window's decor view as the search root, so every id may sit anywhere in the window;
    // setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceOrderDealerActivity_ViewBinding(final PlaceOrderDealerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.edtOrderId = Utils.findRequiredViewAsType(source, R.id.edt_order_id, "field 'edtOrderId'", EditText.class);
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edt_description, "field 'edtDescription'", EditText.class);
    target.edtQty = Utils.findRequiredViewAsType(source, R.id.edt_qty, "field 'edtQty'", EditText.class);
    // The submit button is found as a plain View first, so one lookup serves both the typed field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296319 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtAddAttachment = Utils.findRequiredViewAsType(source, R.id.txt_add_attachment, "field 'txtAddAttachment'", TextView.class);
    target.recycleAttachment = Utils.findRequiredViewAsType(source, R.id.recycle_attachment, "field 'recycleAttachment'", RecyclerView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderDealerActivity target = this.target;
    // Copying the field to a local and nulling it before anything else makes a second unbind fail
    // at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtToolbar = null;
    target.edtOrderId = null;
    target.edtDescription = null;
    target.edtQty = null;
    target.btnSubmit = null;
    target.toolbar = null;
    target.txtAddAttachment = null;
    target.recycleAttachment = null;
    target.imgHome = null;
    target.linearToolbar = null;

    // Removing the listener drops the anonymous class's hold on the activity, which it keeps
    // through the final target parameter.
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}

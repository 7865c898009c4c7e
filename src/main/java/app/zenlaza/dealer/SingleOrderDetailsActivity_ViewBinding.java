/*
 * Connects the views of SingleOrderDetailsActivity's layout to its fields, and disconnects them
 * again. The constructor looks up each view by id under a source view and sets it on the target.
 * It also gives the submit button a listener that calls onViewClicked. unbind clears the target,
 * nulls every bound field and removes that listener through the stored button view, and it may be
 * called only once.
 */
package app.zenlaza.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SingleOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; a null value marks the bindings as already cleared.
   */
  private SingleOrderDetailsActivity target;

  /**
   * Held so unbind can detach the submit button's listener.
   */
  private View view2131296319;

  @UiThread
  public SingleOrderDetailsActivity_ViewBinding(SingleOrderDetailsActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleOrderDetailsActivity_ViewBinding(final SingleOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Found as a plain View first so one lookup serves both the typed field and the listener; the
    // quoted text names both if the id is missing.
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
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.recycleAttachment = Utils.findRequiredViewAsType(source, R.id.recycle_attachment, "field 'recycleAttachment'", RecyclerView.class);
    target.txtAddAttachment = Utils.findRequiredViewAsType(source, R.id.txt_add_attachment, "field 'txtAddAttachment'", TextView.class);
    target.txtSoId = Utils.findRequiredViewAsType(source, R.id.txt_so_id, "field 'txtSoId'", TextView.class);
    target.txtSoDate = Utils.findRequiredViewAsType(source, R.id.txt_so_date, "field 'txtSoDate'", TextView.class);
    target.txtPdd = Utils.findRequiredViewAsType(source, R.id.txt_pdd, "field 'txtPdd'", TextView.class);
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txt_total_amount, "field 'txtTotalAmount'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    // btn_load is bound only as a field here; its click handler is set in the activity's onCreate.
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btnLoad'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleOrderDetailsActivity target = this.target;
    // A second unbind throws IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that reads a bound view sees null.
    target.txtToolbar = null;
    target.toolbar = null;
    target.btnSubmit = null;
    target.txtOrderId = null;
    target.txtQuantity = null;
    target.txtDescription = null;
    target.recycleAttachment = null;
    target.txtAddAttachment = null;
    target.txtSoId = null;
    target.txtSoDate = null;
    target.txtPdd = null;
    target.txtTotalAmount = null;
    target.imgHome = null;
    target.linearToolbar = null;
    target.btnLoad = null;

    // Clearing the listener drops the anonymous listener's hold on the activity, which it keeps
    // through the final target parameter.
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}

/*
 * Connects the sales activity's annotated fields to views under its window and releases them on
 * unbind. The tab buttons, list, add button and two text views are looked up as optional and may
 * be null. The toolbar views are required, and a missing one throws during binding. unbind works
 * once; a second call throws.
 */
package app.zenlaza.retailer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RetailerSalesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private RetailerSalesActivity target;

  @UiThread
  public RetailerSalesActivity_ViewBinding(RetailerSalesActivity target) {
    // The decor view as root covers the whole content set by setContentView, which must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailerSalesActivity_ViewBinding(RetailerSalesActivity target, View source) {
    this.target = target;

    // Optional: null when the id is absent from the layout.
    target.btnToday = Utils.findOptionalViewAsType(source, R.id.btn_today, "field 'btnToday'", Button.class);
    target.btnAllOrder = Utils.findOptionalViewAsType(source, R.id.btn_allOrder, "field 'btnAllOrder'", Button.class);
    target.txtName = Utils.findOptionalViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtLogo = Utils.findOptionalViewAsType(source, R.id.txtLogo, "field 'txtLogo'", TextView.class);
    target.recycleOrder = Utils.findOptionalViewAsType(source, R.id.recycle_order, "field 'recycleOrder'", RecyclerView.class);
    target.fAdd = Utils.findOptionalViewAsType(source, R.id.f_add, "field 'fAdd'", FloatingActionButton.class);
    // Required: throws, naming the field, when the id is missing.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailerSalesActivity target = this.target;
    // Guards against releasing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released with the window instead of staying reachable
    // through the activity.
    target.btnToday = null;
    target.btnAllOrder = null;
    target.txtName = null;
    target.txtLogo = null;
    target.recycleOrder = null;
    target.fAdd = null;
    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.linearToolbar = null;
  }
}

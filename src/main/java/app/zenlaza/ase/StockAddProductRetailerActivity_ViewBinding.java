/*
 * Connects the fields of a StockAddProductRetailerActivity to the views of its layout through
 * ButterKnife, and releases them again. The constructor looks up each view by its resource id
 * under a root view and stores it in the matching field of the target. unbind clears those fields
 * and drops the target, and it may run only once per binding.
 */
package app.zenlaza.ase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StockAddProductRetailerActivity_ViewBinding implements Unbinder {
  private StockAddProductRetailerActivity target;

  @UiThread
  public StockAddProductRetailerActivity_ViewBinding(StockAddProductRetailerActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockAddProductRetailerActivity_ViewBinding(StockAddProductRetailerActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or if the view is not of the given
    // class; the quoted text names the field in that error.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.recycleMain = Utils.findRequiredViewAsType(source, R.id.recycle_main, "field 'recycleMain'", RecyclerView.class);
    target.txtSubmit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtRecivedQty = Utils.findRequiredViewAsType(source, R.id.txt_recived_qty, "field 'txtRecivedQty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockAddProductRetailerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.linearToolbar = null;
    target.recycleMain = null;
    target.txtSubmit = null;
    target.txtName = null;
    target.txtRecivedQty = null;
  }
}

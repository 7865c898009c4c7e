/*
 * Binds the views that NewAddProductRetailerActivity uses and clears them again on unbind. Each id
 * is looked up under a root view and the typed result is assigned to the matching field. The
 * one-argument constructor roots the search at the window's decor view, so the content view must
 * already be set; unbind may be called once.
 */
package app.zenlaza.retailer;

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

public class NewAddProductRetailerActivity_ViewBinding implements Unbinder {
  private NewAddProductRetailerActivity target;

  @UiThread
  public NewAddProductRetailerActivity_ViewBinding(NewAddProductRetailerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddProductRetailerActivity_ViewBinding(NewAddProductRetailerActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws an exception naming the field; for example,
    // the layout must contain txt_recived_qty even though the activity hides it.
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
    NewAddProductRetailerActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are nulled after the target reference is dropped, and the activity must not use them
    // afterwards.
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

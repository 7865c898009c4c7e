/*
 * Connects the inventory activity's annotated fields to views in its window and clears them again.
 * ButterKnife.bind(activity) builds this class with the activity's decor view as the search root.
 * The constructor assigns every field, and unbind nulls them all, once. Optional lookups leave a
 * field null when its id is absent; required lookups throw instead.
 */
package app.zenlaza.retailer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Holds the activity only between construction and unbind; a null target afterwards marks the
 * binding as released.
 */
public class RetailerMyInventoryActivity_ViewBinding implements Unbinder {
  private RetailerMyInventoryActivity target;

  @UiThread
  public RetailerMyInventoryActivity_ViewBinding(RetailerMyInventoryActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailerMyInventoryActivity_ViewBinding(RetailerMyInventoryActivity target, View source) {
    this.target = target;

    // Optional lookup: gives null instead of throwing when the layout has no such id, which
    // matches the field's @Nullable.
    target.txtProduct = Utils.findOptionalViewAsType(source, R.id.txt_product, "field 'txtProduct'", TextView.class);
    target.txtTarget = Utils.findOptionalViewAsType(source, R.id.txt_target, "field 'txtTarget'", TextView.class);
    target.txtOpen = Utils.findOptionalViewAsType(source, R.id.txt_open, "field 'txtOpen'", TextView.class);
    target.txtInhand = Utils.findOptionalViewAsType(source, R.id.txt_inhand, "field 'txtInhand'", TextView.class);
    target.txtSold = Utils.findOptionalViewAsType(source, R.id.txt_sold, "field 'txtSold'", TextView.class);
    target.rvInventory = Utils.findOptionalViewAsType(source, R.id.rv_inventory, "field 'rvInventory'", RecyclerView.class);
    target.headerScrollView = Utils.findOptionalViewAsType(source, R.id.header_scroll_view, "field 'headerScrollView'", HorizontalScrollView.class);
    // Required lookup: throws with the quoted field name in its message when the id is missing.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailerMyInventoryActivity target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object no longer refers to the activity.
    this.target = null;

    // Every bound field is nulled, so the activity stops holding its views after unbind.
    target.txtProduct = null;
    target.txtTarget = null;
    target.txtOpen = null;
    target.txtInhand = null;
    target.txtSold = null;
    target.rvInventory = null;
    target.headerScrollView = null;
    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.linearToolbar = null;
  }
}

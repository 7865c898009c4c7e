/*
 * Connects DealerHomeActivity's eleven @BindView fields to views in its layout and clears them on
 * unbind. Lookups start at the window's decor view, so binding needs setContentView to have run. A
 * missing id or a view of another type makes the lookup throw, with the field named in the
 * message. unbind works only once: it clears target first and throws on any later call.
 */
package app.zenlaza.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealerHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private DealerHomeActivity target;

  @UiThread
  public DealerHomeActivity_ViewBinding(DealerHomeActivity target) {
    // Uses the whole window as the search root, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerHomeActivity_ViewBinding(DealerHomeActivity target, View source) {
    this.target = target;

    // Each view is checked against the given class, so a change of view type in the layout must be
    // matched in the activity field.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.linearMyInventory = Utils.findRequiredViewAsType(source, R.id.linear_my_inventory, "field 'linearMyInventory'", LinearLayout.class);
    target.linearRetailerOrder = Utils.findRequiredViewAsType(source, R.id.linear_retailer_order, "field 'linearRetailerOrder'", LinearLayout.class);
    target.linearMyOrder = Utils.findRequiredViewAsType(source, R.id.linear_my_order, "field 'linearMyOrder'", LinearLayout.class);
    target.linearShipment = Utils.findRequiredViewAsType(source, R.id.linear_shipment, "field 'linearShipment'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views it had bound.
    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.linearToolbar = null;
    target.linearMyInventory = null;
    target.linearRetailerOrder = null;
    target.linearMyOrder = null;
    target.linearShipment = null;
    target.txtName = null;
    target.txtType = null;
    target.txtDate = null;
  }
}

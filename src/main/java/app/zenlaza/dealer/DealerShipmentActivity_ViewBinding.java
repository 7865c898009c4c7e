/*
 * Connects DealerShipmentActivity's annotated fields to its views and later clears them. The
 * one-argument constructor uses the activity's window decor view as the search root. The
 * two-argument constructor does the lookups. Optional lookups leave a field null when the id is
 * missing, and required ones throw, naming the field in the message. unbind nulls every field and
 * works only once.
 */
package app.zenlaza.dealer;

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

public class DealerShipmentActivity_ViewBinding implements Unbinder {
  private DealerShipmentActivity target;

  @UiThread
  public DealerShipmentActivity_ViewBinding(DealerShipmentActivity target) {
    // The activity's content must already be set, or the required lookups find no views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerShipmentActivity_ViewBinding(DealerShipmentActivity target, View source) {
    this.target = target;

    // The nullable fields use optional lookups, so a layout without these ids still binds.
    target.txtProduct = Utils.findOptionalViewAsType(source, R.id.txt_product, "field 'txtProduct'", TextView.class);
    target.txtTarget = Utils.findOptionalViewAsType(source, R.id.txt_target, "field 'txtTarget'", TextView.class);
    target.txtOpen = Utils.findOptionalViewAsType(source, R.id.txt_open, "field 'txtOpen'", TextView.class);
    target.txtInhand = Utils.findOptionalViewAsType(source, R.id.txt_inhand, "field 'txtInhand'", TextView.class);
    target.txtSold = Utils.findOptionalViewAsType(source, R.id.txt_sold, "field 'txtSold'", TextView.class);
    target.rvInventory = Utils.findOptionalViewAsType(source, R.id.rv_inventory, "field 'rvInventory'", RecyclerView.class);
    // Required lookups throw if the view is absent, so the toolbar views must exist in every
    // layout this binds to.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerShipmentActivity target = this.target;
    // A second unbind throws because target was already nulled. Nulling target first marks the
    // bindings as cleared before the fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtProduct = null;
    target.txtTarget = null;
    target.txtOpen = null;
    target.txtInhand = null;
    target.txtSold = null;
    target.rvInventory = null;
    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.linearToolbar = null;
  }
}

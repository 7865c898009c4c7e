/*
 * Binds DealerMyInventoryActivity's view fields by id and clears them on unbind. Six lookups are
 * optional and leave a field null when the id is absent. The five toolbar-related lookups are
 * required and fail the bind with an exception naming the field if the view is missing. unbind
 * refuses a second call by checking and then nulling its target reference.
 */
package app.zenlaza.dealer;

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

public class DealerMyInventoryActivity_ViewBinding implements Unbinder {
  private DealerMyInventoryActivity target;

  @UiThread
  public DealerMyInventoryActivity_ViewBinding(DealerMyInventoryActivity target) {
    // Searches the window's decor view, so the layout must already be set; the activity calls
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerMyInventoryActivity_ViewBinding(DealerMyInventoryActivity target, View source) {
    this.target = target;

    target.txtProduct = Utils.findOptionalViewAsType(source, R.id.txt_product, "field 'txtProduct'", TextView.class);
    target.txtTarget = Utils.findOptionalViewAsType(source, R.id.txt_target, "field 'txtTarget'", TextView.class);
    target.txtOpen = Utils.findOptionalViewAsType(source, R.id.txt_open, "field 'txtOpen'", TextView.class);
    target.txtInhand = Utils.findOptionalViewAsType(source, R.id.txt_inhand, "field 'txtInhand'", TextView.class);
    target.txtSold = Utils.findOptionalViewAsType(source, R.id.txt_sold, "field 'txtSold'", TextView.class);
    target.rvInventory = Utils.findOptionalViewAsType(source, R.id.rv_inventory, "field 'rvInventory'", RecyclerView.class);
    // From here on the lookups are required, matching the fields declared without @Nullable.
    target.headerScrollView = Utils.findRequiredViewAsType(source, R.id.header_scroll_view, "field 'headerScrollView'", HorizontalScrollView.class);
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerMyInventoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields means a repeat unbind hits the check above and throws.
    this.target = null;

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

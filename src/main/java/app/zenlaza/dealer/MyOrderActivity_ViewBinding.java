/*
 * Connects MyOrderActivity's annotated fields to its views and later clears them. The one-argument
 * constructor searches from the activity's window decor view, and the two-argument one does the
 * lookups. Optional lookups leave a field null when its id is missing, which covers the list,
 * header and scroll views. Required lookups throw, naming the field, when a view is absent. unbind
 * nulls every field and can run only once.
 */
package app.zenlaza.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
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

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // The activity's layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Optional lookups leave these fields null rather than throwing when the layout lacks the id.
    target.txtName = Utils.findOptionalViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtLogo = Utils.findOptionalViewAsType(source, R.id.txtLogo, "field 'txtLogo'", TextView.class);
    target.txtDate = Utils.findOptionalViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.header_scroll_view = Utils.findOptionalViewAsType(source, R.id.header_scroll_view, "field 'header_scroll_view'", HorizontalScrollView.class);
    target.recycleMyOrder = Utils.findOptionalViewAsType(source, R.id.recycle_my_order, "field 'recycleMyOrder'", RecyclerView.class);
    // The card, add button and toolbar views are required, so a layout missing any of them fails
    // at bind time.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", FloatingActionButton.class);
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second call throws. Nulling target before the fields marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtLogo = null;
    target.txtDate = null;
    target.header_scroll_view = null;
    target.recycleMyOrder = null;
    target.card = null;
    target.add = null;
    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.linearToolbar = null;
  }
}

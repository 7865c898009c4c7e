/*
 * Binds eight view fields of NewAddProductAseActivity by looking up each id under a source view
 * and assigning the result to the activity, and unbind() later sets those same fields back to
 * null. The one-argument constructor uses the window's decor view as the source, so the content
 * view must already be set.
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

public class NewAddProductAseActivity_ViewBinding implements Unbinder {
  private NewAddProductAseActivity target;

  @UiThread
  public NewAddProductAseActivity_ViewBinding(NewAddProductAseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddProductAseActivity_ViewBinding(NewAddProductAseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, leaving
    // earlier fields already assigned.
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
    NewAddProductAseActivity target = this.target;
    // A second unbind() throws because the first one cleared target.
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

/*
 * Looks up the toolbar, title, home icon, toolbar row and list views of a
 * TotalVisitPerMonthActivity by id and assigns them to its fields, and clears the same five fields
 * on unbind.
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

public class TotalVisitPerMonthActivity_ViewBinding implements Unbinder {
  private TotalVisitPerMonthActivity target;

  @UiThread
  public TotalVisitPerMonthActivity_ViewBinding(TotalVisitPerMonthActivity target) {
    // Defaults the search root to the decor view, which holds the layout only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalVisitPerMonthActivity_ViewBinding(TotalVisitPerMonthActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched class throws here, with the quoted field name in the message.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.recycleMain = Utils.findRequiredViewAsType(source, R.id.recycle_main, "field 'recycleMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalVisitPerMonthActivity target = this.target;
    // A binding can be released only once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.linearToolbar = null;
    target.recycleMain = null;
  }
}

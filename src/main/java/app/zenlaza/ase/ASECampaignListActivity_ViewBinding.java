/*
 * Holds the ButterKnife binding that ButterKnife.bind uses for ASECampaignListActivity. The
 * constructor copies views from the window into the activity's fields, and unbind sets those
 * fields back to null. Six fields are looked up optionally and five as required, matching the
 * activity's @Nullable marks.
 */
package app.zenlaza.ase;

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

public class ASECampaignListActivity_ViewBinding implements Unbinder {
  private ASECampaignListActivity target;

  @UiThread
  public ASECampaignListActivity_ViewBinding(ASECampaignListActivity target) {
    // The decor view is the root of the whole window, so every id in both the content layout and
    // the toolbar can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ASECampaignListActivity_ViewBinding(ASECampaignListActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves the field null when no view has the id, whereas the required
    // lookups below throw an IllegalStateException that names the field.
    target.txtName = Utils.findOptionalViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtLogo = Utils.findOptionalViewAsType(source, R.id.txtLogo, "field 'txtLogo'", TextView.class);
    target.txtDate = Utils.findOptionalViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.recycleMyOrder = Utils.findOptionalViewAsType(source, R.id.recycle_my_order, "field 'recycleMyOrder'", RecyclerView.class);
    target.card = Utils.findOptionalViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.add = Utils.findOptionalViewAsType(source, R.id.add, "field 'add'", FloatingActionButton.class);
    target.headerScrollView = Utils.findRequiredViewAsType(source, R.id.header_scroll_view, "field 'headerScrollView'", HorizontalScrollView.class);
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ASECampaignListActivity target = this.target;
    // unbind may run only once: a second call finds target already cleared and throws, and
    // clearing target first stops this object from holding on to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtLogo = null;
    target.txtDate = null;
    target.recycleMyOrder = null;
    target.card = null;
    target.add = null;
    target.headerScrollView = null;
    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.linearToolbar = null;
  }
}

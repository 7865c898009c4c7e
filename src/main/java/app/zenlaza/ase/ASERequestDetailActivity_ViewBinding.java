/*
 * Binds the eight @BindView fields that ASERequestDetailActivity declares, and clears them again
 * on unbind. ButterKnife.bind(this) in the activity finds this class by its name and calls the
 * one-argument constructor, which searches the window's decor view.
 */
package app.zenlaza.ase;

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

public class ASERequestDetailActivity_ViewBinding implements Unbinder {
  private ASERequestDetailActivity target;

  @UiThread
  public ASERequestDetailActivity_ViewBinding(ASERequestDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ASERequestDetailActivity_ViewBinding(ASERequestDetailActivity target, View source) {
    // Every lookup here is required. A missing id or a view of the wrong class throws
    // IllegalStateException while the activity is being created.
    this.target = target;

    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.txtRetailer = Utils.findRequiredViewAsType(source, R.id.txt_retailer, "field 'txtRetailer'", TextView.class);
    target.txtRequestType = Utils.findRequiredViewAsType(source, R.id.txt_request_type, "field 'txtRequestType'", TextView.class);
    // The notes and comments fields are bound as TextView, so their layout views may be EditTexts
    // or plain TextViews.
    target.edtNotes = Utils.findRequiredViewAsType(source, R.id.edt_notes, "field 'edtNotes'", TextView.class);
    target.edtComments = Utils.findRequiredViewAsType(source, R.id.edt_comments, "field 'edtComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ASERequestDetailActivity target = this.target;
    // Guards against unbinding twice; target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.linearToolbar = null;
    target.txtRetailer = null;
    target.txtRequestType = null;
    target.edtNotes = null;
    target.edtComments = null;
  }
}

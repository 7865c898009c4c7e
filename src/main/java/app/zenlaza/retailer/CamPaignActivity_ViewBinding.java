/*
 * Looks up the sixteen views that CamPaignActivity uses in a view tree, writes each into the
 * activity's matching field, and later sets all of those fields back to null. The constructors do
 * the lookups and remember the activity; unbind() clears the fields and may be called only once
 * per binding.
 */
package app.zenlaza.retailer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CamPaignActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind(), and that null is what
   * makes a second unbind() fail.
   */
  private CamPaignActivity target;

  @UiThread
  public CamPaignActivity_ViewBinding(CamPaignActivity target) {
    // Uses the window's decor view as the search root, so every id anywhere in the activity's
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CamPaignActivity_ViewBinding(CamPaignActivity target, View source) {
    this.target = target;

    // Every lookup here is required: ButterKnife throws IllegalStateException, naming the field in
    // the quoted text, when the id is absent or the view is not of the given class. A layout that
    // lacks any one of these ids therefore fails at bind time instead of leaving a null field.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txtAttendeces = Utils.findRequiredViewAsType(source, R.id.txt_attendeces, "field 'txtAttendeces'", TextView.class);
    target.txtFeedback = Utils.findRequiredViewAsType(source, R.id.txt_feedback, "field 'txtFeedback'", EditText.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btn_approve, "field 'btnApprove'", Button.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btn_reject, "field 'btnReject'", Button.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtCateogry = Utils.findRequiredViewAsType(source, R.id.txt_cateogry, "field 'txtCateogry'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btnLoad'", Button.class);
    target.campaignLinear = Utils.findRequiredViewAsType(source, R.id.campaign_linear, "field 'campaignLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CamPaignActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity either.
    this.target = null;

    // After these assignments, any activity code that still touches these views gets a
    // NullPointerException, so unbind() must come after the last use of the views.
    target.txtToolbar = null;
    target.toolbar = null;
    target.txtDescription = null;
    target.txtAttendeces = null;
    target.txtFeedback = null;
    target.viewpager = null;
    target.btnApprove = null;
    target.btnReject = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.txtDate = null;
    target.txtCateogry = null;
    target.imgHome = null;
    target.linearToolbar = null;
    target.btnLoad = null;
    target.campaignLinear = null;
  }
}

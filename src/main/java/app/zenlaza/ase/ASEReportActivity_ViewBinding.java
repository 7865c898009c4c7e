/*
 * Connects an ASEReportActivity's view fields to the views in its layout, and later disconnects
 * them. The constructor looks up each view by resource id under a root view, checks its class, and
 * stores it straight into the activity's package-visible field. unbind sets those same fields and
 * the stored target to null, so the views are no longer referenced through the activity.
 * Construction must happen after the activity's content view is set, because every lookup is
 * required. A binding instance can be unbound only once.
 */
package app.zenlaza.ase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ASEReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, and that is how a second unbind call is
   * detected.
   */
  private ASEReportActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the whole window can be found;
   * the layout must already be inflated by setContentView.
   */
  @UiThread
  public ASEReportActivity_ViewBinding(ASEReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws IllegalStateException if the id is missing under
   * source or the view is of another class. The quoted field name only appears in that error
   * message.
   */
  @UiThread
  public ASEReportActivity_ViewBinding(ASEReportActivity target, View source) {
    this.target = target;

    // Toolbar views come first; the same four toolbar fields are bound in the other screens'
    // bindings.
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    // Most value fields from here on are bound next to a LinearLayout whose id carries the
    // matching name. Both halves of a pair must exist in the layout, or binding fails at the first
    // one that is missing.
    target.edtOrderApprovalPending = Utils.findRequiredViewAsType(source, R.id.edt_order_approval_pending, "field 'edtOrderApprovalPending'", EditText.class);
    target.linearOrderApproval = Utils.findRequiredViewAsType(source, R.id.linear_order_approval, "field 'linearOrderApproval'", LinearLayout.class);
    target.edtDealerApprovalPending = Utils.findRequiredViewAsType(source, R.id.edt_dealer_approval_pending, "field 'edtDealerApprovalPending'", EditText.class);
    target.linearDealerApproval = Utils.findRequiredViewAsType(source, R.id.linear_dealer_approval, "field 'linearDealerApproval'", LinearLayout.class);
    target.edtTotalSalesThisMonth = Utils.findRequiredViewAsType(source, R.id.edt_total_sales_this_month, "field 'edtTotalSalesThisMonth'", EditText.class);
    target.linearTotalSalesMonth = Utils.findRequiredViewAsType(source, R.id.linear_total_sales_month, "field 'linearTotalSalesMonth'", LinearLayout.class);
    target.edtTotalQtySoldThisMonth = Utils.findRequiredViewAsType(source, R.id.edt_total_qty_sold_this_month, "field 'edtTotalQtySoldThisMonth'", EditText.class);
    target.linearTotalQtySoldThisMonth = Utils.findRequiredViewAsType(source, R.id.linear_total_qty_sold_this_month, "field 'linearTotalQtySoldThisMonth'", LinearLayout.class);
    target.edtIncentiveAchievedThisMonth = Utils.findRequiredViewAsType(source, R.id.edt_incentive_achieved_this_month, "field 'edtIncentiveAchievedThisMonth'", EditText.class);
    target.linearIncentiveAchieved = Utils.findRequiredViewAsType(source, R.id.linear_incentive_achieved, "field 'linearIncentiveAchieved'", LinearLayout.class);
    target.edtTotalSalesToday = Utils.findRequiredViewAsType(source, R.id.edt_total_sales_today, "field 'edtTotalSalesToday'", EditText.class);
    target.linearTotalSalesDoneToday = Utils.findRequiredViewAsType(source, R.id.linear_total_sales_done_today, "field 'linearTotalSalesDoneToday'", LinearLayout.class);
    target.edtTotalQtySoldToday = Utils.findRequiredViewAsType(source, R.id.edt_total_qty_sold_today, "field 'edtTotalQtySoldToday'", EditText.class);
    target.linearTotalQtySoldToday = Utils.findRequiredViewAsType(source, R.id.linear_total_qty_sold_today, "field 'linearTotalQtySoldToday'", LinearLayout.class);
    target.edtExpectedIncentiveToday = Utils.findRequiredViewAsType(source, R.id.edt_expected_incentive_today, "field 'edtExpectedIncentiveToday'", EditText.class);
    target.linearExpectedIncentiveToday = Utils.findRequiredViewAsType(source, R.id.linear_expected_incentive_today, "field 'linearExpectedIncentiveToday'", LinearLayout.class);
    // These three value fields have no LinearLayout bound with them.
    target.edtRepeatTotalSalesToday = Utils.findRequiredViewAsType(source, R.id.edt_repeat_total_sales_today, "field 'edtRepeatTotalSalesToday'", EditText.class);
    target.edtRepeatTotalQtySoldToday = Utils.findRequiredViewAsType(source, R.id.edt_repeat_total_qty_sold_today, "field 'edtRepeatTotalQtySoldToday'", EditText.class);
    target.edtRepeatExpectedIncentiveToday = Utils.findRequiredViewAsType(source, R.id.edt_repeat_expected_incentive_today, "field 'edtRepeatExpectedIncentiveToday'", EditText.class);
    target.edtReceivalApproval = Utils.findRequiredViewAsType(source, R.id.edt_receival_approval, "field 'edtReceivalApproval'", EditText.class);
    target.linearReceivalApproval = Utils.findRequiredViewAsType(source, R.id.linear_receival_approval, "field 'linearReceivalApproval'", LinearLayout.class);
    // These are bound as TextView rather than EditText, so the layout may use any TextView
    // subclass for them.
    target.txtHolidays = Utils.findRequiredViewAsType(source, R.id.txt_holidays, "field 'txtHolidays'", TextView.class);
    target.txtPresents = Utils.findRequiredViewAsType(source, R.id.txt_presents, "field 'txtPresents'", TextView.class);
    target.txtLeaves = Utils.findRequiredViewAsType(source, R.id.txt_leaves, "field 'txtLeaves'", TextView.class);
    target.edtRetailerRepeat = Utils.findRequiredViewAsType(source, R.id.edt_retailer_repeat, "field 'edtRetailerRepeat'", EditText.class);
    target.linearRepeat = Utils.findRequiredViewAsType(source, R.id.linear_repeat, "field 'linearRepeat'", LinearLayout.class);
    // Target and achieved fields are EditTexts with no LinearLayout bound with them. Their ids
    // must match the layout exactly as spelled here.
    target.edtTargetAmount = Utils.findRequiredViewAsType(source, R.id.edt_target_amount, "field 'edtTargetAmount'", EditText.class);
    target.edtTargetQty = Utils.findRequiredViewAsType(source, R.id.edt_target_qty, "field 'edtTargetQty'", EditText.class);
    target.edtAchivedAmount = Utils.findRequiredViewAsType(source, R.id.edt_achived_amount, "field 'edtAchivedAmount'", EditText.class);
    target.edtAchivedQty = Utils.findRequiredViewAsType(source, R.id.edt_achived_qty, "field 'edtAchivedQty'", EditText.class);
  }

  /**
   * Reverses the constructor. A second call throws IllegalStateException instead of silently doing
   * nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released, so
    // the state reads as unbound from this point on.
    ASEReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set to null here. A field added to one list but
    // not the other stays bound to its view after unbind.
    target.txtToolbar = null;
    target.imgHome = null;
    target.toolbar = null;
    target.linearToolbar = null;
    target.edtOrderApprovalPending = null;
    target.linearOrderApproval = null;
    target.edtDealerApprovalPending = null;
    target.linearDealerApproval = null;
    target.edtTotalSalesThisMonth = null;
    target.linearTotalSalesMonth = null;
    target.edtTotalQtySoldThisMonth = null;
    target.linearTotalQtySoldThisMonth = null;
    target.edtIncentiveAchievedThisMonth = null;
    target.linearIncentiveAchieved = null;
    target.edtTotalSalesToday = null;
    target.linearTotalSalesDoneToday = null;
    target.edtTotalQtySoldToday = null;
    target.linearTotalQtySoldToday = null;
    target.edtExpectedIncentiveToday = null;
    target.linearExpectedIncentiveToday = null;
    target.edtRepeatTotalSalesToday = null;
    target.edtRepeatTotalQtySoldToday = null;
    target.edtRepeatExpectedIncentiveToday = null;
    target.edtReceivalApproval = null;
    target.linearReceivalApproval = null;
    target.txtHolidays = null;
    target.txtPresents = null;
    target.txtLeaves = null;
    target.edtRetailerRepeat = null;
    target.linearRepeat = null;
    target.edtTargetAmount = null;
    target.edtTargetQty = null;
    target.edtAchivedAmount = null;
    target.edtAchivedQty = null;
  }
}

/*
 * Connects each view field of CamPaignASEActivity to its view in the layout and later clears them.
 * The constructor looks up every id under a root view and assigns the typed result to the matching
 * field; unbind drops all those references and may be called only once per binding.
 */
package app.zenlaza.ase;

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

public class CamPaignASEActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are set; becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private CamPaignASEActivity target;

    /**
     * Uses the window's decor view as root, so it works only after setContentView has put the
     * layout into the window.
     */
    @UiThread
    public CamPaignASEActivity_ViewBinding(CamPaignASEActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CamPaignASEActivity_ViewBinding(CamPaignASEActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and be of the stated class, otherwise the library
        // throws, and the quoted field name goes into that error message. A missing id in the
        // layout therefore stops the activity at bind time instead of leaving a null field.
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
        target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.txt_end_date, "field 'txtEndDate'", TextView.class);
        target.btnEndCustomerSale = Utils.findRequiredViewAsType(source, R.id.btn_end_customer_sale, "field 'btnEndCustomerSale'", Button.class);
        target.txtRetailer = Utils.findRequiredViewAsType(source, R.id.txt_retailer, "field 'txtRetailer'", TextView.class);
        target.txtCaptionFor = Utils.findRequiredViewAsType(source, R.id.txt_caption_for, "field 'txtCaptionFor'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and then nulling target first makes a repeated unbind fail loudly rather than
        // clearing an already-cleared activity again.
        CamPaignASEActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be released while the activity object is still
        // referenced; any use of them afterwards sees null.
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
        target.txtEndDate = null;
        target.btnEndCustomerSale = null;
        target.txtRetailer = null;
        target.txtCaptionFor = null;
    }
}

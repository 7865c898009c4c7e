/*
 * Binds the views of CreateASEEndCustomerSaleActivity's layout to its fields and clears them
 * again. The constructor resolves each id beneath a root view, covering the toolbar, dealer and
 * retailer spinners and radio buttons with their containers, the product and attachment lists, and
 * the attendees and cutoff inputs; unbind nulls every field and may run only once.
 */
package app.zenlaza.ase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CreateASEEndCustomerSaleActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views; set to null by unbind so that a second call can be detected.
     */
    private CreateASEEndCustomerSaleActivity target;

    /**
     * The decor view serves as root, so this form is valid only once setContentView has installed
     * the layout.
     */
    @UiThread
    public CreateASEEndCustomerSaleActivity_ViewBinding(CreateASEEndCustomerSaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateASEEndCustomerSaleActivity_ViewBinding(CreateASEEndCustomerSaleActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the library throw at once, naming the
        // quoted field in the message, instead of leaving the field null for later.
        target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtAddProduct = Utils.findRequiredViewAsType(source, R.id.txt_add_product, "field 'txtAddProduct'", TextView.class);
        target.txtSubmit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
        target.spinnerRetailer = Utils.findRequiredViewAsType(source, R.id.spinner_retailer, "field 'spinnerRetailer'", Spinner.class);
        target.txtAddAttachment = Utils.findRequiredViewAsType(source, R.id.txt_add_attachment, "field 'txtAddAttachment'", TextView.class);
        // Both RecyclerViews are only looked up here; their layout managers and adapters are left
        // to the activity.
        target.recycleAttachment = Utils.findRequiredViewAsType(source, R.id.recycle_attachment, "field 'recycleAttachment'", RecyclerView.class);
        target.recycleProduct = Utils.findRequiredViewAsType(source, R.id.recycle_product, "field 'recycleProduct'", RecyclerView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
        target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
        target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
        target.txtRetailer = Utils.findRequiredViewAsType(source, R.id.txt_retailer, "field 'txtRetailer'", TextView.class);
        // The two radio buttons and the linear_* containers are bound as plain views; which
        // container is shown for which choice is decided by the activity, not by this binding.
        target.radioDealer = Utils.findRequiredViewAsType(source, R.id.radio_dealer, "field 'radioDealer'", RadioButton.class);
        target.radioRetailer = Utils.findRequiredViewAsType(source, R.id.radio_retailer, "field 'radioRetailer'", RadioButton.class);
        target.linearRetailer = Utils.findRequiredViewAsType(source, R.id.linear_retailer, "field 'linearRetailer'", LinearLayout.class);
        target.spinnerDealer = Utils.findRequiredViewAsType(source, R.id.spinner_dealer, "field 'spinnerDealer'", Spinner.class);
        target.txtDealer = Utils.findRequiredViewAsType(source, R.id.txt_dealer, "field 'txtDealer'", TextView.class);
        target.linearDealer = Utils.findRequiredViewAsType(source, R.id.linear_dealer, "field 'linearDealer'", LinearLayout.class);
        target.linearRadio = Utils.findRequiredViewAsType(source, R.id.linear_radio, "field 'linearRadio'", LinearLayout.class);
        target.edtAttendees = Utils.findRequiredViewAsType(source, R.id.edt_attendees, "field 'edtAttendees'", EditText.class);
        target.edtCutoff = Utils.findRequiredViewAsType(source, R.id.edt_cutoff, "field 'edtCutoff'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking target and nulling it before touching the fields means a repeated unbind throws
        // instead of silently running twice.
        CreateASEEndCustomerSaleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is set back to null so the activity no longer holds its views; code that
        // touches them after this sees null.
        target.txtToolbar = null;
        target.toolbar = null;
        target.txtAddProduct = null;
        target.txtSubmit = null;
        target.spinnerRetailer = null;
        target.txtAddAttachment = null;
        target.recycleAttachment = null;
        target.recycleProduct = null;
        target.txtTime = null;
        target.imgHome = null;
        target.linearToolbar = null;
        target.txtRetailer = null;
        target.radioDealer = null;
        target.radioRetailer = null;
        target.linearRetailer = null;
        target.spinnerDealer = null;
        target.txtDealer = null;
        target.linearDealer = null;
        target.linearRadio = null;
        target.edtAttendees = null;
        target.edtCutoff = null;
    }
}

/*
 * Binds the views of the end-customer sale creation screen to the fields of a
 * CreateRetailerEndCustomerSaleActivity, and clears them again later. The constructors look up
 * each view by resource id under one root view and assign it to the matching activity field.
 * unbind then sets every one of those fields back to null, and it may run only once for each
 * binding.
 */
package app.zenlaza.retailer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CreateRetailerEndCustomerSaleActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets this to null, which is how a second
     * unbind call is detected.
     */
    private CreateRetailerEndCustomerSaleActivity target;

    /**
     * Uses the window's decor view as the root, so each id is searched across the whole activity
     * layout.
     */
    @UiThread
    public CreateRetailerEndCustomerSaleActivity_ViewBinding(CreateRetailerEndCustomerSaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateRetailerEndCustomerSaleActivity_ViewBinding(CreateRetailerEndCustomerSaleActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing
        // or the view is not of the given class. The layout must therefore contain all eleven
        // views.
        target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtAddProduct = Utils.findRequiredViewAsType(source, R.id.txt_add_product, "field 'txtAddProduct'", TextView.class);
        target.txtSubmit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
        target.spinnerRetailer = Utils.findRequiredViewAsType(source, R.id.spinner_retailer, "field 'spinnerRetailer'", Spinner.class);
        target.txtAddAttachment = Utils.findRequiredViewAsType(source, R.id.txt_add_attachment, "field 'txtAddAttachment'", TextView.class);
        target.recycleAttachment = Utils.findRequiredViewAsType(source, R.id.recycle_attachment, "field 'recycleAttachment'", RecyclerView.class);
        target.recycleProduct = Utils.findRequiredViewAsType(source, R.id.recycle_product, "field 'recycleProduct'", RecyclerView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
        target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
        target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateRetailerEndCustomerSaleActivity target = this.target;
        // A null target means unbind has already run, so a repeated call fails loudly instead of
        // passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's reference is cleared before the fields, so even this first call leaves the
        // binding unusable.
        this.target = null;

        // Clears each view reference that the constructor set, in the same order, so the activity
        // keeps none of them.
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
    }
}

/*
 * Binds the views of the retailer order creation screen to the fields of a
 * CreateRetailerOrderActivity, and clears them again later. This screen uses a dealer spinner, an
 * order comment box and a date text where the end-customer sale screen has a retailer spinner and
 * a time text. Construction fills all twelve fields from one root view, and unbind nulls them
 * once.
 */
package app.zenlaza.retailer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CreateRetailerOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. This is null after unbind, and a second unbind uses that to throw.
     */
    private CreateRetailerOrderActivity target;

    /**
     * Passes the window's decor view, so ids are looked up anywhere in the activity's content.
     */
    @UiThread
    public CreateRetailerOrderActivity_ViewBinding(CreateRetailerOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateRetailerOrderActivity_ViewBinding(CreateRetailerOrderActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws IllegalStateException that names the
        // field in quotes. So every id listed here must exist in the layout with the type shown.
        target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtAddProduct = Utils.findRequiredViewAsType(source, R.id.txt_add_product, "field 'txtAddProduct'", TextView.class);
        target.txtSubmit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
        target.spinnerDealer = Utils.findRequiredViewAsType(source, R.id.spinner_dealer, "field 'spinnerDealer'", Spinner.class);
        target.txtAddAttachment = Utils.findRequiredViewAsType(source, R.id.txt_add_attachment, "field 'txtAddAttachment'", TextView.class);
        target.recycleAttachment = Utils.findRequiredViewAsType(source, R.id.recycle_attachment, "field 'recycleAttachment'", RecyclerView.class);
        target.edtOrderComment = Utils.findRequiredViewAsType(source, R.id.edt_order_comment, "field 'edtOrderComment'", EditText.class);
        target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
        target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
        target.recycleProduct = Utils.findRequiredViewAsType(source, R.id.recycle_product, "field 'recycleProduct'", RecyclerView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateRetailerOrderActivity target = this.target;
        // Rejects a second unbind, because the target was already cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same twelve fields the constructor set, so none of the bound views stays
        // referenced from the activity.
        target.txtToolbar = null;
        target.toolbar = null;
        target.txtAddProduct = null;
        target.txtSubmit = null;
        target.spinnerDealer = null;
        target.txtAddAttachment = null;
        target.recycleAttachment = null;
        target.edtOrderComment = null;
        target.imgHome = null;
        target.linearToolbar = null;
        target.recycleProduct = null;
        target.txtDate = null;
    }
}

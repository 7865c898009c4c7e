/*
 * Connects AseStockReturnActivity's view fields to views in its layout by id, and later clears
 * them. The one-argument constructor uses the window's decor view as the root to search. Optional
 * lookups leave a field null when the layout lacks that id, while the one required lookup fails.
 * unbind nulls every field it set and may run only once per instance.
 */
package app.zenlaza.ase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class AseStockReturnActivity_ViewBinding implements Unbinder {
    private AseStockReturnActivity target;

    @UiThread
    public AseStockReturnActivity_ViewBinding(AseStockReturnActivity target) {
        // The decor view is the window's top view, so every view set by setContentView is
        // reachable from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AseStockReturnActivity_ViewBinding(AseStockReturnActivity target, View source) {
        this.target = target;

        // findOptionalViewAsType returns null when no view with the id exists, which matches the
        // @Nullable fields in the activity.
        target.txtLogo = Utils.findOptionalViewAsType(source, R.id.txtLogo, "field 'txtLogo'", TextView.class);
        target.recycleOrder = Utils.findOptionalViewAsType(source, R.id.recycle_order, "field 'recycleOrder'", RecyclerView.class);
        target.txtName = Utils.findOptionalViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.fAdd = Utils.findOptionalViewAsType(source, R.id.f_add, "field 'fAdd'", FloatingActionButton.class);
        target.btnToday = Utils.findOptionalViewAsType(source, R.id.btn_today, "field 'btnToday'", Button.class);
        target.btnAllOrder = Utils.findOptionalViewAsType(source, R.id.btn_allOrder, "field 'btnAllOrder'", Button.class);
        target.txtRetailer = Utils.findOptionalViewAsType(source, R.id.txt_retailer, "field 'txtRetailer'", TextView.class);
        target.txtDealer = Utils.findOptionalViewAsType(source, R.id.txt_dealer, "field 'txtDealer'", TextView.class);
        target.headerScrollView = Utils.findOptionalViewAsType(source, R.id.header_scroll_view, "field 'headerScrollView'", HorizontalScrollView.class);
        target.imgHome = Utils.findOptionalViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
        target.txtToolbar = Utils.findOptionalViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.linearToolbar = Utils.findOptionalViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
        target.searchView = Utils.findOptionalViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
        target.toolbarContainer = Utils.findOptionalViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", FrameLayout.class);
        // The required lookup throws if btn_this_month is missing or of the wrong type, so binding
        // fails before the activity uses it.
        target.btnThisMonth = Utils.findRequiredViewAsType(source, R.id.btn_this_month, "field 'btnThisMonth'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AseStockReturnActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks this binding as spent even if a later line
        // throws.
        this.target = null;

        // Nulling the fields drops the activity's references to its views; any use of them
        // afterward meets null.
        target.txtLogo = null;
        target.recycleOrder = null;
        target.txtName = null;
        target.fAdd = null;
        target.btnToday = null;
        target.btnAllOrder = null;
        target.txtRetailer = null;
        target.txtDealer = null;
        target.headerScrollView = null;
        target.imgHome = null;
        target.txtToolbar = null;
        target.toolbar = null;
        target.linearToolbar = null;
        target.searchView = null;
        target.toolbarContainer = null;
        target.btnThisMonth = null;
    }
}

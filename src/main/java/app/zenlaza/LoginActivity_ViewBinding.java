/*
 * Connects LoginActivity's fields to the views in its layout, routes their clicks to
 * onViewClicked, and undoes both on unbind. The constructor looks up each id under the given root
 * and fails if one is absent, so it must run after the layout is set. The six clickable views are
 * also kept in this object's fields so that unbind can remove their listeners. unbind may be
 * called only once, and it clears both the activity's fields and those listeners.
 */
package app.zenlaza;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and a second unbind call detects this and
     * throws.
     */
    private LoginActivity target;

    private View radioDealerView;
    private View radioRetailerView;
    private View edtAspView;
    private View btnLoginView;
    private View txtForgotpasswordView;
    private View edtAseView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, which contains the layout set with
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception thrown if the id is missing or the view
        // has another type.
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        // Clickable views are looked up once and then both cast into the activity field and kept
        // here, so unbind can detach the same listener.
        view = Utils.findRequiredView(source, R.id.radio_dealer, "field 'radioDealer' and method 'onViewClicked'");
        target.radioDealer = Utils.castView(view, R.id.radio_dealer, "field 'radioDealer'", RadioButton.class);
        radioDealerView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_retailer, "field 'radioRetailer' and method 'onViewClicked'");
        target.radioRetailer = Utils.castView(view, R.id.radio_retailer, "field 'radioRetailer'", RadioButton.class);
        radioRetailerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_asp, "field 'edtAsp' and method 'onViewClicked'");
        target.edtAsp = Utils.castView(view, R.id.edt_asp, "field 'edtAsp'", RadioButton.class);
        edtAspView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_forgotpassword, "field 'txtForgotpassword' and method 'onViewClicked'");
        target.txtForgotpassword = Utils.castView(view, R.id.txt_forgotpassword, "field 'txtForgotpassword'", TextView.class);
        txtForgotpasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_ase, "field 'edtAse' and method 'onViewClicked'");
        target.edtAse = Utils.castView(view, R.id.edt_ase, "field 'edtAse'", RadioButton.class);
        edtAseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // relativeMain receives no click listener, so it is bound only as a field and needs no
        // View field of its own here.
        target.relativeMain = Utils.findRequiredViewAsType(source, R.id.relative_main, "field 'relativeMain'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Clearing target before anything else ensures a repeated call fails here instead of
        // unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the activity fields drops its references to views of the layout.
        target.edtEmail = null;
        target.edtPassword = null;
        target.radioDealer = null;
        target.radioRetailer = null;
        target.edtAsp = null;
        target.btnLogin = null;
        target.txtForgotpassword = null;
        target.edtAse = null;
        target.relativeMain = null;

        // Removing each listener drops the view's reference back to the activity through the
        // anonymous listener.
        radioDealerView.setOnClickListener(null);
        radioDealerView = null;
        radioRetailerView.setOnClickListener(null);
        radioRetailerView = null;
        edtAspView.setOnClickListener(null);
        edtAspView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        txtForgotpasswordView.setOnClickListener(null);
        txtForgotpasswordView = null;
        edtAseView.setOnClickListener(null);
        edtAseView = null;
    }
}

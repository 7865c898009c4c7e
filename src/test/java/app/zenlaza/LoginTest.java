package app.zenlaza;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import app.zenlaza.ase.ASEHomeActivity;
import app.zenlaza.asp.ASPHomeActivity;
import app.zenlaza.dealer.DealerHomeActivity;
import app.zenlaza.retailer.RetailerHomeActivity;
import app.zenlaza.utill.AppConstant;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends ScreenTest {

    @Before
    public void allowPermissions() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    /**
     * Opens a new LoginActivity on each call. click only idles the looper, so the reply has not
     * arrived on return and callers wait for it.
     */
    private LoginActivity typeIn(String user, String password, int typeRadio) {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_email)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        ((RadioButton) login.findViewById(typeRadio)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    /**
     * Stored preferences are cleared first. Otherwise the previous login in the same test would
     * make the type assertion pass, and the stored user would log in again when the screen opens.
     */
    private void logsInTo(String user, String type, int radio, Class<? extends Activity> home) {
        AppConstant.clearSharedPref();
        LoginActivity login = typeIn(user, "pass1", radio);
        // Peeks so the intent is still queued for getNextStartedActivity on the next line.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(home.getName(), started.getComponent().getClassName());
        assertEquals(type, AppConstant.getPreferenceText("type"));
    }

    @Test
    public void eachTypeOpensItsHomeAndStoresTheUser() {
        logsInTo("ase1", "ASE", R.id.edt_ase, ASEHomeActivity.class);
        assertEquals("a5e00001-0000-4000-8000-000000000001", AppConstant.getPreferenceText("uid"));
        assertEquals("Arun Sharma", AppConstant.getPreferenceText("name"));
        assertEquals("arun.sharma@example.com", AppConstant.getPreferenceText("email"));
        assertEquals(android.util.Base64.encodeToString("ase1:pass1:ASE".getBytes(), android.util.Base64.NO_WRAP),
                AppConstant.getPreferenceText("token"));
        // For the other types only the home screen and the stored type are checked.
        logsInTo("asp1", "ASP", R.id.edt_asp, ASPHomeActivity.class);
        logsInTo("dealer1", "Dealer", R.id.radio_dealer, DealerHomeActivity.class);
        logsInTo("retailer1", "Retailer", R.id.radio_retailer, RetailerHomeActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheReasonAndStoresNothing() {
        LoginActivity login = typeIn("ase1", "wrong", R.id.edt_ase);
        // The toast comes from the server's reply, so the test waits for it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // An empty string is what the test expects for a uid that was never stored.
        assertEquals("", AppConstant.getPreferenceText("uid"));
    }

    @Test
    public void emptyUsernameIsRefused() {
        LoginActivity login = typeIn("", "pass1", R.id.edt_ase);
        // No wait is needed: the refusal toast is already showing when click returns, before any
        // request.
        assertEquals("Enter Username", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void storedUserLogsInAgainAtStart() {
        // Only stored preferences, no click: opening the screen alone must start the retailer
        // home.
        loggedInAs("e0000001-0000-4000-8000-000000000021", "Retailer", "retailer1", "pass1");
        LoginActivity login = open(LoginActivity.class);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(RetailerHomeActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedUserThatCannotLogInGetsTheFormBack() throws Exception {
        loggedInAs("e0000001-0000-4000-8000-000000000021", "Retailer", "retailer1", "changed");
        LoginActivity refused = open(LoginActivity.class);
        waitForToast("Invalid username or password");
        assertEquals(View.VISIBLE, refused.findViewById(R.id.relative_main).getVisibility());

        loggedInAs("e0000001-0000-4000-8000-000000000021", "Retailer", "retailer1", "pass1");
        stopBackend();
        LoginActivity offline = open(LoginActivity.class);
        waitForToast("Login failed, please try again");
        assertEquals(View.VISIBLE, offline.findViewById(R.id.relative_main).getVisibility());
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordOpensItsScreen() {
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.txt_forgotpassword));
        // next fails unless the last activity the login screen started is ForgotPasswordActivity.
        next(login, ForgotPasswordActivity.class);
    }
}

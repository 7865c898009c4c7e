/*
 * Runs as one Robolectric test with ScreenTest's backend already started. It finds the launcher
 * activity through the package manager rather than naming it. It fills the login form from the
 * start.user, start.password and start.type system properties and clicks login. It then idles
 * until an activity is started, a toast appears or 15 seconds pass. If an activity was started it
 * opens that screen, then prints the class name, the latest toast and every visible text.
 */
package app.zenlaza;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (build/start.sh USER PASSWORD TYPE): starts the backend stand-in, launches the app
 * through the manifest's launcher intent, logs in and prints the screen it reaches with what it shows.
 */
public class StartApp extends ScreenTest {

    @Test
    public void start() throws Exception {
        // Limited to the app's own package, so resolveActivity returns this app's launcher and not
        // some other one.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name;
        launch.setClassName(RuntimeEnvironment.getApplication(), name);
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        // The user allows what the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication()
                .getPackageManager().getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                        android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Permissions are granted before the launcher opens, so checks made while it starts see
        // them allowed.
        Activity login = open(type, launch);
        ((EditText) login.findViewById(R.id.edt_email)).setText(System.getProperty("start.user", ""));
        ((EditText) login.findViewById(R.id.edt_password)).setText(System.getProperty("start.password", ""));
        // Stays 0 for an empty or unknown type, and then no radio button is touched.
        int radio = 0;
        switch (System.getProperty("start.type", "")) {
            case "ASE": radio = R.id.edt_ase; break;
            case "ASP": radio = R.id.edt_asp; break;
            case "Dealer": radio = R.id.radio_dealer; break;
            case "Retailer": radio = R.id.radio_retailer; break;
        }
        if (radio != 0) ((RadioButton) login.findViewById(radio)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        // Replies are posted to the main looper (see ApiClient), so each pass idles it to let a
        // login reply run.
        long end = System.currentTimeMillis() + 15000;
        Intent started;
        while ((started = shadowOf(login).peekNextStartedActivity()) == null
                && ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        Activity screen = login;
        if (started != null) {
            // getNextStartedActivity takes the intent that the loop only peeked at.
            screen = open(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
                    shadowOf(login).getNextStartedActivity());
            // A fixed pause of about one second (50 × 20 ms) so the new screen's own requests can
            // answer before printing.
            for (int i = 0; i < 50; i++) {
                idle();
                Thread.sleep(20);
            }
        }
        System.out.println("Screen: " + screen.getClass().getName());
        // The latest toast of the run, whichever screen showed it.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Message: " + ShadowToast.getTextOfLatestToast());
        }
        print(screen.getWindow().getDecorView());
    }

    /**
     * Depth-first. An INVISIBLE or GONE view is skipped along with all of its children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

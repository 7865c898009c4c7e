package app.zenlaza;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: starts a fresh backend stand-in (stubs/backend) on the port of the app's
 * api_base_url setting before each test, stops it after, and drives screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    private Process backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // As on a phone: the clock reads now (screens compare dates with today), external storage is mounted.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps its roots in a static cache, but each test has its own storage folders.
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        String port = String.valueOf(Uri.parse(RuntimeEnvironment.getApplication()
                .getString(R.string.api_base_url)).getPort());
        backend = new ProcessBuilder("python3", "stubs/backend/server.py", "--port", port)
                .directory(new File(System.getProperty("user.dir")))
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(backend.getInputStream()));
        String line;
        while ((line = out.readLine()) != null && !line.contains("listening")) {
            System.out.println(line);
        }
        if (line == null) fail("backend stand-in did not start");
        new Thread(() -> {
            try {
                while (out.readLine() != null) { }
            } catch (Exception ignored) { }
        }).start();
    }

    @After
    public void stopBackend() throws Exception {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) { }
        }
        backend.destroy();
        backend.waitFor();
    }

    /** Runs the steps while the backend holds its replies, as a slow network would; they come after. */
    protected void whileRepliesWait(Runnable steps) throws Exception {
        signalBackend("-STOP");
        try {
            steps.run();
        } finally {
            signalBackend("-CONT");
        }
    }

    private void signalBackend(String signal) throws Exception {
        new ProcessBuilder("sh", "-c", "kill " + signal + " " + backend.pid()).start().waitFor();
    }

    /** A call to the stand-in as another app screen would send it. */
    protected static String http(String method, String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication()
                .getString(R.string.api_base_url) + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** Stores a logged-in user as LoginActivity does. */
    protected void loggedInAs(String uid, String type, String user, String password) {
        AppConstant.setPreferenceText("uid", uid);
        AppConstant.setPreferenceText("type", type);
        AppConstant.setPreferenceText("token", android.util.Base64.encodeToString(
                (user + ":" + password + ":" + type).getBytes(), android.util.Base64.NO_WRAP));
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        return openKept(type, intent).get();
    }

    /** Like open(), but returns the controller (destroyed after the test), to come back with backTo(). */
    protected <T extends Activity> ActivityController<T> openKept(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        idle();
        return c;
    }

    /** Opens the activity that the given one started last, as Android would. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        return nextKept(from, type).get();
    }

    /** Like next(), but returns the controller, to come back with backTo(). */
    protected <T extends Activity> ActivityController<T> nextKept(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null) fail("nothing started from " + from.getClass().getSimpleName());
        if (!type.getName().equals(started.getComponent().getClassName())) {
            fail("started " + started.getComponent().getClassName() + ", not " + type.getName());
        }
        return openKept(type, started);
    }

    /** Returns to a screen that was covered by another one. */
    protected void backTo(ActivityController<?> c) {
        c.pause().resume();
        idle();
    }

    /** Grants runtime permissions as the user would allow them. */
    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (replies of the backend come on it). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until no request to the backend is in flight and every reply has reached the screen. */
    protected void waitForReplies() {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    protected void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    /** Chooses the item in the spinner as a user would, or fails. */
    protected void choose(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Row i of the list, once the list is measured and laid out as on a screen. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The number of rows, or -1 while the list has no adapter. */
    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row whose view `id` shows `value`, or fails. */
    protected static View rowWith(RecyclerView list, int id, String value) {
        for (int i = 0; i < count(list); i++) {
            if (value.equals(text(row(list, i).findViewById(id)))) {
                return row(list, i);
            }
        }
        throw new AssertionError("no row showing " + value);
    }
}

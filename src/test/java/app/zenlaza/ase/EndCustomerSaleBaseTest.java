/*
 * Shared setup and helpers for the ASE end-customer sale and campaign tests. Before each test the
 * storage, camera and location permissions are granted; the helpers then answer the date and photo
 * dialogs a screen has just opened, read JSON from the backend by path, format dates the way the
 * screens show them, open the sale list as the ASE, and fill in the product screen. A test that
 * calls addProducts keeps the sale screen's controller, because the helper returns to that screen
 * through it.
 */
package app.zenlaza.ase;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import app.zenlaza.R;
import app.zenlaza.ScreenTest;

import org.json.JSONArray;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the end-customer sale and campaign tests: they drive the screens as a user would. */
public abstract class EndCustomerSaleBaseTest extends ScreenTest {

    /**
     * Guids of the ASE and ASP users the tests log in as; they also go into backend queries.
     */
    static final String ASE = "a5e00001-0000-4000-8000-000000000001";
    static final String ASP = "a5b00001-0000-4000-8000-000000000003";

    @Before
    public void allowPermissions() {
        // Granted up front so screens that pick photos, save images or read the location run
        // without a permission prompt.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Picks a date in the date dialog that the screen just showed. */
    void pickDate(Calendar day) {
        // Takes the latest dialog, so this must follow straight after the click that opened the
        // date dialog; any other dialog type fails the cast.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, like the month DatePickerDialog takes, so the fields pass
        // across unchanged.
        d.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Chooses "Select from Gallery" in the photo dialog and returns a picture from the gallery. */
    void pickPhoto(Activity screen) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item click makes the screen start a pick for a result; the intent is checked to be
        // ACTION_PICK and then answered.
        d.getListView().performItemClick(null, 1, 1);
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A small 40×30 picture, compressed to JPEG in memory, serves as the gallery image.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // nanoTime gives each call its own uri, so a second pick in one test does not reuse the
        // stream registered for the first.
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
        // The result comes back as the gallery's would, with the uri as data; idle lets the screen
        // read the image and add the attachment.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    /** GET on the backend stand-in, for what no screen of this user shows. */
    static JSONArray backend(String pathAndQuery) throws Exception {
        // The body must be a JSON array; any other reply makes the JSONArray constructor throw and
        // fails the test.
        return new JSONArray(http("GET", pathAndQuery, null));
    }

    static String day(Calendar c) {
        // Same pattern as the screens, e.g. 10-12-2026, so expected dates compare as plain
        // strings.
        return new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
    }

    /**
     * Logs in and opens a new home screen on each call, so calling it again gives a freshly loaded
     * sale list.
     */
    ASEEndCustomerSaleActivity openSalesAsAse() {
        loggedInAs(ASE, "ASE", "ase1", "pass1");
        ASEHomeActivity home = open(ASEHomeActivity.class);
        click(home.findViewById(R.id.linear_end_customer_sales));
        return next(home, ASEEndCustomerSaleActivity.class);
    }

    /** Adds products on the product screen: quantities typed in row order, then Submit. */
    void addProducts(ActivityController<?> sale, String... qty) {
        click(sale.get().findViewById(R.id.txt_add_product));
        NewAddProductAseActivity products = next(sale.get(), NewAddProductAseActivity.class);
        RecyclerView list = products.findViewById(R.id.recycle_main);
        // Waits for at least as many rows as quantities; rows beyond them are left untouched.
        waitFor(() -> count(list) >= qty.length);
        for (int i = 0; i < qty.length; i++) {
            ((EditText) row(list, i).findViewById(R.id.edt_qty)).setText(qty[i]);
        }
        click(products.findViewById(R.id.txt_submit));
        // Submit must close the product screen; backTo then resumes the sale screen so it shows
        // the added products.
        assertTrue(products.isFinishing());
        backTo(sale);
    }
}

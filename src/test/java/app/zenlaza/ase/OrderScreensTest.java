package app.zenlaza.ase;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.zenlaza.R;
import app.zenlaza.ScreenTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the ASE retailer-order tests share: the logged-in ASE, its screens and photos. */
public abstract class OrderScreensTest extends ScreenTest {

    @Before
    public void logIn() {
        loggedInAs("a5e00001-0000-4000-8000-000000000001", "ASE", "ase1", "pass1");
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The order list as the dashboard's retailer-order tile opens it, once its reply is shown. */
    protected ActivityController<ASEMainActivity> orderList() {
        ASEHomeActivity home = open(ASEHomeActivity.class);
        click(home.findViewById(R.id.linear_retailer_order));
        ActivityController<ASEMainActivity> c = nextKept(home, ASEMainActivity.class);
        RecyclerView rv = c.get().findViewById(R.id.recycle_order);
        waitFor(() -> rv.getAdapter() != null);
        return c;
    }

    /** Opens from the list's All tab the order of `retailer` in `status`, as a user taps its row. */
    protected ActivityController<OrderDetailsASEActivity> details(ASEMainActivity list, String retailer, String status) {
        click(list.findViewById(R.id.btn_allOrder));
        RecyclerView rv = list.findViewById(R.id.recycle_order);
        for (int i = 0; i < count(rv); i++) {
            View r = row(rv, i);
            if (retailer.equals(text(r.findViewById(R.id.txt_retailer))) && status.equals(text(r.findViewById(R.id.txt_status)))) {
                click(r);
                ActivityController<OrderDetailsASEActivity> c = nextKept(list, OrderDetailsASEActivity.class);
                RecyclerView lines = c.get().findViewById(R.id.recycle_product);
                waitFor(() -> lines.getAdapter() != null);
                return c;
            }
        }
        throw new AssertionError("no order of " + retailer + " in " + status);
    }

    /** Types quantities (name prefix, qty, ...) on the add-product screen and submits. */
    protected void addProducts(ActivityController<? extends Activity> c, String... productQty) {
        click(c.get().findViewById(R.id.txt_add_product));
        NewAddProductAseActivity add = next(c.get(), NewAddProductAseActivity.class);
        RecyclerView rv = add.findViewById(R.id.recycle_main);
        waitFor(() -> count(rv) > 0);
        for (int p = 0; p < productQty.length; p += 2) {
            ((EditText) rowStarting(rv, R.id.txt_name, productQty[p]).findViewById(R.id.edt_qty)).setText(productQty[p + 1]);
        }
        click(add.findViewById(R.id.txt_submit));
        assertTrue(add.isFinishing());
        backTo(c);
    }

    protected static View rowStarting(RecyclerView rv, int id, String prefix) {
        for (int i = 0; i < count(rv); i++) {
            if (text(row(rv, i).findViewById(id)).startsWith(prefix)) {
                return row(rv, i);
            }
        }
        throw new AssertionError("no row " + prefix);
    }

    /** Writes a real JPEG as a camera or gallery would hold it. */
    static File photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        img.setRGB(3, 3, 0xff0000);
        ImageIO.write(img, "jpg", f);
        return f;
    }

    /** Taps Add attachment, picks the choice (0 camera, 1 gallery) and returns the started intent. */
    static Intent attach(Activity screen, int viewId, int choice) {
        screen.findViewById(viewId).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(choice), choice, choice);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** Picks an image in the gallery. */
    static void fromGallery(Activity screen, int viewId) throws Exception {
        Intent pick = attach(screen, viewId, 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("gallery.jpg"))));
    }

    /** Takes a photo: the camera writes it where EXTRA_OUTPUT points (external_files is the storage root). */
    static void fromCamera(Activity screen, int viewId) throws Exception {
        Intent take = attach(screen, viewId, 0);
        Uri out = take.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("/external_files/", out.getPath().substring(0, 16));
        Files.copy(photo("camera.jpg").toPath(), new File(Environment.getExternalStorageDirectory(), out.getLastPathSegment()).toPath());
        shadowOf(screen).receiveResult(take, Activity.RESULT_OK, new Intent());
    }

}

/*
 * Checks creating, viewing and editing retailers from the ASE dashboard. A new retailer is filled
 * in, given a gallery photo and submitted, then appears first in the list as Pending Approval and
 * opens in the edit form. Another row opens the details screen instead. The helpers run in order:
 * retailers opens the list, fillNew fills the form but leaves pincode and paytm empty, and
 * addPhoto attaches a JPEG written to a temporary folder. Preferences are cleared and storage and
 * camera permissions granted before each test.
 */
package app.zenlaza.ase;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import app.zenlaza.R;
import app.zenlaza.ScreenTest;
import app.zenlaza.utill.AppConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RetailerCreateTest extends ScreenTest {

    /**
     * JUnit deletes this folder after each test, so every photo file starts new.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void logIn() {
        AppConstant.clearSharedPref();
        loggedInAs(DashboardTest.ASE, "ASE", "ase1", "pass1");
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private RetailerActivity retailers() {
        ASEHomeActivity home = open(ASEHomeActivity.class);
        click(home.findViewById(R.id.linear_create_retailer));
        RetailerActivity list = next(home, RetailerActivity.class);
        // The list is ready once its adapter exists; counting rows before that would fail.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recycle_order)).getAdapter() != null);
        return list;
    }

    /**
     * Overload of the inherited row helper that looks up the retailer list first.
     */
    private static View row(RetailerActivity screen, int i) {
        return row((RecyclerView) screen.findViewById(R.id.recycle_order), i);
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Waits for the spinner's adapter before choosing, since the type, dealer and beat lists fill
     * after the screen opens.
     */
    private void choose(Activity a, int spinnerId, String item) {
        Spinner s = a.findViewById(spinnerId);
        waitFor(() -> s.getAdapter() != null);
        choose(s, item);
    }

    /** Adds a business-card photo the way a user does: attachment, "Select from Gallery", pick. */
    private void addPhoto(CreateRetailerActivity a) throws Exception {
        // A real 64 x 48 JPEG is written so the screen receives a decodable image file.
        File jpg = tmp.newFile();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        click(a.findViewById(R.id.txt_add_attachment));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the choice dialog is the gallery option; the item view is passed as null.
        choice.getListView().performItemClick(null, 1, 1);
        idle();
        // The gallery choice starts ACTION_PICK, and the result sent back carries the temp file's
        // URI, as a gallery would.
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        // One entry in the new-attachment list confirms the pick was taken in.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recycle_attachment_new)).getAdapter().getItemCount());
    }

    /**
     * Pincode is left empty here so the last test can show its message; the first test types it
     * before submitting.
     */
    private CreateRetailerActivity fillNew(RetailerActivity list) {
        click(list.findViewById(R.id.f_add));
        CreateRetailerActivity c = next(list, CreateRetailerActivity.class);
        type(c, R.id.edt_customer_name, "Ganga Paints");
        type(c, R.id.edt_first_name, "Mohan");
        type(c, R.id.edt_last_name, "Kale");
        type(c, R.id.edt_address, "5 DP Road, Kothrud");
        type(c, R.id.edt_phone, "9822000099");
        choose(c, R.id.spinner_retailer, "Hardware Store");
        choose(c, R.id.spinner_dealer, "Laxmi Distributors");
        choose(c, R.id.spinner_beat, "Kothrud");
        return c;
    }

    @Test
    public void newRetailerShowsPendingThenEditsAndOtherRowsOpenDetails() throws Exception {
        RetailerActivity list = retailers();
        // Four seeded retailers exist before anything is created.
        assertEquals(4, list.<RecyclerView>findViewById(R.id.recycle_order).getAdapter().getItemCount());
        // newest first: Kiran Enterprises (3 days old) is pending approval
        assertEquals("Kiran Enterprises", text(row(list, 0).findViewById(R.id.txt_sales_id)));
        assertEquals("Pending Approval", text(row(list, 0).findViewById(R.id.txt_status)));

        CreateRetailerActivity c = fillNew(list);
        type(c, R.id.edt_pincode, "411038");
        type(c, R.id.edt_paytm, "9822000098");
        addPhoto(c);
        click(c.findViewById(R.id.btn_submit));
        // Submit moves on to the details screen only after the save returns, so the test waits for
        // the started intent before taking it.
        waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);
        RetailerDetailsActivity details = next(c, RetailerDetailsActivity.class);
        // Typed text fields come back upper-cased, while spinner choices keep their case.
        waitFor(() -> text(details.findViewById(R.id.edt_customer_name)).equals("GANGA PAINTS"));
        assertEquals("Hardware Store", text(details.findViewById(R.id.edt_retailer)));
        assertEquals("Kothrud", text(details.findViewById(R.id.edt_beat)));
        // The dealer name fills in separately from the other fields, hence its own wait.
        waitFor(() -> text(details.findViewById(R.id.edt_dealer)).equals("Laxmi Distributors"));
        // Load fetches the stored attachments, and one photo shows the upload went with the
        // create.
        click(details.findViewById(R.id.btn_load));
        RecyclerView photos = details.findViewById(R.id.recycle_attachment);
        waitFor(() -> photos.getAdapter() != null);
        assertEquals(1, photos.getAdapter().getItemCount());

        list = retailers();
        // Five rows now, with the new retailer first as the newest and still Pending Approval.
        assertEquals(5, list.<RecyclerView>findViewById(R.id.recycle_order).getAdapter().getItemCount());
        assertEquals("GANGA PAINTS", text(row(list, 0).findViewById(R.id.txt_sales_id)));
        assertEquals("Pending Approval", text(row(list, 0).findViewById(R.id.txt_status)));

        click(row(list, 0));
        // The pending retailer's row opens the edit form rather than the details screen.
        CreateRetailerActivity edit = next(list, CreateRetailerActivity.class);
        waitFor(() -> text(edit.findViewById(R.id.edt_phone)).equals("9822000099"));
        // In edit mode the button row shows and the dealer section is hidden.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.linear_button).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.linear_dealer).getVisibility());
        // Both spinners fill after the form loads; these waits make sure the stored beat and type
        // are selected again before submit.
        waitFor(() -> ((Spinner) edit.findViewById(R.id.spinner_beat)).getSelectedItemPosition() > 0);
        waitFor(() -> "Hardware Store".equals(String.valueOf(((Spinner) edit.findViewById(R.id.spinner_retailer)).getSelectedItem())));
        type(edit, R.id.edt_address, "9 DP Road, Kothrud");
        // The wait on Load's visibility makes sure the stored photo is in place before submit.
        click(edit.findViewById(R.id.btn_load));   // the stored photo is enough: no new one
        waitFor(() -> edit.findViewById(R.id.btn_load).getVisibility() == View.GONE);
        click(edit.findViewById(R.id.btn_submit));
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        RetailerDetailsActivity edited = next(edit, RetailerDetailsActivity.class);
        // The new address comes back upper-cased, and the paytm number typed at creation is kept.
        waitFor(() -> text(edited.findViewById(R.id.edt_address)).equals("9 DP ROAD, KOTHRUD"));
        assertEquals("9822000098", text(edited.findViewById(R.id.edt_paytm)));

        RetailerActivity again = retailers();
        // Row 2 opens the details screen, unlike the pending row 0, and passes the retailer's name
        // as an extra.
        click(row(again, 2));
        RetailerDetailsActivity sai = next(again, RetailerDetailsActivity.class);
        assertEquals("Sai Colours", sai.getIntent().getStringExtra("retailer_name"));
        waitFor(() -> text(sai.findViewById(R.id.edt_phone)).equals("9822000003"));
    }

    @Test
    public void editScreenOpensNewOrderAndVisitForThatRetailer() {
        RetailerActivity list = retailers();
        click(row(list, 0));
        CreateRetailerActivity edit = next(list, CreateRetailerActivity.class);
        // Row 0 is the newest seeded retailer, pending approval, so it opens the edit form.
        waitFor(() -> text(edit.findViewById(R.id.edt_customer_name)).equals("KIRAN ENTERPRISES"));
        // Order and Visit each start their screen with the retailer's id; the order intent also
        // carries the name.
        click(edit.findViewById(R.id.btn_order));
        Intent order = shadowOf(edit).getNextStartedActivity();
        assertEquals(ASECreateRetailerSaleActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("e0000004-0000-4000-8000-000000000024", order.getStringExtra("retailer_id"));
        assertEquals("Kiran Enterprises", order.getStringExtra("retailer_name"));
        click(edit.findViewById(R.id.btn_visit));
        Intent visit = shadowOf(edit).getNextStartedActivity();
        assertEquals(AddVisitActivity.class.getName(), visit.getComponent().getClassName());
        assertEquals("e0000004-0000-4000-8000-000000000024", visit.getStringExtra("retailer_id"));
    }

    @Test
    public void emptyPincodeShowsTheScreensMessageAndSendsNothing() throws Exception {
        RetailerActivity list = retailers();
        CreateRetailerActivity c = fillNew(list);
        addPhoto(c);
        click(c.findViewById(R.id.btn_submit));
        // With the pincode empty, submit shows the screen's toast and starts no activity.
        assertEquals("Enter Pincode", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(c).getNextStartedActivity());
        // A new list still has four rows, so nothing was saved.
        RetailerActivity again = retailers();
        assertEquals(4, again.<RecyclerView>findViewById(R.id.recycle_order).getAdapter().getItemCount());
    }
}

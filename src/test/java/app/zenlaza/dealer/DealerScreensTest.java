/*
 * Robolectric tests of the dealer screens. They cover the dashboard and logout, the retailer-order
 * list with its tabs, search and details, and approving or rejecting an order with a comment and
 * photos. They also cover the inventory and shipment lists and the dealer's own orders. Lists are
 * read through rows(), which turns each row into its visible, non-empty texts joined by "|", so a
 * row is matched by content rather than by layout. Helpers chain from home() to a tile's screen
 * and on to a row's details. dealerListRow() logs in again and reopens the list to see what an
 * earlier action stored. Photos come from answering the attachment picker's camera or gallery
 * request with a small JPEG written by jpeg().
 */
package app.zenlaza.dealer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import app.zenlaza.LoginActivity;
import app.zenlaza.R;
import app.zenlaza.ScreenTest;
import app.zenlaza.retailer.RetailerHomeActivity;
import app.zenlaza.retailer.RetailerMainActivity;
import app.zenlaza.utill.AppConstant;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DealerScreensTest extends ScreenTest {

    static final String DEALER1 = "d0000001-0000-4000-8000-000000000011";
    static final String DEALER2 = "d0000002-0000-4000-8000-000000000012";

    @Before
    public void allowPermissions() {
        // Storage, camera and phone permissions are granted up front so the screens that ask for
        // them go ahead without a prompt.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    // ------------------------------------------------------------------ helpers

    private DealerHomeActivity home(String uid, String user) {
        // Each call logs in again, so a test can switch between dealers, or to a retailer, just by
        // calling it.
        loggedInAs(uid, "Dealer", user, "pass1");
        return open(DealerHomeActivity.class);
    }

    /**
     * The screen is returned typed as the caller asks, through the class passed in.
     */
    private <T extends Activity> T tile(DealerHomeActivity home, int tile, Class<T> screen) {
        click(home.findViewById(tile));
        return next(home, screen);
    }

    /** The rows the list shows, each as its TextViews' texts joined by "|". */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // One string per row index from 0 to count(list) - 1; an empty list gives an empty result.
        for (int i = 0; i < count(list); i++) {
            StringBuilder sb = new StringBuilder();
            texts(row(list, i), sb);
            out.add(sb.toString());
        }
        return out;
    }

    private static void texts(View v, StringBuilder sb) {
        // Only a visible TextView with text adds to the row, and "|" goes in only once something
        // is already there. Texts "A", "" and "B" become "A|B", with no leading or doubled bar.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
            sb.append(sb.length() == 0 ? "" : "|").append(((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            // Children are walked in order, depth first, so the joined text follows the layout's
            // order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    private void clickRow(RecyclerView list, String containing) {
        // The first row whose joined text contains the given text is tapped on its linear_main
        // view. With no match, the error lists every row to show what was there.
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(containing)) {
                click(row(list, i).findViewById(R.id.linear_main));
                return;
            }
        }
        throw new AssertionError("no row with " + containing + " in " + rows);
    }

    private List<String> shownRows(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // Only the adapter is waited for; the rows are then read as they stand.
        waitFor(() -> list.getAdapter() != null);
        return rows(list);
    }

    /** Adds a photo through the screen's attachment picker: from the camera or from the gallery. */
    private void addPhoto(Activity screen, boolean camera) throws Exception {
        // Picker item 0 leads to the camera and item 1 to the gallery, as the two branches below
        // check.
        click(screen.findViewById(R.id.txt_add_attachment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getListView().performItemClick(null, camera ? 0 : 1, camera ? 0 : 1);
        // idle lets the chosen item start its request before the test reads it.
        idle();
        // The result below is sent back with this same intent, so the screen matches it to the
        // request it made.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
            Uri target = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // Only the provider's authority is checked; the same Uri's last path segment names the
            // file the test then writes.
            assertEquals("app.zenlaza.provider", target.getAuthority());
            // The camera writes the file behind the provider's external_files path.
            try (OutputStream out = new FileOutputStream(
                    new File(Environment.getExternalStorageDirectory(), target.getLastPathSegment()))) {
                jpeg(out);
            }
            // A camera result carries no data, so the screen has to read the file it asked the
            // camera to write.
            shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, null);
        } else {
            assertEquals(Intent.ACTION_PICK, asked.getAction());
            // The gallery image is written to the cache directory and handed back as a file Uri in
            // the result's data.
            File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
            try (OutputStream out = new FileOutputStream(image)) {
                jpeg(out);
            }
            shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        }
        // idle lets the screen take in the photo before the caller checks it.
        idle();
    }

    private static void jpeg(OutputStream out) {
        // A blank 40 by 30 bitmap compressed as JPEG at quality 90 gives a small, valid image
        // file.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }

    /** Opens the dealer's retailer-order list from the dashboard, on the All tab. */
    private DealerMainActivity retailerOrders(String uid, String user) {
        // The rows are not needed; the call only waits for the adapter before the All tab is
        // tapped.
        DealerMainActivity list = tile(home(uid, user), R.id.linear_retailer_order, DealerMainActivity.class);
        shownRows(list, R.id.recycle_order);
        click(list.findViewById(R.id.btn_allOrder));
        return list;
    }

    private OrderDetailsRetaileActivity openOrder(DealerMainActivity list, String retailer) {
        clickRow(list.findViewById(R.id.recycle_order), retailer);
        OrderDetailsRetaileActivity details = next(list, OrderDetailsRetaileActivity.class);
        Spinner status = details.findViewById(R.id.spinner_status);
        // Ready once the status spinner is filled, or once submit is not shown, which covers
        // orders this screen no longer lets the dealer change.
        waitFor(() -> status.getAdapter() != null || details.findViewById(R.id.btn_submit).getVisibility() != View.VISIBLE);
        return details;
    }

    private void submitAndWaitClose(OrderDetailsRetaileActivity details) {
        click(details.findViewById(R.id.btn_submit));
        // Finishing is what shows the submit was accepted.
        waitFor(details::isFinishing);
    }

    private String dealerListRow(String retailer) {
        // Logs in as the second dealer, opens the All tab, and returns the first row naming the
        // retailer, or null if none does.
        for (String row : shownRows(retailerOrders(DEALER2, "dealer2"), R.id.recycle_order)) {
            if (row.contains(retailer)) return row;
        }
        return null;
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void dashboardShowsTheUserOpensEachScreenAndLogsOut() {
        // Preferences are cleared so the login screen starts with no stored user.
        AppConstant.clearSharedPref();
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_email)).setText("dealer1");
        ((EditText) login.findViewById(R.id.edt_password)).setText("pass1");
        ((RadioButton) login.findViewById(R.id.radio_dealer)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        // The login answers later, so the test waits until a screen has been started before
        // reading it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        DealerHomeActivity home = next(login, DealerHomeActivity.class);

        assertEquals("Ganesh Traders", text(home.findViewById(R.id.txt_name)));
        // The type text ends with an open "( ... Today - " and the date field closes it, using
        // today's date in the device's format.
        assertEquals("( Distributor , Today - ", text(home.findViewById(R.id.txt_type)));
        assertEquals(new SimpleDateFormat("dd MMM, yyyy").format(new Date()) + " )", text(home.findViewById(R.id.txt_date)));
        int[] tiles = {R.id.linear_retailer_order, R.id.linear_my_order, R.id.linear_shipment, R.id.linear_my_inventory};
        Class<?>[] screens = {DealerMainActivity.class, MyOrderActivity.class, DealerShipmentActivity.class,
                DealerMyInventoryActivity.class};
        // Each tile's started intent is checked by class name without opening the screen.
        // getNextStartedActivity removes it, so the next tile's check sees only its own intent.
        for (int i = 0; i < tiles.length; i++) {
            click(home.findViewById(tiles[i]));
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        click(home.findViewById(R.id.img_home));
        // Logout starts the login screen, finishes the home screen, and empties both the user id
        // and the token.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals("", AppConstant.getPreferenceText("uid"));
        assertEquals("", AppConstant.getPreferenceText("token"));
    }

    @Test
    public void retailerOrdersShowKeptStatusesInTodayAndAllTabsAndSearch() {
        DealerMainActivity list = tile(home(DEALER2, "dealer2"), R.id.linear_retailer_order, DealerMainActivity.class);
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        // The list opens on the today tab, which for this dealer holds one order.
        List<String> todayRows = shownRows(list, R.id.recycle_order);
        assertEquals(1, todayRows.size());
        // The row itself is the failure message, so a mismatch shows what was listed.
        assertTrue(todayRows.get(0), todayRows.get(0).contains("Dealer Rejected") && todayRows.get(0).contains("Mumbai Colour Mart"));

        click(list.findViewById(R.id.btn_allOrder));
        RecyclerView rv = list.findViewById(R.id.recycle_order);
        List<String> all = rows(rv);
        // Of the three rows on the All tab, the first is today's; the other two are checked by
        // retailer and status.
        assertEquals(all.toString(), 3, all.size());
        assertTrue(all.get(1).contains("Om Hardware") && all.get(1).contains("Dealer Approval Pending"));
        assertTrue(all.get(2).contains("Sai Colours") && all.get(2).contains("Recieval Approval Pending"));

        Toolbar toolbar = list.findViewById(R.id.toolbar);
        // The search action is triggered before typing, as a user opens search first.
        toolbar.getMenu().performIdentifierAction(R.id.search, 0);
        ((EditText) list.findViewById(R.id.search_view).findViewById(android.R.id.edit)).setText("sai");
        waitFor(() -> rows(rv).size() == 1);
        assertTrue(rows(rv).get(0).contains("Sai Colours"));

        clickRow(rv, "Sai Colours");
        OrderDetailsRetaileActivity details = next(list, OrderDetailsRetaileActivity.class);
        TextView status = details.findViewById(R.id.txt_status);
        waitFor(() -> !text(status).isEmpty());
        // The details show the same status as the list row that was tapped.
        assertEquals("Recieval Approval Pending", text(status));
    }

    @Test
    public void comingBackBeforeTheOrdersAnswerShowsEachOrderOnce() throws Exception {
        DealerHomeActivity home = home(DEALER2, "dealer2");
        click(home.findViewById(R.id.linear_retailer_order));
        // The controller is built by hand from the started intent so the test decides when the
        // screen pauses and resumes.
        ActivityController<DealerMainActivity> c = Robolectric.buildActivity(DealerMainActivity.class,
                shadowOf(home).getNextStartedActivity());
        // Setup, pause and resume run while replies are held back, so the resume asks for the
        // orders again before the first answer arrives.
        whileRepliesWait(() -> c.setup().pause().resume());
        waitForReplies();
        assertEquals(1, count(c.get().findViewById(R.id.recycle_order)));
        click(c.get().findViewById(R.id.btn_allOrder));
        // Even so, the tabs show 1 and 3, the same counts as an undisturbed open, with no order
        // doubled.
        assertEquals(3, count(c.get().findViewById(R.id.recycle_order)));
    }

    @Test
    public void dealerApprovesWithCommentAndInvoicePhotoAndBothListsShowIt() throws Exception {
        OrderDetailsRetaileActivity details = openOrder(retailerOrders(DEALER2, "dealer2"), "Om Hardware");
        Spinner spinner = details.findViewById(R.id.spinner_status);
        // The spinner holds the placeholder at position 0 and two statuses after it.
        assertEquals("Select Status", spinner.getAdapter().getItem(0).toString());
        assertEquals(3, spinner.getAdapter().getCount());
        waitFor(() -> !rows(details.findViewById(R.id.recycle_product)).isEmpty());
        assertTrue(rows(details.findViewById(R.id.recycle_product)).get(0).startsWith("Enamel Red"));

        ((EditText) details.findViewById(R.id.edt_order_comment)).setText("stock ready");
        // One gallery photo and one camera photo, so both picker paths feed the same invoice list.
        addPhoto(details, false);
        addPhoto(details, true);
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.recycle_dealer_attachment)).getAdapter().getItemCount());
        choose(spinner, "Approved");
        submitAndWaitClose(details);

        // After approval, the dealer's list shows the order waiting for receival.
        assertTrue(dealerListRow("Om Hardware").contains("Recieval Approval Pending"));
        // Logging in as the order's retailer shows the same new status from the retailer's side.
        loggedInAs("e0000002-0000-4000-8000-000000000022", "Retailer", "retailer2", "pass1");
        RetailerHomeActivity retailerHome = open(RetailerHomeActivity.class);
        click(retailerHome.findViewById(R.id.linear_my_order));
        RetailerMainActivity retailer = next(retailerHome, RetailerMainActivity.class);
        waitFor(() -> ((RecyclerView) retailer.findViewById(R.id.recycle_order)).getAdapter() != null);
        click(retailer.findViewById(R.id.btn_allOrder));
        assertTrue(rows(retailer.findViewById(R.id.recycle_order)).toString().contains("Recieval Approval Pending"));

        // Reopened, the order shows the comment; Load brings its attachments, and a tap opens the image.
        OrderDetailsRetaileActivity again = openOrder(retailerOrders(DEALER2, "dealer2"), "Om Hardware");
        // The comment comes back upper-cased.
        waitFor(() -> "STOCK READY".equals(text(again.findViewById(R.id.edt_order_comment))));
        click(again.findViewById(R.id.btn_load));
        RecyclerView invoices = again.findViewById(R.id.recycle_dealer_attachment);
        // Load hides itself once the attachments are in, and two are expected.
        waitFor(() -> again.findViewById(R.id.btn_load).getVisibility() == View.GONE);
        assertEquals(2, invoices.getAdapter().getItemCount());
        View thumb = row(invoices, 0).findViewById(R.id.img_file);
        click(thumb); // the first tap downloads the file; once it is there a tap opens the viewer
        Intent[] viewer = new Intent[1];
        // Each try taps the thumbnail again and drains every started intent, keeping the one for
        // the image viewer. Any other intent is dropped.
        waitFor(() -> {
            click(thumb);
            for (Intent i; (i = shadowOf(again).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && ViewImageActivity.class.getName().equals(i.getComponent().getClassName())) {
                    viewer[0] = i;
                }
            }
            return viewer[0] != null;
        });
        // The viewer is given an http address rather than a local file.
        assertTrue(viewer[0].getStringExtra("image").startsWith("http://"));
        open(ViewImageActivity.class, viewer[0]);
    }

    @Test
    public void inventoryShowsTheDealersStock() {
        DealerMyInventoryActivity inventory = tile(home(DEALER1, "dealer1"), R.id.linear_my_inventory,
                DealerMyInventoryActivity.class);
        // Each row joins the product name with its three numeric columns in layout order, and the
        // rows are compared whole and in order.
        assertEquals(Arrays.asList("Royal Emulsion White|120|120|0", "Wall Primer|80|72|8", "Wall Putty|500|500|0"),
                shownRows(inventory, R.id.rv_inventory));
    }

    @Test
    public void shipmentsListInvoicesAndOpenTheirDetails() {
        DealerShipmentActivity shipments = tile(home(DEALER1, "dealer1"), R.id.linear_shipment, DealerShipmentActivity.class);
        // The shipment list uses the same rv_inventory id as the inventory screen.
        List<String> rows = shownRows(shipments, R.id.rv_inventory);
        assertEquals(rows.toString(), 1, rows.size());
        assertTrue(rows.get(0).contains("INV-5001"));
        clickRow(shipments.findViewById(R.id.rv_inventory), "INV-5001");
        ShipmentInformationActivity info = next(shipments, ShipmentInformationActivity.class);
        waitFor(() -> !text(info.findViewById(R.id.txt_invoice_no)).isEmpty());
        // The fields are read after the invoice number fills, and the amount shows two decimals.
        assertEquals("GT/26/5001", text(info.findViewById(R.id.txt_invoice_no)));
        assertEquals("VRL LOGISTICS", text(info.findViewById(R.id.txt_transporter_name)));
        assertEquals("Ganesh Traders", text(info.findViewById(R.id.txt_buyer_name)));
        assertEquals("14000.00", text(info.findViewById(R.id.total_amount)));
    }

    @Test
    public void myOrdersListOpenDetailsAndPlaceANewOrderWithPhoto() throws Exception {
        DealerHomeActivity home = home(DEALER1, "dealer1");
        MyOrderActivity orders = tile(home, R.id.linear_my_order, MyOrderActivity.class);
        List<String> rows = shownRows(orders, R.id.recycle_my_order);
        assertEquals(rows.toString(), 2, rows.size());
        // The first row is the pending order; the second is then opened by its number.
        assertTrue(rows.get(0).contains("PO-7802") && rows.get(0).contains("Pending"));
        clickRow(orders.findViewById(R.id.recycle_my_order), "PO-7781");
        SingleOrderDetailsActivity details = next(orders, SingleOrderDetailsActivity.class);
        waitFor(() -> !text(details.findViewById(R.id.txt_description)).isEmpty());
        assertEquals("MONTHLY EMULSION STOCK", text(details.findViewById(R.id.txt_description)));
        assertEquals("48500.00", text(details.findViewById(R.id.txt_total_amount)));

        click(orders.findViewById(R.id.add));
        PlaceOrderDealerActivity place = next(orders, PlaceOrderDealerActivity.class);
        ((EditText) place.findViewById(R.id.edt_order_id)).setText("PO-9001");
        ((EditText) place.findViewById(R.id.edt_description)).setText("gloss enamel");
        ((EditText) place.findViewById(R.id.edt_qty)).setText("25");
        addPhoto(place, false);
        // Submit carries an order id, a description, a quantity and one gallery photo.
        click(place.findViewById(R.id.btn_submit));
        waitFor(place::isFinishing);

        MyOrderActivity reopened = tile(home, R.id.linear_my_order, MyOrderActivity.class);
        // The new order heads the reopened list.
        assertTrue(shownRows(reopened, R.id.recycle_my_order).get(0).contains("PO-9001"));
        clickRow(reopened.findViewById(R.id.recycle_my_order), "PO-9001");
        SingleOrderDetailsActivity added = next(reopened, SingleOrderDetailsActivity.class);
        waitFor(() -> !text(added.findViewById(R.id.txt_description)).isEmpty());
        assertEquals("GLOSS ENAMEL", text(added.findViewById(R.id.txt_description)));
        // The description comes back upper-cased; Load then brings the single attached photo.
        click(added.findViewById(R.id.btn_load));
        waitFor(() -> added.findViewById(R.id.btn_load).getVisibility() == View.GONE);
        assertEquals(1, ((RecyclerView) added.findViewById(R.id.recycle_attachment)).getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void approvingWithThePlaceholderShowsSelectStatusAndSendsNothing() {
        OrderDetailsRetaileActivity details = openOrder(retailerOrders(DEALER2, "dealer2"), "Om Hardware");
        // With the placeholder still chosen, submit is refused with a toast, the screen stays
        // open, and the list still shows the order waiting for the dealer.
        click(details.findViewById(R.id.btn_submit));
        assertEquals("Select Status", ShadowToast.getTextOfLatestToast());
        assertTrue(!details.isFinishing());
        assertTrue(dealerListRow("Om Hardware").contains("Dealer Approval Pending"));
    }

    @Test
    public void photosPickedOnAnOrderThatHasInvoicesAreShown() throws Exception {
        // The server already holds an invoice for the order, which still waits for the dealer.
        http("PUT", "RetailSales", new JSONObject("{\"retailsalesguid\":\"05000003-0000-4000-8000-000000000063\",\"Attachments\":"
                + "[{\"attachmentby\":\"Invoice\",\"orderfilename\":\"inv.jpg\",\"orderattachment\":\"AAAA\"}]}"));
        // The attachment was sent before the list opens, so the details start with one stored
        // invoice.
        DealerMainActivity list = retailerOrders(DEALER2, "dealer2");
        clickRow(list.findViewById(R.id.recycle_order), "Om Hardware");
        ActivityController<OrderDetailsRetaileActivity> c = nextKept(list, OrderDetailsRetaileActivity.class);
        RecyclerView invoices = c.get().findViewById(R.id.recycle_dealer_attachment);
        waitFor(() -> ((Spinner) c.get().findViewById(R.id.spinner_status)).getAdapter() != null);
        assertEquals(1, invoices.getAdapter().getItemCount());

        addPhoto(c.get(), false);
        addPhoto(c.get(), true);
        backTo(c); // back from the picker
        // After both picks and the return from the picker, the list is visible and counts 2, the
        // picked photos, rather than 3 with the stored invoice as well.
        assertEquals(View.VISIBLE, invoices.getVisibility());
        assertEquals(2, count(invoices));
    }

    @Test
    public void theChosenStatusNotItsNeighbourIsStored() {
        OrderDetailsRetaileActivity details = openOrder(retailerOrders(DEALER2, "dealer2"), "Om Hardware");
        // The status is chosen by its text, and the list must then show the rejected status for
        // that order.
        choose(details.findViewById(R.id.spinner_status), "Rejected");
        submitAndWaitClose(details);
        assertTrue(dealerListRow("Om Hardware").contains("Dealer Rejected"));
    }

    @Test
    public void aNewOrderWithoutDescriptionIsRefused() {
        MyOrderActivity orders = tile(home(DEALER1, "dealer1"), R.id.linear_my_order, MyOrderActivity.class);
        click(orders.findViewById(R.id.add));
        PlaceOrderDealerActivity place = next(orders, PlaceOrderDealerActivity.class);
        ((EditText) place.findViewById(R.id.edt_order_id)).setText("PO-9002");
        // Only the order id is typed, so the description check refuses the order.
        click(place.findViewById(R.id.btn_submit));
        assertEquals("Enter Order Description", ShadowToast.getTextOfLatestToast());
        assertTrue(!place.isFinishing());
        // A new login and list still shows two orders, so nothing was added.
        assertEquals(2, shownRows(tile(home(DEALER1, "dealer1"), R.id.linear_my_order, MyOrderActivity.class),
                R.id.recycle_my_order).size());
    }
}

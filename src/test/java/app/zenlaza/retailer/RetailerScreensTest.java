/*
 * Drives the retailer's screens end to end under Robolectric, with each test starting logged in as
 * retailer1. A test opens a screen from a home dashboard tile, then acts through taps, typed text,
 * spinners, swipe gestures and dialogs. It checks both what the screens show and what the server
 * API returns through http. The helpers at the top cover the shared paths: tile opens a screen the
 * way the dashboard does, openOrder finds an order by status in the All tab, attachPhoto answers
 * the gallery pick, and orderPendingReceival seeds an order through the API. Tests add and change
 * orders on the server, so several derive expected counts from storedOrders or from the list
 * before acting, rather than using fixed numbers.
 */
package app.zenlaza.retailer;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import app.zenlaza.LoginActivity;
import app.zenlaza.R;
import app.zenlaza.ScreenTest;
import app.zenlaza.utill.AppConstant;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The retailer's screens, driven as retailer1 against the backend stand-in. */
public class RetailerScreensTest extends ScreenTest {

    /**
     * retailer1's user guid; loggedInAs and every RetailSales query use this same value, so the
     * screens and the API checks look at the same orders.
     */
    static final String UID = "e0000001-0000-4000-8000-000000000021";
    /**
     * Dealer guid that orderPendingReceival puts on the orders it seeds.
     */
    static final String DEALER = "d0000001-0000-4000-8000-000000000011";
    /**
     * Guid sent as ASE_ASPId on the campaign posted in the campaign test.
     */
    static final String ASE = "a5e00001-0000-4000-8000-000000000001";
    /**
     * Today's date in dd-MM-yyyy, the form the order and sale rows show and the prefix of a stored
     * salesDate; it is computed once when the class loads.
     */
    static final String TODAY = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

    /**
     * Runs before every test, so each test begins with permissions granted and a retailer session
     * stored.
     */
    @Before
    public void retailerLoggedIn() {
        // Grants the four permissions before any screen opens, so the photo and file steps in the
        // tests do not meet a permission request.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        // Stores the session as retailer1 with type Retailer; UID here has to match the userGuid
        // in the API queries, or storedOrders would count another user's orders.
        loggedInAs(UID, "Retailer", "retailer1", "pass1");
        // Name the dashboard shows. The login test clears preferences first, so its name check
        // relies on the login flow storing this value again.
        AppConstant.setPreferenceText("name", "Shree Paints");
    }

    // ------------------------------------------------------------------ helpers

    /** The dashboard tile's screen, opened as the app opens it. */
    private <T extends Activity> ActivityController<T> tile(int tileId, Class<T> type) {
        // Opens a fresh dashboard on every call, so each tile helper starts from a new home
        // screen.
        RetailerHomeActivity home = open(RetailerHomeActivity.class);
        // Goes through tap, so a hidden tile fails the test instead of being clicked.
        tap(home.findViewById(tileId));
        // Returns the controller rather than the activity, so callers can pass it to backTo and
        // resume the screen after a child screen finishes.
        return nextKept(home, type);
    }

    /** A click on a view the user can see. */
    private void tap(View view) {
        // Fails with the view's resource entry name, for example "not shown: btn_submit", when the
        // view or an ancestor is not visible. getResourceEntryName throws for a view with no id,
        // so only views with ids can be tapped.
        assertTrue("not shown: " + view.getResources().getResourceEntryName(view.getId()), view.isShown());
        click(view);
    }

    /** Drags a row's swipe layout open to the left, as a finger would, and taps its trash icon. */
    private void swipeAndTrash(View row) {
        // The gesture goes to the row's swipe container, which has to be dragged open before the
        // trash icon counts as shown.
        View swipe = row.findViewById(R.id.swipe);
        // One time base makes DOWN, MOVE and UP a single gesture: down at t, the moves at t+10, up
        // at t+20.
        long t = SystemClock.uptimeMillis();
        // Vertical centre of the row, so every event stays inside the row's bounds.
        float y = swipe.getHeight() / 2f;
        // The press starts at x 1000. The loop below moves left in 100-pixel steps through 900,
        // 800, 700, 600, 500 and 400, which is six moves and a 600-pixel drag in all.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, y, 0));
        for (int x = 900; x >= 400; x -= 100) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifts at 400, the last move's x, so the release adds no further distance.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 400, y, 0));
        // Lets the gesture be processed before the tap. tap then asserts the trash icon is shown,
        // so a swipe that did not open the row fails here.
        idle();
        tap(row.findViewById(R.id.trash));
    }

    /**
     * Casts the view with this id to RecyclerView and counts it with the RecyclerView overload; an
     * id of any other kind of view throws ClassCastException.
     */
    private static int count(Activity a, int id) {
        return count((RecyclerView) a.findViewById(id));
    }

    /**
     * Row i of the RecyclerView with id listId, found with the same cast.
     */
    private static View row(Activity a, int listId, int i) {
        return row((RecyclerView) a.findViewById(listId), i);
    }

    /**
     * Text of view viewId inside row i. For example, rowText(orders, R.id.recycle_order, 0,
     * R.id.txt_status) reads the first order's status.
     */
    private static String rowText(Activity a, int listId, int i, int viewId) {
        return text(row(a, listId, i).findViewById(viewId));
    }

    /** Adds a photo as the user would: the attachment link, "Select from Gallery", a picked image. */
    private void attachPhoto(Activity a, int linkId) throws Exception {
        // The link opens a chooser dialog, which is read back as the latest dialog.
        tap(a.findViewById(linkId));
        // The latest dialog has to be an AlertDialog with a list, or the cast fails.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 is the second choice, which the helper's comment calls Select from Gallery.
        // performItemClick needs a view, so the adapter builds one for that position on the spot.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        idle();
        // Writes a real 8x8 JPEG into the cache directory, so the screen gets a file it can decode
        // from the Uri it is handed.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Takes the intent that the gallery choice started; anything other than ACTION_PICK fails
        // the assertion.
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns RESULT_OK with the file's Uri as data, the shape of a gallery reply, to the
        // activity that started the pick.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
    }

    /**
     * All RetailSales of this retailer as a JSON array; tests compare list sizes and the first
     * element's salesDate with what the screens show.
     */
    private JSONArray storedOrders() throws Exception {
        return new JSONArray(http("GET", "RetailSales?userGuid=" + UID + "&userType=RETAILER", null));
    }

    /** An order of retailer1 with one line of 10, approved by the retailer and the dealer. */
    private String orderPendingReceival() throws Exception {
        // Creates an order header, then reads Responsemsg from the first element of the reply.
        String msg = new JSONArray(http("POST", "RetailSales?userGuid=" + UID + "&userType=RETAILER",
                new JSONObject().put("retailerid", UID).put("dealerId", DEALER).put("salessourceVal", 100000000)
                        .put("orderdescription", "FOR RECEIPT"))).getJSONObject(0).getString("Responsemsg");
        // The guid is the text after the first colon, trimmed, so a message of the form "X : g"
        // yields "g". A message with no colon throws ArrayIndexOutOfBoundsException.
        String guid = msg.split(":")[1].trim();
        // One line of quantity 10. The receipt tests rely on 10 as the ordered amount: 9 is
        // accepted and 12 is refused.
        http("POST", "RetailSalesLine?retailsaleheaderguid=" + guid, new JSONObject()
                .put("Prod_ProdCatNameId", "c0000002-0000-4000-8000-000000000052").put("Quantity", "10"));
        // Sets the retailer approval and then the dealer approval to the same value. openOrder
        // then finds the order under the status "Recieval Approval Pending".
        http("PUT", "RetailSales", new JSONObject().put("retailsalesguid", guid).put("orderapprovalVal", 100000000));
        http("PUT", "RetailSales", new JSONObject().put("retailsalesguid", guid).put("dealerapprovalVal", 100000000));
        return guid;
    }

    /** The order of the given status in "MY ORDERS" (All tab), opened from its row. */
    private OrderDetailsByRetailerActivity openOrder(String status) {
        // Opens the orders list through its dashboard tile.
        RetailerMainActivity orders = tile(R.id.linear_my_order, RetailerMainActivity.class).get();
        // The condition holds as soon as count returns, so this waits only until the list can be
        // counted, not for any particular number of rows.
        waitFor(() -> count(orders, R.id.recycle_order) >= 0);
        // The list opens on Today, so the All tab is needed to reach older orders.
        tap(orders.findViewById(R.id.btn_allOrder));
        // Scans top to bottom, re-reading count on each pass, and opens the first row whose status
        // text equals the argument exactly.
        for (int i = 0; i < count(orders, R.id.recycle_order); i++) {
            if (status.equals(rowText(orders, R.id.recycle_order, i, R.id.txt_status))) {
                tap(row(orders, R.id.recycle_order, i).findViewById(R.id.linear_main));
                // The details screen started by the tap on the row.
                OrderDetailsByRetailerActivity details = next(orders, OrderDetailsByRetailerActivity.class);
                waitFor(() -> count(details, R.id.recycle_product) >= 0);
                return details;
            }
        }
        // No row had that status, so the test fails and names it.
        throw new AssertionError("no order " + status);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void dashboardShowsTheUserAndOpensEachScreenAndLogsOut() {
        // Clears stored preferences, so the login screen starts with no session and the login
        // itself has to store uid and name.
        AppConstant.clearSharedPref();
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_email)).setText("retailer1");
        ((EditText) login.findViewById(R.id.edt_password)).setText("pass1");
        ((RadioButton) login.findViewById(R.id.radio_retailer)).setChecked(true);
        tap(login.findViewById(R.id.btn_login));
        // The login reply can arrive later, so this waits until some activity has been started
        // before taking it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        RetailerHomeActivity home = next(login, RetailerHomeActivity.class);

        assertEquals("Shree Paints", text(home.findViewById(R.id.txt_name)));
        // The type line holds only the opening part; the date in dd MMM, yyyy form and the closing
        // parenthesis sit in txt_date.
        assertEquals("( Retailer, Today - ", text(home.findViewById(R.id.txt_type)));
        assertEquals(new SimpleDateFormat("dd MMM, yyyy").format(new Date()) + " )", text(home.findViewById(R.id.txt_date)));
        // Parallel arrays: tile i has to start screen i.
        int[] tiles = {R.id.linear_my_order, R.id.linear_sales_data, R.id.linear_my_inventory, R.id.linear_campaign};
        Class<?>[] screens = {RetailerMainActivity.class, RetailerSalesActivity.class, RetailerMyInventoryActivity.class,
                CampaignListActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(home.findViewById(tiles[i]));
            // getNextStartedActivity consumes the intent, so the next pass sees only the intent of
            // its own tap.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // The dashboard's home icon logs out: it starts the login screen, finishes the dashboard
        // and empties the uid preference.
        tap(home.findViewById(R.id.img_home));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals("", AppConstant.getPreferenceText("uid"));
    }

    @Test
    public void myOrdersShowTodayAndAllFilterBySearchAndOpenDetails() throws Exception {
        // Expected counts come from the server rather than fixed numbers, because other tests add
        // orders.
        JSONArray stored = storedOrders();
        int today = 0;
        for (int i = 0; i < stored.length(); i++) {
            // A stored salesDate begins with dd-MM-yyyy, so a prefix match against TODAY counts
            // today's orders.
            if (stored.getJSONObject(i).getString("salesDate").startsWith(TODAY)) today++;
        }
        RetailerMainActivity orders = tile(R.id.linear_my_order, RetailerMainActivity.class).get();
        waitFor(() -> count(orders, R.id.recycle_order) >= 0);
        // RS-1001 is today's, RS-1002 is 40 days old: the screen opens on Today.
        assertTrue(today > 0 && today < stored.length());
        // The list opens on Today. The assertion above requires at least one order from today and
        // at least one from another day, so this count separates the two tabs.
        assertEquals(today, count(orders, R.id.recycle_order));
        assertEquals("Order Approval Pending", rowText(orders, R.id.recycle_order, 0, R.id.txt_status));
        assertEquals(TODAY, rowText(orders, R.id.recycle_order, 0, R.id.txt_sales_id));
        tap(orders.findViewById(R.id.btn_allOrder));
        // The All tab shows every stored order.
        assertEquals(stored.length(), count(orders, R.id.recycle_order));

        // The typed text goes into the edit field inside the search view, which filters the
        // current list.
        EditText search = orders.findViewById(R.id.search_view).findViewById(android.R.id.edit);
        search.setText("om hardware");
        idle();
        // The first term matches no order; the second matches every stored one, so the list
        // returns to its full length.
        assertEquals(0, count(orders, R.id.recycle_order));
        search.setText("shree");
        idle();
        assertEquals(stored.length(), count(orders, R.id.recycle_order));

        // The first row after filtering opens its details, which have to show the order's status,
        // dealer and two product lines.
        tap(row(orders, R.id.recycle_order, 0).findViewById(R.id.linear_main));
        OrderDetailsByRetailerActivity details = next(orders, OrderDetailsByRetailerActivity.class);
        waitFor(() -> count(details, R.id.recycle_product) >= 0);
        assertEquals("Order Approval Pending", text(details.findViewById(R.id.txt_status)));
        assertEquals("Ganesh Traders", text(details.findViewById(R.id.txt_dealer)));
        assertEquals(2, count(details, R.id.recycle_product));
    }

    @Test
    public void newOrderWithProductsCommentAndPhotoShowsInTheListWithItsLines() throws Exception {
        ActivityController<RetailerMainActivity> ordersC = tile(R.id.linear_my_order, RetailerMainActivity.class);
        RetailerMainActivity orders = ordersC.get();
        waitFor(() -> count(orders, R.id.recycle_order) >= 0);
        // Row count before creating, so the later wait can expect exactly one more.
        int shown = count(orders, R.id.recycle_order);
        tap(orders.findViewById(R.id.f_add));
        ActivityController<CreateRetailerOrderActivity> createC = nextKept(orders, CreateRetailerOrderActivity.class);
        CreateRetailerOrderActivity create = createC.get();
        Spinner dealers = create.findViewById(R.id.spinner_dealer);
        waitFor(() -> dealers.getAdapter() != null);
        // Checks the dealer at adapter position 1 and then chooses it by its text.
        assertEquals("Ganesh Traders", dealers.getAdapter().getItem(1).toString());
        choose(dealers, "Ganesh Traders");

        tap(create.findViewById(R.id.txt_add_product));
        NewAddProductRetailerActivity pick = next(create, NewAddProductRetailerActivity.class);
        // Waits for exactly three products, then gives them quantities i+4, which are 4, 5 and 6.
        waitFor(() -> count(pick, R.id.recycle_main) == 3);
        for (int i = 0; i < 3; i++) {
            ((EditText) row(pick, R.id.recycle_main, i).findViewById(R.id.edt_qty)).setText(String.valueOf(i + 4));
        }
        tap(pick.findViewById(R.id.txt_submit));
        assertTrue(pick.isFinishing());
        backTo(createC);
        // backTo resumes the create screen, which now lists the three picked products.
        assertEquals(3, count(create, R.id.recycle_product));
        // edit the first row's quantity, remove the second row
        ((EditText) row(create, R.id.recycle_product, 0).findViewById(R.id.txt_product_quntity)).setText("7");
        // First row goes from 4 to 7, the second row (5) is removed, and the third keeps 6; hence
        // the 7 and 6 checked in the details.
        swipeAndTrash(row(create, R.id.recycle_product, 1));
        assertEquals(2, count(create, R.id.recycle_product));
        assertEquals("Wall Putty (Kg) ", rowText(create, R.id.recycle_product, 1, R.id.txt_product_name));

        ((EditText) create.findViewById(R.id.edt_order_comment)).setText("urgent");
        // the sales date: today at 9:05, from the date and time pickers that a tap on the date opens
        tap(create.findViewById(R.id.txt_date));
        // The date picker is accepted at its initial value. The time picker that follows is set to
        // 09:05, so the stored salesDate becomes today plus " 09:05:00".
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        attachPhoto(create, R.id.txt_add_attachment);
        // One picked photo gives one attachment row.
        assertEquals(1, count(create, R.id.recycle_attachment));
        tap(create.findViewById(R.id.txt_submit));
        // The screen finishes only after the submit succeeds, so this wait covers the save.
        waitFor(create::isFinishing);

        backTo(ordersC);
        // The new order appears as row 0, so the first row is the one just created.
        waitFor(() -> count(orders, R.id.recycle_order) == shown + 1);
        tap(row(orders, R.id.recycle_order, 0).findViewById(R.id.linear_main));
        OrderDetailsByRetailerActivity details = next(orders, OrderDetailsByRetailerActivity.class);
        waitFor(() -> count(details, R.id.recycle_product) == 2);
        assertEquals("Ganesh Traders", text(details.findViewById(R.id.txt_dealer)));
        // The comment was typed as "urgent" and comes back upper-cased.
        assertEquals("URGENT", text(details.findViewById(R.id.edt_order_description)));
        assertEquals("Royal Emulsion White (Litre) ", rowText(details, R.id.recycle_product, 0, R.id.txt_product_name));
        assertEquals("7", rowText(details, R.id.recycle_product, 0, R.id.txt_product_quntity));
        assertEquals("6", rowText(details, R.id.recycle_product, 1, R.id.txt_product_quntity));
        assertEquals(1, count(details, R.id.recycle_attachment));
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        assertEquals(today, text(details.findViewById(R.id.txt_date)));
        // The newest stored order is first in the API reply, and it carries the chosen time.
        assertEquals(today + " 09:05:00", storedOrders().getJSONObject(0).getString("salesDate"));
    }

    @Test
    public void newOrderWithoutDealerOrCommentIsRefusedAndSendsNothing() throws Exception {
        // Server count before the attempt; it has to be unchanged at the end.
        int before = storedOrders().length();
        RetailerMainActivity orders = tile(R.id.linear_my_order, RetailerMainActivity.class).get();
        tap(orders.findViewById(R.id.f_add));
        CreateRetailerOrderActivity create = next(orders, CreateRetailerOrderActivity.class);
        waitFor(() -> ((Spinner) create.findViewById(R.id.spinner_dealer)).getAdapter() != null);
        // With no comment the comment check fires first. After a comment is typed, the missing
        // dealer is reported instead.
        tap(create.findViewById(R.id.txt_submit));
        assertEquals("Enter Order Comment", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.edt_order_comment)).setText("no dealer");
        tap(create.findViewById(R.id.txt_submit));
        assertEquals("Select Dealer", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertEquals(before, storedOrders().length());
    }

    @Test
    public void retailerApprovesAnOrderAndRemovesALine() {
        OrderDetailsByRetailerActivity details = openOrder("Order Approval Pending");
        assertEquals(2, count(details, R.id.recycle_product));
        // Removes the second of the two lines with the swipe gesture, and waits until only one
        // line is left.
        swipeAndTrash(row(details, R.id.recycle_product, 1));
        waitFor(() -> count(details, R.id.recycle_product) == 1);
        Spinner status = details.findViewById(R.id.spinner_status);
        tap(details.findViewById(R.id.btn_submit));
        // Submitting without choosing a status is refused with a toast; the screen stays open.
        assertEquals("Select Order Approval status", ShadowToast.getTextOfLatestToast());
        choose(status, "Approved");
        tap(details.findViewById(R.id.btn_submit));
        waitFor(details::isFinishing);

        // After approval the order moves to Dealer Approval Pending with its single remaining
        // line, and the submit button is gone.
        OrderDetailsByRetailerActivity again = openOrder("Dealer Approval Pending");
        assertEquals(1, count(again, R.id.recycle_product));
        assertEquals("Royal Emulsion White (Litre) ", rowText(again, R.id.recycle_product, 0, R.id.txt_product_name));
        assertEquals(View.GONE, again.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void retailerRejectsAnOrder() {
        OrderDetailsByRetailerActivity details = openOrder("Order Approval Pending");
        choose(details.findViewById(R.id.spinner_status), "Rejected");
        tap(details.findViewById(R.id.btn_submit));
        waitFor(details::isFinishing);
        // The rejected order is found again by its new status.
        OrderDetailsByRetailerActivity again = openOrder("Order Rejected");
        assertEquals("Order Rejected", text(again.findViewById(R.id.txt_status)));
    }

    @Test
    public void retailerConfirmsReceiptWithReceivedQuantities() throws Exception {
        // Seeds a fresh order that is waiting for receipt, with one line of 10.
        orderPendingReceival();
        OrderDetailsByRetailerActivity details = openOrder("Recieval Approval Pending");
        Spinner receival = details.findViewById(R.id.spinner_receival_status);
        waitFor(() -> receival.getAdapter() != null);
        // The receival spinner starts on Pending.
        assertEquals("Pending", receival.getSelectedItem().toString());
        choose(receival, "Approved");
        ((EditText) row(details, R.id.recycle_product, 0).findViewById(R.id.edt_recived_qty)).setText("9");
        tap(details.findViewById(R.id.btn_submit));
        waitFor(details::isFinishing);
        // The success toast is read after the screen has finished.
        assertEquals("Order Updated Successfully", ShadowToast.getTextOfLatestToast());

        OrderDetailsByRetailerActivity again = openOrder("Order Complete");
        waitFor(() -> count(again, R.id.recycle_product) == 1);
        assertEquals("Wall Primer (Litre) ", rowText(again, R.id.recycle_product, 0, R.id.txt_product_name));
        // The completed order keeps the received quantity of 9.
        assertEquals("9", rowText(again, R.id.recycle_product, 0, R.id.edt_recived_qty));
    }

    @Test
    public void receiptWithoutOrAboveTheOrderedQuantityIsRefused() throws Exception {
        String guid = orderPendingReceival();
        OrderDetailsByRetailerActivity details = openOrder("Recieval Approval Pending");
        waitFor(() -> ((Spinner) details.findViewById(R.id.spinner_receival_status)).getAdapter() != null);
        EditText received = row(details, R.id.recycle_product, 0).findViewById(R.id.edt_recived_qty);
        // 5 is within the ordered 10 and is kept. 12 exceeds it, so the field is cleared and a
        // toast is shown.
        received.setText("5");
        received.setText("12");
        assertEquals("Received Qty can not more than Order Qty", ShadowToast.getTextOfLatestToast());
        assertEquals("", received.getText().toString());
        tap(details.findViewById(R.id.btn_submit));
        // The emptied field blocks the submit with its own toast.
        assertEquals("Enter Received Qty ", ShadowToast.getTextOfLatestToast());
        idle();
        assertFalse(details.isFinishing());
        // Reads the order back by guid: its status is unchanged and its line has no
        // ReceivedQuantity, so the refusal reached the server with nothing.
        JSONObject order = new JSONArray(http("GET", "RetailSales?retailsaleguid=" + guid, null)).getJSONObject(0);
        assertEquals("Recieval Approval Pending", order.getString("statuscode"));
        assertTrue(new JSONArray(http("GET", "RetailSalesLine?retailsaleheaderguid=" + guid, null))
                .getJSONObject(0).isNull("ReceivedQuantity"));
    }

    @Test
    public void loadShowsTheOrdersAttachments() throws Exception {
        JSONObject photo = new JSONObject().put("attachmentby", "Order").put("orderfiletype", "image/jpeg")
                .put("orderfilename", "shelf.jpg").put("orderattachment", "/9j/4AAQSkZJRgABAQ==");
        // Puts one image attachment on a seeded order. The test relies on this order being the
        // first row with status Order Approval Pending.
        http("PUT", "RetailSales", new JSONObject().put("retailsalesguid", "05000001-0000-4000-8000-000000000061")
                .put("Attachments", new JSONArray().put(photo)));
        OrderDetailsByRetailerActivity details = openOrder("Order Approval Pending");
        // Attachments load only on demand; the load button hides once loading is done, and then
        // the attachment list shows one item.
        tap(details.findViewById(R.id.btn_load));
        waitFor(() -> details.findViewById(R.id.btn_load).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, details.findViewById(R.id.recycle_attachment).getVisibility());
        assertEquals(1, count(details, R.id.recycle_attachment));
    }

    @Test
    public void inventoryShowsTheRetailersStock() {
        RetailerMyInventoryActivity inventory = tile(R.id.linear_my_inventory, RetailerMyInventoryActivity.class).get();
        waitFor(() -> count(inventory, R.id.rv_inventory) >= 0);
        // seed stock of Wall Putty: 100 opening, 35 sold
        boolean shown = false;
        for (int i = 0; i < count(inventory, R.id.rv_inventory); i++) {
            View row = row(inventory, R.id.rv_inventory, i);
            if ("Wall Putty".equals(text(row.findViewById(R.id.txt_product)))) {
                assertEquals("100", text(row.findViewById(R.id.txt_open)));
                assertEquals("35", text(row.findViewById(R.id.txt_sold)));
                assertEquals("65", text(row.findViewById(R.id.txt_inhand)));
                shown = true;
            }
        }
        // Guards against the loop never finding the product row.
        assertTrue(shown);
    }

    @Test
    public void endCustomerSaleIsCreatedListedAndApproved() throws Exception {
        ActivityController<RetailerSalesActivity> salesC = tile(R.id.linear_sales_data, RetailerSalesActivity.class);
        RetailerSalesActivity sales = salesC.get();
        waitFor(() -> count(sales, R.id.recycle_order) >= 0);
        // Row count before the sale, so the wait below can expect exactly one more.
        int before = count(sales, R.id.recycle_order);
        tap(sales.findViewById(R.id.f_add));
        ActivityController<CreateRetailerEndCustomerSaleActivity> createC =
                nextKept(sales, CreateRetailerEndCustomerSaleActivity.class);
        CreateRetailerEndCustomerSaleActivity create = createC.get();
        // A new sale's date starts as today.
        assertEquals(TODAY, text(create.findViewById(R.id.txt_time)));

        tap(create.findViewById(R.id.txt_add_product));
        NewAddProductRetailerActivity pick = next(create, NewAddProductRetailerActivity.class);
        waitFor(() -> count(pick, R.id.recycle_main) >= 1);
        // The pick list formats the unit as "( Litre )", while the details screen shows "(Litre)".
        assertEquals("Royal Emulsion White( Litre )", rowText(pick, R.id.recycle_main, 0, R.id.txt_name));
        ((EditText) row(pick, R.id.recycle_main, 0).findViewById(R.id.edt_qty)).setText("3");
        tap(pick.findViewById(R.id.txt_submit));
        backTo(createC);
        assertEquals(1, count(create, R.id.recycle_product));
        attachPhoto(create, R.id.txt_add_attachment);
        tap(create.findViewById(R.id.txt_submit));
        waitFor(create::isFinishing);

        backTo(salesC);
        waitFor(() -> count(sales, R.id.recycle_order) == before + 1);
        // The new sale is row 0 and starts as Pending.
        assertEquals("Pending", rowText(sales, R.id.recycle_order, 0, R.id.txt_status));
        assertEquals(TODAY, rowText(sales, R.id.recycle_order, 0, R.id.txt_sales_id));
        tap(sales.findViewById(R.id.btn_allOrder));
        // The sale is today's, so the All tab also shows before + 1 rows.
        assertEquals(before + 1, count(sales, R.id.recycle_order));
        tap(row(sales, R.id.recycle_order, 0).findViewById(R.id.linear_main));
        EndCustomerSaleDetailsInRetailer details = next(sales, EndCustomerSaleDetailsInRetailer.class);
        waitFor(() -> count(details, R.id.recycle_product) == 1);
        assertEquals("Royal Emulsion White (Litre)", rowText(details, R.id.recycle_product, 0, R.id.txt_product_name));
        assertEquals("3", rowText(details, R.id.recycle_product, 0, R.id.txt_product_quntity));
        // On a sale, the dealer field shows the retailer's own name.
        assertEquals("Shree Paints", text(details.findViewById(R.id.txt_dealer)));
        assertEquals(TODAY, text(details.findViewById(R.id.txt_date)));
        tap(details.findViewById(R.id.btn_load));
        // The loaded attachment appears in recycle_attachment_current.
        waitFor(() -> count(details, R.id.recycle_attachment_current) == 1);
        choose(details.findViewById(R.id.spinner_status), "Approved");
        tap(details.findViewById(R.id.btn_submit));
        waitFor(details::isFinishing);

        backTo(salesC);
        // After approval the list row updates to Approved, and the reopened sale hides its submit
        // button.
        waitFor(() -> "Approved".equals(rowText(sales, R.id.recycle_order, 0, R.id.txt_status)));
        tap(row(sales, R.id.recycle_order, 0).findViewById(R.id.linear_main));
        EndCustomerSaleDetailsInRetailer again = next(sales, EndCustomerSaleDetailsInRetailer.class);
        waitFor(() -> count(again, R.id.recycle_product) == 1);
        assertEquals("Approved", text(again.findViewById(R.id.txt_status)));
        assertEquals(View.GONE, again.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void newEndCustomerSaleHomeIconGoesToTheRetailersHome() {
        RetailerSalesActivity sales = tile(R.id.linear_sales_data, RetailerSalesActivity.class).get();
        tap(sales.findViewById(R.id.f_add));
        CreateRetailerEndCustomerSaleActivity create = next(sales, CreateRetailerEndCustomerSaleActivity.class);
        // The home icon on the new-sale screen starts the retailer's home and finishes the create
        // screen.
        tap(create.findViewById(R.id.img_home));
        next(create, RetailerHomeActivity.class);
        assertTrue(create.isFinishing());
    }

    @Test
    public void campaignIsShownWithImagesAndApprovedWithFeedback() throws Exception {
        JSONObject photo = new JSONObject().put("attachmentby", "").put("orderfiletype", "image/jpeg")
                .put("orderfilename", "meet.jpg").put("orderattachment", "/9j/4AAQSkZJRgABAQ==");
        // Posts a campaign for this retailer with one image attachment. The list is expected to
        // show it as row 0: retailer name, Pending, and its campaigndate in dd-MM-yyyy form.
        http("POST", "MobileCampaign", new JSONObject().put("Attachments", new JSONArray().put(photo))
                .put("campaigndate", "2026-12-20 00:00:00").put("campaignTodate", "2026-12-21 00:00:00")
                .put("ASE_ASPId", ASE).put("Description", "PAINTER MEET").put("NoOfAttendees", "25")
                .put("Retailer", "Shree Paints").put("RetailerId", UID).put("DealerOrRetailer", "Retailer")
                .put("ForCampaignId", "100000000").put("ForCampaignName", "Painter Meet"));
        ActivityController<CampaignListActivity> campaignsC = tile(R.id.linear_campaign, CampaignListActivity.class);
        CampaignListActivity campaigns = campaignsC.get();
        // Waits for at least the posted campaign to appear in the list.
        waitFor(() -> count(campaigns, R.id.recycle_my_order) >= 1);
        assertEquals("Shree Paints", rowText(campaigns, R.id.recycle_my_order, 0, R.id.txt_campaign));
        assertEquals("Pending", rowText(campaigns, R.id.recycle_my_order, 0, R.id.txt_approval));
        assertEquals("20-12-2026", rowText(campaigns, R.id.recycle_my_order, 0, R.id.txt_date));
        tap(row(campaigns, R.id.recycle_my_order, 0).findViewById(R.id.linear_main));
        CamPaignActivity campaign = next(campaigns, CamPaignActivity.class);
        assertEquals("PAINTER MEET", text(campaign.findViewById(R.id.txt_description)));
        assertEquals("25", text(campaign.findViewById(R.id.txt_attendeces)));
        assertEquals("Painter Meet", text(campaign.findViewById(R.id.txt_cateogry)));
        assertEquals("20-12-2026", text(campaign.findViewById(R.id.txt_date)));
        // Images load on demand; once the load button hides, the pager holds one page for the one
        // image.
        tap(campaign.findViewById(R.id.btn_load));
        waitFor(() -> campaign.findViewById(R.id.btn_load).getVisibility() == View.GONE);
        assertEquals(1, ((android.support.v4.view.ViewPager) campaign.findViewById(R.id.viewpager)).getAdapter().getCount());
        ((EditText) campaign.findViewById(R.id.txt_feedback)).setText("Good turnout");
        // Approving with feedback finishes the screen. Reopened afterwards, the campaign shows the
        // saved feedback in a disabled field, and the approve button is gone.
        tap(campaign.findViewById(R.id.btn_approve));
        waitFor(campaign::isFinishing);

        backTo(campaignsC);
        waitFor(() -> "Approved".equals(rowText(campaigns, R.id.recycle_my_order, 0, R.id.txt_approval)));
        tap(row(campaigns, R.id.recycle_my_order, 0).findViewById(R.id.linear_main));
        CamPaignActivity again = next(campaigns, CamPaignActivity.class);
        assertEquals("Good turnout", text(again.findViewById(R.id.txt_feedback)));
        assertEquals(View.GONE, again.findViewById(R.id.btn_approve).getVisibility());
        assertFalse(again.findViewById(R.id.txt_feedback).isEnabled());
    }
}

/*
 * Drives the ASE order-details screen end to end under Robolectric. Each test opens the order list
 * with orderList and opens one order by retailer and status with details. It then changes the
 * order and reopens it with reopen to check that the change was stored. The list controller stays
 * alive for the whole test, so reopen returns to it and reads its fresh rows instead of starting a
 * new list. Tests that submit wait for the details screen to finish before reopening, so the
 * reopened row reflects the save.
 */
package app.zenlaza.ase;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import app.zenlaza.R;
import app.zenlaza.dealer.ViewImageActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ASE retailer orders, job 3: an order's details, its status change, lines, attachments and order again. */
public class OrderDetailsTest extends OrderScreensTest {

    /**
     * Retailer of the seeded order placed today; the first two tests find it by this name together
     * with its current status.
     */
    private static final String TODAY_ORDER = "Shree Paints";

    /**
     * Goes back to the kept list, waits for rows, then opens the order through details. The status
     * passed is the one the order should hold now, so a save that did not happen surfaces as the
     * AssertionError thrown by details.
     */
    private OrderDetailsASEActivity reopen(ActivityController<ASEMainActivity> list, String retailer, String status) {
        backTo(list);
        RecyclerView rv = list.get().findViewById(R.id.recycle_order);
        waitFor(() -> count(rv) > 0);
        return details(list.get(), retailer, status).get();
    }

    @Test
    public void approvingWithCommentPhotoAndProductShowsWhenReopened() throws Exception {
        ActivityController<ASEMainActivity> list = orderList();
        // The order starts in Order Approval Pending and is reopened below under Dealer Approval
        // Pending, so approving moves it one step on.
        ActivityController<OrderDetailsASEActivity> c = details(list.get(), TODAY_ORDER, "Order Approval Pending");
        OrderDetailsASEActivity d = c.get();
        assertEquals("RS-1001", text(d.findViewById(R.id.txt_sales_id)));
        assertEquals("Ganesh Traders", text(d.findViewById(R.id.txt_dealer)));
        assertEquals("ASE", text(d.findViewById(R.id.txt_open_source)));
        assertEquals("REGULAR STOCK", text(d.findViewById(R.id.edt_order_description)));
        // The 3300 comes from the two seeded lines, 10 x 250 + 20 x 40 = 2500 + 800.
        assertEquals("\u20B9 66.00", text(d.findViewById(R.id.txt_incentive)));   // no photos yet: 2 % of 3300
        RecyclerView lines = d.findViewById(R.id.recycle_product);
        assertEquals(2, count(lines));
        // Product names carry the unit in brackets and a trailing space, so the expected text
        // keeps that space.
        assertEquals("Royal Emulsion White (Litre) ", text(row(lines, 0).findViewById(R.id.txt_product_name)));
        assertEquals("20", text(row(lines, 1).findViewById(R.id.txt_product_quntity)));

        // Attaches one gallery photo; backTo(c) then brings the details screen to the front again
        // before its attachment list is counted.
        fromGallery(d, R.id.txt_add_attachment_retailer);
        backTo(c);
        assertEquals(1, count(d.findViewById(R.id.recycle_attachment_current)));
        // Sets 4 on the first product row whose name starts with Wall Primer; the new line shows
        // in the separate added-products list until submit.
        addProducts(c, "Wall Primer", "4");
        assertEquals(1, count(d.findViewById(R.id.recycle_product_add)));
        ((EditText) d.findViewById(R.id.edt_order_description)).setText("checked");
        // The edited comment, the chosen status and the added line are sent together on submit,
        // and the screen finishing marks the save as done.
        choose(d.findViewById(R.id.spinner_status), "Approved");
        click(d.findViewById(R.id.btn_submit));
        waitFor(d::isFinishing);

        OrderDetailsASEActivity again = reopen(list, TODAY_ORDER, "Dealer Approval Pending");
        // The comment typed as checked comes back upper-cased.
        assertEquals("CHECKED", text(again.findViewById(R.id.edt_order_description)));
        RecyclerView newLines = again.findViewById(R.id.recycle_product);
        // Two seeded lines plus the added one make three, with the new line last at index 2.
        assertEquals(3, count(newLines));
        assertEquals("Wall Primer (Litre) ", text(row(newLines, 2).findViewById(R.id.txt_product_name)));
        assertEquals("4", text(row(newLines, 2).findViewById(R.id.txt_product_quntity)));

        // Load fetches the attachments; the first tap downloads the photo, the next opens it.
        click(again.findViewById(R.id.btn_load));
        // Load hides itself once the attachments are shown, which is what the wait checks.
        waitFor(() -> again.findViewById(R.id.btn_load).getVisibility() == View.GONE);
        RecyclerView files = again.findViewById(R.id.recycle_attachment);
        assertEquals(1, count(files));
        String name = again.orderAttachmentArrayList.get(0).getOrderfilename();
        // The photo is saved under the stanvac folder of external storage with the attachment's
        // file name, so a non-empty file there shows the first tap downloaded it.
        File saved = new File(Environment.getExternalStorageDirectory(), "stanvac/" + name);
        click(row(files, 0).findViewById(R.id.img_file));
        waitFor(() -> saved.length() > 0);
        assertTrue(name.endsWith(".jpg"));
        // With the file on disk, the second tap starts ViewImageActivity and passes the saved path
        // in the image extra.
        click(row(files, 0).findViewById(R.id.img_file));
        Intent view = shadowOf(again).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), view.getComponent().getClassName());
        assertTrue(view.getStringExtra("image").endsWith(name));
    }

    @Test
    public void removedLineIsGoneWhenReopened() {
        ActivityController<ASEMainActivity> list = orderList();
        OrderDetailsASEActivity d = details(list.get(), TODAY_ORDER, "Order Approval Pending").get();
        RecyclerView lines = d.findViewById(R.id.recycle_product);
        // Deletes the second seeded line from the open order; the wait lets the delete finish
        // before the list shrinks.
        click(row(lines, 1).findViewById(R.id.trash));
        waitFor(() -> count(lines) == 1);
        // The screen is finished without submitting, so the reopened order proves the delete is
        // stored by itself and the status stays Order Approval Pending.
        d.finish();

        RecyclerView again = reopen(list, TODAY_ORDER, "Order Approval Pending").findViewById(R.id.recycle_product);
        assertEquals(1, count(again));
        assertEquals("Royal Emulsion White (Litre) ", text(row(again, 0).findViewById(R.id.txt_product_name)));
    }

    @Test
    public void receivedQuantitiesCompleteTheOrder() {
        ActivityController<ASEMainActivity> list = orderList();
        // The receival spinner fills after the order loads, hence the wait before choosing from
        // it.
        OrderDetailsASEActivity d = details(list.get(), "Sai Colours", "Recieval Approval Pending").get();
        Spinner receival = d.findViewById(R.id.spinner_receival_status);
        waitFor(() -> receival.getCount() > 0);
        RecyclerView lines = d.findViewById(R.id.recycle_product);
        ((EditText) row(lines, 0).findViewById(R.id.edt_recived_qty)).setText("10");
        // A received quantity of 10 on the first line plus receival Approved is expected to move
        // the order to Order Complete.
        choose(receival, "Approved");
        click(d.findViewById(R.id.btn_submit));
        waitFor(d::isFinishing);
        assertEquals("Order Updated Successfully", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        OrderDetailsASEActivity again = reopen(list, "Sai Colours", "Order Complete");
        assertEquals("10", text(row(again.findViewById(R.id.recycle_product), 0).findViewById(R.id.edt_recived_qty)));
        // These totals are read after reopening, so they come from the stored received quantities.
        assertEquals("10.00", text(again.findViewById(R.id.txt_qty)));
        assertEquals("₹ 900.00", text(again.findViewById(R.id.txt_amount)));
    }

    @Test
    public void orderAgainStartsANewOrderForTheSameRetailer() {
        ActivityController<ASEMainActivity> list = orderList();
        OrderDetailsASEActivity d = details(list.get(), "Om Hardware", "Dealer Approval Pending").get();
        // Order again finishes the details screen at once and starts the create-sale screen with
        // this retailer already selected.
        click(d.findViewById(R.id.btn_order));
        assertTrue(d.isFinishing());
        ActivityController<ASECreateRetailerSaleActivity> c = nextKept(d, ASECreateRetailerSaleActivity.class);
        ASECreateRetailerSaleActivity create = c.get();
        assertEquals("Om Hardware", ((Spinner) create.findViewById(R.id.spinner_retailer)).getSelectedItem().toString());
        Spinner dealers = create.findViewById(R.id.spinner_dealer);
        // Waits for all three dealers to load, since choosing from a half-filled spinner would
        // miss the name.
        waitFor(() -> dealers.getCount() == 3);
        choose(dealers, "Laxmi Distributors");
        addProducts(c, "Enamel Red", "2");
        // Checked after the add-product screen returns, to show that coming back keeps the chosen
        // dealer.
        assertEquals("Laxmi Distributors", dealers.getSelectedItem().toString());
        ((EditText) create.findViewById(R.id.edt_order_comment)).setText("repeat");
        click(create.findViewById(R.id.txt_submit));
        waitFor(create::isFinishing);

        // The new order shows for the same retailer as Order Approval Pending, with the chosen
        // dealer and its single line.
        OrderDetailsASEActivity made = reopen(list, "Om Hardware", "Order Approval Pending");
        assertEquals("Laxmi Distributors", text(made.findViewById(R.id.txt_dealer)));
        assertEquals(1, count(made.findViewById(R.id.recycle_product)));
    }
}

/*
 * Tests creating an ASE retailer order with the inherited order-screen helpers. newOrder opens the
 * create screen and waits for its retailer data. chooseRetailer picks a retailer through the
 * retailer list and waits for that retailer's dealers. submitShows submits and asserts a refusal
 * toast with the screen still open. One test submits a full order and reads it back from the list
 * and details; the other walks through the refusals one missing part at a time and then checks
 * that no order was added.
 */
package app.zenlaza.ase;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import app.zenlaza.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** ASE retailer orders, job 2: a new order with retailer, dealer, products, photos and comment. */
public class OrderCreateTest extends OrderScreensTest {

    private ActivityController<ASECreateRetailerSaleActivity> newOrder(ActivityController<ASEMainActivity> list) {
        click(list.get().findViewById(R.id.f_add));
        ActivityController<ASECreateRetailerSaleActivity> c = nextKept(list.get(), ASECreateRetailerSaleActivity.class);
        // Taps on the screen wait until createOrderRetailerModelList has its data.
        waitFor(() -> !c.get().createOrderRetailerModelList.isEmpty());
        return c;
    }

    private void chooseRetailer(ActivityController<ASECreateRetailerSaleActivity> c, String name) {
        click(c.get().findViewById(R.id.txt_retailer));
        RetailerListActivity pick = next(c.get(), RetailerListActivity.class);
        // The retailer row is found by its name text rather than by position.
        click(rowWith(pick.findViewById(R.id.recycle_beat), R.id.txt_name, name));
        assertTrue(pick.isFinishing());
        backTo(c);
        Spinner dealers = c.get().findViewById(R.id.spinner_dealer);
        // Dealers load for the chosen retailer; more than one entry means real dealers are
        // present, and idle settles the spinner.
        waitFor(() -> dealers.getCount() > 1);
        idle();
    }

    @Test
    public void newOrderWithProductsAndPhotoShowsInTheListAndDetails() throws Exception {
        ActivityController<ASEMainActivity> list = orderList();
        ActivityController<ASECreateRetailerSaleActivity> c = newOrder(list);
        ASECreateRetailerSaleActivity create = c.get();
        chooseRetailer(c, "Om Hardware");
        Spinner dealers = create.findViewById(R.id.spinner_dealer);
        dealers.setSelection(2);
        idle();
        assertEquals("Laxmi Distributors", dealers.getSelectedItem().toString());
        // Name and quantity pairs: Enamel Red gets 5 and Paint Brush 7.
        addProducts(c, "Enamel Red", "5", "Paint Brush", "7");
        RecyclerView products = create.findViewById(R.id.recycle_product);
        assertEquals(2, count(products));
        ((EditText) row(products, 0).findViewById(R.id.txt_product_quntity)).setText("6");
        click(row(products, 1).findViewById(R.id.trash));
        assertEquals(1, count(products));

        RecyclerView files = create.findViewById(R.id.recycle_attachment);
        fromGallery(create, R.id.txt_add_attachment);
        fromCamera(create, R.id.txt_add_attachment);
        assertEquals(2, count(files));
        // Cancelling the second attachment leaves one, which the details later show.
        click(row(files, 1).findViewById(R.id.img_cancel));
        assertEquals(1, count(files));

        ((EditText) create.findViewById(R.id.edt_order_comment)).setText("urgent stock");
        click(create.findViewById(R.id.txt_submit));
        waitFor(create::isFinishing);

        backTo(list);
        RecyclerView rv = list.get().findViewById(R.id.recycle_order);
        // Two rows in today's list: the seeded one plus the new order.
        waitFor(() -> count(rv) == 2);
        ActivityController<OrderDetailsASEActivity> d = details(list.get(), "Om Hardware", "Order Approval Pending");
        OrderDetailsASEActivity details = d.get();
        assertEquals("Laxmi Distributors", text(details.findViewById(R.id.txt_dealer)));
        // The comment was typed in lower case and shows in upper case.
        assertEquals("URGENT STOCK", text(details.findViewById(R.id.edt_order_description)));
        RecyclerView lines = details.findViewById(R.id.recycle_product);
        assertEquals(1, count(lines));
        // The product name ends with a space as shown.
        assertEquals("Enamel Red (Litre) ", text(row(lines, 0).findViewById(R.id.txt_product_name)));
        assertEquals("6", text(row(lines, 0).findViewById(R.id.txt_product_quntity)));
        assertEquals(1, count(details.findViewById(R.id.recycle_attachment)));
    }

    private ASECreateRetailerSaleActivity submitShows(ASECreateRetailerSaleActivity create, String message) {
        // Clearing toasts first ensures the message read comes from this submit, not an earlier
        // one.
        ShadowToast.reset();
        click(create.findViewById(R.id.txt_submit));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        return create;
    }

    @Test
    public void eachMissingPartHasItsOwnMessageAndSendsNothing() {
        ActivityController<ASEMainActivity> list = orderList();
        ActivityController<ASECreateRetailerSaleActivity> c = newOrder(list);
        ASECreateRetailerSaleActivity create = c.get();
        ((EditText) create.findViewById(R.id.edt_order_comment)).setText("x");
        submitShows(create, "Select Retailer");
        chooseRetailer(c, "Shree Paints");
        ((EditText) create.findViewById(R.id.edt_order_comment)).setText("");
        submitShows(create, "Enter Order Comment");
        ((EditText) create.findViewById(R.id.edt_order_comment)).setText("x");
        ((Spinner) create.findViewById(R.id.spinner_dealer)).setSelection(0);
        idle();
        submitShows(create, "Select Dealer");
        ((Spinner) create.findViewById(R.id.spinner_dealer)).setSelection(1);
        idle();
        // With retailer, comment and dealer set, only the missing products remain to be reported.
        submitShows(create, "Select product to place order");

        backTo(list);
        RecyclerView rv = list.get().findViewById(R.id.recycle_order);
        // Today's list still has one row and the all view four, so none of the refused submits
        // added an order.
        waitFor(() -> count(rv) == 1);
        click(list.get().findViewById(R.id.btn_allOrder));
        assertEquals(4, count(rv));
    }
}

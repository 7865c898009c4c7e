/*
 * Robolectric tests of the ASE stock-return screens. They cover the list from the home tile with
 * its today and all tabs and search, the create screen with retailer, dealer and product lines,
 * and the details screen that edits a return's comment and lines. fromTile() opens the list from a
 * fresh home screen, and details() goes on to one return found by its number on the all tab.
 * addProduct() fills the add-product screen that both create and details start. Screens a step
 * must come back to are held as nextKept() controllers, so backTo() can resume them after a picker
 * closes. The tests follow data across screens: a return sent in one step is looked for in a list
 * opened afterwards.
 */
package app.zenlaza.ase;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import app.zenlaza.R;
import app.zenlaza.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** ASE stock return: the dashboard tile, the list, a new return and the details screen. */
public class StockReturnTest extends ScreenTest {

    @Before
    public void logIn() {
        loggedInAs("a5e00001-0000-4000-8000-000000000001", "ASE", "ase1", "pass1");
    }

    private AseStockReturnActivity fromTile() {
        ASEHomeActivity home = open(ASEHomeActivity.class);
        click(home.findViewById(R.id.linear_stock_return));
        AseStockReturnActivity list = next(home, AseStockReturnActivity.class);
        // The condition asks for no particular number of rows, only that the list can be counted.
        // An empty today tab and a filled one must both pass.
        waitFor(() -> count(list.findViewById(R.id.recycle_order)) >= 0);
        return list;
    }

    /** Opens a return's details from the list's All tab, as a user taps its row. */
    private ActivityController<StockDetailsASEActivity> details(String stockId) {
        AseStockReturnActivity list = fromTile();
        // The all tab is chosen first because a return is looked for among every return, not only
        // today's.
        click(list.findViewById(R.id.btn_allOrder));
        // rowWith picks the row whose return-number text equals stockId, and the tap lands on that
        // row's linear_main view.
        click(rowWith(list.findViewById(R.id.recycle_order), R.id.txt_return, stockId).findViewById(R.id.linear_main));
        // The controller is kept so a caller can come back to this screen after the add-product
        // screen closes.
        ActivityController<StockDetailsASEActivity> c = nextKept(list, StockDetailsASEActivity.class);
        RecyclerView lines = c.get().findViewById(R.id.recycle_product);
        // Waiting for the adapter makes sure the return's lines are set before any caller counts
        // them.
        waitFor(() -> lines.getAdapter() != null);
        return c;
    }

    /** Types a quantity for the named product on the add-product screen and submits it. */
    private void addProduct(Activity from, String... productQty) {
        StockAddProductRetailerActivity add = next(from, StockAddProductRetailerActivity.class);
        RecyclerView rv = add.findViewById(R.id.recycle_main);
        waitFor(() -> count(rv) > 0);
        for (int i = 0; i < count(rv); i++) {
            View r = row(rv, i);
            // productQty is read in pairs, a name prefix then its quantity, so it must hold an
            // even number of strings. Each row is checked against every pair. For ("A", "5", "B",
            // "3"), rows whose name starts with A get 5 and those starting with B get 3. A prefix
            // matching several products sets all of them, and a later pair overwrites an earlier
            // one on the same row.
            for (int p = 0; p < productQty.length; p += 2) {
                if (text(r.findViewById(R.id.txt_name)).startsWith(productQty[p])) {
                    ((EditText) r.findViewById(R.id.edt_qty)).setText(productQty[p + 1]);
                }
            }
        }
        click(add.findViewById(R.id.txt_submit));
        // The checks that follow on the calling screen depend on this submit having closed the
        // add-product screen.
        assertTrue(add.isFinishing());
    }

    private void chooseRetailer(ActivityController<ASECreateStockReturnActivity> c, String name) {
        ASECreateStockReturnActivity create = c.get();
        // The retailers are read from the screen's field directly; the picker is opened only once
        // that list holds something.
        waitFor(() -> !create.createOrderRetailerModelList.isEmpty());
        click(create.findViewById(R.id.txt_retailer));
        RetailerListActivity pick = next(create, RetailerListActivity.class);
        click(rowWith(pick.findViewById(R.id.recycle_beat), R.id.txt_name, name));
        // The tap finishes the picker, and backTo then resumes the create screen so it can show
        // the retailer chosen.
        assertTrue(pick.isFinishing());
        backTo(c);
        assertEquals(name, text(create.findViewById(R.id.txt_retailer)));
    }

    @Test
    public void tileListsReturnsByTabSearchesAndOpensDetails() {
        AseStockReturnActivity list = fromTile();
        RecyclerView rv = list.findViewById(R.id.recycle_order);
        // The seeded returns give an empty today tab and two rows on the all tab, the
        // higher-numbered return first.
        click(list.findViewById(R.id.btn_today));
        assertEquals(0, count(rv));
        click(list.findViewById(R.id.btn_allOrder));
        assertEquals(2, count(rv));
        View first = row(rv, 0);
        assertEquals("SR-1002", text(first.findViewById(R.id.txt_return)));
        assertEquals("Om Hardware", text(first.findViewById(R.id.txt_retailer)));
        assertEquals("Pending", text(first.findViewById(R.id.txt_status)));

        ((EditText) list.findViewById(android.R.id.edit)).setText("shree");
        // The typed text matches a retailer name, not a return number, and its lower case still
        // finds the capitalised name.
        waitFor(() -> count(rv) == 1);
        assertEquals("SR-1001", text(row(rv, 0).findViewById(R.id.txt_return)));
        click(row(rv, 0).findViewById(R.id.linear_main));
        StockDetailsASEActivity details = next(list, StockDetailsASEActivity.class);
        waitFor(() -> "SR-1001".equals(text(details.findViewById(R.id.txt_sales_id))));
        assertEquals(View.GONE, details.findViewById(R.id.btn_submit).getVisibility());   // Approved: read-only
    }

    @Test
    public void newReturnIsSentWithItsLinesAndShowsInTheList() {
        AseStockReturnActivity list = fromTile();
        click(list.findViewById(R.id.f_add));
        ActivityController<ASECreateStockReturnActivity> c = nextKept(list, ASECreateStockReturnActivity.class);
        ASECreateStockReturnActivity create = c.get();
        chooseRetailer(c, "Om Hardware");
        Spinner dealer = create.findViewById(R.id.spinner_dealer);
        // After a retailer is chosen, the dealer spinner moves to position 1 by itself. The test
        // waits for that before choosing a dealer by name.
        waitFor(() -> dealer.getSelectedItemPosition() == 1);
        choose(dealer, "Laxmi Distributors");
        // dealer_id is read from the screen's field to check that choosing by name sets the second
        // dealer's id.
        assertEquals("d0000002-0000-4000-8000-000000000012", create.dealer_id);

        click(create.findViewById(R.id.txt_add_product));
        addProduct(create, "Royal Emulsion White", "5", "Enamel Red", "3");
        // backTo resumes the create screen after the add-product screen closes. Waiting for
        // replies lets any request that resume starts finish before the dealer and lines are
        // checked.
        backTo(c);
        waitForReplies();
        assertEquals("Laxmi Distributors", dealer.getSelectedItem().toString());   // kept over the product screen
        RecyclerView products = create.findViewById(R.id.recycle_product);
        assertEquals(2, count(products));
        // The create screen shows the quantity as typed, "5", where the details screen later shows
        // "5.00".
        assertEquals("5", text(row(products, 0).findViewById(R.id.txt_product_quntity)));
        ((EditText) create.findViewById(R.id.edt_order_comment)).setText("leaking tins");
        click(create.findViewById(R.id.txt_submit));
        // Finishing is what shows the return was accepted; until then the screen stays open.
        waitFor(create::isFinishing);

        // A new list is opened through the tile, so it loads again and should hold the return just
        // sent.
        AseStockReturnActivity again = fromTile();
        RecyclerView rv = again.findViewById(R.id.recycle_order);
        assertEquals(1, count(rv));   // today's tab, chosen as it is not empty
        View r = row(rv, 0);
        // The new return takes the number after the two seeded ones.
        assertEquals("SR-1003", text(r.findViewById(R.id.txt_return)));
        assertEquals("Om Hardware", text(r.findViewById(R.id.txt_retailer)));
        assertEquals("Pending", text(r.findViewById(R.id.txt_status)));
        StockDetailsASEActivity d = details("SR-1003").get();
        assertEquals("Laxmi Distributors", text(d.findViewById(R.id.txt_dealer)));
        RecyclerView lines = d.findViewById(R.id.recycle_product);
        assertEquals(2, count(lines));
        // Product names on the details screen carry the unit in brackets and a trailing space, so
        // the expected text includes both.
        assertEquals("Royal Emulsion White (Litre) ", text(row(lines, 0).findViewById(R.id.txt_product_name)));
        assertEquals("5.00", text(row(lines, 0).findViewById(R.id.txt_product_quntity)));
        assertEquals("Enamel Red (Litre) ", text(row(lines, 1).findViewById(R.id.txt_product_name)));
        // The comment typed in lower case comes back upper-cased.
        assertEquals("LEAKING TINS", text(d.findViewById(R.id.edt_order_description)));
    }

    @Test
    public void detailsShowHeaderAndLinesAndStoreCommentAndAddedLines() {
        ActivityController<StockDetailsASEActivity> c = details("SR-1002");
        StockDetailsASEActivity d = c.get();
        assertEquals("Pending", text(d.findViewById(R.id.txt_status)));
        RecyclerView lines = d.findViewById(R.id.recycle_product);
        assertEquals(1, count(lines));
        assertEquals("Enamel Red (Litre) ", text(row(lines, 0).findViewById(R.id.txt_product_name)));
        assertEquals("SHADE MISMATCH", text(d.findViewById(R.id.edt_order_description)));
        // On this pending return, the ASE details screen keeps the dealer, status and receival
        // parts hidden.
        for (int unused : new int[]{R.id.main_dealer, R.id.spinner_status, R.id.main_receival, R.id.spinner_receival_status}) {
            assertEquals(View.GONE, d.findViewById(unused).getVisibility());
        }

        ((EditText) d.findViewById(R.id.edt_order_description)).setText("recheck shade");
        // This submit carries only the changed comment, with no added lines.
        click(d.findViewById(R.id.btn_submit));
        waitFor(d::isFinishing);

        ActivityController<StockDetailsASEActivity> c2 = details("SR-1002");
        StockDetailsASEActivity d2 = c2.get();
        // Reopening shows the edited comment, so the first submit stored it.
        assertEquals("RECHECK SHADE", text(d2.findViewById(R.id.edt_order_description)));
        click(d2.findViewById(R.id.txt_add_product));
        addProduct(d2, "Royal Emulsion White", "2");
        backTo(c2);
        // A line added here shows in the separate recycle_product_add list, not yet among the
        // return's lines.
        assertEquals(1, count(d2.findViewById(R.id.recycle_product_add)));
        ((EditText) d2.findViewById(R.id.edt_order_description)).setText("");   // empty remarks keep the comment
        click(d2.findViewById(R.id.btn_submit));
        waitFor(d2::isFinishing);
        // The extra wait after finishing lets the submit's requests complete before the next open
        // reads the return.
        waitForReplies();

        StockDetailsASEActivity d3 = details("SR-1002").get();
        // The empty remarks left the stored comment unchanged. The added line follows the original
        // one, with its quantity shown as "2.00".
        assertEquals("RECHECK SHADE", text(d3.findViewById(R.id.edt_order_description)));
        RecyclerView lines3 = d3.findViewById(R.id.recycle_product);
        assertEquals(2, count(lines3));
        assertEquals("Royal Emulsion White (Litre) ", text(row(lines3, 1).findViewById(R.id.txt_product_name)));
        assertEquals("2.00", text(row(lines3, 1).findViewById(R.id.txt_product_quntity)));
    }

    @Test
    public void removedLineIsGoneWhenReopened() {
        StockDetailsASEActivity d = details("SR-1002").get();
        RecyclerView lines = d.findViewById(R.id.recycle_product);
        assertEquals(1, count(lines));
        // The trash tap empties the shown list at once. Reopening then checks that the removal was
        // stored, not only shown.
        click(row(lines, 0).findViewById(R.id.trash));
        waitFor(() -> count(lines) == 0);
        assertEquals(0, count(details("SR-1002").get().findViewById(R.id.recycle_product)));
    }

    @Test
    public void addProductHomeIconGoesToTheAseDashboard() {
        StockDetailsASEActivity d = details("SR-1002").get();
        click(d.findViewById(R.id.txt_add_product));
        StockAddProductRetailerActivity add = next(d, StockAddProductRetailerActivity.class);
        // The add-product screen's home icon must lead to the ASE home screen.
        click(add.findViewById(R.id.img_home));
        next(add, ASEHomeActivity.class);
    }

    @Test
    public void returnWithoutRetailerOrProductsIsRefusedAndNotSent() {
        AseStockReturnActivity list = fromTile();
        click(list.findViewById(R.id.f_add));
        ActivityController<ASECreateStockReturnActivity> c = nextKept(list, ASECreateStockReturnActivity.class);
        ASECreateStockReturnActivity create = c.get();
        ((EditText) create.findViewById(R.id.edt_order_comment)).setText("broken");
        click(create.findViewById(R.id.txt_submit));
        // With no retailer chosen, submit is refused with a toast even though a comment is typed.
        waitForToast("Select Retailer");

        chooseRetailer(c, "Om Hardware");
        waitFor(() -> ((Spinner) create.findViewById(R.id.spinner_dealer)).getSelectedItemPosition() == 1);
        click(create.findViewById(R.id.txt_submit));
        // With retailer and dealer set but no product lines, submit is refused on the product
        // check and the screen stays open.
        waitForToast("Select product to place order");
        assertFalse(create.isFinishing());

        AseStockReturnActivity again = fromTile();
        click(again.findViewById(R.id.btn_allOrder));
        // The all tab still holds the two seeded returns, so neither refused submit created one.
        assertEquals(2, count(again.findViewById(R.id.recycle_order)));
    }
}

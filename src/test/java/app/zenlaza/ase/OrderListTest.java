/*
 * Checks the ASE order list reached two ways: from the dashboard tile through orderList, and from
 * the report screen's dealer-approval tile, which filters it to one pending status. The first test
 * walks today's tab, the All tab, the text search and a row tap into the details screen. The
 * second shows that the filter still holds on the All tab.
 */
package app.zenlaza.ase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import app.zenlaza.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** ASE retailer orders, job 1: the list from the dashboard tile, its tabs, search, filter and rows. */
public class OrderListTest extends OrderScreensTest {

    @Test
    public void tileListsOrdersByTabSearchesAndOpensARow() {
        ASEMainActivity list = orderList().get();
        RecyclerView rv = list.findViewById(R.id.recycle_order);
        // Today's tab opens first: the seed's order of today for Shree Paints (10 x 250 + 20 x 40).
        assertEquals(1, count(rv));
        View today = row(rv, 0);
        assertEquals("Shree Paints", text(today.findViewById(R.id.txt_retailer)));
        assertEquals("Ganesh Traders", text(today.findViewById(R.id.txt_dealer)));
        assertEquals("Order Approval Pending", text(today.findViewById(R.id.txt_status)));
        // Quantity sums the line counts, 10 + 20 = 30, and value sums the line totals, 2500 + 800
        // = 3300.
        assertEquals("30.00", text(today.findViewById(R.id.txt_sales_qty)));
        assertEquals("₹ 3300.00", text(today.findViewById(R.id.txt_sales_value)));

        click(list.findViewById(R.id.btn_allOrder));
        // The All tab lists the four seeded orders, not only today's.
        assertEquals(4, count(rv));
        ((EditText) list.findViewById(android.R.id.edit)).setText("sai");
        // The search matches the typed text without regard to case; the wait lets the filter apply
        // after the text change.
        waitFor(() -> count(rv) == 1);
        assertEquals("Sai Colours", text(row(rv, 0).findViewById(R.id.txt_retailer)));
        assertEquals("Recieval Approval Pending", text(row(rv, 0).findViewById(R.id.txt_status)));

        click(row(rv, 0));
        OrderDetailsASEActivity details = next(list, OrderDetailsASEActivity.class);
        // The details screen loads its order after it starts, so the test waits until the retailer
        // field is set before reading the status.
        waitFor(() -> "Sai Colours".equals(details.retailer_name));
        assertEquals("Recieval Approval Pending", text(details.findViewById(R.id.txt_status)));
    }

    @Test
    public void reportFilterShowsOnlyThatPendingStatus() {
        ASEReportActivity report = open(ASEReportActivity.class);
        click(report.findViewById(R.id.linear_dealer_approval));
        ActivityController<ASEMainActivity> c = nextKept(report, ASEMainActivity.class);
        RecyclerView rv = c.get().findViewById(R.id.recycle_order);
        waitFor(() -> rv.getAdapter() != null);
        click(c.get().findViewById(R.id.btn_allOrder));
        // With the report's dealer filter, even the All tab lists only the one Dealer Approval
        // Pending order of the four.
        assertEquals(1, count(rv));
        assertEquals("Om Hardware", text(row(rv, 0).findViewById(R.id.txt_retailer)));
        assertEquals("Dealer Approval Pending", text(row(rv, 0).findViewById(R.id.txt_status)));
    }
}

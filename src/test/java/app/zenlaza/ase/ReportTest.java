/*
 * Checks the ASE report screen against the seeded data plus one extra order posted straight to the
 * service, which makes a retailer a repeat-order retailer this month. The test waits until the
 * achieved quantity is filled, reads every figure, then taps the repeat, dealer-approval,
 * receival-approval and order-approval tiles. It checks which list each tile opens or which filter
 * it passes.
 */
package app.zenlaza.ase;

import android.support.v7.widget.RecyclerView;

import app.zenlaza.R;
import app.zenlaza.ScreenTest;
import app.zenlaza.utill.AppConstant;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ReportTest extends ScreenTest {

    @Before
    public void logIn() {
        // Clearing shared preferences first keeps values saved by earlier tests out of the login
        // and the report.
        AppConstant.clearSharedPref();
        loggedInAs(DashboardTest.ASE, "ASE", "ase1", "pass1");
    }

    /** Shree Paints orders again this month from its own app, which makes it a repeat-order retailer. */
    private void shreePaintsOrdersAgain() throws Exception {
        // The sale is posted directly over HTTP for the retailer's own user, not through any
        // screen, and carries no product lines.
        http("POST", "RetailSales?userGuid=e0000001-0000-4000-8000-000000000021",
                new JSONObject("{\"retailerid\":\"e0000001-0000-4000-8000-000000000021\","
                        + "\"dealerId\":\"d0000001-0000-4000-8000-000000000011\",\"salessourceVal\":100000000}"));
    }

    @Test
    public void reportShowsPendingCountsMonthFiguresTargetsAndOpensItsLists() throws Exception {
        shreePaintsOrdersAgain();
        ASEHomeActivity home = open(ASEHomeActivity.class);
        click(home.findViewById(R.id.linear_report));
        ASEReportActivity r = next(home, ASEReportActivity.class);
        waitFor(() -> text(r.findViewById(R.id.edt_achived_qty)).length() > 0);

        // The order-approval count of 2 matches the number of rows the order-approval tile's list
        // shows at the end.
        assertEquals("2", text(r.findViewById(R.id.edt_order_approval_pending)));
        assertEquals("1", text(r.findViewById(R.id.edt_dealer_approval_pending)));
        assertEquals("1", text(r.findViewById(R.id.edt_receival_approval)));
        // this month (and today): RS-1001, 10 L x 250 + 20 Kg x 40; incentive 2 %
        assertEquals("30.00", text(r.findViewById(R.id.edt_total_qty_sold_this_month)));
        assertEquals("\u20B9 3300.00", text(r.findViewById(R.id.edt_total_sales_this_month)));
        // 2 % of 3300.00 gives 66.00.
        assertEquals("\u20B9 66.00", text(r.findViewById(R.id.edt_incentive_achieved_this_month)));
        // The posted order has no lines, so the month and today totals stay at those of RS-1001
        // alone.
        assertEquals("30.00", text(r.findViewById(R.id.edt_total_qty_sold_today)));
        assertEquals("\u20B9 3300.00", text(r.findViewById(R.id.edt_total_sales_today)));
        assertEquals("1", text(r.findViewById(R.id.txt_presents)));
        // The posted order makes its retailer the one repeat retailer, and the repeat today
        // figures are that retailer's RS-1001 totals.
        assertEquals("1", text(r.findViewById(R.id.edt_retailer_repeat)));
        assertEquals("30.00", text(r.findViewById(R.id.edt_repeat_total_qty_sold_today)));
        assertEquals("\u20B9 3300.00", text(r.findViewById(R.id.edt_repeat_total_sales_today)));
        // Targets are seeded; the achieved amount and quantity below equal the month's totals
        // above.
        assertEquals("\u20B9 50000.00", text(r.findViewById(R.id.edt_target_amount)));
        assertEquals("200.00", text(r.findViewById(R.id.edt_target_qty)));
        assertEquals("\u20B9 3300.00", text(r.findViewById(R.id.edt_achived_amount)));
        assertEquals("30.00", text(r.findViewById(R.id.edt_achived_qty)));

        // The repeat tile opens a retailer list holding only that one retailer.
        click(r.findViewById(R.id.linear_repeat));
        RetailerListActivity repeat = next(r, RetailerListActivity.class);
        RecyclerView rows = repeat.findViewById(R.id.recycle_beat);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Shree Paints", text(row(rows, 0).findViewById(R.id.txt_name)));

        click(r.findViewById(R.id.linear_dealer_approval));
        // For the dealer and receival tiles the test reads the FilterType extra on the started
        // intent instead of opening the list.
        assertEquals("Dealer", shadowOf(r).getNextStartedActivity().getStringExtra("FilterType"));
        click(r.findViewById(R.id.linear_receival_approval));
        assertEquals("Recieval", shadowOf(r).getNextStartedActivity().getStringExtra("FilterType"));
        click(r.findViewById(R.id.linear_order_approval));
        ASEMainActivity orders = next(r, ASEMainActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycle_order);
        waitFor(() -> list.getAdapter() != null);
        // both orders waiting for order approval were placed today
        assertEquals(2, list.getAdapter().getItemCount());
    }
}

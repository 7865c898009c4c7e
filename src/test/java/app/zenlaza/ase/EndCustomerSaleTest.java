/*
 * Tests of end-customer sales: the sale list with its today and all views, the details of a sale,
 * a new ASE sale for a retailer with products, a date and a photo, and an ASP sale for a dealer
 * that is refused until products are added. Each test reaches the list through a home screen. New
 * sales are checked by opening the list again and reading the details screen, and by asking the
 * backend for what no screen shows.
 */
package app.zenlaza.ase;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import app.zenlaza.R;
import app.zenlaza.asp.ASPHomeActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EndCustomerSaleTest extends EndCustomerSaleBaseTest {

    @Test
    public void listShowsTodayAndAllAndARowOpensItsDetails() {
        ASEEndCustomerSaleActivity list = openSalesAsAse();
        RecyclerView rows = list.findViewById(R.id.recycle_order);
        // The list opens on today's sales, one row; btn_allOrder then shows both seeded sales.
        waitFor(() -> count(rows) == 1);
        assertEquals("Shree Paints", text(row(rows, 0).findViewById(R.id.txt_retailer)));
        assertEquals("Pending", text(row(rows, 0).findViewById(R.id.txt_status)));

        click(list.findViewById(R.id.btn_allOrder));
        assertEquals(2, count(rows));
        Calendar fiveDaysAgo = Calendar.getInstance();
        fiveDaysAgo.add(Calendar.DAY_OF_MONTH, -5);
        // In this row txt_sales_id holds the sale's date, five days ago, not an id.
        assertEquals(day(fiveDaysAgo), text(row(rows, 1).findViewById(R.id.txt_sales_id)));
        click(row(rows, 1));
        EndCustomerSaleDetails details = next(list, EndCustomerSaleDetails.class);
        // Details load after the screen opens, so the sale id is awaited before the other fields
        // are read.
        waitFor(() -> text(details.findViewById(R.id.txt_sale_id)).equals("ECS-1002"));
        assertEquals("Approved", text(details.findViewById(R.id.txt_status)));
        assertEquals("Ganesh Traders", text(details.findViewById(R.id.txt_retailer)));
        assertEquals(day(fiveDaysAgo), text(details.findViewById(R.id.txt_sale_date)));
        assertEquals("30", text(details.findViewById(R.id.edt_attendees)));
        assertEquals("9", text(details.findViewById(R.id.edt_cutoff)));
        RecyclerView products = details.findViewById(R.id.recycle_product);
        waitFor(() -> count(products) == 1);
        assertEquals("Wall Putty (Kg)", text(row(products, 0).findViewById(R.id.txt_product_name)));
        assertEquals("10", text(row(products, 0).findViewById(R.id.txt_product_quntity)));
    }

    @Test
    public void newSaleForARetailerIsStoredWithItsProductsAndPhoto() throws Exception {
        ASEEndCustomerSaleActivity list = openSalesAsAse();
        waitFor(() -> count(list.findViewById(R.id.recycle_order)) == 1);
        click(list.findViewById(R.id.f_add));
        ActivityController<CreateASEEndCustomerSaleActivity> sale = nextKept(list, CreateASEEndCustomerSaleActivity.class);
        CreateASEEndCustomerSaleActivity screen = sale.get();

        click(screen.findViewById(R.id.radio_retailer));
        // After the retailer radio is chosen the field shows the "Select Retailer" prompt, and
        // tapping it opens the retailer list.
        waitFor(() -> text(screen.findViewById(R.id.txt_retailer)).equals("Select Retailer"));
        click(screen.findViewById(R.id.txt_retailer));
        RetailerListActivity picker = next(screen, RetailerListActivity.class);
        RecyclerView retailers = picker.findViewById(R.id.recycle_beat);
        assertEquals(3, count(retailers));
        assertEquals("Om Hardware", text(row(retailers, 1).findViewById(R.id.txt_name)));
        // Tapping row 1 picks Om Hardware and closes the picker, and the controller brings the
        // sale screen back.
        click(row(retailers, 1).findViewById(R.id.linear_beat));
        assertTrue(picker.isFinishing());
        backTo(sale);
        assertEquals("Om Hardware", text(screen.findViewById(R.id.txt_retailer)));

        // Quantities 3 and 2 go into the first two product rows, which the details later show as
        // Royal Emulsion White and Enamel Red.
        addProducts(sale, "3", "2");
        assertEquals(2, count(screen.findViewById(R.id.recycle_product)));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        click(screen.findViewById(R.id.txt_time));
        pickDate(yesterday);
        // The picked date is written back in dd-MM-yyyy.
        assertEquals(day(yesterday), text(screen.findViewById(R.id.txt_time)));
        ((EditText) screen.findViewById(R.id.edt_attendees)).setText("20");
        ((EditText) screen.findViewById(R.id.edt_cutoff)).setText("6");
        click(screen.findViewById(R.id.txt_add_attachment));
        pickPhoto(screen);
        assertEquals(1, count(screen.findViewById(R.id.recycle_attachment)));

        click(screen.findViewById(R.id.txt_submit));
        waitFor(screen::isFinishing);

        // A fresh login and home screen, so the list reloads with the new sale.
        ASEEndCustomerSaleActivity again = openSalesAsAse();
        RecyclerView rows = again.findViewById(R.id.recycle_order);
        waitFor(() -> count(rows) == 1);
        click(again.findViewById(R.id.btn_allOrder));
        // Three sales; the new one, dated yesterday, sits between today's sale and the one from
        // five days ago, so it is row 1.
        assertEquals(3, count(rows));
        assertEquals("Om Hardware", text(row(rows, 1).findViewById(R.id.txt_retailer)));
        click(row(rows, 1));
        EndCustomerSaleDetails details = next(again, EndCustomerSaleDetails.class);
        waitFor(() -> text(details.findViewById(R.id.txt_sale_id)).equals("ECS-1003"));
        assertEquals("Pending", text(details.findViewById(R.id.txt_status)));
        assertEquals(day(yesterday), text(details.findViewById(R.id.txt_sale_date)));
        assertEquals("20", text(details.findViewById(R.id.edt_attendees)));
        assertEquals("6", text(details.findViewById(R.id.edt_cutoff)));
        RecyclerView products = details.findViewById(R.id.recycle_product);
        waitFor(() -> count(products) == 2);
        assertEquals("Royal Emulsion White (Litre)", text(row(products, 0).findViewById(R.id.txt_product_name)));
        assertEquals("3", text(row(products, 0).findViewById(R.id.txt_product_quntity)));
        assertEquals("Enamel Red (Litre)", text(row(products, 1).findViewById(R.id.txt_product_name)));
        assertEquals("2", text(row(products, 1).findViewById(R.id.txt_product_quntity)));
        // The sale's guid comes from the extra that opened the details; one attachment, the picked
        // photo, is stored under it.
        String saleGuid = details.getIntent().getStringExtra("endCustomerSaleID");
        assertEquals(1, backend("GetAttachments?itemguid=" + saleGuid).length());
    }

    @Test
    public void aspSaleForADealerWithoutProductsIsRefusedAndSendsNothing() throws Exception {
        loggedInAs(ASP, "ASP", "asp1", "pass1");
        ASPHomeActivity home = open(ASPHomeActivity.class);
        click(home.findViewById(R.id.linear_end_customer_sales));
        ASEEndCustomerSaleActivity list = next(home, ASEEndCustomerSaleActivity.class);
        // The ASP has no sales yet, so the list settles at zero rows.
        waitFor(() -> count(list.findViewById(R.id.recycle_order)) == 0);
        click(list.findViewById(R.id.f_add));
        ActivityController<CreateASEEndCustomerSaleActivity> sale = nextKept(list, CreateASEEndCustomerSaleActivity.class);
        CreateASEEndCustomerSaleActivity screen = sale.get();
        click(screen.findViewById(R.id.radio_dealer));
        Spinner dealers = screen.findViewById(R.id.spinner_dealer);
        waitFor(() -> dealers.getAdapter() != null);
        // Ganesh Traders is entry 1 of the ASP's dealer spinner.
        assertEquals("Ganesh Traders", dealers.getAdapter().getItem(1).toString());
        dealers.setSelection(1);
        idle();

        click(screen.findViewById(R.id.txt_submit));
        // Without products the submit is refused with this toast, the screen stays open and the
        // backend holds no ASP sale.
        assertEquals("Add Product To Create EndCustomer Sale", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
        assertEquals(0, backend("EndCustomerSales?userGuid=" + ASP + "&userType=ASP").length());

        addProducts(sale, "5");
        click(screen.findViewById(R.id.txt_submit));
        waitFor(screen::isFinishing);
        // The home screen was opened without a kept controller; clicking its tile again opens a
        // new list that shows the saved sale.
        click(home.findViewById(R.id.linear_end_customer_sales));
        ASEEndCustomerSaleActivity again = next(home, ASEEndCustomerSaleActivity.class);
        RecyclerView rows = again.findViewById(R.id.recycle_order);
        waitFor(() -> count(rows) == 1);
        // For a dealer sale the dealer's name shows in the retailer column.
        assertEquals("Ganesh Traders", text(row(rows, 0).findViewById(R.id.txt_retailer)));
    }
}

/*
 * Robolectric tests of the ASE campaign screens: the campaign list, a campaign's detail screen
 * with its image pager, creating a campaign for a dealer, and starting an end-customer sale from a
 * campaign. The helpers build on each other. openCampaigns logs in and opens the home screen only
 * on its first call in a test, then clicks the campaign tile each time. openSeededCampaign and
 * newCampaignForLaxmi both start from that list. Screen text is compared with the seeded data, and
 * values that no screen shows are read as JSON through campaignsOfAse.
 */
package app.zenlaza.ase;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import app.zenlaza.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CampaignTest extends EndCustomerSaleBaseTest {

    /**
     * Guid of the single seeded campaign; a sale started from that campaign must carry it in
     * MobileCampaignGuid.
     */
    static final String CAMPAIGN = "ca000001-0000-4000-8000-000000000161";

    /**
     * Set on the first openCampaigns call of a test and reused afterwards, so a second call
     * neither logs in again nor opens a second home screen.
     */
    private ASEHomeActivity home;

    ASECampaignListActivity openCampaigns() {
        if (home == null) {
            loggedInAs(ASE, "ASE", "ase1", "pass1");
            home = open(ASEHomeActivity.class);
        }
        click(home.findViewById(R.id.linear_campaign));
        // The list is taken from the activity started by the tile click on the cached home screen.
        return next(home, ASECampaignListActivity.class);
    }

    /**
     * Campaign rows live in the view with id recycle_my_order; the tests count rows and read them
     * from it.
     */
    static RecyclerView rowsOf(ASECampaignListActivity list) {
        return list.findViewById(R.id.recycle_my_order);
    }

    CamPaignASEActivity openSeededCampaign() {
        ASECampaignListActivity list = openCampaigns();
        // Rows appear only after the list's data arrives, so the click waits until exactly the one
        // seeded campaign shows.
        waitFor(() -> count(rowsOf(list)) == 1);
        click(row(rowsOf(list), 0));
        return next(list, CamPaignASEActivity.class);
    }

    /** Opens the new-campaign screen and picks a dealer for it. */
    CreateCampaignActivity newCampaignForLaxmi() {
        ASECampaignListActivity list = openCampaigns();
        click(list.findViewById(R.id.add));
        CreateCampaignActivity screen = next(list, CreateCampaignActivity.class);
        // Choosing the dealer radio makes the screen fill spinner_dealer; its three entries put
        // Laxmi Distributors at index 2.
        click(screen.findViewById(R.id.radio_dealer));
        Spinner dealers = screen.findViewById(R.id.spinner_dealer);
        // The selection is made only once the adapter exists and holds all three entries; setting
        // index 2 earlier would have nothing to select.
        waitFor(() -> dealers.getAdapter() != null && dealers.getAdapter().getCount() == 3);
        assertEquals("Laxmi Distributors", dealers.getAdapter().getItem(2).toString());
        dealers.setSelection(2);
        // idle lets the spinner's selection reach the screen before it is returned.
        idle();
        return screen;
    }

    /**
     * Reads the ASE's stored campaigns directly, for values no screen shows, such as the saved
     * coordinates or the count after a refused submit.
     */
    static JSONArray campaignsOfAse() throws Exception {
        return backend("MobileCampaign?userGuid=" + ASE + "&userType=ASE");
    }

    @Test
    public void listShowsTotalsAndDaysAndACampaignPagesItsImagesAndOpensASale() {
        ASECampaignListActivity list = openCampaigns();
        waitFor(() -> count(rowsOf(list)) == 1);
        View row = row(rowsOf(list), 0);
        assertEquals("Shree Paints", text(row.findViewById(R.id.txt_campaign)));
        assertEquals("Approved", text(row.findViewById(R.id.txt_approval)));
        // 10-12-2026 is the start; the detail screen shows the end as 14-12-2026, and the row's
        // day count is the difference, 14 − 10 = 4.
        assertEquals("10-12-2026", text(row.findViewById(R.id.txt_date)));
        assertEquals("4 Days", text(row.findViewById(R.id.txt_no_days)));
        // These totals grow when a sale is made from the campaign: the next test adds 6 units and
        // expects 10.00 and 2500.00, which fits 250 per unit (1000 / 4).
        assertEquals("4.00", text(row.findViewById(R.id.txt_qty_sold)));
        assertEquals("\u20B9 1000.00", text(row.findViewById(R.id.txt_sales_amount)));
        assertEquals("\u20B9 20.00", text(row.findViewById(R.id.txt_total_incentive)));

        click(row);
        CamPaignASEActivity campaign = next(list, CamPaignASEActivity.class);
        assertEquals("Retailer", text(campaign.findViewById(R.id.txt_caption_for)));
        assertEquals("Painter Meet", text(campaign.findViewById(R.id.txt_cateogry)));
        assertEquals("14-12-2026", text(campaign.findViewById(R.id.txt_end_date)));
        assertEquals("PAINTER MEET AT THE SHOP", text(campaign.findViewById(R.id.txt_description)));
        assertEquals("25", text(campaign.findViewById(R.id.txt_attendeces)));
        assertEquals("GOOD TURNOUT", text(campaign.findViewById(R.id.txt_feedback)));
        // For this ASE the approve button is hidden on the detail screen.
        assertEquals(View.GONE, campaign.findViewById(R.id.btn_approve).getVisibility());

        // Images load only after btn_load is tapped; the pager then gets the two seeded images and
        // the load button hides.
        click(campaign.findViewById(R.id.btn_load));
        ViewPager pager = campaign.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.GONE, campaign.findViewById(R.id.btn_load).getVisibility());
        // Right arrow moves from page 0 to 1; the second tap stays on 1 because there are only two
        // pages, and left goes back to 0.
        click(campaign.findViewById(R.id.img_right));
        assertEquals(1, pager.getCurrentItem());
        click(campaign.findViewById(R.id.img_right));
        assertEquals(1, pager.getCurrentItem());
        click(campaign.findViewById(R.id.img_left));
        assertEquals(0, pager.getCurrentItem());
        // the seeded pictures are there: a tap on the first downloads it
        File saved = new File(Environment.getExternalStorageDirectory(), "stanvac/meet1.jpg");
        click(pager.getChildAt(0).findViewById(R.id.item_campaign));
        // The save is awaited rather than checked once, since the file only gains bytes after the
        // image has been fetched.
        waitFor(() -> saved.length() > 0);

        // A sale started from a campaign hides the retailer/dealer choice and preselects the
        // campaign's retailer.
        click(campaign.findViewById(R.id.btn_end_customer_sale));
        CreateASEEndCustomerSaleActivity sale = next(campaign, CreateASEEndCustomerSaleActivity.class);
        assertEquals(View.GONE, sale.findViewById(R.id.linear_radio).getVisibility());
        assertEquals("Shree Paints", ((Spinner) sale.findViewById(R.id.spinner_retailer)).getSelectedItem().toString());
    }

    @Test
    public void saleMadeFromACampaignCarriesItsGuidAndCountsInItsTotals() throws Exception {
        CamPaignASEActivity campaign = openSeededCampaign();
        click(campaign.findViewById(R.id.btn_end_customer_sale));
        // The controller is kept so addProducts can bring the sale screen back to the front after
        // the product screen finishes.
        ActivityController<CreateASEEndCustomerSaleActivity> sale = nextKept(campaign, CreateASEEndCustomerSaleActivity.class);
        addProducts(sale, "6");
        click(sale.get().findViewById(R.id.txt_submit));
        // The sale screen finishes once the submit has gone through, so waiting on isFinishing
        // makes the backend read below see the new sale.
        waitFor(sale.get()::isFinishing);

        JSONArray sales = backend("EndCustomerSales?userGuid=" + ASE + "&userType=ASE");
        // Three sales: the two seeded for the ASE plus the new one, which comes first with the
        // next id, ECS-1003.
        assertEquals(3, sales.length());
        JSONObject made = sales.getJSONObject(0);
        assertEquals("ECS-1003", made.getString("SalesId"));
        assertEquals(CAMPAIGN, made.getString("MobileCampaignGuid"));
        assertEquals("Shree Paints", made.getString("Retailer"));

        ASECampaignListActivity list = openCampaigns();
        waitFor(() -> count(rowsOf(list)) == 1);
        assertEquals("10.00", text(row(rowsOf(list), 0).findViewById(R.id.txt_qty_sold)));
        assertEquals("\u20B9 2500.00", text(row(rowsOf(list), 0).findViewById(R.id.txt_sales_amount)));
    }

    @Test
    public void newCampaignForADealerKeepsTheDevicesLocationAndShowsInTheList() throws Exception {
        // GPS is enabled and a fix at 18.52, 73.85 is fed in before the screen opens, so the
        // campaign is saved with these coordinates, checked at the end.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);

        CreateCampaignActivity screen = newCampaignForLaxmi();
        Spinner categories = screen.findViewById(R.id.spinner_category);
        waitFor(() -> categories.getAdapter() != null);
        // Index 2 of the category spinner is Shop Display in the seeded categories.
        assertEquals("Shop Display", categories.getAdapter().getItem(2).toString());
        categories.setSelection(2);
        idle();
        // Start today and end three days later, which the list shows as "3 Days".
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 3);
        click(screen.findViewById(R.id.txt_start_date));
        pickDate(start);
        click(screen.findViewById(R.id.txt_end_date));
        pickDate(end);
        ((EditText) screen.findViewById(R.id.edt_notes)).setText("display at counter");
        ((EditText) screen.findViewById(R.id.edt_attendees)).setText("15");
        // add_images opens the photo dialog that pickPhoto answers with one gallery image, so
        // exactly one attachment row appears.
        click(screen.findViewById(R.id.add_images));
        pickPhoto(screen);
        assertEquals(1, count(screen.findViewById(R.id.recycle_attachment)));

        click(screen.findViewById(R.id.btn_submit));
        // One campaign is seeded, so the new one gets the next number, CMP-1002.
        waitForToast("Campaign CMP-1002 created successfully");
        assertTrue(screen.isFinishing());

        ASECampaignListActivity list = openCampaigns();
        // Two rows now, with the new campaign first.
        waitFor(() -> count(rowsOf(list)) == 2);
        View row = row(rowsOf(list), 0);
        assertEquals("Laxmi Distributors", text(row.findViewById(R.id.txt_campaign)));
        assertEquals("Pending", text(row.findViewById(R.id.txt_approval)));
        assertEquals(day(start), text(row.findViewById(R.id.txt_date)));
        assertEquals("3 Days", text(row.findViewById(R.id.txt_no_days)));
        click(row);
        CamPaignASEActivity campaign = next(list, CamPaignASEActivity.class);
        assertEquals("Dealer", text(campaign.findViewById(R.id.txt_caption_for)));
        assertEquals("Shop Display", text(campaign.findViewById(R.id.txt_cateogry)));
        // The notes were typed in lower case and come back upper case.
        assertEquals("DISPLAY AT COUNTER", text(campaign.findViewById(R.id.txt_description)));
        assertEquals("15", text(campaign.findViewById(R.id.txt_attendeces)));
        click(campaign.findViewById(R.id.btn_load));
        ViewPager pager = campaign.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        // The pager holds one image, the photo picked above.
        assertEquals(1, pager.getAdapter().getCount());
        click(campaign.findViewById(R.id.btn_end_customer_sale));
        CreateASEEndCustomerSaleActivity sale = next(campaign, CreateASEEndCustomerSaleActivity.class);
        // For a dealer campaign the sale screen shows the dealer section with the campaign's
        // dealer preselected.
        assertEquals(View.VISIBLE, sale.findViewById(R.id.linear_dealer).getVisibility());
        assertEquals("Laxmi Distributors", ((Spinner) sale.findViewById(R.id.spinner_dealer)).getSelectedItem().toString());

        // Index 0 is the new campaign, matching the list order; "Lattitude" is the key as stored.
        JSONObject stored = campaignsOfAse().getJSONObject(0);
        assertEquals(18.52, stored.getDouble("Lattitude"), 1e-9);
        assertEquals(73.85, stored.getDouble("Longitude"), 1e-9);
    }

    @Test
    public void campaignWithoutACategoryIsRefusedAndSendsNothing() throws Exception {
        ASECampaignListActivity list = openCampaigns();
        click(list.findViewById(R.id.add));
        CreateCampaignActivity early = next(list, CreateCampaignActivity.class);
        // The clicks run while backend replies are held back, so no dealer can be selected yet.
        whileRepliesWait(() -> {
            click(early.findViewById(R.id.radio_dealer));
            click(early.findViewById(R.id.btn_submit)); // before the dealers have come
        });
        assertEquals("Select Dealer", ShadowToast.getTextOfLatestToast());

        // A second, fresh create screen is opened through the cached home; this one gets a dealer
        // and dates but no category.
        CreateCampaignActivity screen = newCampaignForLaxmi();
        waitFor(() -> ((Spinner) screen.findViewById(R.id.spinner_category)).getAdapter() != null);
        click(screen.findViewById(R.id.txt_start_date));
        pickDate(Calendar.getInstance());
        click(screen.findViewById(R.id.txt_end_date));
        pickDate(Calendar.getInstance());

        click(screen.findViewById(R.id.btn_submit));
        // Only the missing category is reported, because dealer and both dates are set.
        assertEquals("Select Campaign Category", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
        // Still only the seeded campaign, so the refused submit sent nothing.
        assertEquals(1, campaignsOfAse().length());
    }
}

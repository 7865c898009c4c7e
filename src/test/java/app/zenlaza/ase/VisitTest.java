/*
 * Robolectric tests of the ASE visit screens. They cover the visits list with search and details,
 * the add-visit screen reached from that list or from a retailer's own screen, and the dashboard's
 * monthly visit count. Before each test the device gets both location permissions, an enabled GPS
 * provider with a fix, and a geocoder shadow that answers the address the test sets. This lets the
 * add-visit screen fill its address. addVisitFrom() opens the add-visit screen from the list and
 * hands back its controller, so a test can pause and resume it around the retailer picker. Visits
 * added in one step are then looked for in the list, the details and the monthly count.
 */
package app.zenlaza.ase;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import app.zenlaza.R;
import app.zenlaza.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * PlaceGeocoder replaces the platform Geocoder for every test in this class.
 */
@Config(shadows = VisitTest.PlaceGeocoder.class)
public class VisitTest extends ScreenTest {

    static final String ASE = "a5e00001-0000-4000-8000-000000000001";

    /** The device's geocoder: answers the address the test puts at the test's place. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * The list is static so the test can set it before a screen asks. It starts empty, so a
         * lookup finds nothing unless a test fills it.
         */
        static List<Address> found = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The answer ignores the coordinates and is cut to maxResults. With one address and
            // maxResults 1 it is that address; with found empty it is an empty list.
            return found.subList(0, Math.min(maxResults, found.size()));
        }
    }

    @Before
    public void deviceAtKothrud() {
        // Both location permissions are granted before the fix is simulated, so the screens may
        // read it.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.5074);
        fix.setLongitude(73.8077);
        // The fix is timed now; the later fix in one test is set one minute after, so it is the
        // newer of the two.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "Karve Road, Kothrud, Pune");
        // Every lookup, whatever the coordinates, now gets this single address.
        PlaceGeocoder.found = Collections.singletonList(address);
        loggedInAs(ASE, "ASE", "ase1", "pass1");
    }

    private ASEHomeActivity dashboard() {
        ASEHomeActivity home = open(ASEHomeActivity.class);
        // The dashboard is ready once the monthly visit count shows text, which some tests then
        // read.
        waitFor(() -> !text(home.findViewById(R.id.edt_total_visit_per_month)).isEmpty());
        return home;
    }

    private static List<String> beats(Spinner spinner) {
        List<String> names = new ArrayList<>();
        // Each entry is read through its adapter item's toString, placeholder included, so a whole
        // beat list can be compared as one string.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) names.add(spinner.getAdapter().getItem(i).toString());
        return names;
    }

    /** The add-visit screen from the visits list, with its beats loaded. */
    private AddVisitActivity addVisitFrom(ASEVisitsActivity visits, List<ActivityController<AddVisitActivity>> out) {
        // The controller is added to out so the caller can pause and resume this screen while the
        // picker covers it.
        click(visits.findViewById(R.id.f_add));
        ActivityController<AddVisitActivity> c = nextKept(visits, AddVisitActivity.class);
        out.add(c);
        AddVisitActivity add = c.get();
        Spinner beat = add.findViewById(R.id.spinner_beat);
        // Ready means the beats are loaded and the retailer field still reads its empty-state
        // text, as no beat is chosen yet.
        waitFor(() -> beat.getAdapter() != null && "No Retailer Found".equals(text(add.findViewById(R.id.txt_retailer))));
        return add;
    }

    @Test
    public void visitsAreListedSearchedAndOpened() {
        ASEHomeActivity home = dashboard();
        click(home.findViewById(R.id.linear_visits));
        ASEVisitsActivity visits = next(home, ASEVisitsActivity.class);
        RecyclerView list = visits.findViewById(R.id.recycle_order);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Shree Paints", text(row(list, 0).findViewById(R.id.txt_sales_id)));

        ((Toolbar) visits.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.search, 0);
        ((EditText) visits.findViewById(R.id.search_view).findViewById(android.R.id.edit)).setText("baner");
        // The typed text matches the remaining visit's beat, not its retailer name, so search also
        // covers the beat column.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View sai = row(list, 0);
        assertEquals("Sai Colours", text(sai.findViewById(R.id.txt_sales_id)));
        assertEquals("Baner", text(sai.findViewById(R.id.txt_beat)));

        click(sai);
        VisitDetailsActivity details = next(visits, VisitDetailsActivity.class);
        assertEquals("Sai Colours", text(details.findViewById(R.id.txt_retailer)));
        assertEquals("STOCK CHECK", text(details.findViewById(R.id.edt_notes)));
        assertEquals("Baner Road, Pune", text(details.findViewById(R.id.txt_address)));
    }

    @Test
    public void visitAddedForAPickedRetailerShowsInListAndDashboard() {
        ASEHomeActivity home = dashboard();
        assertEquals("1", text(home.findViewById(R.id.edt_total_visit_per_month)));
        click(home.findViewById(R.id.linear_visits));
        ActivityController<ASEVisitsActivity> visitsC = nextKept(home, ASEVisitsActivity.class);
        ASEVisitsActivity visits = visitsC.get();
        waitFor(() -> ((RecyclerView) visits.findViewById(R.id.recycle_order)).getAdapter() != null);

        List<ActivityController<AddVisitActivity>> addC = new ArrayList<>();
        // The visits screen is paused by hand while the add-visit screen is on top. The later
        // resume is what must bring the new visit into its list.
        visitsC.pause();
        AddVisitActivity add = addVisitFrom(visits, addC);
        Spinner beat = add.findViewById(R.id.spinner_beat);
        // The address is the geocoder shadow's single answer for the device fix.
        assertEquals("Karve Road, Kothrud, Pune", text(add.findViewById(R.id.txt_address)));
        beat.setSelection(1, false); // as a tap does: Robolectric's setSelection(int) reports the choice twice
        // Choosing a beat turns the retailer field from its empty-state text into a prompt to pick
        // one.
        waitFor(() -> "Select Retailer".equals(text(add.findViewById(R.id.txt_retailer))));
        // The spinner holds the placeholder and two beats; position 1, chosen above, is the first
        // beat.
        assertEquals("[Select Beat, Kothrud, Baner]", beats(beat).toString());

        click(add.findViewById(R.id.txt_retailer));
        // Pausing the add-visit screen before the picker opens and resuming it after the pick
        // mirrors it going behind the picker and coming back. idle() then lets the pick show.
        addC.get(0).pause();
        RetailerListActivity pick = next(add, RetailerListActivity.class);
        RecyclerView retailers = pick.findViewById(R.id.recycle_beat);
        // The picker lists only the chosen beat's two retailers, and the second row is picked.
        assertEquals(2, retailers.getAdapter().getItemCount());
        View om = row(retailers, 1);
        assertEquals("Om Hardware", text(om.findViewById(R.id.txt_name)));
        click(om);
        addC.get(0).resume();
        idle();
        assertEquals("Om Hardware", text(add.findViewById(R.id.txt_retailer)));

        // a later fix keeps the chosen beat and retailer
        Location later = new Location(LocationManager.GPS_PROVIDER);
        later.setLatitude(18.5080);
        later.setLongitude(73.8080);
        // This fix is one minute newer than the first, so the screen gets it as a new location
        // report.
        later.setTime(System.currentTimeMillis() + 60000);
        shadowOf((LocationManager) add.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(later);
        waitForReplies();
        assertEquals("[Select Beat, Kothrud, Baner]", beats(beat).toString());
        assertEquals("Kothrud", beat.getSelectedItem().toString());
        assertEquals("Om Hardware", text(add.findViewById(R.id.txt_retailer)));

        ((EditText) add.findViewById(R.id.edt_notes)).setText("new stock shown");
        // txt_chk is the checkbox that the details screen later shows ticked for this visit.
        click(add.findViewById(R.id.txt_chk));
        click(add.findViewById(R.id.btn_submit));
        waitFor(add::isFinishing);
        // The toast names the retailer the visit was added for.
        assertEquals("Visit added for Om Hardware", ShadowToast.getTextOfLatestToast());

        visitsC.resume();
        RecyclerView list = visits.findViewById(R.id.recycle_order);
        // Three rows are expected: the two seeded visits and the new one.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        click(rowWith(list, R.id.txt_sales_id, "Om Hardware"));
        VisitDetailsActivity details = next(visits, VisitDetailsActivity.class);
        assertEquals("Om Hardware", text(details.findViewById(R.id.txt_retailer)));
        // Notes are shown upper-cased, and the address is the one geocoded when the visit was
        // added.
        assertEquals("NEW STOCK SHOWN", text(details.findViewById(R.id.edt_notes)));
        assertEquals("Karve Road, Kothrud, Pune", text(details.findViewById(R.id.txt_address)));
        assertTrue(((CheckBox) details.findViewById(R.id.txt_chk)).isChecked());

        ASEHomeActivity again = dashboard();
        // The monthly count rose from 1 to 2: one earlier visit and the new one fall in this
        // month.
        assertEquals("2", text(again.findViewById(R.id.edt_total_visit_per_month)));
        click(again.findViewById(R.id.linear_total_visit));
        TotalVisitPerMonthActivity month = next(again, TotalVisitPerMonthActivity.class);
        RecyclerView monthList = month.findViewById(R.id.recycle_main);
        // Finding the new visit's row in the monthly list is the check here.
        rowWith(monthList, R.id.txt_sales_id, "Om Hardware");
    }

    @Test
    public void anotherBeatDropsTheRetailerPickedInTheFirst() {
        ASEHomeActivity home = dashboard();
        click(home.findViewById(R.id.linear_visits));
        ASEVisitsActivity visits = next(home, ASEVisitsActivity.class);
        List<ActivityController<AddVisitActivity>> addC = new ArrayList<>();
        AddVisitActivity add = addVisitFrom(visits, addC);
        Spinner beat = add.findViewById(R.id.spinner_beat);
        // Position 1 is the first beat; position 2, chosen later, is the other beat.
        beat.setSelection(1, false);
        waitFor(() -> "Select Retailer".equals(text(add.findViewById(R.id.txt_retailer))));
        click(add.findViewById(R.id.txt_retailer));
        addC.get(0).pause();
        RetailerListActivity pick = next(add, RetailerListActivity.class);
        // The second retailer of the first beat is picked by its row position.
        click(row(pick.findViewById(R.id.recycle_beat), 1));
        addC.get(0).resume();
        idle();
        assertEquals("Om Hardware", text(add.findViewById(R.id.txt_retailer)));

        // Changing the beat drops the retailer picked under the first one, and the field returns
        // to its prompt.
        beat.setSelection(2, false);
        waitForReplies();
        assertEquals("Select Retailer", text(add.findViewById(R.id.txt_retailer)));
        click(add.findViewById(R.id.btn_submit));
        // Submit is refused with a toast naming what is missing, and the screen stays open.
        assertEquals("Select Retailer", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void visitAddedFromARetailersScreenIsForThatRetailer() {
        ASEHomeActivity home = dashboard();
        // This path starts from a retailer's own screen rather than from the visits list.
        click(home.findViewById(R.id.linear_create_retailer));
        RetailerActivity retailers = next(home, RetailerActivity.class);
        RecyclerView list = retailers.findViewById(R.id.recycle_order);
        waitFor(() -> list.getAdapter() != null);
        click(rowWith(list, R.id.txt_sales_id, "Kiran Enterprises"));
        CreateRetailerActivity retailer = next(retailers, CreateRetailerActivity.class);
        waitFor(() -> !text(retailer.findViewById(R.id.edt_customer_name)).isEmpty());
        click(retailer.findViewById(R.id.btn_visit));
        AddVisitActivity add = next(retailer, AddVisitActivity.class);
        // The wait is on the address, which fills once the fix is geocoded.
        waitFor(() -> !text(add.findViewById(R.id.txt_address)).isEmpty());
        assertEquals(View.GONE, add.findViewById(R.id.linear_beat).getVisibility());
        // On this path the beat chooser is hidden and the retailer is already selected in a
        // spinner, instead of the picker field the list path uses.
        assertEquals("Kiran Enterprises", ((Spinner) add.findViewById(R.id.spinner_retailer)).getSelectedItem().toString());

        ((EditText) add.findViewById(R.id.edt_notes)).setText("first visit");
        click(add.findViewById(R.id.btn_submit));
        waitFor(add::isFinishing);
        assertEquals("Visit added for Kiran Enterprises", ShadowToast.getTextOfLatestToast());

        // A new visits screen is opened directly to find the visit just added.
        ASEVisitsActivity visits = open(ASEVisitsActivity.class);
        RecyclerView visitList = visits.findViewById(R.id.recycle_order);
        waitFor(() -> visitList.getAdapter() != null);
        click(rowWith(visitList, R.id.txt_sales_id, "Kiran Enterprises"));
        VisitDetailsActivity details = next(visits, VisitDetailsActivity.class);
        assertEquals("FIRST VISIT", text(details.findViewById(R.id.edt_notes)));
    }

    @Test
    public void visitWithoutARetailerIsRefusedAndNothingSent() {
        ASEVisitsActivity visits = open(ASEVisitsActivity.class);
        RecyclerView list = visits.findViewById(R.id.recycle_order);
        waitFor(() -> list.getAdapter() != null);
        // A throwaway list takes the controller, since this test never pauses the add-visit
        // screen.
        AddVisitActivity add = addVisitFrom(visits, new ArrayList<>());
        click(add.findViewById(R.id.btn_submit));
        assertEquals("Select Retailer", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        ASEVisitsActivity again = open(ASEVisitsActivity.class);
        RecyclerView after = again.findViewById(R.id.recycle_order);
        waitFor(() -> after.getAdapter() != null);
        // Still two visits, so the refused submit sent nothing.
        assertEquals(2, after.getAdapter().getItemCount());
    }
}

/*
 * Robolectric tests of the ASE retailer list, reached from the home screen in three modes: the
 * logged-in beat, retailers without orders, and all retailers. Each test clears preferences, logs
 * in and stores a beat. It then opens the home screen through home(), which waits until both
 * retailer counts are filled, and taps a field or tile to start the list. names() reads every
 * shown row's name in adapter order, so a whole list can be compared with one assertEquals, while
 * search and the no-order day filter change what it holds.
 */
package app.zenlaza.ase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import app.zenlaza.R;
import app.zenlaza.ScreenTest;
import app.zenlaza.utill.AppConstant;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class RetailerListTest extends ScreenTest {

    @Before
    public void logInWithKothrud() {
        // Preferences are cleared before logging in so no beat from an earlier test can reach the
        // lists.
        AppConstant.clearSharedPref();
        loggedInAs(DashboardTest.ASE, "ASE", "ase1", "pass1");
        // The beat stored here narrows the beat list to two retailers, while the all list below
        // shows three.
        AppConstant.setPreferenceText("beat_name", "Kothrud");
        AppConstant.setPreferenceText("beat_id", "b0000001-0000-4000-8000-000000000031");
    }

    private ASEHomeActivity home() {
        ASEHomeActivity a = open(ASEHomeActivity.class);
        // The tests tap these two count fields, so both must show text before home() hands the
        // screen back.
        waitFor(() -> text(a.findViewById(R.id.edt_total_retailer)).length() > 0
                && text(a.findViewById(R.id.edt_beat_retailer)).length() > 0);
        return a;
    }

    private static List<String> names(RetailerListActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recycle_beat);
        List<String> out = new ArrayList<>();
        // Positions come from the adapter's item count rather than the laid-out children, so every
        // item is read and an empty list gives an empty result.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(text(row(list, i).findViewById(R.id.txt_name)));
        }
        return out;
    }

    @Test
    public void beatNoOrderAndAllListsSearchAndARowShowsItsDetails() {
        ASEHomeActivity a = home();
        click(a.findViewById(R.id.edt_beat_retailer));
        RetailerListActivity beat = next(a, RetailerListActivity.class);
        // linear_main is hidden on the beat list and shown on the no-order list; this is how the
        // test tells two modes of the same activity apart.
        assertEquals(View.GONE, beat.findViewById(R.id.linear_main).getVisibility());
        assertEquals(List.of("Shree Paints", "Om Hardware"), names(beat));

        click(a.findViewById(R.id.linear_no_order));
        RetailerListActivity noOrder = next(a, RetailerListActivity.class);
        assertEquals(View.VISIBLE, noOrder.findViewById(R.id.linear_main).getVisibility());
        assertEquals(List.of("Om Hardware"), names(noOrder));

        click(a.findViewById(R.id.linear_total_retailer));
        RetailerListActivity all = next(a, RetailerListActivity.class);
        assertEquals(List.of("Shree Paints", "Om Hardware", "Sai Colours"), names(all));

        // The search box is the platform edit field inside the search view. The lower-case text
        // keeps one of the three names, so matching ignores case.
        EditText search = all.findViewById(R.id.search_view).findViewById(android.R.id.edit);
        search.setText("colo");
        waitFor(() -> names(all).equals(List.of("Sai Colours")));

        // After the search, row 0 is the only row left, so the details checked below belong to the
        // retailer the search kept.
        click(row(all.findViewById(R.id.recycle_beat), 0));
        RetailerDetailsActivity details = next(all, RetailerDetailsActivity.class);
        waitFor(() -> text(details.findViewById(R.id.edt_customer_name)).equals("Sai Colours"));
        assertEquals("Paint Shop", text(details.findViewById(R.id.edt_retailer)));
        assertEquals("Baner", text(details.findViewById(R.id.edt_beat)));
        assertEquals("9822000003", text(details.findViewById(R.id.edt_phone)));
        assertEquals("7 BANER ROAD, BANER", text(details.findViewById(R.id.edt_address)));
        assertEquals("ANIL", text(details.findViewById(R.id.edt_first_name)));
    }

    /** Chooses a filter as a tap does (one request) and waits for its reply. */
    private List<String> reload(RetailerListActivity screen, Spinner filter, int choice) {
        filter.setSelection(choice, false); // setSelection(int) reports the choice twice: two requests
        // Waiting for the replies before reading makes the names those of the filter just chosen,
        // not of the one before.
        waitForReplies();
        return names(screen);
    }

    @Test
    public void noOrderFilterAtSixtyDaysListsADifferentSetThanAtThirty() {
        ASEHomeActivity a = home();
        click(a.findViewById(R.id.linear_no_order));
        RetailerListActivity noOrder = next(a, RetailerListActivity.class);
        Spinner filter = noOrder.findViewById(R.id.spinner_filter);
        // Both reloads use the same screen and spinner, so the two results differ only by the
        // chosen position.
        assertEquals(List.of("Om Hardware"), reload(noOrder, filter, 1));
        // Om Hardware's last order is 45 days old: within 60 days, so it drops out
        assertEquals(List.of(), reload(noOrder, filter, 2));
    }
}

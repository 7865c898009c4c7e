/*
 * Tests of the ASE home dashboard: the user's name and managers, the monthly visit and retailer
 * counters, logout, picking a beat, and the list behind the visits tile. Before each test the
 * shared preferences are cleared, the ASE logged in and the name preference set, so every test
 * starts from the same stored state. openHome keeps the activity's controller, so a test can
 * return to the dashboard after a child screen finishes and see what it stored.
 */
package app.zenlaza.ase;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zenlaza.LoginActivity;
import app.zenlaza.R;
import app.zenlaza.ScreenTest;
import app.zenlaza.utill.AppConstant;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DashboardTest extends ScreenTest {

    static final String ASE = "a5e00001-0000-4000-8000-000000000001";
    /**
     * Kept from openHome so backTo can resume the same dashboard after the beat list closes.
     */
    private ActivityController<ASEHomeActivity> home;

    @Before
    public void logIn() {
        // Clearing first stops beat values left by an earlier test from changing what the
        // dashboard shows.
        AppConstant.clearSharedPref();
        loggedInAs(ASE, "ASE", "ase1", "pass1");
        // The name shown in txt_name comes from this preference.
        AppConstant.setPreferenceText("name", "Arun Sharma");
    }

    /** The dashboard, kept so the test can bring it back to the front as Android would. */
    ASEHomeActivity openHome() {
        home = openKept(ASEHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ASEHomeActivity.class));
        ASEHomeActivity a = home.get();
        // The retailer counter is filled from loaded data, so non-empty text marks the dashboard
        // as ready.
        waitFor(() -> text(a.findViewById(R.id.edt_total_retailer)).length() > 0);
        return a;
    }

    @Test
    public void dashboardShowsManagersVisitsAndRetailersAndLogoutKeepsTheBeat() {
        // A beat is stored before the dashboard opens so the test can check that logout leaves it
        // in place.
        AppConstant.setPreferenceText("beat_name", "Baner");
        AppConstant.setPreferenceText("beat_id", "b0000002-0000-4000-8000-000000000032");
        ASEHomeActivity a = openHome();
        assertEquals("Arun Sharma", text(a.findViewById(R.id.txt_name)));
        assertEquals("Vikram Rao", text(a.findViewById(R.id.txt_asm)));
        assertEquals("Sunil Mehta", text(a.findViewById(R.id.txt_rsm)));
        assertEquals("Pune", text(a.findViewById(R.id.txt_hq)));
        // one visit this month (the other is 35 days old); three approved retailers of his own
        assertEquals("1", text(a.findViewById(R.id.edt_total_visit_per_month)));
        assertEquals("3", text(a.findViewById(R.id.edt_total_retailer)));

        // img_home logs out: it opens the login screen, finishes the dashboard, and empties uid
        // and token while beat_name and beat_id stay.
        click(a.findViewById(R.id.img_home));
        next(a, LoginActivity.class);
        assertTrue(a.isFinishing());
        assertEquals("", AppConstant.getPreferenceText("uid"));
        assertEquals("", AppConstant.getPreferenceText("token"));
        assertEquals("Baner", AppConstant.getPreferenceText("beat_name"));
        assertEquals("b0000002-0000-4000-8000-000000000032", AppConstant.getPreferenceText("beat_id"));
    }

    @Test
    public void pickedBeatIsStoredAndItsRetailersShowOnTheDashboard() {
        ASEHomeActivity a = openHome();
        click(a.findViewById(R.id.txt_beat));
        BeatListActivity beats = next(a, BeatListActivity.class);
        RecyclerView list = beats.findViewById(R.id.recycle_beat);
        // Two beats are listed, Kothrud first.
        assertEquals(2, list.getAdapter().getItemCount());
        View kothrud = row(list, 0);
        assertEquals("Kothrud", text(kothrud.findViewById(R.id.txt_name)));
        // Tapping a beat stores its id and closes the list at once.
        click(kothrud);
        assertTrue(beats.isFinishing());
        assertEquals("b0000001-0000-4000-8000-000000000031", AppConstant.getPreferenceText("beat_id"));

        // Only after the dashboard resumes are the beat name and beat counters checked, since they
        // follow the stored beat.
        backTo(home);
        assertEquals("Kothrud", text(a.findViewById(R.id.txt_beat)));
        // Shree Paints and Om Hardware; only Om has no order in the last 30 days (45 days ago)
        waitFor(() -> text(a.findViewById(R.id.edt_beat_retailer)).equals("2"));
        assertEquals("1", text(a.findViewById(R.id.edt_order_no)));
    }

    @Test
    public void visitsTileListsThisMonthsVisits() {
        ASEHomeActivity a = openHome();
        click(a.findViewById(R.id.linear_total_visit));
        TotalVisitPerMonthActivity visits = next(a, TotalVisitPerMonthActivity.class);
        RecyclerView list = visits.findViewById(R.id.recycle_main);
        // Only one visit falls in this month, so the list has one row.
        assertEquals(1, list.getAdapter().getItemCount());
        View v = row(list, 0);
        assertEquals("Arun Sharma", text(v.findViewById(R.id.txt_visit_name)));
        assertEquals("Shree Paints", text(v.findViewById(R.id.txt_sales_id)));
        assertEquals("Kothrud", text(v.findViewById(R.id.txt_beat)));
        // The status column holds the visit's date, today in dd-MM-yyyy.
        assertEquals(new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date()), text(v.findViewById(R.id.txt_status)));
    }
}

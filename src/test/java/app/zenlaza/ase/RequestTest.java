/*
 * Checks the request screens. It lists and opens requests for an ASE user, adds one from the ASP
 * dashboard, and refuses a request that has no type. The list's controller is kept in listC so the
 * test can pause it while the add screen runs and resume it afterwards. After the resume the test
 * waits for the new row to appear.
 */
package app.zenlaza.ase;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import app.zenlaza.R;
import app.zenlaza.ScreenTest;
import app.zenlaza.asp.ASPHomeActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class RequestTest extends ScreenTest {

    /**
     * Set by requestsFrom and used by addRequestFrom and the resume step, so each test must call
     * requestsFrom before either.
     */
    private ActivityController<AseRequestActivity> listC;

    /** The requests screen from a dashboard tile, kept so it can be paused and resumed as Android does. */
    private AseRequestActivity requestsFrom(Activity home) {
        click(home.findViewById(R.id.linear_request));
        listC = nextKept(home, AseRequestActivity.class);
        AseRequestActivity list = listC.get();
        // Rows are counted only after the list has an adapter.
        waitFor(() -> rows(list).getAdapter() != null);
        return list;
    }

    private static RecyclerView rows(AseRequestActivity list) {
        return list.findViewById(R.id.recycle_request);
    }

    private AddRequestActivity addRequestFrom(AseRequestActivity list) {
        click(list.findViewById(R.id.f_add));
        // Pausing the list matches Android leaving it behind the add screen, so the later resume
        // acts like returning to it.
        listC.pause();
        AddRequestActivity add = next(list, AddRequestActivity.class);
        Spinner type = add.findViewById(R.id.spinner_retailer);
        // The request-type spinner has the id spinner_retailer; waiting for its adapter makes sure
        // the types are there before any selection.
        waitFor(() -> type.getAdapter() != null);
        return add;
    }

    @Test
    public void requestsAreListedAndOpened() {
        loggedInAs("a5e00001-0000-4000-8000-000000000001", "ASE", "ase1", "pass1");
        AseRequestActivity list = requestsFrom(open(ASEHomeActivity.class));
        // The ASE user starts with one seeded request.
        assertEquals(1, rows(list).getAdapter().getItemCount());
        View req = row(rows(list), 0);
        assertEquals("REQ-1001", text(req.findViewById(R.id.txt_sales_id)));
        assertEquals("Marketing Material", text(req.findViewById(R.id.txt_status)));

        click(req);
        ASERequestDetailActivity details = next(list, ASERequestDetailActivity.class);
        assertEquals("REQ-1001", text(details.findViewById(R.id.txt_retailer)));
        assertEquals("Marketing Material", text(details.findViewById(R.id.txt_request_type)));
        // Notes come back upper-cased, while the comments text keeps its case.
        assertEquals("NEED SHADE CARDS", text(details.findViewById(R.id.edt_notes)));
        assertEquals("Will be sent next week", text(details.findViewById(R.id.edt_comments)));
    }

    @Test
    public void requestAddedFromTheAspDashboardShowsInTheList() {
        loggedInAs("a5b00001-0000-4000-8000-000000000003", "ASP", "asp1", "pass1");
        AseRequestActivity list = requestsFrom(open(ASPHomeActivity.class));
        // The ASP user starts with no requests, and the toast below gives the added one the number
        // REQ-1002.
        assertEquals(0, rows(list).getAdapter().getItemCount());

        AddRequestActivity add = addRequestFrom(list);
        Spinner type = add.findViewById(R.id.spinner_retailer);
        // Position 0 holds the placeholder prompt; position 3 is the type the list later shows as
        // Product Sample.
        assertEquals("Select Request Type", type.getSelectedItem().toString());
        type.setSelection(3, false); // as a tap does: Robolectric's setSelection(int) reports the choice twice
        // Runs the queued selection callback before the remarks are typed and the form is
        // submitted.
        idle();
        ((EditText) add.findViewById(R.id.edt_remarks)).setText("samples for painter meet");
        click(add.findViewById(R.id.btn_submit));
        waitFor(add::isFinishing);
        assertEquals("Request REQ-1002 created", ShadowToast.getTextOfLatestToast());

        // Resuming the kept list is what lets it pick up the new request; the wait allows for the
        // reload.
        listC.resume();
        waitFor(() -> rows(list).getAdapter().getItemCount() == 1);
        View req = row(rows(list), 0);
        assertEquals("REQ-1002", text(req.findViewById(R.id.txt_sales_id)));
        assertEquals("Product Sample", text(req.findViewById(R.id.txt_status)));
        click(req);
        ASERequestDetailActivity details = next(list, ASERequestDetailActivity.class);
        assertEquals("SAMPLES FOR PAINTER MEET", text(details.findViewById(R.id.edt_notes)));
    }

    @Test
    public void requestWithoutATypeIsRefusedAndNothingSent() {
        loggedInAs("a5e00001-0000-4000-8000-000000000001", "ASE", "ase1", "pass1");
        AseRequestActivity list = requestsFrom(open(ASEHomeActivity.class));
        AddRequestActivity add = addRequestFrom(list);
        ((EditText) add.findViewById(R.id.edt_remarks)).setText("no type");
        click(add.findViewById(R.id.btn_submit));
        // The placeholder text is reused as the error toast, and the add screen stays open.
        assertEquals("Select Request Type", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // A freshly opened list still holds only the seeded request, so nothing was sent.
        AseRequestActivity again = open(AseRequestActivity.class);
        waitFor(() -> rows(again).getAdapter() != null);
        assertEquals(1, rows(again).getAdapter().getItemCount());
    }
}

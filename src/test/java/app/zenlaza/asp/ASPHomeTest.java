/*
 * One Robolectric test of the ASP home screen. It logs in as an ASP, stores a display name and
 * beat in preferences, and checks the header fields the screen fills after opening. It then opens
 * two ASE screens from the ASP tiles and logs out through the home icon. Logout must clear the
 * user id yet keep the stored beat name and id.
 */
package app.zenlaza.asp;

import android.widget.TextView;

import app.zenlaza.LoginActivity;
import app.zenlaza.R;
import app.zenlaza.ScreenTest;
import app.zenlaza.ase.ASEEndCustomerSaleActivity;
import app.zenlaza.ase.AseRequestActivity;
import app.zenlaza.utill.AppConstant;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ASPHomeTest extends ScreenTest {

    @Test
    public void dashboardShowsTheManagersAndOpensItsTilesAndLogoutKeepsTheBeat() {
        loggedInAs("a5b00001-0000-4000-8000-000000000003", "ASP", "asp1", "pass1");
        AppConstant.setPreferenceText("name", "Pradeep Joshi");
        AppConstant.setPreferenceText("beat_name", "Nashik Road");
        AppConstant.setPreferenceText("beat_id", "b0000003-0000-4000-8000-000000000033");
        ASPHomeActivity home = open(ASPHomeActivity.class);
        TextView hq = home.findViewById(R.id.txt_hq);
        // The wait is on the headquarters field; the two manager names are read only after it
        // shows.
        waitFor(() -> text(hq).equals("Nashik"));
        assertEquals("Kiran Desai", text(home.findViewById(R.id.txt_asm)));
        assertEquals("Sunil Mehta", text(home.findViewById(R.id.txt_rsm)));
        assertEquals("Pradeep Joshi", text(home.findViewById(R.id.txt_name)));
        // Only the prefix is compared, because the text goes on with today's date.
        assertTrue(text(home.findViewById(R.id.txt_type)).startsWith("( ASP, Today - "));

        click(home.findViewById(R.id.linear_end_customer_sales));
        next(home, ASEEndCustomerSaleActivity.class);
        click(home.findViewById(R.id.linear_request));
        next(home, AseRequestActivity.class);

        click(home.findViewById(R.id.img_home));
        next(home, LoginActivity.class);
        assertTrue(home.isFinishing());
        // Logout clears the user id, but the beat preferences set above must survive it.
        assertEquals("", AppConstant.getPreferenceText("uid"));
        assertEquals("Nashik Road", AppConstant.getPreferenceText("beat_name"));
        assertEquals("b0000003-0000-4000-8000-000000000033", AppConstant.getPreferenceText("beat_id"));
    }
}

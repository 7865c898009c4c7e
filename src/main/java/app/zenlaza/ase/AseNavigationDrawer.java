/*
 * Base activity that wires the drawer menu shared by the ASE screens. menuinitilization fills the
 * header with the name, type and email held in preferences and gives each row a click handler. The
 * sales, customer sales, campaign, visits and retailer rows each start their own activity and
 * finish the current one. The logout row clears the stored preferences before returning to
 * LoginActivity. The rows are found through findViewById on this activity, so the method must run
 * after the drawer layout holding those ids is attached, as AseBaseActivity does in its onCreate.
 */
package app.zenlaza.ase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.LoginActivity;
import app.zenlaza.R;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProgressBarHandler;
import app.zenlaza.widget.MenuDrawerManager;

public class AseNavigationDrawer extends AppCompatActivity {

    MenuDrawerManager mmenu;
    Context mycontext;
    ProgressBarHandler progressBarHandler;
    String country_image;
    String country_id;
    String country_name;
    String device_token, device_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mycontext = this;

        // A subclass that declares its own progressBarHandler field, as AseBaseActivity does,
        // hides this one, so each level creates and uses its own handler.
        progressBarHandler = new ProgressBarHandler(this);

    }


    public void menuinitilization(MenuDrawerManager menu) {
        mmenu = menu;

        LinearLayout linear_retailer_sales = findViewById(R.id.linear_retailer_sales);
        LinearLayout linear_end_customer_sales = findViewById(R.id.linear_end_customer_sales);
        LinearLayout linear_campaign = findViewById(R.id.linear_campaign);
        LinearLayout linear_visits = findViewById(R.id.linear_visits);
        LinearLayout linear_logout = findViewById(R.id.linear_logout);
        LinearLayout linear_retailer = findViewById(R.id.linear_retailer);
        TextView txt_name = findViewById(R.id.txt_name);
        TextView txt_type = findViewById(R.id.txt_type);
        TextView txt_email = findViewById(R.id.txt_email);

        // Shows the logged-in user's stored details in the drawer header; the values are read
        // once, when the menu is set up, and are not refreshed afterwards.
        txt_name.setText(AppConstant.getPreferenceText("name"));
        txt_type.setText(AppConstant.getPreferenceText("type"));
        txt_email.setText(AppConstant.getPreferenceText("email"));

        linear_retailer_sales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AseNavigationDrawer.this, ASEMainActivity.class);
                // Finishing right after starting the next screen keeps only one drawer screen on
                // the back stack. overridePendingTransition(0, 0) removes the switch animation so
                // the move looks like an in-place swap.
                startActivity(i);
                finish();
                overridePendingTransition(0, 0);
            }
        });

        linear_end_customer_sales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AseNavigationDrawer.this, ASEEndCustomerSaleActivity.class);
                startActivity(i);
                finish();
                overridePendingTransition(0, 0);
            }
        });

        linear_campaign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AseNavigationDrawer.this, ASECampaignListActivity.class);
                startActivity(i);
                finish();
                overridePendingTransition(0, 0);
            }
        });

        linear_visits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AseNavigationDrawer.this, ASEVisitsActivity.class);
                startActivity(i);
                finish();
                overridePendingTransition(0, 0);
            }
        });



        linear_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stored preferences are wiped before leaving, and FLAG_ACTIVITY_CLEAR_TOP removes
                // any activities above an existing LoginActivity. Unlike the other rows, the
                // default transition animation is kept here.
                AppConstant.clearSharedPref();
                Intent intent = new Intent(AseNavigationDrawer.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            }
        });

        linear_retailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AseNavigationDrawer.this, RetailerActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);

            }
        });

    }

}

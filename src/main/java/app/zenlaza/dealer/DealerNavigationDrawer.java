/*
 * Base activity for the dealer side menu. It fills the menu header from stored preferences and
 * makes each menu row open its screen. onCreate only keeps the context and a progress handler; it
 * never sets a layout. So menuinitilization can only run after a layout holding the menu views has
 * been set, because every view is looked up by id in the current content. Each row starts one
 * activity and finishes this one, so the menu screens replace each other instead of stacking.
 * Logout clears the stored preferences and then opens the login screen.
 */
package app.zenlaza.dealer;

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

public class DealerNavigationDrawer extends AppCompatActivity {

    Context mycontext;
    String country_name, country_image, country_id;
    String device_id;
    String device_token;
    MenuDrawerManager mmenu;
    ProgressBarHandler progressBarHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mycontext = this;
        progressBarHandler = new ProgressBarHandler(this);
    }

    /**
     * The passed manager is only stored. findViewById returns null for an id missing from the
     * current layout, so every id below must exist before this runs, or the first setText or
     * setOnClickListener on it will throw.
     */
    public void menuinitilization(MenuDrawerManager menu) {
        this.mmenu = menu;
        LinearLayout linear_inventory = (LinearLayout) findViewById(R.id.linear_inventory);
        LinearLayout linear_retailer_order = (LinearLayout) findViewById(R.id.linear_retailer_order);
        LinearLayout linear_my_order = (LinearLayout) findViewById(R.id.linear_my_order);
        LinearLayout linear_shipment = (LinearLayout) findViewById(R.id.linear_shipment);
        LinearLayout linear_logout = (LinearLayout) findViewById(R.id.linear_logout);


        TextView txtName = (TextView) findViewById(R.id.txt_name);
        TextView txtType = (TextView) findViewById(R.id.txt_type);
        TextView txtEmail = (TextView) findViewById(R.id.txt_email);
        txtName.setText(AppConstant.getPreferenceText("name"));
        // The stored role is shown with one relabel. A stored "Dealer" is displayed as
        // "Distributor", and any other value, such as "Retailer", is shown unchanged.
        if (AppConstant.getPreferenceText("type").equals("Dealer")) {
            txtType.setText("Distributor");
        } else {
            txtType.setText(AppConstant.getPreferenceText("type"));
        }
        txtEmail.setText(AppConstant.getPreferenceText("email"));

        linear_inventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent loginPage = new Intent(DealerNavigationDrawer.this, DealerMyInventoryActivity.class);
                startActivity(loginPage);
                // Finishing right after starting the next screen keeps the back stack from filling
                // with menu screens. The zero transition makes the switch happen without
                // animation.
                DealerNavigationDrawer.this.finish();
                overridePendingTransition(0, 0);
            }
        });
        linear_retailer_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent List = new Intent(DealerNavigationDrawer.this, DealerMainActivity.class);
                startActivity(List);
                DealerNavigationDrawer.this.finish();
                overridePendingTransition(0, 0);
            }
        });
        linear_my_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent list = new Intent(DealerNavigationDrawer.this, MyOrderActivity.class);
                startActivity(list);
                DealerNavigationDrawer.this.finish();
                overridePendingTransition(0, 0);
            }
        });
        linear_shipment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent loginPage = new Intent(DealerNavigationDrawer.this, DealerShipmentActivity.class);
                startActivity(loginPage);
                DealerNavigationDrawer.this.finish();
                overridePendingTransition(0, 0);
            }
        });
        linear_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preferences are cleared before the login screen starts, so the stored uid and
                // token are already gone when it runs.
                AppConstant.clearSharedPref();
                Intent login = new Intent(DealerNavigationDrawer.this, LoginActivity.class);
                // CLEAR_TOP removes activities above an existing LoginActivity in the task and
                // returns to it. If there is none, a new one is started.
                login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(login);
                DealerNavigationDrawer.this.finish();
            }
        });
    }

}

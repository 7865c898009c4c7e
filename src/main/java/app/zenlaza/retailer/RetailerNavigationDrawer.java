/*
 * Base activity for retailer screens that show the side menu. It creates a progress handler on
 * creation, and menuinitilization fills the menu header and wires its entries. A subclass must set
 * a content view containing the menu ids before calling menuinitilization, because the method
 * finds them with findViewById. Each entry starts its target screen and finishes the current one
 * without animation. Logout clears the stored preferences and returns to the login screen.
 */
package app.zenlaza.retailer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.LoginActivity;
import app.zenlaza.R;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProgressBarHandler;
import app.zenlaza.widget.MenuDrawerManager;

import com.thebrownarrow.permissionhelper.ActivityManagePermission;

public class RetailerNavigationDrawer extends ActivityManagePermission {

    MenuDrawerManager mmenu;
    Context mycontext;
    String device_token, device_id;
    ProgressBarHandler progressBarHandler;
    String country_id, country_name, country_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mycontext = this;
        progressBarHandler = new ProgressBarHandler(this);
    }

    public void menuinitilization(MenuDrawerManager mmenu) {
        // Keeps the drawer handed in so the activity holds a reference to it after setup.
        this.mmenu = mmenu;

        final LinearLayout linear_my_order, linear_campaign, linear_inventory, linear_logout, linear_sales_data;
        final TextView txt_name, txt_type, txt_email;
        linear_inventory = (LinearLayout) findViewById(R.id.linear_inventory);
        linear_sales_data = (LinearLayout) findViewById(R.id.linear_sales_data);
        linear_my_order = (LinearLayout) findViewById(R.id.linear_my_order);
        linear_campaign = (LinearLayout) findViewById(R.id.linear_campaign);
        linear_logout = (LinearLayout) findViewById(R.id.linear_logout);
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_type = (TextView) findViewById(R.id.txt_type);
        txt_email = (TextView) findViewById(R.id.txt_email);
        // Header text comes from the name, type and email preference keys, read each time the menu
        // is set up.
        txt_name.setText(AppConstant.getPreferenceText("name"));
        txt_type.setText(AppConstant.getPreferenceText("type"));
        txt_email.setText(AppConstant.getPreferenceText("email"));


        // Opens inventory and finishes the current screen, so going back from inventory does not
        // return here.
        linear_inventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RetailerNavigationDrawer.this, RetailerMyInventoryActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });

        // Order list entry; like the other entries, it replaces the current screen instead of
        // stacking on top of it.
        linear_my_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RetailerNavigationDrawer.this, RetailerMainActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        linear_sales_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sales entry; the sales screen reloads its data in onResume, so it fetches as
                // soon as it appears.
                Intent intent = new Intent(RetailerNavigationDrawer.this, RetailerSalesActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);

            }
        });

        linear_campaign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RetailerNavigationDrawer.this, CampaignListActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        linear_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Done before the login screen starts, so anything login reads from preferences is
                // already cleared.
                AppConstant.clearSharedPref();
                Intent intent = new Intent(RetailerNavigationDrawer.this, LoginActivity.class);
                // CLEAR_TOP removes screens above an existing login instance, and the current
                // screen is finished as well. Unlike the menu entries, no transition override is
                // applied here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }
}

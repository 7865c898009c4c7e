/*
 * Retailer dashboard. It shows the name and type read from stored preferences along with today's
 * date. Four tiles open the inventory, order, sales and campaign screens. The top-right icon logs
 * out by clearing the stored preferences and returning to login. ButterKnife fills the view
 * fields, so every view access comes after bind.
 */
package app.zenlaza.retailer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.LoginActivity;
import app.zenlaza.R;
import app.zenlaza.utill.AppConstant;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RetailerHomeActivity extends AppCompatActivity {


    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.linear_my_inventory)
    LinearLayout linearMyInventory;
    @BindView(R.id.linear_my_order)
    LinearLayout linearMyOrder;
    @BindView(R.id.linear_sales_data)
    LinearLayout linearSalesData;
    @BindView(R.id.linear_campaign)
    LinearLayout linearCampaign;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_date)
    TextView txtDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_home);
        // Must follow setContentView; every @BindView field is null until this runs.
        ButterKnife.bind(this);


        txtName.setText(AppConstant.getPreferenceText("name"));
        // txtType and txtDate together read as "( type, Today - date )", with the closing
        // parenthesis added on txtDate.
        txtType.setText("( " + AppConstant.getPreferenceText("type") + ", Today - ");
        //get today's date
        Date dt = Calendar.getInstance().getTime();
        //defime format in which date will be displayed
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy");
        //format the current date
        String dt1 = sdf.format(dt);
        // The pattern gives a two-digit day, a short month name in the default locale, a comma and
        // a four-digit year.
        txtDate.setText(dt1 + " )");


        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        // The up arrow is configured but hidden, so the dashboard shows no back button in the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // The toolbar's home image is reused here as the logout button.
        imgHome.setImageResource(R.drawable.logout_icon);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        txtToolbar.setText("DASHBOARD");
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored preferences are cleared before leaving, so nothing read from them above
                // remains for the next login.
                AppConstant.clearSharedPref();
                Intent intent = new Intent(RetailerHomeActivity.this, LoginActivity.class);
                // If a LoginActivity is already in the task, CLEAR_TOP finishes every activity
                // above it, and finish() also removes this dashboard.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });


        linearMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tiles start their screens without finishing, so Back from any of them
                // returns to this dashboard.
                Intent intent = new Intent(RetailerHomeActivity.this, RetailerMainActivity.class);
                startActivity(intent);

            }
        });


        linearSalesData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RetailerHomeActivity.this, RetailerSalesActivity.class);
                startActivity(intent);

            }
        });


        linearMyInventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RetailerHomeActivity.this, RetailerMyInventoryActivity.class);
                startActivity(intent);

            }
        });


        linearCampaign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RetailerHomeActivity.this, CampaignListActivity.class);
                startActivity(intent);

            }
        });
    }
}

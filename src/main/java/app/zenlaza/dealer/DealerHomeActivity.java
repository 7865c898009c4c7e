/*
 * Shows the distributor dashboard: a header with the stored name and today's date, a logout button
 * in the toolbar, and four tiles that each open another dealer screen. onCreate does all the work
 * once. There are no network calls and no other lifecycle methods, so the header date stays fixed
 * from creation until the activity is recreated.
 */
package app.zenlaza.dealer;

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
import app.zenlaza.utill.ProgressBarHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DealerHomeActivity extends AppCompatActivity {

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
    @BindView(R.id.linear_retailer_order)
    LinearLayout linearRetailerOrder;
    @BindView(R.id.linear_my_order)
    LinearLayout linearMyOrder;
    @BindView(R.id.linear_shipment)
    LinearLayout linearShipment;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_date)
    TextView txtDate;

    ProgressBarHandler progressBarHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_home);
        // Must come before every use of the bound fields.
        ButterKnife.bind(this);

        txtName.setText(AppConstant.getPreferenceText("name"));
        // Unlike the ASP screen, the role text here is fixed; txtDate below closes the parenthesis
        // with the date and " )".
        txtType.setText("( Distributor , Today - ");
        progressBarHandler = new ProgressBarHandler(this);
        Date c = Calendar.getInstance().getTime();

        // The pattern gives the day, an abbreviated month and a four-digit year, with the month
        // name in the device's default locale.
        SimpleDateFormat df = new SimpleDateFormat("dd MMM, yyyy");
        String formattedDate = df.format(c);
        txtDate.setText(formattedDate+" )");

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        // With up display off the toolbar shows no navigation icon for the finish() listener
        // below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        imgHome.setImageResource(R.drawable.logout_icon);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        txtToolbar.setText("DASHBOARD");

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every stored preference is cleared, including the beat values that the ASP
                // dashboard keeps across logout.
                AppConstant.clearSharedPref();
                Intent intent = new Intent(DealerHomeActivity.this,LoginActivity.class);
                // CLEAR_TOP closes the activities above an existing LoginActivity; finish()
                // removes this screen when no such instance exists.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        linearMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tile starts its screen on top of this one without finishing it, so back
                // returns to the dashboard.
                Intent intent = new Intent(DealerHomeActivity.this,MyOrderActivity.class);
                startActivity(intent);

            }
        });
        linearShipment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DealerHomeActivity.this,DealerShipmentActivity.class);
                startActivity(intent);
            }
        });
        linearMyInventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DealerHomeActivity.this,DealerMyInventoryActivity.class);
                startActivity(intent);
            }
        });
        linearRetailerOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DealerHomeActivity.this,DealerMainActivity.class);
                startActivity(intent);
            }
        });


    }

}

/*
 * Lists the retailer's end-customer sales with a Today tab, an All tab and a button to record a
 * new sale. onResume empties both lists and calls getEndSale, which queues a request for the
 * stored uid with the RETAILER type. On success the full result is kept, and sales that
 * AppConstant judges to be dated today are copied into a second list. The screen then clicks Today
 * if that list has entries, or All otherwise. The two tab listeners restyle the buttons and attach
 * a fresh adapter over their list; they are the only place the list on screen changes.
 */
package app.zenlaza.retailer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.adapter.RetailerSalesListAdapter;
import app.zenlaza.models.RetailerEndCustomerSale;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProgressBarHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetailerSalesActivity extends AppCompatActivity {

    @Nullable
    @BindView(R.id.btn_today)
    Button btnToday;
    @Nullable
    @BindView(R.id.btn_allOrder)
    Button btnAllOrder;
    @Nullable
    @BindView(R.id.txtName)
    TextView txtName;
    @Nullable
    @BindView(R.id.txtLogo)
    TextView txtLogo;
    @Nullable
    @BindView(R.id.recycle_order)
    RecyclerView recycleOrder;
    @Nullable
    @BindView(R.id.f_add)
    FloatingActionButton fAdd;
    int scrollX = 0;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    /**
     * All sales from the last response and the subset dated today; each tab reads whichever list
     * is current when it is clicked.
     */
    List<RetailerEndCustomerSale> dealerOrderlistModels = new ArrayList<>(), todayDealerOrderlistModels = new ArrayList<>();
    ProgressBarHandler progressBarHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_end_customer_sale);
        // Binding must follow setContentView. The tab buttons, list and add button are optional
        // bindings, but they are used below without checks, so the layout needs them.
        ButterKnife.bind(this);
        txtToolbar.setText("END CUSTOMER SALE");

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressBarHandler = new ProgressBarHandler(this);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RetailerSalesActivity.this, RetailerHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });


        // Forced visible whatever the layout sets.
        fAdd.setVisibility(View.VISIBLE);
        fAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without finishing this screen, so coming back triggers onResume and a
                // fresh fetch that includes any newly created sale.
                Intent intent = new Intent(RetailerSalesActivity.this, CreateRetailerEndCustomerSaleActivity.class);
                startActivity(intent);
            }
        });

        btnToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected tab is white with black text, and the other uses all_color with
                // white text; the All listener mirrors this.
                btnToday.setBackgroundColor(getResources().getColor(R.color.white));
                btnToday.setTextColor(getResources().getColor(R.color.black));
                btnAllOrder.setBackgroundColor(getResources().getColor(R.color.all_color));
                btnAllOrder.setTextColor(getResources().getColor(R.color.white));
                // A new adapter and layout manager are set on each click, so the rows reflect the
                // list field as it is at click time.
                RetailerSalesListAdapter adapter = new RetailerSalesListAdapter(RetailerSalesActivity.this, todayDealerOrderlistModels);
                recycleOrder.setLayoutManager(new LinearLayoutManager(RetailerSalesActivity.this));
                recycleOrder.setAdapter(adapter);
            }
        });
        btnAllOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnAllOrder.setBackgroundColor(getResources().getColor(R.color.white));
                btnAllOrder.setTextColor(getResources().getColor(R.color.black));
                btnToday.setBackgroundColor(getResources().getColor(R.color.all_color));
                btnToday.setTextColor(getResources().getColor(R.color.white));
                RetailerSalesListAdapter adapter = new RetailerSalesListAdapter(RetailerSalesActivity.this, dealerOrderlistModels);
                recycleOrder.setLayoutManager(new LinearLayoutManager(RetailerSalesActivity.this));
                recycleOrder.setAdapter(adapter);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are replaced with empty ones before every fetch. The adapter on screen keeps
        // its own list until the response sets a new adapter.
        dealerOrderlistModels = new ArrayList<>();
        todayDealerOrderlistModels = new ArrayList<>();
        getEndSale();
    }

    public void getEndSale() {
        progressBarHandler.show();
        final MainInterface mainInterface = ApiClient.getClient().create(MainInterface.class);
        // Sends the stored uid and the fixed role string; no bearer header is passed on this call.
        Call<List<RetailerEndCustomerSale>> call = mainInterface.getRetailerSales(AppConstant.getPreferenceText("uid"), "RETAILER");
        call.enqueue(new Callback<List<RetailerEndCustomerSale>>() {
            @Override
            public void onResponse(Call<List<RetailerEndCustomerSale>> call, Response<List<RetailerEndCustomerSale>> response) {
                // Dismissed for every outcome; a non-2xx response changes nothing on screen.
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    dealerOrderlistModels = response.body();
                    // Rebuilt from scratch, so a second response does not add duplicates to
                    // today's list.
                    todayDealerOrderlistModels = new ArrayList<>();
                    for (int i = 0; i < dealerOrderlistModels.size(); i++) {
                        // A sale joins today's list when AppConstant.TodayDateIsCurrentData
                        // accepts its sales date; the server's order is kept.
                        if (AppConstant.TodayDateIsCurrentData(dealerOrderlistModels.get(i).getSalesDate())) {
                            todayDealerOrderlistModels.add(dealerOrderlistModels.get(i));
                        }
                    }
                    // Example: five sales with two dated today show the Today tab with two rows;
                    // with none dated today, the All tab shows all five. performClick runs the
                    // listener at once, so the tab styling and the adapter change together.
                    if (todayDealerOrderlistModels != null && !todayDealerOrderlistModels.isEmpty()) {
                        btnToday.performClick();
                    } else {
                        btnAllOrder.performClick();

                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetailerEndCustomerSale>> call, Throwable t) {
                progressBarHandler.dismiss();
                // Failures are only logged, and the fields stay as the empty lists that onResume
                // set.
                Log.e("Error", t.toString());
            }
        });
    }
}

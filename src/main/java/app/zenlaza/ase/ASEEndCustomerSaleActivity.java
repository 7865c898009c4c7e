/*
 * Lists end-customer sales for the signed-in user under Today and All tabs. Each onResume empties
 * both lists and calls getASEEndCustomerSale, whose callback stores the server's list, copies the
 * entries dated today into a second list, and then clicks whichever tab should open. The two tab
 * buttons share those list fields: each click restyles both buttons and puts a new adapter over
 * its list into the RecyclerView. The home icon picks ASPHomeActivity or ASEHomeActivity from the
 * stored type preference.
 */
package app.zenlaza.ase;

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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.adapter.ASEEndCustomerSaleListAdapter;
import app.zenlaza.asp.ASPHomeActivity;
import app.zenlaza.models.EndCustomerSaleModel;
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

public class ASEEndCustomerSaleActivity extends AppCompatActivity {
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.header_scroll_view)
    HorizontalScrollView headerScrollView;
    @Nullable
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txt_retailer)
    TextView txtRetailer;
    @Nullable
    @BindView(R.id.txtLogo)
    TextView txtLogo;
    @BindView(R.id.btn_today)
    Button btnToday;
    @BindView(R.id.btn_allOrder)
    Button btnAllOrder;
    @Nullable
    @BindView(R.id.recycle_order)
    RecyclerView recycleOrder;
    ProgressBarHandler progressBarHandler;
    @Nullable
    @BindView(R.id.f_add)
    FloatingActionButton fAdd;
    /**
     * Holds the subset of dealerOrderlistModels whose sales date
     * AppConstant.TodayDateIsCurrentData accepts, and is rebuilt on every successful load.
     */
    List<EndCustomerSaleModel> todayDealerOrderlistModels;

    int scrollX = 0;
    List<EndCustomerSaleModel> dealerOrderlistModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ase_end_customer_sale);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtToolbar.setText("END CUSTOMER SALE");


        progressBarHandler = new ProgressBarHandler(this);


        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type preference decides the home screen: ASP goes to ASPHomeActivity and any
                // other value goes to ASEHomeActivity. Both use CLEAR_TOP, so an instance already
                // in the task comes forward and the screens above it are dropped.
                if (AppConstant.getPreferenceText("type").equals("ASP")) {
                    Intent intent = new Intent(ASEEndCustomerSaleActivity.this, ASPHomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Intent intent = new Intent(ASEEndCustomerSaleActivity.this, ASEHomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });
        // The add button is bound as optional yet used here directly, so the layout must contain
        // f_add; it is shown explicitly, whatever visibility the layout gives it.
        fAdd.setVisibility(View.VISIBLE);

        fAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ASEEndCustomerSaleActivity.this, CreateASEEndCustomerSaleActivity.class);
                startActivity(intent);
            }
        });

        btnToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected tab is drawn white with black text and the other in all_color with
                // white text; the All handler below mirrors this.
                btnToday.setBackgroundColor(getResources().getColor(R.color.white));
                btnToday.setTextColor(getResources().getColor(R.color.black));
                btnAllOrder.setBackgroundColor(getResources().getColor(R.color.all_color));
                btnAllOrder.setTextColor(getResources().getColor(R.color.white));

                // A new adapter is built over whatever todayDealerOrderlistModels holds at the
                // moment of the click, so before the first reply it shows the empty list set in
                // onResume.
                ASEEndCustomerSaleListAdapter adapter = new ASEEndCustomerSaleListAdapter(ASEEndCustomerSaleActivity.this, todayDealerOrderlistModels);
                recycleOrder.setLayoutManager(new LinearLayoutManager(ASEEndCustomerSaleActivity.this));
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
                ASEEndCustomerSaleListAdapter adapter = new ASEEndCustomerSaleListAdapter(ASEEndCustomerSaleActivity.this, dealerOrderlistModels);
                recycleOrder.setLayoutManager(new LinearLayoutManager(ASEEndCustomerSaleActivity.this));
                recycleOrder.setAdapter(adapter);
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are reset before each fetch, so a tab clicked while the request is pending
        // shows nothing rather than stale rows, and a failed request leaves them empty.
        dealerOrderlistModels = new ArrayList<>();
        todayDealerOrderlistModels = new ArrayList<>();

        getASEEndCustomerSale();
    }

    public void getASEEndCustomerSale() {
        progressBarHandler.show();
        MainInterface service = ApiClient.getClient().create(MainInterface.class);
        // The stored type is sent as the role argument rather than a fixed string, and the token
        // gets a Bearer prefix.
        Call<List<EndCustomerSaleModel>> call = service.getASPEndCustomerSale(AppConstant.getPreferenceText("uid"),AppConstant.getPreferenceText("type"),"Bearer "+AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<EndCustomerSaleModel>>() {
            @Override
            public void onResponse(Call<List<EndCustomerSaleModel>> call, Response<List<EndCustomerSaleModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    // The full list is replaced by the reply body, and the today list is made
                    // anew and filled from it.
                    dealerOrderlistModels = response.body();
                    todayDealerOrderlistModels = new ArrayList<>();

                    // Example: a reply of five sales, two of them dated today, leaves five in the
                    // All list and two in the Today list, both in reply order.
                    for (int i = 0; i < dealerOrderlistModels.size(); i++) {
                        if (AppConstant.TodayDateIsCurrentData(dealerOrderlistModels.get(i).getSalesDate())) {
                            todayDealerOrderlistModels.add(dealerOrderlistModels.get(i));
                        }
                    }

                    // The tab is chosen by clicking it in code, which reuses the button handlers
                    // for both styling and adapter setup. With the two today sales above, the
                    // Today tab opens; with none, the All tab opens.
                    if (todayDealerOrderlistModels == null || todayDealerOrderlistModels.isEmpty()) {
                        btnAllOrder.performClick();
                    }else {
                        btnToday.performClick();
                    }

                }


            }

            @Override
            public void onFailure(Call<List<EndCustomerSaleModel>> call, Throwable t) {
                // On failure the lists keep the empty values from onResume and no tab is clicked,
                // so the RecyclerView keeps whatever adapter it had.
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }
}

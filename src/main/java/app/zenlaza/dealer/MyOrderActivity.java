/*
 * Lists the signed-in dealer's own orders and lets the dealer start a new one. onCreate binds the
 * views, sets up the toolbar, titles the screen, labels the date column, and wires the add button.
 * onResume resets the list and fetches the orders again, so the list loads on first display
 * (onResume always follows onCreate) and again on every return. Each successful fetch installs a
 * new adapter on a vertical list, and a failure is only logged.
 */
package app.zenlaza.dealer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.adapter.DealerMyOrderListAdapter;
import app.zenlaza.models.DealerMyOrderlistModel;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.FixedGridLayoutManager;
import app.zenlaza.utill.ProgressBarHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrderActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    /**
     * The nullable views may be missing from the layout without the binding failing. txtDate and
     * recycleMyOrder are still used directly later.
     */
    @Nullable
    @BindView(R.id.txtName)
    TextView txtName;
    @Nullable
    @BindView(R.id.txtLogo)
    TextView txtLogo;
    @Nullable
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.add)
    FloatingActionButton add;

    @Nullable
    @BindView(R.id.recycle_my_order)
    RecyclerView recycleMyOrder;
    @BindView(R.id.card)
    CardView card;

    /**
     * Must be created in onCreate, because onResume calls show through getMyOrderApi.
     */
    ProgressBarHandler progressBarHandler;
    @Nullable
    @BindView(R.id.header_scroll_view)
    HorizontalScrollView header_scroll_view;
    int scrollX = 0;

    List<DealerMyOrderlistModel> dealerOrderlistModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrderActivity.this.finish();
            }
        });
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyOrderActivity.this, DealerHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        txtToolbar.setText("MY ORDERS");


        progressBarHandler = new ProgressBarHandler(this);


        // Sets the label of the date column header.
        txtDate.setText("Dispatch Date");

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyOrderActivity.this, PlaceOrderDealerActivity.class);
                // This screen is not finished. Coming back from placing an order therefore resumes
                // it, and onResume refetches so the new order can appear.
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        dealerOrderlistModels = new ArrayList<>();
        getMyOrderApi();
    }

    /**
     * Called on each resume. The token is sent as "Bearer " plus the stored value, next to the
     * stored uid.
     */
    public void getMyOrderApi() {
        progressBarHandler.show();
        MainInterface apiService =
                ApiClient.getClient().create(MainInterface.class);
        Call<List<DealerMyOrderlistModel>> call = apiService.
                getMyOrder(AppConstant.getPreferenceText("uid"), "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<DealerMyOrderlistModel>>() {
            @Override
            public void onResponse(Call<List<DealerMyOrderlistModel>> call, Response<List<DealerMyOrderlistModel>> response) {
                progressBarHandler.dismiss();
                // A non-2xx response only dismisses the progress indicator and leaves the previous
                // list on screen.
                if (response.isSuccessful()) {
                    // Any exception while building the adapter or setting up the list is printed,
                    // and the screen keeps what it had.
                    try {

                        // The body replaces the field rather than filling it. onResume later gives
                        // the field a new list, leaving the list the adapter holds untouched.
                        dealerOrderlistModels = response.body();
                        DealerMyOrderListAdapter dealerOrderListAdapter = new DealerMyOrderListAdapter(MyOrderActivity.this, dealerOrderlistModels);

                        FixedGridLayoutManager layoutManager = new FixedGridLayoutManager();
                        layoutManager.setTotalColumnCount(1);
                        // A fresh layout manager and adapter replace the earlier ones on each
                        // fetch, so repeated resumes do not stack state on the view.
                        recycleMyOrder.setLayoutManager(new LinearLayoutManager(MyOrderActivity.this));
                        recycleMyOrder.setAdapter(dealerOrderListAdapter);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<DealerMyOrderlistModel>> call, Throwable t) {
                // Network or parsing failures are only logged under "Error", and the list keeps
                // its previous contents.
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }


}

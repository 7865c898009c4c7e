/*
 * Shows the signed-in dealer's shipments in a list. onCreate binds the views, sets up a toolbar
 * with a back arrow and a home icon, titles it, and then starts one asynchronous Retrofit request.
 * The request sends the stored uid and a bearer token. The progress indicator is shown before the
 * request and dismissed in both callbacks. A successful body is shown through a new adapter, while
 * a failure is only logged and leaves the list empty.
 */
package app.zenlaza.dealer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.adapter.DealerShipmentListAdapter;
import app.zenlaza.models.DealerShipmentModel;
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

public class DealerShipmentActivity extends AppCompatActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    /**
     * The nullable views may be absent from the layout without the binding failing. rvInventory is
     * still used once a response succeeds.
     */
    @Nullable
    @BindView(R.id.txt_product)
    TextView txtProduct;
    @Nullable
    @BindView(R.id.txt_target)
    TextView txtTarget;
    @Nullable
    @BindView(R.id.txt_open)
    TextView txtOpen;
    @Nullable
    @BindView(R.id.txt_inhand)
    TextView txtInhand;
    @Nullable
    @BindView(R.id.txt_sold)
    TextView txtSold;
    @Nullable
    @BindView(R.id.rv_inventory)
    RecyclerView rvInventory;
    /**
     * Starts empty and is replaced, not filled, by the response body.
     */
    List<DealerShipmentModel> dealerOrderlistModels = new ArrayList<>();

    ProgressBarHandler progressBarHandler;
    int scrollX = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_shipment);
        // Binding must follow setContentView, because the lookups search the window's decor view.
        ButterKnife.bind(this);
        // Must come before the getSupportActionBar calls, which have no action bar to return until
        // one is set.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DealerShipmentActivity.this.finish();
            }
        });
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DealerShipmentActivity.this, DealerHomeActivity.class);
                // With CLEAR_TOP, an existing DealerHomeActivity in the task has everything above
                // it removed. Finishing here also drops this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        txtToolbar.setText("SHIPMENT");


        // Created before getShipmentApi, since that method calls show first.
        progressBarHandler = new ProgressBarHandler(this);
        getShipmentApi();
    }


    /**
     * The request runs in the background, and Retrofit on Android delivers the callbacks on the
     * main thread, so the views can be touched there. Only onCreate calls this, so one divider
     * decoration is added. Each further call would add another.
     */
    public void getShipmentApi() {
        progressBarHandler.show();
        MainInterface apiService =
                ApiClient.getClient().create(MainInterface.class);
        Call<List<DealerShipmentModel>> call = apiService.
                getShipment(AppConstant.getPreferenceText("uid"), "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<DealerShipmentModel>>() {
            @Override
            public void onResponse(Call<List<DealerShipmentModel>> call, Response<List<DealerShipmentModel>> response) {
                progressBarHandler.dismiss();
                // A non-2xx response dismisses the progress indicator and shows nothing, with no
                // message.
                if (response.isSuccessful()) {
                    dealerOrderlistModels = response.body();

                    DealerShipmentListAdapter dealerShipmentListAdapter = new DealerShipmentListAdapter(DealerShipmentActivity.this, dealerOrderlistModels);
                    // A layout manager and a new adapter are installed on each success, replacing
                    // any earlier ones.
                    rvInventory.setLayoutManager(new LinearLayoutManager(DealerShipmentActivity.this));
                    rvInventory.setAdapter(dealerShipmentListAdapter);
                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(DealerShipmentActivity.this,
                            DividerItemDecoration.VERTICAL);
                    rvInventory.addItemDecoration(dividerItemDecoration);

                }
            }

            @Override
            public void onFailure(Call<List<DealerShipmentModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                // Network or parsing failures are only logged under the tag "Error", and the list
                // stays empty.
                Log.e("Error", t.toString());
            }
        });
    }
}

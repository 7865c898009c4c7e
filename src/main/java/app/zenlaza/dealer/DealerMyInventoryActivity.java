/*
 * Shows the dealer's inventory as a list loaded by one authenticated request made from onCreate.
 * onCreate inflates the layout, binds views, and sets up the toolbar navigation and home icon. It
 * then calls getInventoryApi, whose callback puts the response list into a
 * DealerMyInventoryListAdapter on rvInventory. The request runs once per creation of the activity,
 * not on each resume, so returning to this screen shows the list from that first load.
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.adapter.DealerMyInventoryListAdapter;
import app.zenlaza.models.DealerMyInventoryModel;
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

public class DealerMyInventoryActivity extends AppCompatActivity {


    /**
     * Optional bindings: the list and header text views may be absent from the layout and are then
     * left null.
     */
    @Nullable
    @BindView(R.id.rv_inventory)
    RecyclerView rvInventory;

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

    /**
     * Required bindings: binding fails if any of these ids is missing, so the toolbar setup below
     * can use them without null checks.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.header_scroll_view)
    HorizontalScrollView headerScrollView;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;

    ProgressBarHandler progressBarHandler;
    /**
     * Replaced wholesale by the response body, and the adapter receives this same list.
     */
    List<DealerMyInventoryModel> dealerOrderlistModels = new ArrayList<>();

    int scrollX = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_my_inventory);
        ButterKnife.bind(this);
        // Created before getInventoryApi runs, because that method shows it at once.
        progressBarHandler = new ProgressBarHandler(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View view) {
                                                     finish();
                                                 }
                                             }
        );

        // Returns to an existing DealerHomeActivity by clearing the activities above it, and
        // closes this one without a transition animation.
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DealerMyInventoryActivity.this, DealerHomeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        txtToolbar.setText("MY INVENTORY");
        getInventoryApi();
    }


    public void getInventoryApi() {
        progressBarHandler.show();
        MainInterface apiService =
                ApiClient.getClient().create(MainInterface.class);

        // Sends the stored uid with a Bearer header built from the stored token.
        Call<List<DealerMyInventoryModel>> call = apiService.getInventory(AppConstant.getPreferenceText("uid"),
                "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<DealerMyInventoryModel>>() {
            @Override
            public void onResponse(Call<List<DealerMyInventoryModel>> call, Response<List<DealerMyInventoryModel>> response) {
                // Dismissed before the success check so it closes for error status codes as well;
                // those leave rvInventory without an adapter.
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    dealerOrderlistModels = response.body();
                    // The layout manager, the adapter and a vertical divider between rows are set
                    // together once data arrives.
                    DealerMyInventoryListAdapter clubAdapter = new DealerMyInventoryListAdapter(DealerMyInventoryActivity.this, dealerOrderlistModels);
                    rvInventory.setLayoutManager(new LinearLayoutManager(DealerMyInventoryActivity.this));
                    rvInventory.setAdapter(clubAdapter);
                    rvInventory.addItemDecoration(new DividerItemDecoration(DealerMyInventoryActivity.this, DividerItemDecoration.VERTICAL));
                }
            }

            @Override
            public void onFailure(Call<List<DealerMyInventoryModel>> call, Throwable t) {
                // On failure only the progress bar closes and the error is logged; the list
                // remains without an adapter.
                progressBarHandler.dismiss();
                // Log error here since request failed
                Log.e("Error", t.toString());
            }
        });
    }

}

/*
 * Shows a dealer's order list with a today tab and an all-orders tab, fed by one authenticated
 * request. Each onResume empties the lists and calls getSalesDetails. Its callback keeps only
 * orders in five statuses in data, copies the ones dated today into todayDealerOrderlistModels,
 * and clicks whichever tab has rows. The tab click handlers build a fresh adapter over the
 * matching shared list, and the search view filters both adapters as the text changes. onCreate
 * must bind views and create progressBarHandler before onResume runs the request.
 */
package app.zenlaza.dealer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.adapter.DealerOrderListAdapter;
import app.zenlaza.models.DealerOrderlistModel;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProgressBarHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealerMainActivity extends AppCompatActivity {

    @Nullable
    @BindView(R.id.txtLogo)
    TextView txtLogo;
    @Nullable
    @BindView(R.id.recycle_order)
    RecyclerView recycleOrder;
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
    @BindView(R.id.txt_retailer)
    TextView txtRetailer;
    @Nullable
    @BindView(R.id.txt_dealer)
    TextView txtDealer;
    @Nullable
    @BindView(R.id.header_scroll_view)
    HorizontalScrollView headerScrollView;
    @Nullable
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @Nullable
    @BindView(R.id.img_home)
    ImageView imgHome;
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Nullable
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @Nullable
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    @Nullable
    @BindView(R.id.toolbar_container)
    FrameLayout toolbarContainer;

    ProgressBarHandler progressBarHandler;
    /**
     * Adapter for the today tab, replaced on each click of btnToday; the search listener filters
     * it.
     */
    DealerOrderListAdapter clubAdapter;
    /**
     * Adapter for the all-orders tab, replaced on each click of btnAllOrder; the search listener
     * filters it too.
     */
    DealerOrderListAdapter clubAdapter1;
    /**
     * Holds the raw response list; the callback swaps in response.body(), so the list cleared in
     * onResume is the one from the previous response.
     */
    List<DealerOrderlistModel> dealerOrderlistModels = new ArrayList<>();
    /**
     * Orders from the response whose status matches one of the five statuses tested in
     * getSalesDetails, in response order; backs the all-orders tab.
     */
    List<DealerOrderlistModel> data = new ArrayList<>();
    /**
     * Subset of data whose sales date passes AppConstant.TodayDateIsCurrentData; backs the today
     * tab.
     */
    List<DealerOrderlistModel> todayDealerOrderlistModels = new ArrayList<>();

    int scrollX = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_order_list);
        ButterKnife.bind(this);
        // The toolbar becomes the action bar so the back-arrow indicator and the inflated menu
        // appear on it; the title is hidden because txtToolbar shows the heading.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Created here because getSalesDetails, run from onResume after onCreate, shows and
        // dismisses it.
        progressBarHandler = new ProgressBarHandler(this);
        // The up arrow only closes this screen, returning to whatever is beneath it in the back
        // stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View view) {
                                                     finish();
                                                 }
                                             }
        );

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing DealerHomeActivity forward and
                // removes the activities above it; finishing this one and passing 0, 0 to
                // overridePendingTransition switches screens without animation.
                Intent i = new Intent(DealerMainActivity.this, DealerHomeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        txtToolbar.setText("RETAILER ORDER");

        btnToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen tab gets a white background and black text, and the other tab gets
                // all_color with white text; btnAllOrder mirrors this.
                btnToday.setBackgroundColor(getResources().getColor(R.color.white));
                btnToday.setTextColor(getResources().getColor(R.color.black));
                btnAllOrder.setBackgroundColor(getResources().getColor(R.color.all_color));
                btnAllOrder.setTextColor(getResources().getColor(R.color.white));

                // Each click sets a new adapter and layout manager over the shared
                // todayDealerOrderlistModels list, so the rows reflect whatever the last response
                // put there.
                clubAdapter = new DealerOrderListAdapter(DealerMainActivity.this, todayDealerOrderlistModels);
                recycleOrder.setLayoutManager(new LinearLayoutManager(DealerMainActivity.this));
                recycleOrder.setAdapter(clubAdapter);

            }
        });

        btnAllOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAllOrder.setBackgroundColor(getResources().getColor(R.color.white));
                btnAllOrder.setTextColor(getResources().getColor(R.color.black));
                btnToday.setBackgroundColor(getResources().getColor(R.color.all_color));
                btnToday.setTextColor(getResources().getColor(R.color.white));

                // Same as the today tab, but over data, the full status-filtered list.
                clubAdapter1 = new DealerOrderListAdapter(DealerMainActivity.this, data);
                recycleOrder.setLayoutManager(new LinearLayoutManager(DealerMainActivity.this));
                recycleOrder.setAdapter(clubAdapter1);

            }
        });

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Each adapter is filtered in its own try, so an adapter that doesn't exist yet
                // because its tab was never clicked throws into its own catch and doesn't stop the
                // other one from being filtered.
                try {
                    clubAdapter1.getFilter().filter(newText);
                } catch (Exception e) {
                }
                try {
                    clubAdapter.getFilter().filter(newText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The three lists are emptied and the current adapter is notified, so stale rows vanish
        // while the new request runs; each return to this screen refetches.
        dealerOrderlistModels.clear();
        data.clear();
        todayDealerOrderlistModels.clear();
        if (recycleOrder.getAdapter() != null) {
            recycleOrder.getAdapter().notifyDataSetChanged();
        }
        getSalesDetails();
    }

    public void getSalesDetails() {
        progressBarHandler.show();
        MainInterface apiService =
                ApiClient.getClient().create(MainInterface.class);

        // Requests sales for the stored uid with the fixed role "DEALER" and a Bearer header built
        // from the stored token.
        Call<List<DealerOrderlistModel>> call = apiService.getSales(AppConstant.getPreferenceText("uid"), "DEALER",
                "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<DealerOrderlistModel>>() {
            @Override
            public void onResponse(Call<List<DealerOrderlistModel>> call, Response<List<DealerOrderlistModel>> response) {
                // The progress bar is dismissed before the success check, so it closes on error
                // status codes too; a non-success response leaves the lists as onResume emptied
                // them.
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    dealerOrderlistModels = response.body();
                    data.clear();
                    todayDealerOrderlistModels.clear();

                    // Keeps only orders whose status equals one of five values, ignoring case; for
                    // example, statuses "Order Complete", "dealer rejected" and any other value
                    // give a data list holding only the first two.
                    for (int i = 0; i < dealerOrderlistModels.size(); i++) {
                        if (dealerOrderlistModels.get(i).getStatus().equalsIgnoreCase("Dealer Approval Pending") ||
                                dealerOrderlistModels.get(i).getStatus().equalsIgnoreCase("Recieval Rejected") ||
                                dealerOrderlistModels.get(i).getStatus().equalsIgnoreCase("Order Complete") ||
                                dealerOrderlistModels.get(i).getStatus().equalsIgnoreCase("Recieval Approval Pending") ||
                                dealerOrderlistModels.get(i).getStatus().equalsIgnoreCase("Dealer Rejected")) {
                            data.add(dealerOrderlistModels.get(i));
                        }
                    }
                    // Today's orders are drawn only from data, so an order dated today with a
                    // non-matching status appears in neither tab.
                    if (data != null && !data.isEmpty()) {
                        for (int i = 0; i < data.size(); i++) {
                            if (AppConstant.TodayDateIsCurrentData(data.get(i).getSalesDate()))
                                todayDealerOrderlistModels.add(data.get(i));
                        }
                    }
                    // Opens the today tab when at least one filtered order is from today, and the
                    // all-orders tab otherwise; performClick runs that tab's listener, which
                    // builds the adapter.
                    if (todayDealerOrderlistModels != null && !todayDealerOrderlistModels.isEmpty()) {
                        btnToday.performClick();
                    } else {
                        btnAllOrder.performClick();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<DealerOrderlistModel>> call, Throwable t) {
                // On a network or conversion failure only the progress bar closes, and the lists
                // stay empty from onResume.
                progressBarHandler.dismiss();
                // Log error here since request failed
                Log.e("Error", t.toString());
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.retailer_menu, menu);
        MenuItem item = menu.findItem(R.id.search);
        // Attaching the search menu item lets MaterialSearchView open from that toolbar item.
        searchView.setMenuItem(item);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Consumed here because the search view handles this item through setMenuItem.
            case R.id.search:
                return true;
            // R.id.home from retailer_menu reuses the home icon's click, so both routes reach
            // DealerHomeActivity the same way.
            case R.id.home:
                imgHome.performClick();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

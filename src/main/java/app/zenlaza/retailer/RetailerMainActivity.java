/*
 * Lists the retailer's orders, with a "today" tab and an "all" tab plus a search box. onCreate
 * binds the views and sets up toolbar navigation, the add button, both tab buttons and the search
 * filter. Each onResume empties both lists and refetches the orders. A successful response
 * replaces the full list and copies the orders dated today into the second list. It then clicks
 * the Today tab if that list has entries and the All tab if not. Each tab click builds a fresh
 * adapter over its list, and search text is passed to whichever adapters exist.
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
import app.zenlaza.adapter.RetailerOrderListAdapter;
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

public class RetailerMainActivity extends AppCompatActivity {
    @Nullable
    @BindView(R.id.f_add)
    FloatingActionButton fAdd;
    @Nullable
    @BindView(R.id.toolbar_container)
    FrameLayout toolbarContainer;
    @Nullable
    @BindView(R.id.search_view)
    MaterialSearchView searchView;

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
    @BindView(R.id.btn_today)
    Button btnToday;
    @Nullable
    @BindView(R.id.btn_allOrder)
    Button btnAllOrder;
    @Nullable
    @BindView(R.id.header_scroll_view)
    HorizontalScrollView headerScrollView;
    /**
     * This field is reassigned to each response body, so an adapter built from an earlier list
     * keeps referring to that older list.
     */
    List<DealerOrderlistModel> dealerOrderlistModels = new ArrayList<>();
    /**
     * Stays the same list object for the life of the activity; it is only cleared and refilled.
     */
    List<DealerOrderlistModel> todayDealerOrderlistModels = new ArrayList<>();
    @Nullable
    @BindView(R.id.recycle_order)
    RecyclerView recycleOrder;
    /**
     * clubAdapter serves the All tab and clubAdapter1 the Today tab; each remains null until its
     * tab is clicked for the first time.
     */
    RetailerOrderListAdapter clubAdapter;
    RetailerOrderListAdapter clubAdapter1;
    int scrollX = 0;
    ProgressBarHandler progressBarHandler;

    @Nullable
    @BindView(R.id.txt_retailer)
    TextView txtRetailer;
    @Nullable
    @BindView(R.id.txt_dealer)
    TextView txtDealer;

    @Nullable
    @BindView(R.id.txtLogo)
    TextView txtLogo;
    @Nullable
    @BindView(R.id.txtName)
    TextView txtName;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_order_list_retailer);
        ButterKnife.bind(this);
        txtToolbar.setText("RETAILER ORDER");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBarHandler=new ProgressBarHandler(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With CLEAR_TOP, any dashboard already in the task has the activities above it
                // finished; finish() plus the zero transition closes this screen without
                // animation.
                Intent i = new Intent(RetailerMainActivity.this, RetailerHomeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                overridePendingTransition(0, 0);
            }
        });

        txtToolbar.setText("MY ORDERS");
        txtName.setText("Order ID");



        fAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RetailerMainActivity.this, CreateRetailerOrderActivity.class);
                startActivity(intent);
            }
        });


        // Today tab: highlights itself in white and black, dims All to all_color and white, and
        // shows a new adapter over the today list with a new layout manager each time it is
        // clicked.
        btnToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollX = 0;

                btnToday.setBackgroundColor(getResources().getColor(R.color.white));
                btnToday.setTextColor(getResources().getColor(R.color.black));

                btnAllOrder.setBackgroundColor(getResources().getColor(R.color.all_color));
                btnAllOrder.setTextColor(getResources().getColor(R.color.white));


                clubAdapter1 = new RetailerOrderListAdapter(RetailerMainActivity.this, todayDealerOrderlistModels);

                recycleOrder.setLayoutManager(new LinearLayoutManager(RetailerMainActivity.this));
                recycleOrder.setAdapter(clubAdapter1);





            }
        });

        // All tab: mirrors the Today tab, building its adapter over whatever list
        // dealerOrderlistModels refers to at click time.
        btnAllOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollX = 0;

                btnAllOrder.setBackgroundColor(getResources().getColor(R.color.white));
                btnAllOrder.setTextColor(getResources().getColor(R.color.black));

                btnToday.setBackgroundColor(getResources().getColor(R.color.all_color));
                btnToday.setTextColor(getResources().getColor(R.color.white));


                clubAdapter = new RetailerOrderListAdapter(RetailerMainActivity.this, dealerOrderlistModels);

                recycleOrder.setLayoutManager(new LinearLayoutManager(RetailerMainActivity.this));
                recycleOrder.setAdapter(clubAdapter);

            }
        });




        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {


                // Returning false leaves handling of a submitted query to the search view's
                // default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    // Throws when the Today tab has never been shown because clubAdapter1 is then
                    // null; that exception is discarded without logging.
                    clubAdapter1.getFilter().filter(newText);
                }catch (Exception e){}

                try {
                    // Reached even if the first filter threw, so the All adapter is still filtered
                    // when it exists.
                    clubAdapter.getFilter().filter(newText);
                } catch (Exception e){
                    e.printStackTrace();
                }


                return false;

            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // The lists are cleared before the refetch. todayDealerOrderlistModels is also cleared
        // when each response arrives, before it is refilled.
        dealerOrderlistModels.clear();
        todayDealerOrderlistModels.clear();
        // Redraws the current adapter after the lists are emptied so stale rows are not shown
        // during the refetch.
        if (recycleOrder.getAdapter() != null) {
            recycleOrder.getAdapter().notifyDataSetChanged();
        }
        getSalesDetails();
    }


    public void getSalesDetails() {
        // The progress indicator is dismissed in both onResponse and onFailure, so every request
        // that completes hides it.
        progressBarHandler.show();
        MainInterface apiService =
                ApiClient.getClient().create(MainInterface.class);

        // Sends the stored uid, the fixed role "RETAILER" and the stored token as a Bearer
        // authorization value.
        Call<List<DealerOrderlistModel>> call = apiService.getSales(AppConstant.getPreferenceText("uid"), "RETAILER", "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<DealerOrderlistModel>>() {
            @Override
            public void onResponse(Call<List<DealerOrderlistModel>> call, Response<List<DealerOrderlistModel>> response) {
                // Dismissed before checking the status, so a non-2xx reply also hides the spinner;
                // in that case the lists stay empty and no tab is clicked.
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    dealerOrderlistModels = response.body();
                    todayDealerOrderlistModels.clear();

                    // Keeps only orders whose sales date AppConstant judges to be the current
                    // date. For example, 5 orders with 2 dated today give a today list of 2, and
                    // the Today tab opens.
                    for (int i = 0; i < dealerOrderlistModels.size(); i++) {
                        if (AppConstant.TodayDateIsCurrentData(dealerOrderlistModels.get(i).getSalesDate())) {
                            todayDealerOrderlistModels.add(dealerOrderlistModels.get(i));
                        }
                    }


                    if (todayDealerOrderlistModels != null && !todayDealerOrderlistModels.isEmpty()) {
                        // performClick runs the tab's listener immediately, and that listener is
                        // what installs the adapter for the new data.
                        btnToday.performClick();
                    } else {
                        btnAllOrder.performClick();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<DealerOrderlistModel>> call, Throwable t) {
                // Log error here since request failed
                progressBarHandler.dismiss();
                // On failure the lists stay as cleared by onResume, and the previous adapter
                // remains attached.
                Log.e("Error", t.toString());
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Attaching the search view to the menu's search item lets that item open the search box.
        getMenuInflater().inflate(R.menu.retailer_menu, menu);

        MenuItem item = menu.findItem(R.id.search);
        searchView.setMenuItem(item);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Delegates to the home icon's listener, returning to the dashboard.
            case R.id.home:
                imgHome.performClick();
                return true;
            // Consumed here because setMenuItem has already linked this item to the search view.
            case R.id.search:
                return true;
            default:
                return super.onOptionsItemSelected(item);


        }
    }


}

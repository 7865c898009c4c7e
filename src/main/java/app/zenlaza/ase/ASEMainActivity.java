/*
 * Shows the ASE user's retailer sales as a list, switchable between today's, this month's and all
 * entries, and searchable by text. On each resume, getSalesDetails empties three shared lists and
 * fetches sales for the stored uid and token. It can keep only one approval status, chosen by the
 * FilterType extra, then splits the result by sales date and clicks the first tab that has
 * entries. Each tab click restyles the three buttons and installs a new adapter over that tab's
 * list. The list's horizontal scroll offset is mirrored onto the header row.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.adapter.ASEOrderListAdapter;
import app.zenlaza.models.DealerOrderlistModel;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProgressBarHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ASEMainActivity extends AppCompatActivity {
    @BindView(R.id.txt_toolbar)
    @Nullable
    TextView txtToolbar;
    @BindView(R.id.img_home)
    @Nullable
    ImageView imgHome;
    @BindView(R.id.toolbar)
    @Nullable
    Toolbar toolbar;
    @BindView(R.id.linear_toolbar)
    @Nullable
    LinearLayout linearToolbar;
    @BindView(R.id.toolbar_container)
    @Nullable
    FrameLayout toolbarContainer;
    @BindView(R.id.search_view)
    @Nullable
    MaterialSearchView searchView;
    @BindView(R.id.recycle_order)
    @Nullable
    RecyclerView recycleOrder;
    /**
     * Created in onCreate, which runs before onResume, so getSalesDetails can always show and
     * dismiss it.
     */
    ProgressBarHandler progressBarHandler;
    @BindView(R.id.f_add)
    @Nullable
    FloatingActionButton fAdd;
    @BindView(R.id.header_scroll_view)
    @Nullable
    HorizontalScrollView headerScrollView;
    @BindView(R.id.txtLogo)
    @Nullable
    TextView txtLogo;
    @BindView(R.id.txtName)
    @Nullable
    TextView txtName;
    @BindView(R.id.txt_retailer)
    @Nullable
    TextView txtRetailer;
    @BindView(R.id.txt_dealer)
    @Nullable
    TextView txtDealer;
    @BindView(R.id.btn_today)
    @Nullable
    Button btnToday;
    @BindView(R.id.btn_allOrder)
    @Nullable
    Button btnAllOrder;
    /**
     * Holds the full result, filtered by status when filterType is set. The response callback may
     * point this field at the response body itself rather than refill the same list object.
     */
    List<DealerOrderlistModel> dealerOrderlistModels = new ArrayList<>();
    /**
     * This list and the one below are subsets of dealerOrderlistModels by sales date, rebuilt on
     * every successful response. Whichever is non-empty first decides which tab opens after
     * loading.
     */
    List<DealerOrderlistModel> todayDealerOrderlistModels = new ArrayList<>();
    List<DealerOrderlistModel> thisMonthDealerOrderlistModels = new ArrayList<>();
    @BindView(R.id.btn_this_month)
    Button btnThisMonth;
    /**
     * Running horizontal offset of the list, summed from each dx. It returns to 0 whenever a tab
     * installs a new adapter, so the offset counts from that list's start.
     */
    int scrollX = 0;
    /**
     * Empty means no status filter. "Order", "Dealer" and "Recieval" each keep one status, and any
     * other non-empty value leaves the loaded list empty.
     */
    String filterType = "";
    /**
     * clubAdapter serves the today tab, and clubAdapter1 serves whichever of the all or this-month
     * tabs was clicked last. Either stays null until its tab is first clicked, which is why the
     * search listener wraps each use in a try.
     */
    ASEOrderListAdapter clubAdapter;
    ASEOrderListAdapter clubAdapter1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_order_list_retailer);
        // Must run after setContentView so the annotated fields find their views. The toolbar is
        // used on the very next line.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("RETAILER ORDER");
        // The toolbar's up arrow only closes this screen. Returning to home with the stack cleared
        // is done by imgHome instead.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressBarHandler = new ProgressBarHandler(ASEMainActivity.this);
        fAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ASEMainActivity.this, ASECreateRetailerSaleActivity.class);
                startActivity(intent);
            }
        });
        // The header only follows the list's horizontal scroll; direct touches are swallowed
        headerScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        recycleOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dx is the change since the previous callback, so summing it gives the absolute
                // offset. For example, scrolls of 40 and then -15 move the header to 25.
                scrollX += dx;
                headerScrollView.scrollTo(scrollX, 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Read once here, so every later reload in onResume applies the same filter.
        if (getIntent().hasExtra("FilterType")) {
            filterType = getIntent().getStringExtra("FilterType");
        } else {
            filterType = "";
        }
        btnToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollX = 0;
                btnToday.setBackgroundColor(getResources().getColor(R.color.white));
                btnToday.setTextColor(getResources().getColor(R.color.black));
                btnAllOrder.setBackgroundColor(getResources().getColor(R.color.all_color));
                btnAllOrder.setTextColor(getResources().getColor(R.color.white));
                btnThisMonth.setBackgroundColor(getResources().getColor(R.color.all_color));
                btnThisMonth.setTextColor(getResources().getColor(R.color.white));
                // A fresh adapter is built on every click over the current contents of the today
                // list. The new layout manager also starts the list from its beginning.
                clubAdapter = new ASEOrderListAdapter(ASEMainActivity.this, todayDealerOrderlistModels);
                recycleOrder.setLayoutManager(new LinearLayoutManager(ASEMainActivity.this));
                recycleOrder.setAdapter(clubAdapter);
            }
        });
        btnAllOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollX = 0;
                btnAllOrder.setBackgroundColor(getResources().getColor(R.color.white));
                btnAllOrder.setTextColor(getResources().getColor(R.color.black));
                btnToday.setBackgroundColor(getResources().getColor(R.color.all_color));
                btnToday.setTextColor(getResources().getColor(R.color.white));
                btnThisMonth.setBackgroundColor(getResources().getColor(R.color.all_color));
                btnThisMonth.setTextColor(getResources().getColor(R.color.white));
                clubAdapter1 = new ASEOrderListAdapter(ASEMainActivity.this, dealerOrderlistModels);
                recycleOrder.setLayoutManager(new LinearLayoutManager(ASEMainActivity.this));
                recycleOrder.setAdapter(clubAdapter1);
            }
        });
        btnThisMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollX = 0;
                btnAllOrder.setBackgroundColor(getResources().getColor(R.color.all_color));
                btnAllOrder.setTextColor(getResources().getColor(R.color.white));
                btnToday.setBackgroundColor(getResources().getColor(R.color.all_color));
                btnToday.setTextColor(getResources().getColor(R.color.white));
                btnThisMonth.setBackgroundColor(getResources().getColor(R.color.white));
                btnThisMonth.setTextColor(getResources().getColor(R.color.black));
                // Reuses the clubAdapter1 field, so search afterwards filters this-month entries.
                // It also filters today's adapter if that tab was opened earlier.
                clubAdapter1 = new ASEOrderListAdapter(ASEMainActivity.this, thisMonthDealerOrderlistModels);
                recycleOrder.setLayoutManager(new LinearLayoutManager(ASEMainActivity.this));
                recycleOrder.setAdapter(clubAdapter1);
            }
        });
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ASEMainActivity.this, ASEHomeActivity.class);
                // CLEAR_TOP removes any activities above an existing home instance, and finish
                // closes this screen as well. overridePendingTransition(0, 0) switches without an
                // animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Either adapter may still be null if its tab was never clicked. Each call sits in
                // its own try, so a missing one does not stop the other from filtering.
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
        getSalesDetails();
    }

    public void getSalesDetails() {
        // Clearing all three lists and notifying the current adapter empties the visible list
        // while the request is in flight.
        progressBarHandler.show();
        dealerOrderlistModels.clear();
        todayDealerOrderlistModels.clear();
        thisMonthDealerOrderlistModels.clear();
        if (recycleOrder.getAdapter() != null) {
            recycleOrder.getAdapter().notifyDataSetChanged();
        }
        // The request carries the stored uid, the role "ASE" and a Bearer header built from the
        // stored token. Retrofit runs these callbacks later, on the main thread on Android, so
        // they can touch views directly.
        ApiClient.getClient().create(MainInterface.class).getSales(AppConstant.getPreferenceText("uid"), "ASE", "Bearer " + AppConstant.getPreferenceText("token")).enqueue(new Callback<List<DealerOrderlistModel>>() {
            @Override
            public void onResponse(Call<List<DealerOrderlistModel>> call, Response<List<DealerOrderlistModel>> response) {
                // Progress is dismissed on every response. A non-successful response skips the
                // block below and leaves the lists empty.
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    todayDealerOrderlistModels.clear();
                    thisMonthDealerOrderlistModels.clear();
                    if (AppConstant.isEmpty(filterType)) {
                        // With no filter, the field now refers to the response body itself.
                        dealerOrderlistModels = response.body();
                    } else {
                        List<DealerOrderlistModel> dealerOrderlistModels1 = response.body();
                        // With a filter, the body is kept aside and only entries whose status
                        // matches, ignoring case, are copied in. For example, filterType "Dealer"
                        // keeps only "Dealer Approval Pending" entries.
                        dealerOrderlistModels.clear();
                        if (filterType.equals("Order")) {
                            for (DealerOrderlistModel modelModel : dealerOrderlistModels1) {
                                if (modelModel.getStatus().equalsIgnoreCase("Order Approval Pending")) {
                                    dealerOrderlistModels.add(modelModel);
                                }
                            }
                        } else if (filterType.equals("Dealer")) {
                            for (DealerOrderlistModel modelModel : dealerOrderlistModels1) {
                                if (modelModel.getStatus().equalsIgnoreCase("Dealer Approval Pending")) {
                                    dealerOrderlistModels.add(modelModel);
                                }
                            }
                        } else if (filterType.equals("Recieval")) {
                            for (DealerOrderlistModel modelModel : dealerOrderlistModels1) {
                                if (modelModel.getStatus().equalsIgnoreCase("Recieval Approval Pending")) {
                                    dealerOrderlistModels.add(modelModel);
                                }
                            }
                        }
                    }
                    for (int i = 0; i < dealerOrderlistModels.size(); i++) {
                        try {
                            // A date that fails to parse is only logged, and the entry is left out
                            // of today's list.
                            if (AppConstant.isToday(dealerOrderlistModels.get(i).getSalesDate())) {
                                todayDealerOrderlistModels.add(dealerOrderlistModels.get(i));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Sits outside the try because this call throws no ParseException, so an
                        // entry skipped for today can still land in this month.
                        if (AppConstant.isCurrentMonth(dealerOrderlistModels.get(i).getSalesDate())) {
                            thisMonthDealerOrderlistModels.add(dealerOrderlistModels.get(i));
                        }
                    }

                    // Opens the narrowest tab that has entries: today, then this month, then all.
                    // For example, with 0 entries today and 3 this month, the this-month tab is
                    // clicked, which also sets clubAdapter1.
                    if (todayDealerOrderlistModels != null && !todayDealerOrderlistModels.isEmpty()) {
                        btnToday.performClick();
                    } else if (thisMonthDealerOrderlistModels != null && !thisMonthDealerOrderlistModels.isEmpty()) {
                        btnThisMonth.performClick();
                    } else {
                        btnAllOrder.performClick();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<DealerOrderlistModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                // Only logged. The lists stay as they were cleared at the start, so the screen
                // shows no entries.
                Log.e("Error", t.toString());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.retailer_menu, menu);
        MenuItem item = menu.findItem(R.id.search);
        // Hands the toolbar's search item to the search view, which opens from it.
        // onOptionsItemSelected then only consumes the click.
        searchView.setMenuItem(item);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.search:
                return true;
            // This is app.zenlaza.R.id.home, not android.R.id.home. The toolbar's up arrow goes
            // through the navigation listener set in onCreate.
            case R.id.home:
                imgHome.performClick();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

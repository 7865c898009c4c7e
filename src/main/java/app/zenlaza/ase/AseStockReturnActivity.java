/*
 * Shows the signed-in user's stock returns, reloaded from the server every time the screen
 * resumes, in a RecyclerView with a header row that scrolls sideways along with the list.
 * getSalesDetails fetches the returns through Retrofit and splits them into all, today and
 * this-month lists. It then performs a click on one of three tab buttons; that tab's listener
 * restyles the buttons and binds a fresh adapter over its list. Search text filters whichever
 * adapters exist. The floating button opens the create screen, and the home image jumps back to
 * the home screen.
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
import app.zenlaza.adapter.AseStockListAdapter;
import app.zenlaza.models.StockReturnModel;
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

public class AseStockReturnActivity extends AppCompatActivity {

    @Nullable @BindView(R.id.txtLogo)
    TextView txtLogo;
    @Nullable @BindView(R.id.txtName)
    TextView txtName;
    @Nullable @BindView(R.id.f_add)
    FloatingActionButton fAdd;
    @Nullable @BindView(R.id.btn_today)
    Button btnToday;
    @BindView(R.id.btn_this_month) Button btnThisMonth;
    @Nullable @BindView(R.id.btn_allOrder)
    Button btnAllOrder;
    @Nullable @BindView(R.id.txt_retailer)
    TextView txtRetailer;
    @Nullable @BindView(R.id.txt_dealer)
    TextView txtDealer;
    ProgressBarHandler progressBarHandler;
    @Nullable @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @Nullable @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Nullable @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    /**
     * clubAdapter is set only by the Today tab, and clubAdapter1 by both the All and This Month
     * tabs, so it holds whichever of those was bound last; each stays null until its tab is first
     * clicked.
     */
    AseStockListAdapter clubAdapter, clubAdapter1;
    @Nullable @BindView(R.id.header_scroll_view)
    HorizontalScrollView headerScrollView;
    @Nullable @BindView(R.id.recycle_order)
    RecyclerView recycleOrder;
    /**
     * Holds every return from the latest response; a successful load replaces the reference with
     * the response body instead of filling the existing list.
     */
    List<StockReturnModel> dealerOrderlistModels = new ArrayList<>();
    /**
     * Subset of the response whose return date AppConstant.isToday accepts; refilled in place on
     * each load, so its adapter sees the new rows.
     */
    List<StockReturnModel> todayDealerOrderlistModels = new ArrayList<>();
    /**
     * Subset whose return date AppConstant.isCurrentMonth accepts, also refilled in place.
     */
    List<StockReturnModel> thisMonthDealerOrderlistModels = new ArrayList<>();
    @Nullable @BindView(R.id.img_home)
    ImageView imgHome;
    @Nullable
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    @Nullable
    @BindView(R.id.toolbar_container)
    FrameLayout toolbarContainer;
    /**
     * Running sum of the list's horizontal scroll deltas, used as the header's absolute x
     * position; each tab click resets it to 0 as it binds a fresh layout manager.
     */
    int scrollX = 0;
    String filterType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_order_list_retailer);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("Stock Return");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressBarHandler = new ProgressBarHandler(this);
        fAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AseStockReturnActivity.this, ASECreateStockReturnActivity.class);
                startActivity(intent);
            }
        });
        headerScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;                                    //Consume touches; the header only follows the list's scrolling
            }
        });
        recycleOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled( RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Deltas accumulate, so scrolls of 30, 20 and -10 move the header to x = 40.
                scrollX = scrollX + dx;
                headerScrollView.scrollTo(scrollX, 0);
            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        if (getIntent().hasExtra("FilterType")) {
            filterType = getIntent().getStringExtra("FilterType");
        } else {
            filterType = "";
        }
        btnToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The other two tab listeners follow this same pattern: white with black text
                // marks the selected tab, all_color with white text the others, and then a new
                // adapter and layout manager are bound.
                scrollX = 0;
                btnToday.setBackgroundColor(getResources().getColor(R.color.white));
                btnToday.setTextColor(getResources().getColor(R.color.black));
                btnAllOrder.setBackgroundColor(getResources().getColor(R.color.all_color));
                btnAllOrder.setTextColor(getResources().getColor(R.color.white));
                btnThisMonth.setBackgroundColor(getResources().getColor(R.color.all_color));
                btnThisMonth.setTextColor(getResources().getColor(R.color.white));
                // The adapter wraps the same list object that getSalesDetails clears and refills,
                // so a reload reaches it without the tab being clicked again.
                clubAdapter = new AseStockListAdapter(AseStockReturnActivity.this, todayDealerOrderlistModels);
                recycleOrder.setLayoutManager(new LinearLayoutManager(AseStockReturnActivity.this));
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
                clubAdapter1 = new AseStockListAdapter(AseStockReturnActivity.this, dealerOrderlistModels);
                recycleOrder.setLayoutManager(new LinearLayoutManager(AseStockReturnActivity.this));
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
                clubAdapter1 = new AseStockListAdapter(AseStockReturnActivity.this, thisMonthDealerOrderlistModels);
                recycleOrder.setLayoutManager(new LinearLayoutManager(AseStockReturnActivity.this));
                recycleOrder.setAdapter(clubAdapter1);
            }
        });
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AseStockReturnActivity.this,ASEHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0,0);
            }
        });
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Each filter call sits in its own try, so an adapter that is still null, because
                // its tab was never opened, doesn't stop the other from being filtered.
                try {
                    clubAdapter1.getFilter().filter(newText);
                } catch (Exception e) {
                }
                try {
                    clubAdapter.getFilter().filter(newText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false leaves the search view's default handling of the text change in
                // place.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the lists both on first show and on return from the create
        // screen.
        getSalesDetails();
    }
    public void getSalesDetails() {
        progressBarHandler.show();
        // Clearing in place empties whatever adapter currently holds these lists, and the notify
        // redraws it as empty while the request runs.
        dealerOrderlistModels.clear();
        todayDealerOrderlistModels.clear();
        thisMonthDealerOrderlistModels.clear();
        if (recycleOrder.getAdapter() != null) {
            recycleOrder.getAdapter().notifyDataSetChanged();
        }
        // The request is keyed by the "uid" preference and runs asynchronously; both callbacks
        // dismiss the progress bar.
        ApiClient.getClient().create(MainInterface.class)
                .getStockReturnList(AppConstant.getPreferenceText("uid"))
                .enqueue(new Callback<List<StockReturnModel>>() {
                    @Override
                    public void onResponse(Call<List<StockReturnModel>> call, Response<List<StockReturnModel>> response) {
                        progressBarHandler.dismiss();
                        if (response.isSuccessful()) {
                            dealerOrderlistModels = response.body();
                            todayDealerOrderlistModels.clear();
                            thisMonthDealerOrderlistModels.clear();
                            // For example, four returns, one dated today and two others earlier
                            // this month, give today = 1 row and a month list of whatever
                            // isCurrentMonth accepts.
                            for (int i = 0; i < dealerOrderlistModels.size(); i++) {
                                try {
                                    if (AppConstant.isToday(dealerOrderlistModels.get(i).getReturndate())) {
                                        todayDealerOrderlistModels.add(dealerOrderlistModels.get(i));
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                if (AppConstant.isCurrentMonth(dealerOrderlistModels.get(i).getReturndate())) {
                                    thisMonthDealerOrderlistModels.add(dealerOrderlistModels.get(i));
                                }
                            }
                            // The first non-empty list picks the tab: today with one row shows
                            // Today, today empty but the month list with two rows shows This
                            // Month, and both empty falls back to All.
                            if (todayDealerOrderlistModels!=null && !todayDealerOrderlistModels.isEmpty()){
                                btnToday.performClick();
                            } else if (thisMonthDealerOrderlistModels!=null && !thisMonthDealerOrderlistModels.isEmpty()) {
                                btnThisMonth.performClick();
                            } else {
                                btnAllOrder.performClick();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<StockReturnModel>> call, Throwable t) {
                        // On failure the screen only hides the progress bar and logs the error.
                        // The adapter on screen shows the lists as emptied above.
                        progressBarHandler.dismiss();
                        Log.e("Error", t.toString());
                    }
                });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.retailer_menu, menu);
        MenuItem item = menu.findItem(R.id.search);
        // Attaching the menu item lets the search view open from the toolbar's search action.
        searchView.setMenuItem(item);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.search:{
                // Consumed here because the search view, attached to this item, does the opening
                // itself.
                return true;
            }
            case R.id.home:{
                // Reuses the home image's listener, so both paths clear the back stack to the home
                // screen the same way.
                imgHome.performClick();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}

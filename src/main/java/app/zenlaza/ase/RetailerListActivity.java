/*
 * Shows a searchable list of retailers passed in through the starting intent, with an optional
 * day-range filter that reloads the list from the server. onCreate sets up the toolbar and uses
 * the "filter" extra to decide whether the filter row is shown. It then fills the RecyclerView
 * with a RetailerAdapter, passing the "i" extra on when it is non-empty. Picking 30, 60 or 90 days
 * calls getCountByBeat, which replaces both the list and the adapter with the retailers from the
 * first server record. Typing in the search view filters whichever adapter is current, through
 * clubAdapter.
 */
package app.zenlaza.ase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.adapter.RetailerAdapter;
import app.zenlaza.asp.ASPHomeActivity;
import app.zenlaza.models.BeatRetailerModel;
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

public class RetailerListActivity extends AppCompatActivity {

    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle_beat)
    RecyclerView recycleBeat;
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    @BindView(R.id.toolbar_container)
    FrameLayout toolbarContainer;
    @BindView(R.id.spinner_filter)
    Spinner spinnerFilter;
    @BindView(R.id.linear_main)
    LinearLayout linearMain;
    /**
     * Adapter currently on recycleBeat. getCountByBeat replaces it, and the search listener always
     * filters through this field, so it reaches the newest one.
     */
    RetailerAdapter clubAdapter;
    /**
     * Starts as the intent's "list" extra. getCountByBeat clears it and then points it at the list
     * from the server.
     */
    ArrayList<BeatRetailerModel.BeatRetailer> beatListModels = new ArrayList<>();
    ProgressBarHandler progressBarHandler;
    String extraValue,days,filter;
    /**
     * Last request sent by getCountByBeat, kept so that the next request can cancel it.
     */
    Call<ArrayList<BeatRetailerModel>> countCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_list);
        ButterKnife.bind(this);
        progressBarHandler=new ProgressBarHandler(this);
        setSupportActionBar(toolbar);
        // The action bar's up arrow and the custom title view take the place of the default title,
        // which is hidden.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("RETAILERS");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved user type picks the home screen: "ASP" opens ASPHomeActivity, and any
                // other value opens ASEHomeActivity. FLAG_ACTIVITY_CLEAR_TOP brings an existing
                // home instance forward by removing the activities above it, and
                // overridePendingTransition(0,0) turns off the switch animation.
                if (AppConstant.getPreferenceText("type").equals("ASP")){
                    Intent intent=new Intent(RetailerListActivity.this,ASPHomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0,0);
                }else {
                    Intent intent=new Intent(RetailerListActivity.this,ASEHomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0,0);
                }

            }
        });
        // Setting a second navigation listener replaces the earlier one, so the toolbar arrow
        // finishes the activity directly.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



        try {
            filter=getIntent().getStringExtra("filter");
            // throws when no filter extra was passed, which hides the filter row
            filter.length();
            // Spinner positions map to day ranges: 1 to "30", 2 to "60" and 3 to "90". Position 0
            // is a prompt.
            List<String> list = new ArrayList<>();
            list.add("Select filter");
            list.add("30 Days");
            list.add("60 Days");
            list.add("90 Days");

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerFilter.setAdapter(dataAdapter);
            // Reached only when the filter extra is present, so the filter row shows only in that
            // case.
            linearMain.setVisibility(View.VISIBLE);
            spinnerFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position 0, which the spinner reports on its first layout, sends no request.
                    // Choosing "60 Days" (position 2) sets days to "60" and reloads.
                    if (i==1){
                        days="30";
                        getCountByBeat(days);
                    } else if (i==2){
                        days="60";
                        getCountByBeat(days);
                    }else if (i==3){
                        days="90";
                        getCountByBeat(days);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }catch (Exception e){
            e.printStackTrace();
            linearMain.setVisibility(View.GONE);
        }
        try {
            extraValue = getIntent().getStringExtra("i");
            beatListModels = (ArrayList<BeatRetailerModel.BeatRetailer>) getIntent().getSerializableExtra("list");
        }catch (Exception e){
            beatListModels = (ArrayList<BeatRetailerModel.BeatRetailer>) getIntent().getSerializableExtra("list");
        }

        // A non-empty "i" extra selects the three-argument adapter constructor. A null or empty
        // value uses the plain constructor.
        if (extraValue != null && !extraValue.isEmpty()) {
            clubAdapter = new RetailerAdapter(this, beatListModels, extraValue);
        } else {
            clubAdapter = new RetailerAdapter(this, beatListModels);
        }
        // Added once here. Later adapter swaps reuse this same RecyclerView and its divider.
        DividerItemDecoration dividerItemDecoration1 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recycleBeat.addItemDecoration(dividerItemDecoration1);
        recycleBeat.setLayoutManager(new LinearLayoutManager(this));
        recycleBeat.setAdapter(clubAdapter);

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke runs the adapter's filter on the new text. Returning false leaves
                // the search view's own handling in place.
                clubAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.retailer_menu, menu);
        // Handing the search menu item to the search view lets the view open from that item.
        // onOptionsItemSelected only consumes the click.
        MenuItem item = menu.findItem(R.id.search);
        searchView.setMenuItem(item);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.home:
                // The home item reuses imgHome's click handler, so both go through the same
                // user-type check.
                imgHome.performClick();
                return true;
            case R.id.search:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Loads retailers for the saved beat id and user id, with role "ASE" and the given day range,
     * then swaps in a new adapter. The current list is cleared before the request is sent. The
     * progress bar stays up until a response or a failure arrives.
     */
    public  void getCountByBeat(String days) {
        progressBarHandler.show();
        beatListModels.clear();
        MainInterface apiService = ApiClient.getClient().create(MainInterface.class);
        Call<ArrayList<BeatRetailerModel>> call = apiService.getRetailerBybeats(AppConstant.getPreferenceText("beat_id"),AppConstant.getPreferenceText("uid"),"ASE",days);
        // Cancelling the earlier request makes Retrofit report it to onFailure instead of
        // onResponse. A slow reply for an older filter therefore cannot overwrite the list for a
        // newer one.
        if (countCall != null) {
            countCall.cancel();
        }
        countCall = call;
        call.enqueue(new Callback<ArrayList<BeatRetailerModel>>() {
            @Override
            public void onResponse(Call<ArrayList<BeatRetailerModel>> call, Response<ArrayList<BeatRetailerModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // Only the first element of the response array is read. An empty or null
                        // body throws here, and the catch only logs it.
                        beatListModels=response.body().get(0).getRetailerwithnoOrder();
                        // A new adapter is built instead of updating the old one, and the
                        // constructor is chosen by extraValue just as in onCreate.
                        if (extraValue != null && !extraValue.isEmpty()){
                            clubAdapter = new RetailerAdapter(RetailerListActivity.this, beatListModels, extraValue);
                        } else {
                            clubAdapter = new RetailerAdapter(RetailerListActivity.this, beatListModels);
                        }
                        // The divider added in onCreate stays, so none is added here.
                        recycleBeat.setLayoutManager(new LinearLayoutManager(RetailerListActivity.this));
                        recycleBeat.setAdapter(clubAdapter);

                    } catch (Exception e) {
                        Log.e("Error", e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<BeatRetailerModel>> call, Throwable t) {
            progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

}

/*
 * Fetches the logged-in user's retailers and shows them in a RecyclerView. onResume calls
 * getRetailerList, which sends the stored "uid" and a Bearer header built from the stored "token",
 * then builds a new RetailersAdapter over the reply and attaches it. The search view's text goes
 * to that adapter's filter, and clubAdapter is the only state the search listener and the loader
 * share. The home icon, the toolbar's back arrow and the options menu only navigate away from this
 * screen.
 */
package app.zenlaza.ase;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.zenlaza.R;
import app.zenlaza.adapter.RetailersAdapter;
import app.zenlaza.models.RetailerModel;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProgressBarHandler;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the retailers the ASE has created, reloaded on every resume, with search by name. The add
 * button opens CreateRetailerActivity in create mode; a row opens the edit or details screen
 * (RetailersAdapter decides).
 */
public class RetailerActivity extends AppCompatActivity {

    TextView txtToolbar;
    ImageView imgHome;
    Toolbar toolbar;
    MaterialSearchView searchView;
    RecyclerView recycleOrder;
    FloatingActionButton fAdd;
    /**
     * Replaced wholesale by each successful reply, not appended to.
     */
    List<RetailerModel> retailerModelList = new ArrayList<>();
    /**
     * Stays null until the first successful reply, so it is checked before filtering.
     */
    RetailersAdapter clubAdapter;
    ProgressBarHandler progressBarHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer);
        txtToolbar = findViewById(R.id.txt_toolbar);
        imgHome = findViewById(R.id.img_home);
        toolbar = findViewById(R.id.toolbar);
        searchView = findViewById(R.id.search_view);
        recycleOrder = findViewById(R.id.recycle_order);
        fAdd = findViewById(R.id.f_add);

        // setSupportActionBar must run first, or getSupportActionBar below would have no action
        // bar to return.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtToolbar.setText("RETAILERS");

        progressBarHandler = new ProgressBarHandler(RetailerActivity.this);

        // No extra, so CreateRetailerActivity opens in create mode.
        fAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RetailerActivity.this, CreateRetailerActivity.class);
                startActivity(intent);
            }
        });

        // FLAG_ACTIVITY_CLEAR_TOP brings back an ASEHomeActivity already in the task and drops the
        // screens above it. finish() also closes this one, and overridePendingTransition(0, 0)
        // turns off the switch animation.
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RetailerActivity.this, ASEHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter exists only once the list has loaded
                if (clubAdapter != null) {
                    clubAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
    }

    /**
     * Reloads on every resume, so a retailer created or edited meanwhile shows up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getRetailerList();
    }

    /**
     * Each call builds its own service from ApiClient and shows the progress bar, which both
     * callbacks dismiss. Retrofit runs the callbacks on the main thread, so they can touch views
     * directly.
     */
    public void getRetailerList() {
        progressBarHandler.show();
        MainInterface apiService = ApiClient.getClient().create(MainInterface.class);
        Call<List<RetailerModel>> call = apiService.retailers(AppConstant.getPreferenceText("uid"),
                "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<RetailerModel>>() {
            @Override
            public void onResponse(Call<List<RetailerModel>> call, Response<List<RetailerModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    retailerModelList = response.body();
                    // A fresh adapter gets the whole reply each time, and text already in the
                    // search box is not passed to it.
                    clubAdapter = new RetailersAdapter(RetailerActivity.this, retailerModelList);
                    recycleOrder.setLayoutManager(new LinearLayoutManager(RetailerActivity.this));
                    recycleOrder.setAdapter(clubAdapter);
                } else {
                    Toast.makeText(RetailerActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<RetailerModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Toast.makeText(RetailerActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                Log.e("Error", t.toString());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.retailer_menu, menu);
        MenuItem item = menu.findItem(R.id.search);
        // Tying the search item to the view makes a tap on it open the search bar.
        searchView.setMenuItem(item);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // A menu item with this id does the same as tapping the home icon.
            case R.id.home:
                imgHome.performClick();
                return true;
            case R.id.search:
                // Consumed here because setMenuItem already made the item open the search view.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

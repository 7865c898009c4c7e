/*
 * Shows the user's visits fetched from the server, with live search filtering, an add button, and
 * back and home navigation. onCreate binds the views and sets the listeners. onResume calls
 * getVisitList each time the screen comes to the front. getVisitList shows a progress bar and
 * sends an asynchronous Retrofit request using the stored uid and bearer token. On success it
 * replaces the list and builds a new VisitListAdapter. The search view filters through that
 * adapter, which stays null until the first successful load, and its menu item is attached in
 * onCreateOptionsMenu.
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
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.adapter.VisitListAdapter;
import app.zenlaza.models.VisitListModel;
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

public class ASEVisitsActivity extends AppCompatActivity {

    @Nullable
    @BindView(R.id.txtLogo)
    TextView txtLogo;
    @Nullable
    @BindView(R.id.recycle_order)
    RecyclerView recycleOrder;
    @Nullable
    @BindView(R.id.txtName)
    TextView txtName;
    @Nullable
    @BindView(R.id.f_add)
    FloatingActionButton fAdd;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Replaced wholesale by the response body on each successful load. The initial empty list is
     * never given to an adapter.
     */
    List<VisitListModel> dealerOrderlistModels = new ArrayList<>();
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    /**
     * Null until the first successful response. The search listener checks for this so typing
     * before the load does not fail.
     */
    VisitListAdapter clubAdapter;
    @BindView(R.id.toolbar_container)
    FrameLayout toolbarContainer;
    @BindView(R.id.txt_beat)
    TextView txtBeat;
    @BindView(R.id.header_scroll_view)
    HorizontalScrollView headerScrollView;

    ProgressBarHandler progressBarHandler;
    int scrollX = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visits_list);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtToolbar.setText("VISITS");

        // Created in onCreate so that it already exists when onResume first calls getVisitList.
        progressBarHandler = new ProgressBarHandler(ASEVisitsActivity.this);

        fAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning from the add screen brings this one back through onResume, which
                // reloads the list.
                Intent intent = new Intent(ASEVisitsActivity.this, AddVisitActivity.class);
                startActivity(intent);
            }
        });

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ASEVisitsActivity.this, ASEHomeActivity.class);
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

        // Filtering is driven only by text changes; submitting does nothing extra here.
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter exists only once the visit list has loaded
                if (clubAdapter != null) {
                    // Filter.filter does its work off the main thread and publishes the results to
                    // the adapter afterwards.
                    clubAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on every return to this screen, so the list is fetched
        // fresh each time.
        getVisitList();
    }

    public void getVisitList() {
        progressBarHandler.show();
        MainInterface apiService =
                ApiClient.getClient().create(MainInterface.class);

        // The uid goes as the first argument, and the token is sent with a "Bearer " prefix, both
        // read from stored preferences.
        Call<List<VisitListModel>> call = apiService.getVisitListApi(
                AppConstant.getPreferenceText("uid"),
                "Bearer " + AppConstant.getPreferenceText("token"));

        // The callbacks run on Android's main thread, which is why they can touch the views
        // directly.
        call.enqueue(new Callback<List<VisitListModel>>() {
            @Override
            public void onResponse(Call<List<VisitListModel>> call, Response<List<VisitListModel>> response) {

                // Dismissed before the success check so the progress bar also closes for error
                // responses.
                progressBarHandler.dismiss();

                // A non-2xx response leaves the previous list and adapter in place and shows no
                // message.
                if (response.isSuccessful()) {
                    dealerOrderlistModels = response.body();
                    // A new adapter is built on each load, so any text already in the search box
                    // is not applied to the new list.
                    clubAdapter = new VisitListAdapter(ASEVisitsActivity.this, dealerOrderlistModels);
                    recycleOrder.setLayoutManager(new LinearLayoutManager(ASEVisitsActivity.this));
                    recycleOrder.setAdapter(clubAdapter);

                }
            }

            @Override
            public void onFailure(Call<List<VisitListModel>> call, Throwable t) {
                // A network or parsing failure is only logged; the screen keeps whatever it showed
                // before.
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.retailer_menu, menu);
        MenuItem item = menu.findItem(R.id.search);
        // Handing the search menu item to the search view lets that item open the search bar.
        searchView.setMenuItem(item);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            // Delegates to the home image's click listener, so the menu item and the toolbar icon
            // behave the same.
            case R.id.home:
                imgHome.performClick();
                return true;

            case R.id.search:
                // Consumed here because the search view, attached to this item, opens itself.
                return true;

        }
        return super.onOptionsItemSelected(item);
    }


}

/*
 * Shows the retailer's inventory as a list under a header row, fetched from the server once, when
 * the screen is created. onCreate binds the views and wires the toolbar back and home actions. It
 * stops the header from taking touches, keeps the header scrolled sideways in step with the list,
 * then calls getInventoryApi. That method queues a Retrofit call using the stored uid and token.
 * Its callback runs on the main thread, swaps in the returned rows, and attaches the adapter, a
 * one-column FixedGridLayoutManager and a divider. The progress dialog is shown before the call
 * and dismissed in both callbacks.
 */
package app.zenlaza.retailer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.adapter.RetailerMyInventoryListAdapter;
import app.zenlaza.models.DealerMyInventoryModel;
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

public class RetailerMyInventoryActivity extends AppCompatActivity {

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
     * Rows from the last successful fetch. The list starts empty and is replaced whole by the
     * response body, not appended to.
     */
    List<DealerMyInventoryModel> dealerOrderlistModels = new ArrayList<>();
    @Nullable
    @BindView(R.id.header_scroll_view)
    HorizontalScrollView headerScrollView;
    /**
     * Running sideways offset of the list, summed from each onScrolled delta and copied to the
     * header so the column titles stay over their columns.
     */
    int scrollX = 0;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    /**
     * Created in onCreate before getInventoryApi runs, because the fetch calls show() on it
     * straight away.
     */
    ProgressBarHandler progressBarHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_my_inventory);
        // Must come after setContentView, because binding looks up the ids in the content view. A
        // missing required id (toolbar, txt_toolbar, img_home, linear_toolbar) throws; a missing
        // optional id leaves its field null.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar only because setSupportActionBar ran on the
        // line before.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("MY INVENTORY");

        progressBarHandler = new ProgressBarHandler(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow just closes this screen and returns to whatever started it.
                finish();
            }
        });

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RetailerMyInventoryActivity.this, RetailerHomeActivity.class);
                // CLEAR_TOP drops every activity stacked above an existing home screen instance,
                // so the home screen is not duplicated; this screen is then finished too.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                // Zero animations make the jump to home instant.
                overridePendingTransition(0, 0);
            }
        });
        // The header ignores touches; it only follows the list's horizontal scroll
        headerScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The target column is not used on this screen, so its header cell is removed from the
        // layout instead of being left blank.
        txtTarget.setVisibility(View.GONE);
        headerScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        rvInventory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int scrollX, int scrolly) {
                super.onScrolled(recyclerView, scrollX, scrolly);

                // Example: drags of 30 and then -10 pixels make the field 20, and the header moves
                // to x = 20. The offset stays right only if every list scroll passes through here
                // from the start.
                RetailerMyInventoryActivity.this.scrollX += scrollX;
                headerScrollView.scrollTo(RetailerMyInventoryActivity.this.scrollX, 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        headerScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });
        // Fetched only on creation; coming back to this screen later shows the rows already
        // loaded.
        getInventoryApi();
    }

    public void getInventoryApi() {
        // Shown before the call is queued and dismissed in both callbacks, so it stays up for
        // exactly one request.
        progressBarHandler.show();
        final MainInterface mainInterface = ApiClient.getClient().create(MainInterface.class);
        // The stored uid goes in the request and the stored token is sent as a Bearer credential;
        // both are read from app preferences at call time.
        Call<List<DealerMyInventoryModel>> call = mainInterface.getRetailerInventory(AppConstant.getPreferenceText("uid"), "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<DealerMyInventoryModel>>() {
            @Override
            public void onResponse(Call<List<DealerMyInventoryModel>> call, Response<List<DealerMyInventoryModel>> response) {
                // Dismissed for any HTTP status. A non-2xx response leaves the list untouched and
                // shows nothing to the user.
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    // Replaces the field with the parsed body; the adapter built next receives
                    // this same list.
                    dealerOrderlistModels = response.body();
                    RetailerMyInventoryListAdapter adapter = new RetailerMyInventoryListAdapter(RetailerMyInventoryActivity.this, dealerOrderlistModels);
                    FixedGridLayoutManager fixedGridLayoutManager = new FixedGridLayoutManager();
                    fixedGridLayoutManager.setTotalColumnCount(1);
                    rvInventory.setLayoutManager(fixedGridLayoutManager);
                    rvInventory.setAdapter(adapter);
                    rvInventory.addItemDecoration(new DividerItemDecoration(RetailerMyInventoryActivity.this, DividerItemDecoration.VERTICAL));

                }
            }

            @Override
            public void onFailure(Call<List<DealerMyInventoryModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                // Network and parsing failures are only logged, and the list stays as it was.
                Log.e("Error", t.toString());
            }
        });
    }
}

/*
 * Shows the retailer's campaigns in a RecyclerView, reloading the list from the server each time
 * the screen resumes. onCreate binds the views, sets up the toolbar, back and home navigation, and
 * links a header row to the list's scrolling. getCampaignList shows a progress indicator, sends an
 * asynchronous request, and on a successful reply installs a fresh adapter. The scrollX field is
 * shared between the scroll listener and the header, and it keeps the header's horizontal offset
 * in step with the list.
 */
package app.zenlaza.retailer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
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
import app.zenlaza.adapter.CampaignListAdapter;
import app.zenlaza.models.RetailerCampignlistModel;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProgressBarHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CampaignListActivity extends AppCompatActivity {

    /**
     * Running total of the list's horizontal scroll in pixels. The header is moved to this offset,
     * for example dx of 30 and then -10 leaves it at 20.
     */
    int scrollX = 0;
    ProgressBarHandler progressBarHandler;

    @Nullable
    @BindView(R.id.recycle_my_order)
    RecyclerView recycleMyOrder;
    @Nullable
    @BindView(R.id.card)
    CardView card;
    @Nullable
    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.header_scroll_view)
    HorizontalScrollView headerScrollView;
    @Nullable
    @BindView(R.id.txtName)
    TextView txtName;
    @Nullable
    @BindView(R.id.txtLogo)
    TextView txtLogo;
    @Nullable
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_campaign);
        // Binding has to follow setContentView, because the view lookups search the window that
        // setContentView has just filled.
        ButterKnife.bind(this);

        txtToolbar.setText("CAMPAIGN");
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar set on the previous line, which is why the
        // order of these two steps matters.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressBarHandler = new ProgressBarHandler(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CampaignListActivity.this, RetailerHomeActivity.class);
                // If a RetailerHomeActivity is already in the task, CLEAR_TOP removes the
                // activities above it instead of stacking a new copy. finish() also closes this
                // screen, and passing 0,0 turns off the transition animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0,0);
            }
        });
        // The button is hidden from the start, so its click handler runs only if code elsewhere
        // makes the button visible again.
        add.setVisibility(View.GONE);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CampaignListActivity.this, CamPaignActivity.class);
                startActivity(intent);
            }
        });
        headerScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the user cannot scroll the header by
                // hand. It only moves together with the list below.
                return true;
            }
        });
        recycleMyOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dx is the change since the last callback, so the running sum gives the absolute
                // position that scrollTo needs.
                scrollX += dx;
                headerScrollView.scrollTo(scrollX, 0);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is sent on every resume, including the first one after onCreate, so
        // returning from another screen shows fresh data.
        getCampaignList();
    }

    public void getCampaignList() {
        progressBarHandler.show();
        MainInterface applicationInterface = ApiClient.getClient().create(MainInterface.class);
        // The request carries the stored user id, the fixed role "RETAILER", and the stored token
        // as a Bearer authorization value.
        Call<List<RetailerCampignlistModel>> call = applicationInterface.getCampaignList(AppConstant.getPreferenceText("uid"), "RETAILER", "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<RetailerCampignlistModel>>() {
            @Override
            public void onResponse(Call<List<RetailerCampignlistModel>> call, Response<List<RetailerCampignlistModel>> response) {
                // The indicator is dismissed in both callbacks, so it goes away whether the call
                // succeeds, fails at the HTTP level, or fails to reach the server.
                progressBarHandler.dismiss();
                // A non-2xx reply only dismisses the indicator, and the list keeps whatever
                // adapter it had before.
                if (response.isSuccessful()) {
                    List<RetailerCampignlistModel> retailerCampignlistModels = response.body();
                    CampaignListAdapter adapter = new CampaignListAdapter(CampaignListActivity.this, retailerCampignlistModels);
                    // A new layout manager and adapter are created on every successful load,
                    // replacing the previous ones rather than updating them.
                    recycleMyOrder.setLayoutManager(new LinearLayoutManager(CampaignListActivity.this));
                    recycleMyOrder.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<RetailerCampignlistModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                // On a network or parsing failure the error is only logged, and nothing is shown
                // to the user.
                Log.e("Error", t.toString());
            }
        });
    }
}

/*
 * Shows the campaign list for the ASE role. onCreate sets up the toolbar and three click handlers:
 * home, add and back. Every onResume then asks the server for campaigns through getCampaignList,
 * whose callback builds a fresh adapter for the RecyclerView. The stored uid and token preferences
 * feed the request, and the progress bar is shown before the call and dismissed in both callback
 * branches.
 */
package app.zenlaza.ase;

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
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.adapter.CampaignListASEAdapter;
import app.zenlaza.models.RetailerCampignlistModel;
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

public class ASECampaignListActivity extends AppCompatActivity {
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.header_scroll_view)
    HorizontalScrollView headerScrollView;
    /**
     * Optional bindings stay null when the layout lacks the id instead of failing at bind time;
     * add and recycleMyOrder are still used below without checks, so activity_campaign must hold
     * both.
     */
    @Nullable
    @BindView(R.id.txtName)
    TextView txtName;
    @Nullable
    @BindView(R.id.txtLogo)
    TextView txtLogo;
    @Nullable
    @BindView(R.id.txt_date)
    TextView txtDate;
    @Nullable
    @BindView(R.id.recycle_my_order)
    RecyclerView recycleMyOrder;
    @Nullable
    @BindView(R.id.card)
    CardView card;
    @Nullable
    @BindView(R.id.add)
    FloatingActionButton add;
    ProgressBarHandler progressBarHandler;
    int scrollX = 0;
    List<RetailerCampignlistModel> dealerOrderlistModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtToolbar.setText("Campaign");

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ASECampaignListActivity.this, ASEHomeActivity.class);
                // CLEAR_TOP brings an ASEHomeActivity already in the task to the front and drops
                // the screens stacked above it; the zero transition turns off the switch
                // animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });


        progressBarHandler = new ProgressBarHandler(this);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ASECampaignListActivity.this, CreateCampaignActivity.class);
                startActivity(intent);
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the list each time the screen comes back
        // to the front, for example after a campaign is created in CreateCampaignActivity.
        getCampaignList();
    }

    public void getCampaignList() {
        progressBarHandler.show();

        MainInterface service = ApiClient.getClient().create(MainInterface.class);
        // The role is sent as the fixed string ASE, and the token preference is prefixed with
        // Bearer for the authorization argument.
        Call<List<RetailerCampignlistModel>> call = service.getCampaignList(AppConstant.getPreferenceText("uid"),
                "ASE","Bearer "+AppConstant.getPreferenceText("token"));

        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the views can be touched inside them.
        call.enqueue(new Callback<List<RetailerCampignlistModel>>() {
            @Override
            public void onResponse(Call<List<RetailerCampignlistModel>> call, Response<List<RetailerCampignlistModel>> response) {
                progressBarHandler.dismiss();
                // On a non-2xx reply only the progress bar is dismissed, so any list shown from an
                // earlier load stays on screen.
                if (response.isSuccessful()) {
                    List<RetailerCampignlistModel> list = response.body();
                    // Each successful reply replaces both the adapter and the layout manager
                    // outright instead of updating the old ones.
                    CampaignListASEAdapter adapter = new CampaignListASEAdapter(ASECampaignListActivity.this, list);
                    recycleMyOrder.setLayoutManager(new LinearLayoutManager(ASECampaignListActivity.this));
                    recycleMyOrder.setAdapter(adapter);
                }

            }

            @Override
            public void onFailure(Call<List<RetailerCampignlistModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }
}

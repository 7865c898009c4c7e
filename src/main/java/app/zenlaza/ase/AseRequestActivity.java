/*
 * Lists the user's requests fetched from the server and offers a button to add a new one. Views
 * are bound by ButterKnife after the layout is set. The toolbar's back arrow closes the screen,
 * and the home icon returns to the home screen for the user's stored type. getRequestList runs
 * from onResume, so the list is fetched again each time the screen comes back, including after
 * returning from AddRequestActivity.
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
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.adapter.RequestListAdapter;
import app.zenlaza.asp.ASPHomeActivity;
import app.zenlaza.models.RequestListModel;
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

public class AseRequestActivity extends AppCompatActivity {

    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtLogo)
    TextView txtLogo;
    @BindView(R.id.recycle_request)
    RecyclerView recycleRequest;
    @BindView(R.id.f_add)
    FloatingActionButton fAdd;

    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.header_scroll_view)
    HorizontalScrollView headerScrollView;


    /**
     * Replaced by the response body on each successful fetch; it starts as an empty list before
     * the first reply arrives.
     */
    List<RequestListModel> dealerOrderlistModels = new ArrayList<>();
    ProgressBarHandler progressBarHandler;

    int scrollX = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ase_request);
        // Binding must follow setContentView, since the lookups search the inflated layout and
        // fail on a missing id.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        txtToolbar.setText("REQUEST");

        progressBarHandler = new ProgressBarHandler(this);





        fAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AseRequestActivity.this, AddRequestActivity.class);
                // Started without finishing this screen, so backing out of AddRequestActivity
                // lands here and onResume reloads the list.
                startActivity(i);
            }
        });


        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the exact text "ASP", case included, goes to ASPHomeActivity; any other
                // stored type goes to ASEHomeActivity. Both paths clear activities above the
                // target and suppress the transition.
                if (AppConstant.getPreferenceText("type").equals("ASP")) {
                    Intent i = new Intent(AseRequestActivity.this, ASPHomeActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Intent i = new Intent(AseRequestActivity.this, ASEHomeActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });

        // Set after setSupportActionBar, since that call installs its own navigation listener on
        // the toolbar.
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
        getRequestList();
    }

    public void getRequestList() {

        // Shown before the request and dismissed in both callbacks, so the spinner clears on
        // success, on an HTTP error reply and on a network failure.
        progressBarHandler.show();


        // Sends the stored uid and a value built as "Bearer " plus the stored token. enqueue runs
        // the call in the background and delivers the callbacks on the main thread, which is why
        // views can be touched inside them.
        ApiClient.getClient().create(MainInterface.class).getRequestApi(
                AppConstant.getPreferenceText("uid"),
                "Bearer " + AppConstant.getPreferenceText("token")).enqueue(new Callback<List<RequestListModel>>() {
            @Override
            public void onResponse(Call<List<RequestListModel>> call, Response<List<RequestListModel>> response) {
                progressBarHandler.dismiss();
                // A non-2xx reply leaves the existing list and adapter in place.
                if (response.isSuccessful()) {
                    dealerOrderlistModels = response.body();


                    // A new adapter and layout manager are set on every successful fetch rather
                    // than updating the old adapter's data.
                    final RequestListAdapter adapter = new RequestListAdapter(AseRequestActivity.this, dealerOrderlistModels);
                    recycleRequest.setLayoutManager(new LinearLayoutManager(AseRequestActivity.this));
                    recycleRequest.setAdapter(adapter);

                }
            }

            @Override
            public void onFailure(Call<List<RequestListModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                // Failures are only logged; the user sees the spinner disappear with the previous
                // list unchanged.
                Log.e("Error", t.toString());
            }
        });
    }
}

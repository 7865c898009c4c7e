/*
 * Shows the ASP dashboard: a header built from stored preference values and today's date, a logout
 * button in the toolbar, two tiles that open the end-customer sale and request screens, and two
 * asynchronous Retrofit requests. onCreate binds the views, wires the listeners and starts the
 * dashboard request. onResume then runs the beat request whenever a beat name is stored, so on a
 * first launch both requests can be in flight at once. Both requests share one ProgressBarHandler,
 * which is shown before each enqueue and dismissed in every callback. The beat id moves from
 * preferences into the beat_id field, which getCountByBeat reads when it builds its call.
 */
package app.zenlaza.asp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.LoginActivity;
import app.zenlaza.R;
import app.zenlaza.ase.ASEEndCustomerSaleActivity;
import app.zenlaza.ase.AseRequestActivity;
import app.zenlaza.models.ASEDashBoardModel;
import app.zenlaza.models.BeatRetailerModel;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProgressBarHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ASPHomeActivity extends AppCompatActivity {

    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_asm)
    TextView txtAsm;
    @BindView(R.id.txt_rsm)
    TextView txtRsm;
    @BindView(R.id.txt_hq)
    TextView txtHq;
    @BindView(R.id.linear_end_customer_sales)
    LinearLayout linearEndCustomerSales;
    @BindView(R.id.linear_request)
    LinearLayout linearRequest;
    /**
     * Created in onCreate before any request starts; both network methods show and dismiss it.
     */
    ProgressBarHandler progressBarHandler;

    /**
     * Copied from the beat_id preference in onResume just before getCountByBeat sends it; null
     * until then.
     */
    private String beat_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asphome);
        // Binding must come before any field use below; until it runs every @BindView field is
        // null.
        ButterKnife.bind(this);

        progressBarHandler = new ProgressBarHandler(this);

        txtName.setText(AppConstant.getPreferenceText("name"));
        // The header is split across two views: this one reads "( <type>, Today - " and txtDate
        // below closes it with the date and " )".
        txtType.setText("("+" "+AppConstant.getPreferenceText("type")+", "+"Today"+" - ");
        Date c = Calendar.getInstance().getTime();

        // The pattern gives a two-digit day, an abbreviated month name and a four-digit year, with
        // the month name in the device's default locale.
        SimpleDateFormat df = new SimpleDateFormat("dd MMM, yyyy");
        String formattedDate = df.format(c);
        txtDate.setText(formattedDate+" )");

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        // With up display off the toolbar shows no navigation icon, so the finish() listener below
        // has no icon to be clicked through.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // The home image serves as the logout button.
        imgHome.setImageResource(R.drawable.logout_icon);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        txtToolbar.setText("DASHBOARD");

        // Logout keeps the selected beat across the preference reset
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values must be read before clearSharedPref, or the clear would wipe them;
                // every other preference, uid included, is dropped.
                String beat_name=AppConstant.getPreferenceText("beat_name");
                String beatId =AppConstant.getPreferenceText("beat_id");
                AppConstant.clearSharedPref();
                AppConstant.setPreferenceText("beat_name",beat_name);
                AppConstant.setPreferenceText("beat_id",beatId);
                Intent intent = new Intent(ASPHomeActivity.this,LoginActivity.class);
                // With CLEAR_TOP, an existing LoginActivity in the task has the activities above
                // it closed, this one included; finish() covers the case where none exists.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        linearEndCustomerSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ASPHomeActivity.this,ASEEndCustomerSaleActivity.class);
                startActivity(intent);
            }
        });
        linearRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ASPHomeActivity.this,AseRequestActivity.class);
                startActivity(intent);
            }
        });
        // Runs once per creation; the beat request is left to onResume so it repeats each time the
        // screen comes back to the front.
        getDashBoardDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null or empty beat name skips the request, and beat_id keeps its previous value.
        if (AppConstant.getPreferenceText("beat_name")!=null&&!AppConstant.getPreferenceText("beat_name").isEmpty()){
            beat_id = AppConstant.getPreferenceText("beat_id");
            getCountByBeat();
        }


    }

    public void getDashBoardDetails(){
        progressBarHandler.show();

        // The role is sent as the fixed string "ASP" together with the stored uid.
        Call<ArrayList<ASEDashBoardModel>> call = ApiClient.getClient().create(MainInterface.class).getDashBoardDetails(AppConstant.getPreferenceText("uid"),"ASP");
        call.enqueue(new Callback<ArrayList<ASEDashBoardModel>>() {
            @Override
            public void onResponse(Call<ArrayList<ASEDashBoardModel>> call, Response<ArrayList<ASEDashBoardModel>> response) {
                // Dismissed before the status check, so the indicator goes away for error statuses
                // as well as for success.
                progressBarHandler.dismiss();
                // A non-2xx status falls through with nothing shown or logged.
                if (response.isSuccessful()) {
                    try{
                        // Only the first entry of the first element's asedashboard list is used.
                        // An empty list, a null body or a null nested list throws here, inside the
                        // try, so the error is logged and all three views stay unchanged.
                        txtAsm.setText(response.body().get(0).getAsedashboard().get(0).getASM());
                        txtRsm.setText(response.body().get(0).getAsedashboard().get(0).getRSM());
                        txtHq.setText(response.body().get(0).getAsedashboard().get(0).getHQ());
                    }catch (Exception e){
                        Log.e("Error",e.toString());
                    }

                }
            }

            @Override
            public void onFailure(Call<ArrayList<ASEDashBoardModel>> call, Throwable t) {
                // Network and conversion failures arrive here; the indicator is dismissed and the
                // error is only logged.
                progressBarHandler.dismiss();
                String  err = t.toString();
                Log.e("Error",err);
            }
        });
    }

    public void getCountByBeat() {
        progressBarHandler.show();

        // Sends the beat id captured in onResume, the stored uid, the fixed role "ASP" and the
        // fixed value "30".
        Call<ArrayList<BeatRetailerModel>> call = ApiClient.getClient().create(MainInterface.class).getRetailerBybeats(beat_id,AppConstant.getPreferenceText("uid"),"ASP", "30");
        call.enqueue(new Callback<ArrayList<BeatRetailerModel>>() {
            @Override
            public void onResponse(Call<ArrayList<BeatRetailerModel>> call, Response<ArrayList<BeatRetailerModel>> response) {
                // Either outcome only dismisses the indicator; no view is updated from the
                // response.
                progressBarHandler.dismiss();
            }

            @Override
            public void onFailure(Call<ArrayList<BeatRetailerModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                String  err = t.toString();
                Log.e("Error",err);
            }
        });
    }
}

/*
 * Runs the ASE dashboard screen: a header built from stored preferences, a toolbar whose right
 * icon logs out, and tiles that open other activities, several of which pass along a list.
 * onCreate calls getBeatList, and only its success starts getDashBoardDetails, which fills the
 * supervisor labels, the visit count and the all-retailer list. onResume fetches beat retailer
 * counts whenever a beat name is stored. The list fields are shared between the network callbacks
 * that fill them and the click listeners that send them, so a tile tapped before its response
 * arrives sends an empty list.
 */
package app.zenlaza.ase;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.LoginActivity;
import app.zenlaza.R;
import app.zenlaza.models.ASEDashBoardModel;
import app.zenlaza.models.BeatListModel;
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
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ASEHomeActivity extends AppCompatActivity {

    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;

    @BindView(R.id.txt_name)
    TextView txtName;

    @BindView(R.id.txt_date)
    TextView txtDate;

    @BindView(R.id.txt_type)
    TextView txtType;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.edt_beat_retailer)
    EditText edtBeatRetailer;

    @BindView(R.id.edt_order_no)
    EditText edtOrderNo;

    @BindView(R.id.edt_total_retailer)
    EditText edtTotalRetailer;
    @BindView(R.id.edt_total_visit_per_month)
    EditText edtTotalVisitPerMonth;
    @BindView(R.id.linear_visits)
    LinearLayout linearVisits;
    @BindView(R.id.linear_campaign)
    LinearLayout linearCampaign;
    @BindView(R.id.linear_total)
    LinearLayout linearTotal;
    @BindView(R.id.txt_beat)
    TextView txtBeat;

    /**
     * Loaded from preferences in onResume and sent as the beat parameter by getCountByBeat and
     * getBeatRetailer.
     */
    String beat_id;
    /**
     * Filled by getBeatList and passed to BeatListActivity when the beat label is tapped.
     */
    ArrayList<BeatListModel> beatListModels = new ArrayList<>();
    /**
     * Replaced by the dashboard response; it stays empty if that request fails or the parsing
     * throws first.
     */
    ArrayList<ASEDashBoardModel.Aseaspvisitsthismonth> totalVisitPerMonthList = new ArrayList<>();
    /**
     * Replaced by getCountByBeat; the total tile and the beat-retailer field hand it to
     * RetailerListActivity.
     */
    ArrayList<BeatRetailerModel.BeatRetailer> beatRetailerModelsList = new ArrayList<>();
    /**
     * Replaced by getCountByBeat or getBeatRetailer; the no-order tile passes it on with a filter
     * flag.
     */
    ArrayList<BeatRetailerModel.BeatRetailer> noBeatRetailerModelsList = new ArrayList<>();
    @BindView(R.id.linear_no_order)
    LinearLayout linearNoOrder;
    @BindView(R.id.linear_retailer_order)
    LinearLayout linearRetailerOrder;
    @BindView(R.id.linear_create_retailer)
    LinearLayout linearCreateRetailer;
    @BindView(R.id.txt_asm)
    TextView txtAsm;
    @BindView(R.id.txt_rsm)
    TextView txtRsm;
    @BindView(R.id.txt_hq)
    TextView txtHq;
    @BindView(R.id.linear_end_customer_sales)
    LinearLayout linearEndCustomerSales;
    @BindView(R.id.linear_total_visit)
    LinearLayout linearTotalVisit;
    @BindView(R.id.linear_total_retailer)
    LinearLayout linearTotalRetailer;
    /**
     * getDashBoardDetails appends to this list, and its size is shown as the total retailer count.
     */
    ArrayList<BeatRetailerModel.BeatRetailer> allRetailerList = new ArrayList<>();
    /**
     * One handler is shared by all requests: show is called before a request and dismiss is called
     * in its callbacks.
     */
    ProgressBarHandler progressBarHandler;
    @BindView(R.id.linear_request)
    LinearLayout linearRequest;
    @BindView(R.id.linear_stock_return)
    LinearLayout linearStockReturn;
    @BindView(R.id.linear_report)
    LinearLayout linearReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asehome);
        // Binding must follow setContentView so that every id resolves in the inflated layout.
        ButterKnife.bind(this);
        progressBarHandler = new ProgressBarHandler(this);
        txtName.setText(AppConstant.getPreferenceText("name"));
        // Together with txtDate the header reads as "( type, Today - " followed by a two-digit
        // day, a short month name, a four-digit year and " )".
        txtType.setText("( " + AppConstant.getPreferenceText("type") + ", Today - ");
        Date c = Calendar.getInstance().getTime();
        // SimpleDateFormat uses the default locale here, so the month name follows the device
        // language.
        SimpleDateFormat df = new SimpleDateFormat("dd MMM, yyyy");
        String formattedDate = df.format(c);
        txtDate.setText(formattedDate + " )");


        // Must come before the getSupportActionBar calls, which would otherwise return null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        imgHome.setImageResource(R.drawable.logout_icon);


        // Navigation just closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtToolbar.setText("DASHBOARD");

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keep the selected beat across logout
                String beat_name = AppConstant.getPreferenceText("beat_name");
                String beat_id = AppConstant.getPreferenceText("beat_id");

                // Clearing wipes every stored value, so the beat is read first and written back
                // afterwards; reversing the order would lose it.
                AppConstant.clearSharedPref();

                AppConstant.setPreferenceText("beat_name", beat_name);
                AppConstant.setPreferenceText("beat_id", beat_id);

                Intent intent = new Intent(ASEHomeActivity.this, LoginActivity.class);
                // If LoginActivity is already in the task, the activities above it are removed
                // instead of a new copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        linearVisits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ASEHomeActivity.this, ASEVisitsActivity.class);
                startActivity(intent);
            }
        });

        linearEndCustomerSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ASEHomeActivity.this, ASEEndCustomerSaleActivity.class);
                startActivity(intent);
            }
        });

        linearTotalVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ASEHomeActivity.this, TotalVisitPerMonthActivity.class);
                // The list is captured at tap time; before the dashboard response it is empty.
                intent.putExtra("list",totalVisitPerMonthList);
                startActivity(intent);
            }
        });

        linearCampaign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ASEHomeActivity.this,ASECampaignListActivity.class);
                startActivity(intent);
            }
        });

        linearRetailerOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ASEHomeActivity.this, ASEMainActivity.class);
                startActivity(intent);

            }
        });

        linearCreateRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ASEHomeActivity.this,RetailerActivity.class);
                startActivity(intent);
            }
        });

        txtBeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ASEHomeActivity.this,BeatListActivity.class);
                // Returning from this screen triggers onResume, which reloads the stored beat and
                // refreshes the counts.
                intent.putExtra("list",beatListModels);
                startActivity(intent);
            }
        });


        linearRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ASEHomeActivity.this,AseRequestActivity.class);
                startActivity(intent);
            }
        });

        linearTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ASEHomeActivity.this,RetailerListActivity.class);
                intent.putExtra("list",beatRetailerModelsList);
                startActivity(intent);
            }
        });

        linearNoOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ASEHomeActivity.this,RetailerListActivity.class);
                // The "filter" extra separates the no-order list from the plain beat list, which
                // goes to the same activity.
                intent.putExtra("filter","yes");
                intent.putExtra("list",noBeatRetailerModelsList);
                startActivity(intent);
            }
        });

        edtOrderNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the count field acts like tapping its tile.
                linearNoOrder.performClick();
            }
        });

        edtBeatRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearTotal.performClick();
            }
        });

        linearTotalRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ASEHomeActivity.this, RetailerListActivity.class);
                intent.putExtra("list",allRetailerList);
                startActivity(intent);
            }
        });

        linearReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ASEHomeActivity.this, ASEReportActivity.class);
                startActivity(intent);
            }
        });

        linearStockReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ASEHomeActivity.this, AseStockReturnActivity.class);
                startActivity(intent);
            }
        });

        // Called only from onCreate, so the beat list and dashboard load once per activity
        // instance.
        getBeatList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and on every return to this screen; counts are fetched only
        // when a beat name is stored.
        if (AppConstant.getPreferenceText("beat_name") != null && !AppConstant.getPreferenceText("beat_name").isEmpty()) {
            txtBeat.setText(AppConstant.getPreferenceText("beat_name"));
            beat_id = AppConstant.getPreferenceText("beat_id");
            getCountByBeat();
        }
    }

    public void getBeatList() {
        // This spinner stays up through the chained dashboard request and is dismissed in that
        // request's callback, or here on error.
        progressBarHandler.show();
        MainInterface mainInterface = ApiClient.getClient().create(MainInterface.class);
        Call<List<BeatListModel>> call = mainInterface.getBeats(AppConstant.getPreferenceText("uid"), "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<BeatListModel>>() {
            @Override
            public void onResponse(Call<List<BeatListModel>> call, Response<List<BeatListModel>> response) {
                if (response.isSuccessful()) {
                    beatListModels.addAll(response.body());
                    // Dashboard details load only after the beat list succeeds; a failed beat
                    // request leaves the dashboard empty.
                    getDashBoardDetails();
                } else {
                    progressBarHandler.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<BeatListModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    public void getDashBoardDetails() {
        MainInterface mainInterface = ApiClient.getClient().create(MainInterface.class);
        // Sends the user id with a fixed "ASE" role string and no bearer token, unlike the beat
        // request.
        Call<ArrayList<ASEDashBoardModel>> call = mainInterface.getDashBoardDetails(AppConstant.getPreferenceText("uid"), "ASE");
        call.enqueue(new Callback<ArrayList<ASEDashBoardModel>>() {
            @Override
            public void onResponse(Call<ArrayList<ASEDashBoardModel>> call, Response<ArrayList<ASEDashBoardModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    // Any missing element, for example an empty asedashboard list, throws. The
                    // catch then skips the remaining assignments, so the visit count and visit
                    // list keep their old values.
                    try {
                        txtAsm.setText(response.body().get(0).getAsedashboard().get(0).getASM());
                        txtRsm.setText(response.body().get(0).getAsedashboard().get(0).getRSM());
                        txtHq.setText(response.body().get(0).getAsedashboard().get(0).getHQ());
                        edtTotalVisitPerMonth.setText(""+response.body().get(0).getCoountofvisits());
                        // The cast works only if the parsed list is an ArrayList.
                        totalVisitPerMonthList = (ArrayList<ASEDashBoardModel.Aseaspvisitsthismonth>) response.body().get(0).getAseaspvisitsthismonth();
                    } catch (Exception e) {

                    }
                    // Checks for an empty body before get(0), because the try block above
                    // swallowed any earlier failure.
                    if (!response.body().isEmpty() && response.body().get(0).getRetailerbyaseasp() != null) {
                    for(ASEDashBoardModel.Retailerbyaseasp retailerbyaseasp:response.body().get(0).getRetailerbyaseasp()){
                        BeatRetailerModel.BeatRetailer beatRetailer = new BeatRetailerModel.BeatRetailer();
                        beatRetailer.setRetailerId(retailerbyaseasp.getRetailerId());
                        beatRetailer.setRetailerName(retailerbyaseasp.getRetailerName());
                        beatRetailer.setRetailerName(retailerbyaseasp.getRetailerName());

                        allRetailerList.add(beatRetailer);
                    }
                    }

                    // Shows the list size after appending; with 7 retailers returned on the first
                    // load it reads "7".
                    edtTotalRetailer.setText(""+allRetailerList.size());


                }
            }

            @Override
            public void onFailure(Call<ArrayList<ASEDashBoardModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    public void getCountByBeat() {
        progressBarHandler.show();
        MainInterface mainInterface = ApiClient.getClient().create(MainInterface.class);
        // Passes the stored beat id, the user id, the role string and a fixed "30", with no bearer
        // token.
        Call<ArrayList<BeatRetailerModel>> call = mainInterface.getRetailerBybeats(beat_id, AppConstant.getPreferenceText("uid"), "ASE", "30");
        call.enqueue(new Callback<ArrayList<BeatRetailerModel>>() {
            @Override
            public void onResponse(Call<ArrayList<BeatRetailerModel>> call, Response<ArrayList<BeatRetailerModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // The OR keeps the existing paint flags and adds underlining so the counts
                        // look tappable.
                        edtBeatRetailer.setPaintFlags(edtBeatRetailer.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        edtOrderNo.setPaintFlags(edtOrderNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        // With 12 beat retailers and 5 without orders the fields show "12" and
                        // "5". Both texts are set before the lists, so a null or empty body throws
                        // here and leaves both lists unchanged.
                        edtBeatRetailer.setText("" + response.body().get(0).getBeatRetailer().size());
                        edtOrderNo.setText("" + response.body().get(0).getRetailerwithnoOrder().size());
                        // This swaps in the response's lists rather than copying them; the tiles
                        // send whichever list is current when tapped.
                        beatRetailerModelsList = response.body().get(0).getBeatRetailer();
                        noBeatRetailerModelsList = response.body().get(0).getRetailerwithnoOrder();
                    } catch (Exception e) {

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


    /**
     * Refreshes only the no-order list and its count, using getRetailerCount with a bearer token
     * instead of the counts-by-beat call.
     */
    public void getBeatRetailer() {
        progressBarHandler.show();
        MainInterface mainInterface = ApiClient.getClient().create(MainInterface.class);
        Call<ArrayList<BeatRetailerModel>> call = mainInterface.getRetailerCount(beat_id, AppConstant.getPreferenceText("uid"), "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<ArrayList<BeatRetailerModel>>() {
            @Override
            public void onResponse(Call<ArrayList<BeatRetailerModel>> call, Response<ArrayList<BeatRetailerModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    try {
                        edtOrderNo.setPaintFlags(edtOrderNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        // Here the list is assigned before the text, so a failure in the size call
                        // still leaves the new list in place.
                        noBeatRetailerModelsList = response.body().get(0).getRetailerwithnoOrder();
                        edtOrderNo.setText("" + response.body().get(0).getRetailerwithnoOrder().size());
                    } catch (Exception e) {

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

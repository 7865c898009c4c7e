/*
 * Screen showing an ASE's report: pending approval counts, monthly sales and incentive figures,
 * repeat-order totals, attendance and targets. onCreate binds the views and wires navigation, then
 * starts a chain of three Retrofit calls in which each response callback starts the next:
 * getPendingApprovalCounts, then getReportData, then myTargetData. One progress indicator spans
 * the whole chain. It is shown at the start and dismissed either by an onFailure, which ends the
 * chain, or by the final response. Row taps open ASEMainActivity filtered by approval group, or
 * RetailerListActivity with the repeat-order retailers collected in getReportData.
 */
package app.zenlaza.ase;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.models.BeatRetailerModel;
import app.zenlaza.models.DealerOrderlistModel;
import app.zenlaza.models.MonthlyReportModel;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProgressBarHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ButterKnife.bind in onCreate fills the annotated fields, so they are null before that call.
 */
public class ASEReportActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.edt_order_approval_pending)
    EditText edtOrderApprovalPending;
    @BindView(R.id.edt_dealer_approval_pending)
    EditText edtDealerApprovalPending;
    @BindView(R.id.edt_receival_approval)
    EditText edtReceivalApproval;
    @BindView(R.id.edt_achived_amount)
    EditText edtAchivedAmount;
    @BindView(R.id.edt_achived_qty)
    EditText edtAchivedQty;
    @BindView(R.id.edt_target_amount)
    EditText edtTargetAmount;
    @BindView(R.id.linear_total_qty_sold_today)
    LinearLayout linearTotalQtySoldToday;
    @BindView(R.id.linear_total_qty_sold_this_month)
    LinearLayout linearTotalQtySoldThisMonth;
    @BindView(R.id.linear_total_sales_done_today)
    LinearLayout linearTotalSalesDoneToday;
    @BindView(R.id.linear_total_sales_month)
    LinearLayout linearTotalSalesMonth;
    @BindView(R.id.linear_expected_incentive_today)
    LinearLayout linearExpectedIncentiveToday;
    @BindView(R.id.linear_incentive_achieved)
    LinearLayout linearIncentiveAchieved;
    @BindView(R.id.linear_repeat)
    LinearLayout linearRepeat;
    @BindView(R.id.edt_total_qty_sold_today)
    EditText edtTotalQtySoldToday;
    @BindView(R.id.edt_total_sales_today)
    EditText edtTotalSalesToday;
    @BindView(R.id.edt_expected_incentive_today)
    EditText edtExpectedIncentiveToday;
    @BindView(R.id.edt_total_qty_sold_this_month)
    EditText edtTotalQtySoldThisMonth;
    @BindView(R.id.edt_total_sales_this_month)
    EditText edtTotalSalesThisMonth;
    @BindView(R.id.edt_incentive_achieved_this_month)
    EditText edtIncentiveAchievedThisMonth;
    @BindView(R.id.edt_retailer_repeat)
    EditText edtRetailerRepeat;
    @BindView(R.id.edt_repeat_total_qty_sold_today)
    EditText edtRepeatTotalQtySoldToday;
    @BindView(R.id.edt_repeat_total_sales_today)
    EditText edtRepeatTotalSalesToday;
    @BindView(R.id.edt_repeat_expected_incentive_today)
    EditText edtRepeatExpectedIncentiveToday;
    @BindView(R.id.txt_presents)
    TextView txtPresents;
    @BindView(R.id.txt_leaves)
    TextView txtLeaves;
    @BindView(R.id.txt_holidays)
    TextView txtHolidays;
    @BindView(R.id.edt_target_qty)
    EditText edtTargetQty;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.linear_order_approval)
    LinearLayout linearOrderApproval;
    @BindView(R.id.linear_dealer_approval)
    LinearLayout linearDealerApproval;
    @BindView(R.id.linear_receival_approval)
    LinearLayout linearReceivalApproval;
    /**
     * Orders sorted by status in getPendingApprovalCounts. Only the sizes of these lists are
     * displayed.
     */
    ArrayList<DealerOrderlistModel> orderApprovalList = new ArrayList<>();
    ArrayList<DealerOrderlistModel> dealerApprovalList = new ArrayList<>();
    ArrayList<DealerOrderlistModel> receivalApprovalList = new ArrayList<>();
    ProgressBarHandler progressBarHandler;
    /**
     * Formats with exactly two decimals and no grouping. For example, 1234.5 becomes 1234.50 and 7
     * becomes 7.00.
     */
    DecimalFormat precision = new DecimalFormat("##.00");
    /**
     * Retailers from the repeat-order report, added in getReportData. The repeat row hands this
     * list to RetailerListActivity.
     */
    ArrayList<BeatRetailerModel.BeatRetailer> noBeatRetailerModelsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ase_report);
        ButterKnife.bind(this);

        // The toolbar must be set as the support action bar before getSupportActionBar is used.
        // The built-in title is hidden, and the text comes from txtToolbar instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imgHome.setVisibility(View.VISIBLE);
        txtToolbar.setText("REPORT");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must be created before getPendingApprovalCounts below, because that method calls show on
        // it.
        progressBarHandler = new ProgressBarHandler(this);

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ASEReportActivity.this, ASEHomeActivity.class);
                // CLEAR_TOP removes any activities above an existing ASEHomeActivity in the task.
                // This screen then finishes, and the zero arguments suppress the transition
                // animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });

        getPendingApprovalCounts();

        // Each approval row opens ASEMainActivity with a FilterType extra. The values are the
        // first words of the status strings sorted in getPendingApprovalCounts, spelling included.
        linearOrderApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ASEReportActivity.this, ASEMainActivity.class);
                intent.putExtra("FilterType", "Order");
                startActivity(intent);
            }
        });

        linearDealerApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ASEReportActivity.this, ASEMainActivity.class);
                intent.putExtra("FilterType", "Dealer");
                startActivity(intent);
            }
        });

        linearReceivalApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ASEReportActivity.this, ASEMainActivity.class);
                intent.putExtra("FilterType", "Recieval");
                startActivity(intent);
            }
        });

        linearRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens only once getReportData has added at least one retailer. A tap before that
                // response, or when there are no repeat retailers, does nothing.
                if (noBeatRetailerModelsList != null && !noBeatRetailerModelsList.isEmpty()) {
                    Intent intent = new Intent(ASEReportActivity.this, RetailerListActivity.class);
                    // ArrayList is Serializable, so the list goes through the Serializable
                    // putExtra overload.
                    intent.putExtra("list", noBeatRetailerModelsList);
                    startActivity(intent);

                }
            }
        });

    }

    /**
     * First call in the chain. Fetches the user's orders for the ASE role using the uid and a
     * bearer token from preferences. Sorts them into lists by status, shows each list's size, then
     * calls getReportData.
     */
    @SuppressLint("SetTextI18n")
    public void getPendingApprovalCounts() {
        // Dismissed by this call's onFailure, or later by getReportData's failure or
        // myTargetData's callbacks.
        progressBarHandler.show();
        orderApprovalList.clear();
        dealerApprovalList.clear();

        Call<List<DealerOrderlistModel>> call = ApiClient.getClient().create(MainInterface.class).getSales(AppConstant.getPreferenceText("uid"), "ASE", "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<DealerOrderlistModel>>() {
            @Override
            public void onResponse(Call<List<DealerOrderlistModel>> call, Response<List<DealerOrderlistModel>> response) {
                if (response.isSuccessful()) {
                    for (DealerOrderlistModel dealerOrderlistModel : response.body()) {
                        // The status comparison ignores case. Orders with any other status are not
                        // counted in any list.
                        if (dealerOrderlistModel.getStatus().equalsIgnoreCase("Order Approval Pending")) {
                            orderApprovalList.add(dealerOrderlistModel);
                        } else if (dealerOrderlistModel.getStatus().equalsIgnoreCase("Dealer Approval Pending")) {
                            dealerApprovalList.add(dealerOrderlistModel);
                        } else if (dealerOrderlistModel.getStatus().equalsIgnoreCase("Recieval Approval Pending")) {
                            receivalApprovalList.add(dealerOrderlistModel);
                        }
                    }

                    edtOrderApprovalPending.setText(orderApprovalList.size() + "");
                    edtDealerApprovalPending.setText(dealerApprovalList.size() + "");
                    edtReceivalApproval.setText(receivalApprovalList.size() + "");
                }

                // Runs even when the response was unsuccessful, so the report still loads without
                // the counts.
                getReportData();
            }

            @Override
            public void onFailure(Call<List<DealerOrderlistModel>> call, Throwable t) {
                // A transport failure ends the chain here, so neither the report data nor the
                // target data is requested.
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Second call: fetches the user's monthly data and fills three sections, then calls
     * myTargetData. Each section has its own try, so an exception in one (a missing list element
     * or a non-numeric string) skips only the rest of that section. Fields already set stay as
     * they are.
     */
    @SuppressLint("SetTextI18n")
    public void getReportData() {
        Call<ArrayList<MonthlyReportModel>> call = ApiClient.getClient().create(MainInterface.class).getMonthlyData(AppConstant.getPreferenceText("uid"));
        call.enqueue(new Callback<ArrayList<MonthlyReportModel>>() {
            @Override
            public void onResponse(Call<ArrayList<MonthlyReportModel>> call, Response<ArrayList<MonthlyReportModel>> response) {
                if (response.isSuccessful()) {
                    try {
                        // Reads the first report and its first attendance entry. An empty list
                        // throws and skips this whole section.
                        MonthlyReportModel.Monthlyattendanace monthlyattendanace = response.body().get(0).getMonthlyattendanace().get(0);
                        // A null or empty string leaves the field unchanged. Otherwise the value
                        // is parsed and shown to two decimals, so "12.5" appears as 12.50.
                        if (monthlyattendanace.getQuantitysoldmonthtilldate() != null && !monthlyattendanace.getQuantitysoldmonthtilldate().isEmpty()) {
                            double num = Double.parseDouble(monthlyattendanace.getQuantitysoldmonthtilldate());
                            edtTotalQtySoldThisMonth.setText(precision.format(num));
                        }

                        if (monthlyattendanace.getIncentiveachieved() != null && !monthlyattendanace.getIncentiveachieved().isEmpty()) {
                            double num = Double.parseDouble(monthlyattendanace.getIncentiveachieved());
                            // Money values get a rupee sign and a space before the formatted
                            // number.
                            edtIncentiveAchievedThisMonth.setText("\u20B9 " + precision.format(num));
                        }

                        if (monthlyattendanace.getSalesdonemonthtilldate() != null && !monthlyattendanace.getSalesdonemonthtilldate().isEmpty()) {
                            double num = Double.parseDouble(monthlyattendanace.getSalesdonemonthtilldate());
                            edtTotalSalesThisMonth.setText("\u20B9 " + precision.format(num));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        MonthlyReportModel.RepeatOrderReport repeatOrderReport = response.body().get(0).getRepeatOrderReport();
                        // The retailer count is shown as the server reports it, not counted from
                        // the retailer list below.
                        edtRetailerRepeat.setText(repeatOrderReport.getNoOfRetailers() + "");
                        // Each repeat-order retailer becomes a BeatRetailer carrying only its id
                        // and name. Entries are appended to the list, never replacing earlier
                        // ones.
                        for (MonthlyReportModel.RepeatOrderRetailer repeatOrderRetailer : repeatOrderReport.getRepeatOrderRetailers()) {
                            BeatRetailerModel.BeatRetailer beatRetailer = new BeatRetailerModel.BeatRetailer();
                            beatRetailer.setRetailerId(repeatOrderRetailer.getRetailerGuid());
                            beatRetailer.setRetailerName(repeatOrderRetailer.getRetailerName());
                            noBeatRetailerModelsList.add(beatRetailer);
                        }

                        // Repeat totals fill the repeat rows. An exception above, such as a null
                        // retailer list, skips them.
                        if (repeatOrderReport.getTotalAmount() != null && !repeatOrderReport.getTotalAmount().isEmpty()) {
                            double num = Double.parseDouble(repeatOrderReport.getTotalAmount());
                            edtRepeatTotalSalesToday.setText("\u20B9 " + precision.format(num));
                        }

                        if (repeatOrderReport.getTotalQuantity() != null && !repeatOrderReport.getTotalQuantity().isEmpty()) {
                            double num = Double.parseDouble(repeatOrderReport.getTotalQuantity());
                            edtRepeatTotalQtySoldToday.setText(precision.format(num));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        MonthlyReportModel monthlyReportModel = response.body().get(0);
                        // Attendance values come unformatted from the first attendance entry.
                        txtHolidays.setText(monthlyReportModel.getMonthlyattendanace().get(0).getHolidays());
                        txtLeaves.setText(monthlyReportModel.getMonthlyattendanace().get(0).getLeavseTaken());
                        txtPresents.setText(monthlyReportModel.getMonthlyattendanace().get(0).getPresents());

                        // Expected quantity, amount and incentive fill the main section's today
                        // rows.
                        if (monthlyReportModel.getExpectedQty() != null && !monthlyReportModel.getExpectedQty().isEmpty()) {
                            double num = Double.parseDouble(monthlyReportModel.getExpectedQty());
                            edtTotalQtySoldToday.setText(precision.format(num));
                        }

                        if (monthlyReportModel.getExpectedAmount() != null && !monthlyReportModel.getExpectedAmount().isEmpty()) {
                            double num = Double.parseDouble(monthlyReportModel.getExpectedAmount());
                            edtTotalSalesToday.setText("\u20B9 " + precision.format(num));
                        }

                        if (monthlyReportModel.getExpectedIncentive() != null && !monthlyReportModel.getExpectedIncentive().isEmpty()) {
                            double num = Double.parseDouble(monthlyReportModel.getExpectedIncentive());
                            edtExpectedIncentiveToday.setText("\u20B9 " + precision.format(num));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Called whether or not the response succeeded. Only onFailure stops the chain.
                myTargetData();
            }

            @Override
            public void onFailure(Call<ArrayList<MonthlyReportModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Last call in the chain: fetches the user's targets and achievements and clears the progress
     * indicator.
     */
    @SuppressLint("SetTextI18n")
    public void myTargetData() {
        Call<ArrayList<MonthlyReportModel>> call = ApiClient.getClient().create(MainInterface.class).myTargetData(AppConstant.getPreferenceText("uid"));
        call.enqueue(new Callback<ArrayList<MonthlyReportModel>>() {
            @Override
            public void onResponse(Call<ArrayList<MonthlyReportModel>> call, Response<ArrayList<MonthlyReportModel>> response) {
                // Dismissed before parsing, so the indicator clears even when the body cannot be
                // used.
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    try {
                        MonthlyReportModel monthlyReportModel = response.body().get(0);
                        // One try covers all four values, so a missing or non-numeric value stops
                        // the ones after it. For example, a bad target quantity leaves the target
                        // amount shown but both achieved fields unchanged.
                        double targetAmount = Double.parseDouble(monthlyReportModel.getTargetAmount());
                        edtTargetAmount.setText("\u20B9 " + precision.format(targetAmount));

                        double targetQTY = Double.parseDouble(monthlyReportModel.getTargetQty());
                        edtTargetQty.setText(precision.format(targetQTY));

                        double achievedAmount = Double.parseDouble(monthlyReportModel.getAchievedAmount());
                        edtAchivedAmount.setText("\u20B9 " + precision.format(achievedAmount));

                        double achievedQTY = Double.parseDouble(monthlyReportModel.getAchievedQty());
                        edtAchivedQty.setText(precision.format(achievedQTY));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<MonthlyReportModel>> call, Throwable t) {
                // Only the indicator is cleared, and the target fields keep the values they had.
                progressBarHandler.dismiss();
            }
        });
    }
}

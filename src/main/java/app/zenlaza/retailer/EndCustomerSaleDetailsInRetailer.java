/*
 * Shows one end-customer sale to a retailer and lets the retailer set its approval status. Loading
 * is a chain of network calls. The status options are fetched first, then the sale header, then
 * the product lines. Attachments load only when the load button is pressed. The header decides
 * whether the status spinner and submit button appear, and the submit button posts the chosen
 * status value back and closes the screen. The spinner, statusModelList and status_id share state:
 * list positions match spinner positions, and status_id mirrors the current selection.
 */
package app.zenlaza.retailer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.zenlaza.R;
import app.zenlaza.adapter.AttachmentWebAdapter;
import app.zenlaza.adapter.EndCustomerSaleProductListAdapter;
import app.zenlaza.models.DealerOrderlistModel;
import app.zenlaza.models.EndCustomerSaleHeader;
import app.zenlaza.models.EndCustomerSaleProduct;
import app.zenlaza.models.GetStatusModel;
import app.zenlaza.models.ResponseModel;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProgressBarHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expects the sale id as the "endCustomerSaleId" string extra. Each request shows the progress bar
 * and both of its callbacks dismiss it.
 */
public class EndCustomerSaleDetailsInRetailer extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.txt_sales_id)
    TextView txtSalesId;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_open_source_caption)
    TextView txtOpenSourceCaption;
    @BindView(R.id.txt_open_source)
    TextView txtOpenSource;
    @BindView(R.id.txt_dealer_status)
    TextView txtDealerStatus;
    @BindView(R.id.spinner_status)
    Spinner spinnerStatus;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.main_dealer)
    TextView mainDealer;
    @BindView(R.id.txt_dealer)
    TextView txtDealer;
    @BindView(R.id.recycle_product)
    RecyclerView recycleProduct;
    /**
     * The sale id from the launching intent. It is used as the key for the header, product,
     * attachment and status-change requests.
     */
    String endCustomerSaleId;
    /**
     * First element of the header response. It is set only when that response holds at least one
     * row.
     */
    EndCustomerSaleHeader endCustomerSaleHeader;

    ProgressBarHandler progressBarHandler;
    @BindView(R.id.linear_attachment)
    LinearLayout linearAttachment;
    @BindView(R.id.txt_caption_order_attachment)
    TextView txtCaptionOrderAttachment;
    @BindView(R.id.recycle_attachment_current)
    RecyclerView recycleAttachmentCurrent;
    @BindView(R.id.btn_load)
    Button btnLoad;
    /**
     * The option value of the spinner's current selection. A value of 500 means the placeholder is
     * selected and submit is refused.
     */
    int status_id;
    /**
     * Index 0 holds the "Select Status" placeholder, and the server's options follow it. Because
     * the spinner adapter wraps this same list, spinner position i maps straight to element i.
     */
    List<GetStatusModel> statusModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_customer_sale_details_in_retailer);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("ENDCUSTOMER SALE DETAILS");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        progressBarHandler = new ProgressBarHandler(this);
        // code for get data from intent data
        endCustomerSaleId = getIntent().getStringExtra("endCustomerSaleId");

        // The open-source caption and value stay hidden, even though getSalesDetails later sets
        // the value's text.
        txtOpenSourceCaption.setVisibility(View.GONE);
        txtOpenSource.setVisibility(View.GONE);
        // Starts the load chain. Sale details and products are requested only after the status
        // options arrive, so the spinner list is complete before the adapter is built.
        getStatusOfOrder();
        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the selected option's value rather than its position. Choosing the
                // placeholder gives 500, which blocks submit.
                status_id = statusModelList.get(i).getOptionsetvalue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 500 is the value given to the placeholder in getStatusOfOrder, so this catches a
                // submit with no real status chosen.
                if (status_id == 500) {
                    Toast.makeText(EndCustomerSaleDetailsInRetailer.this, "Select status", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // Sends the sale id and the chosen approval value under the keys the
                        // status-change request body uses.
                        jsonObject.put("EndCustomersalesId", endCustomerSaleId);
                        jsonObject.put("RetailerApprovalVal", status_id);
                        chnageStatusApi(jsonObject);
                    } catch (Exception e) {

                    }

                }
            }
        });

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EndCustomerSaleDetailsInRetailer.this, RetailerHomeActivity.class);
                // CLEAR_TOP removes the activities above an existing home screen in the task.
                // finish also closes this one, and the zero transitions switch screens without
                // animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });

        btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Attachments are not part of the automatic load chain; they are fetched only on
                // this click.
                loadAllImages();
            }
        });
    }

    /**
     * Posts the JSON as a UTF-8 application/json body with the stored bearer token. Any successful
     * HTTP response closes the screen. A failed HTTP response only hides the progress bar, and a
     * network failure is logged.
     */
    public void chnageStatusApi(JSONObject jsonObject) {
        progressBarHandler.show();
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        ApiClient.getClient().create(MainInterface.class).changeEndCustomerSaleStatus(body, "Bearer " + AppConstant.getPreferenceText("token")).enqueue(new Callback<List<ResponseModel>>() {
            @Override
            public void onResponse(Call<List<ResponseModel>> call, Response<List<ResponseModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    // Reads the message of the first element, so a successful response is expected
                    // to carry a non-empty list.
                    String msg = response.body().get(0).getResponsemsg();
                    if (msg.equals("Successfull")) {

                    }
                    finish();
                }
            }

            @Override
            public void onFailure(Call<List<ResponseModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());

            }
        });
    }

    /**
     * Fetches the status options for the spinner with the stored bearer token. Every time it
     * succeeds it adds another placeholder plus the server list to statusModelList, and only then
     * requests the sale details.
     */
    public void getStatusOfOrder() {
        progressBarHandler.show();
        ApiClient.getClient().create(MainInterface.class).getRetailerEndCustomerSale("Bearer " + AppConstant.getPreferenceText("token")).enqueue(new Callback<List<GetStatusModel>>() {
            @Override
            public void onResponse(Call<List<GetStatusModel>> call, Response<List<GetStatusModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    GetStatusModel getStatusModel = new GetStatusModel();
                    getStatusModel.setOptionsetText("Select Status");
                    // This sentinel value is what the submit handler checks to detect that no
                    // status was chosen.
                    getStatusModel.setOptionsetvalue(500);
                    statusModelList.add(getStatusModel);
                    statusModelList.addAll(response.body());
                    getSalesDetails();
                }
            }

            @Override
            public void onFailure(Call<List<GetStatusModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Loads the sale header by id, fills the summary texts, and sets whether the status controls
     * are visible. Only a successful, non-empty response continues the chain to the product list.
     */
    public void getSalesDetails() {
        progressBarHandler.show();
        ApiClient.getClient().create(MainInterface.class).getEndcustomerSaleHeader(endCustomerSaleId).enqueue(
                new Callback<List<EndCustomerSaleHeader>>() {
                    @Override
                    public void onResponse(Call<List<EndCustomerSaleHeader>> call, Response<List<EndCustomerSaleHeader>> response) {
                        progressBarHandler.dismiss();
                        if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                            endCustomerSaleHeader = response.body().get(0);
                            txtSalesId.setText(endCustomerSaleHeader.getSalesId());
                            txtOpenSource.setText("ASE/Retailer");
                            txtStatus.setText(endCustomerSaleHeader.getStatusReason());
                            txtDealer.setText(endCustomerSaleHeader.getRetailer());
                            txtDate.setText(AppConstant.ChangeToformat(endCustomerSaleHeader.getSalesDate()));
                            // When the approval value is either "100000001" or "100000000", the
                            // spinner, its caption and the submit button are hidden. Any other
                            // value shows them and fills the spinner.
                            if (endCustomerSaleHeader.getRetailerApprovalVal().equals("100000001")) {
                                btnSubmit.setVisibility(View.GONE);
                                mainDealer.setVisibility(View.GONE);
                                spinnerStatus.setVisibility(View.GONE);
                            } else if (endCustomerSaleHeader.getRetailerApprovalVal().equals("100000000")) {
                                btnSubmit.setVisibility(View.GONE);
                                mainDealer.setVisibility(View.GONE);
                                spinnerStatus.setVisibility(View.GONE);
                            } else {
                                btnSubmit.setVisibility(View.VISIBLE);
                                mainDealer.setVisibility(View.VISIBLE);
                                spinnerStatus.setVisibility(View.VISIBLE);
                                // The adapter wraps statusModelList itself, which keeps spinner
                                // positions aligned with list indexes for onItemSelected.
                                ArrayAdapter<GetStatusModel> getStatusModelArrayAdapter = new ArrayAdapter<GetStatusModel>(EndCustomerSaleDetailsInRetailer.this, android.R.layout.simple_spinner_dropdown_item, statusModelList);
                                spinnerStatus.setAdapter(getStatusModelArrayAdapter);
                                // Preselects the option whose text is "Pending". If no option
                                // matches, the selection stays at position 0, which is the
                                // placeholder.
                                selectSpinnerValue(spinnerStatus, "Pending");
                            }
                            // The products are requested only once the header has been shown,
                            // whichever branch above was taken.
                            getRetailsalesguid();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<EndCustomerSaleHeader>> call, Throwable t) {
                        progressBarHandler.dismiss();
                        Log.e("Error", t.toString());
                    }
                }
        );
    }

    /**
     * Walks the spinner's items in order and compares each item's toString with the given text. It
     * selects the first exact, case-sensitive match and stops. If nothing matches, the selection
     * is left unchanged.
     */
    private void selectSpinnerValue(Spinner spinner, String myString) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(myString)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Fetches the sale's product lines by sale id with the bearer token. It shows them in a
     * vertical list, and the response list is handed straight to the adapter.
     */
    public void getRetailsalesguid() {
        progressBarHandler.show();
        ApiClient.getClient().create(MainInterface.class).getEndCustomerSaleProduct(endCustomerSaleId, "Bearer " + AppConstant.getPreferenceText("token")).enqueue(new Callback<List<EndCustomerSaleProduct>>() {
            @Override
            public void onResponse(Call<List<EndCustomerSaleProduct>> call, Response<List<EndCustomerSaleProduct>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    List<EndCustomerSaleProduct> endCustomerSaleProductList = response.body();
                    EndCustomerSaleProductListAdapter endCustomerSaleProductListAdapter = new EndCustomerSaleProductListAdapter(EndCustomerSaleDetailsInRetailer.this, endCustomerSaleProductList);
                    recycleProduct.setLayoutManager(new LinearLayoutManager(EndCustomerSaleDetailsInRetailer.this));
                    recycleProduct.setAdapter(endCustomerSaleProductListAdapter);
                }
            }

            @Override
            public void onFailure(Call<List<EndCustomerSaleProduct>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Fetches the sale's attachments by id. On success it hides the load button so a second fetch
     * cannot be started from it, then shows the caption and a horizontal list of the attachments.
     * On failure the button stays, so the user can try again.
     */
    public void loadAllImages() {
        progressBarHandler.show();
        ApiClient.getClient().create(MainInterface.class).getAttachment(endCustomerSaleId)
                .enqueue(new Callback<ArrayList<DealerOrderlistModel.Attachment>>() {
                    @Override
                    public void onResponse(Call<ArrayList<DealerOrderlistModel.Attachment>> call, Response<ArrayList<DealerOrderlistModel.Attachment>> response) {
                        progressBarHandler.dismiss();
                        if (response.isSuccessful()) {
                            btnLoad.setVisibility(View.GONE);
                            recycleAttachmentCurrent.setVisibility(View.VISIBLE);
                            List<DealerOrderlistModel.Attachment> originalattachmentModelArrayList = response.body();
                            txtCaptionOrderAttachment.setVisibility(View.VISIBLE);
                            recycleAttachmentCurrent.setVisibility(View.VISIBLE);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EndCustomerSaleDetailsInRetailer.this, LinearLayoutManager.HORIZONTAL, false);
                            recycleAttachmentCurrent.setLayoutManager(linearLayoutManager);
                            AttachmentWebAdapter adapter = new AttachmentWebAdapter(EndCustomerSaleDetailsInRetailer.this, originalattachmentModelArrayList);
                            recycleAttachmentCurrent.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<DealerOrderlistModel.Attachment>> call, Throwable t) {
                        progressBarHandler.dismiss();
                        Log.e("Error", t.toString());
                    }
                });
    }


}

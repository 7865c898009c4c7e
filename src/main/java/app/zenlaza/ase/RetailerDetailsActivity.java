/*
 * Shows one retailer in read-only fields, taking the id and a first name from the launching
 * intent. onCreate wires the buttons and then calls getRetailerDetails, which fills the fields and
 * chains getDealerName to turn the record's dealer id into a dealer name. retailer_id feeds all
 * three network calls, while retailer_name starts as the extra and is overwritten by the loaded
 * customer name. The order and visit buttons forward whichever value it holds when tapped.
 * Attachments are fetched only when btnLoad is tapped, and all three calls share one progress bar.
 */
package app.zenlaza.ase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.zenlaza.R;
import app.zenlaza.adapter.AttachmentWebAdapter;
import app.zenlaza.asp.ASPHomeActivity;
import app.zenlaza.models.CreateOrderDealerModel;
import app.zenlaza.models.DealerOrderlistModel;
import app.zenlaza.models.RetailerDetailModel;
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

/**
 * Read-only details of one retailer, opened with the "retailer_id" and "retailer_name" extras. From
 * here the ASE can start an order or a visit for the retailer, and load its attachments.
 */
public class RetailerDetailsActivity extends AppCompatActivity {

    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.edt_customer_name)
    EditText edtCustomerName;
    @BindView(R.id.edt_retailer)
    EditText edtRetailer;
    @BindView(R.id.edt_beat)
    EditText edtBeat;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_pincode)
    EditText edtPincode;
    @BindView(R.id.edt_std)
    EditText edtStd;
    @BindView(R.id.edt_landline)
    EditText edtLandline;
    @BindView(R.id.edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.edt_last_name)
    EditText edtLastName;
    @BindView(R.id.txt_add_attachment)
    TextView txtAddAttachment;
    @BindView(R.id.recycle_attachment)
    RecyclerView recycleAttachment;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.btn_visit)
    Button btnVisit;
    @BindView(R.id.linear_attachment)
    LinearLayout linearAttachment;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.edt_dealer)
    EditText edtDealer;
    @BindView(R.id.edt_paytm)
    EditText edtPaytm;

    /**
     * Shown and dismissed by each of the three calls, and getDealerName shows it again right after
     * the details reply dismisses it.
     */
    ProgressBarHandler progressBarHandler;
    /**
     * retailer_id is read once in onCreate and never changes. retailer_name changes when the
     * details arrive.
     */
    String retailer_id, retailer_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_details);
        // Must follow setContentView, since binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        progressBarHandler = new ProgressBarHandler(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtToolbar.setText("RETAILER DETAILS");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The stored "type" picks the home screen: exactly "ASP" goes to ASPHomeActivity and any
        // other value goes to ASEHomeActivity. CLEAR_TOP returns to that screen, and the zero
        // transition skips the animation.
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConstant.getPreferenceText("type").equals("ASP")) {
                    Intent intent = new Intent(RetailerDetailsActivity.this, ASPHomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Intent intent = new Intent(RetailerDetailsActivity.this, ASEHomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });

        // Read before getRetailerDetails runs, because the request needs it.
        retailer_id = getIntent().getStringExtra("retailer_id");
        // CreateRetailerActivity passes an empty name; the loaded details replace it.
        retailer_name = getIntent().getStringExtra("retailer_name");

        // If tapped before the details reply arrives, the name sent is still the intent extra,
        // which may be empty.
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RetailerDetailsActivity.this, ASECreateRetailerSaleActivity.class);
                intent.putExtra("retailer_id", retailer_id);
                intent.putExtra("retailer_name", retailer_name);
                startActivity(intent);
            }
        });
        btnVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RetailerDetailsActivity.this, AddVisitActivity.class);
                intent.putExtra("retailer_id", retailer_id);
                intent.putExtra("retailer_name", retailer_name);
                startActivity(intent);
            }
        });
        btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadAllImages();
            }
        });

        // Runs last, after the listeners and retailer_id are set up.
        getRetailerDetails();
    }

    /**
     * Shows the first record of the reply for retailer_id.
     */
    public void getRetailerDetails() {
        progressBarHandler.show();
        MainInterface service = ApiClient.getClient().create(MainInterface.class);
        Call<List<RetailerDetailModel>> call = service.getRetailerDetails(AppConstant.getPreferenceText("uid"),
                retailer_id, "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<RetailerDetailModel>>() {
            @Override
            public void onResponse(Call<List<RetailerDetailModel>> call, Response<List<RetailerDetailModel>> response) {
                progressBarHandler.dismiss();
                // A non-2xx status, a null body or an empty list all lead to "Retailer not found".
                // For example, a reply of [] leaves every field blank.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    RetailerDetailModel retailer = response.body().get(0);
                    // Updating the shared name makes later order and visit taps forward the loaded
                    // customer name instead of the extra.
                    retailer_name = retailer.getCustomerName();
                    edtCustomerName.setText(retailer.getCustomerName());
                    edtRetailer.setText(retailer.getRetailerType());
                    edtBeat.setText(retailer.getBeat());
                    // Starts a second request. edtDealer fills only when that reply arrives, after
                    // the other fields.
                    getDealerName(retailer.getDealerGuid());
                    edtEmail.setText(retailer.getEmailAddress());
                    edtAddress.setText(retailer.getAddress());
                    edtPhone.setText(retailer.getPhoneNo());
                    edtPincode.setText(retailer.getPincode());
                    edtStd.setText(retailer.getStdcode());
                    edtLandline.setText(retailer.getLandline());
                    edtFirstName.setText(retailer.getContactFirstName());
                    edtLastName.setText(retailer.getContactLastName());
                    edtPaytm.setText(retailer.getPaytmNo());
                } else {
                    Toast.makeText(RetailerDetailsActivity.this, "Retailer not found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<RetailerDetailModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Toast.makeText(RetailerDetailsActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Shows the name of the retailer's dealer whose id is dealerGuid; the retailer's dealers come
     * from getDealerDropDown, as on the sale screens.
     */
    public void getDealerName(final String dealerGuid) {
        // Looks the id up in the retailer's dealer list, so only dealers that list returns can be
        // shown.
        progressBarHandler.show();
        MainInterface service = ApiClient.getClient().create(MainInterface.class);
        // Sent with retailer_id and uid only, with no Authorization header as in the details call.
        Call<List<CreateOrderDealerModel>> call = service.getDealerDropDown(retailer_id, AppConstant.getPreferenceText("uid"));
        call.enqueue(new Callback<List<CreateOrderDealerModel>>() {
            @Override
            public void onResponse(Call<List<CreateOrderDealerModel>> call, Response<List<CreateOrderDealerModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // Scans every dealer. If none matches, edtDealer stays empty, and if several
                    // match, the last one's name remains. A null dealerGuid never matches because
                    // equals(null) is false.
                    for (CreateOrderDealerModel dealer : response.body()) {
                        if (dealer.getDealerid() != null && dealer.getDealerid().equals(dealerGuid)) {
                            edtDealer.setText(dealer.getDealername());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CreateOrderDealerModel>> call, Throwable t) {
                // Only logs, with no toast, so a failed lookup just leaves the dealer field blank.
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Fetches the retailer's attachments when btnLoad is tapped; a successful reply hides the
     * button.
     */
    public void loadAllImages() {
        progressBarHandler.show();
        MainInterface service = ApiClient.getClient().create(MainInterface.class);
        // Keyed by retailer_id alone.
        Call<ArrayList<DealerOrderlistModel.Attachment>> call = service.getAttachment(retailer_id);
        call.enqueue(new Callback<ArrayList<DealerOrderlistModel.Attachment>>() {
            @Override
            public void onResponse(Call<ArrayList<DealerOrderlistModel.Attachment>> call, Response<ArrayList<DealerOrderlistModel.Attachment>> response) {
                progressBarHandler.dismiss();
                // A non-2xx reply only dismisses the progress bar, so btnLoad stays visible and
                // can be tapped again.
                if (response.isSuccessful()) {
                    // Any 2xx reply hides the button, even an empty one. The empty case still
                    // shows the list area and adds a toast.
                    btnLoad.setVisibility(View.GONE);
                    recycleAttachment.setVisibility(View.VISIBLE);
                    if (response.body() != null && !response.body().isEmpty()) {
                        // The attachments scroll sideways in a single row.
                        recycleAttachment.setLayoutManager(new LinearLayoutManager(RetailerDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        recycleAttachment.setAdapter(new AttachmentWebAdapter(RetailerDetailsActivity.this, response.body()));
                    } else {
                        Toast.makeText(RetailerDetailsActivity.this, "No attachment found", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<DealerOrderlistModel.Attachment>> call, Throwable t) {
                progressBarHandler.dismiss();
                Toast.makeText(RetailerDetailsActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                Log.e("Error", t.toString());
            }
        });
    }
}

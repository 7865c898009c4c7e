/*
 * Shows one campaign for review: onCreate fills read-only fields from the shared static model club
 * and wires the toolbar, home icon, pager arrows and buttons, each of which leads to a network
 * method or another screen. Attachments are fetched only when the load button is pressed, then
 * shown page by page in the pager. Approve and reject build the same JSON payload, differing only
 * in StatusReason, and send it through chnageStatusOfCampaign, which closes the screen when the
 * server reports success. Every request method shows the progress handler before enqueueing and
 * dismisses it in both callbacks.
 */
package app.zenlaza.ase;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.zenlaza.R;
import app.zenlaza.adapter.CampaignImageAdapter;
import app.zenlaza.models.DealerOrderlistModel;
import app.zenlaza.models.ResponseModel;
import app.zenlaza.models.RetailerCampignlistModel;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CamPaignASEActivity extends AppCompatActivity {

    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.txt_attendeces)
    TextView txtAttendeces;
    @BindView(R.id.txt_feedback)
    EditText txtFeedback;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btn_approve)
    Button btnApprove;
    @BindView(R.id.btn_reject)
    Button btnReject;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_cateogry)
    TextView txtCateogry;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.campaign_linear)
    LinearLayout campaignLinear;
    @BindView(R.id.txt_end_date)
    TextView txtEndDate;
    @BindView(R.id.btn_end_customer_sale)
    Button btnEndCustomerSale;
    @BindView(R.id.txt_retailer)
    TextView txtRetailer;
    @BindView(R.id.txt_caption_for)
    TextView txtCaptionFor;
    /**
     * Shared by the three request methods, which show it before sending and dismiss it in both
     * onResponse and onFailure.
     */
    ProgressBarHandler progressBarHandler;

    /**
     * feedback holds the trimmed feedback text captured when approve or reject is pressed;
     * date_time is set once in onCreate to today's date.
     */
    String feedback = "", date_time;
    /**
     * Campaign shown by this screen. Callers assign it before starting the activity, because
     * onCreate reads from here and not from the intent. Being static, it outlives the activity,
     * and the same object is handed on to the end-customer-sale screen.
     */
    public static RetailerCampignlistModel club = new RetailerCampignlistModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cam_paign);
        // Binding must follow setContentView, since the binder looks the views up in the layout
        // just inflated; every @BindView field is null before this call.
        ButterKnife.bind(this);
        // AllCaps upper-cases text as it enters the field, including the retailer feedback set
        // from the model a few lines below.
        txtFeedback.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("Campaign");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        progressBarHandler = new ProgressBarHandler(this);

        txtDescription.setText(club.getDescription());
        txtAttendeces.setText(club.getNoOfAttendees());
        txtFeedback.setText(club.getRetailerFeedback());
        txtCateogry.setText(club.getForCampaignName());
        // Together with setEnabled(false) further down, this keeps the retailer's feedback
        // read-only on this screen.
        txtFeedback.setFocusableInTouchMode(false);
        txtRetailer.setText(club.getRetailer());
        // Any exception while converting the date is swallowed, so a missing or unexpected date
        // leaves the layout's default text in place instead of crashing onCreate.
        try {
            txtDate.setText(AppConstant.ChangeToformat(club.getCampaigndate()));
        }catch (Exception e){

        }
        try {
            txtEndDate.setText(AppConstant.ChangeToformat(club.getCampaignTodate()));
        }catch (Exception e){

        }

        txtCaptionFor.setText(club.getDealerOrRetailer());
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP removes activities above an existing home screen in the task; finish
                // plus a zero transition then closes this screen without animation.
                Intent intent = new Intent(CamPaignASEActivity.this, ASEHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        // Formatted as dd-MM-yyyy in the device's default time zone.
        Date c = Calendar.getInstance().getTime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
        date_time = df1.format(c);

        // Approve and reject start hidden and the feedback field disabled, so the screen opens in
        // view-only mode.
        btnReject.setVisibility(View.GONE);
        btnApprove.setVisibility(View.GONE);
        txtFeedback.setEnabled(false);

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Before images are loaded the pager has no adapter and setCurrentItem returns
                    // without effect; afterwards ViewPager clamps the index, so left on the first
                    // page or right on the last stays put.
                    viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feedback is read at click time, so whatever the field holds then becomes the
                // Description in the payload.
                feedback = txtFeedback.getText().toString().trim();

                try {
                    // Only MobileCampaignGuid, Description and StatusReason carry data; the rest
                    // are empty strings, and org.json's put with a null value removes the key, so
                    // the null entries never appear in the body.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Attachments", null);
                    jsonObject.put("campaignname", "");
                    jsonObject.put("campaigndate", "");
                    jsonObject.put("approvalstatus", null);
                    jsonObject.put("MobileCampaignGuid", club.getMobileCampaignGuid());
                    jsonObject.put("ASE_ASP", null);
                    jsonObject.put("ASE_ASPId", null);
                    jsonObject.put("CheckIn", "");
                    jsonObject.put("Description", feedback);
                    jsonObject.put("Lattitude", "");
                    jsonObject.put("Longitude", "");
                    jsonObject.put("CampaignID", "");
                    jsonObject.put("NoOfAttendees", "");
                    jsonObject.put("Retailer", null);
                    jsonObject.put("RetailerId", null);
                    jsonObject.put("RetailerFeedback", "");
                    // Approve sends StatusReason 100000001; the reject handler builds the same
                    // object with 100000002.
                    jsonObject.put("StatusReason", "100000001");
                    chnageStatusOfCampaign(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback = txtFeedback.getText().toString().trim();

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Attachments", null);
                    jsonObject.put("campaignname", "");
                    jsonObject.put("campaigndate", "");
                    jsonObject.put("approvalstatus", null);
                    jsonObject.put("MobileCampaignGuid", club.getMobileCampaignGuid());
                    jsonObject.put("ASE_ASP", null);
                    jsonObject.put("ASE_ASPId", null);
                    jsonObject.put("CheckIn", "");
                    jsonObject.put("Description", feedback);
                    jsonObject.put("Lattitude", "");
                    jsonObject.put("Longitude", "");
                    jsonObject.put("CampaignID", "");
                    jsonObject.put("NoOfAttendees", "");
                    jsonObject.put("Retailer", null);
                    jsonObject.put("RetailerId", null);
                    jsonObject.put("RetailerFeedback", "");
                    // Identical to the approve payload apart from this StatusReason value.
                    jsonObject.put("StatusReason", "100000002");
                    chnageStatusOfCampaign(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAllImages();
            }
        });

        btnEndCustomerSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CamPaignASEActivity.this, CreateASEEndCustomerSaleActivity.class);
                // The campaign model travels as the "model" extra, which putExtra accepts only
                // because the model type is serializable or parcelable.
                intent.putExtra("model", club);
                startActivity(intent);
            }
        });
    }

    /**
     * Posts the given JSON to the end-customer-sale endpoint, passing the stored uid and type
     * preferences. An HTTP success shows a toast and closes the screen; an error status only
     * dismisses the progress indicator, and a network failure is logged.
     */
    public void createEndCustomerSale(JSONObject jsonObject) {
        progressBarHandler.show();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        MainInterface apiService = ApiClient.getClient().create(MainInterface.class);
        Call<List<ResponseModel>> call = apiService.createEndCustomerSaleFromCampaign(AppConstant.getPreferenceText("uid"), AppConstant.getPreferenceText("type"), body);
        call.enqueue(new Callback<List<ResponseModel>>() {
            @Override
            public void onResponse(Call<List<ResponseModel>> call, Response<List<ResponseModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(CamPaignASEActivity.this, "Campaign Created SuccessFully", Toast.LENGTH_SHORT).show();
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

    public void chnageStatusOfCampaign(JSONObject jsonObject) {
        progressBarHandler.show();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        MainInterface apiService = ApiClient.getClient().create(MainInterface.class);
        // The stored token is sent with a Bearer prefix as the authorization argument.
        Call<List<ResponseModel>> call = apiService.changeCampaignStatus(body, "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<ResponseModel>>() {
            @Override
            public void onResponse(Call<List<ResponseModel>> call, Response<List<ResponseModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    // Only the first element of the response list is checked, and only an exact,
                    // case-sensitive match of its message closes the screen; any other message
                    // leaves the user here with no notice.
                    if (response.body().get(0).getResponsemsg().equals("Successfull")) {
                        finish();
                    }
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
     * Fetches the attachments stored under the campaign's MobileCampaignGuid and feeds them to the
     * pager.
     */
    public void loadAllImages() {
        progressBarHandler.show();
        MainInterface apiService = ApiClient.getClient().create(MainInterface.class);
        Call<ArrayList<DealerOrderlistModel.Attachment>> call = apiService.getAttachment(club.getMobileCampaignGuid());
        call.enqueue(new Callback<ArrayList<DealerOrderlistModel.Attachment>>() {
            @Override
            public void onResponse(Call<ArrayList<DealerOrderlistModel.Attachment>> call, Response<ArrayList<DealerOrderlistModel.Attachment>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    // The load button disappears on any successful response, even an empty one, so
                    // images can be requested only once; an error status or network failure leaves
                    // it visible for another try.
                    btnLoad.setVisibility(View.GONE);
                    campaignLinear.setVisibility(View.VISIBLE);
                    ArrayList<DealerOrderlistModel.Attachment> attachmentArrayList = response.body();
                    // A null or empty list hides the gallery again, so its visibility ends up
                    // showing whether there is anything to page through.
                    if (attachmentArrayList != null && !attachmentArrayList.isEmpty()) {
                        campaignLinear.setVisibility(View.VISIBLE);
                        viewpager.setAdapter(new CampaignImageAdapter(CamPaignASEActivity.this, attachmentArrayList));
                    } else {
                        campaignLinear.setVisibility(View.GONE);
                    }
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

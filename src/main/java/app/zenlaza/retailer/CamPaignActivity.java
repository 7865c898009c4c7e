/*
 * Shows the details of one campaign held in the static field club and lets the retailer approve or
 * reject it with written feedback. onCreate fills the text views from club, and shows the two
 * action buttons and makes the feedback box editable only when the status reason is "Active". Each
 * button builds a JSON body that differs only in its StatusReason code, and chnageStatusOfCampaign
 * posts it and closes the screen when the reply reports success. Attachment images are loaded only
 * when btnLoad is pressed; loadAllImages fetches them by the campaign's guid into a ViewPager,
 * which the left and right arrows page through.
 */
package app.zenlaza.retailer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CamPaignActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    /**
     * The campaign is read from this static field rather than from the intent, so the caller
     * assigns it before starting the activity; both requests also read its guid.
     */
    public static RetailerCampignlistModel club = new RetailerCampignlistModel();
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_cateogry)
    TextView txtCateogry;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.txt_attendeces)
    TextView txtAttendeces;
    @BindView(R.id.txt_feedback)
    EditText txtFeedback;
    @BindView(R.id.btn_reject)
    Button btnReject;
    @BindView(R.id.btn_approve)
    Button btnApprove;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;
    /**
     * Refilled from the text box on each button press just before the body is built.
     */
    String feedback = "";
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.campaign_linear)
    LinearLayout campaignLinear;
    ProgressBarHandler progressBarHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cam_paign);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("CAMPAIGN");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        progressBarHandler = new ProgressBarHandler(this);

        // Feedback starts out non-editable; the status check below turns editing back on only for
        // an "Active" campaign.
        txtFeedback.setFocusableInTouchMode(false);
        txtDescription.setText(club.getDescription());
        txtAttendeces.setText(club.getNoOfAttendees());
        txtFeedback.setText(club.getRetailerFeedback());
        txtCateogry.setText(club.getForCampaignName());
        // If the date cannot be converted, the exception is swallowed and txtDate keeps whatever
        // text the layout gives it.
        try {
            txtDate.setText(AppConstant.ChangeToformat(club.getCampaigndate()));
        } catch (Exception j) {

        }

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(CamPaignActivity.this, RetailerHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);

            }
        });
        // Any status reason other than "Active" gives a read-only view with no approve or reject
        // buttons.
        if (club.getStatusReason().equals("Active")) {
            btnReject.setVisibility(View.VISIBLE);
            btnApprove.setVisibility(View.VISIBLE);
            txtFeedback.setEnabled(true);
            txtFeedback.setFocusableInTouchMode(true);
        } else {
            txtFeedback.setFocusableInTouchMode(false);
            txtFeedback.setEnabled(false);
            btnReject.setVisibility(View.GONE);
            btnApprove.setVisibility(View.GONE);
        }

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // ViewPager clamps the requested page to the valid range, so on page 0 a
                    // request for -1 stays on page 0; with no adapter set yet, the call has no
                    // effect.
                    int max = viewpager.getCurrentItem() - 1;
                    viewpager.setCurrentItem(max);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // At the last page, asking for one page further stays on the last page because
                    // of the same clamping.
                    int max = viewpager.getCurrentItem() + 1;
                    viewpager.setCurrentItem(max);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback = txtFeedback.getText().toString().trim();
                try {
                    // In org.json, put with a null value removes the key, so Attachments,
                    // approvalstatus, ASE_ASP, ASE_ASPId, Retailer and RetailerId are left out of
                    // the sent JSON. The keys given empty strings are sent, and only the guid and
                    // the feedback carry real data.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Attachments", null);
                    jsonObject.put("campaignname", "");
                    jsonObject.put("campaigndate", "");
                    jsonObject.put("approvalstatus", null);
                    jsonObject.put("MobileCampaignGuid", club.getMobileCampaignGuid());
                    jsonObject.put("ASE_ASP", null);
                    jsonObject.put("ASE_ASPId", null);
                    jsonObject.put("CheckIn", "");
                    jsonObject.put("Description","");
                    jsonObject.put("Lattitude", "");
                    jsonObject.put("Longitude", "");
                    jsonObject.put("CampaignID", "");
                    jsonObject.put("NoOfAttendees", "");
                    jsonObject.put("Retailer", null);
                    jsonObject.put("RetailerId", null);
                    jsonObject.put("RetailerFeedback", feedback);
                    // Approve sends this StatusReason code and reject sends "100000002"; nothing
                    // else in the two bodies differs.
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
                    jsonObject.put("Description","");
                    jsonObject.put("Lattitude", "");
                    jsonObject.put("Longitude", "");
                    jsonObject.put("CampaignID", "");
                    jsonObject.put("NoOfAttendees", "");
                    jsonObject.put("Retailer", null);
                    jsonObject.put("RetailerId", null);
                    jsonObject.put("RetailerFeedback", feedback);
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


    }


    /**
     * Sends the JSON as an application/json body with a bearer header taken from the stored
     * "token" preference. The screen closes only when the reply succeeds and its first element's
     * message equals "Successfull". Any other reply or a network failure only dismisses the
     * indicator, and the screen stays open.
     */
    public void chnageStatusOfCampaign(JSONObject jsonObject) {
        progressBarHandler.show();
        final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE, jsonObject.toString());
        Call<List<ResponseModel>> call = ApiClient.getClient().create(MainInterface.class).changeCampaignStatus(body, "Bearer "+AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<ResponseModel>>() {
            @Override
            public void onResponse(Call<List<ResponseModel>> call, Response<List<ResponseModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().get(0).getResponsemsg().equals("Successfull")) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ResponseModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error",t.toString());
            }
        });
    }

    /**
     * Requests the attachments for the current campaign's guid; this call is made without an
     * authorization header.
     */
    public void loadAllImages() {
        progressBarHandler.show();
        Call<ArrayList<DealerOrderlistModel.Attachment>> call = ApiClient.getClient().create(MainInterface.class).getAttachment(club.getMobileCampaignGuid());
        call.enqueue(new Callback<ArrayList<DealerOrderlistModel.Attachment>>() {
            @Override
            public void onResponse(Call<ArrayList<DealerOrderlistModel.Attachment>> call, Response<ArrayList<DealerOrderlistModel.Attachment>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    // After a successful reply the load button is hidden, so it cannot be pressed
                    // again, whether or not any attachments came back.
                    btnLoad.setVisibility(View.GONE);
                    campaignLinear.setVisibility(View.VISIBLE);
                    ArrayList<DealerOrderlistModel.Attachment> attachmentArrayList = response.body();
                    // A null or empty body hides the image area again. Otherwise the list goes to
                    // a CampaignImageAdapter on the ViewPager, and the arrow buttons can then page
                    // through it.
                    if (attachmentArrayList != null && !attachmentArrayList.isEmpty()) {
                        campaignLinear.setVisibility(View.VISIBLE);
                        CampaignImageAdapter campaignImageAdapter = new CampaignImageAdapter(CamPaignActivity.this, attachmentArrayList);
                        viewpager.setAdapter(campaignImageAdapter);
                    } else {
                        campaignLinear.setVisibility(View.GONE);
                    }

                }
            }

            // After a network failure the load button stays visible, so the request can be tried
            // again.
            @Override
            public void onFailure(Call<ArrayList<DealerOrderlistModel.Attachment>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }
}

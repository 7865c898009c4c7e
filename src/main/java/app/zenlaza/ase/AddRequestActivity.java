/*
 * Lets the user choose a request type from a server list, type remarks and submit them as a new
 * request. onCreate binds the views, starts getRequestType to fill the spinner (with a "0"
 * placeholder first) and wires the listeners. Spinner selection stores the chosen option value.
 * The submit button runs addRequest, which checks that value and builds a JSON object.
 * createRequest posts that JSON with the saved uid and token, then shows the server's message and
 * closes the screen on success. The checkbox only shows or hides the address text, and the home
 * icon routes by the stored "type" preference.
 */
package app.zenlaza.ase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.zenlaza.R;
import app.zenlaza.asp.ASPHomeActivity;
import app.zenlaza.models.RequestTypeModel;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRequestActivity extends AppCompatActivity {

    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.spinner_retailer)
    Spinner spinnerRetailer;
    @BindView(R.id.edt_remarks)
    EditText edtRemarks;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_chk)
    CheckBox txtChk;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Backs the request-type spinner; index 0 is always the placeholder added before the server
     * items.
     */
    List<RequestTypeModel> retailerCampignlistModelList = new ArrayList<>();
    ProgressBarHandler progressBarHandler;
    /**
     * request_value is null until the spinner reports its first selection, and addRequest rejects
     * both null and the placeholder's "0".
     */
    String  request_value, remarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_request);
        ButterKnife.bind(this);
        progressBarHandler = new ProgressBarHandler(AddRequestActivity.this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtToolbar.setText("ADD REQUEST");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getRequestType();

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // "ASP" opens ASPHomeActivity and any other type opens ASEHomeActivity; finish and
                // the zero animations work as on the other add screens.
                if(AppConstant.getPreferenceText("type").equals("ASP")){
                    Intent it = new Intent(AddRequestActivity.this, ASPHomeActivity.class);
                    // Clear the activities above the home screen from the back stack
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(it);
                    finish();
                    overridePendingTransition(0, 0);
                }
                else {
                    Intent it = new Intent(AddRequestActivity.this, ASEHomeActivity.class);
                    // Clear the activities above the home screen from the back stack
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(it);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });

        // The checkbox state only toggles the address text's visibility and is not included in the
        // submitted JSON.
        txtChk.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    txtAddress.setVisibility(View.VISIBLE);
                } else {
                    txtAddress.setVisibility(View.GONE);
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addRequest();
            }
        });
        spinnerRetailer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: choosing the placeholder sets request_value to "0", so submit shows
                // "Select Request Type" again.
                request_value = retailerCampignlistModelList.get(i).getOptionSetValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // setFilters replaces any filters already set on this field, and AllCaps turns typed
        // letters to upper case, so remarks are sent in upper case.
        edtRemarks.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }

    public void getRequestType() {
        progressBarHandler.show();
        MainInterface apiService = ApiClient.getClient().create(MainInterface.class);
        Call<List<RequestTypeModel>> call = apiService.getRequestType("Bearer " + AppConstant.getPreferenceText("token"));
        // The progress bar is dismissed in both callbacks. A non-successful response leaves the
        // spinner without an adapter and shows no message.
        call.enqueue(new Callback<List<RequestTypeModel>>() {
            @Override
            public void onResponse(Call<List<RequestTypeModel>> call, Response<List<RequestTypeModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {

                    RequestTypeModel rtl = new RequestTypeModel();
                    rtl.setOptionSetValue("0");
                    rtl.setOptionSetText("Select Request Type");
                    retailerCampignlistModelList.add(rtl);

                    retailerCampignlistModelList.addAll(response.body());
                    ArrayAdapter<RequestTypeModel> aa = new ArrayAdapter<RequestTypeModel>(AddRequestActivity.this, android.R.layout.simple_spinner_dropdown_item, retailerCampignlistModelList);
                    spinnerRetailer.setAdapter(aa);
                }
            }

            @Override
            public void onFailure(Call<List<RequestTypeModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());

            }
        });
    }

    /**
     * Remarks are optional and sent even when empty. Example of the body built for a value "2" and
     * remarks "ABC": {"ASERequestId":"","RequestType":"2","Remarks":"ABC"}. RequestId is missing
     * because JSONObject.put with a null value removes the key instead of storing null.
     */
    public void addRequest() {
        remarks = edtRemarks.getText().toString().trim();
        if(request_value == null || request_value.equals("0")){
            Toast.makeText(AddRequestActivity.this, "Select Request Type", Toast.LENGTH_SHORT).show();
        }
        else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ASERequestId", "");
                jsonObject.put("RequestId", null);
                jsonObject.put("RequestType", request_value);
                jsonObject.put("Remarks", remarks);
                createRequest(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Sends the JSON as a UTF-8 application/json body together with the saved uid and a Bearer
     * token. On success the first response item's message is toasted and the screen closes. A
     * non-successful response only hides the progress bar, so the user stays on the form and can
     * submit again.
     */
    public void createRequest(JSONObject jsonObject) {
        progressBarHandler.show();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        MainInterface apiService = ApiClient.getClient().create(MainInterface.class);
        Call<List<ResponseModel>> call = apiService.createRequest(AppConstant.getPreferenceText("uid"), requestBody, "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<ResponseModel>>() {
            @Override
            public void onResponse(Call<List<ResponseModel>> call, Response<List<ResponseModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(AddRequestActivity.this, response.body().get(0).getResponsemsg(), Toast.LENGTH_SHORT).show();
                    finish();
                }

            }

            @Override
            public void onFailure(Call<List<ResponseModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                // A network failure is only logged; the form stays filled in for another attempt.
                Log.e("Error", t.toString());
            }
        });
    }
}

/*
 * Signs a user in and sends them to one of four home screens chosen by user type. On launch, a
 * stored uid skips the form: the saved type and token are restored and doLogin runs with the
 * layout hidden. Otherwise the login button joins username, password and type, Base64-encodes the
 * result into base64, and calls doLogin. doLogin sends that token through MainInterface. If
 * authentication succeeds it asks for storage, camera and phone permissions, and only once they
 * are granted does it save the session to preferences and start the home activity. Every failure
 * path makes relativeMain visible again so the form can be used.
 */
package app.zenlaza;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.zenlaza.ase.ASEHomeActivity;
import app.zenlaza.asp.ASPHomeActivity;
import app.zenlaza.dealer.DealerHomeActivity;
import app.zenlaza.models.LoginModel;
import app.zenlaza.retailer.RetailerHomeActivity;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProgressBarHandler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.thebrownarrow.permissionhelper.ActivityManagePermission;
import com.thebrownarrow.permissionhelper.PermissionResult;

import java.io.UnsupportedEncodingException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends ActivityManagePermission {

    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.radio_dealer)
    RadioButton radioDealer;
    @BindView(R.id.radio_retailer)
    RadioButton radioRetailer;
    @BindView(R.id.edt_asp)
    RadioButton edtAsp;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.txt_forgotpassword)
    TextView txtForgotpassword;
    @BindView(R.id.edt_ase)
    RadioButton edtAse;
    @BindView(R.id.relative_main)
    RelativeLayout relativeMain;
    /**
     * Created in onCreate before any doLogin call, since doLogin shows it straight away and both
     * callbacks dismiss it.
     */
    ProgressBarHandler progressBarHandler;
    /**
     * type is shared by the click handler, doLogin and the permission callback; it is written to
     * preferences and selects the home screen.
     */
    String type, password, username;
    /**
     * Encoded credential sent by doLogin and saved as the "token" preference, so a later launch
     * can log in again without the form.
     */
    String base64 ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        progressBarHandler=new ProgressBarHandler(this);
        // A non-empty stored uid means an earlier login passed the permission step, so the login
        // is repeated silently from the saved type and token.
        if (AppConstant.getPreferenceText("uid")!=null && !AppConstant.getPreferenceText("uid").isEmpty()){
            // INVISIBLE keeps the form laid out but hidden while the silent login runs; every
            // failure callback in doLogin shows it again.
            relativeMain.setVisibility(View.INVISIBLE);
            type=AppConstant.getPreferenceText("type");
            base64=AppConstant.getPreferenceText("token");
            doLogin();
        }else{
            relativeMain.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_login, R.id.radio_retailer, R.id.radio_dealer, R.id.edt_asp, R.id.txt_forgotpassword, R.id.edt_ase})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The checks run in the order Dealer, Retailer, ASE, ASP. The first checked button
                // found clears the others, so later checks fail. For example, with Dealer and ASP
                // both checked, type becomes "Dealer" and ASP is unchecked. If none is checked,
                // type keeps any earlier value.
                if (radioDealer.isChecked()) {
                    type = "Dealer";
                    radioRetailer.setChecked(false);
                    edtAsp.setChecked(false);
                    edtAse.setChecked(false);
                }
                if (radioRetailer.isChecked()) {
                    type = "Retailer";
                    radioDealer.setChecked(false);
                    edtAsp.setChecked(false);
                    edtAse.setChecked(false);
                }
                if (edtAse.isChecked()) {
                    type = "ASE";
                    radioDealer.setChecked(false);
                    radioRetailer.setChecked(false);
                    edtAsp.setChecked(false);
                }
                if (edtAsp.isChecked()) {
                    type = "ASP";
                    radioDealer.setChecked(false);
                    radioRetailer.setChecked(false);
                    edtAse.setChecked(false);
                }
                username = edtEmail.getText().toString().trim();
                password = edtPassword.getText().toString().trim();
                // Validation stops at the first missing value and shows one toast; doLogin is
                // called only when username, password and type are all present.
                if (AppConstant.isEmpty(username))
                    Toast.makeText(this, "Enter Username", Toast.LENGTH_SHORT).show();
                else if (AppConstant.isEmpty(password)) {
                    Toast.makeText(this, "Enter Password", Toast.LENGTH_SHORT).show();
                } else if (AppConstant.isEmpty(type)) {
                    Toast.makeText(this, "Select user type", Toast.LENGTH_SHORT).show();
                } else {
                    // For username "a", password "b" and Dealer this gives "a:b:Dealer", which
                    // encodes to "YTpiOkRlYWxlcg==".
                    String data = username + ":" + password + ":" + type;
                    // Starts as an empty array, so if getBytes throws, an empty byte array is what
                    // gets encoded.
                    byte[] data1 = new byte[0];
                    try {
                        data1 = data.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // NO_WRAP keeps the output on one line, with no line breaks inside the token.
                    base64 = Base64.encodeToString(data1, Base64.NO_WRAP);
                    doLogin();
                }
                break;
            // These cases only keep the four type buttons mutually exclusive; the chosen type is
            // read later, when the login button is clicked.
            case R.id.radio_retailer:
                edtAsp.setChecked(false);
                edtAse.setChecked(false);
                radioDealer.setChecked(false);
                break;
            case R.id.radio_dealer:
                edtAsp.setChecked(false);
                edtAse.setChecked(false);
                radioRetailer.setChecked(false);

                break;
            case R.id.edt_asp:
                edtAse.setChecked(false);
                radioDealer.setChecked(false);
                radioRetailer.setChecked(false);
                break;
            case R.id.txt_forgotpassword:
                startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
                break;
            case R.id.edt_ase:
                edtAsp.setChecked(false);
                radioDealer.setChecked(false);
                radioRetailer.setChecked(false);
                break;
        }
    }

    /**
     * Called both from the form and from onCreate's saved-session path, so it reads only the
     * fields type and base64 and never the text boxes.
     */
    public void doLogin() {
        progressBarHandler.show();
        MainInterface apiService =
                ApiClient.getClient().create(MainInterface.class);

        // The same token is passed twice, raw and with a "Bearer " prefix; MainInterface decides
        // where each one is placed in the request.
        Call<List<LoginModel>> call = apiService.getLogin(base64,"Bearer "+base64);
        call.enqueue(new Callback<List<LoginModel>>() {
            @Override
            public void onResponse(Call<List<LoginModel>> call, final Response<List<LoginModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    // Only the first LoginModel in the response list is used, both for the
                    // authentication flag and for the profile fields saved below.
                    if (response.body().get(0).getAuthentication()) {
                        String[] permission = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.CAMERA,
                                android.Manifest.permission.CALL_PHONE,};
                        // Preferences are written only inside permissionGranted, so a user who
                        // refuses permissions gets no stored session and sees the form again.
                        askCompactPermissions(permission, new PermissionResult() {
                            @Override
                            public void permissionGranted() {
                                // Saving uid here is what makes onCreate choose the silent login
                                // on the next launch.
                                AppConstant.setPreferenceText("uid", response.body().get(0).getUniqueId());
                                AppConstant.setPreferenceText("type", type);
                                AppConstant.setPreferenceText("token", base64);
                                AppConstant.setPreferenceText("name",response.body().get(0).getName());
                                AppConstant.setPreferenceText("email",response.body().get(0).getEmail());
                                Intent i;
                                // Each case finishes LoginActivity so Back does not return to it.
                                // A type outside these four matches no case, so no activity
                                // starts.
                                switch(type){
                                    case "ASE":
                                         i = new Intent(LoginActivity.this, ASEHomeActivity.class);
                                        startActivity(i);
                                        finish();
                                        break;
                                    case "ASP":
                                        i=new Intent(LoginActivity.this,ASPHomeActivity.class);
                                        startActivity(i);
                                        finish();
                                        break;
                                    case "Dealer":
                                        i=new Intent(LoginActivity.this,DealerHomeActivity.class);
                                        startActivity(i);
                                        finish();
                                        break;
                                    case "Retailer":
                                        i=new Intent(LoginActivity.this,RetailerHomeActivity.class);
                                        startActivity(i);
                                        finish();
                                        break;
                                }
                            }

                            @Override
                            public void permissionDenied() {
                                Toast.makeText(LoginActivity.this, "Allow Permission", Toast.LENGTH_SHORT).show();
                                relativeMain.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void permissionForeverDenied() {
                                Toast.makeText(LoginActivity.this, "Allow Permission", Toast.LENGTH_SHORT).show();
                                relativeMain.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        Toast.makeText(LoginActivity.this, response.body().get(0).getAuthenticationresponse(), Toast.LENGTH_SHORT).show();
                        AppConstant.clearSharedPref();
                        relativeMain.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(LoginActivity.this, "Login failed, please try again", Toast.LENGTH_SHORT).show();
                    relativeMain.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<List<LoginModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
                Toast.makeText(LoginActivity.this, "Login failed, please try again", Toast.LENGTH_SHORT).show();
                relativeMain.setVisibility(View.VISIBLE);
            }
        });
    }
}

/*
 * Records a field visit for a retailer: it gets the device location, reverse-geocodes it into an
 * address line, and posts notes, coordinates, address, check-in flag, retailer and beat as JSON to
 * the server. It runs in one of two modes, chosen in onCreate. If a "retailer_id" extra is passed,
 * that retailer is fixed in a one-entry spinner. Otherwise the user picks a beat, then a retailer
 * on another screen, and the choice is read back from shared preferences in onResume. Location
 * flows enableLoc to onActivityResult to getLocation to getLatLong, and the first location fix
 * triggers getBeatList, which drives getRetailerList through the beat spinner.
 */
package app.zenlaza.ase;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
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
import app.zenlaza.models.BeatListModel;
import app.zenlaza.models.BeatRetailerModel;
import app.zenlaza.models.BeatRetailerModelOld;
import app.zenlaza.models.ResponseModel;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProgressBarHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.mohan.location.locationtrack.LocationTrack;
import com.mohan.location.locationtrack.LocationUpdateListener;
import com.mohan.location.locationtrack.providers.FusedLocationProvider;
import com.thebrownarrow.permissionhelper.ActivityManagePermission;
import com.thebrownarrow.permissionhelper.PermissionResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The base class supplies askCompactPermissions, which getLocation uses to request the location
 * permissions at runtime.
 */
public class AddVisitActivity extends ActivityManagePermission {

    //Butterknife
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_notes)
    EditText edtNotes;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.spinner_retailer)
    Spinner spinnerRetailer;
    @BindView(R.id.txt_chk)
    CheckBox txtChk;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.spinner_beat)
    Spinner spinnerBeat;
    @BindView(R.id.linear_beat)
    LinearLayout linearBeat;
    @BindView(R.id.txt_retailer)
    TextView txtRetailer;


    /**
     * Set by the retailer spinner in intent mode, or from the "retailer_id" preference in onResume
     * in beat mode; addVisit rejects null, empty and "0".
     */
    String retailer_id;
    String notes;
    /**
     * Stay 0.0 until the first location update arrives, and addVisit sends whatever values they
     * hold at that moment.
     */
    double currentLatitude, currentLongitude;
    String address;
    ProgressBarHandler progressBarHandler;
    /**
     * In intent mode this holds the single passed retailer and backs the retailer spinner; in beat
     * mode getRetailerList refills it and the retailer text view passes a copy of it to
     * RetailerListActivity.
     */
    List<BeatRetailerModel.BeatRetailer> retailerCampignlistModelList = new ArrayList<>();


    /**
     * Request code for the location-settings dialog; onActivityResult compares against it to
     * decide whether to continue or close.
     */
    static final int REQUEST_LOCATION = 199;
    /**
     * Raw rows from the beat retailer call, converted one by one into
     * retailerCampignlistModelList.
     */
    List<BeatRetailerModelOld> retailerCampignlistModelold = new ArrayList<>();
    /**
     * Backs the beat spinner; getBeatList puts a placeholder with id "0" at index 0, so position n
     * maps to beatListModels.get(n).
     */
    ArrayList<BeatListModel> beatListModels = new ArrayList<>();
    private GoogleApiClient googleApiClient;
    String beat_id;
    /**
     * True only when a retailer id was passed in; it decides whether onResume and beat changes
     * touch the retailer selection.
     */
    boolean fromIntent = false;
    String s_retailer_id, s_retailer_name;
    /**
     * The latest retailer request, kept so that a newer beat selection can cancel it before its
     * response fills the list.
     */
    Call<ArrayList<BeatRetailerModelOld>> retailerCall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_visit);
        ButterKnife.bind(this);

        // Clears any earlier selection so that onResume in beat mode starts with an empty retailer
        // instead of one left over from a previous visit.
        AppConstant.clearTextSharedPref("retailer_id");
        AppConstant.clearTextSharedPref("retailer_name");
        progressBarHandler = new ProgressBarHandler(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("ADD VISIT");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        try {
            // Set before the probe below; the catch block resets it to false, so it stays true
            // only when a retailer id was actually passed.
            fromIntent=true;
            s_retailer_id = getIntent().getStringExtra("retailer_id");
            s_retailer_name = getIntent().getStringExtra("retailer_name");
            // throws when no retailer was passed in, which switches to the beat selection below
            s_retailer_id.length();
            // In intent mode the beat is taken from the stored preference rather than chosen, and
            // it is sent with the visit.
            beat_id = AppConstant.getPreferenceText("beat_id");

            BeatRetailerModel.BeatRetailer beatRetailer = new BeatRetailerModel.BeatRetailer();
            beatRetailer.setAccountId(s_retailer_id);
            beatRetailer.setRetailerName(s_retailer_name);
            // With only one entry, the spinner selects index 0, so its listener sets retailer_id
            // to the passed id without any user action.
            retailerCampignlistModelList.add(beatRetailer);

            ArrayAdapter<BeatRetailerModel.BeatRetailer> adapter = new ArrayAdapter<BeatRetailerModel.BeatRetailer>(AddVisitActivity.this, android.R.layout.simple_spinner_dropdown_item, retailerCampignlistModelList);
            spinnerRetailer.setAdapter(adapter);
            spinnerRetailer.setVisibility(View.VISIBLE);
            txtRetailer.setVisibility(View.GONE);
            linearBeat.setVisibility(View.GONE);


            final LocationManager manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            if (!hasGPSDevice(this)) {
                Toast.makeText(this, "Gps not Supported", Toast.LENGTH_SHORT).show();
            }

            // Asks to turn on GPS only when the hardware exists but the provider is off; a device
            // without GPS, or with GPS already on, goes straight to the permission request.
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && hasGPSDevice(this)) {
                enableLoc();
            } else {
                getLocation();
            }

        } catch (Exception e) {
            // Beat mode: the retailer is chosen through the text view, and the beat selector is
            // shown.
            fromIntent=false;
            spinnerRetailer.setVisibility(View.GONE);
            txtRetailer.setVisibility(View.VISIBLE);


            final LocationManager manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            if (!hasGPSDevice(this)) {
                Toast.makeText(this, "Gps not Supported", Toast.LENGTH_SHORT).show();
            }

            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && hasGPSDevice(this)) {
                enableLoc();
            } else {
                getLocation();
            }
            linearBeat.setVisibility(View.VISIBLE);
        }


        // home button
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored user type picks which home screen to return to; any value other than
                // "ASP" goes to the ASE home.
                if (AppConstant.getPreferenceText("type").equals("ASP")) {
                    Intent intent = new Intent(AddVisitActivity.this, ASPHomeActivity.class);
                    // CLEAR_TOP pops the screens above an existing home instance instead of
                    // stacking a second copy of it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Intent intent = new Intent(AddVisitActivity.this, ASEHomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });

        // checkbox
        txtChk.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The address line is only shown while check-in is ticked, but addVisit sends it
                // either way.
                if (buttonView.isChecked()) {
                    txtAddress.setVisibility(View.VISIBLE);
                } else {
                    txtAddress.setVisibility(View.GONE);
                }
            }
        });

        // submit_button
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                addVisit();
            }
        });

        // spinner retailer list

        try {
            spinnerRetailer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The position indexes the same list the adapter was built on, so the id
                    // matches the row shown.
                    retailer_id = retailerCampignlistModelList.get(i).getAccountId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {

        }


        // The EditText takes value in caps
        edtNotes.setFilters(new InputFilter[]{new InputFilter.AllCaps()});


        // txtRetailer
        txtRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A beat id is required first; the placeholder's "0" is not empty, so it passes
                // this check, and the list check below then decides.
                if (beat_id != null && !beat_id.isEmpty()) {
                    if (retailerCampignlistModelList != null && !retailerCampignlistModelList.isEmpty()) {
                        // The list is copied into an ArrayList, which putExtra accepts; onResume
                        // reads the retailer chosen there from shared preferences.
                        ArrayList<BeatRetailerModel.BeatRetailer> beatRetailers = new ArrayList<>();
                        beatRetailers.addAll(retailerCampignlistModelList);
                        Intent intent = new Intent(AddVisitActivity.this, RetailerListActivity.class);
                        intent.putExtra("i", "addVisit");
                        intent.putExtra("list", beatRetailers);
                        startActivity(intent);
                    } else {
                        Toast.makeText(AddVisitActivity.this, "No Retailer found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AddVisitActivity.this, "Select Beat First", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // spinnerBeat

        spinnerBeat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select Beat" placeholder, which gives beat_id "0".
                beat_id = beatListModels.get(position).getBeatId();
                // In beat mode a new beat drops the earlier retailer, so a retailer from another
                // beat cannot be submitted with it.
                if (!fromIntent) {
                    retailer_id = null;
                    AppConstant.clearTextSharedPref("retailer_id");
                    AppConstant.clearTextSharedPref("retailer_name");
                }
                // Fetches the retailers of the newly chosen beat, replacing the previous list.
                getRetailerList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Reports whether the GPS provider exists at all, whether or not it is on; a null manager or
     * provider list counts as no GPS.
     */
    private boolean hasGPSDevice(Context context) {
        final LocationManager mgr = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if (mgr == null)
            return false;
        final List<String> providers = mgr.getAllProviders();
        if (providers == null)
            return false;
        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    /**
     * Builds the Play Services client once and asks whether high-accuracy location settings are
     * met; if not, the system dialog opens and its outcome arrives in onActivityResult with
     * REQUEST_LOCATION.
     */
    private void enableLoc() {

        // The settings check also sits inside this guard, so a second call with an existing client
        // does nothing.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {

                        @Override
                        public void onConnected(Bundle bundle) {

                        }

                        @Override
                        public void onConnectionSuspended(int i) {
                            // Reconnects after a suspension so the client stays usable for the
                            // settings request.
                            googleApiClient.connect();
                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {
                            Log.d("Location error", "Location error " + connectionResult.getErrorCode());
                        }
                    }).build();
            googleApiClient.connect();

            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Intervals are in milliseconds: 30 s normally and no faster than 5 s; they only shape
            // the settings being checked here.
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);
            // Shows the dialog without the "never" option, so the user either enables location or
            // declines.
            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    // Only RESOLUTION_REQUIRED is acted on; other status codes fall through
                    // without calling getLocation.
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                status.startResolutionForResult(AddVisitActivity.this, REQUEST_LOCATION );
                            } catch (IntentSender.SendIntentException e) {}
                            break;
                    }
                }
            });

        }
    }


    /**
     * Requests fine and coarse location; only when granted does it start tracking, and a permanent
     * denial does nothing.
     */
    public void getLocation() {
        askCompactPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionResult() {

            @Override
            public void permissionGranted() {
                getLatLong();
            }

            @Override
            public void permissionDenied() {
                Toast.makeText(AddVisitActivity.this, "Allow Permmision", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void permissionForeverDenied() {
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK for the settings request closes the screen, because a visit
        // needs a location.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_LOCATION ) {
                getLocation();
            } else {
                Toast.makeText(AddVisitActivity.this, "Enable Location to add Visit", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(AddVisitActivity.this, "Enable Location to add Visit", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Starts continuous fused-location updates that keep the coordinates and address field current
     * while the screen is open.
     */
    private void getLatLong() {

        FusedLocationProvider fusedLocationProvider = new FusedLocationProvider(this);
        fusedLocationProvider.setCurrentLocationUpdate(true);

        LocationTrack locationTrack = new LocationTrack.Builder(this)
                .withProvider(fusedLocationProvider)
                .build();

        // Each update overwrites the coordinates and reverse-geocodes them to at most one address;
        // the first one also loads the beat list, so later fixes keep the chosen beat. If no
        // address is found, the previous address text stays.
        locationTrack.getLocationUpdates(new LocationUpdateListener() {
            boolean beatsLoaded;

            @Override
            public void onLocationUpdate(Location location) {
                currentLatitude = location.getLatitude();
                currentLongitude = location.getLongitude();
                Geocoder geocoder;
                List<Address> addresses = null;
                geocoder = new Geocoder(AddVisitActivity.this, Locale.getDefault());

                try {
                    // Asks for at most one address; an IOException, such as no network, leaves the
                    // list null, so the address text is left as it was.
                    addresses = geocoder.getFromLocation(currentLatitude, currentLongitude, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    txtAddress.setText(address.getAddressLine(0));
                }
                if (!beatsLoaded) {
                    beatsLoaded = true;
                    beatListModels.clear();
                    getBeatList();
                }

            }

            @Override
            public void onTimeout() {

            }
        });
    }

    /**
     * In beat mode this picks up the retailer chosen on RetailerListActivity from shared
     * preferences each time the screen returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!fromIntent){
            txtRetailer.setText(AppConstant.getPreferenceText("retailer_name"));
            retailer_id=AppConstant.getPreferenceText("retailer_id");
        }
    }

    /**
     * Empties the retailer list at once, then refills it asynchronously from the server for the
     * current beat_id.
     */
    public void getRetailerList()
    {
        retailerCampignlistModelList.clear();

        progressBarHandler.show();
        MainInterface mainInterface= ApiClient.getClient().create(MainInterface.class);
        Call<ArrayList<BeatRetailerModelOld>> call=  mainInterface.getBeatCount(beat_id,"ASE",AppConstant.getPreferenceText("uid"));
        // Cancelling the earlier call keeps a slow response for a previous beat from adding its
        // retailers to the new list.
        if (retailerCall != null) {
            retailerCall.cancel();
        }
        retailerCall = call;
        call.enqueue(new Callback<ArrayList<BeatRetailerModelOld>>(){

            @Override
            public void onResponse(Call<ArrayList<BeatRetailerModelOld>> call, Response<ArrayList<BeatRetailerModelOld>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    // A null or empty body leaves the list empty, since it was cleared before the
                    // request, and shows "No Retailer Found".
                    if(response.body()!=null && !response.body().isEmpty()){
                        retailerCampignlistModelold.clear();
                        retailerCampignlistModelold.addAll(response.body());
                        for (BeatRetailerModelOld beatListModel:retailerCampignlistModelold) {
                            BeatRetailerModel.BeatRetailer beatRetailer= new BeatRetailerModel.BeatRetailer();

                            beatRetailer.setAccountId(beatListModel.getAccountId());
                            // The server's account id is stored as both the account id and the
                            // retailer id.
                            beatRetailer.setRetailerId(beatListModel.getAccountId());
                            beatRetailer.setRetailerName(beatListModel.getRetailerName());
                            retailerCampignlistModelList.add(beatRetailer);

                        }
                        txtRetailer.setText("Select Retailer");
                    }else {
                        txtRetailer.setText("No Retailer Found");
                    }

                }

            }

            @Override
            public void onFailure(Call<ArrayList<BeatRetailerModelOld>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });


    }

    /**
     * Validates the selection, builds the visit JSON from the current fields and hands it to
     * createVISIT.
     */
    public void addVisit() {

        notes = edtNotes.getText().toString().trim();
        address = txtAddress.getText().toString().trim();


        // Only a warning: an empty address does not stop the submission below.
        if (AppConstant.isEmpty(address)) {
            Toast.makeText(AddVisitActivity.this, "Unable to get your location enable your GPS", Toast.LENGTH_SHORT).show();
        }
        // Both an unset retailer and the "0" id get the same prompt, and nothing is sent.
        if ( retailer_id == null || retailer_id.isEmpty() ) {
            Toast.makeText(AddVisitActivity.this, "Select Retailer", Toast.LENGTH_SHORT).show();
        } else if (retailer_id.equals("0")) {
            Toast.makeText(AddVisitActivity.this, "Select Retailer", Toast.LENGTH_SHORT).show();


        } else {

            try {
                JSONObject jsonObject = new JSONObject();
                // org.json's put with a null value removes the key, so this key and the other null
                // ones are left out of the body.
                jsonObject.put("AseAsp", null);
                if (txtChk.isChecked() == true) {
                    // Checked sends the string "true"; unchecked sends an empty string, not false.
                    jsonObject.put("Checkin", "true");
                } else {
                    jsonObject.put("Checkin", "");
                }
                jsonObject.put("Latitude", currentLatitude);
                jsonObject.put("Longitude", currentLongitude);
                jsonObject.put("Notes", notes);
                jsonObject.put("Retailer", null);
                jsonObject.put("RetailerId", retailer_id);
                jsonObject.put("UserType", null);
                jsonObject.put("VisiterId", null);
                jsonObject.put("Name", null);
                jsonObject.put("Address", address);

                try {
                    // If beat_id is null the put removes the key, so no Beat field is sent.
                    jsonObject.put("Beat", beat_id);
                } catch (Exception e) {

                }

                createVISIT(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Posts the JSON with the stored uid and bearer token; a successful response shows the first
     * message and closes the screen.
     */
    public void createVISIT(final JSONObject jsonObject) {
        progressBarHandler.show();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());

        MainInterface mainInterface = ApiClient.getClient().create(MainInterface.class);
        Call<List<ResponseModel>> call = mainInterface.createVisit(AppConstant.getPreferenceText("uid"),body,"Bearer "+AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<ResponseModel>>(){

            @Override
            public void onResponse(Call<List<ResponseModel>> call, Response<List<ResponseModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {

                    // The toast shows the message of the first element of the response list.
                    Toast.makeText(AddVisitActivity.this, response.body().get(0).getResponsemsg(), Toast.LENGTH_SHORT).show();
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
     * Loads the user's beats and rebuilds the beat spinner with a "Select Beat" placeholder first.
     */
    public void getBeatList(){
        beatListModels.clear();

        progressBarHandler.show();
        MainInterface mainInterface= ApiClient.getClient().create(MainInterface.class);
        Call<List<BeatListModel>> call=  mainInterface.getBeats(AppConstant.getPreferenceText("uid"), "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<BeatListModel>>() {
            @Override
            public void onResponse(Call<List<BeatListModel>> call, Response<List<BeatListModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    // The placeholder's id "0" is what beat_id becomes when the first row is
                    // selected.
                    BeatListModel reviewTypeModel=new BeatListModel();
                    reviewTypeModel.setBeatId("0");
                    reviewTypeModel.setBeatName("Select Beat");
                    beatListModels.add(reviewTypeModel);
                    beatListModels.addAll(response.body());
                    ArrayAdapter arrayAdapter=new ArrayAdapter(AddVisitActivity.this,android.R.layout.simple_spinner_dropdown_item,beatListModels);
                    // Setting the adapter makes the spinner select position 0, which runs the beat
                    // listener and so getRetailerList with the placeholder id.
                    spinnerBeat.setAdapter(arrayAdapter);
                }


            }

            @Override
            public void onFailure(Call<List<BeatListModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

}

/*
 * Drives a form for creating a campaign aimed at either a dealer or a retailer, then posts it as a
 * single JSON body. onCreate wires the views, asks for location permission so getLatLong can fill
 * coordinates and a geocoded address, and starts the category fetch; toggling the radio buttons
 * loads the dealer or retailer list. Dates, spinner picks, preference values read in onResume and
 * images collected through onActivityResult all land in fields that the submit handler validates
 * and serializes into the request sent by createCampaign. Images are compressed, read into byte
 * arrays and sent Base64-encoded.
 */
package app.zenlaza.ase;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.zenlaza.R;
import app.zenlaza.SimpleCropImage.CropImage;
import app.zenlaza.SimpleCropImage.InternalStorageContentProvider;
import app.zenlaza.adapter.FileAdapter;
import app.zenlaza.models.BeatRetailerModel;
import app.zenlaza.models.CampaignCategoryModel;
import app.zenlaza.models.CreateCampaignRetailerModel;
import app.zenlaza.models.CreateOrderDealerModel;
import app.zenlaza.models.FileModel;
import app.zenlaza.models.ResponseModel;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProgressBarHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mohan.location.locationtrack.LocationProvider;
import com.mohan.location.locationtrack.LocationTrack;
import com.mohan.location.locationtrack.LocationUpdateListener;
import com.mohan.location.locationtrack.providers.FusedLocationProvider;
import com.thebrownarrow.permissionhelper.ActivityManagePermission;
import com.thebrownarrow.permissionhelper.PermissionResult;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends the permission-helper activity so askCompactPermissions can gate location and camera or
 * storage work, and implements FileAdapter.DeleteFile so the attachment strip can remove an entry
 * through delete(index).
 */
public class CreateCampaignActivity extends ActivityManagePermission implements FileAdapter.DeleteFile {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.txt_start_date)
    TextView txtStartDate;
    @BindView(R.id.txt_end_date)
    TextView txtEndDate;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.radio_dealer)
    RadioButton radioDealer;
    @BindView(R.id.radio_retailer)
    RadioButton radioRetailer;
    @BindView(R.id.txt_dealer)
    TextView txtDealer;
    @BindView(R.id.txt_retailer)
    TextView txtRetailer;
    @BindView(R.id.spinner_dealer)
    Spinner spinnerDealer;
    @BindView(R.id.linear_dealer)
    LinearLayout linearDealer;
    @BindView(R.id.txt_retailer_list)
    TextView txtRetailerList;
    @BindView(R.id.spinner_retailer)
    Spinner spinnerRetailer;
    @BindView(R.id.linear_retailer)
    LinearLayout linearRetailer;
    @BindView(R.id.spinner_category)
    Spinner spinnerCategory;
    @BindView(R.id.txt_address)
    TextView txtAddress;

    @BindView(R.id.current_location_campaign)
    LinearLayout currentLocationCampaign;
    @BindView(R.id.add_images)
    TextView addImages;
    @BindView(R.id.recycle_attachment)
    RecyclerView recycleAttachment;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.edt_notes)
    EditText edtNotes;

    @BindView(R.id.edt_attendees)
    EditText edtAttendees;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Seeded from today's date each time a picker opens; they only set the dialog's initial day.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    /**
     * Request codes that onActivityResult uses to tell a camera capture from a gallery pick; the
     * crop code is the one passed by startCropImage.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    /**
     * Target file for the next image: created in choiceAlertView and again in selectFromGallery,
     * written by the camera through a content URI or by copyStream for gallery picks, then
     * compressed in onActivityResult.
     */
    private File mFileTemp;
    /**
     * Stay 0.0 until the first location update arrives, and are sent as they are in the request.
     */
    double currentLatitude, currentLongitude;
    FileAdapter fileAdapter;
    /**
     * Images held for upload; the adapter shows this same list, so every change to it must be
     * followed by notifyDataSetChanged.
     */
    ArrayList<FileModel> fileModelArrayList = new ArrayList<>();
    /**
     * Backing lists for the pickers; the dealer and category lists get a placeholder with id "0"
     * at index 0, so a spinner position maps directly to a list index.
     */
    List<CreateCampaignRetailerModel> retailerCampignlistModelList = new ArrayList<>();
    List<CreateOrderDealerModel> dealerCampignlistModelList = new ArrayList<>();
    List<CampaignCategoryModel> campaignCategoryModels = new ArrayList<>();

    /**
     * Hold the current selections; null or "0" means nothing chosen and makes submit stop with a
     * toast.
     */
    String dealer_id, retailer_id;
    /**
     * Pads day and month to two digits, so 5 becomes "05".
     */
    NumberFormat numberFormat = new DecimalFormat("00");
    /**
     * start_date and end_date are the day-month-year text shown to the user; start_date1 and
     * end_date1 are the year-month-day midnight timestamps sent to the server.
     */
    String date_time, start_date, start_date1, end_date, end_date1;
    String dealer_name, retailer_name;
    String category_id, category_name;
    /**
     * Set to "1" when dealer is checked and "2" for retailer; sent as Campaignfor and stays null
     * if neither radio was ever checked.
     */
    String campaign_for;
    String attendence, address, description;

    //progress
    ProgressBarHandler progressBarHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_campaign);
        // Views must be bound before anything below touches them, since every later line uses the
        // bound fields.
        ButterKnife.bind(this);

        // Forces typed notes to uppercase; the address view gets the same filter.
        edtNotes.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        txtAddress.setFilters(new InputFilter[]{new InputFilter.AllCaps()});


        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("CREATE CAMPAIGN");
        // The back arrow only finishes this screen, discarding whatever was entered.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        progressBarHandler = new ProgressBarHandler(this);

        // The retailer spinner stays hidden: retailers are picked on a separate list screen and
        // read back in onResume.
        spinnerRetailer.setVisibility(View.GONE);

        // Location is fetched only after permission is granted; on denial a toast shows and the
        // coordinates stay 0.0.
        askCompactPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionResult() {
            @Override
            public void permissionGranted() {
                //permission granted work here
                getLatLong();
            }

            @Override
            public void permissionDenied() {
                Toast.makeText(CreateCampaignActivity.this, "Allow Permmision", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void permissionForeverDenied() {
                //this block will execute, if user denied the permission
                //with don't ask again selected
            }
        });


        txtStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startOpenDatePicker();

            }
        });

        txtEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endOpenDatePicker();

            }
        });

        // A radio change fires the listener of both buttons; only the one becoming checked acts,
        // showing its own section and refetching its list.
        radioDealer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    campaign_for = "1";
                    txtRetailerList.setVisibility(View.GONE);
                    linearDealer.setVisibility(View.VISIBLE);
                    linearRetailer.setVisibility(View.GONE);
                    getDealerList();

                }


            }
        });

        radioRetailer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    campaign_for = "2";
                    txtRetailerList.setVisibility(View.VISIBLE);
                    linearDealer.setVisibility(View.GONE);
                    linearRetailer.setVisibility(View.VISIBLE);
                    getRetailerList();

                }


            }
        });

        // Fetched once per activity instance, which is why its list is never cleared.
        getCampaignCategory();

        currentLocationCampaign.setVisibility(View.GONE);

        // Attachments scroll horizontally; the adapter gets this activity as its DeleteFile
        // callback.
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycleAttachment.setLayoutManager(horizontalLayoutManagaer);
        fileAdapter = new FileAdapter(this, fileModelArrayList, this);
        recycleAttachment.setAdapter(fileAdapter);

        addImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Camera and both storage permissions must be granted before the source picker
                // opens.
                String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                askCompactPermissions(permission, new PermissionResult() {
                    @Override
                    public void permissionGranted() {
                        //permission granted work here
                        choiceAlertView();
                    }

                    @Override
                    public void permissionDenied() {
                        Toast.makeText(CreateCampaignActivity.this, "Allow Permmision", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void permissionForeverDenied() {
                        //this block will execute, if user denied the permission
                        //with don't ask again selected
                    }
                });

            }
        });

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing home instance and drops screens
                // above it; the zero transition removes the animation.
                Intent intent = new Intent(CreateCampaignActivity.this, ASEHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Text is read at press time, so edits made up to the moment of submit are
                // included.
                address = txtAddress.getText().toString().trim();
                attendence = edtAttendees.getText().toString().trim();
                description = edtNotes.getText().toString().trim();


                // Validation runs retailer or dealer first, then category; the first failure shows
                // a toast and returns before any request is built.
                if (radioRetailer.isChecked()) {
                    if (retailer_id == null || retailer_id.isEmpty()) {
                        Toast.makeText(CreateCampaignActivity.this, "Select Retailer", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        if (retailer_id.equals("0")) {
                            Toast.makeText(CreateCampaignActivity.this, "Select Retailer", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }


                // For dealer campaigns, null or the placeholder "0" stops the submit.
                if(radioDealer.isChecked()){
                    if(dealer_id == null || dealer_id.equals("0")){
                        Toast.makeText(CreateCampaignActivity.this, "Select Dealer", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                if (category_id == null || category_id.equals("0")) {
                    Toast.makeText(CreateCampaignActivity.this, "Select Campaign Category", Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject();

                    // With images, Attachments is an array of objects holding each file's Base64
                    // content, a fixed JPEG type and its name; with none it is an empty string
                    // rather than an empty array.
                    if (fileModelArrayList != null && !fileModelArrayList.isEmpty()) {
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < fileModelArrayList.size(); i++) {
                            JSONObject jsonObject_img = new JSONObject();
                            jsonObject_img.put("attachmentby", "");
                            // Base64.DEFAULT wraps long output, so the encoded text carries
                            // newline characters.
                            String enoce = Base64.encodeToString(fileModelArrayList.get(i).getBytes(), Base64.DEFAULT);
                            jsonObject_img.put("orderattachment", enoce);
                            jsonObject_img.put("orderfiletype", "image/jpeg");
                            jsonObject_img.put("orderfilename", fileModelArrayList.get(i).getName());
                            // org.json drops a key whose value is put as null, so filepath,
                            // MobileCampaignGuid, CampaignID and RetailerFeedback never appear in
                            // the body; an unpicked start or end date likewise leaves its key out.
                            jsonObject_img.put("filepath", null);
                            jsonArray.put(jsonObject_img);
                            jsonObject.put("Attachments", jsonArray);
                        }
                    } else {
                        jsonObject.put("Attachments", "");
                    }

                    jsonObject.put("Campaignname", "");
                    jsonObject.put("campaigndate", start_date1);
                    jsonObject.put("campaignTodate", end_date1);
                    jsonObject.put("approvalstatus", "Approved");
                    jsonObject.put("MobileCampaignGuid", null);
                    jsonObject.put("ASE_ASP", AppConstant.getPreferenceText("name"));
                    jsonObject.put("ASE_ASPId", AppConstant.getPreferenceText("uid"));
                    jsonObject.put("CheckIn", "");
                    jsonObject.put("Description", description);
                    // Coordinates are the last ones received, or 0.0 when no location update
                    // arrived.
                    jsonObject.put("Lattitude", currentLatitude);
                    jsonObject.put("Longitude", currentLongitude);
                    jsonObject.put("CampaignID", null);
                    jsonObject.put("NoOfAttendees", attendence);

                    // A retailer campaign sends the retailer's name and id; otherwise the dealer's
                    // values go into the same Retailer and RetailerId keys, and DealerOrRetailer
                    // says which one it is.
                    if (radioRetailer.isChecked()) {
                        jsonObject.put("Retailer", retailer_name);
                        jsonObject.put("RetailerId", retailer_id);
                        jsonObject.put("DealerOrRetailer", "Retailer");
                    } else {
                        jsonObject.put("DealerOrRetailer", "Dealer");
                        jsonObject.put("Retailer", dealer_name);
                        jsonObject.put("RetailerId", dealer_id);
                    }
                    jsonObject.put("RetailerFeedback", null);
                    jsonObject.put("StatusReason", "Approved");
                    jsonObject.put("campaigntype", "");
                    jsonObject.put("campaigntypeVal", "");

                    jsonObject.put("Campaignfor", campaign_for);
                    jsonObject.put("ForCampaignId", category_id);
                    jsonObject.put("ForCampaignName", category_name);
                    // Address reads the view again rather than the trimmed field above, and any
                    // failure here is ignored so the request still goes out.
                    try {
                        jsonObject.put("Address", txtAddress.getText().toString().trim());
                    } catch (Exception e) {
                    }


                    createCampaign(jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

        spinnerRetailer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Maps a spinner position to the retailer at the same index of the fetched list.
                retailer_id = retailerCampignlistModelList.get(position).getRetailerid();
                retailer_name = retailerCampignlistModelList.get(position).getRetailername();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerDealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so the spinner's initial selection leaves
                // dealer_id at "0" until a real dealer is picked.
                dealer_id = dealerCampignlistModelList.get(position).getDealerid();
                dealer_name = dealerCampignlistModelList.get(position).getDealername();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        txtRetailerList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Converts the fetched retailers into the list screen's model type and passes them
                // as an extra; an empty or not yet fetched list only shows a toast.
                if (retailerCampignlistModelList != null && !retailerCampignlistModelList.isEmpty()) {

                    ArrayList<BeatRetailerModel.BeatRetailer> retailerArrayList = new ArrayList<>();
                    for (CreateCampaignRetailerModel model : retailerCampignlistModelList) {
                        BeatRetailerModel.BeatRetailer retailer = new BeatRetailerModel.BeatRetailer();
                        retailer.setRetailerId(model.getRetailerid());
                        retailer.setRetailerName(model.getRetailername());
                        retailerArrayList.add(retailer);
                    }

                    Intent intent = new Intent(CreateCampaignActivity.this, RetailerListActivity.class);
                    intent.putExtra("i", "addVisit");
                    intent.putExtra("list", retailerArrayList);
                    startActivity(intent);
                } else {
                    Toast.makeText(CreateCampaignActivity.this, "No Retailer found", Toast.LENGTH_SHORT).show();
                }

            }
        });

        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 yields the placeholder id "0", which submit rejects.
                category_id = campaignCategoryModels.get(position).getOptiosetVal();
                category_name = campaignCategoryModels.get(position).getOptiosetText();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Opens on today's date; on confirm it stores two forms of the chosen day. For dayOfMonth 5
     * and month 2, which DatePicker counts from zero, start_date reads "05-03-" plus the year and
     * start_date1 reads the year followed by "-03-05 00:00:00".
     */
    public void startOpenDatePicker() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                start_date = numberFormat.format(dayOfMonth) + "-" + numberFormat.format(month + 1) + "-" + year;
                txtStartDate.setText(start_date);
                start_date1 = year + "-" + numberFormat.format(month + 1) + "-" + numberFormat.format(dayOfMonth) + " 00:00:00";
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();

    }

    /**
     * Works like startOpenDatePicker but writes end_date, end_date1 and the end date view.
     */
    public void endOpenDatePicker() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                end_date = numberFormat.format(dayOfMonth) + "-" + numberFormat.format(month + 1) + "-" + year;
                txtEndDate.setText(end_date);
                end_date1 = year + "-" + numberFormat.format(month + 1) + "-" + numberFormat.format(dayOfMonth) + " 00:00:00";

            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();

    }

    /**
     * Creates the timestamp-named target file before asking for a source: in the external storage
     * root when it is mounted, else in the app's files directory. Item 0 opens the camera, item 1
     * the gallery.
     */
    private void choiceAlertView() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        }
        final String[] items = {"Take From Camera", "Select from Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Make your selection");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (item == 0) {
                    openCamera();
                } else if (item == 1) {
                    selectFromGallery();
                }

            }
        });

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Hands the camera a write location for the full image: a FileProvider URI for mFileTemp when
     * external storage is mounted, whose authority, the package name plus ".provider", must match
     * a provider declared in the manifest; otherwise the internal content provider's fixed URI.
     * With no camera app, the ActivityNotFoundException is only printed.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = FileProvider.getUriForFile(this,
                        getApplicationContext().getPackageName() + ".provider", mFileTemp);
            } else {
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the campaign JSON as the request body with the stored token as a bearer header. A
     * successful response toasts the first message of the returned list and closes the screen; a
     * non-success status or a network failure only hides the progress bar, leaving the form filled
     * for another try.
     */
    public void createCampaign(JSONObject jsonObject) {
        progressBarHandler.show();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        ApiClient.getClient().create(MainInterface.class).createCampaign(body, "Bearer " + AppConstant.getPreferenceText("token")).enqueue(new Callback<List<ResponseModel>>() {
            @Override
            public void onResponse(Call<List<ResponseModel>> call, Response<List<ResponseModel>> response) {
                progressBarHandler.dismiss();

                if (response.isSuccessful()) {
                    Toast.makeText(CreateCampaignActivity.this, response.body().get(0).getResponsemsg(), Toast.LENGTH_SHORT).show();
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
     * Every location update delivered overwrites the coordinates and reverse-geocodes them to at
     * most one address, whose first line replaces the address text.
     */
    private void getLatLong() {

        LocationProvider locationProvider = new FusedLocationProvider(this);
        locationProvider.setCurrentLocationUpdate(true);


        LocationTrack locationTrack = new LocationTrack.Builder(this)
                .withProvider(locationProvider)
                .build();

        locationTrack.getLocationUpdates(new LocationUpdateListener() {
            @Override
            public void onLocationUpdate(Location location) {
                currentLatitude = location.getLatitude();
                currentLongitude = location.getLongitude();


                Geocoder geocoder;
                List<Address> addresses = null;
                geocoder = new Geocoder(CreateCampaignActivity.this, Locale.getDefault());

                try {
                    // An IOException, such as the geocoder having no network, leaves addresses
                    // null and the address text unchanged.
                    addresses = geocoder.getFromLocation(currentLatitude, currentLongitude, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // the geocoder may fail or find nothing for this position
                if (addresses != null && !addresses.isEmpty()) {
                    Address address1 = addresses.get(0);

                    txtAddress.setText(address1.getAddressLine(0));
                }
            }

            // A timeout is ignored, leaving the coordinates at their previous values.
            @Override
            public void onTimeout() {

            }
        });

    }

    /**
     * Runs on return from the retailer list screen as well as on first start; while retailer is
     * checked it reloads the retailer id and name from the stored preference keys, replacing any
     * spinner choice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (radioRetailer.isChecked()) {
            txtRetailerList.setText(AppConstant.getPreferenceText("retailer_name"));
            retailer_id = AppConstant.getPreferenceText("retailer_id");
            retailer_name = AppConstant.getPreferenceText("retailer_name");
        }
    }

    /**
     * Clears before fetching so repeated radio toggles do not pile up duplicates. Retailers are
     * stored without a placeholder and no spinner adapter is set; the result only updates the
     * label text and feeds the list screen opened from txtRetailerList.
     */
    public void getRetailerList() {
        retailerCampignlistModelList.clear();
        progressBarHandler.show();
        retrofit2.Call<List<CreateCampaignRetailerModel>> loginModelCall = ApiClient.getClient().create(MainInterface.class).getRetailerList(AppConstant.getPreferenceText("uid"), "ASE");
        loginModelCall.enqueue(new Callback<List<CreateCampaignRetailerModel>>() {
            @Override
            public void onResponse(Call<List<CreateCampaignRetailerModel>> call, Response<List<CreateCampaignRetailerModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {

                    if (response.body() == null || response.body().isEmpty()) {
                        txtRetailer.setText("No Retailer Found");
                    } else {
                        retailerCampignlistModelList.addAll(response.body());
                        txtRetailer.setText("Select Retailer");
                    }
                }

            }

            @Override
            public void onFailure(Call<List<CreateCampaignRetailerModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });

    }

    /**
     * Clears and refetches on every switch to dealer, then rebuilds the spinner with the "0"
     * placeholder first; ArrayAdapter shows each model's toString().
     */
    public void getDealerList() {
        dealerCampignlistModelList.clear();
        progressBarHandler.show();
        retrofit2.Call<List<CreateOrderDealerModel>> loginModelCall = ApiClient.getClient().create(MainInterface.class).getDealerDropDownForASP(AppConstant.getPreferenceText("uid"));

        loginModelCall.enqueue(new Callback<List<CreateOrderDealerModel>>() {
            @Override
            public void onResponse(Call<List<CreateOrderDealerModel>> call, Response<List<CreateOrderDealerModel>> response) {

                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    CreateOrderDealerModel createOrderDealerModel = new CreateOrderDealerModel();
                    createOrderDealerModel.setDealerid("0");
                    createOrderDealerModel.setDealername("Select Dealer");
                    dealerCampignlistModelList.add(createOrderDealerModel);

                    dealerCampignlistModelList.addAll(response.body());
                    ArrayAdapter arrayAdapter = new ArrayAdapter(CreateCampaignActivity.this, android.R.layout.simple_spinner_dropdown_item, dealerCampignlistModelList);
                    spinnerDealer.setAdapter(arrayAdapter);
                }

            }

            @Override
            public void onFailure(Call<List<CreateOrderDealerModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Sends the bearer token like createCampaign; on success the placeholder goes first so index 0
     * means no category.
     */
    public void getCampaignCategory() {
        progressBarHandler.show();
        ApiClient.getClient().create(MainInterface.class).getCampaignCategory("Bearer " + AppConstant.getPreferenceText("token")).enqueue(new Callback<List<CampaignCategoryModel>>() {
            @Override
            public void onResponse(Call<List<CampaignCategoryModel>> call, Response<List<CampaignCategoryModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    CampaignCategoryModel categoryModels = new CampaignCategoryModel();
                    categoryModels.setOptiosetVal("0");
                    categoryModels.setOptiosetText("Select Sales Promotion");
                    campaignCategoryModels.add(categoryModels);
                    campaignCategoryModels.addAll(response.body());

                    ArrayAdapter arrayAdapter = new ArrayAdapter(CreateCampaignActivity.this, android.R.layout.simple_spinner_dropdown_item, campaignCategoryModels);
                    spinnerCategory.setAdapter(arrayAdapter);
                }
            }

            @Override
            public void onFailure(Call<List<CampaignCategoryModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Recreates mFileTemp, replacing the one from choiceAlertView, because the gallery result is
     * copied into it byte for byte.
     */
    private void selectFromGallery() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        }

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * Copies until read returns -1, writing only the bytes each read produced; it closes neither
     * stream, which the caller does.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[50000];

        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Cancelled or failed results are dropped. Both branches end the same way: compress mFileTemp
     * with Compressor into a new file, read it into bytes, name the attachment after the text past
     * the last slash of its path, and append it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case REQUEST_CODE_TAKE_PICTURE:
                // mFileTemp is set only by choiceAlertView or selectFromGallery, so a result
                // arriving without it is ignored.
                if (mFileTemp == null || mFileTemp.getPath() == null) {
                    return;
                }

                try {
                    File compressedImageFile = new Compressor(this).compressToFile(mFileTemp);
                    FileModel fileModel = new FileModel();
                    byte[] bytes_img = new byte[0];
                    try {
                        bytes_img = readBytesFromFile(compressedImageFile.getPath());
                        String testing_image_path = compressedImageFile.getPath();
                        // For a path ending in "/x/IMG_1.jpg" the name is "IMG_1.jpg".
                        String bytes_name = testing_image_path.substring(testing_image_path.lastIndexOf("/") + 1);
                        fileModel.setName(bytes_name);
                        fileModel.setBytes(bytes_img);
                        fileModel.setFile_path(compressedImageFile.getPath());
                        fileModelArrayList.add(fileModel);
                        fileAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case REQUEST_CODE_GALLERY:

                try {
                    InputStream inputStream;

                    // The picked item is a content URI, so it is streamed through the content
                    // resolver into mFileTemp; the nested finally blocks close the output, then
                    // the input, even if the copy throws.
                    inputStream = getApplicationContext().getContentResolver().openInputStream(data.getData());
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                        try {
                            copyStream(inputStream, fileOutputStream);
                        } finally {
                            fileOutputStream.close();
                        }
                    } finally {
                        inputStream.close();
                    }
                    if (mFileTemp.getPath() == null) {
                        return;
                    }

                    File compressedImageFile = new Compressor(this).compressToFile(mFileTemp);
                    FileModel fileModel = new FileModel();
                    byte[] bytes_img = new byte[0];
                    try {
                        bytes_img = readBytesFromFile(compressedImageFile.getPath());
                        String testing_image_path = compressedImageFile.getPath();
                        String bytes_name = testing_image_path.substring(testing_image_path.lastIndexOf("/") + 1);

                        fileModel.setName(bytes_name);
                        fileModel.setBytes(bytes_img);
                        fileModel.setFile_path(compressedImageFile.getPath());
                        fileModelArrayList.add(fileModel);
                        fileAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } catch (Exception e) {

                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Downsamples a file in place: a bounds-only decode reads its size, a power-of-two scale is
     * chosen, and the scaled bitmap overwrites the file as full-quality JPEG. Any failure,
     * including a decode that returns no bitmap, yields null.
     */
    public File saveBitmapToFile(File file) {
        try {

            // BitmapFactory options to downsize the image
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;
            // factor of downsizing the image

            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE = 75;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // Doubles scale while both halved dimensions stay at least 75; for reported dimensions
            // 600 by 400 it goes 1, 2, 4 and stops, because 400 / 4 / 2 is 50.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE &&
                    o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();

            // here i override the original image file
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();

            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sizes the array from file.length(), cast to int, then fills it with one read. On an
     * IOException the allocated array is still returned, and the stream is closed in finally
     * either way.
     */
    private static byte[] readBytesFromFile(String filePath) {

        FileInputStream fileInputStream = null;
        byte[] bytesArray = null;

        try {

            File file = new File(filePath);
            bytesArray = new byte[(int) file.length()];

            //read file into bytes[]
            fileInputStream = new FileInputStream(file);
            fileInputStream.read(bytesArray);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        Log.e("this", "" + bytesArray);
        return bytesArray;

    }

    /**
     * Launches the crop screen on mFileTemp with scaling and a 1:1 aspect; its result comes back
     * under REQUEST_CODE_CROP_IMAGE.
     */
    private void startCropImage() {
        Intent intent = new Intent(this, CropImage.class);
        intent.putExtra("image-path", mFileTemp.getPath());
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * Called by FileAdapter with a list position; removes that attachment so it is not encoded on
     * submit, then refreshes the strip.
     */
    @Override
    public void delete(int index) {
        fileModelArrayList.remove(index);
        fileAdapter.notifyDataSetChanged();

    }
}

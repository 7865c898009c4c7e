/*
 * Creates a new retailer or, when started with a retailer_id extra, loads and edits an existing
 * one. onCreate picks the mode. Create mode fetches the retailer-type, distributor and beat
 * dropdowns. Edit mode fetches the retailer's details first and only then the type and beat lists,
 * so the saved values can be preselected. Camera or gallery photos are compressed, held in memory
 * and shown in a horizontal strip, and in edit mode stored attachments can be loaded on demand.
 * Submit validates the form, packs the fields and Base64 photos into one JSON object and posts it
 * through createRetailer, which opens the retailer's detail screen with the id parsed from the
 * server message.
 */
package app.zenlaza.ase;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.zenlaza.R;
import app.zenlaza.SimpleCropImage.InternalStorageContentProvider;
import app.zenlaza.adapter.AttachmentWebAdapter;
import app.zenlaza.adapter.FileAdapter;
import app.zenlaza.models.BeatListModel;
import app.zenlaza.models.CreateOrderDealerModel;
import app.zenlaza.models.DealerOrderlistModel;
import app.zenlaza.models.FileModel;
import app.zenlaza.models.ResponseModel;
import app.zenlaza.models.RetailerDetailModel;
import app.zenlaza.models.RetailerTypeModel;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProgressBarHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thebrownarrow.permissionhelper.ActivityManagePermission;
import com.thebrownarrow.permissionhelper.PermissionResult;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements both adapters' delete callbacks: deleteItem removes a server attachment and delete
 * removes a locally captured photo, each from the list its adapter displays.
 */
public class CreateRetailerActivity extends ActivityManagePermission implements AttachmentWebAdapter.DeleteItem, FileAdapter.DeleteFile {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.edt_customer_name)
    EditText edtCustomerName;
    @BindView(R.id.spinner_retailer)
    Spinner spinnerRetailer;
    @BindView(R.id.spinner_dealer)
    Spinner spinnerDealer;
    @BindView(R.id.spinner_beat)
    Spinner spinnerBeat;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_landline)
    EditText edtLandline;
    @BindView(R.id.edt_pincode)
    EditText edtPincode;
    @BindView(R.id.edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.edt_last_name)
    EditText edtLastName;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.txt_add_attachment)
    TextView txtAddAttachment;
    @BindView(R.id.recycle_attachment_new)
    RecyclerView recycleAttachmentNew;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.recycle_attachment)
    RecyclerView recycleAttachment;
    @BindView(R.id.linear_button)
    LinearLayout linearButton;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.btn_visit)
    Button btnVisit;
    @BindView(R.id.linear_attachment)
    LinearLayout linearAttachment;
    @BindView(R.id.linear_dealer)
    LinearLayout linearDealer;
    @BindView(R.id.edt_paytm)
    EditText edtPaytm;
    @BindView(R.id.edt_std)
    EditText edtStd;
    /**
     * retailer_name is only filled from the loaded details, so it stays null in create mode and
     * until getRetailerDetails answers.
     */
    String customer_name, retailer_name;
    /**
     * Option-set value of the selected retailer type; 0 belongs to the placeholder row and blocks
     * submission.
     */
    int retailer_type_id;
    /**
     * str_retailer_type holds the type text from the loaded details and is matched against spinner
     * items by getIndex; str_dealer_id is the id of the selected distributor, "0" for its
     * placeholder.
     */
    String str_retailer_type,str_dealer_id;
    /**
     * Id of the selected beat; the placeholder row carries "0".
     */
    String beat_id;
    String first_name, last_name, email, phone, address, str_std, landline_number, pincode, retailer_id;
    /**
     * Distributor rows backing spinnerDealer; once loaded, index 0 is the "Select Distributor"
     * placeholder, so spinner positions map straight to list indexes.
     */
    List<CreateOrderDealerModel> dealerCampignlistModelList = new ArrayList<>();
    List<RetailerTypeModel> retailerTypeModelArrayList = new ArrayList<>();
    public static final int REQUEST_CODE_CROP_IMAGE = 3;
    /**
     * Request codes passed to startActivityForResult and switched on in onActivityResult to tell a
     * camera result from a gallery result.
     */
    public static final int REQUEST_CODE_TAKE_PICTURE = 2;
    public static final int REQUEST_CODE_GALLERY = 1;
    ProgressBarHandler progressBarHandler;
    int index = 0;
    /**
     * Photos added in this session, shared by reference with FileAdapter; every add or remove is
     * followed by notifyDataSetChanged so the list and the strip stay in step. Each entry is sent
     * Base64-encoded on submit.
     */
    ArrayList<FileModel> fileModelArrayList = new ArrayList<>();
    /**
     * Target file for the next camera capture or gallery copy; rebuilt with a fresh timestamp name
     * each time the chooser or gallery picker opens, so earlier photos are not overwritten.
     */
    private File mFileTemp;
    FileAdapter fileAdapter;
    /**
     * Beat rows backing spinnerBeat, with the placeholder (id "0") first.
     */
    ArrayList<BeatListModel> beatListModels=new ArrayList<>();
    String str_retailer_id,str_beat_name;
    /**
     * Attachments already stored on the server, filled by loadAllImages and shared with
     * AttachmentWebAdapter; in edit mode they count toward the business-card photo requirement.
     */
    ArrayList<DealerOrderlistModel.Attachment> orderAttachmentArrayList=new ArrayList<>();
    String payTmNo;
    /**
     * Chosen once in onCreate; decides which endpoint createRetailer calls, whether RetailerId is
     * sent and whether the type and beat dropdowns preselect saved values.
     */
    boolean isEditMode=false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_retailer_activity);
        ButterKnife.bind(this);
        // Upper-cases typed text in the customer name, contact name, email and address fields;
        // phone, pincode, STD, landline and Paytm fields are left unfiltered.
        edtCustomerName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edtFirstName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edtLastName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edtEmail.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edtAddress.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        // The visible title comes from txtToolbar, so the action bar's own title is turned off.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("CREATE RETAILER");
        // The back arrow just closes the screen; nothing entered is kept.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the Navigation
                finish();
            }
        });
        // Created before either mode starts a request, since every request shows and dismisses it.
        progressBarHandler=new ProgressBarHandler(this);
        try {
            str_retailer_id=getIntent().getStringExtra("retailer_id");
            // Throws when no retailer id was passed, which selects create mode below
            str_retailer_id.length();
            // Edit mode shows the order and visit buttons, hides the distributor section and
            // offers the Load button for server attachments. Type and beat lists are not fetched
            // here; getRetailerDetails requests them after the details arrive.
            isEditMode = true;
            linearButton.setVisibility(View.VISIBLE);
            getRetailerDetails();
            linearDealer.setVisibility(View.GONE);
            btnLoad.setVisibility(View.VISIBLE);
        }
     catch (Exception e){
            // Create mode hides the order and visit buttons and starts all three dropdown requests
            // without waiting on each other, each adding its own placeholder first.
            linearButton.setVisibility(View.GONE);
            getRetailerType();
            getDealerList();
            getBeatList();
            btnLoad.setVisibility(View.GONE);
            isEditMode=false;
        }

        // Server attachments are only fetched when the user asks; until then
        // orderAttachmentArrayList is empty.
        btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadAllImages();
            }
        });

        // Order and visit screens receive the id from the launching intent and the name from the
        // loaded details, which is still null if tapped before getRetailerDetails answers.
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(CreateRetailerActivity.this,ASECreateRetailerSaleActivity.class);
                intent.putExtra("retailer_id",str_retailer_id);
                intent.putExtra("retailer_name",retailer_name);
                startActivity(intent);
            }
        });
        btnVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(CreateRetailerActivity.this,AddVisitActivity.class);
                intent.putExtra("retailer_id",str_retailer_id);
                intent.putExtra("retailer_name",retailer_name);
                startActivity(intent);
            }
        });

        // Position i indexes the same list the adapter was built from, so the stored value follows
        // whichever row is shown, including the placeholder at 0. Android reports the initial
        // selection after the adapter is set, so the placeholder's value is normally in place
        // before the user picks.
        spinnerRetailer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                retailer_type_id=retailerTypeModelArrayList.get(i).getOptionsetvalue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Same pattern for beats: beat_id becomes the id of the row at position i, "0" for the
        // placeholder.
        spinnerBeat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                beat_id = beatListModels.get(i).getBeatId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // spinnerDealer only gets an adapter in create mode, so in edit mode this listener does
        // not fire.
        spinnerDealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                str_dealer_id=dealerCampignlistModelList.get(i).getDealerid();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every field is read afresh and trimmed on each tap, so validation and the
                // payload use the same values.
                phone = edtPhone.getText().toString().trim();
                landline_number = edtLandline.getText().toString().trim();
                str_std = edtStd.getText().toString().trim();
                pincode = edtPincode.getText().toString().trim();
                first_name = edtFirstName.getText().toString().trim();
                last_name = edtLastName.getText().toString().trim();
                customer_name = edtCustomerName.getText().toString().trim();
                email = edtEmail.getText().toString().trim();
                address = edtAddress.getText().toString().trim();
                payTmNo=edtPaytm.getText().toString().trim();
                // Checks run in a fixed order and only the first failure is shown as a toast;
                // nothing is sent until all pass. Email and Paytm are optional but must be well
                // formed when given, the mobile number must be exactly 10 characters, and each
                // dropdown must be off its placeholder.
                if (AppConstant.isEmpty(customer_name)) {
                    Toast.makeText(CreateRetailerActivity.this, "Enter Customer Name", Toast.LENGTH_SHORT).show();
                } else if (AppConstant.isEmpty(first_name)) {
                    Toast.makeText(CreateRetailerActivity.this, "Enter First Name", Toast.LENGTH_SHORT).show();
                } else if (AppConstant.isEmpty(last_name)) {
                    Toast.makeText(CreateRetailerActivity.this, "Enter Last Name", Toast.LENGTH_SHORT).show();
                } else if (!AppConstant.isEmpty(email) && !AppConstant.isEmailValid(email)) {
                    Toast.makeText(CreateRetailerActivity.this, "Enter valid Email", Toast.LENGTH_SHORT).show();
                }
                 else if (AppConstant.isEmpty(address)) {
                    Toast.makeText(CreateRetailerActivity.this, "Enter Address", Toast.LENGTH_SHORT).show();
                } else if (AppConstant.isEmpty(phone)) {
                    Toast.makeText(CreateRetailerActivity.this, "Enter Mobile no", Toast.LENGTH_SHORT).show();
                } else if (phone.length() != 10) {
                    Toast.makeText(CreateRetailerActivity.this, "Enter Valid mobile number", Toast.LENGTH_SHORT).show();
                } else if (retailer_type_id==0){
                    Toast.makeText(CreateRetailerActivity.this, "Select Retailer Type", Toast.LENGTH_SHORT).show();
                }
                else if (str_dealer_id=="0"){
                    Toast.makeText(CreateRetailerActivity.this, "Select Distributor", Toast.LENGTH_SHORT).show();
                }
                else if (beat_id=="0"){
                    Toast.makeText(CreateRetailerActivity.this, "Select Beat", Toast.LENGTH_SHORT).show();
                }
                else if (AppConstant.isEmpty(pincode)) {
                    Toast.makeText(CreateRetailerActivity.this, "Enter Pincode", Toast.LENGTH_SHORT).show();
                }
                else if (payTmNo !=null && !payTmNo.isEmpty() && payTmNo.length() != 10) {
                    Toast.makeText(CreateRetailerActivity.this, "Enter Valid paytm Number", Toast.LENGTH_SHORT).show();
                }

                else {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // Business-card photo rule: in edit mode either a new local photo or a
                        // server attachment already loaded with the Load button is enough; in
                        // create mode a local photo is required. The early return skips
                        // createRetailer entirely.
                        if (isEditMode) {
                            if ((fileModelArrayList==null || fileModelArrayList.isEmpty())&&(orderAttachmentArrayList==null||orderAttachmentArrayList.isEmpty())) {
                                Toast.makeText(CreateRetailerActivity.this, "Upload a Business card photo", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            if (fileModelArrayList==null || fileModelArrayList.isEmpty()) {
                                Toast.makeText(CreateRetailerActivity.this, "Upload a Business card photo", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // Each local photo becomes one object with its Base64 bytes, a fixed
                        // image/jpeg type and its file name; Base64.DEFAULT wraps the text with a
                        // line break every 76 characters.
                        if (fileModelArrayList != null && !fileModelArrayList.isEmpty()) {
                            JSONArray jsonArray = new JSONArray();
                            for (int i = 0; i < fileModelArrayList.size(); i++) {
                                JSONObject dataObject = new JSONObject();
                                dataObject.put("attachmentby", "");
                                dataObject.put("orderattachment",
                                        Base64.encodeToString(fileModelArrayList.get(i).getBytes(), Base64.DEFAULT));
                                dataObject.put("orderfiletype", "image/jpeg");
                                dataObject.put("orderfilename", fileModelArrayList.get(i).getName());
                                // org.json drops a key when put with null, so filepath does not
                                // appear in the sent object.
                                dataObject.put("filepath", null);
                                jsonArray.put(dataObject);
                                // Re-puts the same array on each pass; once the loop ends the key
                                // holds every entry.
                                jsonObject.put("Attachments", jsonArray);
                            }
                        } else {
                            // With no local photos, which edit mode allows when server attachments
                            // were loaded, Attachments is sent as an empty string instead of an
                            // array.
                            jsonObject.put("Attachments", "");
                        }
                        jsonObject.put("CustomerName", customer_name);
                        // RetailerId is only sent when editing; create requests carry none.
                        if (isEditMode){
                            jsonObject.put("RetailerId", str_retailer_id);
                        }
                        jsonObject.put("RetailerType", retailer_type_id);
                        jsonObject.put("DealerGuid", str_dealer_id);
                        jsonObject.put("PhoneNo", phone);
                        jsonObject.put("EmailAddress", email);
                        jsonObject.put("Address", address);
                        jsonObject.put("Pincode", pincode);
                        jsonObject.put("ContactFirstName", first_name);
                        jsonObject.put("ContactLastName", last_name);
                        jsonObject.put("STDCODE", str_std);
                        jsonObject.put("landline", landline_number);
                        jsonObject.put("Beat", beat_id);
                        jsonObject.put("paytmNo", payTmNo);
                        createRetailer(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
        // Horizontal strip of the photos added in this session, backed by fileModelArrayList; this
        // activity is passed as FileAdapter's delete callback.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CreateRetailerActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recycleAttachmentNew.setLayoutManager(linearLayoutManager);
        fileAdapter = new FileAdapter(this, fileModelArrayList,this);
        recycleAttachmentNew.setAdapter(fileAdapter);
        txtAddAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storage and camera access are requested together. The chooser only opens when
                // the permission helper reports them granted, a denial shows a toast, and a
                // permanent denial does nothing.
                String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                askCompactPermissions(permission, new PermissionResult() {
                    @Override
                    public void permissionGranted() {
                        choiceAlertView();
                    }

                    @Override
                    public void permissionDenied() {
                        Toast.makeText(CreateRetailerActivity.this, "Allow Permmision", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void permissionForeverDenied() {

                    }
                });

            }
        });

    }

    /**
     * Fetches distributors for the user's uid and rebuilds the spinner with a "Select Distributor"
     * placeholder (id "0") ahead of the server rows. The list is cleared before the request, so
     * repeated calls do not duplicate rows. On failure or an unsuccessful response the spinner is
     * left without an adapter.
     */
    public void getDealerList() {
        dealerCampignlistModelList.clear();
        progressBarHandler.show();
        Retrofit retrofit = ApiClient.getClient();
        MainInterface service = retrofit.create(MainInterface.class);
        // Unlike the other requests here, this one carries no bearer token.
        Call<List<CreateOrderDealerModel>> call = service.getDealerDropDownForASP(AppConstant.getPreferenceText("uid"));
        call.enqueue(new retrofit2.Callback<List<CreateOrderDealerModel>>() {
            @Override
            public void onResponse(Call<List<CreateOrderDealerModel>> call, Response<List<CreateOrderDealerModel>> response) {

                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    CreateOrderDealerModel createOrderDealerModel=new CreateOrderDealerModel();
                    createOrderDealerModel.setDealerid("0");
                    createOrderDealerModel.setDealername("Select Distributor");
                    dealerCampignlistModelList.add(createOrderDealerModel);
                    dealerCampignlistModelList.addAll(response.body());
                    ArrayAdapter<CreateOrderDealerModel> arrayAdapter = new ArrayAdapter<CreateOrderDealerModel>(CreateRetailerActivity.this, android.R.layout.simple_spinner_dropdown_item, dealerCampignlistModelList);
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
     * Loads the retailer named by str_retailer_id and copies the first returned record into the
     * form. The beat name and type text are stored before getRetailerType and getBeatList start,
     * because their callbacks pass them to getIndex to preselect saved rows.
     */
    public void getRetailerDetails() {
        progressBarHandler.show();
        Retrofit retrofit = ApiClient.getClient();
        MainInterface service = retrofit.create(MainInterface.class);
        Call<List<RetailerDetailModel>> call = service.getRetailerDetails(AppConstant.getPreferenceText("uid"),
                str_retailer_id,"Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new retrofit2.Callback<List<RetailerDetailModel>>() {
            @Override
            public void onResponse(Call<List<RetailerDetailModel>> call, Response<List<RetailerDetailModel>> response) {
                progressBarHandler.dismiss();
                // A null or empty body leaves the form blank, and since the type and beat lists
                // are only requested from here, those spinners stay empty too.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                     retailer_name=response.body().get(0).getCustomerName();
                    edtAddress.setText(response.body().get(0).getAddress());
                    edtCustomerName.setText(response.body().get(0).getCustomerName());
                    edtEmail.setText(response.body().get(0).getEmailAddress());
                    edtFirstName.setText(response.body().get(0).getContactFirstName());
                    edtLastName.setText(response.body().get(0).getContactLastName());
                    edtPhone.setText(response.body().get(0).getPhoneNo());
                    edtStd.setText(response.body().get(0).getStdcode());
                    edtLandline.setText(response.body().get(0).getLandline());
                    edtPincode.setText(response.body().get(0).getPincode());
                    edtPaytm.setText(response.body().get(0).getPaytmNo());
                    str_beat_name = (response.body().get(0).getBeat());
                    str_retailer_type = response.body().get(0).getRetailerType();
                    getRetailerType();
                    getBeatList();

                }
            }

            @Override
            public void onFailure(Call<List<RetailerDetailModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Returns the first position whose item's toString() equals the given text, ignoring case.
     * Falls back to 0, the placeholder, when nothing matches or the text is null, since
     * equalsIgnoreCase(null) is false. For example, with rows [placeholder, A, B] and text "b", it
     * returns 2.
     */
    private int getIndex(Spinner spinner, String myString) {

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                return i;
            }
        }

        return 0;
    }


    /**
     * Prepares the capture target before showing the camera/gallery choice: a timestamped JPEG in
     * external storage's root when it is mounted, else in the app's private files directory.
     * openCamera builds its output URI from the mFileTemp set here.
     */
    private void choiceAlertView() {

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(),
                    "IMG_" + System.currentTimeMillis() + ".jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        }

        final String[] items = new String[]{"Take From Camera", "Select from Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Make your selection");
        // Item 0 opens the camera and item 1 the gallery; dismissing the dialog does neither.
        builder.setItems(items, new DialogInterface.OnClickListener() {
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
     * Replaces mFileTemp with a new timestamped file before launching the picker, so the gallery
     * image is copied into its own file in onActivityResult.
     */
    private void selectFromGallery() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(),
                    "IMG_" + System.currentTimeMillis() + ".jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        }

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * Asks a camera app to write the full image into mFileTemp. With external storage mounted the
     * file is exposed through the app's FileProvider, whose authority is the package name plus
     * ".provider"; otherwise InternalStorageContentProvider.CONTENT_URI is the output target. If
     * no camera app exists, the ActivityNotFoundException is only logged and nothing happens.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = FileProvider.getUriForFile(
                        this,
                        getApplicationContext().getPackageName() + ".provider",
                        mFileTemp);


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
     * Cancelled or failed picks return early, so nothing is added. Both branches end the same way:
     * compress the image, read the compressed file into memory, name it after its last path
     * segment and append it to fileModelArrayList, refreshing the strip. Any exception along the
     * way is logged and the photo is simply not added.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_GALLERY:

                try {
                    // The gallery result is a content Uri, so its bytes are copied into mFileTemp
                    // first; the nested finally blocks close the output and then the input even if
                    // copying fails.
                    InputStream inputStream = getApplicationContext().getContentResolver().openInputStream(data.getData());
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
                    // Compressor writes a smaller copy and returns that file; it is the copy whose
                    // bytes and path are stored.
                    File compressedImageFile = new Compressor(this).compressToFile(mFileTemp);

                    FileModel fileModel = new FileModel();
                    byte[] b = null;
                    try {
                        b = readBytesFromFile(compressedImageFile.getPath());
                      // The name is the text after the last '/', so a path ending in /IMG_1.jpg
                      // gives IMG_1.jpg.
                      String name = compressedImageFile.getPath().substring(compressedImageFile.getPath().lastIndexOf("/") + 1);
                        fileModel.setName(name);
                        fileModel.setBytes(b);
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
            // The camera app has already written the image to mFileTemp through EXTRA_OUTPUT, so
            // the file is compressed directly with no copy step.
            case REQUEST_CODE_TAKE_PICTURE:
                if (mFileTemp == null || mFileTemp.getPath() == null) {
                    return;
                }
                try {
                    FileModel fileModel = new FileModel();
                    File compressedImageFile = new Compressor(this).compressToFile(mFileTemp);
                    byte[] b = readBytesFromFile(compressedImageFile.getPath());
                    String name = compressedImageFile.getPath().substring(compressedImageFile.getPath().lastIndexOf("/") + 1);
                    fileModel.setName(name);
                    fileModel.setBytes(b);
                    fileModel.setFile_path(compressedImageFile.getPath());
                    fileModelArrayList.add(fileModel);
                    fileAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
        }
    }

    /**
     * Fetches retailer types and fills spinnerRetailer with a "Select Type" placeholder (value 0)
     * followed by the server rows. In edit mode it then selects the row whose text matches
     * str_retailer_type, which getRetailerDetails set before calling this.
     */
    public void getRetailerType() {
        progressBarHandler.show();
        Retrofit retrofit = ApiClient.getClient();
        MainInterface service = retrofit.create(MainInterface.class);
        Call<List<RetailerTypeModel>> call = service.getRetailerType("Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new retrofit2.Callback<List<RetailerTypeModel>>() {
            @Override
            public void onResponse(Call<List<RetailerTypeModel>> call, Response<List<RetailerTypeModel>> response) {

                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    RetailerTypeModel retailerTypeModel=new RetailerTypeModel();
                    retailerTypeModel.setOptionsetvalue(0);
                    retailerTypeModel.setOptionsetText("Select Type");
                    retailerTypeModelArrayList.add(retailerTypeModel);
                    retailerTypeModelArrayList.addAll(response.body());
                    ArrayAdapter<RetailerTypeModel> arrayAdapter = new ArrayAdapter<>(CreateRetailerActivity.this, android.R.layout.simple_spinner_dropdown_item, retailerTypeModelArrayList);
                    spinnerRetailer.setAdapter(arrayAdapter);

                    if (isEditMode) {
                        spinnerRetailer.setSelection(getIndex(spinnerRetailer, str_retailer_type));
                    }

                }

            }

            @Override
            public void onFailure(Call<List<RetailerTypeModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Sends the form JSON as an application/json body to the edit endpoint when editing, else to
     * the create endpoint, both with the uid and bearer token.
     */
    public void createRetailer(JSONObject jsonObject) {
        progressBarHandler.show();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());

        Retrofit retrofit = ApiClient.getClient();
        MainInterface service = retrofit.create(MainInterface.class);
        Call<List<ResponseModel>> call;
        if (isEditMode) {
            call = service.editRetailer(AppConstant.getPreferenceText("uid"), body,
                    "Bearer " + AppConstant.getPreferenceText("token"));
        }
        else {
             call = service.createRetailer(AppConstant.getPreferenceText("uid"), body,
                "Bearer " + AppConstant.getPreferenceText("token"));
        }
        call.enqueue(new retrofit2.Callback<List<ResponseModel>>() {
            @Override
            public void onResponse(Call<List<ResponseModel>> call, Response<List<ResponseModel>> response) {
                // An unsuccessful HTTP status only hides the progress bar; the form stays as
                // entered.
                progressBarHandler.dismiss();
                // The retailer id is parsed from the server's message text: the part after the
                // first ':' is trimmed and split once at '='. For example, "Saved: id = X1" gives
                // " id = X1", then ["id ", " X1"], so the id is "X1". Success opens
                // RetailerDetailsActivity with an empty name and closes this screen.
                if (response.isSuccessful()) {
                    String sampleString="";
                    try {
                         sampleString = response.body().get(0).getResponsemsg();
                         String str[]=sampleString.split(":")[1].trim().split("=",2);
                         retailer_id=str[1].trim();
                        Intent intent = new Intent(CreateRetailerActivity.this, RetailerDetailsActivity.class);
                        intent.putExtra("retailer_id",retailer_id);
                        intent.putExtra("retailer_name","");
                        startActivity(intent);
                        finish();
                    }
                    catch (ArrayIndexOutOfBoundsException ae){
                        Toast.makeText(CreateRetailerActivity.this, sampleString, Toast.LENGTH_LONG).show();
                    }
                   catch (Exception e){
                       finish();
                       e.printStackTrace();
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
     * Fetches beats and fills spinnerBeat with a "Select Beat" placeholder (id "0") ahead of the
     * server rows. In edit mode it then selects the row matching str_beat_name, falling back to
     * the placeholder when none matches.
     */
    public void getBeatList() {
        progressBarHandler.show();
        Retrofit retrofit = ApiClient.getClient();
        MainInterface service = retrofit.create(MainInterface.class);
        Call<List<BeatListModel>> call = service.getBeats(AppConstant.getPreferenceText("uid"), "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new retrofit2.Callback<List<BeatListModel>>() {
            @Override
            public void onResponse(Call<List<BeatListModel>> call, Response<List<BeatListModel>> response) {

                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    BeatListModel beatListModel=new BeatListModel();
                    beatListModel.setBeatId("0");
                    beatListModel.setBeatName("Select Beat");
                    beatListModels.add(beatListModel);
                    beatListModels.addAll(response.body());
                    ArrayAdapter<BeatListModel> arrayAdapter = new ArrayAdapter<BeatListModel>(CreateRetailerActivity.this, android.R.layout.simple_spinner_dropdown_item, beatListModels);
                    spinnerBeat.setAdapter(arrayAdapter);
                    if (isEditMode) {
                        spinnerBeat.setSelection(getIndex(spinnerBeat, str_beat_name));
                    }

                }

            }

            @Override
            public void onFailure(Call<List<BeatListModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }
    /**
     * Reads a whole file into a new array sized from file.length(), closing the stream in finally
     * even when reading throws; IOExceptions are logged rather than passed on.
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
        return bytesArray;
    }

    /**
     * Copies in 1 KB chunks until read returns -1, writing only the bytes each read filled; a
     * 2500-byte stream is written as 1024, 1024 and 452 bytes. Neither stream is closed here, so
     * the caller owns both.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {

        byte[] buffer = new byte[1024]; // Adjust if you want
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Callback from AttachmentWebAdapter: removes the server attachment at pos from the shared
     * list and redraws recycleAttachment. Removed items no longer count toward the edit-mode photo
     * requirement.
     */
    @Override
    public void deleteItem(int pos) {
        orderAttachmentArrayList.remove(pos);
        recycleAttachment.getAdapter().notifyDataSetChanged();
    }

    /**
     * Fetches the retailer's stored attachments. When any come back, it replaces
     * orderAttachmentArrayList's contents in place and hands that same list to a new
     * AttachmentWebAdapter, so deleteItem edits what is shown. The Load button is hidden after any
     * successful response; after a failure it stays visible so the user can retry.
     */
    public void loadAllImages() {
        progressBarHandler.show();
        Retrofit retrofit = ApiClient.getClient();
        MainInterface service = retrofit.create(MainInterface.class);
        Call<ArrayList<DealerOrderlistModel.Attachment>> call = service.getAttachment(str_retailer_id);
        call.enqueue(new retrofit2.Callback<ArrayList<DealerOrderlistModel.Attachment>>() {
            @Override
            public void onResponse(Call<ArrayList<DealerOrderlistModel.Attachment>> call, Response<ArrayList<DealerOrderlistModel.Attachment>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    List<DealerOrderlistModel.Attachment> arrayList = response.body();
                    Log.e("size of atachemen", "" + (arrayList == null ? 0 : arrayList.size()));
                    if (arrayList != null && !arrayList.isEmpty()) {
                        orderAttachmentArrayList.clear();
                        orderAttachmentArrayList.addAll(arrayList);
                        btnLoad.setVisibility(View.GONE);
                        recycleAttachment.setVisibility(View.VISIBLE);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CreateRetailerActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        recycleAttachment.setLayoutManager(linearLayoutManager);
                        AttachmentWebAdapter attachmentWebAdapter = new AttachmentWebAdapter(CreateRetailerActivity.this, orderAttachmentArrayList);
                        recycleAttachment.setAdapter(attachmentWebAdapter);
                    } else {
                        btnLoad.setVisibility(View.GONE);
                        recycleAttachment.setVisibility(View.VISIBLE);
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

    /**
     * Callback from FileAdapter: drops the local photo at pos so it is neither shown nor sent on
     * submit.
     */
    @Override
    public void delete(int pos) {
        fileModelArrayList.remove(pos);
        fileAdapter.notifyDataSetChanged();
    }
}

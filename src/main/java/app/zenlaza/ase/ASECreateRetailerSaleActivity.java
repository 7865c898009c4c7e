/*
 * Builds and submits one retailer sale order: a header with comment, dealer, retailer and base64
 * photo attachments, followed by one request per chosen product line. The retailer either arrives
 * in the launching intent and is shown as a fixed one-item spinner, or is picked on
 * RetailerListActivity and read back from shared preferences in onResume, which then loads that
 * retailer's dealers. Products live in ProductSharedPreference: the add-product screen fills it,
 * and the list adapter's callbacks edit it here. Submit posts the header first. The reply gives
 * the header guid, and submitProduct then calls productLoop again, line by line through
 * productIndex, until the last line succeeds and the activity finishes.
 */
package app.zenlaza.ase;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.zenlaza.R;
import app.zenlaza.SimpleCropImage.CropImage;
import app.zenlaza.SimpleCropImage.InternalStorageContentProvider;
import app.zenlaza.adapter.CreateRetailerProductListAdapter;
import app.zenlaza.adapter.FileAdapter;
import app.zenlaza.asp.ASPHomeActivity;
import app.zenlaza.models.BeatRetailerModel;
import app.zenlaza.models.CreateCampaignRetailerModel;
import app.zenlaza.models.CreateOrderDealerModel;
import app.zenlaza.models.FileModel;
import app.zenlaza.models.ProductsModel;
import app.zenlaza.models.ResponseModel;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProductSharedPreference;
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
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ActivityManagePermission supplies askCompactPermissions, used before attachments are added. The
 * three interfaces are the callbacks that FileAdapter and CreateRetailerProductListAdapter use to
 * report deletes and quantity edits back to this screen.
 */
public class ASECreateRetailerSaleActivity extends ActivityManagePermission implements FileAdapter.DeleteFile, CreateRetailerProductListAdapter.RemoveProduct, CreateRetailerProductListAdapter.AddQty {

    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.edt_order_comment)
    EditText edtOrderComment;
    @BindView(R.id.spinner_dealer)
    Spinner spinnerDealer;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.spinner_retailer)
    Spinner spinnerRetailer;
    @BindView(R.id.recycle_product)
    RecyclerView recycleProduct;
    @BindView(R.id.txt_add_product)
    TextView txtAddProduct;
    @BindView(R.id.recycle_attachment)
    RecyclerView recycleAttachment;
    @BindView(R.id.txt_add_attachment)
    TextView txtAddAttachment;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    @BindView(R.id.txt_retailer)
    TextView txtRetailer;
    /**
     * Backs spinnerDealer, so a spinner position is used directly as an index here; every adapter
     * set on spinnerDealer is built from this same list. After getdealerBasedonRetailer, index 0
     * is a placeholder whose id is "0".
     */
    List<CreateOrderDealerModel> createOrderDealerModelList = new ArrayList<>();
    /**
     * Holds either the single retailer from the intent or the server's list. In the second case it
     * is converted and handed to RetailerListActivity rather than shown in a spinner.
     */
    List<CreateCampaignRetailerModel> createOrderRetailerModelList = new ArrayList<>();
    ProgressBarHandler progressBarHandler;
    /**
     * dealer_id and dealer_name start as empty strings, not null, so the equals("0") checks in the
     * click handlers do not throw before any dealer has been selected.
     */
    String retailer_id, retailer_name, dealer_id = "", dealer_name = "";
    /**
     * date_time is fixed once in onCreate and sent as salesDate; order_comment is read from the
     * text box only when submit is pressed.
     */
    String order_comment, date_time;
    ProductSharedPreference productSharedPreference;
    String path;
    /**
     * Filled from the header reply in submitOrder and then put into every line body and request
     * sent by submitProduct, so the lines must not be posted before it is set.
     */
    String retailSalesHeaderguid;
    FileAdapter fileAdapter;
    /**
     * Shared by reference with fileAdapter, so each add or remove here has to be followed by
     * notifyDataSetChanged for the strip to match.
     */
    ArrayList<FileModel> fileModelArrayList = new ArrayList<>();
    /**
     * Target file for the next camera shot or gallery copy. It is replaced on every dialog open
     * and gallery pick, so a result always lands in the most recently created file.
     */
    private File mFileTemp;
    /**
     * Request codes that onActivityResult switches on to tell gallery and camera results apart.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    /**
     * Position of the product line now being posted. It moves forward only when a line request
     * succeeds, and submitOrder resets it to 0 before a new chain starts.
     */
    int productIndex = 0;
    /**
     * Raw intent extras. A missing extra is null, and that is what the length() probes in onCreate
     * rely on.
     */
    String s_retailer_id, s_retailer_name, s_dealer_id, s_dealer_name;
    /**
     * retailerIntent is set when the intent carried retailer_id, and dealerIntent when it also
     * carried dealer_name. Together they pick the branch onResume takes.
     */
    boolean retailerIntent = false, dealerIntent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ase_create_retailer_sale);
        ButterKnife.bind(this);

        // These keys are written by the retailer picker and read in onResume. Clearing them stops
        // a choice left over from an earlier order from being taken as this order's retailer.
        AppConstant.clearTextSharedPref("retailer_id");
        AppConstant.clearTextSharedPref("retailer_name");
        AppConstant.clearTextSharedPref("dealer_id");
        AppConstant.clearTextSharedPref("dealer_name");
        AppConstant.clearTextSharedPref("change");

        // Upper-cases the comment as it is typed, so the submitted orderdescription is all
        // capitals.
        edtOrderComment.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        progressBarHandler = new ProgressBarHandler(ASECreateRetailerSaleActivity.this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("NEW RETAILER ORDER");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "type" preference decides which home screen to return to.
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing home instance and drops the screens
                // above it.
                if (AppConstant.getPreferenceText("type").equals("ASP")) {
                    Intent intent = new Intent(ASECreateRetailerSaleActivity.this, ASPHomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Intent intent = new Intent(ASECreateRetailerSaleActivity.this, ASEHomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });

        productSharedPreference = new ProductSharedPreference(ASECreateRetailerSaleActivity.this);
        // Each order starts with an empty product list. The add-product screen writes to the same
        // store, and onResume reads it back.
        productSharedPreference.clearSharedprefereces();

        spinnerDealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A Spinner also reports its shown item after a new adapter is set. That is how
                // dealer_id picks up the one intent dealer, or the item getdealerBasedonRetailer
                // selects, without a tap.
                dealer_id = createOrderDealerModelList.get(i).getDealerid();
                dealer_name = createOrderDealerModelList.get(i).getDealername();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerRetailer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only runs in the intent branch, where the one-item adapter makes retailer_id
                // equal the intent's retailer as soon as the spinner lays out.
                retailer_id = createOrderRetailerModelList.get(i).getRetailerid();
                retailer_name = createOrderRetailerModelList.get(i).getRetailername();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The shown date uses dd-MM-yyyy, while the submitted value adds HH:mm:ss. Both come from
        // the same instant, taken when the screen is created.
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat df_time = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        date_time = df_time.format(c);
        txtDate.setText(df.format(c));


        // When retailer_id is in the intent, the retailer is fixed and shown in a one-item
        // spinner. When it is absent, the null probe jumps to the outer catch, which loads the
        // server list and shows the tappable txtRetailer instead.
        try {
            s_retailer_id = getIntent().getStringExtra("retailer_id");
            s_retailer_name = getIntent().getStringExtra("retailer_name");
            // throws when no retailer was passed in
            s_retailer_id.length();
            retailerIntent = true;
            // Dealer extras are optional. If dealer_name is missing, dealerIntent stays false, the
            // dealer spinner is left without an adapter here, and onResume fetches dealers for
            // s_retailer_id.
            try {
                s_dealer_id = getIntent().getStringExtra("dealer_id");
                s_dealer_name = getIntent().getStringExtra("dealer_name");
                // throws when no dealer was passed in
                s_dealer_name.length();
                dealerIntent = true;
                CreateOrderDealerModel createOrderDealerModel = new CreateOrderDealerModel();
                createOrderDealerModel.setDealerid(s_dealer_id);
                createOrderDealerModel.setDealername(s_dealer_name);
                // A single dealer entry with no "0" placeholder, so the spinner's automatic
                // selection makes dealer_id the passed-in dealer.
                createOrderDealerModelList.add(createOrderDealerModel);
                ArrayAdapter<CreateOrderDealerModel> dlAdapter = new ArrayAdapter<>(ASECreateRetailerSaleActivity.this, android.R.layout.simple_spinner_dropdown_item, createOrderDealerModelList);
                spinnerDealer.setAdapter(dlAdapter);
            } catch (Exception e) {

            }

            CreateCampaignRetailerModel createCampaignRetailerModel = new CreateCampaignRetailerModel();
            createCampaignRetailerModel.setRetailerid(s_retailer_id);
            createCampaignRetailerModel.setRetailername(s_retailer_name);
            createOrderRetailerModelList.add(createCampaignRetailerModel);
            ArrayAdapter<CreateCampaignRetailerModel> rlAdapter = new ArrayAdapter<>(ASECreateRetailerSaleActivity.this, android.R.layout.simple_spinner_dropdown_item, createOrderRetailerModelList);
            spinnerRetailer.setAdapter(rlAdapter);

            txtRetailer.setVisibility(View.GONE);
            spinnerRetailer.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            // Also reached if anything later in the try throws after retailerIntent was set, so
            // this branch resets the flag to keep onResume on the picker path.
            retailerIntent = false;
            getReatilerList();
            txtRetailer.setVisibility(View.VISIBLE);
            spinnerRetailer.setVisibility(View.GONE);
        }


        // Attachments scroll horizontally. The adapter holds fileModelArrayList itself, and
        // onActivityResult and delete change that list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ASECreateRetailerSaleActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recycleAttachment.setLayoutManager(layoutManager);
        fileAdapter = new FileAdapter(ASECreateRetailerSaleActivity.this, fileModelArrayList, ASECreateRetailerSaleActivity.this);
        recycleAttachment.setAdapter(fileAdapter);

        txtAddAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three permissions are asked for together, and the camera-or-gallery dialog
                // opens only when they are granted. A permanent denial shows nothing.
                String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                askCompactPermissions(PERMISSIONS, new PermissionResult() {
                    @Override
                    public void permissionGranted() {
                        choiceAlertView();
                    }

                    @Override
                    public void permissionDenied() {
                        Toast.makeText(ASECreateRetailerSaleActivity.this, "Allow Permmision", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void permissionForeverDenied() {

                    }
                });

            }
        });

        txtAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product screen receives dealer_id, so both an empty id and the "0"
                // placeholder are rejected before it opens.
                if (dealer_id == null || dealer_id.isEmpty()) {
                    Toast.makeText(ASECreateRetailerSaleActivity.this, "Select Distributor", Toast.LENGTH_SHORT).show();
                } else {
                    if (dealer_id.equals("0")) {
                        Toast.makeText(ASECreateRetailerSaleActivity.this, "Select Distributor", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(ASECreateRetailerSaleActivity.this, NewAddProductAseActivity.class);
                        intent.putExtra("dealer_id", dealer_id);
                        startActivity(intent);
                    }
                }
            }
        });

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks below run in a fixed order: date, retailer, comment, dealer, then
                // products. The first one that fails shows its toast, and nothing is sent.
                order_comment = edtOrderComment.getText().toString().trim();

                if (date_time == null || date_time.isEmpty()) {
                    Toast.makeText(ASECreateRetailerSaleActivity.this, "Select Date", Toast.LENGTH_SHORT).show();
                } else {
                    if (retailer_id == null || retailer_id.isEmpty()) {
                        Toast.makeText(ASECreateRetailerSaleActivity.this, "Select Retailer", Toast.LENGTH_SHORT).show();
                    } else {
                        if (retailer_id.equals("0")) {
                            Toast.makeText(ASECreateRetailerSaleActivity.this, "Select Retailer", Toast.LENGTH_SHORT).show();
                        } else {
                            if (AppConstant.isEmpty(order_comment)) {
                                Toast.makeText(ASECreateRetailerSaleActivity.this, "Enter Order Comment", Toast.LENGTH_SHORT).show();
                            } else {
                                if (dealer_id.equals("0")) {
                                    Toast.makeText(ASECreateRetailerSaleActivity.this, "Select Dealer", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Reads the same shared-preference list that onResume shows.
                                    // An order with no product lines is refused here.
                                    List<ProductsModel> list = productSharedPreference.getFavorites();
                                    if (list == null || list.isEmpty()) {
                                        Toast.makeText(ASECreateRetailerSaleActivity.this, "Select product to place order", Toast.LENGTH_SHORT).show();
                                    } else {
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            // The server gets either an empty string or an array
                                            // of attachment objects under "Attachments", never an
                                            // empty array.
                                            if (fileModelArrayList == null || fileModelArrayList.isEmpty()) {
                                                jsonObject.put("Attachments", "");
                                            } else {
                                                String image;
                                                JSONArray jsonArray = new JSONArray();
                                                for (int i = 0; i < fileModelArrayList.size(); i++) {
                                                    JSONObject jsonObject_att = new JSONObject();
                                                    jsonObject_att.put("attachmentby", "Order");
                                                    // Base64.DEFAULT wraps the output with line breaks.
                                                    // The file type is always sent as image/jpeg,
                                                    // whatever format the stored bytes are in.
                                                    image = Base64.encodeToString(fileModelArrayList.get(i).getBytes(), Base64.DEFAULT);
                                                    jsonObject_att.put("orderattachment", image);
                                                    jsonObject_att.put("orderfiletype", "image/jpeg");
                                                    jsonObject_att.put("orderfilename", fileModelArrayList.get(i).getName());
                                                    // In org.json, put with a null value removes the
                                                    // key, so this and the other null puts leave those
                                                    // keys out of the body rather than sending JSON
                                                    // null.
                                                    jsonObject_att.put("filepath", null);
                                                    jsonArray.put(jsonObject_att);
                                                    // Put again on each pass with the same array object,
                                                    // so after the loop the key holds every attachment
                                                    // entry.
                                                    jsonObject.put("Attachments", jsonArray);
                                                }
                                            }
                                            jsonObject.put("retailsalesguid", null);
                                            jsonObject.put("orderdescription", order_comment);
                                            jsonObject.put("retailsalesid", null);
                                            jsonObject.put("statuscode", null);
                                            jsonObject.put("salessource", null);
                                            jsonObject.put("salessourceVal", 100000001);
                                            jsonObject.put("dealer", dealer_name);
                                            if (dealer_id.equals("0")) {
                                                jsonObject.put("dealerId", "");
                                            } else {
                                                jsonObject.put("dealerId", dealer_id);
                                            }
                                            jsonObject.put("retailer", retailer_name);
                                            jsonObject.put("retailerid", retailer_id);
                                            jsonObject.put("aseasp", null);
                                            // The user's uid preference identifies the submitting
                                            // user here, and it is also the path value in
                                            // submitOrder.
                                            jsonObject.put("aseaspid", AppConstant.getPreferenceText("uid"));
                                            jsonObject.put("salesDate", date_time);


                                            jsonObject.put("dealerapproval", null);
                                            jsonObject.put("dealerapprovalVal", null);
                                            jsonObject.put("orderapproval", null);
                                            jsonObject.put("orderapprovalVal", null);
                                            jsonObject.put("receivalapproval", null);
                                            jsonObject.put("receivalapprovalVal", null);

                                            // Only the header is sent here. The product lines
                                            // follow from submitOrder's response once the header
                                            // guid is known.
                                            submitOrder(jsonObject);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // Opens the retailer picker with the loaded list converted to BeatRetailer entries. The
        // choice comes back through the shared-preference keys that onResume reads, not through an
        // activity result.
        txtRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<BeatRetailerModel.BeatRetailer> beatRetailers = new ArrayList<>();

                // Empty until getReatilerList's reply arrives, or if the server returned no
                // retailers.
                if (createOrderRetailerModelList == null || createOrderRetailerModelList.isEmpty()) {
                    Toast.makeText(ASECreateRetailerSaleActivity.this, "No Retailer found", Toast.LENGTH_SHORT).show();
                } else {
                    for (CreateCampaignRetailerModel campaignRetailerModel : createOrderRetailerModelList) {
                        BeatRetailerModel.BeatRetailer beatRetailer = new BeatRetailerModel.BeatRetailer();
                        beatRetailer.setRetailerId(campaignRetailerModel.getRetailerid());
                        beatRetailer.setRetailerName(campaignRetailerModel.getRetailername());
                        beatRetailers.add(beatRetailer);
                    }
                    Intent intent = new Intent(ASECreateRetailerSaleActivity.this, RetailerListActivity.class);
                    intent.putExtra("i", "addVisit");
                    // ArrayList is Serializable, which lets the whole list go into one extra.
                    intent.putExtra("list", (Serializable) beatRetailers);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Picker path: the retailer fields are refreshed from preferences on every resume,
        // including the first, when the keys were just cleared and the label shows "Select
        // Retailer".
        if (!retailerIntent) {
            txtRetailer.setText(AppConstant.getPreferenceText("retailer_name"));
            retailer_id = AppConstant.getPreferenceText("retailer_id");
            retailer_name = AppConstant.getPreferenceText("retailer_name");
            if (AppConstant.isEmpty(retailer_id)) {
                txtRetailer.setText("Select Retailer");
            } else if (AppConstant.getPreferenceText("change").equals("yes")) {
                // Fetched only after a retailer was picked (RetailerAdapter sets "change"), so
                // the return from the product screen keeps the chosen dealer.
                AppConstant.clearTextSharedPref("change");
                getdealerBasedonRetailer(retailer_id);
            }
        } else {
            // Intent retailer without an intent dealer: the empty-list check makes the dealer
            // fetch run on the first resume only, because getdealerBasedonRetailer fills the list.
            if (retailerIntent && !dealerIntent && createOrderDealerModelList.isEmpty()) {
                // Fetched once; the return from the product screen keeps the chosen dealer.
                getdealerBasedonRetailer(s_retailer_id);
            } else {
                if (retailerIntent && dealerIntent) {

                }
            }
        }

        // Rebuilt on every resume because the add-product screen may have changed the stored list
        // while this screen was hidden.
        List<ProductsModel> favorites = productSharedPreference.getFavorites();
        try {
            // A null list throws here and is only logged; the null check below still decides
            // visibility.
            Log.e("Size", "" + favorites.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (favorites == null || favorites.isEmpty()) {
            recycleProduct.setVisibility(View.INVISIBLE);
        } else {
            recycleProduct.setVisibility(View.VISIBLE);
            // A fresh adapter over a fresh list read, passing this activity as both the
            // RemoveProduct and AddQty callbacks.
            CreateRetailerProductListAdapter createRetailerProductListAdapter = new CreateRetailerProductListAdapter(this, favorites, this, this);
            recycleProduct.setLayoutManager(new LinearLayoutManager(ASECreateRetailerSaleActivity.this));
            recycleProduct.setAdapter(createRetailerProductListAdapter);
        }

    }

    /**
     * mFileTemp is made before the dialog because openCamera builds its output URI from it. The
     * millisecond timestamp keeps names apart, for example IMG_1700000000000.jpg. Item 0 is camera
     * and item 1 is gallery.
     */
    private void choiceAlertView() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        }
        final CharSequence[] items = {"Take From Camera", "Select from Gallery"};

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
        builder.create().show();

    }

    private void selectFromGallery() {

        // Makes a fresh target file so the picked image is copied to a new path rather than over
        // the file from the dialog.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        }

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        this.startActivityForResult(intent, REQUEST_CODE_GALLERY);


    }

    private void openCamera() {

        // The camera app writes the full image into mFileTemp through EXTRA_OUTPUT, and
        // onActivityResult compresses that file.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri mImageCaptureUri;
        try {

            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                // The authority is the package name plus ".provider", which has to match a
                // FileProvider declared for this app or getUriForFile throws.
                mImageCaptureUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", mFileTemp);
            } else
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;

            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);

            // If no app can take a picture, ActivityNotFoundException is caught and only logged,
            // so the tap does nothing visible.
            this.startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {

            e.printStackTrace();

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled or failed pick adds nothing and leaves the
        // attachment list unchanged.
        if (resultCode != -1) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_GALLERY:
                try {
                    // The picked content URI is copied into mFileTemp because Compressor and
                    // readBytesFromFile work on a file path. Both streams are closed in finally
                    // even if the copy throws.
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
                    if (mFileTemp.getPath() == null)
                        break;

                    // Compressor writes a smaller copy. Its bytes, file name and path become one
                    // FileModel, and the bytes are what submit later encodes to base64.
                    File compressedImage = new Compressor(ASECreateRetailerSaleActivity.this).compressToFile(mFileTemp);
                    FileModel fileModel = new FileModel();
                    byte bytes[] = null;
                    try {
                        bytes = readBytesFromFile(compressedImage.getPath());
                        // The name is the text after the last slash, so a path like
                        // /data/x/IMG_5.jpg gives IMG_5.jpg, the value sent as orderfilename.
                        fileModel.setName(compressedImage.getPath().substring(compressedImage.getPath().lastIndexOf("/") + 1));
                        fileModel.setBytes(bytes);
                        fileModel.setFile_path(compressedImage.getPath());
                        fileModelArrayList.add(fileModel);
                        fileAdapter.notifyDataSetChanged();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                break;

            case REQUEST_CODE_TAKE_PICTURE:

                // The camera result needs no copy, since the image is already in mFileTemp. A null
                // field means there is nothing to compress, so the result is ignored.
                if (mFileTemp == null || mFileTemp.getPath() == null)
                    break;

                try {
                    File compressedImage = new Compressor(ASECreateRetailerSaleActivity.this).compressToFile(mFileTemp);
                    FileModel fileModel = new FileModel();
                    byte bytes[] = null;
                    try {
                        bytes = readBytesFromFile(compressedImage.getPath());
                        fileModel.setName(compressedImage.getPath().substring(compressedImage.getPath().lastIndexOf("/") + 1));
                        fileModel.setBytes(bytes);
                        fileModel.setFile_path(compressedImage.getPath());
                        fileModelArrayList.add(fileModel);
                        fileAdapter.notifyDataSetChanged();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                break;
        }
    }

    /**
     * Downscales an image file in place and returns the same File, or null on any exception. A
     * bounds-only decode first reads the size, then the scale doubles while both halved sides stay
     * at least 75. For 1200x900 the scale goes 2, 4, 8 and stops because 900/8/2 is 56, so the
     * file is rewritten from a 150x112 decode.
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
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE && o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();


            // overwrite the original image file
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);

            // For PNG the quality argument 80 is ignored, because PNG is lossless. The file keeps
            // its original name whatever its old format was.
            selectedBitmap.compress(Bitmap.CompressFormat.PNG, 80, outputStream);
            outputStream.close();

            return file;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Sizes the array from file.length() cast to int and fills it with one read call. An
     * IOException is logged and the array is returned as it stands.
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
        // Logs the array's identity string, not its contents or length.
        Log.e("this", "" + bytesArray);
        return bytesArray;

    }


    /**
     * Only bytesRead bytes are written on each pass, so a last partial chunk of, say, 300 bytes is
     * not padded to 1024. The streams are left open for the caller to close.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    public void submitOrder(JSONObject jsonObject) {

        progressBarHandler.show();
        // The header JSON goes as a raw UTF-8 body. The uid, the fixed "ASE" role and the bearer
        // token from preferences come along as separate call arguments.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        MainInterface mainInterface = ApiClient.getClient().create(MainInterface.class);
        Call<List<ResponseModel>> call = mainInterface.submitOrder(AppConstant.getPreferenceText("uid"), "ASE", requestBody, "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<ResponseModel>>() {
            @Override
            public void onResponse(Call<List<ResponseModel>> call, Response<List<ResponseModel>> response) {
                // A non-2xx reply only hides the progress bar, with no message. The form stays
                // filled, so the user can press submit again.
                progressBarHandler.dismiss();

                if (response.isSuccessful()) {
                    try {

                        // The reply message carries the new header guid after a colon, e.g. "x:
                        // abc-1" gives "abc-1". Without a colon the index throws, the catch shows
                        // an error, and no product lines are sent.
                        String headerId[] = response.body().get(0).getResponsemsg().split(":");
                        retailSalesHeaderguid = headerId[1].trim();

                        // Read again from preferences so that lines removed after the header was
                        // built are not posted.
                        List<ProductsModel> list = productSharedPreference.getFavorites();
                        if (list != null && !list.isEmpty()) {
                            // Shown again to cover the whole line chain. submitProduct hides it
                            // after the last line or on any failure.
                            progressBarHandler.show();
                            productIndex = 0;
                            productLoop(0);
                        } else {
                            // Lets the screen close when the stored list is found empty, even
                            // though submit had already checked it.
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ASECreateRetailerSaleActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<List<ResponseModel>> call, Throwable t) {
                // Network failure: only logged, and the form stays as it was.
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });

    }

    /**
     * Builds the body for product n from the stored list, reading it again for each field. The
     * header guid links the line to the order just created.
     */
    public void productLoop(final int n) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("RetailSalesLineguid", null);
            jsonObject.put("aseaspguid", AppConstant.getPreferenceText("uid"));
            jsonObject.put("RetailSalesHeaderguid", retailSalesHeaderguid);
            jsonObject.put("Prod_ProdCatName", null);
            jsonObject.put("Prod_ProdCatNameId", productSharedPreference.getFavorites().get(n).getProdProdCategoriedIds());
            jsonObject.put("Categorytype", productSharedPreference.getFavorites().get(n).getCategorytype());
            jsonObject.put("Quantity", productSharedPreference.getFavorites().get(n).getQty());
            jsonObject.put("UOM", null);
            jsonObject.put("UOMId", productSharedPreference.getFavorites().get(n).getUOMid());

            submitProduct(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Each success moves productIndex on and posts the next line while the index is below the list
     * size. With 3 products it posts 0, 1 and 2, then finishes. A failed or rejected line stops
     * the chain with the screen open, and the lines already posted are not sent again by this
     * code.
     */
    public void submitProduct(JSONObject jsonObject) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        MainInterface mainInterface = ApiClient.getClient().create(MainInterface.class);
        // The header guid goes both in the body and as a separate call argument.
        Call<List<CreateOrderDealerModel>> call = mainInterface.submitProduct(requestBody, retailSalesHeaderguid, "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<CreateOrderDealerModel>>() {
            @Override
            public void onResponse(Call<List<CreateOrderDealerModel>> call, Response<List<CreateOrderDealerModel>> response) {

                if (response.isSuccessful()) {
                    productIndex = productIndex + 1;
                    if (productSharedPreference.getFavorites().size() > productIndex) {
                        productLoop(productIndex);
                    } else {
                        progressBarHandler.dismiss();

                        finish();
                    }

                } else {
                    Toast.makeText(ASECreateRetailerSaleActivity.this, "Failed to add product", Toast.LENGTH_SHORT).show();
                    progressBarHandler.dismiss();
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
     * Hands the current mFileTemp path to CropImage with a 1:1 aspect and scaling on, under
     * REQUEST_CODE_CROP_IMAGE.
     */
    private void startCropImage() {
        Intent intent = new Intent(ASECreateRetailerSaleActivity.this, CropImage.class);
        intent.putExtra("image-path", mFileTemp.getPath());
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * Appends the server's retailers to createOrderRetailerModelList and updates the label. The
     * list only feeds the picker launched from txtRetailer.
     */
    public void getReatilerList() {

        progressBarHandler.show();
        MainInterface mainInterface = ApiClient.getClient().create(MainInterface.class);
        Call<List<CreateCampaignRetailerModel>> call = mainInterface.getRetailerList(AppConstant.getPreferenceText("uid"), "ASE");
        call.enqueue(new Callback<List<CreateCampaignRetailerModel>>() {
            @Override
            public void onResponse(Call<List<CreateCampaignRetailerModel>> call, Response<List<CreateCampaignRetailerModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {

                    // A reply with no retailers changes the label so the user can see nothing is
                    // available; a tap then shows the "No Retailer found" toast.
                    if (response.body() == null || response.body().isEmpty()) {
                        txtRetailer.setText("No Retailer Found");
                    } else {
                        createOrderRetailerModelList.addAll(response.body());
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
     * Clears the list first so repeated calls for a newly picked retailer do not stack dealers.
     * Then a "0" placeholder, labelled as the prompt, goes at index 0 ahead of the server's
     * dealers.
     */
    public void getdealerBasedonRetailer(String retailer_id) {
        createOrderDealerModelList.clear();

        progressBarHandler.show();
        MainInterface mainInterface = ApiClient.getClient().create(MainInterface.class);
        Call<List<CreateOrderDealerModel>> call = mainInterface.getDealerDropDown(retailer_id, AppConstant.getPreferenceText("uid"));
        call.enqueue(new Callback<List<CreateOrderDealerModel>>() {
            @Override
            public void onResponse(Call<List<CreateOrderDealerModel>> call, Response<List<CreateOrderDealerModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    CreateOrderDealerModel createOrderDealerModel = new CreateOrderDealerModel();
                    createOrderDealerModel.setDealerid("0");
                    createOrderDealerModel.setDealername("Select Dealer");
                    createOrderDealerModelList.add(createOrderDealerModel);
                    createOrderDealerModelList.addAll(response.body());
                    ArrayAdapter<CreateOrderDealerModel> dlAdapter = new ArrayAdapter<>(ASECreateRetailerSaleActivity.this, android.R.layout.simple_spinner_dropdown_item, createOrderDealerModelList);
                    spinnerDealer.setAdapter(dlAdapter);
                    // With a reply of 2 dealers the list has 3 entries and index 1, the first real
                    // dealer, is selected, which sets dealer_id through the listener. An empty
                    // reply leaves only the placeholder, so dealer_id becomes "0" and submit asks
                    // for a dealer.
                    if (createOrderDealerModelList.size() > 1) {
                        spinnerDealer.setSelection(1);
                    } else {
                        Toast.makeText(ASECreateRetailerSaleActivity.this, "No Dealer Found", Toast.LENGTH_SHORT).show();
                    }


                }
            }

            @Override
            public void onFailure(Call<List<CreateOrderDealerModel>> call, Throwable t) {

                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    @Override
    public void delete(int position) {
        // The position comes from FileAdapter's row, and fileAdapter reads this same list, so the
        // item is removed and the strip redrawn.
        fileModelArrayList.remove(position);
        fileAdapter.notifyDataSetChanged();
    }

    @Override
    public void productDelete(int position) {
        // Removal goes through the shared-preference store. The list is then read back and the
        // adapter rebuilt so row positions match the stored order again.
        productSharedPreference.removeFavorite(position);
        List<ProductsModel> favorites = productSharedPreference.getFavorites();
        if (favorites == null || favorites.isEmpty()) {
            recycleProduct.setVisibility(View.INVISIBLE);
        } else {
            recycleProduct.setVisibility(View.VISIBLE);
            CreateRetailerProductListAdapter createRetailerProductListAdapter = new CreateRetailerProductListAdapter(this, favorites, this, this);
            recycleProduct.setLayoutManager(new LinearLayoutManager(ASECreateRetailerSaleActivity.this));
            recycleProduct.setAdapter(createRetailerProductListAdapter);
        }
    }


    @Override
    public void addQty(int position, String value) {
        Log.e("value", value);
        Log.e("position", "" + position);
        // Reads the stored product at the row position, sets its quantity, and writes it back
        // through addFavorite. The later productLoop reads quantities from this same store.
        ProductsModel productsModel = productSharedPreference.getFavorites().get(position);
        productsModel.setQty(value);
        productSharedPreference.addFavorite(productsModel);
    }

    @Override
    public void receivedQty(int position, String value) {
        // Same pattern as addQty, but for the received quantity field. That value is not part of
        // the line body productLoop sends.
        ProductsModel productsModel = productSharedPreference.getFavorites().get(position);
        productsModel.setReceived_qty(value);
        productSharedPreference.addFavorite(productsModel);
    }
}

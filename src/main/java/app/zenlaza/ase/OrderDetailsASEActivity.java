/*
 * Shows one retail sales order passed in the intent as "model" and lets the user approve it,
 * record what was received, add products and attach photos. Loading runs as a chain of async
 * calls: getStatusOfOrder, then getSalesDetails, then getSalesLineList, plus getRecievalStatusApi
 * for orders whose status is "Recieval Approval Pending". The header returned by getSalesDetails
 * (dealerOrderlistModels) drives which controls are shown and what submit sends. The intent copy
 * (dealerOrderlistModel) supplies the order guid for every request and the header text fields.
 * Submit posts a status change through chnageStatusApi and then, depending on status, sends each
 * order line or each stored product one request at a time before closing the screen.
 */
package app.zenlaza.ase;

import android.app.Activity;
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
import android.view.inputmethod.InputMethodManager;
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
import app.zenlaza.adapter.CreateRetailerProductListAdapter;
import app.zenlaza.adapter.FileAdapter;
import app.zenlaza.adapter.OrderProductListAdapter;
import app.zenlaza.models.CreateOrderDealerModel;
import app.zenlaza.models.DealerLineListModel;
import app.zenlaza.models.DealerOrderlistModel;
import app.zenlaza.models.FileModel;
import app.zenlaza.models.GetStatusModel;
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
import java.util.ArrayList;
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
 * Implements the adapters' callback interfaces so that the adapters built here, which are handed
 * this activity, can report attachment deletion, line removal, product removal and quantity edits
 * back through the overriding methods near the end of the class.
 */
public class OrderDetailsASEActivity extends ActivityManagePermission implements FileAdapter.DeleteFile, OrderProductListAdapter.DeleteProductFromOrder
        , CreateRetailerProductListAdapter.RemoveProduct, CreateRetailerProductListAdapter.AddQty {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_sales_id)
    TextView txtSalesId;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_dealer)
    TextView txtDealer;
    @BindView(R.id.txt_open_source)
    TextView txtOpenSource;
    @BindView(R.id.txt_add_product)
    TextView txtAddProduct;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.linear_add_attachment)
    LinearLayout linearAddAttachment;
    @BindView(R.id.linear_attachment)
    LinearLayout linearAttachment;
    @BindView(R.id.recycle_dealer_attachment)
    RecyclerView recycleDealerAttachment;
    @BindView(R.id.recycle_attachment)
    RecyclerView recycleAttachment;
    @BindView(R.id.recycle_attachment_current)
    RecyclerView recycleAttachmentCurrent;
    @BindView(R.id.recycle_product_add)
    RecyclerView recycleProductAdd;
    @BindView(R.id.txt_caption_order_attachment)
    TextView txtCaptionOrderAttachment;
    @BindView(R.id.txt_caption_dealer_attachment)
    TextView txtCaptionDealerAttachment;
    @BindView(R.id.edt_order_description)
    EditText edtOrderDescription;
    @BindView(R.id.linear_dealer_comment)
    LinearLayout linearDealerComment;
    @BindView(R.id.edt_order_comment)
    EditText edtOrderComment;
    @BindView(R.id.txt_add_attachment)
    TextView txtAddAttachment;
    @BindView(R.id.txt_add_attachment_retailer)
    TextView txtAddAttachmentRetailer;
    @BindView(R.id.spinner_status)
    Spinner spinnerStatus;
    @BindView(R.id.txt_dealer_status)
    TextView txtDealerStatus;
    @BindView(R.id.spinner_receival_status)
    Spinner spinnerReceivalStatus;
    @BindView(R.id.main_receival)
    TextView mainReceival;
    @BindView(R.id.main_dealer)
    TextView mainDealer;
    @BindView(R.id.recycle_product)
    RecyclerView recycleProduct;
    @BindView(R.id.linear_amount)
    LinearLayout linearAmount;
    @BindView(R.id.linear_sold)
    LinearLayout linearSold;
    @BindView(R.id.txt_qty)
    TextView txtQty;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.txt_incentive)
    TextView txtIncentive;
    /**
     * Filled from the server header in getSalesDetails, so both are null until that response
     * arrives. dealer_id is checked by the add-product click and forwarded to the product picker;
     * retailer_id goes to ASECreateRetailerSaleActivity.
     */
    String retailer_id, dealer_id;
    /**
     * Counts the line requests that have succeeded in the current chain. productLoop and
     * productLoop1 both send the row at this index after each success. Each chain sets it to 0
     * before its first call, which passes 0 to match.
     */
    int productIndex = 0;
    /**
     * Order passed in by the caller. Its retailsalesguid keys every request here, its date, id,
     * status, dealer and source fill the header views, and onResume checks its status.
     * Status-driven logic elsewhere uses dealerOrderlistModels instead.
     */
    DealerOrderlistModel dealerOrderlistModel;
    /**
     * Line items from getSalesLineList, null until that call succeeds. The same list object is
     * handed to clubAdapter, so removing from it and calling notifyDataSetChanged keeps the rows
     * in step.
     */
    List<DealerLineListModel> dealerLineListModels;
    String retailer_name, dealer_name;
    ArrayList<GetStatusModel> getStatusModels;
    /**
     * Order approval options backing spinnerStatus. Index 0 is always the "Select Status" entry
     * with value 500 added in getStatusOfOrder, so spinner position n maps directly to element n
     * of this list.
     */
    List<GetStatusModel> statusModelList = new ArrayList<>();
    /**
     * Option values of the current spinner selections. The value 500 matches the placeholder, and
     * submit refuses to send while the relevant one still holds it.
     */
    int code, receival_code;
    /**
     * Server attachments are sorted by their attachmentby field: "Invoice" entries go here and
     * "Order" entries go to orderAttachmentArrayList. Any other value is left out of both lists.
     */
    ArrayList<DealerOrderlistModel.Attachment> dealerAttachmentArrayList = new ArrayList<>();
    ArrayList<DealerOrderlistModel.Attachment> orderAttachmentArrayList = new ArrayList<>();
    /**
     * Images picked or photographed in this session and not yet uploaded. fileAdapter wraps this
     * exact list, so every add or remove must be followed by notifyDataSetChanged.
     */
    ArrayList<FileModel> fileModelArrayList = new ArrayList<>();
    ProgressBarHandler progressBarHandler;
    /**
     * Receival options from getRecievalStatusApi, indexed by spinnerReceivalStatus positions. It
     * is only appended to, never cleared.
     */
    List<GetStatusModel> recievalStatusList = new ArrayList<>();
    /**
     * Header fetched by getSalesDetails. It stays null until that response succeeds, and the
     * submit handler, the status-change callback and the line-list callback all read its status.
     */
    DealerOrderlistModel dealerOrderlistModels;
    String order_description, path;
    FileAdapter fileAdapter;
    /**
     * Products collected for adding to this order. They are read in onResume, productDelete,
     * productLoop1 and the quantity callbacks.
     */
    ProductSharedPreference productSharedPreference;
    OrderProductListAdapter clubAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ase_order_details);
        // Binding must run before any @BindView field is touched, so it comes ahead of the toolbar
        // setup.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("ORDER DETAILS");
        // Both text fields upper-case whatever the user types, so the description sent on submit
        // is in capitals.
        edtOrderDescription.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edtOrderComment.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The "model" extra must be present, because nearly every request below calls
        // getRetailsalesguid on it.
        dealerOrderlistModel = (DealerOrderlistModel) getIntent().getSerializableExtra("model");
        productSharedPreference = new ProductSharedPreference(this);
        // Clearing the stored products at creation means each opening of this screen starts with
        // an empty list of added products.
        productSharedPreference.clearSharedprefereces();
        progressBarHandler = new ProgressBarHandler(this);
        // Starts the async loading chain. The listener and view setup below runs right away,
        // before any response has arrived.
        getStatusOfOrder();
        linearSold.setVisibility(View.GONE);
        linearAmount.setVisibility(View.GONE);
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(OrderDetailsASEActivity.this, ASEHomeActivity.class);
                // CLEAR_TOP makes the existing home activity, if it is already in the back stack,
                // come to the front, and the activities above it close.
                i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i1);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        txtAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dealer_id stays null until getSalesDetails answers, so an early tap lands here
                // instead of opening the picker without a distributor.
                if (dealer_id == null || dealer_id.isEmpty()) {
                    Toast.makeText(OrderDetailsASEActivity.this, "Select Distributor", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A dealer id of "0" is handled the same as no distributor.
                if (dealer_id.equals("0")) {
                    Toast.makeText(OrderDetailsASEActivity.this, "Select Distributor", Toast.LENGTH_SHORT).show();
                } else {

                    Intent i = new Intent(OrderDetailsASEActivity.this, NewAddProductAseActivity.class);
                    i.putExtra("dealer_id", dealer_id);
                    startActivity(i);
                }
            }
        });
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the create-sale screen for the same retailer and closes this one, so going
                // back does not return here.
                Intent i = new Intent(OrderDetailsASEActivity.this, ASECreateRetailerSaleActivity.class);
                i.putExtra("retailer_id", retailer_id);
                i.putExtra("retailer_name", retailer_name);
                startActivity(i);
                finish();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description is read when the button is pressed, so edits made after loading
                // are included.
                order_description = edtOrderDescription.getText().toString().trim();

                // For receival approval the user must pick a receival option and fill in every
                // line's received quantity. For example, with three lines where only the second is
                // empty, the loop stops at that line, shows the toast and sends nothing.
                if (dealerOrderlistModels.getStatus().equals("Recieval Approval Pending")) {
                    if (receival_code == 500) {
                        Toast.makeText(OrderDetailsASEActivity.this, "Select Recieval status", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        for (int i = 0; i < dealerLineListModels.size(); i++) {
                            if (dealerLineListModels.get(i).getReceivedQuantity() == null || dealerLineListModels.get(i).getReceivedQuantity().isEmpty()) {
                                Toast.makeText(OrderDetailsASEActivity.this, "Enter Received Qty ", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                } else {
                    // Every other status needs an approval option other than the value-500
                    // placeholder at index 0 of statusModelList.
                    if (code == 500) {
                        Toast.makeText(OrderDetailsASEActivity.this, "Select Order Approval status", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                try {
                    JSONObject object = new JSONObject();

                    // With no new images, "Attachments" is sent as an empty string instead of an
                    // array.
                    if (fileModelArrayList == null || fileModelArrayList.isEmpty()) {
                        object.put("Attachments", "");
                    } else {
                        JSONArray jsonArray = new JSONArray();
                        // Each pending image becomes one object holding its bytes as Base64 text,
                        // its file name, and a fixed type of image/jpeg.
                        for (int i = 0; i < fileModelArrayList.size(); i++) {
                            JSONObject object1 = new JSONObject();
                            object1.put("attachmentby", "Order");
                            object1.put("orderattachment", Base64.encodeToString(fileModelArrayList.get(i).getBytes(), Base64.DEFAULT));
                            object1.put("orderfiletype", "image/jpeg");
                            object1.put("orderfilename", fileModelArrayList.get(i).getName());
                            object1.put("filepath", null);
                            jsonArray.put(object1);
                            // The same array object is put back on every pass, so after the loop
                            // the key holds all images in list order.
                            object.put("Attachments", jsonArray);
                        }
                    }
                    object.put("orderdescription", order_description);
                    object.put("retailsalesguid", dealerOrderlistModel.getRetailsalesguid());
                    object.put("retailsalesid", null);
                    object.put("statuscode", null);
                    object.put("salessource", null);
                    object.put("salessourceVal", null);
                    object.put("dealer", null);
                    object.put("dealerId", null);
                    object.put("retailer", null);
                    object.put("retailerid", null);
                    object.put("aseasp", null);
                    // Of the ASE fields, only the id is sent, taken from the stored "uid"
                    // preference. The remaining descriptive fields are sent as null.
                    object.put("aseaspid", AppConstant.getPreferenceText("uid"));
                    object.put("salesDate", null);
                    // dealerapprovalVal is filled, from the header's orderapprovalVal, only while
                    // the status is "Dealer Approval Pending"; otherwise it is null.
                    if (dealerOrderlistModels.getStatus().equals("Dealer Approval Pending")) {
                        object.put("dealerapproval", null);
                        object.put("dealerapprovalVal", dealerOrderlistModels.getOrderapprovalVal());

                    } else {
                        object.put("dealerapproval", null);
                        object.put("dealerapprovalVal", null);
                    }
                    object.put("orderapproval", null);

                    // In receival approval the server's existing order approval value is kept and
                    // the chosen receival value is sent. In every other status, the chosen
                    // approval code is sent and the server's receival value is kept. For example,
                    // with code 3 in "Order Approval Pending", orderapprovalVal is 3.
                    if (dealerOrderlistModels.getStatus().equals("Recieval Approval Pending")) {
                        object.put("orderapprovalVal", dealerOrderlistModels.getOrderapprovalVal());
                    } else {
                        object.put("orderapprovalVal", code);
                    }
                    object.put("receivalapproval", null);
                    if (dealerOrderlistModels.getStatus().equals("Recieval Approval Pending")) {
                        object.put("receivalapprovalVal", receival_code);
                    } else {
                        object.put("receivalapprovalVal", dealerOrderlistModels.getReceivalapprovalVal());
                    }

                    // Any JSONException from building the body is only printed, and no request is
                    // sent in that case.
                    chnageStatusApi(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        spinnerReceivalStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the spinner position into recievalStatusList, which is the list the
                // spinner's adapter wraps.
                receival_code = recievalStatusList.get(position).getOptionsetvalue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps code in step with the visible choice. The preselection made by getIndex in
                // getSalesDetails is also reported through this listener.
                code = statusModelList.get(position).getOptionsetvalue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Stays hidden until onResume finds pending images on an order that is in "Order Approval
        // Pending".
        recycleAttachmentCurrent.setVisibility(View.GONE);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycleAttachmentCurrent.setLayoutManager(mLayoutManager2);
        // Shares fileModelArrayList with the adapter and passes this activity so that delete can
        // be called back.
        fileAdapter = new FileAdapter(this, fileModelArrayList, this);
        recycleAttachmentCurrent.setAdapter(fileAdapter);
        txtAddAttachmentRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage and camera permissions are requested together, and the source chooser
                // opens only once all of them are granted.
                String[] permission = {
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA
                };
                askCompactPermissions(permission, new PermissionResult() {
                    @Override
                    public void permissionGranted() {
                        choiceAlertView();
                    }

                    @Override
                    public void permissionDenied() {
                        Toast.makeText(OrderDetailsASEActivity.this, "Allow Permmision", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void permissionForeverDenied() {

                    }
                });

            }
        });
        btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the attachment list again on demand; see loadAllImages.
                loadAllImages();
            }
        });
    }

    /**
     * Target file for a capture or a gallery copy. It is set before either action starts and read
     * in onActivityResult, so it must still point at the same file when the result comes back.
     */
    private File mFileTemp;
    /**
     * Request codes matched in onActivityResult. Only the gallery and camera codes have cases
     * there; any other code falls to default and does nothing.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;

    private void choiceAlertView() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED. The file goes in the external
        // storage root when mounted and in the app's private files directory otherwise, named IMG_
        // plus the current milliseconds plus .jpg.
        if ("mounted".equals(Environment.getExternalStorageState())) {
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
                // The indices follow the items array: 0 is camera and 1 is gallery.
                if (item == 0) {
                    openCamera();
                } else if (item == 1) {
                    selectFromGallery();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Creates a fresh timestamped temp file, so the gallery copy never overwrites an earlier
     * capture.
     */
    private void selectFromGallery() {
        if ("mounted".equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        }

        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);


    }

    /**
     * The camera is told to write its picture into mFileTemp, so onActivityResult reads the image
     * from that file rather than from the result intent.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                // The authority is the package name plus ".provider", and it has to match a
                // FileProvider declared for the app. mFileTemp must be set first, which
                // choiceAlertView does.
                mImageCaptureUri = FileProvider.getUriForFile(this,
                        getApplicationContext()
                                .getPackageName() + ".provider",
                        mFileTemp);
            } else {
                // Without mounted storage, the output goes to the internal storage provider's
                // fixed content URI.
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {e.printStackTrace();}


    }

    /**
     * Copies in 1024-byte chunks until read returns -1. It closes neither stream; the caller
     * closes them.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] bytes = new byte[1024];
        int length;
        while ((length = input.read(bytes)) != -1) {
            output.write(bytes, 0, length);
        }
    }

    /**
     * First step of loading. On success it builds statusModelList and then calls getSalesDetails.
     * On an unsuccessful response or a failure the chain stops and no order data is shown.
     */
    public void getStatusOfOrder() {
        progressBarHandler.show();
        MainInterface apiService =
                ApiClient.getClient().create(MainInterface.class);
        Call<List<GetStatusModel>> call = apiService.getstatus("Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<GetStatusModel>>() {
            @Override
            public void onResponse(Call<List<GetStatusModel>> call, Response<List<GetStatusModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    // The placeholder goes first so that index 0 means nothing chosen. For
                    // example, if the server returns three options, the list holds four and
                    // spinner position 2 is the server's second option.
                    GetStatusModel model = new GetStatusModel();
                    model.setOptionsetText("Select Status");
                    model.setOptionsetvalue(500);
                    statusModelList.add(model);
                    statusModelList.addAll(response.body());
                    getSalesDetails();
                }
            }

            @Override
            public void onFailure(Call<List<GetStatusModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                // Log error here since request failed
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Runs on return from the camera, gallery or product picker as well as on first start, which
     * is why the pending images and stored products are refreshed here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard(OrderDetailsASEActivity.this);
        try {
            if (fileModelArrayList != null && !fileModelArrayList.isEmpty()) {
                // Pending images are shown only while the intent copy's status is "Order Approval
                // Pending". Any exception here is swallowed.
                if (dealerOrderlistModel.getStatus().equals("Order Approval Pending")) {

                    fileAdapter.notifyDataSetChanged();
                    recycleAttachmentCurrent.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
        }
        // getFavorites may return null. The log call sits in its own try so that a null list does
        // not stop the method.
        List<ProductsModel> list = productSharedPreference.getFavorites();
        try {
            Log.e("Size", "" + list.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new adapter is built on each resume from a fresh read, so products added in the picker
        // show up when the user comes back.
        if (list != null && !list.isEmpty()) {
            recycleProductAdd.setVisibility(View.VISIBLE);
            CreateRetailerProductListAdapter adapter = new CreateRetailerProductListAdapter(this, list, this, this);
            recycleProductAdd.setLayoutManager(new LinearLayoutManager(this));
            recycleProductAdd.setAdapter(adapter);
        } else {
            recycleProductAdd.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sizes the array from the file length and fills it with a single read call. For a missing
     * file the length is 0 and the open fails, so an empty array is returned rather than null.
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
     * Any result other than RESULT_OK, such as a cancelled pick, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The picked content is first copied into mFileTemp, so the gallery and camera paths
            // both compress a plain file.
            case REQUEST_CODE_GALLERY:

                try {
                    InputStream inputStream = getApplicationContext().getContentResolver()
                            .openInputStream(imageReturnedIntent.getData());
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                        try {
                            // The nested finally blocks close the output stream and then the input
                            // stream, even if the copy throws.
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
                    // Compressor writes a new file, and its path, not mFileTemp, is the one read
                    // and recorded.
                    File file = new Compressor(this).compressToFile(mFileTemp);
                    FileModel model = new FileModel();
                    try {
                        byte[] bytes = readBytesFromFile(file.getPath());
                        // The name is the text after the last slash. For example, "/a/b/IMG_5.jpg"
                        // gives "IMG_5.jpg", which is later sent as orderfilename.
                        model.setName(file.getPath().substring(file.getPath().lastIndexOf("/") + 1));
                        model.setBytes(bytes);
                        model.setFile_path(file.getPath());
                        fileModelArrayList.add(model);
                        fileAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case REQUEST_CODE_TAKE_PICTURE:
                // The camera case returns early when no temp file was set, since there would be
                // nothing to compress.
                if (mFileTemp == null || mFileTemp.getPath() == null) {
                    return;
                }
                try {
                    File file = new Compressor(this).compressToFile(mFileTemp);
                    FileModel model = new FileModel();
                    byte[] bytes = readBytesFromFile(file.getPath());
                    model.setName(file.getPath().substring(file.getPath().lastIndexOf("/") + 1));
                    model.setBytes(bytes);
                    model.setFile_path(file.getPath());
                    fileModelArrayList.add(model);
                    fileAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:

                break;
        }

    }

    /**
     * Posts the status change. Success means an HTTP success whose first ResponseModel message
     * equals "Successfull". The progress indicator stays up through any follow-up line requests
     * and is dismissed where the chain ends.
     */
    public void chnageStatusApi(JSONObject object) {
        progressBarHandler.show();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());
        MainInterface apiService =
                ApiClient.getClient().create(MainInterface.class);
        Call<List<ResponseModel>> call = apiService.changeStatus(body, "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<ResponseModel>>() {
            @Override
            public void onResponse(Call<List<ResponseModel>> call, Response<List<ResponseModel>> response) {

                if (response.isSuccessful()) {
                    if (!response.body().get(0).getResponsemsg().equals("Successfull")) {
                        progressBarHandler.dismiss();
                        Toast.makeText(OrderDetailsASEActivity.this, "Order Update Failed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Receival approval then sends every line, with its received quantity, one at
                    // a time. With no lines, the screen simply closes.
                    if (dealerOrderlistModels.getStatus().equals("Recieval Approval Pending")) {
                        if (dealerLineListModels.size() > 0) {
                            productIndex = 0;
                            productLoop(0);
                        } else {
                            progressBarHandler.dismiss();
                            finish();
                        }
                    } else if (dealerOrderlistModels.getStatus().equals("Order Approval Pending")) {
                        if (productSharedPreference.getFavorites() != null) {
                            if (!productSharedPreference.getFavorites().isEmpty()) {
                                productIndex = 0;
                                productLoop1(0);
                            } else {
                                progressBarHandler.dismiss();
                                finish();
                            }
                        } else {
                            progressBarHandler.dismiss();
                            finish();
                        }
                    } else {
                        progressBarHandler.dismiss();

                        finish();
                    }

                } else {
                    progressBarHandler.dismiss();
                    Toast.makeText(OrderDetailsASEActivity.this, "Order Update Failed", Toast.LENGTH_SHORT).show();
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
     * Builds a new-line body for the stored product at pos. The header guid is set and the line
     * guid is null. Stored products are read again for each field.
     */
    public void productLoop1(int pos) {
        try {
            JSONObject object = new JSONObject();
            object.put("RetailSalesLineguid", null);
            object.put("RetailSalesHeaderguid", dealerOrderlistModel.getRetailsalesguid());
            object.put("Prod_ProdCatName", null);
            object.put("Prod_ProdCatNameId", productSharedPreference.getFavorites().get(pos).getProdProdCategoriedIds());
            object.put("Categorytype", productSharedPreference.getFavorites().get(pos).getCategorytype());
            object.put("Quantity", productSharedPreference.getFavorites().get(pos).getQty());
            object.put("UOM", null);
            object.put("UOMId", productSharedPreference.getFavorites().get(pos).getUOMid());
            submitProduct1(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one product line, passing the order guid both in the body and as a call argument. Each
     * success moves productIndex on and sends the next product.
     */
    public void submitProduct1(JSONObject object) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());
        MainInterface apiService =
                ApiClient.getClient().create(MainInterface.class);
        Call<List<CreateOrderDealerModel>> call = apiService.submitProduct(body, dealerOrderlistModel.getRetailsalesguid(), "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<CreateOrderDealerModel>>() {
            @Override
            public void onResponse(Call<List<CreateOrderDealerModel>> call, Response<List<CreateOrderDealerModel>> response) {

                if (response.isSuccessful()) {
                    productIndex += 1;
                    // For two stored products: index 0 succeeds and becomes 1, product 1 is sent;
                    // that succeeds and becomes 2, and since 2 is not less than the size of 2, the
                    // screen closes.
                    if (productSharedPreference.getFavorites().size() > productIndex) {
                        productLoop1(productIndex);
                    } else {
                        progressBarHandler.dismiss();
                        finish();
                    }

                } else {
                    // A rejected product stops the chain. Later products are not sent and the
                    // screen stays open.
                    Toast.makeText(OrderDetailsASEActivity.this, "Failed to add product", Toast.LENGTH_SHORT).show();
                    progressBarHandler.dismiss();
                }


            }

            @Override
            public void onFailure(Call<List<CreateOrderDealerModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                // Log error here since request failed
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Builds an update body for the existing line at pos, identified by its line guid with a null
     * header guid. The received quantity is included only in receival approval, which is the only
     * status in which chnageStatusApi starts this chain.
     */
    public void productLoop(int pos) {
        try {
            JSONObject object = new JSONObject();
            object.put("RetailSalesLineguid", dealerLineListModels.get(pos).getRetailSalesLineguid());
            object.put("RetailSalesHeaderguid", null);
            object.put("Prod_ProdCatName", dealerLineListModels.get(pos).getProdProdCatName());
            object.put("Prod_ProdCatNameId", dealerLineListModels.get(pos).getProdProdCatNameId());
            object.put("Categorytype", dealerLineListModels.get(pos).getCategorytype());
            object.put("Quantity", dealerLineListModels.get(pos).getQuantity());
            object.put("UOM", null);
            object.put("UOMId", dealerLineListModels.get(pos).getUOMId());
            if (dealerOrderlistModels.getStatus().equals("Recieval Approval Pending")) {
                object.put("ReceivedQuantity", dealerLineListModels.get(pos).getReceivedQuantity());
            } else {
                object.put("ReceivedQuantity", null);
            }

            submitProduct(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one line update. On success it goes on to the next index, and after the last line it
     * shows a success toast and closes.
     */
    public void submitProduct(JSONObject object) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());
        MainInterface apiService =
                ApiClient.getClient().create(MainInterface.class);
        Call<List<CreateOrderDealerModel>> call = apiService.changeStatusforLine(body, "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<CreateOrderDealerModel>>() {
            @Override
            public void onResponse(Call<List<CreateOrderDealerModel>> call, Response<List<CreateOrderDealerModel>> response) {
                if (response.isSuccessful()) {
                    productIndex += 1;
                    if (dealerLineListModels.size() > productIndex) {
                        productLoop(productIndex);
                    } else {
                        progressBarHandler.dismiss();
                        Toast.makeText(OrderDetailsASEActivity.this, "Order Updated Successfully", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                } else {
                    Toast.makeText(OrderDetailsASEActivity.this, "Failed to update product", Toast.LENGTH_SHORT).show();
                    progressBarHandler.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<CreateOrderDealerModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                // Log error here since request failed
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Second step of loading. It stores the header, fills the ids and names, sorts the
     * attachments, sets views by status and then calls getSalesLineList. A non-empty body is
     * required; otherwise the chain stops here.
     */
    public void getSalesDetails() {
        progressBarHandler.show();
        MainInterface apiService =
                ApiClient.getClient().create(MainInterface.class);
        Call<List<DealerOrderlistModel>> call = apiService.getSalesdetails(dealerOrderlistModel.getRetailsalesguid(), "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<DealerOrderlistModel>>() {
            @Override
            public void onResponse(Call<List<DealerOrderlistModel>> call, Response<List<DealerOrderlistModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    dealerOrderlistModels = response.body().get(0);
                    dealer_id = dealerOrderlistModels.getDealerId();
                    retailer_id = dealerOrderlistModels.getRetailerid();
                    dealer_name = dealerOrderlistModels.getDealer();
                    retailer_name = dealerOrderlistModels.getRetailer();
                    try {
                        // The incentive is parsed as a double and shown with a currency prefix and
                        // two decimals, so "1234.5" becomes 1234.50. A value that does not parse
                        // leaves the view unchanged.
                        double rem = Double.parseDouble(dealerOrderlistModels.getExpectedIncentive());
                        txtIncentive.setText("\u20B9 " +String.format("%.2f", rem));
                    } catch (Exception e) {
                    }
                    edtOrderComment.setText(dealerOrderlistModels.getDealercomments());
                    List<DealerOrderlistModel.Attachment> attachment = response.body().get(0).getAttachments();
                    // Attachments are split into order and invoice lists before both horizontal
                    // lists are wired up. The dealer list gets an adapter only when it has
                    // entries.
                    if (attachment != null && !attachment.isEmpty()) {
                        for (int i = 0; i < attachment.size(); i++) {
                            if (attachment.get(i).getAttachmentby().equals("Order")) {
                                orderAttachmentArrayList.add(attachment.get(i));
                            } else if (attachment.get(i).getAttachmentby().equals("Invoice")) {
                                dealerAttachmentArrayList.add(attachment.get(i));
                            }
                        }
                        linearAttachment.setVisibility(View.VISIBLE);
                        recycleAttachment.setVisibility(View.VISIBLE);
                        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(OrderDetailsASEActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        recycleAttachment.setLayoutManager(mLayoutManager2);
                        AttachmentWebAdapter adapter = new AttachmentWebAdapter(OrderDetailsASEActivity.this, orderAttachmentArrayList);
                        recycleAttachment.setAdapter(adapter);
                        if (dealerAttachmentArrayList != null && !dealerAttachmentArrayList.isEmpty()) {
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(OrderDetailsASEActivity.this, LinearLayoutManager.HORIZONTAL, false);
                            recycleDealerAttachment.setLayoutManager(mLayoutManager);
                            AttachmentWebAdapter adapter1 = new AttachmentWebAdapter(OrderDetailsASEActivity.this, dealerAttachmentArrayList);
                            recycleDealerAttachment.setAdapter(adapter1);
                        }
                    } else {
                        linearAttachment.setVisibility(View.GONE);
                        recycleAttachment.setVisibility(View.GONE);
                    }
                    // Adding attachments is hidden by default and turned back on only for "Order
                    // Approval Pending".
                    linearAddAttachment.setVisibility(View.GONE);
                    // Each status string below sets its own view states. A status not named here
                    // keeps the layout defaults and the earlier settings.
                    if (dealerOrderlistModels.getStatus().equals("Order Approval Pending")) {
                        linearAddAttachment.setVisibility(View.VISIBLE);
                        recycleAttachmentCurrent.setVisibility(View.GONE);
                        edtOrderDescription.setEnabled(true);
                        edtOrderDescription.setText(dealerOrderlistModels.getOrderdescription());
                        ArrayAdapter<GetStatusModel> adapter = new ArrayAdapter<GetStatusModel>(OrderDetailsASEActivity.this,
                                android.R.layout.simple_spinner_dropdown_item, statusModelList);
                        spinnerStatus.setAdapter(adapter);
                        btnSubmit.setVisibility(View.VISIBLE);
                        // Preselects the option whose text is "Pending". If none matches, getIndex
                        // returns 0, which is the placeholder.
                        spinnerStatus.setSelection(getIndex(spinnerStatus, "Pending"));
                        if (orderAttachmentArrayList != null && !orderAttachmentArrayList.isEmpty()) {
                            recycleAttachment.setVisibility(View.VISIBLE);
                        } else {
                            recycleAttachment.setVisibility(View.GONE);
                        }
                        txtAddAttachmentRetailer.setVisibility(View.VISIBLE);
                        txtCaptionOrderAttachment.setVisibility(View.GONE);
                        txtAddAttachment.setVisibility(View.GONE);
                        linearDealerComment.setVisibility(View.GONE);
                        recycleDealerAttachment.setVisibility(View.GONE);
                        txtCaptionDealerAttachment.setVisibility(View.GONE);
                    }
                    // While the dealer still has to approve, the order is read-only and submit is
                    // hidden.
                    if (dealerOrderlistModels.getStatus().equals("Dealer Approval Pending")) {
                        mainDealer.setVisibility(View.GONE);
                        recycleAttachmentCurrent.setVisibility(View.GONE);
                        edtOrderDescription.setEnabled(false);
                        edtOrderDescription.setText(dealerOrderlistModels.getOrderdescription());
                        btnSubmit.setVisibility(View.GONE);
                        spinnerStatus.setVisibility(View.GONE);
                        if (orderAttachmentArrayList != null && !orderAttachmentArrayList.isEmpty()) {
                            recycleAttachment.setVisibility(View.VISIBLE);
                        } else {
                            recycleAttachment.setVisibility(View.GONE);
                        }
                        txtAddAttachmentRetailer.setVisibility(View.VISIBLE);
                        txtCaptionOrderAttachment.setVisibility(View.GONE);
                        txtAddAttachment.setVisibility(View.GONE);
                        linearDealerComment.setVisibility(View.GONE);
                        recycleDealerAttachment.setVisibility(View.GONE);
                        txtCaptionDealerAttachment.setVisibility(View.GONE);
                    }

                    if (dealerOrderlistModels.getStatus().equals("Dealer Rejected")) {

                    } else if (dealerOrderlistModels.getStatus().equals("Recieval Rejected")) {

                    }

                    // A completed order shows sold quantity and amount with two decimals. Any
                    // value that fails to parse leaves its view unchanged.
                    if (dealerOrderlistModels.getStatus().equals("Order Complete")) {
                        linearSold.setVisibility(View.VISIBLE);
                        linearAmount.setVisibility(View.VISIBLE);
                        try {
                            double rem = Double.parseDouble(dealerOrderlistModels.getActualQty());
                            txtQty.setText(String.format("%.2f", rem));
                        } catch (Exception e) {
                        }
                        try {
                            double rem = Double.parseDouble(dealerOrderlistModels.getActualAmnt());
                            txtAmount.setText("\u20B9 " +String.format("%.2f", rem));
                        } catch (Exception e) {
                        }

                        edtOrderDescription.setText(dealerOrderlistModels.getOrderdescription());
                        edtOrderDescription.setEnabled(false);
                        linearDealerComment.setVisibility(View.VISIBLE);
                        edtOrderComment.setText(dealerOrderlistModels.getDealercomments());
                        edtOrderComment.setEnabled(false);
                        txtAddAttachmentRetailer.setVisibility(View.GONE);
                        txtAddAttachment.setVisibility(View.GONE);
                        recycleAttachmentCurrent.setVisibility(View.GONE);
                        if (orderAttachmentArrayList != null && !orderAttachmentArrayList.isEmpty()) {
                            recycleAttachment.setVisibility(View.VISIBLE);
                            txtCaptionOrderAttachment.setVisibility(View.VISIBLE);
                        } else {
                            recycleAttachment.setVisibility(View.GONE);
                            txtCaptionOrderAttachment.setVisibility(View.GONE);
                        }
                        if (dealerAttachmentArrayList != null && !dealerAttachmentArrayList.isEmpty()) {
                            recycleDealerAttachment.setVisibility(View.VISIBLE);
                            txtCaptionDealerAttachment.setVisibility(View.VISIBLE);
                        } else {
                            recycleDealerAttachment.setVisibility(View.GONE);
                            txtCaptionDealerAttachment.setVisibility(View.GONE);
                        }
                        spinnerStatus.setVisibility(View.GONE);
                        mainDealer.setVisibility(View.GONE);
                        btnSubmit.setVisibility(View.GONE);
                    }
                    if (dealerOrderlistModels.getStatus().equals("Order Rejected")) {
                        btnSubmit.setVisibility(View.GONE);
                        spinnerStatus.setVisibility(View.GONE);
                        mainDealer.setVisibility(View.GONE);
                        txtAddAttachmentRetailer.setVisibility(View.GONE);
                        txtAddAttachment.setVisibility(View.GONE);
                        recycleAttachmentCurrent.setVisibility(View.GONE);
                        if (orderAttachmentArrayList != null && !orderAttachmentArrayList.isEmpty()) {
                            recycleAttachment.setVisibility(View.VISIBLE);
                            txtCaptionOrderAttachment.setVisibility(View.VISIBLE);
                        } else {
                            recycleAttachment.setVisibility(View.GONE);
                            txtCaptionOrderAttachment.setVisibility(View.GONE);
                        }
                        edtOrderDescription.setVisibility(View.VISIBLE);
                        edtOrderDescription.setEnabled(false);
                        edtOrderDescription.setText(dealerOrderlistModels.getOrderdescription());
                        txtAddAttachment.setVisibility(View.GONE);
                        linearDealerComment.setVisibility(View.GONE);
                        recycleDealerAttachment.setVisibility(View.GONE);
                        txtCaptionDealerAttachment.setVisibility(View.GONE);
                    }
                    // In receival approval, the receival spinner and submit appear.
                    // getRecievalStatusApi runs alongside the line-list request started below.
                    if (dealerOrderlistModels.getStatus().equals("Recieval Approval Pending")) {
                        edtOrderDescription.setText(dealerOrderlistModels.getOrderdescription());
                        edtOrderDescription.setEnabled(false);
                        linearDealerComment.setVisibility(View.VISIBLE);
                        edtOrderComment.setText(dealerOrderlistModels.getDealercomments());
                        edtOrderComment.setEnabled(false);
                        txtAddAttachmentRetailer.setVisibility(View.GONE);
                        txtAddAttachment.setVisibility(View.GONE);
                        recycleAttachmentCurrent.setVisibility(View.GONE);
                        if (orderAttachmentArrayList != null && !orderAttachmentArrayList.isEmpty()) {
                            recycleAttachment.setVisibility(View.VISIBLE);
                            txtCaptionOrderAttachment.setVisibility(View.VISIBLE);
                        } else {
                            recycleAttachment.setVisibility(View.GONE);
                            txtCaptionOrderAttachment.setVisibility(View.GONE);
                        }
                        if (dealerAttachmentArrayList != null && !dealerAttachmentArrayList.isEmpty()) {
                            recycleDealerAttachment.setVisibility(View.VISIBLE);
                            txtCaptionDealerAttachment.setVisibility(View.VISIBLE);
                        } else {
                            recycleDealerAttachment.setVisibility(View.GONE);
                            txtCaptionDealerAttachment.setVisibility(View.GONE);
                        }
                        spinnerStatus.setVisibility(View.GONE);
                        mainDealer.setVisibility(View.GONE);
                        mainReceival.setVisibility(View.VISIBLE);
                        spinnerReceivalStatus.setVisibility(View.VISIBLE);
                        btnSubmit.setVisibility(View.VISIBLE);
                        getRecievalStatusApi();
                    }
                    // These header fields come from the intent copy, not from the server response.
                    txtDate.setText(AppConstant.ChangeToformat(dealerOrderlistModel.getSalesDate()));
                    txtSalesId.setText(dealerOrderlistModel.getSaleId());
                    txtStatus.setText(dealerOrderlistModel.getStatus());
                    txtDealer.setText(dealerOrderlistModel.getDealer());
                    // The source is shown only when it arrived as a String; any other runtime type
                    // is skipped.
                    if (dealerOrderlistModel.getSalessource() instanceof String) {
                        txtOpenSource.setText(dealerOrderlistModel.getSalessource().toString());
                    }
                    getSalesLineList();
                }
            }

            @Override
            public void onFailure(Call<List<DealerOrderlistModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                // Log error here since request failed
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Loads receival options into recievalStatusList, appending to it. Unlike the approval list,
     * no placeholder is added first, and "Pending" is preselected when present.
     */
    public void getRecievalStatusApi() {
        progressBarHandler.show();
        MainInterface apiService =
                ApiClient.getClient().create(MainInterface.class);
        Call<List<GetStatusModel>> call = apiService.getRecievalstatus("Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<GetStatusModel>>() {
            @Override
            public void onResponse(Call<List<GetStatusModel>> call, Response<List<GetStatusModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    recievalStatusList.addAll(response.body());
                    ArrayAdapter<GetStatusModel> adapter = new ArrayAdapter<GetStatusModel>(OrderDetailsASEActivity.this,
                            android.R.layout.simple_spinner_dropdown_item, recievalStatusList);
                    spinnerReceivalStatus.setAdapter(adapter);
                    spinnerReceivalStatus.setSelection(getIndex(spinnerReceivalStatus, "Pending"));
                }
            }

            @Override
            public void onFailure(Call<List<GetStatusModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                // Log error here since request failed
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Compares each item's toString with the text, ignoring case, and returns the first match. For
     * example, with items "Select Status", "Approved" and "PENDING", searching for "Pending" gives
     * 2. With no match it returns 0.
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
     * Last step of loading. It stores the lines and picks an adapter constructor by status. Only
     * "Order Approval Pending" passes this activity, so line removal is wired up only in that
     * status.
     */
    public void getSalesLineList() {
        progressBarHandler.show();
        MainInterface apiService =
                ApiClient.getClient().create(MainInterface.class);
        Call<List<DealerLineListModel>> call = apiService.getSalesdetailsLine(dealerOrderlistModel.getRetailsalesguid(), "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<DealerLineListModel>>() {
            @Override
            public void onResponse(Call<List<DealerLineListModel>> call, Response<List<DealerLineListModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    dealerLineListModels = response.body();
                    if (dealerOrderlistModels.getStatus().equals("Recieval Approval Pending")) {
                        clubAdapter = new OrderProductListAdapter(OrderDetailsASEActivity.this, dealerLineListModels, true);
                    } else if (dealerOrderlistModels.getStatus().equals("Order Approval Pending")) {
                        clubAdapter = new OrderProductListAdapter(OrderDetailsASEActivity.this, dealerLineListModels, OrderDetailsASEActivity.this);
                    } else if (dealerOrderlistModels.getStatus().equals("Order Complete")) {
                        clubAdapter = new OrderProductListAdapter(OrderDetailsASEActivity.this, dealerLineListModels, 100);
                    } else {
                        clubAdapter = new OrderProductListAdapter(OrderDetailsASEActivity.this, dealerLineListModels);
                    }
                    recycleProduct.setLayoutManager(new LinearLayoutManager(OrderDetailsASEActivity.this));
                    recycleProduct.setAdapter(clubAdapter);
                }
            }

            @Override
            public void onFailure(Call<List<DealerLineListModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                // Log error here since request failed
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Loads this order's attachments into the lists getSalesDetails filled, in place of what they held.
     */
    public void loadAllImages() {
        progressBarHandler.show();
        MainInterface apiService =
                ApiClient.getClient().create(MainInterface.class);
        Call<ArrayList<DealerOrderlistModel.Attachment>> call = apiService.getAttachment(dealerOrderlistModel.getRetailsalesguid());
        call.enqueue(new Callback<ArrayList<DealerOrderlistModel.Attachment>>() {
            @Override
            public void onResponse(Call<ArrayList<DealerOrderlistModel.Attachment>> call, Response<ArrayList<DealerOrderlistModel.Attachment>> response) {
                progressBarHandler.dismiss();
                // Replaces both attachment lists with the fresh result and hides the load button.
                // The order caption is shown even when the order list turns out empty.
                if (response.isSuccessful()) {
                    btnLoad.setVisibility(View.GONE);
                    recycleAttachment.setVisibility(View.VISIBLE);
                    List<DealerOrderlistModel.Attachment> attachment = response.body();
                    orderAttachmentArrayList.clear();
                    dealerAttachmentArrayList.clear();
                    for (int i = 0; i < attachment.size(); i++) {
                        if (attachment.get(i).getAttachmentby().equals("Order")) {
                            orderAttachmentArrayList.add(attachment.get(i));
                        } else if (attachment.get(i).getAttachmentby().equals("Invoice")) {
                            dealerAttachmentArrayList.add(attachment.get(i));
                        }
                    }
                    txtCaptionOrderAttachment.setVisibility(View.VISIBLE);
                    edtOrderComment.setText(dealerOrderlistModels.getDealercomments());
                    linearAttachment.setVisibility(View.VISIBLE);
                    recycleAttachment.setVisibility(View.VISIBLE);
                    LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(OrderDetailsASEActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    recycleAttachment.setLayoutManager(mLayoutManager2);
                    AttachmentWebAdapter adapter = new AttachmentWebAdapter(OrderDetailsASEActivity.this, orderAttachmentArrayList);
                    recycleAttachment.setAdapter(adapter);
                    if (dealerAttachmentArrayList != null && !dealerAttachmentArrayList.isEmpty()) {
                        recycleDealerAttachment.setVisibility(View.VISIBLE);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(OrderDetailsASEActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        recycleDealerAttachment.setLayoutManager(mLayoutManager);
                        AttachmentWebAdapter adapter1 = new AttachmentWebAdapter(OrderDetailsASEActivity.this, dealerAttachmentArrayList);
                        recycleDealerAttachment.setAdapter(adapter1);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<DealerOrderlistModel.Attachment>> call, Throwable t) {
                progressBarHandler.dismiss();
                // Log error here since request failed
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Removes the pending image at the given position from the list shared with fileAdapter, then
     * refreshes the adapter.
     */
    @Override
    public void delete(int pos) {
        fileModelArrayList.remove(pos);
        fileAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeProductsFromOrder(int pos) {
        // Looks up the line's guid by position before the async removal, while the position still
        // matches the list.
        removeProductLine(pos, dealerLineListModels.get(pos).getRetailSalesLineguid());
    }

    /**
     * The local row is removed only after the server accepts the deletion, so the list never drops
     * a line that still exists on the server.
     */
    public void removeProductLine(int pos, String salesline) {
        progressBarHandler.show();
        MainInterface apiService =
                ApiClient.getClient().create(MainInterface.class);
        Call<List<ResponseModel>> call = apiService.removeRetailSaleLine(salesline);
        call.enqueue(new Callback<List<ResponseModel>>() {
            @Override
            public void onResponse(Call<List<ResponseModel>> call, Response<List<ResponseModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    dealerLineListModels.remove(pos);
                    clubAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<ResponseModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                // Log error here since request failed
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Drops the stored product and rebuilds the list from a fresh read, the same way onResume
     * does.
     */
    @Override
    public void productDelete(int pos) {
        productSharedPreference.removeFavorite(pos);
        List<ProductsModel> list = productSharedPreference.getFavorites();
        if (list != null && !list.isEmpty()) {
            recycleProductAdd.setVisibility(View.VISIBLE);
            CreateRetailerProductListAdapter adapter = new CreateRetailerProductListAdapter(this, list, this, this);
            recycleProductAdd.setLayoutManager(new LinearLayoutManager(this));
            recycleProductAdd.setAdapter(adapter);
        } else {
            recycleProductAdd.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * When nothing has focus, a throwaway view is created, since hiding the keyboard needs some
     * window token to pass.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Reads the stored product at pos, sets the typed quantity and hands the model back through
     * addFavorite. productLoop1 later sends this quantity.
     */
    @Override
    public void addQty(int pos, String qty) {
        ProductsModel model = productSharedPreference.getFavorites().get(pos);
        model.setQty(qty);
        productSharedPreference.addFavorite(model);
    }

    /**
     * Same read-modify-store as addQty, but for the received quantity field.
     */
    @Override
    public void receivedQty(int pos, String receivedQty) {
        ProductsModel model = productSharedPreference.getFavorites().get(pos);
        model.setReceived_qty(receivedQty);
        productSharedPreference.addFavorite(model);
    }
}

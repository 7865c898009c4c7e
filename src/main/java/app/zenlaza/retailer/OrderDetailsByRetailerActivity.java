/*
 * Shows one retailer sales order and lets the retailer act on it according to the order's status
 * on the server. Loading is a chain of network calls: getStatusOfOrder fills the approval options,
 * getSalesDetails fetches the order header and lays out the screen for its status, and
 * getSalesLineList loads the product lines; in the "Recieval Approval Pending" stage
 * getRecievalStatusApi also fills a receival spinner. Submitting posts a header JSON through
 * chnageStatusApi, and in the receival stage each product line is then posted one at a time by
 * productLoop and submitProduct, which share the field i as their cursor. Images from the camera
 * or gallery are compressed, read into memory and kept in fileModelArrayList until submit, where
 * they are Base64 encoded into the body.
 */
package app.zenlaza.retailer;

import android.Manifest;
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
import app.zenlaza.adapter.FileAdapter;
import app.zenlaza.adapter.OrderProductListAdapter;
import app.zenlaza.models.CreateOrderDealerModel;
import app.zenlaza.models.DealerLineListModel;
import app.zenlaza.models.DealerOrderlistModel;
import app.zenlaza.models.FileModel;
import app.zenlaza.models.GetStatusModel;
import app.zenlaza.models.ResponseModel;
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
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailsByRetailerActivity extends ActivityManagePermission implements FileAdapter.DeleteFile, OrderProductListAdapter.DeleteProductFromOrder {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_dealer_status)
    TextView txtDealerStatus;
    @BindView(R.id.txt_open_source)
    TextView txtOpenSource;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.txt_caption_order_attachment)
    TextView txtCaptionOrderAttachment;
    @BindView(R.id.recycle_attachment)
    RecyclerView recycleAttachment;
    @BindView(R.id.txt_dealer)
    TextView txtDealer;
    @BindView(R.id.recycle_product)
    RecyclerView recycleProduct;
    @BindView(R.id.edt_order_description)
    EditText edtOrderDescription;
    @BindView(R.id.recycle_attachment_current)
    RecyclerView recycleAttachmentCurrent;
    @BindView(R.id.txt_add_attachment)
    TextView txtAddAttachment;
    @BindView(R.id.linear_attachment)
    LinearLayout linearAttachment;
    @BindView(R.id.txt_add_attachment_retailer)
    TextView txtAddAttachmentRetailer;
    @BindView(R.id.spinner_status)
    Spinner spinnerStatus;
    @BindView(R.id.recycle_dealer_attachment)
    RecyclerView recycleDealerAttachment;
    @BindView(R.id.txt_caption_dealer_attachment)
    TextView txtCaptionDealerAttachment;
    @BindView(R.id.linear_dealer_comment)
    LinearLayout linearDealerComment;
    @BindView(R.id.edt_order_comment)
    EditText edtOrderComment;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.txt_sales_id)
    TextView txtSalesId;
    @BindView(R.id.main_dealer)
    TextView mainDealer;
    @BindView(R.id.spinner_receival_status)
    Spinner spinnerReceivalStatus;
    @BindView(R.id.main_receival)
    TextView mainReceival;

    /**
     * dealerOrderlistModel is the copy passed in the launching Intent; it supplies the order guid
     * and the header texts. dealerOrderlistModels is the server copy set by getSalesDetails; its
     * status drives every layout choice and every submit decision, and it is null until that call
     * succeeds.
     */
    DealerOrderlistModel dealerOrderlistModel, dealerOrderlistModels;
    /**
     * fileAdapter lists the images picked in this session; clubAdapter lists the product lines and
     * is built in getSalesLineList with a constructor chosen by the order status.
     */
    FileAdapter fileAdapter;
    OrderProductListAdapter clubAdapter;
    /**
     * statusModelList starts with a "Select Status" placeholder whose value is 500, followed by
     * the server options. recievalStatusList holds only the server options.
     */
    List<GetStatusModel> statusModelList = new ArrayList<>(), recievalStatusList = new ArrayList<>();
    /**
     * Replaced by the server list in getSalesLineList; the product adapter, the received-quantity
     * check and productLoop all read this same list.
     */
    List<DealerLineListModel> dealerLineListModels = new ArrayList<>();
    /**
     * code and receival_code hold the option value of the current selection in each spinner, and
     * 500 is treated as "nothing chosen". i is the index of the product line being posted during
     * the sequential line upload.
     */
    int code, receival_code, i = 0;
    ProgressBarHandler progressBarHandler;
    /**
     * Attachments whose attachmentby is "Invoice" go to the dealer list and those marked "Order"
     * go to the order list; any other value is dropped.
     */
    ArrayList<DealerOrderlistModel.Attachment> dealerAttachmentArrayList = new ArrayList<>();
    ArrayList<DealerOrderlistModel.Attachment> orderAttachmentArrayList = new ArrayList<>();
    /**
     * Images picked in this session and not yet uploaded; each entry carries a name, the file
     * bytes and a path, and is removed through delete(pos).
     */
    ArrayList<FileModel> fileModelArrayList = new ArrayList<>();
    String order_description;
    String path;
    /**
     * Request codes passed to startActivityForResult so that onActivityResult can tell a gallery
     * pick from a camera capture.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    /**
     * Destination file for the next captured or picked image. It is saved in onSaveInstanceState
     * and restored in onCreate, so a camera result still finds its file if the activity is
     * recreated while the camera app is open.
     */
    private File mFileTemp;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the temp image path before anything else runs; the key must match the one
        // written in onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.getString("temp_file_path") != null) {
            mFileTemp = new File(savedInstanceState.getString("temp_file_path"));
        }
        setContentView(R.layout.activity_retailer_order_details);
        ButterKnife.bind(this);
        // AllCaps turns typed letters into capitals, so the description and comment fields only
        // ever hold upper-case text.
        edtOrderDescription.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edtOrderComment.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("ORDER DETAILS");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The caller must put a DealerOrderlistModel under the "model" extra; its guid is what
        // getSalesDetails, getSalesLineList and loadAllImages request.
        dealerOrderlistModel = (DealerOrderlistModel) getIntent().getSerializableExtra("model");
        progressBarHandler = new ProgressBarHandler(this);
        // Starts the load chain. The order details are only fetched after the status options
        // arrive, so the approval spinner is built from the full list.
        getStatusOfOrder();
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP brings back an existing home screen and removes the activities above
                // it; this one finishes and the transition runs without animation.
                Intent ins = new Intent(OrderDetailsByRetailerActivity.this, RetailerHomeActivity.class);
                ins.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ins);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation depends on the stage. In the receival stage a receival option must be
                // chosen and every line needs a received quantity; in any other stage an approval
                // option must be chosen.
                order_description = edtOrderDescription.getText().toString().trim();
                if (dealerOrderlistModels.getStatus().equals("Recieval Approval Pending")) {
                    // A value of 500 means the spinner still shows its placeholder, so the submit
                    // stops with a toast and nothing is sent.
                    if (receival_code == 500) {
                        Toast.makeText(OrderDetailsByRetailerActivity.this, "Select Recieval status", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The first line with a null or empty received quantity stops the submit. For
                    // example, with three lines where the second is blank, the toast shows and no
                    // request is made.
                    for (int i = 0; i < dealerLineListModels.size(); i++) {
                        if (dealerLineListModels.get(i).getReceivedQuantity() == null || dealerLineListModels.get(i).getReceivedQuantity().isEmpty()) {
                            Toast.makeText(OrderDetailsByRetailerActivity.this, "Enter Received Qty ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } else {
                    if (code == 500) {
                        Toast.makeText(OrderDetailsByRetailerActivity.this, "Select Order Approval status", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                try {

                    JSONObject jsonBodyObj = new JSONObject();
                    // Each picked image becomes one object with attachmentby "Order", its bytes
                    // Base64 encoded, the type image/jpeg and its file name. When nothing was
                    // picked, Attachments is sent as an empty string rather than an empty array.
                    if (fileModelArrayList != null && !fileModelArrayList.isEmpty()) {

                        JSONArray jsonArray = new JSONArray();
                        for (int j = 0; j < fileModelArrayList.size(); j++) {

                            JSONObject attachment = new JSONObject();
                            attachment.put("attachmentby", "Order");
                            attachment.put("orderattachment", Base64.encodeToString(fileModelArrayList.get(j).getBytes(), Base64.DEFAULT));
                            attachment.put("orderfiletype", "image/jpeg");
                            attachment.put("orderfilename", fileModelArrayList.get(j).getName());
                            attachment.put("filepath", null);
                            jsonArray.put(attachment);
                            // This put runs on every pass with the same array, so it overwrites
                            // the key with that array; after the loop the key holds every image.
                            jsonBodyObj.put("Attachments", jsonArray);
                        }

                    } else {

                        jsonBodyObj.put("Attachments", "");
                    }

                    jsonBodyObj.put("orderdescription", order_description);
                    jsonBodyObj.put("retailsalesguid", dealerOrderlistModel.getRetailsalesguid());
                    // With org.json, putting a null value removes the key, so these fields are
                    // left out of the body instead of being sent as JSON null.
                    jsonBodyObj.put("retailsalesid", null);
                    jsonBodyObj.put("statuscode", null);
                    jsonBodyObj.put("salessource", null);
                    jsonBodyObj.put("salessourceVal", null);
                    jsonBodyObj.put("dealer", null);
                    jsonBodyObj.put("dealerId", null);
                    jsonBodyObj.put("retailer", null);
                    // The retailer id is the "uid" value stored in preferences.
                    jsonBodyObj.put("retailerid", AppConstant.getPreferenceText("uid"));
                    jsonBodyObj.put("aseasp", null);
                    jsonBodyObj.put("aseaspid", null);
                    jsonBodyObj.put("salesDate", null);
                    jsonBodyObj.put("dealerapproval", null);
                    jsonBodyObj.put("dealerapprovalVal", null);
                    jsonBodyObj.put("orderapproval", null);
                    // Only one of the two approval values comes from the user. In the receival
                    // stage the order approval value is resent unchanged from the server copy and
                    // the receival value comes from the spinner; in every other stage the order
                    // approval value comes from the spinner and the receival value is resent
                    // unchanged.
                    if (dealerOrderlistModels.getStatus().equals("Recieval Approval Pending")) {

                        jsonBodyObj.put("orderapprovalVal", dealerOrderlistModels.getOrderapprovalVal());
                    } else {

                        jsonBodyObj.put("orderapprovalVal", code);
                    }
                    jsonBodyObj.put("receivalapproval", null);
                    if (dealerOrderlistModels.getStatus().equals("Recieval Approval Pending")) {

                        jsonBodyObj.put("receivalapprovalVal", receival_code);
                    } else {

                        jsonBodyObj.put("receivalapprovalVal", dealerOrderlistModels.getReceivalapprovalVal());
                    }

                    // Only the header goes out here; in the receival stage the product lines are
                    // posted from this call's success callback.
                    chnageStatusApi(jsonBodyObj);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // The spinner position indexes straight into the list, because each ArrayAdapter is built
        // over that same list.
        spinnerReceivalStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                receival_code = recievalStatusList.get(i).getOptionsetvalue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                code = statusModelList.get(i).getOptionsetvalue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Stays hidden until onResume finds picked images in the "Order Approval Pending" stage.
        recycleAttachmentCurrent.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(OrderDetailsByRetailerActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recycleAttachmentCurrent.setLayoutManager(layoutManager);
        // Passing the activity as the DeleteFile callback means a tap on delete in the adapter
        // ends up in delete(pos) below.
        fileAdapter = new FileAdapter(this, fileModelArrayList, this);
        recycleAttachmentCurrent.setAdapter(fileAdapter);
        txtAddAttachmentRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Storage and camera access are requested together; the camera/gallery chooser
                // only opens once all of them are granted.
                String[] permession = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                askCompactPermissions(permession, new PermissionResult() {
                    @Override
                    public void permissionGranted() {

                        choiceAlertView();

                    }

                    @Override
                    public void permissionDenied() {

                        Toast.makeText(OrderDetailsByRetailerActivity.this, "Allow Permmision", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void permissionForeverDenied() {

                    }
                });
            }
        });

        btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadAllImages();
            }
        });
    }


    /**
     * Creates a fresh file named with the current time in milliseconds, on external storage when
     * it is mounted and in the app's private files directory otherwise. It then offers a two-item
     * chooser where item 0 opens the camera and item 1 opens the gallery.
     */
    private void choiceAlertView() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {

            mFileTemp = new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
        } else {

            mFileTemp = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        }
        String[] items = {"Take From Camera", "Select from Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Make your selection");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                if (item == 0) {

                    openCamera();
                } else if (item == 1) {
                    selectFromGallery();
                }
            }
        }).create().show();
    }

    /**
     * Replaces mFileTemp with a new timestamped file before opening the picker; onActivityResult
     * copies the chosen image's content into this file.
     */
    private void selectFromGallery() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {

            mFileTemp = new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
        } else {

            mFileTemp = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * When external storage is mounted, the capture intent is given a FileProvider URI for
     * mFileTemp under the authority "<package name>.provider", so the camera app writes the photo
     * straight into that file. Otherwise InternalStorageContentProvider's URI is used. If no app
     * can handle the intent, the exception is only logged and nothing opens.
     */
    private void openCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", mFileTemp);
            } else {

                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the approval options with the stored bearer token. On success the placeholder is
     * added first, so it sits at index 0 and is what the spinner shows at first, and the server
     * options follow it; then the order details are requested. A failed or unsuccessful response
     * stops the chain, and the details and lines are not loaded.
     */
    public void getStatusOfOrder() {
        progressBarHandler.show();
        ApiClient.getClient().create(MainInterface.class).getstatus(
                "Bearer " + AppConstant.getPreferenceText("token")).enqueue(new Callback<List<GetStatusModel>>() {
            @Override
            public void onResponse(Call<List<GetStatusModel>> call, Response<List<GetStatusModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    GetStatusModel getStatusModel = new GetStatusModel();
                    getStatusModel.setOptionsetText("Select Status");
                    getStatusModel.setOptionsetvalue(500);
                    statusModelList.add(getStatusModel);
                    statusModelList.addAll(response.body());
                    getSalesDetails();
                }
            }

            @Override
            public void onFailure(Call<List<GetStatusModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Keeps the temp file path across recreation; the camera app may write to this file while this
     * activity is gone.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mFileTemp != null) {
            outState.putString("temp_file_path", mFileTemp.getPath());
        }
    }

    /**
     * Hides any soft keyboard. When images are waiting and the intent copy's status is "Order
     * Approval Pending", it refreshes their list and shows it. Any exception thrown here is
     * ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard(OrderDetailsByRetailerActivity.this);
        try {
            if (fileModelArrayList != null && !fileModelArrayList.isEmpty() && dealerOrderlistModel.getStatus().equals("Order Approval Pending")) {

                fileAdapter.notifyDataSetChanged();
                recycleAttachmentCurrent.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Cancelled or failed results are ignored. A gallery result is first copied into mFileTemp,
     * while a camera result is already there; either way the file is compressed, read into memory
     * and added to fileModelArrayList as a new FileModel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_GALLERY:
                try {

                    // The nested finally blocks close the output file and the picked image's
                    // stream even when the copy throws.
                    InputStream inputStream = getApplicationContext().getContentResolver().openInputStream(imageReturnedIntent.getData());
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
                    if (mFileTemp.getPath()==null)
                    {
                        return;
                    }

                    // Everything after this works on the file that Compressor returns, not on
                    // mFileTemp itself.
                    File actualImage = new Compressor(this).compressToFile(mFileTemp);
                    FileModel fileModel = new FileModel();
                    try {
                        byte[] bFile = readBytesFromFile(actualImage.getPath());
                        // The name is the text after the last "/" of the path, so a path ending in
                        // "/IMG_42.jpg" gives "IMG_42.jpg".
                        fileModel.setName(actualImage.getPath().substring(actualImage.getPath().lastIndexOf("/") + 1));
                        fileModel.setBytes(bFile);
                        fileModel.setFile_path(actualImage.getPath());
                        fileModelArrayList.add(fileModel);
                        fileAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_TAKE_PICTURE:
                // This relies on mFileTemp, set before the camera opened or restored from the
                // saved state.
                if (mFileTemp.getPath()==null)
                {
                    return;
                }
                try {

                    File imgFile = new File(mFileTemp.getPath());
                    File actualImage = new Compressor(this).compressToFile(imgFile);
                    FileModel fileModel = new FileModel();
                    byte[] bFile = readBytesFromFile(actualImage.getPath());
                    fileModel.setName(actualImage.getPath().substring(actualImage.getPath().lastIndexOf("/") + 1));
                    fileModel.setBytes(bFile);
                    fileModel.setFile_path(actualImage.getPath());
                    fileModelArrayList.add(fileModel);
                    fileAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_CROP_IMAGE:

                break;
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1, writing only the bytes actually read each time.
     * For example, a 2500-byte input is written as 1024, 1024 and then 452 bytes. Neither stream
     * is closed here; the caller owns both.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Allocates an array the size of the file and fills it with a single read call. An IOException
     * is logged, and the stream is closed in the finally block whether or not the read failed.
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
        Log.e("this", bytesArray + "");
        return bytesArray;

    }

    /**
     * Posts the header JSON as application/json with UTF-8 and the bearer token. The update counts
     * as done only when the first response entry's message is exactly "Successfull"; otherwise the
     * progress bar is dismissed and the screen stays open. In the receival stage with at least one
     * line, the progress bar stays up through the line uploads; in every other case the screen
     * closes.
     */
    public void chnageStatusApi(JSONObject orderobj) {
        progressBarHandler.show();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (orderobj.toString()));
        ApiClient.getClient().create(MainInterface.class).changeStatus(body,
                "Bearer " + AppConstant.getPreferenceText("token")).enqueue(new Callback<List<ResponseModel>>() {
            @Override
            public void onResponse(Call<List<ResponseModel>> call, Response<List<ResponseModel>> response) {
                if (response.isSuccessful()) {
                    if (!response.body().get(0).getResponsemsg().equals("Successfull")) {
                        progressBarHandler.dismiss();
                        return;
                    }
                    if (dealerOrderlistModels.getStatus().equals("Recieval Approval Pending")) {
                        if (dealerLineListModels.size() > 0) {
                            // Resets the shared cursor so that submitProduct's count matches the
                            // line productLoop starts from.
                            i = 0;
                            productLoop(0);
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
     * Fetches the order header by guid and keeps the first element as the server copy. It sorts
     * the attachments, then runs one independent status block to set the views for that stage,
     * fills the header texts and finally loads the product lines. An empty or failed response
     * leaves the screen unfilled and skips the line load.
     */
    public void getSalesDetails() {
        progressBarHandler.show();
        ApiClient.getClient().create(MainInterface.class).getSalesdetails(dealerOrderlistModel.getRetailsalesguid(), "Bearer " + AppConstant.getPreferenceText("token")).enqueue(new Callback<List<DealerOrderlistModel>>() {
            @Override
            public void onResponse(Call<List<DealerOrderlistModel>> call, Response<List<DealerOrderlistModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    dealerOrderlistModels = response.body().get(0);
                    List<DealerOrderlistModel.Attachment> attachments = response.body().get(0).getAttachments();
                    // The attachment section is only shown and given adapters when the server sent
                    // at least one attachment; the dealer list gets its adapter only when it is
                    // non-empty.
                    if (attachments != null && !attachments.isEmpty()) {

                        for (int i = 0; i < attachments.size(); i++) {

                            if (attachments.get(i).getAttachmentby().equals("Order")) {
                                orderAttachmentArrayList.add(attachments.get(i));
                            } else if (attachments.get(i).getAttachmentby().equals("Invoice")) {
                                dealerAttachmentArrayList.add(attachments.get(i));
                            }
                        }
                        edtOrderComment.setText(dealerOrderlistModels.getDealercomments());
                        linearAttachment.setVisibility(View.VISIBLE);
                        recycleAttachment.setVisibility(View.VISIBLE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(OrderDetailsByRetailerActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        recycleAttachment.setLayoutManager(layoutManager);
                        AttachmentWebAdapter adapter = new AttachmentWebAdapter(OrderDetailsByRetailerActivity.this, orderAttachmentArrayList);
                        recycleAttachment.setAdapter(adapter);
                        if (dealerAttachmentArrayList != null && !dealerAttachmentArrayList.isEmpty()) {

                            LinearLayoutManager layoutManagers = new LinearLayoutManager(OrderDetailsByRetailerActivity.this, LinearLayoutManager.HORIZONTAL, false);
                            recycleDealerAttachment.setLayoutManager(layoutManagers);
                            AttachmentWebAdapter adapters = new AttachmentWebAdapter(OrderDetailsByRetailerActivity.this, dealerAttachmentArrayList);
                            recycleDealerAttachment.setAdapter(adapters);
                        }
                    } else {

                        linearAttachment.setVisibility(View.GONE);
                        recycleAttachment.setVisibility(View.GONE);
                    }
                    // "Order Approval Pending" is the only stage where the description can be
                    // edited, images can be added and the approval spinner is filled; submit is
                    // shown and the dealer comment section is hidden.
                    if (dealerOrderlistModels.getStatus().equals("Order Approval Pending")) {

                        recycleAttachmentCurrent.setVisibility(View.GONE);
                        edtOrderDescription.setEnabled(true);
                        edtOrderDescription.setText(dealerOrderlistModels.getOrderdescription());
                        ArrayAdapter arrayAdapter = new ArrayAdapter(OrderDetailsByRetailerActivity.this, android.R.layout.simple_spinner_dropdown_item, statusModelList);
                        spinnerStatus.setAdapter(arrayAdapter);
                        btnSubmit.setVisibility(View.VISIBLE);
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
                    // Dealer approval is pending, so the retailer can only view the order: no
                    // spinner, no submit and no new attachments.
                    if (dealerOrderlistModels.getStatus().equals("Dealer Approval Pending")) {

                        edtOrderDescription.setText(dealerOrderlistModels.getOrderdescription());
                        spinnerStatus.setVisibility(View.GONE);
                        btnSubmit.setVisibility(View.GONE);
                        if (orderAttachmentArrayList != null && !orderAttachmentArrayList.isEmpty()) {

                            recycleAttachment.setVisibility(View.VISIBLE);
                            txtCaptionOrderAttachment.setVisibility(View.VISIBLE);
                        } else {

                            recycleAttachment.setVisibility(View.GONE);
                            txtCaptionOrderAttachment.setVisibility(View.GONE);
                        }
                        txtAddAttachmentRetailer.setVisibility(View.GONE);
                        recycleAttachmentCurrent.setVisibility(View.GONE);
                        mainDealer.setVisibility(View.GONE);
                        edtOrderDescription.setEnabled(false);
                        txtAddAttachment.setVisibility(View.GONE);
                        linearDealerComment.setVisibility(View.GONE);
                        recycleDealerAttachment.setVisibility(View.GONE);
                        txtCaptionDealerAttachment.setVisibility(View.GONE);
                    }
                    // After a rejection by the dealer or at receival, the order is read-only and
                    // shows the dealer's comment along with any order and dealer attachments.
                    if (dealerOrderlistModels.getStatus().equals("Dealer Rejected") || dealerOrderlistModels.getStatus().equals("Recieval Rejected")) {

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
                    // A completed order uses the same read-only layout as the rejected stages.
                    if (dealerOrderlistModels.getStatus().equals("Order Complete")) {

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
                    // A rejected order is read-only and, unlike the dealer-rejected case, hides
                    // the dealer comment and dealer attachments.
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
                    // The receival stage keeps everything read-only except the receival spinner
                    // and submit, and then requests the receival options to fill that spinner.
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
                    // The header texts come from the intent copy, not the server copy. The sales
                    // source is shown only when it is a String.
                    txtDate.setText(AppConstant.ChangeToformat(dealerOrderlistModel.getSalesDate()));
                    txtSalesId.setText(dealerOrderlistModel.getSaleId());
                    txtStatus.setText(dealerOrderlistModel.getStatus());
                    txtDealer.setText(dealerOrderlistModel.getDealer());
                    if (dealerOrderlistModel.getSalessource() instanceof String) {
                        txtOpenSource.setText(dealerOrderlistModel.getSalessource().toString());
                    }
                    // The lines are requested after dealerOrderlistModels is set, because
                    // getSalesLineList reads its status to choose the adapter.
                    getSalesLineList();
                }
            }

            @Override
            public void onFailure(Call<List<DealerOrderlistModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Appends the receival options with no placeholder and preselects the entry whose text matches
     * "Pending" ignoring case, or the first entry when none matches.
     */
    public void getRecievalStatusApi() {
        progressBarHandler.show();
        ApiClient.getClient().create(MainInterface.class).getRecievalstatus("Bearer " + AppConstant.getPreferenceText("token")).enqueue(new Callback<List<GetStatusModel>>() {
            @Override
            public void onResponse(Call<List<GetStatusModel>> call, Response<List<GetStatusModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    recievalStatusList.addAll(response.body());
                    ArrayAdapter arrayAdapter = new ArrayAdapter(OrderDetailsByRetailerActivity.this, android.R.layout.simple_spinner_dropdown_item, recievalStatusList);
                    spinnerReceivalStatus.setAdapter(arrayAdapter);
                    spinnerReceivalStatus.setSelection(getIndex(spinnerReceivalStatus, "Pending"));
                }
            }

            @Override
            public void onFailure(Call<List<GetStatusModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Compares each item's toString with the given text, ignoring case, and returns the first
     * matching position, or 0 when nothing matches. For example, with items "Approved" and
     * "pending", searching for "Pending" returns 1.
     */
    private int getIndex(Spinner s, String myString) {

        for (int i = 0; i < s.getCount(); i++) {
            if (s.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Replaces the line list with the server's list and picks the adapter by stage. In the
     * receival stage it passes true; in "Order Approval Pending" it passes the activity as the
     * DeleteProductFromOrder callback, so removals reach removeProductsFromOrder; "Order Complete"
     * passes 100; every other stage uses the plain constructor.
     */
    public void getSalesLineList() {
        progressBarHandler.show();
        ApiClient.getClient().create(MainInterface.class).getSalesdetailsLine(dealerOrderlistModel.getRetailsalesguid(),
                "Bearer " + AppConstant.getPreferenceText("token")).enqueue(new Callback<List<DealerLineListModel>>() {
            @Override
            public void onResponse(Call<List<DealerLineListModel>> call, Response<List<DealerLineListModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    dealerLineListModels = response.body();
                    if (dealerOrderlistModels.getStatus().equals("Recieval Approval Pending")) {

                        clubAdapter = new OrderProductListAdapter(OrderDetailsByRetailerActivity.this, dealerLineListModels, true);
                    } else if (dealerOrderlistModels.getStatus().equals("Order Approval Pending")) {

                        clubAdapter = new OrderProductListAdapter(OrderDetailsByRetailerActivity.this, dealerLineListModels, OrderDetailsByRetailerActivity.this);
                    } else if (dealerOrderlistModels.getStatus().equals("Order Complete")) {

                       clubAdapter = new OrderProductListAdapter(OrderDetailsByRetailerActivity.this, dealerLineListModels, 100);
                    } else {

                        clubAdapter = new OrderProductListAdapter(OrderDetailsByRetailerActivity.this, dealerLineListModels);
                    }
                    recycleProduct.setLayoutManager(new LinearLayoutManager(OrderDetailsByRetailerActivity.this));
                    recycleProduct.setAdapter(clubAdapter);
                }
            }

            @Override
            public void onFailure(Call<List<DealerLineListModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Builds the update body for line i and hands it to submitProduct. Keys given null are left
     * out by org.json, and ReceivedQuantity is only filled in the receival stage. The parameter
     * hides the field i; the field is what submitProduct advances.
     */
    public void productLoop(int i) {

        try {
            JSONObject jsonBodyObj = new JSONObject();

            jsonBodyObj.put("RetailSalesLineguid", dealerLineListModels.get(i).getRetailSalesLineguid());
            jsonBodyObj.put("RetailSalesHeaderguid", null);
            jsonBodyObj.put("Prod_ProdCatName", dealerLineListModels.get(i).getProdProdCatName());
            jsonBodyObj.put("Prod_ProdCatNameId", dealerLineListModels.get(i).getProdProdCatNameId());
            jsonBodyObj.put("Categorytype", dealerLineListModels.get(i).getCategorytype());
            jsonBodyObj.put("Quantity", dealerLineListModels.get(i).getQuantity());
            jsonBodyObj.put("UOM", null);
            jsonBodyObj.put("UOMId", dealerLineListModels.get(i).getUOMId());
            if (dealerOrderlistModels.getStatus().equals("Recieval Approval Pending")) {

                jsonBodyObj.put("ReceivedQuantity", dealerLineListModels.get(i).getReceivedQuantity());
            } else {

                jsonBodyObj.put("ReceivedQuantity", null);
            }
            submitProduct(jsonBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public void submitProduct(JSONObject object) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        ApiClient.getClient().create(MainInterface.class).changeStatusforLine(body, "Bearer " + AppConstant.getPreferenceText("token")).enqueue(new Callback<List<CreateOrderDealerModel>>() {
            @Override
            public void onResponse(Call<List<CreateOrderDealerModel>> call, Response<List<CreateOrderDealerModel>> response) {

                if (response.isSuccessful()) {

                    i = i + 1;
                    if (dealerLineListModels.size() > i) {

                        productLoop(i);
                    } else {
                        progressBarHandler.dismiss();
                        Toast.makeText(OrderDetailsByRetailerActivity.this, "Order Updated Successfully", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {

                    Toast.makeText(OrderDetailsByRetailerActivity.this, "Failed to update product", Toast.LENGTH_SHORT).show();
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

    public void loadAllImages() {
        progressBarHandler.show();
        // Fetches all attachments of this order. The results replace what the lists held, and
        // on success the load button is hidden.
        ApiClient.getClient().create(MainInterface.class).getAttachment(dealerOrderlistModel.getRetailsalesguid()).enqueue(new Callback<ArrayList<DealerOrderlistModel.Attachment>>() {
            @Override
            public void onResponse(Call<ArrayList<DealerOrderlistModel.Attachment>> call, Response<ArrayList<DealerOrderlistModel.Attachment>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    btnLoad.setVisibility(View.GONE);
                    recycleAttachment.setVisibility(View.VISIBLE);
                    List<DealerOrderlistModel.Attachment> attachments = response.body();
                    orderAttachmentArrayList.clear();
                    dealerAttachmentArrayList.clear();
                    // Sorts the attachments by attachmentby in the same way as getSalesDetails.
                    for (int i = 0; i < attachments.size(); i++) {
                        if (attachments.get(i).getAttachmentby().equals("Order")) {
                            orderAttachmentArrayList.add(attachments.get(i));
                        } else if (attachments.get(i).getAttachmentby().equals("Invoice")) {
                            dealerAttachmentArrayList.add(attachments.get(i));
                        }
                    }
                    txtCaptionOrderAttachment.setVisibility(View.VISIBLE);
                    // The comment text is refilled from the server copy, so this expects
                    // getSalesDetails to have set dealerOrderlistModels.
                    edtOrderComment.setText(dealerOrderlistModels.getDealercomments());
                    linearAttachment.setVisibility(View.VISIBLE);
                    recycleAttachment.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(OrderDetailsByRetailerActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    recycleAttachment.setLayoutManager(layoutManager);
                    AttachmentWebAdapter adapter = new AttachmentWebAdapter(OrderDetailsByRetailerActivity.this, orderAttachmentArrayList);
                    recycleAttachment.setAdapter(adapter);
                    // The dealer attachment list is only shown and rebuilt when the response held
                    // at least one "Invoice" attachment.
                    if (dealerAttachmentArrayList != null && !dealerAttachmentArrayList.isEmpty()) {

                        recycleDealerAttachment.setVisibility(View.VISIBLE);
                        LinearLayoutManager layoutManagers = new LinearLayoutManager(OrderDetailsByRetailerActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        recycleDealerAttachment.setLayoutManager(layoutManagers);
                        AttachmentWebAdapter adapters = new AttachmentWebAdapter(OrderDetailsByRetailerActivity.this, dealerAttachmentArrayList);
                        recycleDealerAttachment.setAdapter(adapters);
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
     * Called by FileAdapter; pos is an index into fileModelArrayList, and the adapter is refreshed
     * so its rows match the list.
     */
    @Override
    public void delete(int pos) {

        fileModelArrayList.remove(pos);
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the product adapter in the "Order Approval Pending" stage; it looks up the line
     * guid at pos and asks the server to remove that line.
     */
    @Override
    public void removeProductsFromOrder(int pos) {

        removeProductLine(pos, dealerLineListModels.get(pos).getRetailSalesLineguid());
    }

    /**
     * The local line is removed and the list refreshed only after the server reports success; a
     * failure leaves the list unchanged and is only logged.
     */
    public void removeProductLine(int pos, String guid) {

        ApiClient.getClient().create(MainInterface.class).removeRetailSaleLine(guid).enqueue(new Callback<List<ResponseModel>>() {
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
                Log.e("Error", t.toString());
            }
        });
    }


    /**
     * Hides whatever soft keyboard is open for the activity's window; flag 0 asks for no special
     * hide behaviour.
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

}

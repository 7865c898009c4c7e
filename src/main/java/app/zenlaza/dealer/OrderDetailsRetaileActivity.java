/*
 * Shows one retail sales order to a dealer and lets them pick an approval status, write a comment
 * and attach JPEG images before submitting. On creation it fetches the status options; only when
 * they arrive does it fetch the order header, and only after the header does it fetch the product
 * lines, so the three calls run as a chain through their success callbacks. The order's status
 * string decides which controls stay editable: "Dealer Approval Pending" keeps the spinner,
 * comment box and attachment entry active, while the completed and rejected statuses hide or
 * disable them. Camera or gallery images are compressed, read into bytes and kept in
 * fileModelArrayList, which the submit handler Base64-encodes into the JSON body for the status
 * change call.
 */
package app.zenlaza.dealer;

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

/**
 * Extending ActivityManagePermission supplies askCompactPermissions for the runtime permission
 * prompt, and implementing FileAdapter.DeleteFile lets the local attachment list call back into
 * delete(int) when a pending image is removed.
 */
public class OrderDetailsRetaileActivity extends ActivityManagePermission implements FileAdapter.DeleteFile {


    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.txt_main)
    TextView txtMain;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_load)
    Button btnLoad;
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
    @BindView(R.id.recycle_product)
    RecyclerView recycleProduct;
    @BindView(R.id.recycle_attachment)
    RecyclerView recycleAttachment;
    @BindView(R.id.linear_attachment)
    LinearLayout linearAttachment;
    @BindView(R.id.spinner_status)
    Spinner spinnerStatus;
    @BindView(R.id.edt_order_comment)
    EditText edtOrderComment;
    @BindView(R.id.edt_retailer_comment)
    EditText edtRetailerComment;
    @BindView(R.id.recycle_dealer_attachment)
    RecyclerView recycleDealerAttachment;
    @BindView(R.id.txt_add_attachment)
    TextView txtAddAttachment;
    @BindView(R.id.txt_caption_order_attachment)
    TextView txtCaptionOrderAttachment;
    @BindView(R.id.txt_caption_dealer_attachment)
    TextView txtCaptionDealerAttachment;
    @BindView(R.id.txt_dealer_status)
    TextView txtDealerStatus;
    /**
     * Spinner source: getStatusOfOrder appends a "Select Status" placeholder with value 500 and
     * then the server's options. Entries are appended, not replaced, each time that method runs.
     */
    List<GetStatusModel> statusModelList = new ArrayList<>();

    /**
     * Target file for a camera capture or gallery copy. choiceAlertView gives it a fresh
     * timestamped name, and selectFromGallery replaces it again, so openCamera relies on
     * choiceAlertView having run first.
     */
    private File mFileTemp;
    /**
     * Request codes handed to startActivityForResult and matched in onActivityResult; any result
     * other than RESULT_OK is ignored before the switch.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;

    String dealer_comment;
    /**
     * Option set value of the spinner's current item. The placeholder sets it to 500, which the
     * submit handler treats as "no status chosen".
     */
    int code;
    /**
     * dealerOrderlistModel comes from the intent and supplies the guid, status and header fields.
     * dealerOrderlistModels is the first element of the sales details response and supplies the
     * server-side dealer comments.
     */
    DealerOrderlistModel dealerOrderlistModel, dealerOrderlistModels;
    String path;
    String retailSalesHeaderguid;

    /**
     * Images the dealer has added on this screen. The list is handed to fileAdapter by reference,
     * so every add or remove must be followed by notifyDataSetChanged for the list on screen to
     * match.
     */
    ArrayList<FileModel> fileModelArrayList = new ArrayList<>();
    FileAdapter fileAdapter;
    /**
     * Server attachments split by their attachmentby value: "Order" entries go here, "Invoice"
     * entries go to dealerAttachmentArrayList, and any other value is dropped.
     */
    ArrayList<DealerOrderlistModel.Attachment> orderAttachmentArrayList = new ArrayList<>();
    ArrayList<DealerOrderlistModel.Attachment> dealerAttachmentArrayList = new ArrayList<>();
    int i = 0;
    ProgressBarHandler progressBarHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_order_details);
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("ORDER DETAILS");
        // AllCaps upper-cases typed text, so both comments are entered and sent in capitals.
        edtRetailerComment.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edtOrderComment.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The caller must pass a DealerOrderlistModel under "model". Every API method below reads
        // its retail sales guid and status, so a missing extra fails on first use.
        dealerOrderlistModel = (DealerOrderlistModel) getIntent().getSerializableExtra("model");
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(OrderDetailsRetaileActivity.this, DealerHomeActivity.class);
                // CLEAR_TOP brings back an existing DealerHomeActivity and finishes the activities
                // above it. The zero transitions suppress the switch animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        // Created before getStatusOfOrder because every API method calls show() on it straight
        // away.
        progressBarHandler = new ProgressBarHandler(this);
        // Starts the load chain: statuses, then header details, then product lines.
        getStatusOfOrder();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealer_comment = edtOrderComment.getText().toString().trim();
                // While the placeholder entry is selected the listener has stored 500, so the
                // request is not sent until a real status is picked.
                if (code == 500) {

                    Toast.makeText(OrderDetailsRetaileActivity.this, "Select Status", Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject();
                    // With no local images the key holds an empty string rather than an empty
                    // array.
                    if (fileModelArrayList == null || fileModelArrayList.isEmpty()) {
                        jsonObject.put("Attachments", "");

                    } else {
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < fileModelArrayList.size(); i++) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("attachmentby", "Invoice");
                            // Base64.DEFAULT wraps the encoded text with line breaks. The file
                            // type is always declared as image/jpeg, which matches the .jpg files
                            // produced by the pick and capture paths.
                            jsonObject1.put("orderattachment", Base64.encodeToString(fileModelArrayList.get(i).getBytes(), Base64.DEFAULT));
                            jsonObject1.put("orderfiletype", "image/jpeg");
                            jsonObject1.put("orderfilename", fileModelArrayList.get(i).getName());
                            jsonObject1.put("filepath", null);

                            jsonArray.put(jsonObject1);
                            // The same array is put under the same key on every pass. After the
                            // loop the key holds one array with an entry per local image; for
                            // example, three images give a three-element array.
                            jsonObject.put("Attachments", jsonArray);

                        }

                    }

                    jsonObject.put("retailsalesguid", dealerOrderlistModel.getRetailsalesguid());
                    jsonObject.put("dealercomments", dealer_comment);
                    // JSONObject.put with a null value removes the key, so every field set to null
                    // here is absent from the serialized body. Only Attachments, retailsalesguid,
                    // dealercomments and dealerapprovalVal are actually sent.
                    jsonObject.put("retailsalesid", null);
                    jsonObject.put("statuscode", null);
                    jsonObject.put("salessource", null);
                    jsonObject.put("salessourceVal", null);
                    jsonObject.put("dealer", null);
                    jsonObject.put("dealerId", null);
                    jsonObject.put("retailer", null);
                    jsonObject.put("retailerid", null);
                    jsonObject.put("aseasp", null);
                    jsonObject.put("aseaspid", null);
                    jsonObject.put("salesDate", null);
                    jsonObject.put("dealerapproval", null);
                    // The chosen status travels as its numeric option set value, not as its
                    // display text.
                    jsonObject.put("dealerapprovalVal", code);
                    jsonObject.put("orderapproval", null);
                    jsonObject.put("orderapprovalVal", null);
                    jsonObject.put("receivalapproval", null);
                    jsonObject.put("receivalapprovalVal", null);

                    chnageStatusApi(jsonObject);


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
//**************************spinner onselected Listener

        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Also fires when a new adapter is set, so the placeholder at position 0 sets code
                // to 500 as soon as the spinner is filled.
                code = ((GetStatusModel) parent.getItemAtPosition(position)).getOptionsetvalue();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadAllImages();
            }
        });
        // Horizontal strip of locally added images. Passing this as the third argument wires the
        // adapter's delete callback to delete(int).
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycleDealerAttachment.setLayoutManager(linearLayoutManager);
        fileAdapter = new FileAdapter(this, fileModelArrayList, this);
        recycleDealerAttachment.setAdapter(fileAdapter);
        txtAddAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three permissions are requested together, and the choice dialog opens only
                // if every one is granted. A permanent denial does nothing visible.
                String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

                askCompactPermissions(permission, new PermissionResult() {
                    @Override
                    public void permissionGranted() {
                        choiceAlertView();
                    }

                    @Override
                    public void permissionDenied() {
                        Toast.makeText(OrderDetailsRetaileActivity.this, "Allow Permmision", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void permissionForeverDenied() {

                    }
                });
            }
        });

    }

    /**
     * Chooses where the next image file goes: the external storage root when it is mounted,
     * otherwise the app's private files directory. The name is IMG_ plus the current milliseconds
     * plus .jpg, so repeated picks do not overwrite each other. In the dialog, item 0 opens the
     * camera and item 1 opens the gallery.
     */
    private void choiceAlertView() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        }
        String[] items = new String[]{"Take From Camera", "Select from Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Make your selection");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    openCamera();
                } else if (which == 1) {
                    selectFromGallery();
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Makes a new timestamped target file, then asks any app that handles ACTION_PICK for an
     * image. onActivityResult copies the returned content into this file, because the returned Uri
     * may not be a plain file path.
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
     * Points the camera app at an output Uri so it writes the full image itself. When storage is
     * mounted this is a FileProvider Uri whose authority is the package name plus ".provider",
     * which must match a provider declared in the manifest; otherwise it is the internal
     * provider's fixed Uri. If no camera app exists, the exception is only logged.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", mFileTemp);

            } else {
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            // Because EXTRA_OUTPUT is set, the capture result is read back from mFileTemp in
            // onActivityResult, not from the returned intent.
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides any keyboard, then restores the local image list on a pending order. The catch
     * swallows any exception, such as a null status, so resuming never fails here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard(this);
        try {
            if (fileModelArrayList != null && !fileModelArrayList.isEmpty()) {
                // Only a pending order accepts new attachments, so only then is the local list
                // shown again.
                if (dealerOrderlistModel.getStatus().equals("Dealer Approval Pending")) {
                    Log.e("this is called", "yes");
                    // Invoices loaded from the server may have taken the list's adapter.
                    recycleDealerAttachment.setAdapter(fileAdapter);
                    fileAdapter.notifyDataSetChanged();
                    recycleDealerAttachment.setVisibility(View.VISIBLE);


                }

            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A cancelled pick or capture returns here, so no empty FileModel is added.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {


            case REQUEST_CODE_GALLERY:

                try {
                    // Streams the picked content into mFileTemp. The finally blocks close the
                    // output before the input, and both close even if the copy throws.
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
                        return;
                    // The compressor writes a compressed copy and returns that new file. Its path,
                    // not mFileTemp's, is what gets read and recorded below.
                    File compressedImageFile = new Compressor(this).compressToFile(mFileTemp);
                    FileModel fileModel = new FileModel();
                    byte[] bytes;
                    try {
                        bytes = readBytesFromFile(compressedImageFile.getPath());
                        // The name is the text after the last slash; for example,
                        // "/x/y/IMG_123.jpg" gives "IMG_123.jpg", which is sent as orderfilename.
                        fileModel.setName(compressedImageFile.getPath().substring(compressedImageFile.getPath().lastIndexOf("/") + 1));
                        fileModel.setBytes(bytes);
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
            // The camera has already written into mFileTemp through EXTRA_OUTPUT, so this case
            // compresses it directly with no copy step. Any failure is only logged and nothing is
            // added.
            case REQUEST_CODE_TAKE_PICTURE:
                if (mFileTemp == null || mFileTemp.getPath() == null)
                    return;
                try {

                    File compressedImageFile = new Compressor(this).compressToFile(mFileTemp);
                    FileModel fileModel = new FileModel();
                    byte[] bytes;
                    bytes = readBytesFromFile(compressedImageFile.getPath());
                    fileModel.setName(compressedImageFile.getPath().substring(compressedImageFile.getPath().lastIndexOf("/") + 1));
                    fileModel.setBytes(bytes);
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
     * Loads the status options with the stored bearer token. On success a placeholder with value
     * 500 is put first, so a new spinner starts on "Select Status", and then the header load
     * begins. On failure or a non-successful response the chain stops, and the details and product
     * lines are never requested.
     */
    public void getStatusOfOrder() {
        progressBarHandler.show();
        MainInterface interfaceApi = ApiClient.getClient().create(MainInterface.class);

        Call<List<GetStatusModel>> call = interfaceApi.getstatus("Bearer " + AppConstant.getPreferenceText("token"));

        call.enqueue(new Callback<List<GetStatusModel>>() {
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
     * Returns the whole file as a byte array sized from File.length(), read with a single read
     * call. A missing file has length 0, opening it throws, and the caught exception leaves an
     * empty array to be returned. The stream is closed in finally whether or not the read
     * succeeded.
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

        // Concatenating an array logs its type and identity hash, not its contents.
        Log.e("this", bytesArray + "");
        return bytesArray;

    }


    /**
     * Copies until read returns -1, writing only the bytes read each time. A 2500-byte stream, for
     * example, gives writes of 1024, 1024 and 452. Neither stream is closed here; the caller owns
     * both.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        int BUFFER_S = 1024;
        byte[] buffer = new byte[BUFFER_S];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }


    /**
     * Posts the submit JSON as a UTF-8 JSON body with the bearer token. The screen closes only
     * when the first response element's message equals "Successfull" exactly; any other message,
     * or a failed call, leaves it open with just the progress indicator dismissed.
     */
    public void chnageStatusApi(JSONObject jsonObject) {
        progressBarHandler.show();
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        MainInterface interfaceApi = ApiClient.getClient().create(MainInterface.class);

        Call<List<ResponseModel>> call = interfaceApi.changeStatus(body, "Bearer " + AppConstant.getPreferenceText("token"));

        call.enqueue(new Callback<List<ResponseModel>>() {
            @Override
            public void onResponse(Call<List<ResponseModel>> call, Response<List<ResponseModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    boolean flag = response.body().get(0).getResponsemsg().equals("Successfull");
                    if (flag) {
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
     * Loads the order header for the guid and sets the screen's mode from the status. The date,
     * id, status and dealer shown come from the intent's model, while attachments and dealer
     * comments come from the first response element. Statuses other than the four checked below
     * keep the layout's default visibility. An empty or missing body stops the chain before the
     * product lines.
     */
    public void getSalesDetails() {
        progressBarHandler.show();
        MainInterface interfaceApi = ApiClient.getClient().create(MainInterface.class);

        Call<List<DealerOrderlistModel>> call = interfaceApi.getSalesdetails(dealerOrderlistModel.getRetailsalesguid(), "Bearer " + AppConstant.getPreferenceText("token"));

        call.enqueue(new Callback<List<DealerOrderlistModel>>() {
            @Override
            public void onResponse(Call<List<DealerOrderlistModel>> call, Response<List<DealerOrderlistModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {

                    dealerOrderlistModels = response.body().get(0);
                    txtDate.setText(AppConstant.ChangeToformat(dealerOrderlistModel.getSalesDate()));
                    txtSalesId.setText(dealerOrderlistModel.getSaleId());
                    txtStatus.setText(dealerOrderlistModel.getStatus());
                    txtDealer.setText(dealerOrderlistModel.getDealer());
                    // The sales source is shown only when it is a String; any other type leaves
                    // the view's layout text in place.
                    if (dealerOrderlistModel.getSalessource() instanceof String) {
                        txtOpenSource.setText(dealerOrderlistModel.getSalessource().toString());
                    }

                    // The attachments are appended to the two lists without clearing them first;
                    // loadAllImages is the path that clears and refills them.
                    List<DealerOrderlistModel.Attachment> attachmentList = (List<DealerOrderlistModel.Attachment>) response.body().get(0).getAttachments();

                    if (attachmentList == null || attachmentList.isEmpty()) {
                        linearAttachment.setVisibility(View.GONE);
                        recycleAttachment.setVisibility(View.GONE);

                    } else {
                        for (int i = 0; i < attachmentList.size(); i++) {
                            if (attachmentList.get(i).getAttachmentby().equals("Order")) {
                                orderAttachmentArrayList.add(attachmentList.get(i));


                            } else if (attachmentList.get(i).getAttachmentby().equals("Invoice")) {
                                dealerAttachmentArrayList.add(attachmentList.get(i));

                            }
                        }

                        // This comment is set only when attachments exist; the status branches
                        // below may replace it with the intent model's dealer comments.
                        edtOrderComment.setText(dealerOrderlistModels.getDealercomments());
                        linearAttachment.setVisibility(View.VISIBLE);
                        recycleAttachment.setVisibility(View.VISIBLE);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OrderDetailsRetaileActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        recycleAttachment.setLayoutManager(linearLayoutManager);
                        AttachmentWebAdapter attachmentWebAdapter = new AttachmentWebAdapter(OrderDetailsRetaileActivity.this, orderAttachmentArrayList);
                        recycleAttachment.setAdapter(attachmentWebAdapter);


                        if (dealerAttachmentArrayList == null || dealerAttachmentArrayList.isEmpty()) {


                        } else {

                            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(OrderDetailsRetaileActivity.this, LinearLayoutManager.HORIZONTAL, false);
                            recycleDealerAttachment.setLayoutManager(linearLayoutManager2);
                            AttachmentWebAdapter attachmentWebAdapter2 = new AttachmentWebAdapter(OrderDetailsRetaileActivity.this, dealerAttachmentArrayList);
                            // Server invoices take over the dealer attachment strip from the local
                            // FileAdapter; onResume puts the local adapter back when local images
                            // exist on a pending order.
                            recycleDealerAttachment.setAdapter(attachmentWebAdapter2);
                        }
                    }

                    // The single | still evaluates all three comparisons. Any of these statuses
                    // makes the screen read-only: the status picker, submit and add-attachment
                    // controls are hidden, both comments are disabled, and each attachment strip
                    // shows only if its list has entries.
                    if (dealerOrderlistModel.getStatus().equals("Recieval Approval Pending") | dealerOrderlistModel.getStatus().equals("Recieval Rejected") | dealerOrderlistModel.getStatus().equals("Dealer Rejected")) {
                        edtOrderComment.setText(dealerOrderlistModel.getDealercomments());
                        edtRetailerComment.setText(dealerOrderlistModel.getOrderdescription());
                        txtMain.setVisibility(View.GONE);
                        spinnerStatus.setVisibility(View.GONE);
                        btnSubmit.setVisibility(View.GONE);
                        txtAddAttachment.setVisibility(View.GONE);
                        edtOrderComment.setEnabled(false);
                        edtRetailerComment.setEnabled(false);
                        if (orderAttachmentArrayList == null || orderAttachmentArrayList.isEmpty()) {
                            recycleAttachment.setVisibility(View.GONE);
                            txtCaptionOrderAttachment.setVisibility(View.GONE);

                        } else {
                            recycleAttachment.setVisibility(View.VISIBLE);
                            txtCaptionOrderAttachment.setVisibility(View.VISIBLE);
                        }
                        if (dealerAttachmentArrayList == null || dealerAttachmentArrayList.isEmpty()) {
                            recycleDealerAttachment.setVisibility(View.GONE);
                            txtCaptionDealerAttachment.setVisibility(View.GONE);

                        } else {
                            recycleDealerAttachment.setVisibility(View.VISIBLE);
                            txtCaptionDealerAttachment.setVisibility(View.VISIBLE);
                        }
                    }
                    // A completed order gets the same read-only layout as the statuses above.
                    if (dealerOrderlistModel.getStatus().equals("Order Complete")) {
                        edtOrderComment.setText(dealerOrderlistModel.getDealercomments());
                        edtRetailerComment.setText(dealerOrderlistModel.getOrderdescription());
                        txtMain.setVisibility(View.GONE);
                        spinnerStatus.setVisibility(View.GONE);
                        btnSubmit.setVisibility(View.GONE);
                        txtAddAttachment.setVisibility(View.GONE);
                        edtOrderComment.setEnabled(false);
                        edtRetailerComment.setEnabled(false);
                        if (orderAttachmentArrayList == null || orderAttachmentArrayList.isEmpty()) {
                            recycleAttachment.setVisibility(View.GONE);
                            txtCaptionOrderAttachment.setVisibility(View.GONE);

                        } else {
                            recycleAttachment.setVisibility(View.VISIBLE);
                            txtCaptionOrderAttachment.setVisibility(View.VISIBLE);
                        }
                        if (dealerAttachmentArrayList == null || dealerAttachmentArrayList.isEmpty()) {
                            recycleDealerAttachment.setVisibility(View.GONE);
                            txtCaptionDealerAttachment.setVisibility(View.GONE);

                        } else {
                            recycleDealerAttachment.setVisibility(View.VISIBLE);
                            txtCaptionDealerAttachment.setVisibility(View.VISIBLE);
                        }
                    }

                    // Only here does the spinner get an adapter, so a status can be submitted only
                    // for pending orders. Entries whose text is "Pending", ignoring case, are
                    // filtered out; the placeholder survives, so the selection starts at value
                    // 500. The dealer comment stays editable and the retailer comment is
                    // read-only.
                    if (dealerOrderlistModel.getStatus().equals("Dealer Approval Pending")) {
                        List<GetStatusModel> tempList = new ArrayList<>();
                        for (GetStatusModel item : statusModelList) {
                            if (!item.getOptionsetText().equalsIgnoreCase("Pending")) {
                                tempList.add(item);
                            }
                        }
                        ArrayAdapter<GetStatusModel> arrayAdapter = new ArrayAdapter<GetStatusModel>(OrderDetailsRetaileActivity.this, android.R.layout.simple_spinner_dropdown_item, tempList);
                        spinnerStatus.setAdapter(arrayAdapter);
                        btnSubmit.setVisibility(View.VISIBLE);
                        txtAddAttachment.setVisibility(View.VISIBLE);
                        edtOrderComment.setEnabled(true);
                        edtOrderComment.setText(dealerOrderlistModel.getDealercomments());
                        edtRetailerComment.setText(dealerOrderlistModel.getOrderdescription());
                        edtRetailerComment.setEnabled(false);
                        if (orderAttachmentArrayList == null || orderAttachmentArrayList.isEmpty()) {
                            recycleAttachment.setVisibility(View.GONE);
                            txtCaptionOrderAttachment.setVisibility(View.GONE);

                        } else {
                            recycleAttachment.setVisibility(View.VISIBLE);
                            txtCaptionOrderAttachment.setVisibility(View.VISIBLE);
                        }
                        if (dealerAttachmentArrayList == null || dealerAttachmentArrayList.isEmpty()) {
                            recycleDealerAttachment.setVisibility(View.GONE);
                            txtCaptionDealerAttachment.setVisibility(View.GONE);

                        } else {
                            recycleDealerAttachment.setVisibility(View.VISIBLE);
                            txtCaptionDealerAttachment.setVisibility(View.VISIBLE);
                        }
                    }
                    // Product lines are requested only after the header response has succeeded
                    // with a non-empty body.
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
     * Loads the order's product lines into a vertical list. A completed order passes the extra
     * argument 100 to the adapter constructor; every other status uses the two-argument form.
     */
    public void getSalesLineList() {
        progressBarHandler.show();
        MainInterface interfaceApi = ApiClient.getClient().create(MainInterface.class);

        Call<List<DealerLineListModel>> call = interfaceApi.getSalesdetailsLine(dealerOrderlistModel.getRetailsalesguid(), "Bearer " + AppConstant.getPreferenceText("token"));

        call.enqueue(new Callback<List<DealerLineListModel>>() {
            @Override
            public void onResponse(Call<List<DealerLineListModel>> call, Response<List<DealerLineListModel>> response) {
                OrderProductListAdapter orderProductListAdapter;

                progressBarHandler.dismiss();
                if (response.isSuccessful()) {

                    List<DealerLineListModel> list = response.body();
                    if (dealerOrderlistModel.getStatus().equals("Order Complete")) {

                        orderProductListAdapter = new OrderProductListAdapter(OrderDetailsRetaileActivity.this, list, 100);
                    } else {

                        orderProductListAdapter = new OrderProductListAdapter(OrderDetailsRetaileActivity.this, list);
                    }
                    recycleProduct.setLayoutManager(new LinearLayoutManager(OrderDetailsRetaileActivity.this));
                    recycleProduct.setAdapter(orderProductListAdapter);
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
     * Re-fetches all attachments for the order, and this endpoint is called without the bearer
     * token. On success the load button is hidden and both lists are cleared before being split
     * again, so repeated loads do not duplicate entries.
     */
    public void loadAllImages() {
        progressBarHandler.show();
        MainInterface interfaceApi = ApiClient.getClient().create(MainInterface.class);

        Call<ArrayList<DealerOrderlistModel.Attachment>> call = interfaceApi.getAttachment(dealerOrderlistModel.getRetailsalesguid());

        call.enqueue(new Callback<ArrayList<DealerOrderlistModel.Attachment>>() {
            @Override
            public void onResponse(Call<ArrayList<DealerOrderlistModel.Attachment>> call, Response<ArrayList<DealerOrderlistModel.Attachment>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    btnLoad.setVisibility(View.GONE);
                    recycleAttachment.setVisibility(View.VISIBLE);
                    List<DealerOrderlistModel.Attachment> attachmentList = response.body();
                    orderAttachmentArrayList.clear();
                    dealerAttachmentArrayList.clear();
                    for (int i = 0; i < attachmentList.size(); i++) {
                        if (attachmentList.get(i).getAttachmentby().equals("Order")) {
                            orderAttachmentArrayList.add(attachmentList.get(i));


                        } else if (attachmentList.get(i).getAttachmentby().equals("Invoice")) {

                            dealerAttachmentArrayList.add(attachmentList.get(i));

                        }
                    }

                    txtCaptionOrderAttachment.setVisibility(View.VISIBLE);
                    // Reads dealerOrderlistModels, which only a successful getSalesDetails sets,
                    // so this path depends on the header having loaded first.
                    edtOrderComment.setText(dealerOrderlistModels.getDealercomments());
                    linearAttachment.setVisibility(View.VISIBLE);
                    recycleAttachment.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OrderDetailsRetaileActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    recycleAttachment.setLayoutManager(linearLayoutManager);
                    AttachmentWebAdapter attachmentWebAdapter = new AttachmentWebAdapter(OrderDetailsRetaileActivity.this, orderAttachmentArrayList);
                    recycleAttachment.setAdapter(attachmentWebAdapter);


                    if (dealerAttachmentArrayList == null || dealerAttachmentArrayList.isEmpty()) {


                    } else {

                        // As in getSalesDetails, the server invoices replace the local FileAdapter
                        // on this strip until onResume restores it.
                        recycleDealerAttachment.setVisibility(View.VISIBLE);


                        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(OrderDetailsRetaileActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        recycleDealerAttachment.setLayoutManager(linearLayoutManager2);
                        AttachmentWebAdapter attachmentWebAdapter2 = new AttachmentWebAdapter(OrderDetailsRetaileActivity.this, dealerAttachmentArrayList);
                        recycleDealerAttachment.setAdapter(attachmentWebAdapter2);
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
     * The adapter supplies the position of the image to drop from the shared list. Refreshing
     * afterwards keeps the displayed rows matching the list, and the removed image is left out of
     * the next submit.
     */
    @Override
    public void delete(int position) {
        fileModelArrayList.remove(position);
        fileAdapter.notifyDataSetChanged();


    }


    /**
     * Works for any activity and is static, so it holds no reference to this screen; the flag
     * value 0 is passed to hideSoftInputFromWindow.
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

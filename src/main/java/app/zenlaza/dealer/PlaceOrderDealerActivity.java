/*
 * Lets a dealer fill in an order (id, description, quantity), attach photos and send the order to
 * the server as JSON. Tapping the attachment link asks for storage and camera permissions, then a
 * dialog picks camera or gallery. Both routes write into the temp file mFileTemp, which
 * onActivityResult compresses, reads into bytes and appends to the list shown by FileAdapter.
 * Submitting builds the JSON with Base64 attachments and posts it, closing the screen on a success
 * message. When opened with an order_id extra, the submit and attach controls stay hidden and the
 * order details are requested instead.
 */
package app.zenlaza.dealer;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.zenlaza.R;
import app.zenlaza.SimpleCropImage.CropImage;
import app.zenlaza.SimpleCropImage.InternalStorageContentProvider;
import app.zenlaza.adapter.FileAdapter;
import app.zenlaza.models.DealerOrderDetailsModel;
import app.zenlaza.models.FileModel;
import app.zenlaza.models.ResponseModel;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProgressBarHandler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

/**
 * Extends the permission helper activity to get askCompactPermissions, and implements
 * FileAdapter.DeleteFile so the adapter can remove a row by calling delete with its position.
 */
public class PlaceOrderDealerActivity extends ActivityManagePermission implements FileAdapter.DeleteFile {
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_order_id)
    EditText edtOrderId;
    @BindView(R.id.edt_description)
    EditText edtDescription;
    @BindView(R.id.edt_qty)
    EditText edtQty;
    @BindView(R.id.recycle_attachment)
    RecyclerView recycleAttachment;
    @BindView(R.id.txt_add_attachment)
    TextView txtAddAttachment;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    /**
     * Attachment list shared with the adapter. onActivityResult appends to it, delete removes from
     * it and onViewClicked reads it. Each change is followed by notifyDataSetChanged so the row
     * redraws.
     */
    ArrayList<FileModel> fileModelArrayList = new ArrayList<>();
    @BindView(R.id.img_home)
    ImageView imgHome;
    /**
     * Target file for the next picture. choiceAlertView creates it, the camera or the gallery copy
     * writes it, and onActivityResult compresses it; onSaveInstanceState keeps its path across
     * recreation.
     */
    private File mFileTemp;
    String path;
    /**
     * Trimmed form values captured when submit is pressed.
     */
    String orderId, orderdescription, quantity;
    /**
     * Request codes that tell results apart in onActivityResult; the crop code is the one
     * startCropImage sends.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    ProgressBarHandler progressBarHandler;
    FileAdapter fileAdapter;
    /**
     * Order id taken from the launching intent's "order_id" extra; null when that extra is absent.
     */
    String order_id;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the temp path saved by onSaveInstanceState, so a camera result that arrives
        // after the activity was recreated still finds the file the camera wrote to.
        if (savedInstanceState != null && savedInstanceState.getString("temp_file_path") != null) {
            mFileTemp = new File(savedInstanceState.getString("temp_file_path"));
        }
        setContentView(R.layout.activity_create_order_dealer);
        // Must follow setContentView so the @BindView fields resolve against the inflated layout;
        // all code below uses those fields.
        ButterKnife.bind(this);
        progressBarHandler = new ProgressBarHandler(this);
        try {
            order_id = getIntent().getStringExtra("order_id");
            // The controls are hidden first and shown again only in the catch, so a screen opened
            // with an order id stays read-only and sends the details request.
            btnSubmit.setVisibility(View.GONE);
            txtAddAttachment.setVisibility(View.GONE);
            // throws when no order id was passed, which leaves the form editable
            order_id.length();
            orderDetailbyOrderId();
        } catch (Exception e) {
            btnSubmit.setVisibility(View.VISIBLE);
            txtAddAttachment.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
        // AllCaps upper-cases letters as they are typed, so the description sent on submit is in
        // upper case. setFilters replaces any filters already on the field.
        edtDescription.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("PLACE ORDER");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Horizontal layout so attachments show as a single scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycleAttachment.setLayoutManager(linearLayoutManager);
        fileAdapter = new FileAdapter(this, fileModelArrayList, this);
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent homeIntent = new Intent(PlaceOrderDealerActivity.this, DealerHomeActivity.class);
                // CLEAR_TOP finishes the activities above an existing home instance instead of
                // stacking a new one. Passing 0, 0 to overridePendingTransition skips the
                // transition animation.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        recycleAttachment.setAdapter(fileAdapter);
        txtAddAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage and camera permissions are requested together. The picker dialog opens
                // only from permissionGranted; a denial shows a toast and a permanent denial does
                // nothing.
                String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                askCompactPermissions(permission, new PermissionResult() {
                    @Override
                    public void permissionGranted() {
                        choiceAlertView();
                    }

                    @Override
                    public void permissionDenied() {
                        Toast.makeText(PlaceOrderDealerActivity.this, "Allow Permmision", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void permissionForeverDenied() {

                    }

                });
            }
        });
        edtDescription.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }

    private void choiceAlertView() {

        // Each selection gets a new name of the form IMG_<current millis>.jpg. The file goes in
        // the external storage root when that storage is mounted, otherwise in the app's internal
        // files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        }
        final String[] items = new String[]{"Take From Camera", "Select from Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Make your selection");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // The index follows the items array: 0 is the camera, 1 is the gallery.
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

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                // FileProvider turns the temp file into a content URI that the camera app can
                // write to. Its authority is the package name plus ".provider", which must match
                // the provider declared for the app. Without mounted storage, the internal-storage
                // provider's URI is used instead.
                mImageCaptureUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", mFileTemp);
            } else {
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            // If no app handles the capture intent, the ActivityNotFoundException is caught and
            // only printed.
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void selectFromGallery() {
        // ACTION_PICK is limited to images, and the picked item's URI comes back as the result
        // intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A cancelled or failed pick returns here, so nothing is added to the list.
        if (resultCode != RESULT_OK) {
            return;
        }


        switch (requestCode) {
            case REQUEST_CODE_GALLERY:

                try {

                    // The gallery result is a content URI, so its bytes are copied into mFileTemp.
                    // The nested finally blocks close the output stream and then the input stream
                    // even if copying throws.
                    InputStream inputStream = getApplicationContext().getContentResolver().openInputStream(intent.getData());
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
                    File file;
                    if (mFileTemp.getPath() != null) {
                        try {
                            // The compressor writes a new file, and the list entry uses that
                            // file's path and bytes rather than mFileTemp's. For example, a path
                            // ending in /IMG_42.jpg gives the name IMG_42.jpg; with no slash,
                            // lastIndexOf gives -1, +1 gives 0, and the whole path becomes the
                            // name. Any failure is only printed, so that attachment is skipped.
                            file = new Compressor(PlaceOrderDealerActivity.this).compressToFile(mFileTemp);
                            FileModel fileModel = new FileModel();
                            byte[] by = readBytesFromFile(file.getPath());
                            fileModel.setName(file.getPath().substring(file.getPath().lastIndexOf("/") + 1));
                            fileModel.setBytes(by);
                            fileModel.setFile_path(file.getPath());
                            fileModelArrayList.add(fileModel);
                            fileAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_TAKE_PICTURE:
                File file;

                // The camera has already written into mFileTemp through EXTRA_OUTPUT, so no copy
                // step is needed before compression.
                if (mFileTemp.getPath() != null) {
                    try {
                        file = new Compressor(PlaceOrderDealerActivity.this).compressToFile(mFileTemp);

                        FileModel fileModel = new FileModel();
                        byte[] by = readBytesFromFile(file.getPath());
                        fileModel.setName(file.getPath().substring(file.getPath().lastIndexOf("/") + 1));
                        fileModel.setBytes(by);
                        fileModel.setFile_path(file.getPath());
                        fileModelArrayList.add(fileModel);
                        fileAdapter.notifyDataSetChanged();
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }
                break;

            default:
                break;
        }
    }

    /**
     * Copies in chunks of up to 1024 bytes until read returns -1 at end of stream; a 2500-byte
     * input is written as 1024, 1024 and 452 bytes. Neither stream is closed here; the caller
     * closes them.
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
     * Allocates an array of the file's length and fills it with a single read call. For a missing
     * file, length() is 0 and opening throws, so an empty array is returned.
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
     * Opens the crop screen on the current temp file with a 1:1 aspect ratio and scaling enabled.
     * Its result comes back under REQUEST_CODE_CROP_IMAGE.
     */
    private void startCropImage() {


        Intent intent = new Intent(this, CropImage.class);
        intent.putExtra("image-path", mFileTemp.getPath());

        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Only the description is checked below; the order id and quantity are sent as typed,
        // including as empty strings.
        orderId = edtOrderId.getText().toString().trim();
        orderdescription = edtDescription.getText().toString().trim();
        quantity = edtQty.getText().toString().trim();

        if (AppConstant.isEmpty(orderdescription)) {
            Toast.makeText(this, "Enter Order Description", Toast.LENGTH_SHORT).show();
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                // Each attachment becomes an object holding its Base64 bytes and its file name.
                // The DEFAULT flag breaks the Base64 text into lines of 76 characters, and the
                // file type is fixed as image/jpeg.
                if (fileModelArrayList != null && !fileModelArrayList.isEmpty()) {
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < fileModelArrayList.size(); i++) {
                        JSONObject arrayObject = new JSONObject();
                        arrayObject.put("attachmentby", "");
                        arrayObject.put("orderattachment", Base64.encodeToString(fileModelArrayList.get(i).getBytes(), Base64.DEFAULT));
                        arrayObject.put("orderfiletype", "image/jpeg");
                        arrayObject.put("orderfilename", fileModelArrayList.get(i).getName());
                        // JSONObject.put with a null value removes the key, so filepath here, and
                        // DealerOrderNo and StatusReason below, are left out of the sent JSON
                        // rather than sent as null.
                        arrayObject.put("filepath", null);
                        jsonArray.put(arrayObject);
                        // Set again on each pass with the same array object, so after the loop
                        // "Attachments" holds every entry.
                        jsonObject.put("Attachments", jsonArray);
                    }
                } else {
                    // With no attachments the field is an empty string instead of an array.
                    jsonObject.put("Attachments", "");
                }

                jsonObject.put("DealerOrderGuid", "");
                // Dealer id read from stored preferences under "uid".
                jsonObject.put("Dealer", AppConstant.getPreferenceText("uid"));
                jsonObject.put("DealerOrderNo", null);
                jsonObject.put("OrderID", orderId);
                jsonObject.put("OrderDescription", orderdescription);
                jsonObject.put("Quantity", quantity);
                jsonObject.put("StatusReason", null);
                placeOrderApi(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Posts the JSON body with a bearer token built from the stored "token" preference. The
     * callback runs later, and the progress bar shown here is dismissed on both response and
     * failure.
     */
    public void placeOrderApi(JSONObject object) {
        progressBarHandler.show();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        MainInterface apiInterface = ApiClient.getClient().create(MainInterface.class);
        String token = "Bearer " + AppConstant.getPreferenceText("token");
        Call<List<ResponseModel>> call = apiInterface.placeOrder(requestBody, token);
        call.enqueue(new retrofit2.Callback<List<ResponseModel>>() {
            @Override
            public void onResponse(Call<List<ResponseModel>> call, Response<List<ResponseModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {

                    // Closes the screen only when the response is successful and its first item's
                    // message equals this exact literal. Any other outcome keeps the form open so
                    // it can be submitted again.
                    if (response.body().get(0).getResponsemsg().equals("Successfull")) {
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
     * Requests the details for order_id using the same bearer-token header as placeOrderApi. Both
     * callbacks dismiss the progress bar that is shown first.
     */
    public void orderDetailbyOrderId() {
        progressBarHandler.show();

        MainInterface apiInterface = ApiClient.getClient().create(MainInterface.class);
        String token = "Bearer " + AppConstant.getPreferenceText("token");
        Call<List<DealerOrderDetailsModel>> call = apiInterface.getOrderDetailsById(order_id, token);
        call.enqueue(new retrofit2.Callback<List<DealerOrderDetailsModel>>() {
            @Override
            public void onResponse(Call<List<DealerOrderDetailsModel>> call, Response<List<DealerOrderDetailsModel>> response) {
                progressBarHandler.dismiss();
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<List<DealerOrderDetailsModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Reads only the image bounds first, then decodes with a power-of-two sample size and writes
     * the smaller bitmap back over the same file. Returns null if any step throws.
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
            // For example, a 1000x800 image raises scale to 2, 4 and then 8, and stops because
            // 1000/8/2 = 62 is below 75. Decoding with inSampleSize 8 gives about 125x100, which
            // is saved as JPEG at quality 100.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE &&
                    o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);
            Bitmap bptest = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();

            // overwrite the original image file
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);

            bptest.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            return file;
        } catch (Exception e) {

            return null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when a picture file exists, which matches the null check in onCreate.
        if (mFileTemp != null) {
            outState.putString("temp_file_path", mFileTemp.getPath());
        }
    }

    @Override
    public void delete(int pos) {
        fileModelArrayList.remove(pos);
        fileAdapter.notifyDataSetChanged();
    }
}

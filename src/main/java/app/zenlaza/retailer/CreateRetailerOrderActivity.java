/*
 * Collects a retailer's order (dealer, date and time, comment, image attachments and a product
 * list) and posts it to the server in two stages. onCreate binds the views, empties the
 * ProductSharedPreference store, starts the dealer-list request for the spinner and sets the sales
 * date to the current time; onResume then re-reads that store to show the products. Attachments
 * come from the camera or the gallery, are compressed and kept in memory as bytes in
 * fileModelArrayList. Submit checks the date, the comment and the dealer, then sends a header JSON
 * with the attachments base64-encoded. The header guid taken from the reply is then used by
 * productLoop and submitProduct, which post the stored products one at a time, chained through
 * productIndex, and close the screen after the last one succeeds.
 */
package app.zenlaza.retailer;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputFilter;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import app.zenlaza.R;
import app.zenlaza.SimpleCropImage.CropImage;
import app.zenlaza.SimpleCropImage.InternalStorageContentProvider;
import app.zenlaza.adapter.CreateRetailerProductListAdapter;
import app.zenlaza.adapter.FileAdapter;
import app.zenlaza.models.CreateOrderDealerModel;
import app.zenlaza.models.FileModel;
import app.zenlaza.models.ProductsModel;
import app.zenlaza.models.ResponseModel;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProductSharedPreference;
import app.zenlaza.utill.ProgressBarHandler;
import app.zenlaza.utill.SwipeToDeleteCallback;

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
import java.text.DecimalFormat;
import java.text.NumberFormat;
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
import retrofit2.Retrofit;

/**
 * The adapter callbacks delete, productDelete, addQty and receivedQty are implemented near the end
 * of the class and keep the in-memory attachment list and the product store in step with the rows
 * shown.
 */
public class CreateRetailerOrderActivity extends ActivityManagePermission implements FileAdapter.DeleteFile , CreateRetailerProductListAdapter.RemoveProduct , CreateRetailerProductListAdapter.AddQty {

    @BindView(R.id.spinner_dealer)
    Spinner spinnerDealer;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.txt_add_product)
    TextView txtAddProduct;
    @BindView(R.id.recycle_product)
    RecyclerView recycleProduct;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.edt_order_comment)
    EditText edtOrderComment;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_add_attachment)
    TextView txtAddAttachment;
    @BindView(R.id.recycle_attachment)
    RecyclerView recycleAttachment;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    FileAdapter fileAdapter;
    /**
     * Backs the dealer spinner. getDealerList puts a placeholder with id "0" at index 0 before the
     * server entries, so spinner position i maps directly to list index i.
     */
    List<CreateOrderDealerModel> createOrderDealerModelList = new ArrayList<>();
    /**
     * dealer_id stays null until the spinner reports a selection and is "0" while the placeholder
     * is selected. date_time is the salesDate that gets sent. date and date1 hold the picked day
     * in day-first and year-first form until timePicker joins them with the time.
     * retailSalesHeaderguid is set from the submitOrder reply and sent with every product line.
     */
    String dealer_name, dealer_id, date, date_time, time, date1, retailSalesHeaderguid, order_comment;
    ProductSharedPreference productSharedPreference;
    @BindView(R.id.toolbar)
    android.support.v7.widget.Toolbar toolbar;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    ProgressBarHandler progressBarHandler;
    CreateRetailerProductListAdapter clubAdapter;
    /**
     * Pads to at least two digits, so 5 becomes "05" and 12 stays "12".
     */
    NumberFormat twoDigitFormat = new DecimalFormat("00");
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * Index of the product being posted. submitOrder resets it to 0, and it goes up by one after
     * each successful submitProduct.
     */
    int productIndex = 0;

    String path;
    /**
     * Destination file for the camera output and for the gallery copy. choiceAlertView and
     * selectFromGallery give it a new timestamped name each time.
     */
    private File mFileTemp;
    ArrayList<FileModel> fileModelArrayList = new ArrayList<>();
    /**
     * The three request codes are matched against requestCode in onActivityResult.
     */
    public static final int REQUEST_CODE_GALLERY = 1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 2;
    public static final int REQUEST_CODE_CROP_IMAGE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_retailer_order);
        ButterKnife.bind(this);
        // Uppercases the comment as it is typed, so the orderdescription sent is all capitals.
        edtOrderComment.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("CREATE ORDER");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        txtAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CreateRetailerOrderActivity.this, NewAddProductRetailerActivity.class);
                // dealer_id is null here if the spinner has not reported any selection yet, for
                // example while the dealer list is still loading.
                intent.putExtra("dealer_id", dealer_id);
                startActivity(intent);
            }
        });
        productSharedPreference = new ProductSharedPreference(CreateRetailerOrderActivity.this);
        // Emptied on every creation so that products from an earlier order are not carried over.
        // onResume and productLoop read this same store.
        productSharedPreference.clearSharedprefereces();

        progressBarHandler = new ProgressBarHandler(CreateRetailerOrderActivity.this);
        spinnerDealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position comes straight from the spinner and is used as a list index.
                // Selecting the placeholder at index 0 sets dealer_id to "0", which the submit
                // check rejects.
                dealer_name = createOrderDealerModelList.get(i).getDealername();
                dealer_id = createOrderDealerModelList.get(i).getDealerid();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Asynchronous: the spinner stays empty until the callback sets its adapter.
        getDealerList();

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CreateRetailerOrderActivity.this, RetailerHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(CreateRetailerOrderActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recycleAttachment.setLayoutManager(layoutManager);
        fileAdapter = new FileAdapter(CreateRetailerOrderActivity.this, fileModelArrayList, this);
        recycleAttachment.setAdapter(fileAdapter);

        txtAddAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The attachment dialog opens only after all three permissions are granted. A
                // denial shows a toast, and a permanent denial does nothing.
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                askCompactPermissions(perms, new PermissionResult() {
                    @Override
                    public void permissionGranted() {
                        choiceAlertView();
                    }

                    @Override
                    public void permissionDenied() {

                        Toast.makeText(CreateRetailerOrderActivity.this, "Allow Permmision", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void permissionForeverDenied() {

                    }
                });
            }
        });

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order_comment = edtOrderComment.getText().toString().trim();
                // The checks run in this order (date, comment, dealer), and the first one that
                // fails shows its toast and sends nothing. date_time is already filled in by the
                // end of onCreate, so the first check passes unless it was cleared.
                if (date_time == null || date_time.isEmpty()) {
                    Toast.makeText(CreateRetailerOrderActivity.this, "Select Date", Toast.LENGTH_SHORT).show();
                } else if (AppConstant.isEmpty(order_comment)) {
                    Toast.makeText(CreateRetailerOrderActivity.this, "Enter Order Comment", Toast.LENGTH_SHORT).show();
                } else if (dealer_id == null || dealer_id.equals("0")) {
                    Toast.makeText(CreateRetailerOrderActivity.this, "Select Dealer", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // With no attachments, Attachments is an empty string. Otherwise it is an
                        // array with one object per image, each holding the file's base64 bytes, a
                        // JPEG type and the file name.
                        if (fileModelArrayList == null || fileModelArrayList.isEmpty()) {
                            jsonObject.put("Attachments", "");
                        } else {
                            JSONArray jsonArray = new JSONArray();
                            for (int j = 0; j < fileModelArrayList.size(); j++) {
                                JSONObject jsonObject1 = new JSONObject();
                                jsonObject1.put("attachmentby", "Order");
                                // Base64.DEFAULT adds line breaks into the encoded text, and the
                                // server receives them as part of the string.
                                jsonObject1.put("orderattachment", Base64.encodeToString(fileModelArrayList.get(j).getBytes(), Base64.DEFAULT));
                                jsonObject1.put("orderfiletype", "image/jpeg");
                                jsonObject1.put("orderfilename", fileModelArrayList.get(j).getName());
                                jsonObject1.put("filepath", null);
                                jsonArray.put(jsonObject1);
                                jsonObject.put("Attachments", jsonArray);
                            }
                        }
                        jsonObject.put("retailsalesguid", null);
                        jsonObject.put("retailsalesid", null);
                        jsonObject.put("statuscode", null);
                        jsonObject.put("orderdescription", order_comment);
                        jsonObject.put("salessource", null);
                        jsonObject.put("salessourceVal", 100000000);
                        // The validation above has already rejected "0", so on this path the
                        // dealer name and id are always sent.
                        if (dealer_id.equals("0")) {
                            jsonObject.put("dealer", null);
                            jsonObject.put("dealerId", null);
                        } else {
                            jsonObject.put("dealer", dealer_name);
                            jsonObject.put("dealerId", dealer_id);
                        }

                        jsonObject.put("retailer", null);
                        // Same "uid" preference that submitOrder puts in the request.
                        jsonObject.put("retailerid", AppConstant.getPreferenceText("uid"));
                        jsonObject.put("aseasp", null);
                        jsonObject.put("aseaspid", null);
                        jsonObject.put("salesDate", date_time);
                        jsonObject.put("dealerapproval", null);
                        jsonObject.put("dealerapprovalVal", null);
                        jsonObject.put("orderapproval", null);
                        jsonObject.put("orderapprovalVal", null);
                        jsonObject.put("receivalapproval", null);
                        jsonObject.put("receivalapprovalVal", null);

                        // Only starts the request. The guid extraction and the product posting
                        // happen in its callbacks.
                        submitOrder(jsonObject);
                    } catch (JSONException j) {
                        j.printStackTrace();
                    }
                }
            }
        });
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormats = new SimpleDateFormat("dd-MM-yyyy'T'HH:mm:ss'S'");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // Default value in the form dd-MM-yyyy HH:mm:ss, which differs from the year-first,
        // T-separated form that timePicker writes after a pick.
        date_time = dateFormat.format(date);
        txtDate.setText(dateFormat.format(date));
        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDatePicker();
            }
        });
    }

    /**
     * Relies on choiceAlertView having created mFileTemp first. With mounted storage, the camera
     * gets a FileProvider URI for that file under the authority package name + ".provider";
     * otherwise it gets InternalStorageContentProvider.CONTENT_URI. If no app handles the capture
     * intent, the exception is only logged and nothing is added.
     */
    private void openCamera() {
        Intent intentPicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri mImageCaptureUri = null;

        try {
            String state = Environment.getExternalStorageState();

            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = FileProvider.getUriForFile(CreateRetailerOrderActivity.this, getApplicationContext().getPackageName() + ".provider", mFileTemp);
            } else {
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intentPicture.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intentPicture.putExtra("return-data", true);
            startActivityForResult(intentPicture, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets mFileTemp before the dialog opens, so openCamera always has a target file. The file
     * goes in the external storage root when it is mounted, otherwise in the app's files
     * directory, named "IMG_" plus the current milliseconds plus ".jpg". Choice 0 opens the camera
     * and choice 1 opens the gallery.
     */
    private void choiceAlertView() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        }
        String[] option = {"Take From Camera", "Select from Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(CreateRetailerOrderActivity.this);
        builder.setTitle("Make your selection");
        builder.setItems(option, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    openCamera();
                } else if (which == 1) {
                    selectFromGallery();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Replaces mFileTemp with a freshly timestamped file. onActivityResult copies the picked image
     * into it, because the gallery returns only a content URI.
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

    /*
     * Receiving activity result method will be called after closing the camera or gallery
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // A cancelled or failed pick or capture returns here, so no attachment is added.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_GALLERY:
                try {
                    // The picked content URI is copied byte for byte into mFileTemp. The nested
                    // finally blocks close the output and then the input, even when the copy
                    // throws.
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
                    if (mFileTemp.getPath() == null) {
                        return;
                    }
                    File file = null;
                    try {
                        // Compressor writes a smaller copy. Its path supplies the name, taken as
                        // the text after the last "/" (for example ".../IMG_123.jpg" gives
                        // "IMG_123.jpg"), and the bytes that submit will base64-encode.
                        // notifyDataSetChanged redraws the horizontal attachment strip.
                        file = new Compressor(this).compressToFile(mFileTemp);
                        FileModel fileModel = new FileModel();
                        byte[] contentAsByteArray = readBytesFromFile(file.getPath());
                        fileModel.setName(file.getPath().substring(file.getPath().lastIndexOf("/") + 1));
                        fileModel.setBytes(contentAsByteArray);
                        fileModel.setFile_path(file.getPath());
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
                // For a capture, the camera app has already written the image into mFileTemp
                // through EXTRA_OUTPUT, so it goes straight to the same compress-and-store steps
                // as a gallery pick.
                if (mFileTemp == null || mFileTemp.getPath() == null) {
                    return;
                }
                File file = null;
                try {
                    file = new Compressor(this).compressToFile(mFileTemp);
                    FileModel fileModel = new FileModel();
                    byte[] contentAsByteArray = readBytesFromFile(file.getPath());
                    fileModel.setName(file.getPath().substring(file.getPath().lastIndexOf("/") + 1));
                    fileModel.setBytes(contentAsByteArray);
                    fileModel.setFile_path(file.getPath());
                    fileModelArrayList.add(fileModel);
                    fileAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // A crop result is accepted but adds nothing to the attachments.
            case REQUEST_CODE_CROP_IMAGE:
                break;
        }
    }

    /**
     * Because of inJustDecodeBounds, the first decode reads only the source dimensions. The loop
     * doubles scale while both dimensions halved again stay at least 75. A 1000x800 image gives
     * 250x200 at scale 2, 125x100 at scale 4 and 62x50 at scale 8, so the loop stops at 8 and the
     * image decodes to 125x100. The result overwrites the same file as JPEG at quality 100. Any
     * exception makes the method return null.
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

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            Bitmap selectedBitmap = null;
            selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();

            // overwrite the original image file
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);

            selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();

            return file;
        } catch (Exception e) {
            return null;
        }
    }

    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {

        // Copies in 1 KB chunks until read returns -1 at end of stream. Neither stream is closed
        // here, so the caller owns both.
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Sizes the array from file.length() cast to int and fills it with a single read call. A
     * missing file reports length 0, its open then throws, and the empty array is returned after
     * the stack trace is logged.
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
     * Opens CropImage on mFileTemp's path with scaling on and a 1:1 aspect ratio. Its result
     * arrives under REQUEST_CODE_CROP_IMAGE.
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
     * The dialog opens on today's date. The picker's months run from 0 to 11, hence the +1: day 5
     * of month index 2 in year Y gives date "05-03-Y" and date1 "Y-03-05". The time dialog follows
     * at once, and date_time changes only when a time is set, so cancelling the time leaves the
     * previous value and label.
     */
    public void openDatePicker() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(CreateRetailerOrderActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                date = twoDigitFormat.format((long) dayOfMonth) + "-" + twoDigitFormat.format((long) (monthOfYear + 1)) + "-" + year;
                date1 = year + "-" + twoDigitFormat.format((long) (monthOfYear + 1)) + "-" + twoDigitFormat.format((long) dayOfMonth);
                timePicker();
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * The dialog starts at the current time and shows a 12-hour clock (false), but the callback
     * receives the hour in 24-hour form. Picking 9:05 gives date_time = date1 + "T09:05:00S'" and
     * the label date + " 09:05:00".
     */
    public void timePicker() {
        Calendar mCurrentTime = Calendar.getInstance();
        mHour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
        mMinute = mCurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
                date_time = date1 + "T" + twoDigitFormat.format((long) selectedHour) + ":" + twoDigitFormat.format((long) selectedMinute) + ":00S'";
                txtDate.setText(date + " " + twoDigitFormat.format((long) selectedHour) + ":" + twoDigitFormat.format((long) selectedMinute) + ":00");
            }
        }, mHour, mMinute, false);
        mTimePicker.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read every time the screen resumes, including on return from the product-adding
        // screen. A new adapter is built from the stored list, and the list is hidden when the
        // store is empty.
        List<ProductsModel> products = productSharedPreference.getFavorites();
        if (products == null || products.isEmpty()) {
            recycleProduct.setVisibility(View.GONE);
        } else {
            recycleProduct.setVisibility(View.VISIBLE);
            clubAdapter = new CreateRetailerProductListAdapter(this, products, this,this);
            recycleProduct.setLayoutManager(new LinearLayoutManager(CreateRetailerOrderActivity.this));
            recycleProduct.setAdapter(clubAdapter);
        }
    }

    /**
     * The request sends the "uid" preference and the bearer token. On success, the placeholder
     * with id "0" and name "Select Distributor" goes first, followed by the server's dealers.
     * ArrayAdapter shows each model through its toString. A non-success reply leaves the spinner
     * empty, and a network failure is only logged.
     */
    public void getDealerList() {
        progressBarHandler.show();
        Retrofit retrofit = ApiClient.getClient();
        MainInterface service = retrofit.create(MainInterface.class);
        Call<List<CreateOrderDealerModel>> responseModelCall = service.getDealerFromASE(AppConstant.getPreferenceText("uid"), "Bearer " + AppConstant.getPreferenceText("token"));
        responseModelCall.enqueue(new Callback<List<CreateOrderDealerModel>>() {
            @Override
            public void onResponse(Call<List<CreateOrderDealerModel>> call, retrofit2.Response<List<CreateOrderDealerModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    CreateOrderDealerModel model = new CreateOrderDealerModel();
                    model.setDealerid("0");
                    model.setDealername("Select Distributor");
                    createOrderDealerModelList.add(model);
                    createOrderDealerModelList.addAll(response.body());
                    ArrayAdapter<CreateOrderDealerModel> arrayAdapter = new ArrayAdapter<>(CreateRetailerOrderActivity.this, android.R.layout.simple_spinner_dropdown_item, createOrderDealerModelList);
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

    public void submitOrder(JSONObject jsonObject) {
        progressBarHandler.show();
        // Posts the header JSON under the "uid" preference, the role "RETAILER" and the bearer
        // token.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Retrofit retrofit = ApiClient.getClient();
        MainInterface service = retrofit.create(MainInterface.class);
        Call<List<ResponseModel>> responseModelCall = service.submitOrder(AppConstant.getPreferenceText("uid"), "RETAILER", body, "Bearer " + AppConstant.getPreferenceText("token"));
        responseModelCall.enqueue(new Callback<List<ResponseModel>>() {
            @Override
            public void onResponse(Call<List<ResponseModel>> call, retrofit2.Response<List<ResponseModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // The guid is the trimmed text after the first colon in the first reply
                        // message, so "Saved : abc" gives "abc". A reply without a colon or an
                        // empty body list throws, and the catch shows the toast.
                        String s = response.body().get(0).getResponsemsg();
                        String[] parms = s.split(":");
                        retailSalesHeaderguid = parms[1].trim();
                        // The progress bar is shown again to cover the whole product chain.
                        // submitProduct dismisses it when the chain ends or fails.
                        progressBarHandler.show();
                        productIndex = 0;
                        // productIndex and the index passed here must both start at 0, because
                        // submitProduct advances from the field, not from the argument. If the
                        // store has no products, the lookup in productLoop throws here and this
                        // catch shows the toast.
                        productLoop(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(CreateRetailerOrderActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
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
     * Builds one order line under the current header guid from the stored product at index. Each
     * getFavorites call reads the store again. Only JSONException is caught here, so an index
     * outside the list propagates to the caller.
     */
    public void productLoop(int index) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("RetailSalesLineguid", null);
            jsonObject.put("RetailSalesHeaderguid", retailSalesHeaderguid);
            jsonObject.put("Prod_ProdCatName", null);
            jsonObject.put("Prod_ProdCatNameId", productSharedPreference.getFavorites().get(index).getProdProdCategoriedIds());
            jsonObject.put("Categorytype", productSharedPreference.getFavorites().get(index).getCategorytype());
            jsonObject.put("Quantity", productSharedPreference.getFavorites().get(index).getQty());
            jsonObject.put("UOM", productSharedPreference.getFavorites().get(index).getUOM());
            jsonObject.put("UOMId", productSharedPreference.getFavorites().get(index).getUOMid());
            submitProduct(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void submitProduct(JSONObject jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Retrofit retrofit = ApiClient.getClient();
        MainInterface service = retrofit.create(MainInterface.class);
        Call<List<CreateOrderDealerModel>> responseModelCall = service.submitProduct(body, retailSalesHeaderguid, "Bearer " + AppConstant.getPreferenceText("token"));
        responseModelCall.enqueue(new Callback<List<CreateOrderDealerModel>>() {
            @Override
            public void onResponse(Call<List<CreateOrderDealerModel>> call, retrofit2.Response<List<CreateOrderDealerModel>> response) {
                if (response.isSuccessful()) {
                    productIndex = productIndex + 1;
                    if (productSharedPreference.getFavorites().size() > productIndex) {
                        productLoop(productIndex);
                    } else {
                        progressBarHandler.dismiss();
                        finish();
                    }
                } else {
                    Toast.makeText(CreateRetailerOrderActivity.this, "Failed to add product", Toast.LENGTH_SHORT).show();
                    progressBarHandler.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<CreateOrderDealerModel>> call, Throwable t) {
                // A network failure also stops the chain, with only a log entry and the screen
                // left open.
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    @Override
    public void delete(int position) {
        fileModelArrayList.remove(position);
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * A swiped product row is removed through clubAdapter.removeItem at its adapter position.
     * clubAdapter is assigned only when onResume or productDelete find stored products.
     */
    private void enableSwipeToDeleteAndUndo() {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(this) {
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                final int position = viewHolder.getAdapterPosition();

                clubAdapter.removeItem(position);
            }
        };

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(recycleProduct);
    }

    @Override
    public void productDelete(int pos) {
        productSharedPreference.removeFavorite(pos);
        List<ProductsModel> products = productSharedPreference.getFavorites();
        if (products == null || products.isEmpty()) {
            recycleProduct.setVisibility(View.GONE);
        } else {
            recycleProduct.setVisibility(View.VISIBLE);
            clubAdapter = new CreateRetailerProductListAdapter(this, products, this,this);
            recycleProduct.setLayoutManager(new LinearLayoutManager(CreateRetailerOrderActivity.this));
            recycleProduct.setAdapter(clubAdapter);
        }
    }

    @Override
    public void addQty(int position, String qty) {
        ProductsModel model = productSharedPreference.getFavorites().get(position);
        model.setQty(qty);
        productSharedPreference.addFavorite(model);
    }

    @Override
    public void receivedQty(int position, String qty) {
        ProductsModel model = productSharedPreference.getFavorites().get(position);
        model.setReceived_qty(qty);
        productSharedPreference.addFavorite(model);
    }
}

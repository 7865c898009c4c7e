/*
 * Lets a retailer build and submit an end-customer sale. The sale is stamped with today's date,
 * and products are kept in ProductSharedPreference, which is cleared on create and filled by the
 * add-product screen. Image attachments are taken from the camera or gallery, compressed, and held
 * in memory as FileModel bytes. Submitting is a chain of asynchronous calls: submitOrder posts the
 * header and reads the new header id into retailSalesHeaderguid, then productLoop and
 * submitProduct post the product lines one at a time, counting through productIndex, and the
 * activity finishes after the last one succeeds. mFileTemp is shared between the picker methods
 * and onActivityResult, and must be set before the camera or gallery is started.
 */
package app.zenlaza.retailer;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.zenlaza.R;
import app.zenlaza.SimpleCropImage.InternalStorageContentProvider;
import app.zenlaza.adapter.CreateRetailerProductListAdapter;
import app.zenlaza.adapter.FileAdapter;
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
 * The adapter callbacks implemented here keep the screen in sync with the shared data: delete
 * edits the attachment list, while productDelete, addQty and receivedQty edit the product list
 * stored in the preference.
 */
public class CreateRetailerEndCustomerSaleActivity extends ActivityManagePermission implements FileAdapter.DeleteFile, CreateRetailerProductListAdapter.RemoveProduct, CreateRetailerProductListAdapter.AddQty {
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell a gallery
     * pick (1) from a camera capture (2).
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    /**
     * Today's date as day-month-year with dashes, set once in onCreate and sent as SalesDate in
     * the header.
     */
    String date_time;
    FileAdapter fileAdapter;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    /**
     * Destination file for the next image. choiceAlertView and selectFromGallery set it before the
     * picker starts; the camera writes into it, and a gallery pick is copied into it.
     */
    private File mFileTemp;
    ProductSharedPreference productSharedPreference;
    ProgressBarHandler progressBarHandler;
    @BindView(R.id.recycle_attachment)
    RecyclerView recycleAttachment;
    @BindView(R.id.recycle_product)
    RecyclerView recycleProduct;
    /**
     * Header id parsed from the submitOrder response. productLoop sends it in each line body and
     * submitProduct sends it as a request parameter, so it must be set before either runs.
     */
    String retailSalesHeaderguid;
    /**
     * Taken from the saved "uid" preference in onCreate. A null, empty or "0" value blocks adding
     * products, and "0" also blocks submitting.
     */
    String retailer_id;
    String retailer_name;
    @BindView(R.id.spinner_retailer)
    Spinner spinnerRetailer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_add_attachment)
    TextView txtAddAttachment;
    @BindView(R.id.txt_add_product)
    TextView txtAddProduct;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    /**
     * Spinner entries built by getReatilerList, with a "0" placeholder always placed first.
     */
    List<CreateCampaignRetailerModel> createOrderRetailerModelList = new ArrayList<>();
    /**
     * The same list object is handed to FileAdapter, so adding or removing here and then calling
     * notifyDataSetChanged updates the attachment strip.
     */
    ArrayList<FileModel> fileModelArrayList = new ArrayList<>();

    // index of the product line currently being submitted
    int productIndex=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_create_new_customer_sale);
        ButterKnife.bind(this);


        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("NEW ENDCUSTOMER SALE");
        progressBarHandler = new ProgressBarHandler(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        Date date = Calendar.getInstance().getTime();
        productSharedPreference = new ProductSharedPreference(CreateRetailerEndCustomerSaleActivity.this);
        // Starts each new sale with an empty product list, so products left over from an earlier
        // sale are not shown or submitted again.
        productSharedPreference.clearSharedprefereces();
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        date_time = format.format(date);
        txtTime.setText(format.format(date));
        retailer_id = AppConstant.getPreferenceText("uid");

        // Attachments are shown as a horizontal strip of images.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CreateRetailerEndCustomerSaleActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recycleAttachment.setLayoutManager(mLayoutManager);
        fileAdapter = new FileAdapter(CreateRetailerEndCustomerSaleActivity.this, fileModelArrayList, CreateRetailerEndCustomerSaleActivity.this);
        recycleAttachment.setAdapter(fileAdapter);

        txtAddAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three permissions are requested together; the camera/gallery choice opens
                // only through permissionGranted.
                String[] permissions={android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
                askCompactPermissions(permissions, new PermissionResult() {
                    @Override
                    public void permissionGranted() {
                        //permission granted
                        choiceAlertView();
                    }

                    @Override
                    public void permissionDenied() {
                        Toast.makeText(CreateRetailerEndCustomerSaleActivity.this,"Allow Permmision",Toast.LENGTH_SHORT).show();
                        //permission denied
                    }

                    // A permanent denial does nothing here, so the user gets no message.
                    @Override
                    public void permissionForeverDenied() {
                    }
                });
            }
        });

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP removes any activities stacked above an existing home screen; passing
                // zero animations to overridePendingTransition switches screens without a
                // transition.
                Intent intent = new Intent(CreateRetailerEndCustomerSaleActivity.this, RetailerHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);

            }
        });


        txtAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" is the id of the spinner placeholder, so it is treated the same as having no
                // retailer.
                if (retailer_id == null || retailer_id.isEmpty()) {
                    Toast.makeText(CreateRetailerEndCustomerSaleActivity.this, "Select Retailer", Toast.LENGTH_SHORT).show();
                } else {
                    if (retailer_id.equals("0")) {
                        Toast.makeText(CreateRetailerEndCustomerSaleActivity.this, "Select Retailer", Toast.LENGTH_SHORT).show();
                    } else {
                        // Products picked on the add-product screen are saved to the shared
                        // preference; onResume reads them back when this screen returns.
                        Intent intent = new Intent(CreateRetailerEndCustomerSaleActivity.this, NewAddProductRetailerActivity.class);
                        intent.putExtra("from", "end");
                        intent.putExtra("dealer_id", retailer_id);
                        startActivity(intent);
                    }

                }

            }
        });

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (retailer_id.equals("0")) {
                    Toast.makeText(CreateRetailerEndCustomerSaleActivity.this, "Select Retailer", Toast.LENGTH_SHORT).show();
                } else {
                    // A sale needs at least one product line, because the product chain in
                    // submitOrder starts at index 0.
                    if (productSharedPreference.getFavorites() == null || productSharedPreference.getFavorites().isEmpty()) {
                        Toast.makeText(CreateRetailerEndCustomerSaleActivity.this, "Add Product To Create EndCustomer Sale", Toast.LENGTH_SHORT).show();
                    } else {

                        JSONObject jsonObject = new JSONObject();
                        try {
                            // Each attachment becomes an object with its bytes Base64-encoded
                            // (DEFAULT adds line breaks). "Attachments" is set again on every
                            // pass, but always to the same array, so the result holds every file.
                            // With no files, it is sent as an empty string rather than an empty
                            // array.
                            if (fileModelArrayList != null&&!fileModelArrayList.isEmpty()) {
                                JSONArray jsonArray = new JSONArray();
                                for (int i = 0; i < fileModelArrayList.size(); i++) {
                                    JSONObject jsonObject1 = new JSONObject();
                                    jsonObject1.put("attachmentby", "Order");
                                    jsonObject1.put("orderattachment", Base64.encodeToString(fileModelArrayList.get(i).getBytes(), Base64.DEFAULT));
                                    jsonObject1.put("orderfiletype", "image/jpeg");
                                    jsonObject1.put("orderfilename", fileModelArrayList.get(i).getName());
                                    jsonObject1.put("filepath", null);
                                    jsonArray.put(jsonObject1);
                                    jsonObject.put("Attachments", jsonArray);
                                }

                            } else {
                                jsonObject.put("Attachments", "");
                            }
                            // org.json's put with a null value removes the key, so these null
                            // fields, "filepath" above, and "Name" in productLoop are left out of
                            // the body rather than sent as JSON null.
                            jsonObject.put("EndCustomersalesId", null);
                            jsonObject.put("SalesId", null);
                            jsonObject.put("StatusReason", null);
                            jsonObject.put("Retailer", null);
                            jsonObject.put("RetailerId", retailer_id);
                            jsonObject.put("RetailerApproval", null);
                            jsonObject.put("RetailerApprovalVal", 100000002);
                            jsonObject.put("SalesDate", date_time);

                          submitOrder(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                }
            }
        });


    }

    /**
     * Posts one product line to the header. On success it moves productIndex forward and sends the
     * next line, so lines go out strictly one after another. For example, with three products,
     * submitOrder sends index 0; each success then moves 1 < 3 and 2 < 3 to the next line, and 3
     * ends the chain with finish().
     */
    public void submitProduct(JSONObject jsonObject1) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject1.toString());
        MainInterface mainInterface = ApiClient.getClient().create(MainInterface.class);
        Call<List<CreateOrderDealerModel>> call = mainInterface.submitProductEndCustomerSale(requestBody, retailSalesHeaderguid, "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<CreateOrderDealerModel>>() {
            @Override
            public void onResponse(Call<List<CreateOrderDealerModel>> call, Response<List<CreateOrderDealerModel>> response) {

                if (response.isSuccessful()) {
                     productIndex++;
                    if (productSharedPreference.getFavorites().size() > productIndex) {

                        productLoop(productIndex);

                    } else {

                        progressBarHandler.dismiss();
                        finish();
                    }
                } else {
                    Toast.makeText(CreateRetailerEndCustomerSaleActivity.this, "Failed to add product", Toast.LENGTH_SHORT).show();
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
     * Posts the header under the current uid with the role "RETAILER". Its success handler is the
     * only place that sets retailSalesHeaderguid and starts productLoop. A response that is not
     * successful dismisses the progress bar and shows no message.
     */
    public void submitOrder(JSONObject jsonObject) {
        progressBarHandler.show();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        MainInterface mainInterface = ApiClient.getClient().create(MainInterface.class);
        Call<List<ResponseModel>> call = mainInterface.endCustomerSalesubmitOrder(AppConstant.getPreferenceText("uid"), "RETAILER", requestBody, "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<ResponseModel>>() {
            @Override
            public void onResponse(Call<List<ResponseModel>> call, Response<List<ResponseModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    try {

                        // the sales header id follows the ':' in the response message
                        String[] message = response.body().get(0).getResponsemsg().split(":");
                        // The header id is the text after the first ':' of the first response
                        // message, trimmed. For example, "Saved: H-7" splits into "Saved" and "
                        // H-7", giving "H-7". Any text after a second ':' is dropped. With no ':'
                        // the index throws, the catch below shows an error, and no product line
                        // is sent.
                        retailSalesHeaderguid = message[1].trim();


                        // When the list is empty, the header alone is the whole sale and the
                        // screen closes.
                        if (productSharedPreference.getFavorites() == null || productSharedPreference.getFavorites().isEmpty()) {

                            finish();
                        } else {

                            // The progress bar is shown again because it was dismissed on entry to
                            // this handler, and the product chain needs it until the last line.
                            progressBarHandler.show();
                            // productIndex is reset to 0 because an earlier submit that stopped
                            // part way may have left it pointing past the start.
                            productIndex = 0;
                            productLoop(0);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(CreateRetailerEndCustomerSaleActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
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
     * Builds the JSON for the product at index and hands it to submitProduct, which calls back
     * here with index + 1. Categorytype "0" to "3" decides which of four id fields carries
     * getProdProdCategoriedIds; the other three are sent empty. For example, type "2" fills
     * ProductCetagory2Id and blanks ProductId, ProductCetagory1Id and ProductCetagory3Id; a type
     * outside "0"–"3" blanks all four.
     */
    public void productLoop(int index) {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("Name", null);
            jsonObject.put("EndCustomersales", retailSalesHeaderguid);
            jsonObject.put("Product", "");
            if (productSharedPreference.getFavorites().get(index).getCategorytype().equals("0")) {
                jsonObject.put("ProductId", productSharedPreference.getFavorites().get(index).getProdProdCategoriedIds());
            } else {
                jsonObject.put("ProductId", "");
            }
            jsonObject.put("ProductCetagory1", "");
            if (productSharedPreference.getFavorites().get(index).getCategorytype().equals("1")) {
                jsonObject.put("ProductCetagory1Id", productSharedPreference.getFavorites().get(index).getProdProdCategoriedIds());
            } else {
                jsonObject.put("ProductCetagory1Id", "");
            }
            jsonObject.put("ProductCetagory2", "");
            if (productSharedPreference.getFavorites().get(index).getCategorytype().equals("2")) {
                jsonObject.put("ProductCetagory2Id", productSharedPreference.getFavorites().get(index).getProdProdCategoriedIds());
            } else {
                jsonObject.put("ProductCetagory2Id", "");
            }
            jsonObject.put("ProductCetagory3", "");
            if (productSharedPreference.getFavorites().get(index).getCategorytype().equals("3")) {
                jsonObject.put("ProductCetagory3Id", productSharedPreference.getFavorites().get(index).getProdProdCategoriedIds());
            } else {
                jsonObject.put("ProductCetagory3Id", "");
            }
            jsonObject.put("StatusReason", "Active");
            jsonObject.put("Quantity", productSharedPreference.getFavorites().get(index).getQty());
            jsonObject.put("UOM", productSharedPreference.getFavorites().get(index).getUOM());
            jsonObject.put("UOMId", productSharedPreference.getFavorites().get(index).getUOMid());
            submitProduct(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The temporary image goes on external storage when it is mounted, otherwise in the app's
     * files directory. Its IMG_ name uses the current milliseconds so that each capture gets its
     * own file.
     */
    private void choiceAlertView() {

        if ("mounted".equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        }
        final String[] items = new String[]{"Take From Camera", "Select from Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Make your selection");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // Item indexes follow the items array: 0 is the camera and 1 is the gallery.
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
     * The camera writes its image into mFileTemp through the EXTRA_OUTPUT URI, so onActivityResult
     * reads the file rather than the returned intent data.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {

                // The FileProvider authority is the package name plus ".provider", which gives the
                // camera app write access to mFileTemp.
                mImageCaptureUri = FileProvider.getUriForFile(CreateRetailerEndCustomerSaleActivity.this,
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick returns here, so no attachment is added.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_CODE_GALLERY:

                try {
                    // The picked content URI is copied into mFileTemp. The output stream is closed
                    // before the input stream, and both close even if the copy throws.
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
                    } else {
                        // Compressor writes a compressed copy and returns it; the copy's bytes,
                        // not the original's, are stored and later Base64-encoded in the submit
                        // body.
                        File file = new Compressor(CreateRetailerEndCustomerSaleActivity.this).compressToFile(mFileTemp);
                        FileModel fileModel = new FileModel();
                        try {
                            byte[] bytes1 = readBytesFromFile(file.getPath());
                            // The display name is the text after the last '/', for example
                            // "/dir/IMG_123.jpg" gives "IMG_123.jpg".
                            fileModel.setName(file.getPath().substring(file.getPath().lastIndexOf("/") + 1));
                            fileModel.setBytes(bytes1);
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

                // The camera branch skips the copy step because the capture was written straight
                // into mFileTemp.
                if (mFileTemp == null || mFileTemp.getPath() == null) {
                } else {
                    try {
                        File file = new Compressor(CreateRetailerEndCustomerSaleActivity.this).compressToFile(mFileTemp);
                        FileModel fileModel = new FileModel();
                        byte[] bytes1 = readBytesFromFile(file.getPath());
                        fileModel.setName(file.getPath().substring(file.getPath().lastIndexOf("/") + 1));
                        fileModel.setBytes(bytes1);
                        fileModel.setFile_path(file.getPath());
                        fileModelArrayList.add(fileModel);
                        fileAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    /**
     * Sizes the buffer from file.length() and fills it with one read. A missing file has length 0,
     * and the open fails with an IOException that is caught, so an empty array is returned instead
     * of an exception.
     */
    private static byte[] readBytesFromFile(String filePath) {
        File file = new File(filePath);
        byte[] bytes = new byte[(int) file.length()];

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            //read file into bytes[]
            fis.read(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


        }
        Log.e("this", "" + bytes);
        return bytes;
    }

    /**
     * Copies input to output in 1024-byte chunks until read returns -1. Only bytesRead bytes are
     * written each time, so a short final chunk adds no leftover bytes. Neither stream is closed
     * here; the caller closes them.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Chooses a fresh mFileTemp again, which replaces the one set in choiceAlertView, so the
     * gallery copy goes to a new file.
     */
    private void selectFromGallery() {
        if ("mounted".equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }


    /**
     * Fetches the retailers for the current uid and puts a "Select Retailer" placeholder with id
     * "0" first, so the spinner starts on a non-selection. ArrayAdapter shows each model through
     * its toString.
     */
    public void getReatilerList() {
        progressBarHandler.show();
        MainInterface mainInterface = ApiClient.getClient().create(MainInterface.class);
        Call<List<CreateCampaignRetailerModel>> call = mainInterface.getRetailerList(AppConstant.getPreferenceText("uid"));
        call.enqueue(new Callback<List<CreateCampaignRetailerModel>>() {
            @Override
            public void onResponse(Call<List<CreateCampaignRetailerModel>> call, Response<List<CreateCampaignRetailerModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    CreateCampaignRetailerModel campaignRetailerModel = new CreateCampaignRetailerModel();
                    campaignRetailerModel.setRetailerid("0");
                    campaignRetailerModel.setRetailername("Select Retailer");
                    createOrderRetailerModelList.add(campaignRetailerModel);
                    createOrderRetailerModelList.addAll(response.body());
                    ArrayAdapter<CreateCampaignRetailerModel> arraySpinner = new ArrayAdapter<CreateCampaignRetailerModel>(CreateRetailerEndCustomerSaleActivity.this, android.R.layout.simple_spinner_dropdown_item, createOrderRetailerModelList);
                    spinnerRetailer.setAdapter(arraySpinner);
                }

            }

            @Override
            public void onFailure(Call<List<CreateCampaignRetailerModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<ProductsModel> favorites = productSharedPreference.getFavorites();
        if (favorites == null || favorites.isEmpty()) {
            recycleProduct.setVisibility(View.VISIBLE);
        } else {
            recycleProduct.setVisibility(View.VISIBLE);
            CreateRetailerProductListAdapter adapter = new CreateRetailerProductListAdapter(CreateRetailerEndCustomerSaleActivity.this, favorites, CreateRetailerEndCustomerSaleActivity.this, CreateRetailerEndCustomerSaleActivity.this);
            recycleProduct.setLayoutManager(new LinearLayoutManager(CreateRetailerEndCustomerSaleActivity.this));
            recycleProduct.setAdapter(adapter);
        }
    }

    /**
     * Called by FileAdapter with a row position; because the list is shared, removing here also
     * removes the file from the next submit body.
     */
    @Override
    public void delete(int position) {
        fileModelArrayList.remove(position);
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * The product is removed from the preference first and then read back, so the list shown
     * matches what productLoop will send. The list is hidden when it becomes empty.
     */
    @Override
    public void productDelete(int position) {
        productSharedPreference.removeFavorite(position);
        List<ProductsModel> favorites = productSharedPreference.getFavorites();
        if (favorites == null || favorites.isEmpty()) {
            recycleProduct.setVisibility(View.GONE);
        } else {
            recycleProduct.setVisibility(View.VISIBLE);
            CreateRetailerProductListAdapter adapter = new CreateRetailerProductListAdapter(CreateRetailerEndCustomerSaleActivity.this, favorites, CreateRetailerEndCustomerSaleActivity.this, CreateRetailerEndCustomerSaleActivity.this);
            recycleProduct.setLayoutManager(new LinearLayoutManager(CreateRetailerEndCustomerSaleActivity.this));
            recycleProduct.setAdapter(adapter);

        }
    }

    /**
     * The typed quantity is stored on the product at that position and saved with addFavorite;
     * productLoop reads Quantity from the preference when the sale is submitted.
     */
    @Override
    public void addQty(int position, String qty) {
        ProductsModel productsModel = productSharedPreference.getFavorites().get(position);
        productsModel.setQty(qty);
        productSharedPreference.addFavorite(productsModel);
    }

    /**
     * Saves the received quantity the same way as addQty; productLoop does not put this value in
     * the line body.
     */
    @Override
    public void receivedQty(int position, String qty) {
        ProductsModel productsModel = productSharedPreference.getFavorites().get(position);
        productsModel.setReceived_qty(qty);
        productSharedPreference.addFavorite(productsModel);
    }
}

/*
 * Builds a stock-return order from four inputs: a retailer, a dealer, a comment and a list of
 * products. The retailer comes either from the launching intent or from a separate list screen
 * that reports back through shared preferences. Dealers fill a spinner from a network lookup for
 * that retailer, and the products are kept in ProductSharedPreference by the add-product screen.
 * On submit, a header request is posted and the guid after the colon in its first response message
 * is kept. Then one line request per stored product is posted, each started from the previous
 * line's success callback, and the screen finishes after the last one. Camera and gallery images
 * become FileModel entries by way of a temp file, compression and a byte read.
 */
package app.zenlaza.ase;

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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The implemented callbacks let rows in the attachment and product lists write changes back here:
 * deleting an attachment, removing a product, and setting its return or received quantity in the
 * shared product store.
 */
public class ASECreateStockReturnActivity extends ActivityManagePermission implements FileAdapter.DeleteFile,
        CreateRetailerProductListAdapter.RemoveProduct, CreateRetailerProductListAdapter.AddQty{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;

    @BindView(R.id.spinner_retailer)
    Spinner spinnerRetailer;
    @BindView(R.id.recycle_product)
    RecyclerView recycleProduct;

    @BindView(R.id.spinner_dealer)
    Spinner spinnerDealer;

    @BindView(R.id.txt_submit)
    TextView txtSubmit;

    @BindView(R.id.txt_retailer)
    TextView txtRetailer;
    @BindView(R.id.txt_add_product)
    TextView txtAddProduct;
    /**
     * Backs the dealer spinner, so the spinner position passed to onItemSelected indexes this list
     * directly; it must hold the matching entries whenever an adapter built on it is set.
     */
    List<CreateOrderDealerModel> createOrderDealerModelList = new ArrayList<>();
    /**
     * Holds either the single retailer taken from the intent or the server list that the text
     * picker hands to RetailerListActivity.
     */
    List<CreateCampaignRetailerModel> createOrderRetailerModelList = new ArrayList<>();

    @BindView(R.id.edt_order_comment)
    EditText edtOrderComment;

    String remarks;
    String retailer_id;
    String retailer_name;
    /**
     * Set from the header response in submitOrder and sent as RStockHeaderguid on every product
     * line, so lines can only be posted after the header call succeeds.
     */
    String retailSalesHeaderguid;

    /**
     * Filled only from intent extras; a non-null retailer id here is what makes retailerIntent
     * true.
     */
    String s_retailer_id;
    String s_retailer_name;

    String s_dealer_id;
    String s_dealer_name;
    /**
     * Starts empty so the submit check rejects the order until a dealer is selected; the
     * placeholder entry uses "0", which is rejected as well.
     */
    String dealer_id = "";
    String dealer_name = "";
    ProgressBarHandler progressBarHandler;
    ProductSharedPreference productSharedPreference;
    String dateTime;
    ArrayList<FileModel> fileModelArrayList = new ArrayList<>();
    FileAdapter fileAdapter;
    /**
     * Position of the product line currently being posted; reset to 0 before each chain so a
     * second submit starts from the first product.
     */
    int productIndex = 0;
    /**
     * Target file for both camera output and the gallery copy; openCamera builds its URI from it,
     * so it has to be assigned before the camera is launched.
     */
    private File mFileTemp;
    /**
     * Request codes that tell onActivityResult which picker returned; the switch there handles the
     * gallery and camera codes.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    /**
     * These two flags choose which of the onResume modes runs.
     */
    boolean retailerIntent = false;
    boolean dealerIntent = false;
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ase_create_stock_return);
        ButterKnife.bind(this);
        // Clears picks left from an earlier screen so onResume neither shows a stale retailer nor
        // starts a dealer load from a stale change flag.
        AppConstant.clearTextSharedPref("retailer_id");
        AppConstant.clearTextSharedPref("retailer_name");
        AppConstant.clearTextSharedPref("dealer_id");
        AppConstant.clearTextSharedPref("dealer_name");
        AppConstant.clearTextSharedPref("change");
        // AllCaps turns the comment into upper case as it is typed, so the submitted remarks are
        // upper case.
        edtOrderComment.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        progressBarHandler = new ProgressBarHandler(ASECreateStockReturnActivity.this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("STOCK RETURN");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home icon returns to the ASP or ASE home screen depending on the stored user
                // type; CLEAR_TOP drops screens stacked above an existing home instance.
                if (AppConstant.getPreferenceText("type").equals("ASP")) {
                    Intent mainIntent = new Intent(ASECreateStockReturnActivity.this, ASPHomeActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Intent mainIntent = new Intent(ASECreateStockReturnActivity.this, ASEHomeActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });
        productSharedPreference = new ProductSharedPreference(this);
        // Empties the product store so products chosen for an earlier return are not shown or
        // submitted with this one.
        productSharedPreference.clearSharedprefereces();

        spinnerDealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // With a list from getdealerBasedonRetailer, position 0 is the "0" placeholder,
                // which the submit check treats as no dealer.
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
                // The retailer spinner is only visible in intent mode, where this list has exactly
                // one entry.
                retailer_id = createOrderRetailerModelList.get(i).getRetailerid();
                retailer_name=createOrderRetailerModelList.get(i).getRetailername();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        dateTime = sdf.format(c);
        try {
            // When no retailer extra is present, the catch block below switches to list mode: it
            // loads all retailers and shows the text picker instead of the spinner.
            s_retailer_id = getIntent().getStringExtra("retailer_id");
            s_retailer_name = getIntent().getStringExtra("retailer_name");
            // throws when the extra is missing
            s_retailer_id.length();
            retailerIntent = true;

            try{
                // A missing dealer extra is caught here so the retailer setup below still runs;
                // dealerIntent stays false and onResume fetches dealers for this retailer.
                s_dealer_id = getIntent().getStringExtra("dealer_id");
                s_dealer_name = getIntent().getStringExtra("dealer_name");
                // throws when the extra is missing
                s_dealer_name.length();
                dealerIntent = true;
                CreateOrderDealerModel createOrderDealerModel = new CreateOrderDealerModel();
                createOrderDealerModel.setDealerid(s_dealer_id);
                createOrderDealerModel.setDealername(s_dealer_name);
                // A one-entry list makes the spinner select that dealer, so onItemSelected fills
                // dealer_id without a placeholder.
                createOrderDealerModelList.add(createOrderDealerModel);
                ArrayAdapter arrayAdapter = new ArrayAdapter(ASECreateStockReturnActivity.this, android.R.layout.simple_spinner_dropdown_item, createOrderDealerModelList);
                spinnerDealer.setAdapter(arrayAdapter);
            }catch (Exception e){

            }


            CreateCampaignRetailerModel createCampaignRetailerModel1 = new CreateCampaignRetailerModel();
            createCampaignRetailerModel1.setRetailerid(s_retailer_id);
            createCampaignRetailerModel1.setRetailername(s_retailer_name);
            createOrderRetailerModelList.add(createCampaignRetailerModel1);
            ArrayAdapter arrayAdapter1 = new ArrayAdapter(ASECreateStockReturnActivity.this, android.R.layout.simple_spinner_dropdown_item, createOrderRetailerModelList);
            spinnerRetailer.setAdapter(arrayAdapter1);
            // In intent mode the retailer is fixed, so the clickable text picker is hidden.
            txtRetailer.setVisibility(View.GONE);
            spinnerRetailer.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            // Reached when the retailer extra is missing (or any setup step above fails); the
            // screen falls back to choosing from the server retailer list.
            retailerIntent = false;
            getReatilerList();
            txtRetailer.setVisibility(View.VISIBLE);
            spinnerRetailer.setVisibility(View.GONE);
        }

        txtAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null, empty or "0" retailer id counts as nothing selected.
                if (retailer_id != null && !retailer_id.isEmpty()) {
                    if (retailer_id.equals("0")) {
                        Toast.makeText(ASECreateStockReturnActivity.this, "Select Distributor", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent1 = new Intent(ASECreateStockReturnActivity.this, StockAddProductRetailerActivity.class);
                        // The product screen receives the retailer id under the extra key
                        // "dealer_id".
                        intent1.putExtra("dealer_id", retailer_id);
                        startActivity(intent1);
                    }
                } else {
                    Toast.makeText(ASECreateStockReturnActivity.this, "Select Distributor", Toast.LENGTH_SHORT).show();
                }

            }
        });

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in order: retailer, comment, dealer, products. The first one that
                // fails shows its toast and nothing is sent.
                remarks = edtOrderComment.getText().toString().trim();
                if (retailer_id != null && !retailer_id.isEmpty()) {

                    if (retailer_id.equals("0")) {
                        Toast.makeText(ASECreateStockReturnActivity.this, "Select Retailer", Toast.LENGTH_SHORT).show();
                    } else if (AppConstant.isEmpty(remarks)) {
                        Toast.makeText(ASECreateStockReturnActivity.this, "Enter Order Comment", Toast.LENGTH_SHORT).show();
                    } else if (AppConstant.isEmpty(dealer_id) || dealer_id.equals("0")) {
                        Toast.makeText(ASECreateStockReturnActivity.this, "Select Dealer", Toast.LENGTH_SHORT).show();
                    } else {
                        // The products are the ones the add-product screen saved into the shared
                        // store, with quantities set by addQty.
                        List<ProductsModel> favoriteList = productSharedPreference.getFavorites();

                        if (favoriteList != null && !favoriteList.isEmpty()) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("dealerId", dealer_id);
                                jsonObject.put("returnordercomments", remarks);
                                jsonObject.put("retailerid", retailer_id);
                                jsonObject.put("aseaspid", AppConstant.getPreferenceText("uid"));
                                jsonObject.put("statuscode", 100000002);
                                // Starts the header-then-lines chain; the activity finishes only
                                // when that chain completes.
                                submitOrder(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else
                            Toast.makeText(ASECreateStockReturnActivity.this, "Select product to place order", Toast.LENGTH_SHORT).show();

                    }

                } else {
                    Toast.makeText(ASECreateStockReturnActivity.this, "Select Retailer", Toast.LENGTH_SHORT).show();
                }
            }
        });


        txtRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The list is empty while getReatilerList is still pending or after it returned no
                // retailers.
                if (createOrderRetailerModelList != null && !createOrderRetailerModelList.isEmpty()) {
                    // Each retailer is copied into a BeatRetailer so the list screen, opened in
                    // "addVisit" mode, can take the whole list as one extra.
                    ArrayList<BeatRetailerModel.BeatRetailer> arrayList = new ArrayList<>();

                    for (CreateCampaignRetailerModel createCampaignModel : createOrderRetailerModelList) {
                        BeatRetailerModel.BeatRetailer beatRetailer = new BeatRetailerModel.BeatRetailer();
                        beatRetailer.setRetailerId(createCampaignModel.getRetailerid());
                        beatRetailer.setRetailerName(createCampaignModel.getRetailername());
                        arrayList.add(beatRetailer);
                    }

                    Intent intent = new Intent(ASECreateStockReturnActivity.this, RetailerListActivity.class);
                    intent.putExtra("i", "addVisit");
                    intent.putExtra("list", arrayList);
                    startActivity(intent);
                } else {
                    Toast.makeText(ASECreateStockReturnActivity.this, "No Retailer found", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // There are three modes. Without a retailer extra, the preferences are reread and dealers
        // fetched after a retailer was picked (RetailerAdapter sets "change"). With only a
        // retailer extra, dealers are fetched once. With both extras, nothing is loaded. The
        // return from the product screen keeps the chosen dealer.
        if (!retailerIntent) {
            // The list screen reports the chosen retailer through preferences, so they are read
            // again on every resume.
            txtRetailer.setText(AppConstant.getPreferenceText("retailer_name"));
            retailer_id = AppConstant.getPreferenceText("retailer_id");
            retailer_name = AppConstant.getPreferenceText("retailer_name");

            // An empty id means no retailer has been picked yet, so the placeholder text replaces
            // the empty name.
            if (AppConstant.isEmpty(retailer_id)) {
                txtRetailer.setText("Select Retailer");
            } else if (AppConstant.getPreferenceText("change").equals("yes")) {
                AppConstant.clearTextSharedPref("change");
                getdealerBasedonRetailer(retailer_id);
            }

        } else if (retailerIntent && !dealerIntent && createOrderDealerModelList.isEmpty()) {
            // The empty-list check limits this to the first resume; later returns, for example
            // from the product screen, do not reload dealers and reset the spinner.
            getdealerBasedonRetailer(s_retailer_id);
        } else if (retailerIntent && dealerIntent) {

        }

        // Products are read again on each resume so items added on the product screen appear in
        // the list.
        List<ProductsModel> favoriteList = productSharedPreference.getFavorites();
        try {
            // If the store returns null, size() throws and the catch only prints it; the null
            // check below then hides the list.
            Log.e("Size", "" + favoriteList.size());
        } catch (Exception ed) {
            ed.printStackTrace();
        }
        if (favoriteList != null && !favoriteList.isEmpty()) {
            recycleProduct.setVisibility(View.VISIBLE);
            // A new adapter is built from the fresh list, with this activity as both the remove
            // and the quantity callback.
            CreateRetailerProductListAdapter productListAdapter = new CreateRetailerProductListAdapter(ASECreateStockReturnActivity.this, favoriteList, this, this);
            recycleProduct.setLayoutManager(new LinearLayoutManager(ASECreateStockReturnActivity.this));
            recycleProduct.setAdapter(productListAdapter);


        } else
            recycleProduct.setVisibility(View.INVISIBLE);

    }


    private void choiceAlertView() {

        // The temp image goes in the external storage root when storage is mounted, otherwise in
        // the app's private files directory; the timestamp keeps names distinct.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        }

        String[] optionsArray = new String[]{"Take From Camera", "Select from Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Make your selection");
        builder.setItems(optionsArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // i is the position in optionsArray: 0 opens the camera, 1 opens the gallery.
                if (i == 0) {
                    openCamera();
                } else if (i == 1) {
                    selectFromGallery();
                }
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void selectFromGallery() {

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // A new temp target is picked; onActivityResult copies the chosen image into it.
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    private void openCamera() {

        // Camera output goes to mFileTemp through a FileProvider URI whose authority is the
        // package name plus ".provider". When storage is not mounted,
        // InternalStorageContentProvider's fixed URI is used instead.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = FileProvider.getUriForFile(ASECreateStockReturnActivity.this,
                        getApplicationContext().getPackageName() + ".provider",
                        mFileTemp);
            } else {
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            // With no camera app installed, the exception is only printed and no result comes
            // back.
            e.printStackTrace();
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, leaving both streams open for the caller
     * to close; a 2500-byte input is written as 1024, 1024 and 452 bytes.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, which also keeps the gallery branch from reading
        // a missing result intent.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {

            case REQUEST_CODE_GALLERY:
                try {
                    // The nested finally blocks close the output stream first and then the input
                    // stream, each even if the copy throws.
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
                    // Compressor writes a compressed copy of the temp file; that copy's path and
                    // bytes go into the FileModel.
                    File compressedImageFile = new Compressor(ASECreateStockReturnActivity.this).compressToFile(mFileTemp);

                    FileModel fileModel = new FileModel();
                    try {
                        byte[] file = readBytesFromFile(compressedImageFile.getPath());
                        // The name is the text after the last slash, so ".../IMG_123.jpg" gives
                        // "IMG_123.jpg".
                        fileModel.setName(compressedImageFile.getPath().substring(compressedImageFile.getPath().lastIndexOf("/") + 1));
                        fileModel.setBytes(file);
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
            case REQUEST_CODE_TAKE_PICTURE:
                // The camera writes straight into mFileTemp, so the result intent is not read; the
                // branch stops if no temp file was set.
                if (mFileTemp == null || mFileTemp.getPath() == null) {
                    return;
                }

                try {
                    File compressedImageFile = new Compressor(ASECreateStockReturnActivity.this).compressToFile(mFileTemp);
                    FileModel fileModel = new FileModel();
                    byte[] file = readBytesFromFile(compressedImageFile.getPath());
                    fileModel.setName(compressedImageFile.getPath().substring(compressedImageFile.getPath().lastIndexOf("/") + 1));
                    fileModel.setBytes(file);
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
     * Shrinks an image file in place and returns that same file, or null if any step throws.
     */
    public File saveBitmapToFile(File file) {
        try {
            // BitmapFactory options to downsize the image
            BitmapFactory.Options o = new BitmapFactory.Options();
            // With inJustDecodeBounds, this first decode only fills outWidth and outHeight without
            // loading pixels.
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
            // Doubles the scale while the halved size still stays at least 75 in both directions.
            // For a 1000x800 image: 500x400 gives scale 2, 250x200 gives 4, 125x100 gives 8, then
            // 62 fails, so the decode uses inSampleSize 8, about 125x100.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE && o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);
            Bitmap selectedBitmap = null;
            selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();
            // here i override the original image file
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);
            selectedBitmap.compress(Bitmap.CompressFormat.PNG, 80 /*ignored for PNG*/, outputStream);
            outputStream.close();
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Posts the order header as a JSON body; the product lines are sent only from this call's
     * success path.
     */
    public void submitOrder(JSONObject jsonObject) {
        progressBarHandler.show();

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());


        MainInterface mainInterface = ApiClient.getClient().create(MainInterface.class);
        Call<ArrayList<ResponseModel>> call2 = mainInterface.createStockReturn(body);
        call2.enqueue(new retrofit2.Callback<ArrayList<ResponseModel>>() {
            @Override
            public void onResponse(Call<ArrayList<ResponseModel>> call, Response<ArrayList<ResponseModel>> response) {

                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    try {
                        ArrayList<ResponseModel> responseModelArrayList = response.body();
                        // The guid is the trimmed text after the first colon of the first message,
                        // so "Saved : X1" gives "X1". An empty list or a message with no colon
                        // throws here and ends in the toast.
                        String[] responseMsg = responseModelArrayList.get(0).getResponsemsg().split(":");
                        retailSalesHeaderguid = responseMsg[1].trim();

                        if (productSharedPreference.getFavorites() != null && !productSharedPreference.getFavorites().isEmpty()) {
                            // The spinner is shown again because the line chain that follows runs
                            // its own network calls.
                            progressBarHandler.show();
                            productIndex = 0;
                            productLoop(0);
                        } else {
                            // If the store is empty by now, the screen finishes after the header
                            // alone.
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ASECreateStockReturnActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }


                }
            }

            @Override
            public void onFailure(Call<ArrayList<ResponseModel>> call, Throwable t) {
                // A header failure is only logged; the screen stays open, so the order can be
                // submitted again.
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());

            }
        });
    }

    /**
     * Builds the line for the product at index and posts it; submitProduct's callback calls this
     * again for the next index.
     */
    public void productLoop(int index) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("aseaspid", AppConstant.getPreferenceText("uid"));
            jsonObject.put("RStockHeaderguid", retailSalesHeaderguid);
            // Putting a null value into an org.json JSONObject removes the key, so this field is
            // left out of the body.
            jsonObject.put("Prod_ProdCatName", null);
            jsonObject.put("Prod_ProdCatNameId", ((ProductsModel) productSharedPreference.getFavorites().get(index)).getProdProdCategoriedIds());
            jsonObject.put("Categorytype", ((ProductsModel) productSharedPreference.getFavorites().get(index)).getCategorytype());
            jsonObject.put("ReturnQuantity", ((ProductsModel) productSharedPreference.getFavorites().get(index)).getQty());
            jsonObject.put("UOMId", ((ProductsModel) productSharedPreference.getFavorites().get(index)).getUOMid());
            submitProduct(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts one product line. On success it advances productIndex and posts the next line; when no
     * products remain it closes the spinner and finishes the screen.
     */
    public void submitProduct(JSONObject jsonObject) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        MainInterface mainInterface = ApiClient.getClient().create(MainInterface.class);
        Call<ArrayList<CreateOrderDealerModel>> call2 = mainInterface.createStockReturnLines(body);
        call2.enqueue(new retrofit2.Callback<ArrayList<CreateOrderDealerModel>>() {
            @Override
            public void onResponse(Call<ArrayList<CreateOrderDealerModel>> call, Response<ArrayList<CreateOrderDealerModel>> response) {
                if (response.isSuccessful()) {
                    ++productIndex;
                    if (productSharedPreference.getFavorites().size() > productIndex)
                        productLoop(productIndex);
                    else {
                        progressBarHandler.dismiss();
                        finish();
                    }
                } else {
                    // A rejected line stops the chain; the header and the lines posted before it
                    // are not undone.
                    Toast.makeText(ASECreateStockReturnActivity.this, "Failed to add product", Toast.LENGTH_SHORT).show();
                    progressBarHandler.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<CreateOrderDealerModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });

    }


    /**
     * Reads a file into an array sized to its length with a single read call. If the open fails,
     * the exception is printed and the array is returned unfilled.
     */
    private static byte[] readBytesFromFile(String filePath) {
        FileInputStream fileInputStream = null;
        byte[] bytes = null;
        try {
            File file = new File(filePath);
            bytes = new byte[(int) file.length()];
            fileInputStream = new FileInputStream(file);
            fileInputStream.read(bytes);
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
        Log.e("this", "" + bytes);
        return bytes;
    }


    private void startCropImage() {

        // Opens CropImage on the temp file with a 1:1 aspect ratio; the result arrives under
        // REQUEST_CODE_CROP_IMAGE.
        Intent intent = new Intent(ASECreateStockReturnActivity.this, CropImage.class);
        intent.putExtra("image-path", mFileTemp.getPath());
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * Fetches the retailers for the current uid with role "ASE" and appends them to the picker
     * list; it runs once, from onCreate in list mode.
     */
    public void getReatilerList() {
        progressBarHandler.show();
        MainInterface apiService = ApiClient.getClient().create(MainInterface.class);
        Call<List<CreateCampaignRetailerModel>> call = apiService.getRetailerList(AppConstant.getPreferenceText("uid"), "ASE");
        call.enqueue(new retrofit2.Callback<List<CreateCampaignRetailerModel>>() {
            @Override
            public void onResponse(Call<List<CreateCampaignRetailerModel>> call, Response<List<CreateCampaignRetailerModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    // An empty or missing body leaves the list empty, so tapping the picker shows
                    // "No Retailer found".
                    if (response.body() != null && !response.body().isEmpty()) {
                        createOrderRetailerModelList.addAll(response.body());
                        txtRetailer.setText("Select Retailer");

                    } else {
                        txtRetailer.setText("No Retailer Found");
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
     * Reloads dealers for a retailer. The list is cleared first so repeated retailer picks do not
     * stack old dealers.
     */
    public void getdealerBasedonRetailer(String id) {
        createOrderDealerModelList.clear();
        progressBarHandler.show();
        MainInterface apiService = ApiClient.getClient().create(MainInterface.class);
        Call<List<CreateOrderDealerModel>> call = apiService.getDealerDropDown(id, AppConstant.getPreferenceText("uid"));
        call.enqueue(new retrofit2.Callback<List<CreateOrderDealerModel>>() {
            @Override
            public void onResponse(Call<List<CreateOrderDealerModel>> call, Response<List<CreateOrderDealerModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    CreateOrderDealerModel createOrderDealerModel = new CreateOrderDealerModel();
                    createOrderDealerModel.setDealerid("0");
                    createOrderDealerModel.setDealername("Select Dealer");
                    // The "0" placeholder goes at index 0 ahead of the server dealers, which keeps
                    // spinner positions aligned with the list.
                    createOrderDealerModelList.add(createOrderDealerModel);
                    createOrderDealerModelList.addAll(response.body());
                    ArrayAdapter arrayAdapter = new ArrayAdapter(ASECreateStockReturnActivity.this, android.R.layout.simple_spinner_dropdown_item, createOrderDealerModelList);
                    spinnerDealer.setAdapter(arrayAdapter);
                    // When any dealer came back, the first real one is preselected; a size of 1
                    // means the server returned only the placeholder's companions, none, so the
                    // toast is shown.
                    if (createOrderDealerModelList.size() > 1) {
                        spinnerDealer.setSelection(1);
                    } else {
                        Toast.makeText(ASECreateStockReturnActivity.this, "No Dealer Found", Toast.LENGTH_SHORT).show();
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
    public void delete(int pos) {
        // Removes the attachment at the row's position and redraws the file list.
        fileModelArrayList.remove(pos);
        fileAdapter.notifyDataSetChanged();
    }

    @Override
    public void productDelete(int position) {
        // After removing from the store, the adapter is rebuilt from a fresh read so row positions
        // again match the store's order.
        productSharedPreference.removeFavorite(position);
        List<ProductsModel> favoriteList = productSharedPreference.getFavorites();


        if (favoriteList != null && !favoriteList.isEmpty()) {
            recycleProduct.setVisibility(View.VISIBLE);
            CreateRetailerProductListAdapter productListAdapter = new CreateRetailerProductListAdapter(ASECreateStockReturnActivity.this, favoriteList, this, this);
            recycleProduct.setLayoutManager(new LinearLayoutManager(ASECreateStockReturnActivity.this));
            recycleProduct.setAdapter(productListAdapter);


        } else
            recycleProduct.setVisibility(View.INVISIBLE);

    }

    @Override
    public void addQty(int position, String qty) {
        Log.e("value", qty);
        Log.e("position", "" + position);
        // The position indexes a fresh read of the store; the changed model is written back
        // through addFavorite.
        ProductsModel productsModel = (ProductsModel) productSharedPreference.getFavorites().get(position);
        productsModel.setQty(qty);
        productSharedPreference.addFavorite(productsModel);
    }

    @Override
    public void receivedQty(int position, String qtyValue) {
        ProductsModel productsModel = (ProductsModel) productSharedPreference.getFavorites().get(position);
        // Same write-back as addQty, but for the received quantity field.
        productsModel.setReceived_qty(qtyValue);
        productSharedPreference.addFavorite(productsModel);
    }
}

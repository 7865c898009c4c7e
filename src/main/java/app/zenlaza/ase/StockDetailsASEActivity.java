/*
 * Shows one stock return and lets the user add returned products and remarks to it. On create it
 * runs three requests in a chain: status options, then the return header, then its lines, with
 * each step started from the previous one's success callback. The header's status decides whether
 * the screen is editable. Products picked on another screen are read from ProductSharedPreference
 * and shown in a second list. Submit sends those products one at a time, using the shared index i,
 * and then posts the remarks and closes the screen. The intent's model supplies the return guid
 * that keys every request.
 */
package app.zenlaza.ase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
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
import app.zenlaza.adapter.CreateRetailerProductListAdapter;
import app.zenlaza.adapter.FileAdapter;
import app.zenlaza.adapter.ReturnProductListAdapter;
import app.zenlaza.models.CreateOrderDealerModel;
import app.zenlaza.models.DealerLineListModel;
import app.zenlaza.models.DealerOrderlistModel;
import app.zenlaza.models.FileModel;
import app.zenlaza.models.GetStatusModel;
import app.zenlaza.models.ProductsModel;
import app.zenlaza.models.ResponseModel;
import app.zenlaza.models.StockReturnModel;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProductSharedPreference;
import app.zenlaza.utill.ProgressBarHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thebrownarrow.permissionhelper.ActivityManagePermission;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the callback target for its list adapters: file deletion, removing a saved return line,
 * removing a picked product, and editing picked quantities.
 */
public class StockDetailsASEActivity extends ActivityManagePermission implements FileAdapter.DeleteFile, ReturnProductListAdapter.DeleteProductFromOrder, CreateRetailerProductListAdapter.RemoveProduct, CreateRetailerProductListAdapter.AddQty {

    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    @BindView(R.id.edt_order_description)
    EditText edtOrderDescription;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    ProgressBarHandler progressBarHandler;
    @BindView(R.id.main_receival)
    TextView mainReceival;
    @BindView(R.id.spinner_receival_status)
    Spinner spinnerReceivalStatus;
    String dealer_id;
    String dealer_name;
    @BindView(R.id.linear_add_attachment)
    LinearLayout linearAddAttachment;
    @BindView(R.id.img_home)
    ImageView imgHome;
    private File mFileTemp;
    String path;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.txt_sales_id)
    TextView txtSalesId;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.main_dealer)
    TextView mainDealer;
    @BindView(R.id.spinner_status)
    Spinner spinnerStatus;
    @BindView(R.id.txt_dealer_status)
    TextView txtDealerStatus;
    /**
     * Adapter for dealerLineListModels. It is set in getSalesLineList and refreshed after
     * removeProductLine deletes a line.
     */
    ReturnProductListAdapter clubAdapter;
    @BindView(R.id.recycle_product)
    RecyclerView recycleProduct;
    /**
     * Model passed in under the "model" intent extra. Its stock return guid keys every request on
     * this screen, and its fields fill the header text views.
     */
    StockReturnModel dealerOrderlistModel;
    @BindView(R.id.txt_open_source)
    TextView txtOpenSource;
    /**
     * Option value of the status picked in spinnerStatus. Picking the placeholder at position 0
     * gives 500.
     */
    int code;
    int receival_code;
    FileAdapter fileAdapter;
    ProductSharedPreference productSharedPreference;
    /**
     * Index of the next stored product to send in the productLoop1 / submitProduct1 chain. It is
     * reset to 0 when a submission starts.
     */
    int i = 0;
    String order_description;
    /**
     * First header returned by the server. Its status code, not the intent model's, decides which
     * controls show and which line adapter is built.
     */
    StockReturnModel dealerOrderlistModels;
    /**
     * Saved lines as loaded from the server. removeProductsFromOrder indexes into it by adapter
     * position, so it must stay in step with clubAdapter.
     */
    List<DealerLineListModel> dealerLineListModels;
    @BindView(R.id.txt_dealer)
    TextView txtDealer;
    @BindView(R.id.recycle_product_add)
    RecyclerView recycleProductAdd;
    @BindView(R.id.txt_add_product)
    TextView txtAddProduct;
    /**
     * Set only once the header has loaded. Until then the add-product link refuses to open.
     */
    String retailer_id;
    String retailer_name;
    /**
     * Holds a placeholder at index 0 and then the server statuses. The spinner adapter wraps this
     * same list, so spinner positions equal list indices.
     */
    List<GetStatusModel> statusModelList = new ArrayList<>();

    ArrayList<DealerOrderlistModel.Attachment> dealerAttachmentArrayList = new ArrayList<>();

    ArrayList<GetStatusModel> getStatusModels;
    ArrayList<DealerOrderlistModel.Attachment> orderAttachmentArrayList = new ArrayList<>();
    ArrayList<FileModel> fileModelArrayList = new ArrayList<>();
    List<GetStatusModel> recievalStatusList = new ArrayList<>();
    @BindView(R.id.txt_date)
    TextView txtDate;

    /**
     * Copies in 1024-byte chunks until read returns -1. Only bytesRead bytes of each chunk are
     * written, so a short final chunk writes no stale bytes. Neither stream is closed here, so the
     * caller owns both.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ase_stock_details);
        // Binding must follow setContentView so the views exist. Every @BindView field is null
        // until this runs.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("STOCK RETURN DETAILS");
        edtOrderDescription.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edtOrderDescription.setFilters(new InputFilter[] { new InputFilter.AllCaps() });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Must be read before getStatusOfOrder, because every request in the load chain uses this
        // model's guid.
        dealerOrderlistModel = (StockReturnModel) getIntent().getSerializableExtra("model");
        productSharedPreference = new ProductSharedPreference(StockDetailsASEActivity.this);
        // Clears the picked-product store on each create, so products picked on an earlier visit
        // are neither shown nor submitted.
        productSharedPreference.clearSharedprefereces();
        // Created before getStatusOfOrder, which shows it straight away.
        progressBarHandler = new ProgressBarHandler(StockDetailsASEActivity.this);


        // Starts the load chain. getStockHeaderDetails and getSalesLineList run only if each
        // earlier request succeeds.
        getStatusOfOrder();


        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(StockDetailsASEActivity.this, ASEHomeActivity.class);
                // clear the activities above the home screen
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                overridePendingTransition(0, 0);
            }
        });

        txtAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // retailer_id is set when the header loads. Before that, or when it is empty, the
                // user gets a toast instead.
                if (retailer_id != null && !retailer_id.isEmpty()) {
                    Intent intent = new Intent(StockDetailsASEActivity.this, StockAddProductRetailerActivity.class);
                    // The retailer id is passed under the key "dealer_id".
                    intent.putExtra("dealer_id", retailer_id);
                    startActivity(intent);
                } else {
                    Toast.makeText(StockDetailsASEActivity.this, "Select Distributor", Toast.LENGTH_SHORT).show();
                }
            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed before the emptiness checks here and in submitProduct1.
                order_description = edtOrderDescription.getText().toString().trim();
                progressBarHandler.show();
                // Two paths. If products are stored, each is sent and the remarks are optional. If
                // none are stored, remarks are required and are the only request.
                if (productSharedPreference.getFavorites() != null && !productSharedPreference.getFavorites().isEmpty()) {
                    // Resets the shared index so each press starts again from the first stored
                    // product.
                    i = 0;
                    productLoop1(0);
                } else {
                    if (AppConstant.isEmpty(order_description)) {
                        progressBarHandler.dismiss();
                        Toast.makeText(StockDetailsASEActivity.this, "Enter Remarks", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("returnordercomments", order_description);
                        jsonObject.put("Stockreturnguid", dealerOrderlistModel.getStockreturnguid());
                        updateComment(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });


        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes statusModelList directly, which works because the spinner
                // adapter was built on that list.
                code = statusModelList.get(position).getOptionsetvalue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }


    /**
     * Step one of the load chain. The token is prefixed with "Bearer ". On success the placeholder
     * is added, the server statuses are appended, and the header request is chained. On failure,
     * or an unsuccessful response, nothing further loads.
     */
    public void getStatusOfOrder() {
        progressBarHandler.show();
        MainInterface loginUserCall = ApiClient.getClient().create(MainInterface.class);
        String tokon = "Bearer " + AppConstant.getPreferenceText("token");
        Call<List<GetStatusModel>> call = loginUserCall.getstatus(tokon);
        call.enqueue(new Callback<List<GetStatusModel>>() {
            @Override
            public void onResponse(Call<List<GetStatusModel>> call, Response<List<GetStatusModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    // Placeholder at index 0 with value 500. For example, if the server returns
                    // two statuses, the list holds three entries and the first server status sits
                    // at index 1.
                    GetStatusModel getStatusModel = new GetStatusModel();
                    getStatusModel.setOptionsetText("Select Status");
                    getStatusModel.setOptionsetvalue(500);
                    statusModelList.add(getStatusModel);

                    statusModelList.addAll(response.body());
                    getStockHeaderDetails();
                }
            }

            @Override
            public void onFailure(Call<List<GetStatusModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard(this);
        List<ProductsModel> list = productSharedPreference.getFavorites();
        // The store may return null. The size log is wrapped so a null list only prints a stack
        // trace before the null check below.
        try {
            Log.e("Size", "" + list.size());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (list != null && !list.isEmpty()) {
            recycleProductAdd.setVisibility(View.VISIBLE);
            CreateRetailerProductListAdapter createOrderProductListAdapter = new CreateRetailerProductListAdapter(this, list, StockDetailsASEActivity.this, StockDetailsASEActivity.this);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(StockDetailsASEActivity.this);
            recycleProductAdd.setLayoutManager(mLayoutManager);
            recycleProductAdd.setAdapter(createOrderProductListAdapter);
        } else {
            // INVISIBLE keeps the list's space in the layout, unlike GONE.
            recycleProductAdd.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Builds the request for the stored product at poss, reading each field from a fresh
     * getFavorites call, and passes it to submitProduct1. poss must be below the store's size.
     */
    public void productLoop1(int poss) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("aseaspguid", AppConstant.getPreferenceText("uid"));
            jsonObject.put("RStockHeaderguid",
                    dealerOrderlistModel.getStockreturnguid());
            // In org.json, putting a null value removes the key, so the request carries no
            // Prod_ProdCatName field.
            jsonObject.put("Prod_ProdCatName", null);
            jsonObject.put("Prod_ProdCatNameId", productSharedPreference.getFavorites().get(poss).getProdProdCategoriedIds());
            jsonObject.put("Categorytype", productSharedPreference.getFavorites().get(poss).getCategorytype());
            jsonObject.put("ReturnQuantity", productSharedPreference.getFavorites().get(poss).getQty());
            jsonObject.put("UOMId", productSharedPreference.getFavorites().get(poss).getUOMid());
            submitProduct1(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one product line. Each success advances i and sends the next product, so requests run
     * one after another and never in parallel. For three products: i goes 0 to 1 and sends index
     * 1, then 1 to 2 and sends index 2, then 2 to 3, where 3 > 3 is false, so the remarks step
     * runs.
     */
    public void submitProduct1(JSONObject json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        MainInterface loginUserCall = ApiClient.getClient().create(MainInterface.class);
        Call<ArrayList<CreateOrderDealerModel>> call = loginUserCall.updateStockReturnLines(body);
        call.enqueue(new Callback<ArrayList<CreateOrderDealerModel>>() {
            @Override
            public void onResponse(Call<ArrayList<CreateOrderDealerModel>> call, Response<ArrayList<CreateOrderDealerModel>> response) {
                if (response.isSuccessful()) {
                    i++;
                    // The store is reread here, so its size at this moment decides whether another
                    // product is sent.
                    if (productSharedPreference.getFavorites().size() > i) {
                        productLoop1(i);
                    } else {
                        // With products sent and no remarks, the screen closes without calling
                        // updateComment.
                        if (AppConstant.isEmpty(order_description)) {
                            progressBarHandler.dismiss();
                            finish();
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("returnordercomments", order_description);
                            jsonObject.put("Stockreturnguid", dealerOrderlistModel.getStockreturnguid());
                            updateComment(jsonObject);
                        } catch (JSONException e) {
                            progressBarHandler.dismiss();
                            finish();
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Stops the chain. Products already sent stay sent, and a new press of submit
                    // starts again from index 0.
                    Toast.makeText(StockDetailsASEActivity.this, "Failed to add product", Toast.LENGTH_SHORT).show();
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
     * Step two of the load chain. An empty or failed response leaves the screen unchanged and does
     * not load the lines.
     */
    public void getStockHeaderDetails() {
        progressBarHandler.show();
        MainInterface apiInterface = ApiClient.getClient().create(MainInterface.class);
        Call<List<StockReturnModel>> call = apiInterface.getStockReturnHeader(dealerOrderlistModel.getStockreturnguid());
        call.enqueue(new Callback<List<StockReturnModel>>() {
            @Override
            public void onResponse(Call<List<StockReturnModel>> call, Response<List<StockReturnModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    // Only the first header in the response is used. An empty list leaves the
                    // screen as it was.
                    dealerOrderlistModels = response.body().get(0);
                    retailer_id = dealerOrderlistModels.getRetailerid();
                    linearAddAttachment.setVisibility(View.GONE);
                    // Pending makes the remarks editable and shows the attachment area and submit
                    // button. The status spinner gets its adapter but stays hidden.
                    if (dealerOrderlistModels.getStatuscode().equalsIgnoreCase("Pending")) {
                        linearAddAttachment.setVisibility(View.VISIBLE);
                        edtOrderDescription.setEnabled(true);
                        edtOrderDescription.setText(dealerOrderlistModels.getReturnordercomments());
                        ArrayAdapter arrayAdapter = new ArrayAdapter<>(StockDetailsASEActivity.this, android.R.layout.simple_spinner_dropdown_item, statusModelList);
                        spinnerStatus.setAdapter(arrayAdapter);
                        btnSubmit.setVisibility(View.VISIBLE);
                        spinnerStatus.setVisibility(View.GONE);
                        // getIndex matches items by their text. If none reads "Pending", the
                        // selection falls back to 0, the placeholder.
                        spinnerStatus.setSelection(getIndex(spinnerStatus, "Pending"));
                    }


                    // Approved and Rejected lock the remarks as read-only and hide submit, the
                    // spinner and the dealer label. Any other status leaves only the common fields
                    // below set.
                    if (dealerOrderlistModels.getStatuscode().equalsIgnoreCase("Rejected") || dealerOrderlistModels.getStatuscode().equalsIgnoreCase("Approved")) {
                        btnSubmit.setVisibility(View.GONE);
                        spinnerStatus.setVisibility(View.GONE);
                        mainDealer.setVisibility(View.GONE);
                        edtOrderDescription.setVisibility(View.VISIBLE);
                        edtOrderDescription.setEnabled(false);
                        edtOrderDescription.setText(dealerOrderlistModels.getReturnordercomments());
                    }
                    // These header fields come from the intent model, not from the server header.
                    txtSalesId.setText(dealerOrderlistModel.getStockid());
                    txtDealerStatus.setVisibility(View.VISIBLE);
                    txtStatus.setVisibility(View.VISIBLE);
                    txtDealerStatus.setVisibility(View.VISIBLE);
                    String data = AppConstant.ChangeToformat(dealerOrderlistModel.getReturndate());
                    txtDate.setText(data);
                    txtStatus.setText(dealerOrderlistModel.getStatuscode());
                    txtDealerStatus.setText(dealerOrderlistModel.getStatuscode());
                    txtDealer.setText(dealerOrderlistModel.getDealer());
                    // Chained last, so dealerOrderlistModels is already set when getSalesLineList
                    // reads its status.
                    getSalesLineList();
                }
            }

            @Override
            public void onFailure(Call<List<StockReturnModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }


    /**
     * Final step of a submit. The screen closes only on a successful response. Otherwise the
     * progress bar is dismissed and the screen stays open, so submit can be pressed again.
     */
    public void updateComment(JSONObject json) {
        progressBarHandler.show();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        MainInterface loginUserCall = ApiClient.getClient().create(MainInterface.class);
        Call<ArrayList<StockReturnModel>> call = loginUserCall.updateStockReturnComment(body);
        call.enqueue(new Callback<ArrayList<StockReturnModel>>() {
            @Override
            public void onResponse(Call<ArrayList<StockReturnModel>> call, Response<ArrayList<StockReturnModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    finish();
                    overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<StockReturnModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Linear scan comparing each item's text case-insensitively and returning the first match. A
     * fallback of 0 cannot be told apart from a real match at position 0.
     */
    private int getIndex(Spinner spinner, String myString) {
        int items = spinner.getCount();
        for (int i = 0; i < items; i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Step three of the load chain. It reads dealerOrderlistModels, so it must run only after the
     * header has loaded.
     */
    public void getSalesLineList() {
        progressBarHandler.show();
        MainInterface loginUserCall = ApiClient.getClient().create(MainInterface.class);
        Call<ArrayList<DealerLineListModel>> call = loginUserCall.getStockReturnLine(dealerOrderlistModel.getStockreturnguid());
        call.enqueue(new Callback<ArrayList<DealerLineListModel>>() {
            @Override
            public void onResponse(Call<ArrayList<DealerLineListModel>> call, Response<ArrayList<DealerLineListModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    dealerLineListModels = response.body();
                    // Only Pending gets the adapter with the delete callback. Approved and
                    // Rejected are compared ignoring case, as the header screen does.
                    // For any other status, clubAdapter keeps its previous value, which is
                    // null on first load.
                    if (dealerOrderlistModels.getStatuscode().equalsIgnoreCase("Pending")) {
                        clubAdapter = new ReturnProductListAdapter(StockDetailsASEActivity.this, dealerLineListModels, StockDetailsASEActivity.this);
                    } else if (dealerOrderlistModels.getStatuscode().equalsIgnoreCase("Approved") || dealerOrderlistModels.getStatuscode().equalsIgnoreCase("Rejected")) {
                        clubAdapter = new ReturnProductListAdapter(StockDetailsASEActivity.this, dealerLineListModels);
                    }

                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(StockDetailsASEActivity.this);
                    recycleProduct.setLayoutManager(mLayoutManager);
                    // If clubAdapter is still null, the list shows no rows.
                    recycleProduct.setAdapter(clubAdapter);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<DealerLineListModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });

    }

    /**
     * Reads the file into an array sized from its length. If the file is missing, length is 0,
     * opening throws, and the empty array is returned. The stream is closed in finally whether or
     * not reading succeeded.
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
                } catch (IOException ignored) {
                    ignored.printStackTrace();
                }
            }

        }
        // Logging the array prints its identity, not its contents.
        Log.e("this", "" + bytesArray);
        return bytesArray;
    }

    @Override
    public void delete(int position) {
        // position comes from the file adapter and must be a valid index into fileModelArrayList.
        fileModelArrayList.remove(position);
        fileAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeProductsFromOrder(int poss) {
        // The line guid is looked up at the current position before the request is sent.
        removeProductLine(poss, dealerLineListModels.get(poss).getRStockLineguid());
    }

    /**
     * The line is removed locally only after the server reports success, so the list keeps
     * matching the server. On failure nothing changes.
     */
    public void removeProductLine(int poss, String uid) {
        progressBarHandler.show();
        MainInterface loginUserCall = ApiClient.getClient().create(MainInterface.class);
        Call<List<ResponseModel>> call = loginUserCall.removeStockReturnLine(uid);
        call.enqueue(new Callback<List<ResponseModel>>() {
            @Override
            public void onResponse(Call<List<ResponseModel>> call, Response<List<ResponseModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    dealerLineListModels.remove(poss);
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

    @Override
    public void productDelete(int position) {
        // Instead of notifying the old adapter, a new one is built from a fresh read of the store,
        // so the list shows exactly what the store now holds.
        productSharedPreference.removeFavorite(position);
        List<ProductsModel> list = productSharedPreference.getFavorites();
        if (list != null && !list.isEmpty()) {
            recycleProductAdd.setVisibility(View.VISIBLE);
            CreateRetailerProductListAdapter createRetailerOrderProductListAdapter = new CreateRetailerProductListAdapter(this, list, StockDetailsASEActivity.this, StockDetailsASEActivity.this);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(StockDetailsASEActivity.this);
            recycleProductAdd.setLayoutManager(mLayoutManager);
            recycleProductAdd.setAdapter(createRetailerOrderProductListAdapter);
        } else {
            recycleProductAdd.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called from onResume so the keyboard opened for the remarks field is not left showing on
     * return.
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

    @Override
    public void addQty(int poss, String addQty) {
        // The edited model is handed back to the store with addFavorite. productLoop1 reads
        // quantities from the store, not from the adapter.
        ProductsModel productsModel = productSharedPreference.getFavorites().get(poss);
        productsModel.setQty(addQty);
        productSharedPreference.addFavorite(productsModel);
    }

    @Override
    public void receivedQty(int position, String receivedQty) {
        // Stores the received quantity through the store in the same way as addQty.
        ProductsModel productsModel = productSharedPreference.getFavorites().get(position);
        productsModel.setReceived_qty(receivedQty);
        productSharedPreference.addFavorite(productsModel);
    }
}

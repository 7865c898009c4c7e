/*
 * Records an end-customer sale against either a dealer or a retailer, then posts it to the server
 * as one header followed by one request per product. When the activity starts with a serializable
 * "model" extra that has a campaign id, the party comes from that campaign and the dealer/retailer
 * radios are hidden. Otherwise the radios load a dealer spinner or a retailer list from the
 * server. Products are kept in ProductSharedPreference, which is cleared on entry and on each
 * radio change, and the product list is rebuilt from it in onResume and after each delete. Camera
 * or gallery images are compressed, read into bytes and held in fileList until submit
 * Base64-encodes them into the header, after which submitOrder, productLoop and submitProduct send
 * the sale in order and finish the activity.
 */
package app.zenlaza.ase;

import android.Manifest;
import android.app.DatePickerDialog;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.zenlaza.R;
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
import app.zenlaza.models.RetailerCampignlistModel;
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
import retrofit2.Response;

/**
 * Serves as the delete callback for attachment items and as the remove, quantity and
 * received-quantity callback for product rows, so both adapters are built with this activity as
 * their listener.
 */
public class CreateASEEndCustomerSaleActivity extends ActivityManagePermission implements FileAdapter.DeleteFile, CreateRetailerProductListAdapter.RemoveProduct, CreateRetailerProductListAdapter.AddQty {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.radio_dealer)
    RadioButton radioDealer;
    @BindView(R.id.radio_retailer)
    RadioButton radioRetailer;
    @BindView(R.id.spinner_dealer)
    Spinner spinnerDealer;
    @BindView(R.id.linear_dealer)
    LinearLayout linearDealer;
    @BindView(R.id.txt_dealer)
    TextView txtDealer;
    @BindView(R.id.spinner_retailer)
    Spinner spinnerRetailer;
    @BindView(R.id.txt_retailer)
    TextView txtRetailer;
    @BindView(R.id.linear_retailer)
    LinearLayout linearRetailer;
    @BindView(R.id.linear_radio)
    LinearLayout linearRadio;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.txt_time)
    TextView txtTime;
    /**
     * Set to "1" when the dealer radio is checked and to "2" when the retailer radio is checked.
     */
    String sale_for;
    /**
     * Ids of the chosen party. The value "0" comes from the placeholder spinner row and counts as
     * no selection when checking submit and when adding dealer products.
     */
    String retailer_id, dealer_id;
    String retailer_name, dealer_name;

    /**
     * Shown around each network call. During the product chain it stays up from the first product
     * until the last reply or the first rejected product.
     */
    ProgressBarHandler progressBarHandler;
    @BindView(R.id.recycle_product)
    RecyclerView recycleProduct;
    @BindView(R.id.txt_add_product)
    TextView txtAddProduct;
    /**
     * Retailer choices. In campaign mode this holds only the campaign's retailer; otherwise it
     * holds what getReatilerList loaded, which the retailer text view hands to the list screen.
     */
    List<CreateCampaignRetailerModel> createOrderRetailerModelList = new ArrayList<>();
    /**
     * Sale date in dd-MM-yyyy form. It starts as today, is replaced by the date picker and is sent
     * as SalesDate.
     */
    String date_time;
    /**
     * Attachments with name, path and compressed bytes. FileAdapter shows this same list, so every
     * add or remove must be followed by notifyDataSetChanged.
     */
    ArrayList<FileModel> fileList = new ArrayList<>();
    @BindView(R.id.recycle_attachment)
    RecyclerView recycleAttachment;
    @BindView(R.id.txt_add_attachment)
    TextView txtAddAttachment;
    FileAdapter fileAdapter;
    /**
     * Position in the favorites list of the product being sent. submitOrder resets it to 0 and
     * submitProduct advances it after each accepted product.
     */
    int productIndex = 0;
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Header guid parsed from the submitOrder reply. Every product body and product request
     * carries it, so it must be set before productLoop runs.
     */
    String retailSalesHeaderguid;
    /**
     * Dealer spinner rows. After getDealerList, index 0 is the placeholder with id "0", so spinner
     * positions map directly to indexes in this list.
     */
    List<CreateOrderDealerModel> dealerCampignlistModelList = new ArrayList<>();
    @BindView(R.id.edt_attendees)
    EditText edtAttendees;
    @BindView(R.id.edt_cutoff)
    EditText edtCutoff;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    String noOfAttendees, noOfBillsCut;
    ProductSharedPreference productSharedPreference;
    /**
     * Campaign read from the intent extra. fromIntent becomes true only once its campaign id is
     * read without an exception, and then picks the campaign branches in add-product, onResume and
     * the MobileCampaignGuid header key.
     */
    RetailerCampignlistModel club = new RetailerCampignlistModel();
    boolean fromIntent = false;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell a
     * gallery pick from a camera shot.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    /**
     * Target file for the next attachment, recreated with a timestamped name before each camera or
     * gallery request. The camera writes into it and a gallery pick is copied into it.
     */
    private File mFileTemp;
    /**
     * Pads day and month to two digits, so a picked date has the same dd-MM-yyyy shape as the
     * starting date.
     */
    NumberFormat f = new DecimalFormat("00");
    private int mMinute;
    private int mHour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_customer_sale);
        ButterKnife.bind(this);
        // Clears any retailer stored in preferences, so onResume reads back only a retailer chosen
        // after this screen opened.
        AppConstant.clearTextSharedPref("retailer_id");
        AppConstant.clearTextSharedPref("retailer_name");

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("NEW ENDCUSTOMER SALE");
        progressBarHandler = new ProgressBarHandler(CreateASEEndCustomerSaleActivity.this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        linearDealer.setVisibility(View.GONE);
        linearRetailer.setVisibility(View.GONE);
        try {
            // A missing extra leaves club null, so the next call throws and control goes to the
            // catch below, which shows the radios and leaves fromIntent false.
            club = (RetailerCampignlistModel) getIntent().getSerializableExtra("model");
            String campaignId = club.getCampaignID();
            // Called only for its exception: a null campaign id throws here before fromIntent is
            // set.
            campaignId.length();
            fromIntent = true;
            linearRadio.setVisibility(View.GONE);
            // The campaign's retailer id and name fill a single-row spinner on the matching side.
            // That spinner's selection listener, which fires for the initial selection once the
            // adapter is attached, then copies them into retailer_id or dealer_id.
            if (club.getDealerOrRetailer().equals("Retailer")) {
                linearRetailer.setVisibility(View.VISIBLE);
                linearDealer.setVisibility(View.GONE);
                txtRetailer.setVisibility(View.GONE);
                spinnerRetailer.setVisibility(View.VISIBLE);
                CreateCampaignRetailerModel model = new CreateCampaignRetailerModel();
                model.setRetailerid(club.getRetailerId());
                model.setRetailername(club.getRetailer());
                createOrderRetailerModelList.add(model);
                ArrayAdapter<CreateCampaignRetailerModel> adapter = new ArrayAdapter<CreateCampaignRetailerModel>(this, android.R.layout.simple_spinner_dropdown_item, createOrderRetailerModelList);
                spinnerRetailer.setAdapter(adapter);

            } else {
                linearRetailer.setVisibility(View.GONE);
                linearDealer.setVisibility(View.VISIBLE);
                try {
                    CreateOrderDealerModel model = new CreateOrderDealerModel();
                    // The dealer branch also takes the id and name from the campaign's retailer
                    // getters.
                    model.setDealerid(club.getRetailerId());
                    model.setDealername(club.getRetailer());
                    dealerCampignlistModelList.add(model);
                    ArrayAdapter<CreateOrderDealerModel> adapter = new ArrayAdapter<CreateOrderDealerModel>(this, android.R.layout.simple_spinner_dropdown_item, dealerCampignlistModelList);
                    spinnerDealer.setAdapter(adapter);
                } catch (Exception es) {

                }


            }
        } catch (Exception e) {
            // Reached without a usable campaign, so the user chooses dealer or retailer through
            // the radios.
            spinnerRetailer.setVisibility(View.GONE);
            linearRadio.setVisibility(View.VISIBLE);
        }

        radioDealer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each radio switch empties the saved products and hides their list, so products
                // picked for one party are not carried over to the other, then loads that side's
                // choices.
                if (b) {
                    sale_for = "1";
                    productSharedPreference.clearSharedprefereces();
                    recycleProduct.setVisibility(View.GONE);
                    linearDealer.setVisibility(View.VISIBLE);
                    linearRetailer.setVisibility(View.GONE);
                    getDealerList();

                }
            }
        });

        radioRetailer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    productSharedPreference.clearSharedprefereces();
                    recycleProduct.setVisibility(View.GONE);
                    sale_for = "2";
                    linearDealer.setVisibility(View.GONE);
                    linearRetailer.setVisibility(View.VISIBLE);
                    txtRetailer.setVisibility(View.VISIBLE);
                    // In this mode retailers are chosen through the text view, which opens a list
                    // screen, rather than through the spinner.
                    spinnerRetailer.setVisibility(View.GONE);
                    getReatilerList();

                }
            }
        });


        Date date = Calendar.getInstance().getTime();
        // The store is created here, after the radio listeners are attached but before any radio
        // can be checked. Those listeners call it, so it must exist first.
        productSharedPreference = new ProductSharedPreference(this);
        productSharedPreference.clearSharedprefereces();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(date);
        date_time = formattedDate;
        txtTime.setText(formattedDate);
        txtTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                // The picker always opens on today rather than on the date already chosen.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(CreateASEEndCustomerSaleActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, hence the +1; day 5 with monthOfYear
                                // 2 gives "05-03-" followed by the year.
                                date_time = f.format(dayOfMonth) + "-" + f.format(monthOfYear + 1) + "-" + year;
                                txtTime.setText(date_time);
                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });


        // Attachments scroll horizontally, and FileAdapter reports removals back through
        // delete(int).
        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycleAttachment.setLayoutManager(manager1);
        fileAdapter = new FileAdapter(this, fileList, this);
        recycleAttachment.setAdapter(fileAdapter);

        txtAddAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Camera and both storage permissions are requested together. A grant opens the
                // source chooser, a denial shows a toast and a permanent denial does nothing.
                String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA

                };
                askCompactPermissions(permission, new PermissionResult() {
                    @Override
                    public void permissionGranted() {
                        //permission granted
                        choiceAlertView();
                    }

                    @Override
                    public void permissionDenied() {
                        Toast.makeText(CreateASEEndCustomerSaleActivity.this, "Allow Permmision", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void permissionForeverDenied() {

                    }
                });
            }
        });


        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the home screen matching the stored user type, clears the activities
                // above it and finishes this one without a transition.
                if (AppConstant.getPreferenceText("type").equals("ASP")) {
                    Intent in = new Intent(CreateASEEndCustomerSaleActivity.this, ASPHomeActivity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Intent in = new Intent(CreateASEEndCustomerSaleActivity.this, ASEHomeActivity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                    finish();
                    overridePendingTransition(0, 0);
                }


            }
        });


        txtAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In campaign mode the product picker opens without an id check. The retailer side
                // adds "from" = "end" and passes the retailer id under the dealer_id key.
                if (fromIntent) {
                    if (club.getDealerOrRetailer().equals("Retailer")) {
                        Intent in = new Intent(CreateASEEndCustomerSaleActivity.this, NewAddProductAseActivity.class);
                        in.putExtra("from", "end");
                        in.putExtra("dealer_id", retailer_id);
                        startActivity(in);
                    } else {
                        Intent in = new Intent(CreateASEEndCustomerSaleActivity.this, NewAddProductAseActivity.class);
                        in.putExtra("dealer_id", dealer_id);
                        startActivity(in);
                    }
                } else {
                    // Both checks run, but only one radio can be checked, so at most one branch
                    // opens the picker. Only the dealer side refuses a missing or placeholder id.
                    if (radioRetailer.isChecked()) {
                        Intent in = new Intent(CreateASEEndCustomerSaleActivity.this, NewAddProductAseActivity.class);
                        in.putExtra("from", "end");
                        in.putExtra("dealer_id", retailer_id);
                        startActivity(in);
                    }
                    if (radioDealer.isChecked()) {
                        if (dealer_id == null || dealer_id.equals("0")) {
                            Toast.makeText(CreateASEEndCustomerSaleActivity.this, "Select Dealer", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent in = new Intent(CreateASEEndCustomerSaleActivity.this, NewAddProductAseActivity.class);
                            in.putExtra("dealer_id", dealer_id);
                            startActivity(in);
                        }
                    }
                }
            }
        });

        txtRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Converts the retailer models into BeatRetailer rows for RetailerListActivity. An
                // empty list, for example after a load that returned no retailers, shows a toast
                // instead.
                if (createOrderRetailerModelList != null && !createOrderRetailerModelList.isEmpty()) {
                    List<BeatRetailerModel.BeatRetailer> list = new ArrayList<>();
                    for (CreateCampaignRetailerModel model : createOrderRetailerModelList) {
                        BeatRetailerModel.BeatRetailer r = new BeatRetailerModel.BeatRetailer();
                        r.setRetailerId(model.getRetailerid());
                        r.setRetailerName(model.getRetailername());
                        list.add(r);
                    }
                    Intent in = new Intent(CreateASEEndCustomerSaleActivity.this, RetailerListActivity.class);
                    in.putExtra("i", "addVisit");
                    in.putExtra("list", (Serializable) list);
                    startActivity(in);
                } else {
                    Toast.makeText(CreateASEEndCustomerSaleActivity.this, "No Retailer found", Toast.LENGTH_SHORT).show();
                }

            }
        });

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both counts are sent as the trimmed text, even when empty.
                noOfAttendees = edtAttendees.getText().toString().trim();
                noOfBillsCut = edtCutoff.getText().toString().trim();

                // Ids are checked only for a checked radio. In campaign mode neither radio is
                // checked, so neither check applies there.
                if (radioRetailer.isChecked()) {
                    if (retailer_id != null && !retailer_id.isEmpty()) {
                        if (retailer_id.equals("0")) {
                            Toast.makeText(CreateASEEndCustomerSaleActivity.this, "Select Retailer", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        Toast.makeText(CreateASEEndCustomerSaleActivity.this, "Select Retailer", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                if (radioDealer.isChecked()) {
                    if (dealer_id != null && !dealer_id.isEmpty()) {
                        if (dealer_id.equals("0")) {
                            Toast.makeText(CreateASEEndCustomerSaleActivity.this, "Select Distributor", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        Toast.makeText(CreateASEEndCustomerSaleActivity.this, "Select Distributor", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }


                // A sale needs at least one saved product; otherwise only a toast is shown and
                // nothing is built.
                if (productSharedPreference.getFavorites() != null && !productSharedPreference.getFavorites().isEmpty()) {
                    try {
                        // send header data
                        JSONObject header = new JSONObject();
                        // Each attachment becomes one JSON entry. The same array is put again on
                        // every pass, so the header ends up holding all entries. With no
                        // attachments the key holds an empty string.
                        if (fileList != null && !fileList.isEmpty()) {
                            JSONArray array = new JSONArray();
                            for (int i = 0; i < fileList.size(); i++) {
                                JSONObject object = new JSONObject();
                                object.put("attachmentby", "Order");
                                // Base64.DEFAULT wraps the output with line breaks. Every
                                // attachment is labeled image/jpeg.
                                object.put("orderattachment", Base64.encodeToString(fileList.get(i).getBytes(), Base64.DEFAULT));
                                object.put("orderfiletype", "image/jpeg");
                                object.put("orderfilename", fileList.get(i).getName());
                                object.put("filepath", null);
                                array.put(object);
                                header.put("Attachments", array);
                            }
                        } else {
                            header.put("Attachments", "");
                        }


                        header.put("EndCustomersalesId", null);
                        header.put("SalesId", null);
                        header.put("StatusReason", null);
                        // Only a campaign sale carries the campaign guid.
                        if (fromIntent) {
                            header.put("MobileCampaignGuid", club.getMobileCampaignGuid());
                        }

                        // Any state other than a checked retailer radio sends dealer_name under
                        // Retailer and dealer_id as DealerGuid.
                        if (radioRetailer.isChecked()) {
                            header.put("Retailer", retailer_name);
                            header.put("RetailerId", retailer_id);
                        } else {
                            header.put("Retailer", dealer_name);
                            header.put("DealerGuid", dealer_id);
                        }

                        header.put("RetailerApproval", null);
                        header.put("RetailerApprovalVal", 100000002);
                        header.put("SalesDate", date_time);
                        header.put("NoOfAttendees", noOfAttendees);
                        header.put("NoOfBillsCut", noOfBillsCut);
                        // Posting the header starts the chain; products go out only after its
                        // reply yields the guid.
                        submitOrder(header);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(CreateASEEndCustomerSaleActivity.this, "Add Product To Create EndCustomer Sale", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Copies the selected row, including the placeholder at index 0, into the dealer fields.
        // Its id "0" is then rejected by the add-product and submit checks.
        spinnerDealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                dealer_id = dealerCampignlistModelList.get(i).getDealerid();
                dealer_name = dealerCampignlistModelList.get(i).getDealername();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Used in campaign mode, where this spinner holds the single campaign retailer; in radio
        // mode it is hidden and retailer_id comes from onResume instead.
        spinnerRetailer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                retailer_id = createOrderRetailerModelList.get(i).getRetailerid();
                retailer_name = createOrderRetailerModelList.get(i).getRetailername();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Rebuilds the dealer spinner from the server's dealers for the stored uid, with a placeholder
     * row first and a new adapter. An unsuccessful reply leaves the list empty, and a network
     * failure is only logged.
     */
    public void getDealerList() {
        // Cleared before the call, so checking the dealer radio again does not add rows on top of
        // the old ones.
        dealerCampignlistModelList.clear();
        progressBarHandler.show();
        MainInterface apiInterface = ApiClient.getClient().create(MainInterface.class);
        Call<List<CreateOrderDealerModel>> call1 = apiInterface.getDealerDropDownForASP(AppConstant.getPreferenceText("uid"));
        call1.enqueue(new Callback<List<CreateOrderDealerModel>>() {
            @Override
            public void onResponse(Call<List<CreateOrderDealerModel>> call, Response<List<CreateOrderDealerModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    CreateOrderDealerModel model = new CreateOrderDealerModel();
                    model.setDealerid("0");
                    model.setDealername("Select Distributor");
                    dealerCampignlistModelList.add(model);
                    dealerCampignlistModelList.addAll(response.body());
                    ArrayAdapter<CreateOrderDealerModel> adapter = new ArrayAdapter<CreateOrderDealerModel>(CreateASEEndCustomerSaleActivity.this, android.R.layout.simple_spinner_dropdown_item, dealerCampignlistModelList);
                    spinnerDealer.setAdapter(adapter);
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
     * Posts one product under retailSalesHeaderguid and on success either sends the next one or
     * ends. With three products, the first two replies raise productIndex to 1 and 2, both below
     * 3, so those products are sent; the third reply raises it to 3, which is not below 3, so the
     * bar closes and the activity finishes.
     */
    public void submitProduct(JSONObject mJson) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mJson.toString());
        MainInterface apiInterface = ApiClient.getClient().create(MainInterface.class);
        Call<List<CreateOrderDealerModel>> call1 = apiInterface.submitProductEndCustomerSale(body, retailSalesHeaderguid, "Bearer " + AppConstant.getPreferenceText("token"));
        call1.enqueue(new Callback<List<CreateOrderDealerModel>>() {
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
                    // A rejected product stops the chain: the products after it are not sent and
                    // the screen stays open with a toast.
                    Toast.makeText(CreateASEEndCustomerSaleActivity.this, "Failed to add product", Toast.LENGTH_SHORT).show();
                    progressBarHandler.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<CreateOrderDealerModel>> call, Throwable t) {
                // On a network failure the chain also stops, and the error is only logged.
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }


    // header data
    public void submitOrder(JSONObject mJson) {
        // Posts the header with the stored uid, user type and bearer token. The bar is closed on
        // any reply and shown again only if products follow.
        progressBarHandler.show();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mJson.toString());
        MainInterface apiInterface = ApiClient.getClient().create(MainInterface.class);
        Call<List<ResponseModel>> call1 = apiInterface.endCustomerSalesubmitOrder(AppConstant.getPreferenceText("uid"), AppConstant.getPreferenceText("type"), body, "Bearer " + AppConstant.getPreferenceText("token"));
        call1.enqueue(new Callback<List<ResponseModel>>() {
            @Override
            public void onResponse(Call<List<ResponseModel>> call, Response<List<ResponseModel>> response) {
                progressBarHandler.dismiss();
                // An unsuccessful header reply only closes the bar, without a message, and the
                // form stays filled in.
                if (response.isSuccessful()) {
                    try {
                        // The header guid is the text after the first colon of the first response
                        // message, trimmed; a message "X: G" yields "G". With no colon, s[1]
                        // throws and the catch below shows an error, so no products are sent and the
                        // activity stays open with the progress bar already dismissed.
                        String[] s = response.body().get(0).getResponsemsg().split(":");
                        retailSalesHeaderguid = s[1].trim();
                        // With no saved products the activity finishes after sending only the
                        // header.
                        if (productSharedPreference.getFavorites() != null && !productSharedPreference.getFavorites().isEmpty()) {
                            progressBarHandler.show();
                            // Reset here because submitProduct advances the index from this
                            // starting point.
                            productIndex = 0;
                            productLoop(0);
                        } else {
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(CreateASEEndCustomerSaleActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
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
     * Builds the body for the favorite at index i and hands it to submitProduct, which calls back
     * here with the next index. The favorite's category type decides which single id field gets
     * getProdProdCategoriedIds: "0" goes to ProductId, "1" to "3" go to the matching
     * ProductCetagory id, and any other type leaves all four id fields empty.
     */
    public void productLoop(int i) {
        try {
            JSONObject body2 = new JSONObject();
            body2.put("Name", null);
            body2.put("EndCustomersales", retailSalesHeaderguid);
            body2.put("Product", "");

            // For example, a favorite with category type "2" gets its id only in
            // ProductCetagory2Id, and the other three id fields are empty strings.
            if (productSharedPreference.getFavorites().get(i).getCategorytype().equals("0")) {
                body2.put("ProductId", productSharedPreference.getFavorites().get(i).getProdProdCategoriedIds());
            } else {
                body2.put("ProductId", "");
            }
            body2.put("ProductCetagory1", "");

            if (productSharedPreference.getFavorites().get(i).getCategorytype().equals("1")) {
                body2.put("ProductCetagory1Id", productSharedPreference.getFavorites().get(i).getProdProdCategoriedIds());
            } else {
                body2.put("ProductCetagory1Id", "");
            }

            body2.put("ProductCetagory2", "");

            if (productSharedPreference.getFavorites().get(i).getCategorytype().equals("2")) {
                body2.put("ProductCetagory2Id", productSharedPreference.getFavorites().get(i).getProdProdCategoriedIds());
            } else {
                body2.put("ProductCetagory2Id", "");
            }

            body2.put("ProductCetagory3", "");
            if (productSharedPreference.getFavorites().get(i).getCategorytype().equals("3")) {
                body2.put("ProductCetagory3Id", productSharedPreference.getFavorites().get(i).getProdProdCategoriedIds());
            } else {
                body2.put("ProductCetagory3Id", "");
            }

            body2.put("StatusReason", "Active");
            // Quantity and the units come from the saved favorite, so a quantity stored through
            // addQty is the one sent.
            body2.put("Quantity", productSharedPreference.getFavorites().get(i).getQty());
            body2.put("UOM", productSharedPreference.getFavorites().get(i).getUOM());
            body2.put("UOMId", productSharedPreference.getFavorites().get(i).getUOMid());
            submitProduct(body2);

        } catch (JSONException e) {
            // A JSON error ends the chain here, because submitProduct is not called.
            e.printStackTrace();
        }

    }

    /**
     * Copies in 1 KB chunks until read returns -1. Neither stream is closed here; the caller
     * closes both.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    // Photo Option
    private void choiceAlertView() {


        // Uses external storage when it is mounted and app files otherwise. selectFromGallery sets
        // its own file again the same way.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        }

        final CharSequence[] items = {"Take From Camera", "Select from Gallery"};

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Make your selection");
        dialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Item 0 is the camera and item 1 the gallery, matching the order of items.
                if (item == 0) {
                    openCamera();
                } else if (item == 1) {
                    selectFromGallery();
                }
            }
        });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    /**
     * Asks a camera app to write the photo into mFileTemp. It uses a FileProvider URI with the
     * package name plus ".provider" as authority, or the internal provider's URI when storage is
     * not mounted; with no camera app the exception is only printed.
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
        // Cancelled or failed results add nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_GALLERY:
                try {
                    // The picked image is copied into mFileTemp first, so both sources reach the
                    // compressor as a file. The nested finally blocks close the output and then
                    // the input even when copying throws.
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
                    // Compression writes a new file. Its name is the path after the last slash,
                    // and its bytes are kept in memory for the Base64 encoding on submit.
                    File actualImage = mFileTemp;
                    File compressedImageFile = null;
                    try {
                        compressedImageFile = new Compressor(this).compressToFile(actualImage);
                        try {
                            FileModel fileModel = new FileModel();
                            byte[] bytes = null;
                            bytes = readBytesFromFile(compressedImageFile.getPath());
                            fileModel.setName(compressedImageFile.getPath().substring(compressedImageFile.getPath().lastIndexOf("/") + 1));
                            fileModel.setBytes(bytes);
                            fileModel.setFile_path(compressedImageFile.getPath());
                            fileList.add(fileModel);
                            fileAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_TAKE_PICTURE:
                // The camera wrote straight into mFileTemp, so no copy is needed; a null mFileTemp
                // ends here with nothing added.
                if (mFileTemp == null || mFileTemp.getPath() == null) {
                    return;
                }
                File actualImage = mFileTemp;
                File compressedImageFile = null;
                try {
                    compressedImageFile = new Compressor(this).compressToFile(actualImage);
                    try {
                        FileModel fileModel = new FileModel();
                        byte[] bytes = null;
                        bytes = readBytesFromFile(compressedImageFile.getPath());
                        fileModel.setName(compressedImageFile.getPath().substring(compressedImageFile.getPath().lastIndexOf("/") + 1));
                        fileModel.setBytes(bytes);
                        fileModel.setFile_path(compressedImageFile.getPath());
                        fileList.add(fileModel);
                        fileAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


        }
    }

    /**
     * Chooses a new target file the same way as choiceAlertView, then opens an image picker;
     * onActivityResult copies the pick into that file.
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
     * Returns a buffer sized to the file's length, filled by one read call. If opening or reading
     * throws, the exception is printed and the buffer is returned as it stands, so callers always
     * get an array rather than an exception.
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
        // Logs the array reference, not its contents.
        Log.e("this", "" + bytesArray);

        return bytesArray;
    }

    /**
     * Loads retailers for the stored uid and type into createOrderRetailerModelList and sets the
     * prompt text. An empty or missing body shows "No Retailer Found" and leaves the list as it
     * was; the list is read later when the text view is tapped.
     */
    public void getReatilerList() {
        progressBarHandler.show();

        MainInterface apiInterface = ApiClient.getClient().create(MainInterface.class);
        Call<List<CreateCampaignRetailerModel>> call1 = apiInterface.getRetailerList(AppConstant.getPreferenceText("uid"), AppConstant.getPreferenceText("type"));
        call1.enqueue(new Callback<List<CreateCampaignRetailerModel>>() {
            @Override
            public void onResponse(Call<List<CreateCampaignRetailerModel>> call, Response<List<CreateCampaignRetailerModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    if (response.body() != null && !response.body().isEmpty()) {
                        txtRetailer.setText("Select Retailer");
                        createOrderRetailerModelList.clear();
                        createOrderRetailerModelList.addAll(response.body());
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

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and after returning from the product or retailer screens,
        // rebuilding the product list from the store each time. An empty store hides the list but
        // keeps its space.
        List<ProductsModel> modelList = productSharedPreference.getFavorites();
        if (modelList != null && !modelList.isEmpty()) {
            recycleProduct.setVisibility(View.VISIBLE);
            CreateRetailerProductListAdapter adapter = new CreateRetailerProductListAdapter(this, modelList, this, this);
            recycleProduct.setLayoutManager(new LinearLayoutManager(this));
            recycleProduct.setAdapter(adapter);
        } else {
            recycleProduct.setVisibility(View.INVISIBLE);
        }

        // Outside campaign mode, a checked retailer radio takes the retailer name for display and
        // the id for retailer_id from preferences.
        if (!fromIntent) {
            if (radioRetailer.isChecked()) {
                txtRetailer.setText(AppConstant.getPreferenceText("retailer_name"));
                retailer_id = AppConstant.getPreferenceText("retailer_id");
            }
        }
    }

    @Override
    public void delete(int pos) {
        // Removes the attachment at the adapter's position and refreshes the strip, so the
        // position must index the current fileList.
        fileList.remove(pos);
        fileAdapter.notifyDataSetChanged();
    }


    @Override
    public void productDelete(int position) {
        // Removes the saved product, then rebuilds the adapter from the store the same way
        // onResume does, hiding the list once it is empty.
        productSharedPreference.removeFavorite(position);
        List<ProductsModel> modelList = productSharedPreference.getFavorites();
        if (modelList != null && !modelList.isEmpty()) {
            recycleProduct.setVisibility(View.VISIBLE);
            CreateRetailerProductListAdapter adapter = new CreateRetailerProductListAdapter(this, modelList, this, this);
            recycleProduct.setLayoutManager(new LinearLayoutManager(this));
            recycleProduct.setAdapter(adapter);
        } else {
            recycleProduct.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void addQty(int position, String value) {
        Log.e("value", value);
        Log.e("position", position + "");
        // Reads the favorite at position, sets its new quantity and passes it back through
        // addFavorite; productLoop later sends this quantity.
        ProductsModel model = productSharedPreference.getFavorites().get(position);
        model.setQty(value);
        productSharedPreference.addFavorite(model);
    }

    @Override
    public void receivedQty(int position, String received_qty) {
        // Works like addQty but for the received quantity, which productLoop does not include in
        // the product body.
        ProductsModel model = productSharedPreference.getFavorites().get(position);
        model.setReceived_qty(received_qty);
        productSharedPreference.addFavorite(model);
    }
}

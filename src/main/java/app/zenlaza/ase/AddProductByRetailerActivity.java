/*
 * Lets the user pick one of the products fetched for a dealer, enter a quantity and save that
 * product locally before closing. onCreate reads the dealer id from the launching intent and
 * starts getProductList. That call fills the product spinner once the server replies, with a
 * placeholder entry at index 0. Picking an item copies its fields into the activity's string
 * fields. The submit button checks those fields and the quantity, builds a new ProductsModel from
 * them and hands it to ProductSharedPreference. The home icon jumps to the ASP or ASE home screen,
 * depending on the stored "type" preference.
 */
package app.zenlaza.ase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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
import app.zenlaza.asp.ASPHomeActivity;
import app.zenlaza.models.ProductsModel;
import app.zenlaza.models.UomModel;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProductSharedPreference;
import app.zenlaza.utill.ProgressBarHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddProductByRetailerActivity extends AppCompatActivity {

    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spinner_product)
    Spinner spinnerProduct;
    @BindView(R.id.spinner_uom)
    Spinner spinnerUom;
    @BindView(R.id.edt_qty)
    EditText edtQty;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.txt_uom_value)
    TextView txtUomValue;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    /**
     * Hold the values of the current spinner choice, written by the selection listener and read by
     * the submit handler; product_id stays null until the first selection event fires.
     */
    ProductSharedPreference productSharedPreference;
    String product_id,product_category, qty, product, dealer_id, uom, uOMid, intent_product_id;
    ProgressBarHandler progressBarHandler;
    List<UomModel> uomModelList = new ArrayList<>();
    List<ProductsModel> productsModelList = new ArrayList<>();
    ArrayList<ProductsModel> productListWithQuantity = new ArrayList<>();
    int position = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtToolbar.setText("ADD PRODUCT");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        productSharedPreference = new ProductSharedPreference(AddProductByRetailerActivity.this);
        progressBarHandler = new ProgressBarHandler(AddProductByRetailerActivity.this);

        // getStringExtra gives null when the extra is absent, and that null is passed unchanged to
        // the product request.
        dealer_id = getIntent().getStringExtra("dealer_id");


        // The request is asynchronous, so the spinner has no adapter and no items until the
        // response arrives.
        getProductList();

        spinnerProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The index maps straight into productsModelList because the adapter is built over
                // that same list, with the placeholder at index 0.
                product_id = productsModelList.get(i).getProdProdCategoriedIds();
                // Choosing the placeholder only sets product_id to "0" and leaves the other fields
                // from the previous choice. Example: pick a product, then go back to "Select
                // Product"; submit now stops with the "Select Product" toast.
                if (!product_id.equals("0")) {
                    product_category= productsModelList.get(i).getCategorytype();

                    product = productsModelList.get(i).getName();
                    uom = productsModelList.get(i).getUOM();
                    txtUomValue.setText(uom);
                    uOMid = productsModelList.get(i).getUOMid();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and the first one that fails shows its toast: no
                // selection yet, then the placeholder, then an empty quantity. The quantity is
                // only trimmed, never parsed, so any non-blank text passes.
                qty = edtQty.getText().toString().trim();
                if (AppConstant.isEmpty(product_id)) {
                    Toast.makeText(AddProductByRetailerActivity.this, "Select Product", Toast.LENGTH_SHORT).show();
                } else if (product_id.equals("0")) {
                    Toast.makeText(AddProductByRetailerActivity.this, "Select Product", Toast.LENGTH_SHORT).show();
                } else if (AppConstant.isEmpty(qty)) {
                    Toast.makeText(AddProductByRetailerActivity.this, "Enter Quantity", Toast.LENGTH_SHORT).show();
                } else {
                    hideKeyboard(AddProductByRetailerActivity.this);
                    // Builds a new model from the copied fields rather than reusing the list
                    // entry, so only these six values are stored.
                    ProductsModel productDomain = new ProductsModel();
                    productDomain.setQty(qty);
                    productDomain.setName(product);
                    productDomain.setUOM(uom);
                    productDomain.setProdProdCategoriedIds(product_id);
                    productDomain.setCategorytype(product_category);
                    productDomain.setUOMid(uOMid);
                    productSharedPreference.addFavorite1(productDomain);
                    finish();

                }
            }
        });

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A stored type of exactly "ASP" opens ASPHomeActivity, and any other value opens
                // ASEHomeActivity. finish drops this screen, and overridePendingTransition(0, 0)
                // turns off the switch animation.
                if(AppConstant.getPreferenceText("type").equals("ASP")){
                    Intent it = new Intent(AddProductByRetailerActivity.this, ASPHomeActivity.class);
                    // Clear the activities above the home screen from the back stack
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(it);
                    finish();
                    overridePendingTransition(0, 0);
                }
                else {
                    Intent it = new Intent(AddProductByRetailerActivity.this, ASEHomeActivity.class);
                    // Clear the activities above the home screen from the back stack
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(it);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });
    }

    /**
     * Shows the progress bar and requests the dealer's products with the saved token as a Bearer
     * header. The progress bar is dismissed on both success and failure. A non-successful HTTP
     * response leaves the spinner empty without telling the user.
     */
    public void getProductList() {
        progressBarHandler.show();
        MainInterface apiService = ApiClient.getClient().create(MainInterface.class);
        Call<List<ProductsModel>> call = apiService.getRetailerByProductList(dealer_id, "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<ProductsModel>>() {
            @Override
            public void onResponse(Call<List<ProductsModel>> call, Response<List<ProductsModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {

                    // The placeholder carries "0" in every id field; the selection listener and
                    // the submit check both use "0" to recognise it.
                    ProductsModel rtl = new ProductsModel();
                    rtl.setProdProdCategoriedIds("0");
                    rtl.setName("Select Product");
                    rtl.setUOMid("0");
                    rtl.setUOM("0");
                    rtl.setCategorytype("0");
                    productsModelList.add(rtl);

                    productsModelList.addAll(response.body());
                    // ArrayAdapter shows each item's toString() text in the spinner rows.
                    ArrayAdapter<ProductsModel> aa = new ArrayAdapter<ProductsModel>(AddProductByRetailerActivity.this, android.R.layout.simple_spinner_dropdown_item, productsModelList);
                    spinnerProduct.setAdapter(aa);

                }
            }

            @Override
            public void onFailure(Call<List<ProductsModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                // A network failure is only logged, so the screen stays open with an empty
                // spinner.
                Log.e("Error", t.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard that was opened for the quantity field, so it does not stay on
        // screen after this activity is gone.
        hideKeyboard(this);
    }

    /**
     * Static, so it needs only an Activity, and the submit handler and onDestroy both use it. The
     * flags argument 0 asks for no special hide conditions.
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

/*
 * Lets a retailer pick one product from the list the server returns for a dealer, enter a
 * quantity, and hand the result to ProductSharedPreference before closing. onCreate sets up the
 * toolbar, reads the dealer id from the launching intent and starts getProductList, which runs
 * asynchronously. When the response arrives, productsModelList is filled with a placeholder at
 * index 0 followed by the server items and becomes the spinner's data. The selection listener
 * copies the chosen item's fields into the activity's String fields, and the submit listener
 * checks those fields before building a new ProductsModel from them.
 */
package app.zenlaza.retailer;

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

public class AddProductActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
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
    List<UomModel> uomModelList = new ArrayList<>();
    /**
     * Positions in this list match spinner positions one to one, because the adapter is built
     * directly over it; index 0 is always the placeholder whose ids are "0".
     */
    List<ProductsModel> productsModelList = new ArrayList<>();
    ProductSharedPreference productSharedPreference;
    /**
     * Written by the spinner selection listener and read by the submit listener; qty is the only
     * one read from the form at submit time.
     */
    String product_id, qty, product, uom, uOMid,product_category;
    ArrayList<ProductsModel> productListWithQuantity = new ArrayList<>();
    int position = 0;
    String inhand, intent_product_id;
    ProgressBarHandler progressBarHandler;
    String dealer_id;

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
        productSharedPreference = new ProductSharedPreference(this);
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(AddProductActivity.this, RetailerHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);

            }
        });
        progressBarHandler = new ProgressBarHandler(this);
        // getStringExtra returns null when the extra is absent, and the value is passed to the
        // request unchanged.
        dealer_id = getIntent().getStringExtra("dealer_id");
        getProductList();
        // The spinner position i is used directly as an index into productsModelList. For example,
        // choosing the third row reads productsModelList.get(2), which is the second server item
        // because of the placeholder.
        spinnerProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // product_id is assigned before the placeholder check, so choosing row 0 after a
                // real product sets it back to "0" and makes submit refuse, while the other fields
                // keep the earlier product's values.
                product_id = productsModelList.get(i).getProdProdCategoriedIds();
                if (!product_id.equals("0")) {
                    product_category = productsModelList.get(i).getCategorytype();
                    product = productsModelList.get(i).getName();
                    uom = productsModelList.get(i).getUOM();
                    txtUomValue.setText(uom);
                    uOMid = productsModelList.get(i).getUOMid();
                    inhand = productsModelList.get(i).getInhandQty();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // qty is trimmed first, so input made only of spaces reaches the checks as an
                // empty string.
                qty = edtQty.getText().toString().trim();
                // Checks run in order: empty product_id, the placeholder id "0", then empty
                // quantity. Each failure shows a toast and leaves the screen open; only input that
                // passes all three reaches the else branch.
                if (AppConstant.isEmpty(product_id)) {
                    Toast.makeText(AddProductActivity.this, "Select Product", Toast.LENGTH_SHORT).show();
                } else if (product_id.equals("0")) {
                    Toast.makeText(AddProductActivity.this, "Select Product", Toast.LENGTH_SHORT).show();
                } else if (AppConstant.isEmpty(qty)) {
                    Toast.makeText(AddProductActivity.this, "Enter Quantity", Toast.LENGTH_SHORT).show();
                } else {
                    AddProductActivity.hideKeyboard(AddProductActivity.this);
                    // The new model is built from the fields set by the last real selection plus
                    // the typed quantity, then the activity closes straight after handing it off.
                    ProductsModel productsModel = new ProductsModel();
                    productsModel.setQty(qty);
                    productsModel.setName(product);
                    productsModel.setUOM(uom);
                    productsModel.setProdProdCategoriedIds(product_id);
                    productsModel.setCategorytype(product_category);
                    productsModel.setUOMid(uOMid);
                    productSharedPreference.addFavorite(productsModel);
                    finish();
                }
            }
        });

    }

    /**
     * Static and takes any Activity; here it runs just before the model is handed off and the
     * screen finishes.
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
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Shows the progress indicator, then requests the products for dealer_id with the role string
     * "RETAILER" and a bearer header built from the stored "token" preference; the result arrives
     * later in the callback.
     */
    public void getProductList() {
        progressBarHandler.show();
        Call<List<ProductsModel>> call = ApiClient.getClient().create(MainInterface.class).getRetailerProductList(dealer_id, "RETAILER", "Bearer "+AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<ProductsModel>>() {
            @Override
            public void onResponse(Call<List<ProductsModel>> call, Response<List<ProductsModel>> response) {
                // The indicator is dismissed first on every response, successful or not.
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    // The placeholder row is prepended so the spinner opens on a prompt instead of
                    // a real product; its "0" id is what the selection and submit code test for.
                    ProductsModel product = new ProductsModel();
                    product.setProdProdCategoriedIds("0");
                    product.setName("Select Product");
                    product.setUOMid("0");
                    product.setUOM("0");
                    product.setCategorytype("0");
                    product.setInhandQty("0");
                    productsModelList.add(product);
                    // The list is not cleared before appending; only onCreate calls this method,
                    // once for each instance of the activity.
                    productsModelList.addAll(response.body());
                    // ArrayAdapter labels each row with the item's toString.
                    ArrayAdapter<ProductsModel> productAdapter = new ArrayAdapter<ProductsModel>(AddProductActivity.this, android.R.layout.simple_spinner_dropdown_item, productsModelList);
                    spinnerProduct.setAdapter(productAdapter);

                }
            }

            // On a network failure the error is only logged, and the spinner keeps no adapter, so
            // nothing can be selected.
            @Override
            public void onFailure(Call<List<ProductsModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

}

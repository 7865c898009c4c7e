/*
 * Shows a product list for the dealer named in the launching intent, lets the user enter a
 * quantity per row, and saves the chosen rows to the product preference store when submit is
 * pressed. onCreate wires the toolbar and home button, then starts one of two Retrofit loads
 * depending on whether a "from" extra is present. Both loads append the response to
 * productsModelList, copy previously saved quantities onto matching products, and attach a
 * NewProductListAdapter. The adapter reports edits through addQty and receivedQty, which write
 * into the same list the submit handler reads.
 */
package app.zenlaza.ase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.adapter.NewProductListAdapter;
import app.zenlaza.asp.ASPHomeActivity;
import app.zenlaza.models.ProductsModel;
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

public class NewAddProductAseActivity extends AppCompatActivity implements NewProductListAdapter.AddQty {
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle_main)
    RecyclerView recycleMain;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;

    /**
     * dealer_id comes from the "dealer_id" extra and is sent to both list endpoints; from is read
     * only to pick which endpoint runs.
     */
    String dealer_id, from;

    ProgressBarHandler progressBarHandler;
    ProductSharedPreference productSharedPreference;

    /**
     * Starts empty and is only appended to, by whichever load runs; the adapter, the quantity
     * callbacks and the submit handler all work on this one list.
     */
    List<ProductsModel> productsModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_product);
        // Must run before any bound view field is used below; it fills them through
        // NewAddProductAseActivity_ViewBinding, which throws if a required id is missing from the
        // layout.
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
        // Created before either load starts because both response handlers read the saved
        // selection from it.
        productSharedPreference = new ProductSharedPreference(this);
        txtRecivedQty.setVisibility(View.GONE);
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored account type picks the home screen: exactly "ASP" opens
                // ASPHomeActivity, any other value opens ASEHomeActivity. CLEAR_TOP removes
                // activities above an existing instance of that screen, and
                // overridePendingTransition(0, 0) turns off the transition animation.
                if (AppConstant.getPreferenceText("type").equals("ASP")) {
                    Intent intent = new Intent(NewAddProductAseActivity.this, ASPHomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Intent intent = new Intent(NewAddProductAseActivity.this, ASEHomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });
        // Must exist before the loads below, since each calls show() on it immediately.
        progressBarHandler = new ProgressBarHandler(this);
        dealer_id = getIntent().getStringExtra("dealer_id");
        // Without a "from" extra the length() call throws and the retailer list is loaded instead
        try {
            from = getIntent().getStringExtra("from");
            from.length();
            getProductListEndCustomer();

        } catch (Exception e) {
            getProductList();

        }
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so the store holds exactly the current selection rather than a
                // merge with the previous one. An empty list, as after a failed load, keeps the
                // saved selection.
                if (productsModelList.isEmpty()) {
                    finish();
                    return;
                }
                productSharedPreference.clearSharedprefereces();
                for (ProductsModel productsModel : productsModelList) {
                    // Only rows whose quantity is non-empty and not the exact text "0" are saved;
                    // for example, rows with "2", "" and "0" save just the first.
                    if (productsModel.getQty() != null && !productsModel.getQty().isEmpty() && !productsModel.getQty().equals("0")) {
                        productSharedPreference.addFavorite1(productsModel);
                    }
                }
                finish();
            }
        });

    }

    /**
     * Fetches products of type "RETAILER" for dealer_id, sending the stored token as a Bearer
     * header. The call is asynchronous; a successful response is appended, merged with saved
     * quantities and shown, while a non-2xx response only dismisses the progress dialog and leaves
     * the list empty.
     */
    public void getProductList() {
        progressBarHandler.show();
        MainInterface getProfileListResponseCall = ApiClient.getClient().create(MainInterface.class);
        Call<List<ProductsModel>> verifyNumberCall = getProfileListResponseCall.getRetailerProductList(dealer_id, "RETAILER", "Bearer " + AppConstant.getPreferenceText("token"));
        verifyNumberCall.enqueue(new Callback<List<ProductsModel>>() {
            @Override
            public void onResponse(Call<List<ProductsModel>> call, Response<List<ProductsModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    productsModelList.addAll(response.body());
                    // Saved quantities are matched by getProdProdCategoriedIds, not by position.
                    // Example: loaded ids A and B with saved B at qty 3 gives B a qty of 3 while A
                    // keeps the server value; if two saved entries share an id, the later one
                    // wins.
                    if (productSharedPreference.getFavorites() != null && !productSharedPreference.getFavorites().isEmpty()) {
                        List<ProductsModel> productsModels = productSharedPreference.getFavorites();

                        for (int i = 0; i < productsModelList.size(); i++) {
                            for (int j = 0; j < productsModels.size(); j++) {
                                if (productsModelList.get(i).getProdProdCategoriedIds().equals(productsModels.get(j).getProdProdCategoriedIds())) {
                                    Log.e("this is qty", productsModels.get(j).getQty());
                                    productsModelList.get(i).setQty(productsModels.get(j).getQty());
                                }
                            }

                        }

                    }
                    // The adapter is built on productsModelList itself and gets this activity as
                    // its AddQty listener.
                    NewProductListAdapter newProductListAdapter = new NewProductListAdapter(NewAddProductAseActivity.this, productsModelList, NewAddProductAseActivity.this);
                    recycleMain.setLayoutManager(new LinearLayoutManager(NewAddProductAseActivity.this));
                    recycleMain.setAdapter(newProductListAdapter);

                }
            }

            // Network or parsing errors are only logged, so the list stays empty and no product
            // can be picked.
            @Override
            public void onFailure(Call<List<ProductsModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Same flow as getProductList, but calls getRetailerByProductList with only dealer_id and the
     * token; it runs when the intent carries a "from" extra.
     */
    public void getProductListEndCustomer() {
        progressBarHandler.show();
        MainInterface getProfileListResponseCall = ApiClient.getClient().create(MainInterface.class);
        Call<List<ProductsModel>> verifyNumberCall = getProfileListResponseCall.getRetailerByProductList(dealer_id, "Bearer " + AppConstant.getPreferenceText("token"));
        verifyNumberCall.enqueue(new Callback<List<ProductsModel>>() {
            @Override
            public void onResponse(Call<List<ProductsModel>> call, Response<List<ProductsModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    productsModelList.addAll(response.body());
                    if (productSharedPreference.getFavorites() != null && !productSharedPreference.getFavorites().isEmpty()) {
                        List<ProductsModel> productsModels = productSharedPreference.getFavorites();

                        for (int i = 0; i < productsModelList.size(); i++) {
                            for (int j = 0; j < productsModels.size(); j++) {
                                if (productsModelList.get(i).getProdProdCategoriedIds().equals(productsModels.get(j).getProdProdCategoriedIds())) {
                                    Log.e("this is qty", productsModels.get(j).getQty());
                                    productsModelList.get(i).setQty(productsModels.get(j).getQty());
                                }
                            }

                        }

                    }
                    NewProductListAdapter newProductListAdapter = new NewProductListAdapter(NewAddProductAseActivity.this, productsModelList, NewAddProductAseActivity.this);
                    recycleMain.setLayoutManager(new LinearLayoutManager(NewAddProductAseActivity.this));
                    recycleMain.setAdapter(newProductListAdapter);

                }
            }

            @Override
            public void onFailure(Call<List<ProductsModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }


    /**
     * Called by the adapter when a row's quantity changes; pos is used as an index into
     * productsModelList, so it must lie between 0 and size() - 1.
     */
    @Override
    public void addQty(int pos, String qty) {
        productsModelList.get(pos).setQty(qty);
    }

    /**
     * Stores the received quantity on the same model; it is saved on submit only if that row's qty
     * also passes the submit filter.
     */
    @Override
    public void receivedQty(int pos, String qty) {
        productsModelList.get(pos).setReceived_qty(qty);
    }


    /**
     * Bound by the view binding like the fields above; txtRecivedQty is hidden in onCreate.
     */
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_recived_qty)
    TextView txtRecivedQty;
}

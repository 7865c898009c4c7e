/*
 * Loads a product list from the server, lets the user enter a quantity per row, and on submit
 * saves the rows with a quantity to ProductSharedPreference before closing. onCreate picks one of
 * two requests by whether the "from" extra is present: one keyed by the stored uid, the other by
 * the dealer_id extra with the fixed role "RETAILER". Both responses are appended to
 * productsModelList, quantities saved earlier are copied onto rows with the same category ids, and
 * the list goes to a NewProductListAdapter. The adapter reports edits back by position through
 * addQty and receivedQty, which write into the same list that submit later filters.
 */
package app.zenlaza.retailer;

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

public class NewAddProductRetailerActivity extends AppCompatActivity implements NewProductListAdapter.AddQty {

    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.recycle_main)
    RecyclerView recycleMain;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_recived_qty)
    TextView txtRecivedQty;
    ProgressBarHandler progressBarHandler;
    /**
     * dealer_id is used only by getProductList, and from is checked only for presence.
     */
    String dealer_id, from;
    ProductSharedPreference productSharedPreference;
    /**
     * Backs the adapter and is read by submit; it stays empty until a request succeeds, so
     * submitting before that just closes the screen.
     */
    List<ProductsModel> productsModelList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_product);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("ADD PRODUCT");
        // The toolbar's up arrow closes the screen without saving anything, unlike submit.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        productSharedPreference = new ProductSharedPreference(this);
        // Hidden here; receivedQty still updates the model if the adapter calls it.
        txtRecivedQty.setVisibility(View.GONE);
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewAddProductRetailerActivity.this, RetailerHomeActivity.class);
                // With CLEAR_TOP, if a RetailerHomeActivity is already in the task, every activity
                // above it is closed, so back from home does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                // Zero resource ids turn off the enter and exit animations for this switch.
                overridePendingTransition(0, 0);
            }
        });
        progressBarHandler = new ProgressBarHandler(this);
        dealer_id = getIntent().getStringExtra("dealer_id");
        // A missing "from" extra throws here and falls back to the dealer's product list
        try {
            // Any non-null value, even an empty string, selects the end-customer list; the value
            // is not read again.
            from = getIntent().getStringExtra("from");
            from.length();
            getProductListEndCustomer();
        }
        catch (Exception e) {
            getProductList();
        }

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unless this list is empty, the saved set is wiped before re-adding, so after
                // submit it holds exactly the items in this list whose qty is not null, empty or
                // the string "0". A product saved earlier but absent from this list is not kept.
                if (productsModelList.isEmpty()) {
                    finish();
                    return;
                }
                productSharedPreference.clearSharedprefereces();
                for (ProductsModel productsModel:productsModelList) {
                    if (productsModel.getQty()!=null && !productsModel.getQty().isEmpty()
                            && !productsModel.getQty().equals("0")) {
                        productSharedPreference.addFavorite1(productsModel);
                    }
                }
                finish();
            }
        });

    }

    public void getProductListEndCustomer() {
        progressBarHandler.show();
        MainInterface orderInterface = ApiClient.getClient().create(MainInterface.class);
        // uid and token are read from AppConstant preferences at call time, and the token is sent
        // with a "Bearer " prefix.
        Call<List<ProductsModel>> call = orderInterface.getRetailerByProductList(AppConstant.getPreferenceText("uid"),"Bearer "+AppConstant.getPreferenceText("token"));
        // On Android, Retrofit's enqueue runs the request off the UI thread and delivers both
        // callbacks on it, so views can be touched inside them.
        call.enqueue(new Callback<List<ProductsModel>>() {
            @Override
            public void onResponse(Call<List<ProductsModel>> call, Response<List<ProductsModel>> response) {
                progressBarHandler.dismiss();
                // A non-successful response only hides the progress bar; the list and adapter are
                // left as they were.
                if (response.isSuccessful()) {
                    productsModelList.addAll(response.body());
                    // Saved quantities are merged by matching getProdProdCategoriedIds. Every
                    // saved entry is compared with every fetched row, and when several match, the
                    // last one's qty wins. Example: with fetched rows A and B and a saved B with
                    // qty "3", B gets qty "3" and A keeps what the server sent.
                    if (productSharedPreference.getFavorites()!=null && !productSharedPreference.getFavorites().isEmpty()) {
                        ArrayList<ProductsModel> productsModelArrayList = productSharedPreference.getFavorites();
                        for (int i =0;i<productsModelList.size();i++) {
                            for (int j =0;j<productsModelArrayList.size();j++) {
                                if (productsModelList.get(i).getProdProdCategoriedIds().equals(productsModelArrayList.get(j).getProdProdCategoriedIds())) {
                                    Log.e("this is qty",productsModelArrayList.get(j).getQty());
                                    productsModelList.get(i).setQty(productsModelArrayList.get(j).getQty());
                                }
                            }
                        }
                    }
                    // A new adapter and layout manager are set on each successful load; the
                    // activity is the callback, so row edits land in productsModelList at the
                    // adapter position.
                    NewProductListAdapter productListRetailerAdapter = new NewProductListAdapter(NewAddProductRetailerActivity.this, productsModelList, NewAddProductRetailerActivity.this);
                    recycleMain.setLayoutManager(new LinearLayoutManager(NewAddProductRetailerActivity.this));
                    recycleMain.setAdapter(productListRetailerAdapter);
                }
            }

            @Override
            public void onFailure(Call<List<ProductsModel>> call, Throwable t) {
                // On failure only the cause is logged and the list stays as it was.
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    public void getProductList() {
        progressBarHandler.show();
        MainInterface orderInterface = ApiClient.getClient().create(MainInterface.class);
        // The dealer_id extra and the literal role "RETAILER" select the list; if the extra is
        // absent, null is passed.
        Call<List<ProductsModel>> call = orderInterface.getRetailerProductList(dealer_id,"RETAILER","Bearer "+AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<ProductsModel>>() {
            @Override
            public void onResponse(Call<List<ProductsModel>> call, Response<List<ProductsModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    productsModelList.addAll(response.body());
                    // Same merge as getProductListEndCustomer, without the per-item log.
                    if (productSharedPreference.getFavorites()!=null && !productSharedPreference.getFavorites().isEmpty()) {
                        ArrayList<ProductsModel> productsModelArrayList = productSharedPreference.getFavorites();
                        for (int i =0;i<productsModelList.size();i++) {
                            for (int j =0;j<productsModelArrayList.size();j++) {
                                if (productsModelList.get(i).getProdProdCategoriedIds().equals(productsModelArrayList.get(j).getProdProdCategoriedIds())) {
                                    productsModelList.get(i).setQty(productsModelArrayList.get(j).getQty());
                                }
                            }
                        }
                    }
                    NewProductListAdapter productListRetailerAdapter = new NewProductListAdapter(NewAddProductRetailerActivity.this, productsModelList, NewAddProductRetailerActivity.this);
                    recycleMain.setLayoutManager(new LinearLayoutManager(NewAddProductRetailerActivity.this));
                    recycleMain.setAdapter(productListRetailerAdapter);
                }
            }

            @Override
            public void onFailure(Call<List<ProductsModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }

    @Override
    public void addQty(int pos, String proriceOne) {
        // pos indexes productsModelList, which lines up because the adapter was given this same
        // list; the string is stored as given and filtered only at submit.
        productsModelList.get(pos).setQty(proriceOne);
    }

    @Override
    public void receivedQty(int pos, String qty) {
        // Stores the received quantity on the row; submit's filter looks only at qty, so this
        // value has no effect on which rows are kept.
        productsModelList.get(pos).setReceived_qty(qty);
    }
}

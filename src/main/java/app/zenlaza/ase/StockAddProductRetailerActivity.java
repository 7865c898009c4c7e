/*
 * Lets the user enter quantities for a dealer's products and keeps the chosen ones in
 * ProductSharedPreference. onCreate reads dealer_id from the intent and requests the product list.
 * When the list arrives, quantities saved earlier are copied onto matching products and the list
 * is shown with a NewProductListAdapter. The adapter reports edits back through addQty and
 * receivedQty, which write into productsModelList by position. Submitting rewrites the saved
 * selection from that list and closes the screen.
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

public class StockAddProductRetailerActivity extends AppCompatActivity implements NewProductListAdapter.AddQty{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.recycle_main)
    RecyclerView recycleMain;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_recived_qty)
    TextView txtRecivedQty;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    /**
     * Handed to the adapter as its data. The positions reported by addQty and receivedQty index
     * into this list.
     */
    List<ProductsModel> productsModelList =new ArrayList<>();
    ProgressBarHandler progressBarHandler;
    String dealer_id,from;
    ProductSharedPreference productSharedPreference;
    /**
     * Becomes true only in a successful onResponse. While the request is pending or after it
     * fails, it stays false, and submit just closes the screen.
     */
    boolean productsLoaded;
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
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        productSharedPreference=new ProductSharedPreference(this);

        // The layout's received-quantity label is hidden on this screen.
        txtRecivedQty.setVisibility(View.GONE);

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(StockAddProductRetailerActivity.this, ASEHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0,0);
            }
        });
        progressBarHandler=new ProgressBarHandler(this);
        dealer_id=getIntent().getStringExtra("dealer_id");
        getProductListEndCustomer();
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the product list has loaded, the saved selection is replaced as a whole.
                // It is cleared first, then only products whose quantity is non-null, non-empty
                // and not "0" are saved. Example: quantities "2", "" and "0" save only the first
                // product.
                if (!productsLoaded) {
                    finish();
                    return;
                }
                productSharedPreference.clearSharedprefereces();
               for (ProductsModel productsModel :productsModelList){
                   if (productsModel.getQty()!=null){
                       if (!productsModel.getQty().isEmpty() && !productsModel.getQty().equals("0")){
                           productSharedPreference.addFavorite1(productsModel);
                       }
                   }
               }
                finish();
            }
        });
    }
    public void getProductListEndCustomer() {
        progressBarHandler.show();
        MainInterface apiService = ApiClient.getClient().create(MainInterface.class);
        // The token saved in preferences is sent as a Bearer authorization value together with
        // dealer_id.
        Call<List<ProductsModel>> call = apiService.getRetailerByProductList(dealer_id,"Bearer " + AppConstant.getPreferenceText("token"));

        call.enqueue(new Callback<List<ProductsModel>>() {
            @Override
            public void onResponse(Call<List<ProductsModel>> call, Response<List<ProductsModel>> response) {
                progressBarHandler.dismiss();
                if (response.isSuccessful()) {
                    // Products are appended to the list, which starts empty.
                    productsModelList.addAll(response.body());
                    productsLoaded = true;
                    // Saved quantities are merged by comparing getProdProdCategoriedIds. Every
                    // saved entry is checked for each product, so if two saved entries share an
                    // id, the later one's quantity wins. For example, a saved entry with quantity
                    // "3" for a product's id makes that row open with 3.
                    if (productSharedPreference.getFavorites() != null && !productSharedPreference.getFavorites().isEmpty()){
                        ArrayList<ProductsModel> favorites = productSharedPreference.getFavorites();
                        for (int i=0;i<productsModelList.size();i++){
                            for (int j=0;j<favorites.size();j++){
                                if (productsModelList.get(i).getProdProdCategoriedIds().equals(favorites.get(j).getProdProdCategoriedIds())){
                                    Log.e("this is qty",favorites.get(j).getQty());
                                    productsModelList.get(i).setQty(favorites.get(j).getQty());
                                }
                            }
                        }
                    }
                    // The activity passes itself as the AddQty listener, so edits in the rows
                    // reach addQty and receivedQty below.
                    NewProductListAdapter customerAdapter = new NewProductListAdapter(StockAddProductRetailerActivity.this, productsModelList,StockAddProductRetailerActivity.this);
                    recycleMain.setLayoutManager(new LinearLayoutManager(StockAddProductRetailerActivity.this));
                    recycleMain.setAdapter(customerAdapter);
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
    public void addQty(int position, String Qty) {
        productsModelList.get(position).setQty(Qty);
    }

    @Override
    public void receivedQty(int position, String Qty) {
        productsModelList.get(position).setReceived_qty(Qty);
    }
}

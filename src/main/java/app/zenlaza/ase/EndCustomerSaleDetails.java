/*
 * Shows one end-customer sale, with its header details and its product lines, both fetched from
 * the server by the sale id passed in the launching intent. onCreate inflates the layout, binds
 * the views and sets up the toolbar. It then starts two independent asynchronous Retrofit
 * requests, getSalesDetails and getSalesLineList, which share one progress indicator and fill
 * different parts of the screen when their callbacks run. A home icon sends the user back to
 * either the ASP or the ASE home screen, depending on a stored preference.
 */
package app.zenlaza.ase;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.adapter.EndCustomerSaleProductListAdapter;
import app.zenlaza.asp.ASPHomeActivity;
import app.zenlaza.models.EndCustomerSaleHeader;
import app.zenlaza.models.EndCustomerSaleProduct;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProgressBarHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EndCustomerSaleDetails extends AppCompatActivity {


  @BindView(R.id.txt_toolbar)
  TextView txtToolbar;
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.txt_retailer)
  TextView txtRetailer;
  @BindView(R.id.recycle_product)
  RecyclerView recycleProduct;
  @BindView(R.id.txt_sale_id)
  TextView txtSaleId;
  @BindView(R.id.txt_sale_date)
  TextView txtSaleDate;
  @BindView(R.id.txt_status)
  TextView txtStatus;
  @BindView(R.id.img_home)
  ImageView imgHome;
  @BindView(R.id.linear_toolbar)
  LinearLayout linearToolbar;
  @BindView(R.id.edt_attendees)
  EditText edtAttendees;
  @BindView(R.id.edt_cutoff)
  EditText edtCutoff;
  /**
   * Shared by both network requests; each request shows it when it starts and dismisses it in both
   * of its callbacks.
   */
  ProgressBarHandler progressBarHandler;
  /**
   * Sale id read from the intent extra; it is null if the extra is absent, and it is passed to
   * both requests unchanged.
   */
  String endCustomerSaleID;


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_endcustomer_sale_details);
    // Binding has to follow setContentView, because it looks the views up in the inflated layout;
    // the toolbar and text calls after it rely on those fields being set.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    // getSupportActionBar returns the bar set up from the bound toolbar on the line above.
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    txtToolbar.setText("END CUSTOMER SALE");
    // Tapping the up arrow only closes this screen, returning to the activity below it.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    progressBarHandler = new ProgressBarHandler(this);

    // The id must be read before the two fetches below, which both send it.
    endCustomerSaleID = getIntent().getStringExtra("endCustomerSaleID");
    getSalesDetails();
    getSalesLineList();
    imgHome.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The stored user type picks the destination: exactly "ASP" goes to ASPHomeActivity, and
        // any other value goes to ASEHomeActivity.
        if (AppConstant.getPreferenceText("type").equals("ASP")) {
          Intent intent = new Intent(EndCustomerSaleDetails.this, ASPHomeActivity.class);
          // CLEAR_TOP removes the activities above an existing instance of the home screen in the
          // back stack, and overridePendingTransition(0, 0) after finish suppresses the switch
          // animation.
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(intent);
          finish();
          overridePendingTransition(0, 0);
        } else {
          Intent intent = new Intent(EndCustomerSaleDetails.this, ASEHomeActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(intent);
          finish();
          overridePendingTransition(0, 0);
        }
      }
    });
  }

  /**
   * Requests the sale header without an authorization header and fills the summary fields from the
   * first element of the returned list.
   */
  public void getSalesDetails() {
    progressBarHandler.show();
    MainInterface taskService = ApiClient.getClient().create(MainInterface.class);
    Call<List<EndCustomerSaleHeader>> call = taskService.getEndcustomerSaleHeader(endCustomerSaleID);
    call.enqueue(new Callback<List<EndCustomerSaleHeader>>() {

      @Override
      public void onResponse(Call<List<EndCustomerSaleHeader>> call, Response<List<EndCustomerSaleHeader>> response) {
        progressBarHandler.dismiss();
        // A non-successful response leaves the fields untouched; only the progress indicator is
        // dismissed.
        if (response.isSuccessful()) {
          // An empty list or a null body makes get(0) or body() throw; the exception is caught and
          // printed, and the fields stay as they were. The sale date passes through
          // AppConstant.ChangeToformat before it is displayed.
          try {
            txtSaleId.setText(response.body().get(0).getSalesId());
            txtSaleDate.setText(AppConstant.ChangeToformat(response.body().get(0).getSalesDate()));
            txtStatus.setText(response.body().get(0).getStatusReason());
            txtRetailer.setText(response.body().get(0).getRetailer());
            edtAttendees.setText(response.body().get(0).getNoOfAttendees());
            edtCutoff.setText(response.body().get(0).getNoOfBillsCut());
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onFailure(Call<List<EndCustomerSaleHeader>> call, Throwable t) {
        progressBarHandler.dismiss();

        // Network or parsing failures are only logged, so the screen keeps its empty fields.
        Log.e("Error", t.toString());
      }
    });

  }

  /**
   * Fetches the product lines with a Bearer token read from preferences and shows them in the
   * list.
   */
  public void getSalesLineList() {
    progressBarHandler.show();
    MainInterface taskService = ApiClient.getClient().create(MainInterface.class);
    Call<List<EndCustomerSaleProduct>> call = taskService.getEndCustomerSaleProduct(endCustomerSaleID, "Bearer " + AppConstant.getPreferenceText("token"));
    call.enqueue(new Callback<List<EndCustomerSaleProduct>>() {

      @Override
      public void onResponse(Call<List<EndCustomerSaleProduct>> call, Response<List<EndCustomerSaleProduct>> response) {
        progressBarHandler.dismiss();
        if (response.isSuccessful()) {
          // Each successful response sets a new adapter and a LinearLayoutManager, giving a
          // vertical list of the returned lines.
          List<EndCustomerSaleProduct> productList = response.body();
          EndCustomerSaleProductListAdapter adapter = new EndCustomerSaleProductListAdapter(EndCustomerSaleDetails.this, productList);
          recycleProduct.setLayoutManager(new LinearLayoutManager(EndCustomerSaleDetails.this));
          recycleProduct.setAdapter(adapter);
        }
      }

      @Override
      public void onFailure(Call<List<EndCustomerSaleProduct>> call, Throwable t) {
        // On failure the list gets no adapter and the error is only logged.
        progressBarHandler.dismiss();

        Log.e("Error", t.toString());


      }
    });
  }
}

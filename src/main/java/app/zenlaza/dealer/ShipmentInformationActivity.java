/*
 * Shows the shipment details of one invoice. onCreate binds the views, sets up the toolbar with a
 * back arrow and a home icon, reads the invoice id from the launching intent under the key "id",
 * and starts one network request. The request sends that id, the stored user id and a bearer
 * token. When the reply holds a non-empty list, only its first element fills the text fields. A
 * progress indicator stays up for the request's whole span and is dismissed on both success and
 * failure.
 */
package app.zenlaza.dealer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.models.DealerShipmentDetailsModel;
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

public class ShipmentInformationActivity extends AppCompatActivity {
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_invoice_no)
    TextView txtInvoiceNo;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_buyer_name)
    TextView txtBuyerName;
    @BindView(R.id.txt_buyer_number)
    TextView txtBuyerNumber;
    @BindView(R.id.txt_cosignee)
    TextView txtCosignee;
    @BindView(R.id.txt_transporter_name)
    TextView txtTransporterName;
    @BindView(R.id.txt_destination)
    TextView txtDestination;
    @BindView(R.id.txt_dispatch_no)
    TextView txtDispatchNo;
    @BindView(R.id.txt_dispatch_date)
    TextView txtDispatchDate;
    @BindView(R.id.txt_sales_person)
    TextView txtSalesPerson;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;

    /**
     * Created in onCreate before the request starts, since getShipmentApidetails calls show on it
     * straight away.
     */
    ProgressBarHandler progressBarHandler;
    /**
     * Invoice id from the intent; it is null if the launcher left out the "id" extra, and it is
     * passed to the request unchanged.
     */
    String invoice_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipment_information);
        // Must follow setContentView so the binding can find the layout's views; every view field
        // used below depends on it.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        progressBarHandler = new ProgressBarHandler(this);
        // These calls act on the action bar set just above; the title is hidden because txtToolbar
        // shows the screen name instead.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtToolbar.setText("SHIPMENT INFORMATION");
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ShipmentInformationActivity.this,DealerHomeActivity.class);
                // CLEAR_TOP brings an existing home activity forward and removes the screens above
                // it; finish also closes this one, and overridePendingTransition(0, 0) skips the
                // animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0,0);
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow only closes this screen and leaves whatever lies beneath it in
                // the stack.
                finish();
            }
        });

        invoice_id = getIntent().getStringExtra("id");
        // The request starts after the toolbar setup, so its callbacks only touch views that are
        // already bound.
        getShipmentApidetails();
    }


    /**
     * Queues an asynchronous call; on Android, Retrofit runs the callbacks on the main thread, so
     * they can set view text directly.
     */
    public void getShipmentApidetails() {
        progressBarHandler.show();
        // The stored token is sent with a "Bearer " prefix, so a token abc becomes "Bearer abc".
        Call<List<DealerShipmentDetailsModel>> call = ApiClient.getClient().create(MainInterface.class).getShipmentDetails(invoice_id,AppConstant.getPreferenceText("uid"),"Bearer "+AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<DealerShipmentDetailsModel>>() {
            @Override
            public void onResponse(Call<List<DealerShipmentDetailsModel>> call, Response<List<DealerShipmentDetailsModel>> response) {
                progressBarHandler.dismiss();
                // An unsuccessful status, a null body or an empty list all leave the fields as the
                // layout set them; only the first record is shown, even when more come back.
                if(response.isSuccessful() && response.body() != null && !response.body().isEmpty()){

                    txtInvoiceNo.setText(response.body().get(0).getInvoiceNo());
                    // The invoice date goes through AppConstant.ChangeToformat, while the dispatch
                    // date below is shown as received.
                    txtDate.setText(AppConstant.ChangeToformat(response.body().get(0).getInvoiceddate()));
                    txtBuyerName.setText(response.body().get(0).getBuyerName());
                    txtBuyerNumber.setText(response.body().get(0).getBuyerNumber());
                    txtCosignee.setText(response.body().get(0).getConsignee());
                    txtTransporterName.setText(response.body().get(0).getTranspoterName());
                    txtDestination.setText(response.body().get(0).getDestination());
                    txtDispatchNo.setText(response.body().get(0).getDispachedDocumentNumber());
                    txtDispatchDate.setText(response.body().get(0).getDispachedDate());
                    txtSalesPerson.setText(response.body().get(0).getSalesPerson());
                    // The total arrives as text and is shown with two decimals, so "1234.5"
                    // becomes "1234.50"; String.format uses the default locale, so the decimal
                    // separator follows the device.
                    totalAmount.setText(String.format("%.2f", Double.parseDouble(response.body().get(0).getTotalAmount())));



                }
            }
            @Override
            public void onFailure(Call<List<DealerShipmentDetailsModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                // On failure the fields stay unfilled and the error is only logged.
                Log.e("Error",t.toString());
            }
        });
    }
}

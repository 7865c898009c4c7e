/*
 * Shows one dealer order's details and, on request, its attachments. onCreate binds the views,
 * reads the order id from the intent key "order_id" and starts the details request. It then sets
 * up the toolbar, the home icon, the back arrow and a load button. The details reply fills the
 * description, PDD, sales-order date and id, and the total, all from the first record. Pressing
 * the load button makes a second request with the same order id; on success it hides the button
 * and shows the attachments in a horizontal list, and the submit button just closes the screen.
 */
package app.zenlaza.dealer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.adapter.AttachmentWebAdapter;
import app.zenlaza.models.DealerOrderDetailsModel;
import app.zenlaza.models.DealerOrderlistModel;
import app.zenlaza.retrofit_interface.MainInterface;
import app.zenlaza.utill.ApiClient;
import app.zenlaza.utill.AppConstant;
import app.zenlaza.utill.ProgressBarHandler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are filled by ButterKnife.bind in onCreate; the text fields change only in
 * orderDetailbyOrderId's callback.
 */
public class SingleOrderDetailsActivity extends AppCompatActivity {
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.txt_order_id)
    TextView txtOrderId;
    @BindView(R.id.txt_quantity)
    TextView txtQuantity;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.recycle_attachment)
    RecyclerView recycleAttachment;
    @BindView(R.id.txt_add_attachment)
    TextView txtAddAttachment;
    @BindView(R.id.txt_so_id)
    TextView txtSoId;
    @BindView(R.id.txt_so_date)
    TextView txtSoDate;
    @BindView(R.id.txt_pdd)
    TextView txtPdd;
    @BindView(R.id.txt_total_amount)
    TextView txtTotalAmount;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;

    String quantity, description, id;
    /**
     * Order id from the intent, used by both the details request and the attachment request; it is
     * null if the extra is missing.
     */
    String order_id;
    /**
     * Created before orderDetailbyOrderId runs, since that method shows it at once.
     */
    ProgressBarHandler progressBarHandler;
    @BindView(R.id.btn_load)
    Button btnLoad;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_single_order_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        progressBarHandler = new ProgressBarHandler(this);

        // An exception while reading the intent or starting the request is caught here, so the
        // rest of onCreate still sets up the toolbar.
        try {
            order_id = getIntent().getStringExtra("order_id");
            // The request is only queued here; its callback runs later on the main thread, after
            // onCreate has returned, so the setup below is in place by then.
            orderDetailbyOrderId();
        } catch (Exception e) {

        }


        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtToolbar.setText("ORDER DETAILS");
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SingleOrderDetailsActivity.this, DealerHomeActivity.class);
                // CLEAR_TOP brings an existing home activity forward and drops the screens above
                // it; this screen also finishes, with no transition animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);

            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        // Attachments are not fetched with the details; they load only when the user taps this
        // button.
        btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadAllImages();
            }
        });


    }

    /**
     * Fetches the order by order_id with the stored token as a bearer value; the callbacks run on
     * the main thread, so they update views directly.
     */
    public void orderDetailbyOrderId() {
        progressBarHandler.show();
        Call<List<DealerOrderDetailsModel>> call = ApiClient.getClient().create(MainInterface.class).getOrderDetailsById(order_id, "Bearer " + AppConstant.getPreferenceText("token"));
        call.enqueue(new Callback<List<DealerOrderDetailsModel>>() {
            @Override
            public void onResponse(Call<List<DealerOrderDetailsModel>> call, Response<List<DealerOrderDetailsModel>> response) {
                progressBarHandler.dismiss();
                // A failed status, a null body or an empty list leaves the fields untouched, and
                // only the first record is used.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    txtDescription.setText(response.body().get(0).getOrderDescription());
                    txtPdd.setText(response.body().get(0).getPdd());
                    // The sales-order date is reformatted through AppConstant.ChangeToformat,
                    // while PDD is shown as received.
                    txtSoDate.setText(AppConstant.ChangeToformat(response.body().get(0).getSoDate()));
                    txtSoId.setText(response.body().get(0).getSoId());
                    // The total is shown with two decimals, so "250" becomes "250.00"; text that
                    // does not parse is caught here, the total keeps its layout text, and the
                    // fields already set stay filled.
                    try {
                        txtTotalAmount.setText(String.format("%.2f", Double.parseDouble(response.body().get(0).getTotalAmnt())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<DealerOrderDetailsModel>> call, Throwable t) {
                progressBarHandler.dismiss();
                Log.e("Error", t.toString());
            }
        });
    }


    /**
     * Fetches the order's attachments by order_id alone, with no token; it can run again while the
     * button is still visible.
     */
    public void loadAllImages() {
        progressBarHandler.show();
        Call<ArrayList<DealerOrderlistModel.Attachment>> call = ApiClient.getClient().create(MainInterface.class).getAttachment(order_id);
        call.enqueue(new Callback<ArrayList<DealerOrderlistModel.Attachment>>() {
            @Override
            public void onResponse(Call<ArrayList<DealerOrderlistModel.Attachment>> call, Response<ArrayList<DealerOrderlistModel.Attachment>> response) {
                progressBarHandler.dismiss();
                // Only a successful status swaps the button for the list; each success builds a
                // fresh horizontal layout manager and adapter from the returned list.
                if (response.isSuccessful()) {
                    btnLoad.setVisibility(View.GONE);
                    recycleAttachment.setVisibility(View.VISIBLE);
                    List<DealerOrderlistModel.Attachment> attachmentList = response.body();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(SingleOrderDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    recycleAttachment.setLayoutManager(layoutManager);
                    AttachmentWebAdapter newAdapter = new AttachmentWebAdapter(SingleOrderDetailsActivity.this, attachmentList);
                    recycleAttachment.setAdapter(newAdapter);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<DealerOrderlistModel.Attachment>> call, Throwable t) {
                progressBarHandler.dismiss();
                // On failure the button stays visible, so the user can tap it to try again.
                Log.e("Error", t.toString());
            }
        });
    }

    /**
     * Reached through the binding's debounced click listener; it only closes the screen.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        finish();
    }
}

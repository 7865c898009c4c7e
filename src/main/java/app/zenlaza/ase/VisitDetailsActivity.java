/*
 * Displays one visit read-only: the retailer, notes and address of a VisitListModel passed in the
 * intent. The toolbar is titled VISIT DETAILS, its back arrow closes the screen, and a home icon
 * returns to ASEHomeActivity. onCreate binds the views, fills them from the model and parses its
 * coordinates into doubles. It also sets the check-in box from the model's flag, then hides that
 * box and shows the linear_current section.
 */
package app.zenlaza.ase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.models.CreateCampaignRetailerModel;
import app.zenlaza.models.VisitListModel;
import app.zenlaza.utill.ProgressBarHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thebrownarrow.permissionhelper.ActivityManagePermission;

import java.util.ArrayList;
import java.util.List;

public class VisitDetailsActivity extends ActivityManagePermission {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    ProgressBarHandler progressBarHandler;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.txt_retailer)
    TextView txtRetailer;
    @BindView(R.id.edt_notes)
    TextView edtNotes;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_chk)
    CheckBox txtChk;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.linear_current)
    LinearLayout linearCurrent;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;

    /**
     * The visit being shown, set in onCreate from the intent's "model" extra.
     */
    VisitListModel club;
    /**
     * Both stay 0.0 when the model's coordinates fail to parse on the first run.
     */
    double currentLatitude, currentLongitude;

    List<CreateCampaignRetailerModel> retailerCampignlistModelList = new ArrayList<>();
    String retailer_id, notes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_details);
        ButterKnife.bind(this);

        progressBarHandler = new ProgressBarHandler(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtToolbar.setText("VISIT DETAILS");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VisitDetailsActivity.this.finish();
            }
        });

        // The caller must supply a VisitListModel under "model", since its getters are called
        // right after this line with no null check.
        club = (VisitListModel) getIntent().getSerializableExtra("model");
        edtNotes.setText(club.getNotes());
        txtAddress.setText(club.getAddress());
        // Both values parse inside one try. If the latitude parses but the longitude does not, the
        // latitude keeps its new value and the longitude keeps its old one. A null or non-numeric
        // string lands in the catch.
        try {
            currentLatitude = Double.parseDouble(club.getLatitude());
            currentLongitude = Double.parseDouble(club.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }

        txtRetailer.setText(club.getRetailer());

        // Only the exact string "True" checks the box; "true", "False", an empty string or null
        // all leave it unchecked.
        if (club.getCheckin() != null && !club.getCheckin().isEmpty()){
            if (club.getCheckin().equals("True")){
                txtChk.setChecked(true);
            }else {
                txtChk.setChecked(false);
            }
        }else {
            txtChk.setChecked(false);
        }

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VisitDetailsActivity.this, ASEHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });

        // Whatever state was set above, the box is then made non-interactive and removed from the
        // layout, so after onCreate the check-in flag is not shown.
        txtChk.setEnabled(false);
        txtChk.setVisibility(View.GONE);
        linearCurrent.setVisibility(View.VISIBLE);
    }
}

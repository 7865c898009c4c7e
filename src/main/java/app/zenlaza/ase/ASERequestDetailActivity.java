/*
 * Shows the details of one request, which is passed in as a serialized RequestListModel under the
 * intent extra "model". onCreate sets the layout, binds the views with ButterKnife, and sets up
 * the toolbar with a back arrow and no title. It then wires the back and home actions and copies
 * four fields of the model into text views. The home icon sends the user to one of two home
 * screens, chosen by the stored "type" preference.
 */
package app.zenlaza.ase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.asp.ASPHomeActivity;
import app.zenlaza.models.RequestListModel;
import app.zenlaza.utill.AppConstant;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ASERequestDetailActivity extends AppCompatActivity {

    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.txt_retailer)
    TextView txtRetailer;
    @BindView(R.id.txt_request_type)
    TextView txtRequestType;
    @BindView(R.id.edt_notes)
    TextView edtNotes;
    @BindView(R.id.edt_comments)
    TextView edtComments;

    /**
     * Read once in onCreate from the "model" extra. The launching intent must carry a
     * RequestListModel under that key, because its getters are called right away.
     */
    RequestListModel club;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aserequest_detail);

        // Must come after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Once the toolbar is installed as the action bar, getSupportActionBar returns it, so the
        // setters below act on this toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtToolbar.setText("REQUEST DETAILS");

        // The back arrow only closes this screen, returning to whatever launched it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A "type" of "ASP" leads to the ASP home screen; any other value leads to the ASE
                // home. FLAG_ACTIVITY_CLEAR_TOP drops the activities above an existing home
                // instance. overridePendingTransition(0, 0) turns off the switch animation.
                if (AppConstant.getPreferenceText("type").equals("ASP")) {
                    Intent intent = new Intent(ASERequestDetailActivity.this, ASPHomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Intent intent = new Intent(ASERequestDetailActivity.this, ASEHomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });

        // getSerializableExtra returns a deserialized copy, so changes to club do not reach the
        // caller's object.
        club = (RequestListModel) getIntent().getSerializableExtra("model");

        txtRequestType.setText(club.getRequestType());
        edtNotes.setText(club.getRemarks());
        txtRetailer.setText(club.getRequestId());
        edtComments.setText(club.getComment());
    }
}

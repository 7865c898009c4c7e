/*
 * Shows a scrollable list of this month's visit records, passed in by the launching screen, under
 * the title VISITS. onCreate binds the views and sets up the toolbar with a back arrow that closes
 * the screen. It then reads the list from the intent and hands it to TotalVisitPerMonthListAdapter
 * in a vertical RecyclerView. A home icon returns to ASEHomeActivity.
 */
package app.zenlaza.ase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.adapter.TotalVisitPerMonthListAdapter;
import app.zenlaza.models.ASEDashBoardModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class TotalVisitPerMonthActivity extends AppCompatActivity {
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

    /**
     * This empty list is replaced in onCreate by the one from the intent.
     */
    ArrayList<ASEDashBoardModel.Aseaspvisitsthismonth> totalVisitPerMonthList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_visit_per_month);
        // Must follow setContentView, because binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar's action bar here because the toolbar was
        // installed on the line above.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("VISITS");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TotalVisitPerMonthActivity.this.finish();
            }
        });

        // The caller must put a serializable ArrayList under the key "list". The cast is
        // unchecked, and if the extra is absent the adapter receives null.
        totalVisitPerMonthList = (ArrayList<ASEDashBoardModel.Aseaspvisitsthismonth>) getIntent().getSerializableExtra("list");

        TotalVisitPerMonthListAdapter adapter = new TotalVisitPerMonthListAdapter(this,totalVisitPerMonthList);
        recycleMain.setLayoutManager(new LinearLayoutManager(this));
        recycleMain.setAdapter(adapter);

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TotalVisitPerMonthActivity.this, ASEHomeActivity.class);
                // CLEAR_TOP finishes any activities above an existing ASEHomeActivity in the task
                // so it comes to the front. finish then closes this screen, and zero transition
                // resources turn off the switch animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }
}

/*
 * Shows the list of beats handed over by the launching screen as a Serializable extra under
 * "list", in a vertical RecyclerView with dividers drawn by BeatAdapter. The toolbar shows a title
 * and back arrow, and the home image returns to the home screen with the activities above it
 * cleared.
 */
package app.zenlaza.ase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.adapter.BeatAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class BeatListActivity extends AppCompatActivity {
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.recycle_beat)
    RecyclerView recycleBeat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beat_list);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtToolbar.setText("BEATS");
        // This listener is replaced by the one set further down, since the toolbar keeps a single
        // navigation listener.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BeatListActivity.this,ASEHomeActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing home activity in the task and closes
                // the activities above it; finishing here and passing 0,0 ends this screen without
                // an animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(0,0);
            }
        });
        // This later listener is the one that takes effect, so the back arrow finishes the
        // activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The element type is not checked here; BeatAdapter decides how to read each entry.
        ArrayList beatList = (ArrayList) getIntent().getSerializableExtra("list");
        BeatAdapter adapter = new BeatAdapter(BeatListActivity.this, beatList);
        // The divider orientation matches the vertical LinearLayoutManager set next, so a line is
        // drawn between rows.
        DividerItemDecoration decoration = new DividerItemDecoration(BeatListActivity.this, LinearLayoutManager.VERTICAL);
        recycleBeat.addItemDecoration(decoration);
        recycleBeat.setLayoutManager(new LinearLayoutManager(BeatListActivity.this));
        recycleBeat.setAdapter(adapter);

    }
}

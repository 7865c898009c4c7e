/*
 * Shows a single image whose location arrives as the "image" string extra of the launching intent.
 * ButterKnife binds the toolbar and image views, the toolbar becomes the action bar with a back
 * arrow and no title, and Glide loads the extra into the image view. Tapping the navigation icon
 * finishes the activity.
 */
package app.zenlaza.dealer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zenlaza.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

public class ViewImageActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;

    String image;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        // Must follow setContentView, because the bound views are looked up in the inflated layout
        // and the toolbar calls below need them.
        ButterKnife.bind(ViewImageActivity.this);

        setSupportActionBar(toolbar);

        // getSupportActionBar returns this toolbar only after setSupportActionBar above, so these
        // four calls depend on that order.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The value is handed to Glide unchanged.
        image=getIntent().getStringExtra("image");
        Glide.with(ViewImageActivity.this).load(image).into(imgPhoto);

    }
}

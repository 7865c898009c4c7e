/*
 * Hosts a subclass's screen inside a shared frame with a toolbar and a slide-out drawer menu.
 * onCreate sets the base layout and hands the drawer to menuinitilization from the parent class.
 * It then inflates the layout named by layoutResID() into the frame. The overridden setContentView
 * and setTitle write into views found in onCreate, so they only work after it has run.
 */
package app.zenlaza.ase;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.zenlaza.R;
import app.zenlaza.utill.ProgressBarHandler;
import app.zenlaza.widget.MenuDrawerManager;

public abstract class AseBaseActivity extends AseNavigationDrawer {


    String language;
    ImageView imgMenu;
    Toolbar toolbar;
    TextView txtToolbar;

    private LayoutInflater inflaterBase;
    FrameLayout mainLinear;
    ProgressBarHandler progressBarHandler;

    private MenuDrawerManager mMenuDrawer;

    protected abstract int layoutResID();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the parent's setContentView directly because the override below inflates into
        // mainLinear, which is still null at this point.
        super.setContentView(R.layout.activity_base);
        mMenuDrawer =  new MenuDrawerManager(this, 0, 0);
        mMenuDrawer.setContentView(R.layout.activity_base);

        mMenuDrawer.setMenuView(R.layout.drawer_layout_ase);
        menuinitilization(mMenuDrawer);
        mainLinear = findViewById(R.id.main_linear);
        imgMenu = findViewById(R.id.img_menu);
        txtToolbar = findViewById(R.id.txt_toolbar);
        toolbar = findViewById(R.id.toolbar);
        inflaterBase = LayoutInflater.from(this);
        // Clears anything the base layout placed in the frame so only the subclass layout is
        // shown.
        mainLinear.removeAllViews();
        View view = inflaterBase.inflate(layoutResID(), null);

        mainLinear.addView(view);
        progressBarHandler = new ProgressBarHandler(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuDrawer.toggleMenu();

            }
        });
    }

    /**
     * Overloads rather than overrides Activity.setTitle(CharSequence). A String argument resolves
     * here and fills the custom toolbar text, since the built-in title is hidden.
     */
    public void setTitle(String title) {
        txtToolbar.setText(title);

    }

    // Child layouts are inflated into the base content frame
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        getLayoutInflater().inflate(layoutResID, mainLinear, true);
    }
}

/*
 * Wraps each subclass screen in a shared frame that has a toolbar and a slide-out menu. In
 * onCreate it sets the base layout and builds a MenuDrawerManager with the retailer drawer as its
 * menu, passing it to menuinitilization. It then finds the frame and toolbar views, clears the
 * frame and inflates the subclass's layoutResID() into it. After that point, setContentView adds
 * layouts inside the frame instead of replacing the window content. The menu icon in the toolbar
 * toggles the drawer.
 */
package app.zenlaza.retailer;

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

public abstract class RetailerBaseActivity extends RetailerNavigationDrawer {

    private LayoutInflater inflaterBase;
    private MenuDrawerManager mMenuDrawer;
    String language;
    ProgressBarHandler progressBarHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass version because this class's own setContentView inflates into
        // mainLinear, which is still null at this point.
        super.setContentView(R.layout.activity_base);

        mMenuDrawer = new MenuDrawerManager(this, 0, 0);
        mMenuDrawer.setContentView(R.layout.activity_base);
        mMenuDrawer.setMenuView(R.layout.drawer_layout_retailer);
        menuinitilization(mMenuDrawer);
        mainLinear = (FrameLayout) findViewById(R.id.main_linear);
        imgMenu = (ImageView) findViewById(R.id.img_menu);
        txtToolbar = (TextView) findViewById(R.id.txt_toolbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        inflaterBase = LayoutInflater.from(this);
        mainLinear.removeAllViews();
        // A null parent means the layout_ attributes on the inflated root are not applied, since
        // no parent exists to build its layout params.
        View view = inflaterBase.inflate(layoutResID(), null);
        mainLinear.addView(view);
        progressBarHandler = new ProgressBarHandler(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                mMenuDrawer.toggleMenu();
            }
        });
    }

    FrameLayout mainLinear;
    ImageView imgMenu;
    TextView txtToolbar;
    Toolbar toolbar;

    /**
     * Takes a String, so it overloads Activity.setTitle(CharSequence) rather than overriding it,
     * and a String argument resolves here to the custom toolbar text.
     */
    public void setTitle(String string) {
        txtToolbar.setText(string);
    }

    /**
     * Subclasses return the layout that onCreate places inside the frame.
     */
    protected abstract int layoutResID();

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        getLayoutInflater().inflate(layoutResID, mainLinear, true);
    }
}

/*
 * Gives dealer screens a shared frame: a toolbar whose menu button toggles a side drawer, and a
 * content frame into which the subclass layout is inflated. Subclasses supply that layout through
 * layoutResID, which onCreate reads after the base views are found. setTitle writes the toolbar
 * text.
 */
package app.zenlaza.dealer;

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

public abstract class DealerBaseActivity extends DealerNavigationDrawer {

    private MenuDrawerManager mMenuDrawer;
    FrameLayout mainLinear;
    ImageView imgMenu;
    TextView txtToolbar;
    Toolbar toolbar;
    private LayoutInflater inflaterBase;
    ProgressBarHandler progressBarHandler;
    String language;
    
    /**
     * Must return a layout id; it is inflated during onCreate, so any state a subclass sets after
     * super.onCreate is not yet set when this is called.
     */
    protected abstract int layoutResID();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls super directly, because the override below inflates into mainLinear, which is
        // still null at this point.
        super.setContentView(R.layout.activity_base);
        mMenuDrawer = new MenuDrawerManager(this, 0, 0);
        mMenuDrawer.setContentView(R.layout.activity_base);
        mMenuDrawer.setMenuView(R.layout.drawer_layout);
        menuinitilization(mMenuDrawer);
        mainLinear=(FrameLayout)findViewById(R.id.main_linear);
        imgMenu=(ImageView)findViewById(R.id.img_menu);
        txtToolbar=(TextView)findViewById(R.id.txt_toolbar);
        toolbar=(Toolbar) findViewById(R.id.toolbar);

        inflaterBase= LayoutInflater.from(this);

        // Subclass layout goes into the base content frame
        mainLinear.removeAllViews();
        // With a null parent the root element's layout_ attributes are not applied; addView then
        // gives the view the frame's default parameters.
        View inflate = inflaterBase.inflate(layoutResID(), null);
        mainLinear.addView(inflate);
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



    /**
     * This overload takes a String, so String arguments land here and set the custom toolbar text
     * rather than the activity title.
     */
    public void setTitle(String title) {
        txtToolbar.setText(title);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Layouts set after onCreate are added to the content frame next to the layoutResID view
        // instead of replacing the whole screen.
        getLayoutInflater().inflate(layoutResID, mainLinear, true);
    }
}

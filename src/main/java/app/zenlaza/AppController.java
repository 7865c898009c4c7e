package app.zenlaza;

import android.app.Application;
import android.content.Context;

/**
 * The application object. AppConstant and ApiClient reach the application context through it, so
 * the instance is set in onCreate, before any activity starts.
 */
public class AppController extends Application {

    private static AppController mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public static Context getAppContext() {
        return mInstance.getApplicationContext();
    }
}

package app.zenlaza.SimpleCropImage;

import android.app.Activity;
import android.os.Bundle;

/**
 * Target of the screens' startCropImage(), which no code path calls. It takes the extras
 * "image-path", "scale", "aspectX" and "aspectY", crops nothing and finishes at once, so the
 * caller gets RESULT_CANCELED.
 */
public class CropImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

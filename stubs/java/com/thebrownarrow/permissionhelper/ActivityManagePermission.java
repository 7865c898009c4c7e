// Stand-in for the com.thebrownarrow.permissionhelper library (not served by any registry):
// an AppCompatActivity that asks for run-time permissions and reports the outcome to a
// PermissionResult.
package com.thebrownarrow.permissionhelper;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Keeps at most one pending callback, cleared when the result with its own request code arrives. A
 * refusal counts as forever-denied when the system would show no rationale for that permission,
 * and an empty result array counts as a plain denial.
 */
public class ActivityManagePermission extends AppCompatActivity {

    private static final int REQUEST_PERMISSIONS = 20;

    private PermissionResult pendingResult;

    /**
     * Reports granted at once when every permission is already held; otherwise asks the system
     * for them and reports from onRequestPermissionsResult.
     */
    public void askCompactPermissions(String[] permissions, PermissionResult permissionResult) {
        boolean allHeld = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                allHeld = false;
                break;
            }
        }
        if (allHeld) {
            permissionResult.permissionGranted();
            return;
        }
        pendingResult = permissionResult;
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS || pendingResult == null) {
            return;
        }
        PermissionResult result = pendingResult;
        pendingResult = null;

        boolean denied = grantResults.length == 0;
        boolean foreverDenied = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    foreverDenied = true;
                }
            }
        }
        if (!denied) {
            result.permissionGranted();
        } else if (foreverDenied) {
            result.permissionForeverDenied();
        } else {
            result.permissionDenied();
        }
    }
}

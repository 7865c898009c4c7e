// Stand-in for the com.thebrownarrow.permissionhelper library (not served by any registry):
// the answer to one askCompactPermissions call, as the screens implement it.
package com.thebrownarrow.permissionhelper;

public interface PermissionResult {

    /** Every asked permission is held. */
    void permissionGranted();

    /** At least one permission was refused, and the system may ask again. */
    void permissionDenied();

    /** At least one permission was refused with "don't ask again", so no dialog will show. */
    void permissionForeverDenied();
}

/*
 * Holds the app's custom permission name as a constant for code references.
 */
package app.zenlaza;

public final class Manifest {
    public static final class permission {
        /**
         * <p>Type: String</p>
         */
        public static final String C2D_MESSAGE="app.zenlaza.permission.C2D_MESSAGE";
    }
}

/*
 * Holds one unit of measure, a name and an id, both Strings, read from JSON by Gson.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UomModel {


    public String getUOMName() {
        return UOMName;
    }

    public void setUOMName(String UOMName) {
        this.UOMName = UOMName;
    }

    @SerializedName("UOMName")
    @Expose
    private String UOMName;

    public String getUOMId() {
        return UOMId;
    }

    public void setUOMId(String UOMId) {
        this.UOMId = UOMId;
    }

    @SerializedName("UOMId")
    @Expose
    private String UOMId;

    /**
     * Shows only the name when the object is rendered as text; a missing name gives null.
     */
    @Override
    public String toString() {
        return UOMName;
    }
}

package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One visit of the ASE/ASP. Serializable because a row hands it to VisitDetailsActivity as the
 * "model" extra. Latitude and Longitude are text that the details screen parses.
 */
public class VisitListModel implements Serializable {

    @SerializedName("Retailer")
    @Expose
    private String retailer;
    @SerializedName("Beat")
    @Expose
    private String beat;
    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;
    @SerializedName("Notes")
    @Expose
    private String notes;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    /**
     * The details screen ticks its box only for the exact text "True".
     */
    @SerializedName("Checkin")
    @Expose
    private String checkin;

    public String getRetailer() {
        return retailer;
    }

    public String getBeat() {
        return beat;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getNotes() {
        return notes;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCheckin() {
        return checkin;
    }
}

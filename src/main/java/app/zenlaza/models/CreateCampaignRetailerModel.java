package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A retailer of the ASE/ASP as offered in the retailer spinners.
 */
public class CreateCampaignRetailerModel {

    @SerializedName("retailerid")
    @Expose
    private String retailerid;
    @SerializedName("retailername")
    @Expose
    private String retailername;

    public String getRetailerid() {
        return retailerid;
    }

    public void setRetailerid(String retailerid) {
        this.retailerid = retailerid;
    }

    public String getRetailername() {
        return retailername;
    }

    public void setRetailername(String retailername) {
        this.retailername = retailername;
    }

    /**
     * Spinners built on an ArrayAdapter show the retailer name.
     */
    @Override
    public String toString() {
        return retailername;
    }
}

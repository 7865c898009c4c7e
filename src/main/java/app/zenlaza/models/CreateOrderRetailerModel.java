package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A retailer of a dealer, as returned by GetRetailerbyDealer. No screen reads it yet, so it has
 * no accessors.
 */
public class CreateOrderRetailerModel {

    @SerializedName("retailerid")
    @Expose
    private String retailerid;
    @SerializedName("retailername")
    @Expose
    private String retailername;
}

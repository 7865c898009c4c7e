/*
 * A Serializable Gson model of one retailer entry with account id, retailer name and created date,
 * each read from the key in its annotation. Unlike BeatRetailerModel.BeatRetailer, it has no
 * retailer id and does not override toString.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeatRetailerModelOld implements Serializable {


    @Expose
    @SerializedName("CreatedDate")
    private String createdDate;

    @Expose
    @SerializedName("AccountId")
    private String accountId;


    @Expose
    @SerializedName("RetailerName")
    private String retailerName;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}

package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the ASE's own retailer list. Status "Pending Approval" marks a retailer that can
 * still be edited.
 */
public class RetailerModel {

    @SerializedName("RetailerId")
    @Expose
    private String retailerId;
    @SerializedName("CustomerName")
    @Expose
    private String customerName;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Createddate")
    @Expose
    private String createddate;

    public String getRetailerId() {
        return retailerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateddate() {
        return createddate;
    }
}

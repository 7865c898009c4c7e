/*
 * Holds one end-customer sale record read from or written to JSON through Gson, with every value
 * kept as a String exactly as the payload carries it. Each field is bound to a capitalised JSON
 * key by @SerializedName, so the key, not the Java field name, decides what gets filled. The
 * getters and setters only read and assign, with no parsing or checks.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetailerEndCustomerSale {

    /**
     * The JSON key starts with a capital letter and differs in case from the field. Renaming the
     * field is harmless, but changing the annotation breaks the mapping. A key missing from the
     * payload leaves the field null.
     */
    @SerializedName("EndCustomersalesId")
    @Expose
    private String endCustomersalesId;
    @SerializedName("SalesId")
    @Expose
    private String salesId;
    @SerializedName("StatusReason")
    @Expose
    private String statusReason;
    @SerializedName("Retailer")
    @Expose
    private String retailer;
    @SerializedName("RetailerId")
    @Expose
    private String retailerId;
    @SerializedName("RetailerApproval")
    @Expose
    private String retailerApproval;
    @SerializedName("RetailerApprovalVal")
    @Expose
    private String retailerApprovalVal;

    /**
     * Kept as raw text: no date parsing happens here, so whatever format the payload sends is
     * stored and returned unchanged.
     */
    @SerializedName("SalesDate")
    @Expose
    private String salesDate;


    public String getEndCustomersalesId() {
        return endCustomersalesId;
    }

    public void setEndCustomersalesId(String endCustomersalesId) {
        this.endCustomersalesId = endCustomersalesId;
    }

    public String getSalesId() {
        return salesId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public String getStatusReason() {
        return statusReason;
    }

    public void setStatusReason(String statusReason) {
        this.statusReason = statusReason;
    }

    public String getRetailer() {
        return retailer;
    }

    public void setRetailer(String retailer) {
        this.retailer = retailer;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getRetailerApproval() {
        return retailerApproval;
    }

    public void setRetailerApproval(String retailerApproval) {
        this.retailerApproval = retailerApproval;
    }

    public String getRetailerApprovalVal() {
        return retailerApprovalVal;
    }

    public void setRetailerApprovalVal(String retailerApprovalVal) {
        this.retailerApprovalVal = retailerApprovalVal;
    }

    public String getSalesDate() {
        return salesDate;
    }

    public void setSalesDate(String salesDate) {
        this.salesDate = salesDate;
    }


}

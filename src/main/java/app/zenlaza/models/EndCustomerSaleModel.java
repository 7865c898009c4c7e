/*
 * Holds one end-customer sale as a flat Gson model: the sale ids, status reason, retailer name and
 * id, a retailer approval pair and the sales date, all stored as strings.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Uses the same keys as EndCustomerSaleHeader except the two count fields, and types
 * EndCustomersalesId as String instead of Object.
 */
public class EndCustomerSaleModel {

    /**
     * As a String field, this takes a JSON number as its text, so 42 becomes "42" rather than
     * making Gson fail.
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
    /**
     * The approval field and its Val companion come from separate keys, and nothing here keeps
     * them consistent.
     */
    @SerializedName("RetailerApproval")
    @Expose
    private String retailerApproval;
    @SerializedName("RetailerApprovalVal")
    @Expose
    private String retailerApprovalVal;
    /**
     * The date is the raw text of the SalesDate key; no format is checked.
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

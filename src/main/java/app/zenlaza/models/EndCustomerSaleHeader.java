/*
 * Holds the header of one end-customer sale, mapped by Gson from PascalCase JSON keys:
 * identifiers, retailer details, an approval pair, a sales date and two count fields. Values stay
 * as received, with the counts NoOfBillsCut and NoOfAttendees stored as strings.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EndCustomerSaleHeader {

    /**
     * Typed Object, not String as in EndCustomerSaleModel, so Gson keeps the JSON type: text
     * becomes a String, a number becomes a Double, so 5 arrives as 5.0 and its toString gives
     * "5.0", and null stays null; check the type before using it as an id.
     */
    @SerializedName("EndCustomersalesId")
    @Expose
    private Object endCustomersalesId;
    @SerializedName("SalesId")
    @Expose
    private String salesId;
    @SerializedName("StatusReason")
    @Expose
    private String statusReason;
    /**
     * Both counts must be parsed before arithmetic; a missing key leaves null, and text that is
     * not a number makes Integer.parseInt throw.
     */
    @SerializedName("NoOfBillsCut")
    @Expose
    private String noOfBillsCut;
    @SerializedName("NoOfAttendees")
    @Expose
    private String noOfAttendees;
    @SerializedName("Retailer")
    @Expose
    private String retailer;
    @SerializedName("RetailerId")
    @Expose
    private String retailerId;
    /**
     * RetailerApproval and RetailerApprovalVal come from two separate keys and are stored
     * independently of each other.
     */
    @SerializedName("RetailerApproval")
    @Expose
    private String retailerApproval;
    @SerializedName("RetailerApprovalVal")
    @Expose
    private String retailerApprovalVal;
    @SerializedName("SalesDate")
    @Expose
    private String salesDate;

    public Object getEndCustomersalesId() {
        return endCustomersalesId;
    }

    public void setEndCustomersalesId(Object endCustomersalesId) {
        this.endCustomersalesId = endCustomersalesId;
    }

    public String getNoOfAttendees() {
        return noOfAttendees;
    }

    public void setNoOfAttendees(String noOfAttendees) {
        this.noOfAttendees = noOfAttendees;
    }

    public String getNoOfBillsCut() {
        return noOfBillsCut;
    }

    public void setNoOfBillsCut(String noOfBillsCut) {
        this.noOfBillsCut = noOfBillsCut;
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

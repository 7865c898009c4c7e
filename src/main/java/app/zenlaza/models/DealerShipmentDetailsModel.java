/*
 * Holds invoice and dispatch details for one shipment, read by Gson from PascalCase JSON keys such
 * as InvoiceNo and DispachedDate into plain string fields with getters and setters. Nothing is
 * parsed or validated: dates and the total amount stay text, and any key missing from the JSON
 * leaves its field null.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike DealerOrderlistModel, this class is not Serializable and relies on the implicit
 * no-argument constructor, so every field starts null until Gson or a setter fills it.
 */
public class DealerShipmentDetailsModel {

    /**
     * CustomerID, InvoiceId and InvoiceNoID are three distinct keys, each stored in its own field
     * with no link between them.
     */
    @SerializedName("CustomerID")
    @Expose
    private String customerID;
    @SerializedName("InvoiceId")
    @Expose
    private String invoiceId;
    @SerializedName("InvoiceNo")
    @Expose
    private String invoiceNo;
    /**
     * Invoiceddate is kept as the raw string sent, in whatever format it arrives; no date object
     * is built from it.
     */
    @SerializedName("Invoiceddate")
    @Expose
    private String invoiceddate;
    /**
     * The keys DispachedDocumentNumber, DispachedDate and TranspoterName must keep exactly this
     * spelling because Gson matches keys character for character; only the Java names can change
     * freely.
     */
    @SerializedName("DispachedDocumentNumber")
    @Expose
    private String dispachedDocumentNumber;
    @SerializedName("InvoiceNoID")
    @Expose
    private String invoiceNoID;
    @SerializedName("DispachedDate")
    @Expose
    private String dispachedDate;
    @SerializedName("Destination")
    @Expose
    private String destination;
    @SerializedName("Consignee")
    @Expose
    private String consignee;
    @SerializedName("BuyerNumber")
    @Expose
    private String buyerNumber;
    @SerializedName("BuyerName")
    @Expose
    private String buyerName;
    @SerializedName("TranspoterName")
    @Expose
    private String transpoterName;
    @SerializedName("SalesPerson")
    @Expose
    private String salesPerson;
    /**
     * TotalAmount is text, so parse it before summing or comparing, and expect null when the key
     * is missing.
     */
    @SerializedName("TotalAmount")
    @Expose
    private String totalAmount;

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceNoID() {
        return invoiceNoID;
    }

    public void setInvoiceNoID(String invoiceNoID) {
        this.invoiceNoID = invoiceNoID;
    }

    public String getTranspoterName() {
        return transpoterName;
    }

    public void setTranspoterName(String transpoterName) {
        this.transpoterName = transpoterName;
    }

    public String getSalesPerson() {
        return salesPerson;
    }

    public void setSalesPerson(String salesPerson) {
        this.salesPerson = salesPerson;
    }

    public String getInvoiceddate() {
        return invoiceddate;
    }

    public void setInvoiceddate(String invoiceddate) {
        this.invoiceddate = invoiceddate;
    }

    public String getDispachedDocumentNumber() {
        return dispachedDocumentNumber;
    }

    public void setDispachedDocumentNumber(String dispachedDocumentNumber) {
        this.dispachedDocumentNumber = dispachedDocumentNumber;
    }

    public String getDispachedDate() {
        return dispachedDate;
    }

    public void setDispachedDate(String dispachedDate) {
        this.dispachedDate = dispachedDate;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getBuyerNumber() {
        return buyerNumber;
    }

    public void setBuyerNumber(String buyerNumber) {
        this.buyerNumber = buyerNumber;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}

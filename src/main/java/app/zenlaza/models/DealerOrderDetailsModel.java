/*
 * A Gson model for the details of one dealer order. It holds order identifiers, dealer, total
 * amount, sales order id and date, PDD, shipping date, quantity, status reason and a list of file
 * attachments. Amounts, dates and ids stay Strings as received, while quantity is a Double, so
 * fractional values parse. The attachments list starts null, so a reply without "Attachments"
 * makes getAttachments return null, and callers must check before iterating. Each Attachment
 * describes one file by uploader, content field, type, name and path.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealerOrderDetailsModel {

    @Expose
    @SerializedName("DealerOrderGuid")
    private String dealerOrderGuid;
    @Expose
    @SerializedName("Dealer")
    private String dealer;
    @Expose
    @SerializedName("DealerOrderNo")
    private String dealerOrderNo;
    /**
     * The total is kept as text. Any parsing, summing or formatting is left to callers.
     */
    @Expose
    @SerializedName("TotalAmnt")
    private String totalAmnt;
    @Expose
    @SerializedName("SoId")
    private String soId;
    @Expose
    @SerializedName("SoDate")
    private String soDate;

    /**
     * The field pdd reads the key "PDD", and its accessors are getPdd and setPdd.
     */
    @Expose
    @SerializedName("PDD")
    private String pdd;
    @Expose
    @SerializedName("Shippingdate")
    private String shippingdate;


    public String getSoId() {
        return soId;
    }

    public void setSoId(String soId) {
        this.soId = soId;
    }

    public String getSoDate() {
        return soDate;
    }

    public void setSoDate(String soDate) {
        this.soDate = soDate;
    }

    public String getPdd() {
        return pdd;
    }

    public void setPdd(String pdd) {
        this.pdd = pdd;
    }

    public String getTotalAmnt() {
        return totalAmnt;
    }

    public void setTotalAmnt(String totalAmnt) {
        this.totalAmnt = totalAmnt;
    }


    /**
     * These fields follow some accessors in the source. Gson matches fields by their serialized
     * names, so declaration order does not affect parsing.
     */
    @Expose
    @SerializedName("OrderID")
    private String orderID;
    @Expose
    @SerializedName("OrderDescription")
    private String orderDescription;
    /**
     * A Double here, while DealerMyOrderlistModel reads "Quantity" as an Integer. For example, 2.5
     * parses into this field but not into that one.
     */
    @Expose
    @SerializedName("Quantity")
    private Double quantity;
    @Expose
    @SerializedName("StatusReason")
    private String statusReason;

    /**
     * Initialised to null rather than an empty list, unlike the lists in BeatRetailerModel.
     */
    @Expose
    @SerializedName("Attachments")
    private List<Attachment> attachments = null;

    public String getDealerOrderGuid() {
        return dealerOrderGuid;
    }

    public void setDealerOrderGuid(String dealerOrderGuid) {
        this.dealerOrderGuid = dealerOrderGuid;
    }

    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public String getDealerOrderNo() {
        return dealerOrderNo;
    }

    public void setDealerOrderNo(String dealerOrderNo) {
        this.dealerOrderNo = dealerOrderNo;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getStatusReason() {
        return statusReason;
    }

    public void setStatusReason(String statusReason) {
        this.statusReason = statusReason;
    }

    public String getShippingdate() {
        return shippingdate;
    }

    public void setShippingdate(String shippingdate) {
        this.shippingdate = shippingdate;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    /**
     * A non-static inner class, so each Attachment belongs to an enclosing
     * DealerOrderDetailsModel. Its keys are lower-case, unlike the capitalised keys of the outer
     * model.
     */
    public class Attachment {

        @Expose
        @SerializedName("attachmentby")
        private String attachmentby;
        /**
         * orderattachment and filepath come from separate keys, and nothing in this class derives
         * one from the other.
         */
        @Expose
        @SerializedName("orderattachment")
        private String orderattachment;
        @Expose
        @SerializedName("orderfiletype")
        private String orderfiletype;
        /**
         * File name and file type are independent strings, and nothing here checks one against the
         * other.
         */
        @Expose
        @SerializedName("orderfilename")
        private String orderfilename;
        @Expose
        @SerializedName("filepath")
        private String filepath;

        public String getAttachmentby() {
            return attachmentby;
        }

        public void setAttachmentby(String attachmentby) {
            this.attachmentby = attachmentby;
        }

        public String getOrderattachment() {
            return orderattachment;
        }

        public void setOrderattachment(String orderattachment) {
            this.orderattachment = orderattachment;
        }

        public String getOrderfiletype() {
            return orderfiletype;
        }

        public void setOrderfiletype(String orderfiletype) {
            this.orderfiletype = orderfiletype;
        }

        public String getOrderfilename() {
            return orderfilename;
        }

        public void setOrderfilename(String orderfilename) {
            this.orderfilename = orderfilename;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }
    }

}

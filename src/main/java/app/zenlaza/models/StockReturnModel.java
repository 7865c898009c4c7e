/*
 * Describes one stock return, with its identifiers, dealer and retailer references, comments,
 * status and a list of attached files. It is mapped to JSON by Gson and is Serializable, so it can
 * be passed as a whole object. The outer class owns a list of Attachment entries, and each entry
 * describes one file by uploader, content, type, name and path. Every value is a String taken as
 * the payload gives it, and the accessors only read and assign.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StockReturnModel implements Serializable {

    /**
     * The field keeps the capitalised JSON key as its name, so the setter can assign Stockid
     * directly from a lowercase parameter without this.
     */
    @SerializedName("Stockid")
    @Expose
    private String Stockid;

    public String getStockid() {
        return Stockid;
    }

    public void setStockid(String stockid) {
        Stockid = stockid;
    }

    public String getReturndate() {
        return Returndate;
    }

    public void setReturndate(String returndate) {
        Returndate = returndate;
    }

    @SerializedName("Returndate")
    @Expose
    private String Returndate;

    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    @SerializedName("dealer")
    @Expose
    private String dealer;

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    @SerializedName("dealerId")
    @Expose
    private String dealerId;


    public String getRetailer() {
        return retailer;
    }

    public void setRetailer(String retailer) {
        this.retailer = retailer;
    }

    @SerializedName("retailer")
    @Expose
    private String retailer;


    public String getRetailerid() {
        return retailerid;
    }

    public void setRetailerid(String retailerid) {
        this.retailerid = retailerid;
    }

    @SerializedName("retailerid")
    @Expose
    private String retailerid;


    public String getAseasp() {
        return aseasp;
    }

    public void setAseasp(String aseasp) {
        this.aseasp = aseasp;
    }

    @SerializedName("aseasp")
    @Expose
    private String aseasp;


    public String getAseaspid() {
        return aseaspid;
    }

    public void setAseaspid(String aseaspid) {
        this.aseaspid = aseaspid;
    }

    @SerializedName("aseaspid")
    @Expose
    private String aseaspid;


    public String getReturnordercomments() {
        return returnordercomments;
    }

    public void setReturnordercomments(String returnordercomments) {
        this.returnordercomments = returnordercomments;
    }

    @SerializedName("returnordercomments")
    @Expose
    private String returnordercomments;


    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    /**
     * Starts as null and stays null when the Attachments key is absent or null in the JSON.
     * Callers must check for null before iterating, because no empty list is substituted here.
     */
    @SerializedName("Attachments")
    @Expose
    private List<Attachment> attachments = null;


    public String getStockreturnguid() {
        return stockreturnguid;
    }

    public void setStockreturnguid(String stockreturnguid) {
        this.stockreturnguid = stockreturnguid;
    }

    /**
     * Stockreturnguid and Stockreturnid are separate keys, each filled only from its own JSON
     * value; neither is derived from the other or from Stockid.
     */
    @SerializedName("Stockreturnguid")
    @Expose
    private String stockreturnguid;

    public String getStockreturnid() {
        return stockreturnid;
    }

    public void setStockreturnid(String stockreturnid) {
        this.stockreturnid = stockreturnid;
    }

    @SerializedName("Stockreturnid")
    @Expose
    private String stockreturnid;

    public String getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(String statuscode) {
        this.statuscode = statuscode;
    }

    /**
     * Read from the statuscode key, the same key that RetailerOrderlistModel maps to its status
     * field.
     */
    @SerializedName("statuscode")
    @Expose
    private String statuscode;


    /**
     * A non-static inner class, so each Attachment belongs to an enclosing StockReturnModel
     * instance. It also implements Serializable, so the attachments list can travel with its
     * parent.
     */
    public class Attachment implements Serializable {
        @Expose
        @SerializedName("attachmentby")
        private String attachmentby;
        /**
         * Each attachment field is a plain String. The file content, type and name arrive as
         * separate keys and are not checked against each other.
         */
        @Expose
        @SerializedName("orderattachment")
        private String orderattachment;
        @Expose
        @SerializedName("orderfiletype")
        private String orderfiletype;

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

        /**
         * Declared after the accessors that use them; Gson maps these two through their
         * annotations like the fields above, so their position has no effect.
         */
        @Expose
        @SerializedName("orderfilename")
        private String orderfilename;
        @Expose
        @SerializedName("filepath")
        private String filepath;

    }
}

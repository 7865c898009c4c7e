/*
 * Holds one dealer order record exchanged as JSON through Gson, with each field bound to a fixed
 * key by its @SerializedName, plus a list of file attachments carried in the nested Attachment
 * type. Every value keeps the raw type the JSON gives, so quantities, amounts and dates stay
 * strings and nothing is parsed or checked here. Both classes implement Serializable, so an
 * instance and its Attachment elements can go through Java serialization together.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DealerOrderlistModel implements Serializable {

    /**
     * The key retailsalesid lands in saleId and statuscode lands in status; these are the only two
     * fields the constructor sets.
     */
    @SerializedName("retailsalesid")
    @Expose
    private String saleId;
    @SerializedName("statuscode")
    @Expose
    private String status;

    @SerializedName("dealercomments")
    @Expose
    private String dealercomments;
    /**
     * Expected and actual quantities and amounts arrive as strings, so a caller doing arithmetic
     * must parse them and handle null, empty or non-numeric text; for example "12" parses to 12,
     * while a missing key leaves null.
     */
    @SerializedName("expectedQty")
    @Expose
    private String expectedQty;
    @SerializedName("expectedAmnt")
    @Expose
    private String expectedAmnt;
    @SerializedName("retailsalesguid")
    @Expose
    private String retailsalesguid;
    @SerializedName("actualQty")
    @Expose
    private String actualQty;
    @SerializedName("actualAmnt")
    @Expose
    private String actualAmnt;

    /**
     * Stays null when the JSON has no expectedIncentive key, as does every other field here that
     * is missing from the input.
     */
    @SerializedName("expectedIncentive")
    @Expose
    private String expectedIncentive;


    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: a string becomes a String, a
     * number a Double, an object a map, and null stays null; check the runtime type before
     * casting. The same holds for salessourceVal, aseasp and aseaspid.
     */
    @SerializedName("salessource")
    @Expose
    private Object salessource;
    @SerializedName("salessourceVal")
    @Expose
    private Object salessourceVal;
    @SerializedName("dealer")
    @Expose
    private String dealer;
    @SerializedName("dealerId")
    @Expose
    private String dealerId;
    @SerializedName("retailer")
    @Expose
    private String retailer;
    @SerializedName("retailerid")
    @Expose
    private String retailerid;
    @SerializedName("aseasp")
    @Expose
    private Object aseasp;
    @SerializedName("aseaspid")
    @Expose
    private Object aseaspid;
    @SerializedName("salesDate")
    @Expose
    private String salesDate;
    /**
     * Each approval comes as a pair, the plain field and a matching Val field, both strings filled
     * from separate keys; this class does nothing to keep the two consistent.
     */
    @SerializedName("dealerapproval")
    @Expose
    private String dealerapproval;
    @SerializedName("dealerapprovalVal")
    @Expose
    private String dealerapprovalVal;
    @SerializedName("orderapproval")
    @Expose
    private String orderapproval;
    @SerializedName("orderapprovalVal")
    @Expose
    private String orderapprovalVal;
    @SerializedName("receivalapproval")
    @Expose
    private String receivalapproval;
    @SerializedName("receivalapprovalVal")
    @Expose
    private String receivalapprovalVal;

    @SerializedName("orderdescription")
    @Expose
    private String orderdescription;


    public String getOrderdescription() {
        return orderdescription;
    }

    public void setOrderdescription(String orderdescription) {
        this.orderdescription = orderdescription;
    }

    public String getExpectedIncentive() {
        return expectedIncentive;
    }

    public void setExpectedIncentive(String expectedIncentive) {
        this.expectedIncentive = expectedIncentive;
    }

    public String getActualAmnt() {
        return actualAmnt;
    }

    public void setActualAmnt(String actualAmnt) {
        this.actualAmnt = actualAmnt;
    }

    public String getActualQty() {
        return actualQty;
    }

    public void setActualQty(String actualQty) {
        this.actualQty = actualQty;
    }

    public String getRetailsalesguid() {
        return retailsalesguid;
    }

    public void setRetailsalesguid(String retailsalesguid) {
        this.retailsalesguid = retailsalesguid;
    }

    public String getExpectedAmnt() {
        return expectedAmnt;
    }

    public void setExpectedAmnt(String expectedAmnt) {
        this.expectedAmnt = expectedAmnt;
    }

    public String getExpectedQty() {
        return expectedQty;
    }

    public void setExpectedQty(String expectedQty) {
        this.expectedQty = expectedQty;
    }

    public String getDealercomments() {
        return dealercomments;
    }

    public void setDealercomments(String dealercomments) {
        this.dealercomments = dealercomments;
    }


    public Object getSalessource() {
        return salessource;
    }

    public void setSalessource(Object salessource) {
        this.salessource = salessource;
    }

    public Object getSalessourceVal() {
        return salessourceVal;
    }

    public void setSalessourceVal(Object salessourceVal) {
        this.salessourceVal = salessourceVal;
    }

    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getRetailer() {
        return retailer;
    }

    public void setRetailer(String retailer) {
        this.retailer = retailer;
    }

    public String getRetailerid() {
        return retailerid;
    }

    public void setRetailerid(String retailerid) {
        this.retailerid = retailerid;
    }

    public Object getAseasp() {
        return aseasp;
    }

    public void setAseasp(Object aseasp) {
        this.aseasp = aseasp;
    }

    public Object getAseaspid() {
        return aseaspid;
    }

    public void setAseaspid(Object aseaspid) {
        this.aseaspid = aseaspid;
    }

    public String getSalesDate() {
        return salesDate;
    }

    public void setSalesDate(String salesDate) {
        this.salesDate = salesDate;
    }

    public String getDealerapproval() {
        return dealerapproval;
    }

    public void setDealerapproval(String dealerapproval) {
        this.dealerapproval = dealerapproval;
    }

    public String getDealerapprovalVal() {
        return dealerapprovalVal;
    }

    public void setDealerapprovalVal(String dealerapprovalVal) {
        this.dealerapprovalVal = dealerapprovalVal;
    }

    public String getOrderapproval() {
        return orderapproval;
    }

    public void setOrderapproval(String orderapproval) {
        this.orderapproval = orderapproval;
    }

    public String getOrderapprovalVal() {
        return orderapprovalVal;
    }

    public void setOrderapprovalVal(String orderapprovalVal) {
        this.orderapprovalVal = orderapprovalVal;
    }

    public String getReceivalapproval() {
        return receivalapproval;
    }

    public void setReceivalapproval(String receivalapproval) {
        this.receivalapproval = receivalapproval;
    }

    public String getReceivalapprovalVal() {
        return receivalapprovalVal;
    }

    public void setReceivalapprovalVal(String receivalapprovalVal) {
        this.receivalapprovalVal = receivalapprovalVal;
    }

    public String getSaleId() {
        return saleId;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Sets only saleId and status for objects built in app code, leaving every other field,
     * attachments included, null. Because the class has no no-argument constructor, Gson does not
     * run this one when deserializing, so JSON-built instances get values only from the keys
     * present.
     */
    public DealerOrderlistModel(String saleId, String status) {
        this.saleId = saleId;
        this.status = status;
    }

    /**
     * Filled from the capitalized key Attachments; it is null, not an empty list, when that key is
     * absent, so iterate only after a null check.
     */
    @SerializedName("Attachments")
    @Expose
    private List<Attachment> attachments = null;

    public List<Attachment> getAttachments() {
        return attachments;
    }

    /**
     * Stores the caller's list reference itself, so later changes made to that list are seen
     * through this object too.
     */
    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }


    /**
     * Static nested and Serializable so its instances can be serialized along with the enclosing
     * model's attachment list; all five fields are strings read from the keys shown.
     */
    public static class Attachment implements Serializable {


        @SerializedName("attachmentby")
        @Expose
        private String attachmentby;
        @SerializedName("orderattachment")
        @Expose
        private String orderattachment;
        @SerializedName("orderfiletype")
        @Expose
        private String orderfiletype;
        @SerializedName("orderfilename")
        @Expose
        private String orderfilename;
        /**
         * filepath and orderattachment come from separate keys and are kept in separate fields;
         * nothing here derives one from the other.
         */
        @SerializedName("filepath")
        @Expose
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

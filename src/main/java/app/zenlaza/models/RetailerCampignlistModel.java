/*
 * Carries one campaign record for a retailer or dealer as read from JSON. It holds dates, approval
 * and status fields, the ASE_ASP name and id, check-in time and coordinates, feedback, attendee
 * count, sales totals and a list of attachments. Gson fills the fields through their
 * @SerializedName keys, and every accessor simply reads or writes one field. Most values are
 * Strings; only the three sales totals are doubles. The class and its inner Attachment implement
 * Serializable, so a whole record, attachments included, can pass through Java serialization.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every non-transient field to be serializable; the Strings and doubles
 * are, and the attachment list depends on the list object Gson or a caller supplies.
 */
public class RetailerCampignlistModel implements Serializable {

    /**
     * campaigndate and campaignTodate are plain text; nothing here parses or compares them, so
     * their format is whatever the server sends.
     */
    @SerializedName("campaigndate")
    @Expose
    private String campaigndate;
    @SerializedName("approvalstatus")
    @Expose
    private String approvalstatus;

    @SerializedName("MobileCampaignGuid")
    @Expose
    private String mobileCampaignGuid;
    @SerializedName("ASE_ASP")
    @Expose
    private String aSEASP;
    @SerializedName("ASE_ASPId")
    @Expose
    private String aSEASPId;
    @SerializedName("CheckIn")
    @Expose
    private String checkIn;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * Coordinates are stored as text under the keys "Lattitude" and "Longitude" exactly as
     * spelled. They must be parsed before use and are null when their keys are absent.
     */
    @SerializedName("Lattitude")
    @Expose
    private String lattitude;
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    @SerializedName("CampaignID")
    @Expose
    private String campaignID;
    @SerializedName("Retailer")
    @Expose
    private String retailer;
    @SerializedName("RetailerId")
    @Expose
    private String retailerId;
    @SerializedName("RetailerFeedback")
    @Expose
    private String retailerFeedback;
    @SerializedName("StatusReason")
    @Expose
    private String statusReason;
    @SerializedName("NoOfAttendees")
    @Expose
    private String noOfAttendees;

    @SerializedName("DealerOrRetailer")
    @Expose
    private String dealerOrRetailer;
    @SerializedName("ForCampaignName")
    @Expose
    private String forCampaignName;

    /**
     * Null until Gson finds an "Attachments" array, while an empty array gives an empty list, so
     * callers check both before iterating.
     */
    @SerializedName("Attachments")
    @Expose
    private List<Attachment> attachments = null;

    /**
     * campaigntype and campaigntypeVal arrive under separate keys, and nothing here keeps the two
     * consistent.
     */
    @SerializedName("campaigntype")
    @Expose
    private String campaigntype;

    @SerializedName("campaigntypeVal")
    @Expose
    private String campaigntypeVal;

    @SerializedName("campaignTodate")
    @Expose
    private String campaignTodate;

    /**
     * The three totals are primitive doubles, so a missing key leaves 0.0 and a real zero cannot
     * be told apart from an absent value.
     */
    @SerializedName("TotalQuantitySold")
    @Expose
    private double totalQuantitySold;

    @SerializedName("TotalSalesAmount")
    @Expose
    private double totalSalesAmount;

    @SerializedName("TotalSalesIncentive")
    @Expose
    private double totalSalesIncentive;

    public double getTotalQuantitySold() {
        return totalQuantitySold;
    }

    public void setTotalQuantitySold(double totalQuantitySold) {
        this.totalQuantitySold = totalQuantitySold;
    }

    public double getTotalSalesAmount() {
        return totalSalesAmount;
    }

    public void setTotalSalesAmount(double totalSalesAmount) {
        this.totalSalesAmount = totalSalesAmount;
    }

    public double getTotalSalesIncentive() {
        return totalSalesIncentive;
    }

    public void setTotalSalesIncentive(double totalSalesIncentive) {
        this.totalSalesIncentive = totalSalesIncentive;
    }

    public String getCampaignTodate() {
        return campaignTodate;
    }

    public void setCampaignTodate(String campaignTodate) {
        this.campaignTodate = campaignTodate;
    }

    public String getCampaigntype() {
        return campaigntype;
    }

    public void setCampaigntype(String campaigntype) {
        this.campaigntype = campaigntype;
    }

    public String getCampaigntypeVal() {
        return campaigntypeVal;
    }

    public void setCampaigntypeVal(String campaigntypeVal) {
        this.campaigntypeVal = campaigntypeVal;
    }

    /**
     * The forCampaignName accessors sit between this getter and its setter; the pair still only
     * reads and writes the one dealerOrRetailer field.
     */
    public String getDealerOrRetailer() {
        return dealerOrRetailer;
    }

    public String getForCampaignName() {
        return forCampaignName;
    }

    public void setForCampaignName(String forCampaignName) {
        this.forCampaignName = forCampaignName;
    }

    public void setDealerOrRetailer(String dealerOrRetailer) {
        this.dealerOrRetailer = dealerOrRetailer;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public String getCampaignname() {
        return campaignname;
    }

    public void setCampaignname(String campaignname) {
        this.campaignname = campaignname;
    }

    /**
     * Declared after its accessors; field order has no effect on the mapping, which Gson matches
     * by the key "campaignname".
     */
    @SerializedName("campaignname")
    @Expose
    private String campaignname;

    public String getCampaigndate() {
        return campaigndate;
    }

    public void setCampaigndate(String campaigndate) {
        this.campaigndate = campaigndate;
    }

    public String getApprovalstatus() {
        return approvalstatus;
    }

    public void setApprovalstatus(String approvalstatus) {
        this.approvalstatus = approvalstatus;
    }

    public String getMobileCampaignGuid() {
        return mobileCampaignGuid;
    }

    public void setMobileCampaignGuid(String mobileCampaignGuid) {
        this.mobileCampaignGuid = mobileCampaignGuid;
    }

    public String getASEASP() {
        return aSEASP;
    }

    public void setASEASP(String aSEASP) {
        this.aSEASP = aSEASP;
    }

    public String getASEASPId() {
        return aSEASPId;
    }

    public void setASEASPId(String aSEASPId) {
        this.aSEASPId = aSEASPId;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLattitude() {
        return lattitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCampaignID() {
        return campaignID;
    }

    public void setCampaignID(String campaignID) {
        this.campaignID = campaignID;
    }

    public String getNoOfAttendees() {
        return noOfAttendees;
    }

    public void setNoOfAttendees(String noOfAttendees) {
        this.noOfAttendees = noOfAttendees;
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

    public String getRetailerFeedback() {
        return retailerFeedback;
    }

    public void setRetailerFeedback(String retailerFeedback) {
        this.retailerFeedback = retailerFeedback;
    }

    public String getStatusReason() {
        return statusReason;
    }

    public void setStatusReason(String statusReason) {
        this.statusReason = statusReason;
    }

    /**
     * As a non-static inner class, each Attachment keeps a hidden reference to its enclosing
     * model. Java serialization writes that model along with the attachment, which works only
     * because the outer class is Serializable too.
     */
    public class Attachment implements Serializable {

        /**
         * All five attachment values arrive as text and stay null when their keys are absent;
         * nothing here checks which of orderattachment or filepath is filled.
         */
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

/*
 * Holds one retailer's details parsed from JSON: identifiers, contact names, retailer type, phone,
 * email, address, pincode, landline parts, beat and a list of attached files. Gson fills the
 * fields through their @SerializedName keys, and every accessor just reads or writes one field.
 * Neither this class nor its Attachment implements Serializable, so writing an instance with Java
 * serialization throws NotSerializableException.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetailerDetailModel {
    /**
     * Unlike the other fields, this name starts with a capital letter; the key string, not the
     * field name, decides the JSON mapping.
     */
    @SerializedName("DealerGuid")
    @Expose
    private String DealerGuid;


    @SerializedName("paytmNo")
    @Expose
    private String paytmNo;

    public String getPaytmNo() {
        return paytmNo;
    }

    public void setPaytmNo(String paytmNo) {
        this.paytmNo = paytmNo;
    }

    public String getDealerGuid() {
        return DealerGuid;
    }

    /**
     * No "this." is needed because the parameter dealerGuid differs in case from the field
     * DealerGuid; a parameter spelled DealerGuid would shadow the field and the assignment would
     * change nothing.
     */
    public void setDealerGuid(String dealerGuid) {
        DealerGuid = dealerGuid;
    }

    @SerializedName("RetailerId")
    @Expose
    private String retailerId;
    @SerializedName("CustomerName")
    @Expose
    private String customerName;
    @SerializedName("ContactFirstName")
    @Expose
    private String contactFirstName;
    @SerializedName("ContactLastName")
    @Expose
    private String contactLastName;
    /**
     * RetailerType is free text, and nothing here limits it to a fixed set of values.
     */
    @SerializedName("RetailerType")
    @Expose
    private String retailerType;
    @SerializedName("PhoneNo")
    @Expose
    private String phoneNo;
    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("Address")
    @Expose
    private String address;
    /**
     * Kept as text, so leading zeros in a quoted pincode survive.
     */
    @SerializedName("Pincode")
    @Expose
    private String pincode;

    /**
     * stdcode and landline are stored apart from PhoneNo, and nothing here joins the code to the
     * number, so a caller showing a full landline must combine them.
     */
    @SerializedName("stdcode")
    @Expose
    private String stdcode;

    @SerializedName("landline")
    @Expose
    private String landline;

    @SerializedName("Beat")
    @Expose
    private String beat;

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getRetailerType() {
        return retailerType;
    }

    public void setRetailerType(String retailerType) {
        this.retailerType = retailerType;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getContactFirstName() {
        return contactFirstName;
    }

    public void setContactFirstName(String contactFirstName) {
        this.contactFirstName = contactFirstName;
    }

    public String getContactLastName() {
        return contactLastName;
    }

    public void setContactLastName(String contactLastName) {
        this.contactLastName = contactLastName;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    /**
     * Declared after its accessors; null when the JSON has no "Attachments" array, so callers
     * check it before iterating.
     */
    @SerializedName("Attachments")
    @Expose
    private List<Attachment> attachments = null;

    public String getStdcode() {
        return stdcode;
    }

    public void setStdcode(String stdcode) {
        this.stdcode = stdcode;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getBeat() {
        return beat;
    }

    public void setBeat(String beat) {
        this.beat = beat;
    }

    /**
     * Has the same five keys as the campaign model's Attachment but is a separate type, so a list
     * of one cannot be assigned where the other is expected. As an inner class, each instance also
     * holds a reference to its enclosing RetailerDetailModel.
     */
    public class Attachment {

        /**
         * Each value stays null when its key is absent from the attachment's JSON object.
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

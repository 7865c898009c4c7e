/*
 * Carries one retailer order row for Gson mapping, and for Java serialization since it implements
 * Serializable. Fields and accessors are interleaved, but Gson binds through the annotated fields,
 * so declaration order has no effect. Approval values come in pairs of a field and a matching Val
 * field, both plain Strings. Two fields have names that differ from their JSON keys: saleId reads
 * retailsalesid and status reads statuscode. The only constructor sets just those two and leaves
 * the rest null until set.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetailerOrderlistModel implements Serializable {

    public String getRetailsalesguid() {
        return retailsalesguid;
    }

    public void setRetailsalesguid(String retailsalesguid) {
        this.retailsalesguid = retailsalesguid;
    }

    @SerializedName("retailsalesguid")
    @Expose
    private String retailsalesguid;

    public Object getSalessource() {
        return salessource;
    }

    public void setSalessource(Object salessource) {
        this.salessource = salessource;
    }

    /**
     * Typed as Object, so Gson fills it with whatever JSON type arrives: a string stays a String,
     * a number becomes a Double and a nested object becomes a map. Callers must check the runtime
     * type before casting.
     */
    @SerializedName("salessource")
    @Expose
    private Object salessource;

    public Object getSalessourceVal() {
        return salessourceVal;
    }

    public void setSalessourceVal(Object salessourceVal) {
        this.salessourceVal = salessourceVal;
    }

    /**
     * Uses the same Object typing as salessource, so callers need the same runtime type check.
     */
    @SerializedName("salessourceVal")
    @Expose
    private Object salessourceVal;
    /**
     * The field name does not match its JSON key: the value comes from retailsalesid and is read
     * through getSaleId, not through a getter named after the key.
     */
    @SerializedName("retailsalesid")
    @Expose
    private String saleId;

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

    public Object getAseasp() {
        return aseasp;
    }

    public void setAseasp(Object aseasp) {
        this.aseasp = aseasp;
    }

    /**
     * aseasp and aseaspid are Object here, while StockReturnModel maps the same keys to String
     * fields, so values cannot move between the two classes without a conversion.
     */
    @SerializedName("aseasp")
    @Expose
    private Object aseasp;

    public Object getAseaspid() {
        return aseaspid;
    }

    public void setAseaspid(Object aseaspid) {
        this.aseaspid = aseaspid;
    }

    @SerializedName("aseaspid")
    @Expose
    private Object aseaspid;

    public String getSalesDate() {
        return salesDate;
    }

    public void setSalesDate(String salesDate) {
        this.salesDate = salesDate;
    }

    @SerializedName("salesDate")
    @Expose
    private String salesDate;

    public String getDealerapproval() {
        return dealerapproval;
    }

    public void setDealerapproval(String dealerapproval) {
        this.dealerapproval = dealerapproval;
    }

    @SerializedName("dealerapproval")
    @Expose
    private String dealerapproval;

    public String getDealerapprovalVal() {
        return dealerapprovalVal;
    }

    public void setDealerapprovalVal(String dealerapprovalVal) {
        this.dealerapprovalVal = dealerapprovalVal;
    }

    @SerializedName("dealerapprovalVal")
    @Expose
    private String dealerapprovalVal;

    public String getOrderapproval() {
        return orderapproval;
    }

    public void setOrderapproval(String orderapproval) {
        this.orderapproval = orderapproval;
    }

    @SerializedName("orderapproval")
    @Expose
    private String orderapproval;

    public String getOrderapprovalVal() {
        return orderapprovalVal;
    }

    public void setOrderapprovalVal(String orderapprovalVal) {
        this.orderapprovalVal = orderapprovalVal;
    }

    @SerializedName("orderapprovalVal")
    @Expose
    private String orderapprovalVal;

    public String getReceivalapproval() {
        return receivalapproval;
    }

    public void setReceivalapproval(String receivalapproval) {
        this.receivalapproval = receivalapproval;
    }

    @SerializedName("receivalapproval")
    @Expose
    private String receivalapproval;

    public String getReceivalapprovalVal() {
        return receivalapprovalVal;
    }

    public void setReceivalapprovalVal(String receivalapprovalVal) {
        this.receivalapprovalVal = receivalapprovalVal;
    }

    @SerializedName("receivalapprovalVal")
    @Expose
    private String receivalapprovalVal;

    public String getSaleId() {
        return saleId;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    /**
     * Bound to the statuscode key, although the field and its accessors use the name status.
     */
    @SerializedName("statuscode")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * There is no no-argument constructor, so code that creates instances must pass both values,
     * which may be null; every other field starts out null.
     */
    public RetailerOrderlistModel(String saleId, String status) {
        this.saleId = saleId;
        this.status = status;
    }

}

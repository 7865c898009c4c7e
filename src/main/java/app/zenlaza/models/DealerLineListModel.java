/*
 * A Gson model of one stock or sales line. It holds return, received and plain quantities, a unit
 * of measure and its id, a product category and type, and the line and header ids from both the
 * RStock and RetailSales keys. Every value, quantities included, stays a String as received, so
 * callers parse any numbers themselves. The unit of measure and its id each have two accessor
 * pairs over a single field.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealerLineListModel {
    /**
     * The field name keeps the capital R of its key. Its accessors are getRStockLineguid and
     * setRStockLineguid.
     */
    @Expose
    @SerializedName("RStockLineguid")
    private String RStockLineguid;
    @Expose
    @SerializedName("ReturnQuantity")
    private String returnQuantity;
    @Expose
    @SerializedName("UOMId")
    private String uOMId;
    @Expose
    @SerializedName("UOM")
    private String uOM;
    /**
     * A capitalised field name. setReceivedQuantity assigns it without this. because its
     * lower-case parameter does not shadow the field.
     */
    @Expose
    @SerializedName("ReceivedQuantity")
    private String ReceivedQuantity;
    @Expose
    @SerializedName("RetailSalesLineguid")
    private String retailSalesLineguid;
    @Expose
    @SerializedName("RStockHeaderguid")
    private String rStockHeaderguid;
    @Expose
    @SerializedName("RetailSalesHeaderguid")
    private String retailSalesHeaderguid;
    @Expose
    @SerializedName("Prod_ProdCatName")
    private String prodProdCatName;
    @Expose
    @SerializedName("Prod_ProdCatNameId")
    private String prodProdCatNameId;
    @Expose
    @SerializedName("Categorytype")
    private String categorytype;
    /**
     * Quantity, ReturnQuantity and ReceivedQuantity are three independent keys, and none is
     * computed from another in this class.
     */
    @Expose
    @SerializedName("Quantity")
    private String quantity;

    public String getRStockLineguid() {
        return RStockLineguid;
    }

    public void setRStockLineguid(String RStockLineguid) {
        this.RStockLineguid = RStockLineguid;
    }

    public String getReturnQuantity() {
        return returnQuantity;
    }

    public void setReturnQuantity(String returnQuantity) {
        this.returnQuantity = returnQuantity;
    }

    /**
     * getuOM and setuOM share the uOM field with getUOM and setUOM below. For example, a value
     * stored through setUOM is returned by getuOM.
     */
    public String getuOM() {
        return uOM;
    }

    public void setuOM(String uOM) {
        this.uOM = uOM;
    }

    /**
     * getuOMId and setuOMId share the uOMId field with getUOMId and setUOMId below, so both pairs
     * see the same value.
     */
    public String getuOMId() {
        return uOMId;
    }

    public void setuOMId(String uOMId) {
        this.uOMId = uOMId;
    }

    public String getReceivedQuantity() {
        return ReceivedQuantity;
    }

    public void setReceivedQuantity(String receivedQuantity) {
        ReceivedQuantity = receivedQuantity;
    }

    public String getRetailSalesLineguid() {
        return retailSalesLineguid;
    }

    public void setRetailSalesLineguid(String retailSalesLineguid) {
        this.retailSalesLineguid = retailSalesLineguid;
    }

    /**
     * These accessors keep the lower-case r of the field name rather than the key's capital R.
     */
    public String getrStockHeaderguid() {
        return rStockHeaderguid;
    }

    public void setrStockHeaderguid(String rStockHeaderguid) {
        this.rStockHeaderguid = rStockHeaderguid;
    }

    public String getRetailSalesHeaderguid() {
        return retailSalesHeaderguid;
    }

    public void setRetailSalesHeaderguid(String retailSalesHeaderguid) {
        this.retailSalesHeaderguid = retailSalesHeaderguid;
    }

    public String getProdProdCatName() {
        return prodProdCatName;
    }

    public void setProdProdCatName(String prodProdCatName) {
        this.prodProdCatName = prodProdCatName;
    }

    public String getProdProdCatNameId() {
        return prodProdCatNameId;
    }

    public void setProdProdCatNameId(String prodProdCatNameId) {
        this.prodProdCatNameId = prodProdCatNameId;
    }

    public String getCategorytype() {
        return categorytype;
    }

    public void setCategorytype(String categorytype) {
        this.categorytype = categorytype;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * The second accessor pair for uOM, cased like the JSON key "UOM".
     */
    public String getUOM() {
        return uOM;
    }

    public void setUOM(String UOM) {
        this.uOM = UOM;
    }

    /**
     * The second accessor pair for uOMId, cased like the JSON key "UOMId".
     */
    public String getUOMId() {
        return uOMId;
    }

    public void setUOMId(String UOMId) {
        this.uOMId = UOMId;
    }

}

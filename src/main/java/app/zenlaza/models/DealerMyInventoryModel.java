/*
 * A Gson model of one dealer inventory row, with opening, sold and in-hand figures, a dealer, a
 * product and a row id. Every value stays a String as received, so any arithmetic on the figures
 * needs parsing first.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealerMyInventoryModel {
    /**
     * The field is named open but reads the key "Opening".
     */
    @Expose
    @SerializedName("Opening")
    private String open;
    @Expose
    @SerializedName("Sold")
    private String sold;
    @Expose
    @SerializedName("DealerInventID")
    private String dealerInventID;
    @Expose
    @SerializedName("Dealer")
    private String dealer;
    @Expose
    @SerializedName("InHand")
    private String inHand;
    /**
     * Holds the product name from "ProductName", although the field and its accessors are called
     * product.
     */
    @Expose
    @SerializedName("ProductName")
    private String product;

    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public String getInHand() {
        return inHand;
    }

    public void setInHand(String inHand) {
        this.inHand = inHand;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getSold() {
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    public String getDealerInventID() {
        return dealerInventID;
    }

    public void setDealerInventID(String dealerInventID) {
        this.dealerInventID = dealerInventID;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }
}

/*
 * A Gson model of one row in a dealer's order list: shipping date, dealer, status reason,
 * quantity, description and three order identifiers. Quantity is an Integer, so Gson rejects a
 * fractional JSON number such as 2.5 for it, and the value is null when the key is absent. All
 * other values are Strings.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealerMyOrderlistModel {
    /**
     * The capitalised field mirrors its key. setShippingdate assigns it unqualified because the
     * parameter name is lower-case.
     */
    @Expose
    @SerializedName("Shippingdate")
    private String Shippingdate;
    @Expose
    @SerializedName("Dealer")
    private String dealer;
    @Expose
    @SerializedName("StatusReason")
    private String statusReason;
    /**
     * A boxed Integer, so it is null when missing and must be checked before unboxing.
     * DealerOrderDetailsModel reads the same key as a Double.
     */
    @Expose
    @SerializedName("Quantity")
    private Integer quantity;
    @Expose
    @SerializedName("OrderDescription")
    private String orderDescription;
    @Expose
    @SerializedName("OrderID")
    private String orderID;
    @Expose
    @SerializedName("DealerOrderNo")
    private String dealerOrderNo;
    /**
     * The order is identified here by three separate keys: DealerOrderGuid, DealerOrderNo and
     * OrderID.
     */
    @Expose
    @SerializedName("DealerOrderGuid")
    private String dealerOrderGuid;

    public String getShippingdate() {
        return Shippingdate;
    }

    public void setShippingdate(String shippingdate) {
        Shippingdate = shippingdate;
    }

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

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getStatusReason() {
        return statusReason;
    }

    public void setStatusReason(String statusReason) {
        this.statusReason = statusReason;
    }
}

/*
 * Holds one product line of an end-customer sale as read by Gson: the product and its id, three
 * levels of product category each as an id and name pair, the unit of measure, the quantity, a
 * status reason and a name. All values are kept as received, with quantity as a string, and each
 * missing key leaves its field null.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EndCustomerSaleProduct {

    @SerializedName("EndCustomersales")
    @Expose
    private String endCustomersales;
    @SerializedName("ProductId")
    @Expose
    private String productId;
    @SerializedName("Product")
    @Expose
    private String product;
    /**
     * Category levels 1 to 3 are independent fields; this class does not check that a level-2 or
     * level-3 entry belongs to the level above it.
     */
    @SerializedName("ProductCetagory1Id")
    @Expose
    private String productCetagory1Id;
    @SerializedName("ProductCetagory1")
    @Expose
    private String productCetagory1;
    @SerializedName("ProductCetagory2Id")
    @Expose
    private String productCetagory2Id;
    @SerializedName("ProductCetagory2")
    @Expose
    private String productCetagory2;
    @SerializedName("ProductCetagory3Id")
    @Expose
    private String productCetagory3Id;
    @SerializedName("ProductCetagory3")
    @Expose
    private String productCetagory3;
    @SerializedName("UOMId")
    @Expose
    private String uOMId;
    @SerializedName("UOM")
    @Expose
    private String uOM;
    /**
     * Quantity is text: parse it before arithmetic, and expect null when the key is absent.
     */
    @SerializedName("Quantity")
    @Expose
    private String quantity;
    @SerializedName("StatusReason")
    @Expose
    private String statusReason;
    /**
     * Typed Object, so Gson keeps whatever JSON type arrives: a String for text, a Double for a
     * number, a map for an object, or null; check the type before casting.
     */
    @SerializedName("Name")
    @Expose
    private Object name;

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public String getEndCustomersales() {
        return endCustomersales;
    }

    public void setEndCustomersales(String endCustomersales) {
        this.endCustomersales = endCustomersales;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductCetagory1() {
        return productCetagory1;
    }

    public void setProductCetagory1(String productCetagory1) {
        this.productCetagory1 = productCetagory1;
    }

    public String getProductCetagory1Id() {
        return productCetagory1Id;
    }

    public void setProductCetagory1Id(String productCetagory1Id) {
        this.productCetagory1Id = productCetagory1Id;
    }

    public String getProductCetagory2() {
        return productCetagory2;
    }

    public void setProductCetagory2(String productCetagory2) {
        this.productCetagory2 = productCetagory2;
    }

    public String getProductCetagory2Id() {
        return productCetagory2Id;
    }

    public void setProductCetagory2Id(String productCetagory2Id) {
        this.productCetagory2Id = productCetagory2Id;
    }

    public String getProductCetagory3() {
        return productCetagory3;
    }

    public void setProductCetagory3(String productCetagory3) {
        this.productCetagory3 = productCetagory3;
    }

    public String getProductCetagory3Id() {
        return productCetagory3Id;
    }

    public void setProductCetagory3Id(String productCetagory3Id) {
        this.productCetagory3Id = productCetagory3Id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getStatusReason() {
        return statusReason;
    }

    public void setStatusReason(String statusReason) {
        this.statusReason = statusReason;
    }

    public String getUOM() {
        return uOM;
    }

    public void setUOM(String uOM) {
        this.uOM = uOM;
    }

    public String getUOMId() {
        return uOMId;
    }

    public void setUOMId(String uOMId) {
        this.uOMId = uOMId;
    }
}

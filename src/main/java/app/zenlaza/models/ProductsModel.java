/*
 * Represents a product record that Gson fills from JSON, plus qty and received_qty, which only the
 * app sets. Its toString builds a label that depends on a stored user-type preference. For "ASE"
 * it adds the unit and the in-hand quantity; for any other type it shows only the name and unit.
 */
package app.zenlaza.models;

import app.zenlaza.utill.AppConstant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductsModel implements Serializable {

    @SerializedName("inhandQty")
    @Expose
    private String inhandQty;
    private String qty;
    private String received_qty;


    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("prod_ProdCategoriedIds")
    @Expose
    private String prodProdCategoriedIds;

    @SerializedName("Categorytype")
    @Expose
    private String categorytype;

    @SerializedName("UOMid")
    @Expose
    private String uOMid;
    @SerializedName("UOM")
    @Expose
    private String uOM;

    public String getInhandQty() {
        return inhandQty;
    }

    public void setInhandQty(String inhandQty) {
        this.inhandQty = inhandQty;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getReceived_qty() {
        return received_qty;
    }

    public void setReceived_qty(String received_qty) {
        this.received_qty = received_qty;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProdProdCategoriedIds() {
        return prodProdCategoriedIds;
    }

    public void setProdProdCategoriedIds(String prodProdCategoriedIds) {
        this.prodProdCategoriedIds = prodProdCategoriedIds;
    }

    public String getCategorytype() {
        return categorytype;
    }

    public void setCategorytype(String categorytype) {
        this.categorytype = categorytype;
    }

    public String getUOMid() {
        return uOMid;
    }

    public void setUOMid(String uOMid) {
        this.uOMid = uOMid;
    }

    public String getUOM() {
        return uOM;
    }

    public void setUOM(String uOM) {
        this.uOM = uOM;
    }

    @Override
    public String toString() {

        // For "ASE" with name "Soap", uOM "Box" and inhandQty "12.5" the result is "Soap, Box,
        // 12.50", while a uOM or inhandQty of "0" returns just "Soap".
        if (AppConstant.getPreferenceText("type").equals("ASE")) {
            try {
                if (!uOM.equals("0") && !inhandQty.equals("0")) {
                    // An empty inhandQty passes the "0" check above and lands in the else branch,
                    // giving "Soap, Box" with no quantity.
                    if (inhandQty != null && !inhandQty.isEmpty()) {
                        // String.format uses the default locale, so in some locales the two
                        // decimals follow a comma instead of a dot.
                        return name + ", " + uOM + ", " + String.format("%.2f", Double.parseDouble(inhandQty));
                    } else {
                        return name + ", " + uOM;
                    }
                } else {
                    return name;
                }
            } catch (Exception ex) {
                if (uOM == null || uOM.equals("0")) {
                    return name;
                } else {
                    return name + ", " + uOM;
                }
            }
        } else {
            // Other user types never show the quantity; a null or "0" unit leaves only the name.
            if (uOM == null || uOM.equals("0")) {
                return name;
            } else {
                return name + ", " + uOM;
            }
        }

    }
}

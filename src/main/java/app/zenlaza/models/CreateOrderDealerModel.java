package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A dealer as offered in the dealer spinners. Also the reply type of the line calls, whose bodies
 * the screens do not read.
 */
public class CreateOrderDealerModel {

    @SerializedName("dealerid")
    @Expose
    private String dealerid;
    @SerializedName("dealername")
    @Expose
    private String dealername;

    public String getDealerid() {
        return dealerid;
    }

    public void setDealerid(String dealerid) {
        this.dealerid = dealerid;
    }

    public String getDealername() {
        return dealername;
    }

    public void setDealername(String dealername) {
        this.dealername = dealername;
    }

    /**
     * Spinners built on an ArrayAdapter show the dealer name.
     */
    @Override
    public String toString() {
        return dealername;
    }
}

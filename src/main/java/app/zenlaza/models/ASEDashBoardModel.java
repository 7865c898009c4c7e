package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Dashboard reply for an ASE or ASP: the reporting line (ASM, RSM, HQ), the count and list of this
 * month's visits, and the user's retailers. Lists stay null when their key is missing.
 */
public class ASEDashBoardModel {

    @SerializedName("asedashboard")
    @Expose
    private List<Asedashboard> asedashboard = null;
    @SerializedName("coountofvisits")
    @Expose
    private Integer coountofvisits;
    /**
     * Gson fills List fields with an ArrayList, which the dashboard relies on when it casts.
     */
    @SerializedName("aseaspvisitsthismonth")
    @Expose
    private List<Aseaspvisitsthismonth> aseaspvisitsthismonth = null;
    @SerializedName("retailerbyaseasp")
    @Expose
    private List<Retailerbyaseasp> retailerbyaseasp = null;

    public List<Asedashboard> getAsedashboard() {
        return asedashboard;
    }

    public Integer getCoountofvisits() {
        return coountofvisits;
    }

    public List<Aseaspvisitsthismonth> getAseaspvisitsthismonth() {
        return aseaspvisitsthismonth;
    }

    public List<Retailerbyaseasp> getRetailerbyaseasp() {
        return retailerbyaseasp;
    }

    public static class Asedashboard {

        @SerializedName("ASM")
        @Expose
        private String aSM;
        @SerializedName("RSM")
        @Expose
        private String rSM;
        @SerializedName("HQ")
        @Expose
        private String hQ;

        public String getASM() {
            return aSM;
        }

        public String getRSM() {
            return rSM;
        }

        public String getHQ() {
            return hQ;
        }
    }

    /**
     * Static and Serializable because the dashboard hands the list to TotalVisitPerMonthActivity
     * as an Intent extra.
     */
    public static class Aseaspvisitsthismonth implements Serializable {

        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("Retailer")
        @Expose
        private String retailer;
        @SerializedName("Beat")
        @Expose
        private String beat;
        @SerializedName("CreatedOn")
        @Expose
        private String createdOn;

        public String getName() {
            return name;
        }

        public String getRetailer() {
            return retailer;
        }

        public String getBeat() {
            return beat;
        }

        public String getCreatedOn() {
            return createdOn;
        }
    }

    public static class Retailerbyaseasp {

        @SerializedName("RetailerId")
        @Expose
        private String retailerId;
        @SerializedName("RetailerName")
        @Expose
        private String retailerName;

        public String getRetailerId() {
            return retailerId;
        }

        public String getRetailerName() {
            return retailerName;
        }
    }
}

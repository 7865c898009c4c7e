/*
 * A Gson model of a response holding two retailer lists, read from the keys "beatRetailer" and
 * "retailerwithnoOrder". Both lists hold BeatRetailer entries and start empty. A reply that lacks
 * either key therefore leaves an empty list rather than null, unless a setter later stores null.
 * The outer class and BeatRetailer both implement Serializable.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BeatRetailerModel implements Serializable {

    @Expose
    @SerializedName("beatRetailer")
    private ArrayList<BeatRetailer> beatRetailer = new ArrayList<BeatRetailer>();
    /**
     * Typed as BeatRetailer, not the inner RetailerwithnoOrder class, so each entry here also
     * carries the account id and created date fields.
     */
    @Expose
    @SerializedName("retailerwithnoOrder")
    private ArrayList<BeatRetailerModel.BeatRetailer> retailerwithnoOrder = new ArrayList<BeatRetailerModel.BeatRetailer>();

    public ArrayList<BeatRetailerModel.BeatRetailer> getBeatRetailer() {
        return beatRetailer;
    }

    public void setBeatRetailer(ArrayList<BeatRetailerModel.BeatRetailer> beatRetailer) {
        this.beatRetailer = beatRetailer;
    }

    public ArrayList<BeatRetailerModel.BeatRetailer> getRetailerwithnoOrder() {
        return retailerwithnoOrder;
    }

    public void setRetailerwithnoOrder(ArrayList<BeatRetailerModel.BeatRetailer> retailerwithnoOrder) {
        this.retailerwithnoOrder = retailerwithnoOrder;
    }

    /**
     * A non-static inner class holding only a name and an id. Each instance belongs to an
     * enclosing BeatRetailerModel, and unlike BeatRetailer it does not implement Serializable.
     */
    public class RetailerwithnoOrder {

        @Expose
        @SerializedName("RetailerName")
        private String retailerName;
        @Expose
        @SerializedName("RetailerId")
        private String retailerId;

        public String getRetailerName() {
            return retailerName;
        }

        public void setRetailerName(String retailerName) {
            this.retailerName = retailerName;
        }

        public String getRetailerId() {
            return retailerId;
        }

        public void setRetailerId(String retailerId) {
            this.retailerId = retailerId;
        }

    }

    /**
     * Static nested, so it can be created without a BeatRetailerModel instance. It is the element
     * type of both lists above.
     */
    public static class BeatRetailer implements Serializable {

        @Expose
        @SerializedName("AccountId")
        private String accountId;

        @Expose
        @SerializedName("RetailerId")
        private String retailerId;

        @Expose
        @SerializedName("RetailerName")
        private String retailerName;
        @Expose
        @SerializedName("CreatedDate")
        private String createdDate;

        public String getAccountId() {
            return accountId;
        }
        public String getRetailerId() {
            return retailerId;
        }
        public void setRetailerId(String retailerId) {
            this.retailerId = retailerId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getRetailerName() {
            return retailerName;
        }

        public void setRetailerName(String retailerName) {
            this.retailerName = retailerName;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        /**
         * Returns only the name, so an ArrayAdapter or similar view built on toString shows the
         * retailer name, and null when the name is absent.
         */
        @Override
        public String toString() {
            return retailerName;
        }
    }
}

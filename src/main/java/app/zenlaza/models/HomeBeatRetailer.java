/*
 * Holds two retailer lists read by Gson from the keys beatRetailer and retailerwithnoOrder, both
 * built from the inner BeatRetailer type, which carries an account id, retailer name, creation
 * date and retailer id.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeBeatRetailer {

    /**
     * Each list is null, not empty, when its key is missing from the JSON, so callers must
     * null-check before iterating.
     */
    @SerializedName("beatRetailer")
    @Expose
    private List<BeatRetailer> beatRetailer = null;
    /**
     * Entries here are parsed as BeatRetailer, so only its four keys are read and any key an entry
     * lacks leaves that field null.
     */
    @SerializedName("retailerwithnoOrder")
    @Expose
    private List<BeatRetailer> retailerwithnoOrder = null;

    public List<BeatRetailer> getBeatRetailer() {
        return beatRetailer;
    }

    public void setBeatRetailer(List<BeatRetailer> beatRetailer) {
        this.beatRetailer = beatRetailer;
    }

    public List<BeatRetailer> getRetailerwithnoOrder() {
        return retailerwithnoOrder;
    }

    public void setRetailerwithnoOrder(List<BeatRetailer> retailerwithnoOrder) {
        this.retailerwithnoOrder = retailerwithnoOrder;
    }

    public class BeatRetailer {
        /**
         * AccountId and RetailerId are two separate keys, each kept in its own field.
         */
        @SerializedName("AccountId")
        @Expose
        private String accountId;
        @SerializedName("RetailerName")
        @Expose
        private String retailerName;

        /**
         * CreatedDate is stored as the raw string sent; no date parsing happens here.
         */
        @SerializedName("CreatedDate")
        @Expose
        private String createdDate;
        @SerializedName("RetailerId")
        @Expose
        private String retailerId;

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

    }

    /**
     * Reads only RetailerName and RetailerId; the retailerwithnoOrder list above is typed with
     * BeatRetailer, not with this class.
     */
    public class RetailerwithnoOrder {
        @SerializedName("RetailerName")
        @Expose
        private String retailerName;
        @SerializedName("RetailerId")
        @Expose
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
}

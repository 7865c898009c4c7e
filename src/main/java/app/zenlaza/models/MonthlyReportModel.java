/*
 * Holds one monthly performance report parsed from JSON. The top level has target, achieved and
 * expected sales figures. Below it sit a list of per-month attendance rows, which also carry
 * month-to-date sales, and a repeat-order summary that holds its own list of retailers. Gson fills
 * each field by matching its @SerializedName key, and the getters and setters only read or write
 * those fields, with no parsing or checks. Every figure is kept as a String, so the caller does
 * any arithmetic, comparison or number formatting.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of a small tree: this class holds a RepeatOrderReport, which holds RepeatOrderRetailer
 * entries, and beside it a list of Monthlyattendanace rows; all three nested types are inner
 * classes declared below.
 */
public class MonthlyReportModel {

    /**
     * Target, achieved and expected figures each come as an amount and a quantity in text, so a
     * value like "1500.00" must be parsed before it can be compared with its achieved counterpart.
     */
    @SerializedName("TargetAmount")
    @Expose
    private String targetAmount;
    @SerializedName("TargetQty")
    @Expose
    private String targetQty;
    @SerializedName("AchievedAmount")
    @Expose
    private String achievedAmount;
    @SerializedName("AchievedQty")
    @Expose
    private String achievedQty;
    /**
     * Like every field here, this stays null when its key is missing from the JSON, so callers
     * check for null before parsing.
     */
    @SerializedName("ExpectedIncentive")
    @Expose
    private String expectedIncentive;
    @SerializedName("ExpectedAmount")
    @Expose
    private String expectedAmount;
    @SerializedName("ExpectedQty")
    @Expose
    private String expectedQty;

    /**
     * These accessors sit before the field they use; the field stays null when the response has no
     * "repeatOrderReport" object, so callers check it before reaching its totals or retailer list.
     */
    public RepeatOrderReport getRepeatOrderReport() {
        return repeatOrderReport;
    }

    public void setRepeatOrderReport(RepeatOrderReport repeatOrderReport) {
        this.repeatOrderReport = repeatOrderReport;
    }

    @SerializedName("repeatOrderReport")
    @Expose
    private RepeatOrderReport repeatOrderReport;

    /**
     * Stays null when the key is absent, while an empty JSON array gives an empty list, so callers
     * must handle both cases before iterating.
     */
    @SerializedName("monthlyattendanace")
    @Expose
    private List<Monthlyattendanace> monthlyattendanace = null;

    public String getTargetAmount() {
        return targetAmount;
    }

    public void setTargetAmount(String targetAmount) {
        this.targetAmount = targetAmount;
    }

    public String getTargetQty() {
        return targetQty;
    }

    public void setTargetQty(String targetQty) {
        this.targetQty = targetQty;
    }

    public String getAchievedAmount() {
        return achievedAmount;
    }

    public void setAchievedAmount(String achievedAmount) {
        this.achievedAmount = achievedAmount;
    }

    public String getAchievedQty() {
        return achievedQty;
    }

    public void setAchievedQty(String achievedQty) {
        this.achievedQty = achievedQty;
    }

    public String getExpectedIncentive() {
        return expectedIncentive;
    }

    public void setExpectedIncentive(String expectedIncentive) {
        this.expectedIncentive = expectedIncentive;
    }

    public String getExpectedAmount() {
        return expectedAmount;
    }

    public void setExpectedAmount(String expectedAmount) {
        this.expectedAmount = expectedAmount;
    }

    public String getExpectedQty() {
        return expectedQty;
    }

    public void setExpectedQty(String expectedQty) {
        this.expectedQty = expectedQty;
    }

    /**
     * Hands back the stored list itself, so a caller that adds or removes rows changes this
     * model's data.
     */
    public List<Monthlyattendanace> getMonthlyattendanace() {
        return monthlyattendanace;
    }

    public void setMonthlyattendanace(List<Monthlyattendanace> monthlyattendanace) {
        this.monthlyattendanace = monthlyattendanace;
    }

    /**
     * One attendance row per month, identified by the Month and Year strings; nothing here checks
     * that rows are unique or in order.
     */
    public class Monthlyattendanace {

        @SerializedName("Month")
        @Expose
        private String month;
        @SerializedName("Year")
        @Expose
        private String year;

        /**
         * No code here ties WorkingDays to TotalDays minus Holidays and NonWorkingDays, so each
         * count is exactly what the server sent.
         */
        @SerializedName("TotalDays")
        @Expose
        private String totalDays;
        @SerializedName("Holidays")
        @Expose
        private String holidays;
        @SerializedName("NonWorkingDays")
        @Expose
        private String nonWorkingDays;
        @SerializedName("WorkingDays")
        @Expose
        private String workingDays;
        @SerializedName("Presents")
        @Expose
        private String presents;
        /**
         * Gson matches key names exactly, so the key must stay "LeavseTaken" as written or this
         * field stays null.
         */
        @SerializedName("LeavseTaken")
        @Expose
        private String leavseTaken;

        /**
         * These keys are lowercase, unlike the capitalised day-count keys above, and Gson's
         * matching is case-sensitive.
         */
        @SerializedName("salesdonemonthtilldate")
        @Expose
        private String salesdonemonthtilldate;
        @SerializedName("quantitysoldmonthtilldate")
        @Expose
        private String quantitysoldmonthtilldate;
        @SerializedName("incentiveachieved")
        @Expose
        private String incentiveachieved;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getTotalDays() {
            return totalDays;
        }

        public void setTotalDays(String totalDays) {
            this.totalDays = totalDays;
        }

        public String getHolidays() {
            return holidays;
        }

        public void setHolidays(String holidays) {
            this.holidays = holidays;
        }

        public String getNonWorkingDays() {
            return nonWorkingDays;
        }

        public void setNonWorkingDays(String nonWorkingDays) {
            this.nonWorkingDays = nonWorkingDays;
        }

        public String getWorkingDays() {
            return workingDays;
        }

        public void setWorkingDays(String workingDays) {
            this.workingDays = workingDays;
        }

        public String getPresents() {
            return presents;
        }

        public void setPresents(String presents) {
            this.presents = presents;
        }

        public String getLeavseTaken() {
            return leavseTaken;
        }

        public void setLeavseTaken(String leavseTaken) {
            this.leavseTaken = leavseTaken;
        }

        public String getSalesdonemonthtilldate() {
            return salesdonemonthtilldate;
        }

        public void setSalesdonemonthtilldate(String salesdonemonthtilldate) {
            this.salesdonemonthtilldate = salesdonemonthtilldate;
        }

        public String getQuantitysoldmonthtilldate() {
            return quantitysoldmonthtilldate;
        }

        public void setQuantitysoldmonthtilldate(String quantitysoldmonthtilldate) {
            this.quantitysoldmonthtilldate = quantitysoldmonthtilldate;
        }

        public String getIncentiveachieved() {
            return incentiveachieved;
        }

        public void setIncentiveachieved(String incentiveachieved) {
            this.incentiveachieved = incentiveachieved;
        }

    }

    public class RepeatOrderReport {

        /**
         * NoOfRetailers is stored apart from repeatOrderRetailers, and nothing here keeps the
         * count equal to the list size.
         */
        @SerializedName("NoOfRetailers")
        @Expose
        private String noOfRetailers;
        /**
         * Null when the key is absent, so code that counts or lists retailers checks for null
         * first.
         */
        @SerializedName("repeatOrderRetailers")
        @Expose
        private List<RepeatOrderRetailer> repeatOrderRetailers = null;
        @SerializedName("TotalQuantity")
        @Expose
        private String totalQuantity;
        @SerializedName("TotalAmount")
        @Expose
        private String totalAmount;

        public String getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(String totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getNoOfRetailers() {
            return noOfRetailers;
        }

        public void setNoOfRetailers(String noOfRetailers) {
            this.noOfRetailers = noOfRetailers;
        }

        public List<RepeatOrderRetailer> getRepeatOrderRetailers() {
            return repeatOrderRetailers;
        }

        public void setRepeatOrderRetailers(List<RepeatOrderRetailer> repeatOrderRetailers) {
            this.repeatOrderRetailers = repeatOrderRetailers;
        }

    }

    /**
     * One repeat-order retailer: a GUID string paired with a display name.
     */
    public class RepeatOrderRetailer {

        @SerializedName("RetailerGuid")
        @Expose
        private String retailerGuid;
        @SerializedName("RetailerName")
        @Expose
        private String retailerName;

        public String getRetailerGuid() {
            return retailerGuid;
        }

        public void setRetailerGuid(String retailerGuid) {
            this.retailerGuid = retailerGuid;
        }

        public String getRetailerName() {
            return retailerName;
        }

        public void setRetailerName(String retailerName) {
            this.retailerName = retailerName;
        }

    }

}

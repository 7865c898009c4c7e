package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One invoice in the dealer's shipment list. The date is text, formatted for display by
 * AppConstant.ChangeToformat.
 */
public class DealerShipmentModel {

    @SerializedName("InvoiceId")
    @Expose
    private String invoiceId;
    @SerializedName("InvoiceDate")
    @Expose
    private String invoiceDate;

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }
}

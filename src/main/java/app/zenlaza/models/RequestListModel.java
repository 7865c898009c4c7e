/*
 * Holds one request parsed by Gson from the keys named in @SerializedName. With only getters,
 * values come from parsing alone, and a key missing from the reply leaves its field null.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One request of the ASE. Serializable because a row hands it to ASERequestDetailActivity as the
 * "model" extra.
 */
public class RequestListModel implements Serializable {

    @SerializedName("RequestId")
    @Expose
    private String requestId;
    @SerializedName("RequestType")
    @Expose
    private String requestType;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("Comment")
    @Expose
    private String comment;
    /**
     * Kept as the text the server sends, since no date parsing happens here.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;

    public String getRequestId() {
        return requestId;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}

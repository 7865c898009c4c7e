/*
 * Wraps the single server reply message read from the "Responsemsg" key; it stays null when that
 * key is missing.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseModel {

    @SerializedName("Responsemsg")
    @Expose
    private String responsemsg;

    public String getResponsemsg() {
        return responsemsg;
    }

    public void setResponsemsg(String responsemsg) {
        this.responsemsg = responsemsg;
    }


}

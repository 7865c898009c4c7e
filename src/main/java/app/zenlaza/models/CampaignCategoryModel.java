/*
 * A Gson model of one selectable option, with text from the key "name" and a value from "id".
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CampaignCategoryModel {

    @Expose
    @SerializedName("name")
    private String optiosetText;
    @Expose
    @SerializedName("id")
    private String optiosetVal;

    public String getOptiosetText() {
        return optiosetText;
    }

    public void setOptiosetText(String optiosetText) {
        this.optiosetText = optiosetText;
    }

    public String getOptiosetVal() {
        return optiosetVal;
    }

    public void setOptiosetVal(String optiosetVal) {
        this.optiosetVal = optiosetVal;
    }
    /**
     * Returns the display text, so adapters that rely on toString show the name and not the id.
     */
    @Override
    public String toString() {
        return optiosetText;
    }
}

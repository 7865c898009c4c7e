/*
 * Pairs a numeric option value with its display text, both read by Gson from JSON.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetStatusModel {
    @SerializedName("optionsetvalue")
    @Expose
    private Integer optionsetvalue;
    @SerializedName("optionsetText")
    @Expose
    private String optionsetText;

    public String getOptionsetText() {
        return optionsetText;
    }

    public void setOptionsetText(String optionsetText) {
        this.optionsetText = optionsetText;
    }

    public Integer getOptionsetvalue() {
        return optionsetvalue;
    }

    public void setOptionsetvalue(Integer optionsetvalue) {
        this.optionsetvalue = optionsetvalue;
    }

    /**
     * Returns only the text, so anything that renders this object through toString shows that
     * label, and gets null if optionsetText was absent.
     */
    @Override
    public String toString() {
        return optionsetText;
    }
}

/*
 * Holds one option pair, a display text and its numeric value, read from JSON by Gson.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetailerTypeModel {
    @SerializedName("optionsetText")
    @Expose
    private String optionsetText;
    /**
     * A boxed Integer, so a missing optionsetvalue stays null instead of becoming zero.
     */
    @SerializedName("optionsetvalue")
    @Expose
    private Integer optionsetvalue;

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
     * Returns only the text, so anything that renders this object shows the label.
     */
    @Override
    public String toString() {
        return optionsetText;
    }
}

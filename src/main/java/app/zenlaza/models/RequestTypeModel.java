/*
 * Holds one option from a server option set: a value plus its display text, filled by Gson.
 */
package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestTypeModel {

    @SerializedName("OptionSetValue")
    @Expose
    private String optionSetValue;
    @SerializedName("OptionSetText")
    @Expose
    private String optionSetText;

    public String getOptionSetText() {
        return optionSetText;
    }

    public void setOptionSetText(String optionSetText) {
        this.optionSetText = optionSetText;
    }

    public String getOptionSetValue() {
        return optionSetValue;
    }

    public void setOptionSetValue(String optionSetValue) {
        this.optionSetValue = optionSetValue;
    }

    /**
     * Anything that renders these objects through toString shows only OptionSetText and keeps
     * OptionSetValue out of view.
     */
    @Override
    public String toString() {
        return optionSetText;
    }
}

package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One beat of the user. Serializable because the dashboard hands the list to BeatListActivity as
 * an Intent extra.
 */
public class BeatListModel implements Serializable {

    @SerializedName("BeatId")
    @Expose
    private String beatId;
    @SerializedName("BeatName")
    @Expose
    private String beatName;

    public String getBeatId() {
        return beatId;
    }

    public void setBeatId(String beatId) {
        this.beatId = beatId;
    }

    public String getBeatName() {
        return beatName;
    }

    public void setBeatName(String beatName) {
        this.beatName = beatName;
    }

    /**
     * Spinners built on an ArrayAdapter show the beat name.
     */
    @Override
    public String toString() {
        return beatName;
    }
}

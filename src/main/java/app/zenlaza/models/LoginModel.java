package app.zenlaza.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One login reply. Authentication says whether the key was accepted; when it was not,
 * Authenticationresponse carries the message to show.
 */
public class LoginModel {

    @SerializedName("Authentication")
    @Expose
    private Boolean authentication;
    @SerializedName("Authenticationresponse")
    @Expose
    private String authenticationresponse;
    @SerializedName("UniqueId")
    @Expose
    private String uniqueId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Email")
    @Expose
    private String email;

    public Boolean getAuthentication() {
        return authentication;
    }

    public String getAuthenticationresponse() {
        return authenticationresponse;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}

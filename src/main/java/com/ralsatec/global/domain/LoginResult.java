/*
 * Parses the account fields from a login reply's data and round-trips them through toJson and
 * fromJson for storage. fromJson fills only the account fields, so code stays -1 and msg stays
 * null from BaseResponse: a restored result carries no reply status.
 */
package com.ralsatec.global.domain;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A logged-in account as the server's login actions give it; also what the login cache and the
 * login history keep.
 */
public class LoginResult extends BaseResponse {
    private String suid;
    private String username;
    private String accessToken;
    private int userType;
    private int emailBindStatus;
    /**
     * Read with optLong, so an absent key gives 0.
     */
    private long cancellationTime;
    /**
     * Holds the server's "cancellating" key, which isCancelling returns.
     */
    private boolean cancellating;

    @Override
    protected void parseData(JSONObject data) {
        suid = data.optString("suid");
        username = data.optString("username");
        accessToken = data.optString("accessToken");
        userType = data.optInt("userType");
        emailBindStatus = data.optInt("emailBindStatus");
        cancellationTime = data.optLong("cancellationTime");
        cancellating = data.optBoolean("cancellating");
    }

    /**
     * Writes the same keys that parseData reads, so fromJson(toJson()) restores every account
     * field. A null string field is left out by put and comes back as an empty string through
     * optString.
     */
    public JSONObject toJson() {
        try {
            return new JSONObject().put("suid", suid).put("username", username).put("accessToken", accessToken)
                    .put("userType", userType).put("emailBindStatus", emailBindStatus)
                    .put("cancellationTime", cancellationTime).put("cancellating", cancellating);
        } catch (JSONException e) {
            // JSONException is a checked exception. Rethrowing it unchecked means callers of
            // toJson need no handler.
            throw new IllegalStateException(e);
        }
    }

    public static LoginResult fromJson(JSONObject data) {
        LoginResult result = new LoginResult();
        result.parseData(data);
        return result;
    }

    public String getSuid() {
        return suid;
    }

    public String getUsername() {
        return username;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getUserType() {
        return userType;
    }

    public int getEmailBindStatus() {
        return emailBindStatus;
    }

    /**
     * emailBindStatus and cancellating are the only fields with setters, so they can change after
     * parsing, and a later toJson saves the new value.
     */
    public void setEmailBindStatus(int emailBindStatus) {
        this.emailBindStatus = emailBindStatus;
    }

    public long getCancellationTime() {
        return cancellationTime;
    }

    public boolean isCancelling() {
        return cancellating;
    }

    public void setCancellating(boolean cancellating) {
        this.cancellating = cancellating;
    }
}

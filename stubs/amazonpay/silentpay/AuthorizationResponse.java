/*
 * Stand-in for the Amazon Pay silent-pay SDK's authorisation result, which no registry serves.
 * It reads the result from the intent that came back; with no Amazon Pay sign-in behind the
 * stand-in, that intent never says GRANTED, so the result is DENIED.
 */
package amazonpay.silentpay;

import android.content.Intent;

public final class AuthorizationResponse {

    public enum Status {
        GRANTED, DENIED
    }

    private final Status status;
    private final String authCode;
    private final String clientId;
    private final String redirectUri;

    private AuthorizationResponse(Status status, String authCode, String clientId, String redirectUri) {
        this.status = status;
        this.authCode = authCode;
        this.clientId = clientId;
        this.redirectUri = redirectUri;
    }

    public static AuthorizationResponse fromIntent(Intent data) {
        if (data == null) {
            return new AuthorizationResponse(Status.DENIED, null, null, null);
        }
        Status status = Status.GRANTED.name().equals(data.getStringExtra("status")) ? Status.GRANTED : Status.DENIED;
        return new AuthorizationResponse(status, data.getStringExtra("auth_code"),
                data.getStringExtra("client_id"), data.getStringExtra("redirect_uri"));
    }

    public Status getStatus() {
        return status;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getRedirectUri() {
        return redirectUri;
    }
}

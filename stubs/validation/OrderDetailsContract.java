/*
 * Stand-in for the Visa single-click device SDK's validation data (the card issuer's
 * authentication answer that the client submits after the first-time web check), which no
 * registry serves. It only holds the four values the payment kit hands in.
 */
package validation;

public class OrderDetailsContract {

    private final String authenticationData;
    private final String deviceId;
    private final String paRes;
    private final String partnerOriginalTxnId;

    public OrderDetailsContract(String authenticationData, String deviceId, String paRes,
                                String partnerOriginalTxnId) {
        this.authenticationData = authenticationData;
        this.deviceId = deviceId;
        this.paRes = paRes;
        this.partnerOriginalTxnId = partnerOriginalTxnId;
    }

    public String getAuthenticationData() {
        return authenticationData;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPaRes() {
        return paRes;
    }

    public String getPartnerOriginalTxnId() {
        return partnerOriginalTxnId;
    }
}

/*
 * Stand-in for the Visa single-click device SDK's init-enrolment data (package vsc), which no
 * registry serves: what the SDK hands back when a card's enrolment starts, as the first payment's
 * single-click params need it. The VSCClient stand-in never starts an enrolment, so nothing
 * makes one.
 */
package vsc;

public class InitEnrollmentData {

    private final String clientMetadataId;
    private final String deviceId;
    private final String partnerOriginalTxnId;
    private final String authenticationData;

    public InitEnrollmentData(String clientMetadataId, String deviceId, String partnerOriginalTxnId,
            String authenticationData) {
        this.clientMetadataId = clientMetadataId;
        this.deviceId = deviceId;
        this.partnerOriginalTxnId = partnerOriginalTxnId;
        this.authenticationData = authenticationData;
    }

    public String getClientMetadataId() {
        return clientMetadataId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPartnerOriginalTxnId() {
        return partnerOriginalTxnId;
    }

    public String getAuthenticationData() {
        return authenticationData;
    }
}

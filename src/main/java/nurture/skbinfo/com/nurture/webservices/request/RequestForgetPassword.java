/*
 * Request body for the forgot-password call. It has only setters, and the Gson converter writes
 * the fields as JSON keys named after the fields.
 */
package nurture.skbinfo.com.nurture.webservices.request;

public class RequestForgetPassword {
    private String mobileNo;
    private String imei;
    private String deviceToken;

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}

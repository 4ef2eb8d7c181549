/*
 * Request body for sign-up. Gson serialises it by field name, so state_id and city_id keep their
 * underscores in the JSON. Fields left unset stay null and are omitted by Gson's default settings.
 */
package nurture.skbinfo.com.nurture.webservices.request;

public class RequestSignup {
    private String userName;
    private String mobileNo;
    private String email;
    private String address;
    private String state_id;
    private String city_id;
    private String imei;
    private String deviceToken;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}

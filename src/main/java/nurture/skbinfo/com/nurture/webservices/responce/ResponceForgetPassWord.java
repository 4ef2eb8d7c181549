/*
 * Reply to the forgot-password call; Gson fills message from the JSON key with the same name.
 */
package nurture.skbinfo.com.nurture.webservices.responce;

public class ResponceForgetPassWord {
    private String message;

    public String getMessage() {
        return message;
    }
}

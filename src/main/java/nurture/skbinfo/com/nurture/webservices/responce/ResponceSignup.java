/*
 * Reply to the sign-up call; Gson fills message from the JSON key with the same name.
 */
package nurture.skbinfo.com.nurture.webservices.responce;

public class ResponceSignup {
    private String message;

    public String getMessage() {
        return message;
    }
}

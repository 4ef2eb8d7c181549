/*
 * Declares an empty class with no fields or methods, so it carries no login data.
 */
package nurture.skbinfo.com.nurture.webservices.request;

public class RequestLogin {

}

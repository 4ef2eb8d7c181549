/*
 * Declares an empty class with no fields or methods, so it holds no response data.
 */
package nurture.skbinfo.com.nurture.webservices.responce;

public class InnovResponseData {

}

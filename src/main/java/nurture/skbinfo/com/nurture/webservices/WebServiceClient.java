package nurture.skbinfo.com.nurture.webservices;

import java.io.IOException;
import java.net.URISyntaxException;

/**
 * The Class WebServiceClient for requests to the webservices.
 */
public class WebServiceClient {
    private static final String TAG = WebServiceClient.class.getSimpleName();

    private static String NAMESPACE = "http://tempuri.org/";

    public static boolean fIsErrorInService = true;

    /**
     * Send receive. Currently a stub that always returns null.
     *
     * @param mUrl The URL of the web service
     * @param sendData The serialized data to be sent
     * @return response data
     * @throws URISyntaxException Invalid URL syntax exception
     * @throws IOException        IO Exception
     */
    public static String sendReceive(String mUrl, String sendData) throws URISyntaxException, IOException {
        // Because null is returned, WebServiceTask sets result code -1, and listeners receive
        // "Server connection Failed".
        return null;
    }
}

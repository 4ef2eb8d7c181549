package nurture.skbinfo.com.nurture.webservices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;

import nurture.skbinfo.com.nurture.App;
import nurture.skbinfo.com.nurture.R;

/**
 * The Class WebServiceClient for requests to the webservices.
 */
public class WebServiceClient {
    private static final String TAG = WebServiceClient.class.getSimpleName();

    private static String NAMESPACE = "http://tempuri.org/";

    public static boolean fIsErrorInService = true;

    /**
     * Send receive. POSTs the data to the web service and returns the reply's body.
     *
     * @param mUrl The name of the web service, after the base_url setting
     * @param sendData The serialized data to be sent
     * @return response data, or "httpError" when the server answers with an error status
     * @throws URISyntaxException Invalid URL syntax exception
     * @throws IOException        IO Exception
     */
    public static String sendReceive(String mUrl, String sendData) throws URISyntaxException, IOException {
        HttpURLConnection connection = (HttpURLConnection) new URI(
                App.getAppContext().getString(R.string.base_url) + mUrl).toURL().openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(sendData.getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() >= 400) {
                return "httpError";
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, read);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}

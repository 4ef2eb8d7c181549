package nurture.skbinfo.com.nurture.webservices;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.URISyntaxException;

import timber.log.Timber;

/**
 * The Class WebServiceTask. Task that sends web service requests
 */
public class WebServiceTask extends AsyncTask<String, Void, Integer> {
    private static final String TAG = WebServiceTask.class.getSimpleName();
    private Context mContext;
    private WebServiceTaskListener<String> mCallback;
    private String mReceivedData;
    private String mUrl = null;
    private String sendData = null;

    /**
     * Instantiates a new web service task.
     *
     * @param context                The context
     * @param url                    URL of the required web service
     * @param serializedData         Data to be serialised for sending to the web service
     * @param webServiceTaskListener Web Service Task Listener for event triggering on task completion
     */
    public WebServiceTask(Activity context, String url, String serializedData, WebServiceTaskListener<String> webServiceTaskListener) {
        super();
        mContext = context;
        mUrl = url;
        sendData = serializedData;
        mCallback = webServiceTaskListener;
    }
    @Override
    protected Integer doInBackground(String... arg0) {
        // Becomes 1 only for non-null data other than the literal "httpError". Null data,
        // "httpError" and every exception leave it at -1.
        int resultCode = -1;
        try {
            Timber.d("Data To Be Sent To Web Server : " + sendData);
            Timber.e("URL To Be Called : " + mUrl);
            mReceivedData = WebServiceClient.sendReceive(mUrl, sendData);
            Timber.d(mReceivedData);

            if (mReceivedData != null && mReceivedData.compareTo("httpError") != 0) {
                resultCode = 1;
            }
        } catch (URISyntaxException e) {
            resultCode = -1;
            Timber.d(e.toString());
        } catch (IOException e) {
            resultCode = -1;
            Timber.d(e.toString());
        } catch (Exception e) {
            resultCode = -1;
            Timber.d(e.toString());
        }
        return resultCode;
    }
    @Override
    protected void onPostExecute(Integer result) {
        // On failure the data becomes this fixed literal, which InnovWebservices.dataParser
        // compares case-insensitively. The listener never receives null from a failed call.
        if (-1 == result) {
            mReceivedData = "Server connection Failed";
        }
        // Runs on the UI thread after every execution that is not cancelled, on success and on
        // failure.
        mCallback.onTaskComplete(mReceivedData);
    }

    /**
     * The Interface WebServiceTaskListener Listener interface to trigger event on web service task completion
     *
     * @param <T> The generic data type to be returned on task completion
     */
    public interface WebServiceTaskListener<T> {

        /**
         * On task complete.
         *
         * @param result Gives the optional parameter of type T on task complete
         */
        void onTaskComplete(T result);

    }
}

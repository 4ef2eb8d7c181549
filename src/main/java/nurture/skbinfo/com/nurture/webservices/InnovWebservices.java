/*
 * Sends one request in two stages: onPreExecute shows a progress dialog, doInBackground builds the
 * JSON body for the chosen service code, and onPostExecute passes it to callWebService.
 * callWebService picks the endpoint name and starts a WebServiceTask whose callback hands the
 * reply to dataParser. Activity, payload and service code are static fields, so getInstance(data)
 * and setWebService must run before execute, and a later setup replaces them for any task still
 * running.
 */
package nurture.skbinfo.com.nurture.webservices;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import nurture.skbinfo.com.nurture.utils.InnovUtils;

import org.json.JSONObject;

import timber.log.Timber;

public class InnovWebservices extends AsyncTask<Object, String, String> {
    private static String TAG = InnovWebservices.class.getSimpleName();

    /**
     * Set true by setWebService and back to false only in the WebServiceTask callback, so it stays
     * true when onPostExecute takes the log-out path.
     */
    public static boolean inUse = false;

    private ProgressDialog dialog, dialog2;

    /**
     * Service codes kept in calledWebService; callWebService maps each one to an endpoint name
     * that WebServiceClient appends to base_url.
     */
    public static final int CANDIDATEIDTYPE = 1;
    public static final int DRIVELIST = 2;
    public static final int CONDIDATELIST = 3;
    public static final int ADDCANDIDATE = 4;
    public static final int GETCANDIDATEDETAIL = 5;
    private static JSONObject syncRecObj = null;
    Context appContext;
    /**
     * Public and static, so it holds the endpoint picked by the most recent callWebService.
     */
    public static String WEBSERVICE_URL = "";
    private static String WEBSERVICE_URL_FOR_CANDIDATE_ID_TYPE = "InsertOCRDocDetails";
    private static String WEBSERVICE_URL_FOR_DRIVELIST =  "GetListofDrives";
    private static String WEBSERVICE_URL_FOR_CONDIDATELIST =  "GetCandidatesByStage";
    private static String WEBSERVICE_URL_FOR_CONDIDATE_DETAIL =  "GetCandidateDetails";
    private static String WEBSERVICE_URL_FOR_ADDCANDIDATE =  "MarkEntry";

    private static Activity activity;
    private static Object webServiceCallData;
    private static int calledWebService;
    private static Dialog mProgressDialog1, mProgressDialog2;

    public InnovWebservices(Context appCtx) {
        this.appContext = appCtx;
    }

    public InnovWebservices() {
    }

    public static InnovWebservices getInstance() {
        return new InnovWebservices();
    }

    /**
     * Stores the shared payload read by doInBackground; plain getInstance() leaves the previous
     * payload in place.
     */
    public static InnovWebservices getInstance(Object data) {
        webServiceCallData = data;
        return new InnovWebservices();
    }

    /**
     * Stores activity and code in static fields and returns a fresh instance; because the settings
     * are static, execute on either instance uses them.
     */
    public InnovWebservices setWebService(Activity activity, int webService) {
        inUse = true;
        InnovWebservices.activity = activity;
        calledWebService = webService;
        return new InnovWebservices();
    }

    @Override
    protected void onPreExecute() {
        // Without a connection only a toast is shown; the task still goes on, and the later
        // network failure is reported by dataParser.
        if (!InnovUtils.connectedToInternet(activity)) {
            Timber.e("No internet connection!");
            InnovUtils.showToastMessage(activity, "Please check your internet connectivity", "L");
        }
        // Needs activity from setWebService; this dialog is dismissed in onPostExecute before
        // callWebService opens the second one.
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Processing.....");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected String doInBackground(Object[] objects) {
        String jsonValue = null;
        // Codes other than CANDIDATEIDTYPE return null here, so onPostExecute shows the log-out
        // dialog instead of contacting the server.
        switch (calledWebService) {
            case CANDIDATEIDTYPE:
                jsonValue = JsonData.getDocumentJsonData(activity, webServiceCallData);
                break;
        }
        return jsonValue;
    }

    @Override
    protected void onPostExecute(String jsonValue) {
        // dialog was created by onPreExecute on this same instance.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (jsonValue != null) {
            callWebService(jsonValue, activity, calledWebService);
        } else {
            InnovUtils.showDialog(activity, "Please log out from the application");
        }
        super.onPostExecute(jsonValue);
    }

    /**
     * Example: code 1 sets WEBSERVICE_URL to InsertOCRDocDetails; a code not in the switch leaves
     * whatever the previous call set.
     */
    private void callWebService(String sendData, final Activity activity, Integer webService) {
        dialog2 = new ProgressDialog(activity);
        dialog2.setMessage("Processing.....");
        dialog2.setCancelable(false);
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.show();
        switch (webService) {
            case CANDIDATEIDTYPE:
                WEBSERVICE_URL = WEBSERVICE_URL_FOR_CANDIDATE_ID_TYPE;
                break;
            case DRIVELIST:
                WEBSERVICE_URL = WEBSERVICE_URL_FOR_DRIVELIST;
                break;
            case CONDIDATELIST:
                WEBSERVICE_URL = WEBSERVICE_URL_FOR_CONDIDATELIST;
                break;
            case ADDCANDIDATE:
                WEBSERVICE_URL = WEBSERVICE_URL_FOR_ADDCANDIDATE;
                break;
            case GETCANDIDATEDETAIL:
                WEBSERVICE_URL = WEBSERVICE_URL_FOR_CONDIDATE_DETAIL;
                break;
        }
        // WebServiceTask runs the POST off the UI thread and calls back on it with the body, or
        // with Server connection Failed after an error status or an exception.
        new WebServiceTask(activity, WEBSERVICE_URL, sendData, new WebServiceTask.WebServiceTaskListener<String>() {
            @Override
            public void onTaskComplete(String result) {
                // Cleared before parsing so a parse exception cannot leave it set; dialog2 is
                // dismissed whether or not parsing threw.
                inUse = false;
                try {
                    dataParser(result, activity);
                } catch (Exception e) {
                    Timber.d("Error : " + e.toString());
                    e.printStackTrace();
                }
                if (dialog2.isShowing()) {
                    dialog2.dismiss();
                }
            }
        }).execute();
    }

    private void dataParser(String result, final Activity activity) {
        // Matches, ignoring case, the text WebServiceTask substitutes on failure.
        if (result.equalsIgnoreCase("Server connection Failed")) {
            InnovUtils.showToastMessage(activity, "Poor Network Connection please try with proper connectivity", "S");
        } else {
            try {
                // Codes 1 and 2 both log the raw reply; other codes do nothing.
                switch (calledWebService) {
                    case CANDIDATEIDTYPE:
                        Log.e("Respnse ", " Response : " + result);
                    break;

                    case DRIVELIST:
                        Log.e("Respnse ", " Response : " + result);
                        Bundle bundle = new Bundle();
                        bundle.putString("Responce", result);
                    break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



}

package nurture.skbinfo.com.nurture.webservices;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The Class JsonData.
 */
public class JsonData {
    private static String TAG = JsonData.class.getSimpleName();

    private static JsonData instance = null;

    /**
     * Declared void, so this is an ordinary method and not a constructor. new JsonData() uses the
     * implicit default constructor.
     */
    public void JsonData() {

    }

    /**
     * Gets the single instance of JsonData.
     *
     * @return JsonData instance
     */
    public static JsonData getInstance() {
        if (instance == null) {
            instance = new JsonData();
        }
        return instance;
    }

    /**
     * Gets the document json data.
     *
     * @param context the context
     * @param object  the object
     * @return the document json data
     */
    public static String getDocumentJsonData(Activity context, Object object) {
        // Both arguments are ignored. The result is a one-element array of fixed values. If a put
        // throws, the exception is only printed and the array built so far is still returned.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("innovId", "100006");
            jsonObject.put("idType", "1");
            jsonObject.put("idName", "Pan Card");
            jsonObject.put("Name", "Sample Person");
            jsonObject.put("fatherName", "Sample Parent");
            jsonObject.put("dateOfBirth", "01-01-2001");
            jsonObject.put("cardNumber", "ABCDE1234H");
            jsonArray.put(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();

        }
        Timber.e("Length Of Json Object : " + jsonObject.length());
        Timber.e("Json Array : " + jsonArray.toString());
        return jsonArray.toString();
    }
}

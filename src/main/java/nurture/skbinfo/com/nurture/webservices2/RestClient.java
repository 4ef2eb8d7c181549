/*
 * Builds one Retrofit implementation of API on first use, with the base URL read from resources
 * and Gson for JSON bodies. Every later caller gets that same instance.
 */
package nurture.skbinfo.com.nurture.webservices2;

import nurture.skbinfo.com.nurture.App;
import nurture.skbinfo.com.nurture.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one API of the app, built on first use against the base_url setting.
 */
public class RestClient {
    private static API api;

    public static API get() {
        // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so build would
        // throw on the first call.
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(App.getAppContext().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(API.class);
        }
        return api;
    }
}

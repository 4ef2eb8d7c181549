/*
 * Subclasses supply only onResponse. Network and conversion errors arrive in onFailure, which
 * writes the endpoint URL and the throwable to the log and shows nothing to the user.
 */
package nurture.skbinfo.com.nurture.webservices2;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

/**
 * Base for the app's Retrofit callbacks: a failed call is logged.
 */
public abstract class InnovRetrofitCallback<T> implements Callback<T> {

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Timber.e(t, "Call to %s failed", call.request().url());
    }
}

/*
 * Shows a two-column grid of ten numbered cells through RCHomeAdapter and, each time its view is
 * created, sends one forget-password request through RestClient and logs the reply. The fragment
 * registers itself as the adapter's click listener, so a tapped cell comes back through
 * onItemClick, which logs the tapped label and opens TopicsActivity. The network reply arrives
 * asynchronously, so its callback checks that the fragment's view still exists before going on.
 */
package nurture.skbinfo.com.nurture.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import nurture.skbinfo.com.nurture.R;
import nurture.skbinfo.com.nurture.events.AppStatusEvent;
import nurture.skbinfo.com.nurture.ui.activities.TopicsActivity;
import nurture.skbinfo.com.nurture.ui.adapters.RCHomeAdapter;
import nurture.skbinfo.com.nurture.webservices.request.RequestForgetPassword;
import nurture.skbinfo.com.nurture.webservices.responce.ResponceForgetPassWord;
import nurture.skbinfo.com.nurture.webservices2.InnovRetrofitCallback;
import nurture.skbinfo.com.nurture.webservices2.RestClient;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class HomePageFragment extends InnovBaseFragment implements  RCHomeAdapter.ItemClickListener {

    @BindView(R.id.recyclerViewHome)
    RecyclerView recyclerViewHome;

    RCHomeAdapter adapter;


    private final String TAG = HomePageFragment.class.getSimpleName();

    public static HomePageFragment newInstance() {

        return new HomePageFragment();
    }


    /**
     * Ten labels for RCHomeAdapter; in the two-column grid they fill five rows, and onItemClick
     * reads them back through adapter.getItem.
     */
    String data[] = new String[]{"1","2","3","4","5","6","7","8","9","10"};

    public HomePageFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, myView);

        GridLayoutManager gridLayoutManagerHome  = new GridLayoutManager(getActivity(), 2);
        gridLayoutManagerHome.setOrientation(GridLayoutManager.VERTICAL);
        recyclerViewHome.setLayoutManager(gridLayoutManagerHome);
        // Declares that adapter changes don't alter the RecyclerView's own size, letting it skip a
        // full layout pass on content updates.
        recyclerViewHome.setHasFixedSize(true);

        // set up the RecyclerView
        adapter = new RCHomeAdapter(getActivity(), data);
        // The adapter routes item taps to onItemClick through this listener.
        adapter.setClickListener(this);
        recyclerViewHome.setAdapter(adapter);

        // Runs on every onCreateView, so each recreation of the view sends the request again.
        checkWebservices();

        return myView;
    }

    public void checkWebservices(){

        RequestForgetPassword requestForgetPassword = new RequestForgetPassword();
        requestForgetPassword.setMobileNo("5550000000");
        requestForgetPassword.setImei("123425300040");
        requestForgetPassword.setDeviceToken("asbuikl3a5pahopich");

        // enqueue returns at once; onResponse or onFailure runs later, possibly after the view is
        // gone.
        Call<ResponceForgetPassWord> forgetPasswordCall = RestClient.get().forgetPassword(requestForgetPassword);
        forgetPasswordCall.enqueue(new InnovRetrofitCallback<ResponceForgetPassWord>() {
            @Override
            public void onResponse(final Call<ResponceForgetPassWord> call,
                                   final Response<ResponceForgetPassWord> response) {

                ResponceForgetPassWord forgetPasswordResponse = response.body();
                Log.e(TAG, "otpResentDataResponse : "+forgetPasswordResponse);
                // getView() returns null once the fragment's view has been destroyed, so a late
                // reply is dropped instead of touching it.
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }

                // Retrofit's body() is null for a non-success HTTP status, so such a reply is only
                // logged.
                if (forgetPasswordResponse == null) {
                    Timber.e("otp resent data is null, not oing to do anything");
                    return;
                } else {
                    Log.e(TAG, "massage :"+forgetPasswordResponse.getMessage());
                }
            }

            @Override
            public void onFailure(final Call<ResponceForgetPassWord> call, final Throwable t) {
                // The base callback's handling runs first; this override adds just a log line.
                super.onFailure(call, t);
                Log.e(TAG, "onFailure");
            }
        });


    }

    /**
     * Reacts to AppStatusEvent by logging only.
     */
    @Subscribe
    public void onEvent(AppStatusEvent event) {
        Timber.v("Logged in changed");
    }

    @Override
    public void onItemClick(View view, int position) {
        Log.i("TAG", "You clicked number " + adapter.getItem(position) + ", which is at cell position " + position);

        Intent intent = new Intent(getActivity(), TopicsActivity.class);
        // Every position opens the same TopicsActivity; the position is used only in the log line.
        getActivity().startActivity(intent);
    }
}

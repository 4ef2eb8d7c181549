/*
 * Shows a fixed list of seven topic strings in a vertical RecyclerView, using the fragment_home
 * layout and the action-bar title "Topics". Tapping an item logs it and sends a signup request
 * built from fixed values through RestClient. The reply is only logged.
 */
package nurture.skbinfo.com.nurture.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import nurture.skbinfo.com.nurture.R;
import nurture.skbinfo.com.nurture.permission.Utility;
import nurture.skbinfo.com.nurture.ui.adapters.RCTopicsAdapter;
import nurture.skbinfo.com.nurture.ui.fragments.HomePageFragment;
import nurture.skbinfo.com.nurture.webservices.request.RequestSignup;
import nurture.skbinfo.com.nurture.webservices.responce.ResponceSignup;
import nurture.skbinfo.com.nurture.webservices2.InnovRetrofitCallback;
import nurture.skbinfo.com.nurture.webservices2.RestClient;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class TopicsActivity extends AppCompatActivity implements RCTopicsAdapter.ItemClickListener {

    Context appContext;
    @BindView(R.id.recyclerViewHome)
    RecyclerView recyclerViewHome;
    /**
     * Holds HomePageFragment's simple name, so this activity's log lines carry that tag.
     */
    private final String TAG = HomePageFragment.class.getSimpleName();
    RCTopicsAdapter adapter;
    /**
     * The adapter receives these seven entries as the list content.
     */
    String[] data = {"topic1", "topic2", "topic3", "topic4", "topic5", "topic6", "topic7"};
    Utility utility = new Utility();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home);
        ButterKnife.bind(this);
        appContext = this;

        utility.setUpActionBar(this, "Topics");

        LinearLayoutManager layoutManagerTopics = new LinearLayoutManager(this);
        layoutManagerTopics.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewHome.setLayoutManager(layoutManagerTopics);
        recyclerViewHome.setHasFixedSize(true);
        adapter = new RCTopicsAdapter(appContext, data);
        // Routes item taps from the adapter to onItemClick below.
        adapter.setClickListener(this);
        recyclerViewHome.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Logs under the literal tag "TAG" rather than the TAG field.
        Log.i("TAG", "You clicked number " + adapter.getItem(position) + ", which is at cell position " + position);
        callWebService();
    }


    /**
     * Every tap builds the same request from constant values and sends it with enqueue, so the
     * call does not block the UI thread and its result arrives in the callback.
     */
    private void callWebService() {
        RequestSignup requestSignup = new RequestSignup();
        requestSignup.setUserName("efdvdfvfv");
        requestSignup.setMobileNo("5550100123");
        requestSignup.setEmail("user@mail.example");
        requestSignup.setAddress("nklsd4f kljdf lkndf");
        requestSignup.setState_id("2");
        requestSignup.setCity_id("243");
        requestSignup.setImei("123425300040");
        requestSignup.setDeviceToken("askjhjk4h5gkjahdsk");
        RestClient.get().signup(requestSignup)
                .enqueue(new InnovRetrofitCallback<ResponceSignup>() {

                    @Override
                    public void onResponse(Call<ResponceSignup> call, Response<ResponceSignup> response) {
                        ResponceSignup signupResponse = response.body();
                        Log.e(TAG, "otpResentDataResponse : " + signupResponse);
                        // A null body, which Retrofit gives for non-success responses or an empty
                        // reply, is logged and the callback returns early.
                        if (signupResponse == null) {
                            Timber.e("otp resent data is null, not oing to do anything");
                            return;
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponceSignup> call, Throwable t) {
                        // Lets InnovRetrofitCallback handle the failure first, then logs it.
                        super.onFailure(call, t);
                        Log.e(TAG, "onFailure");
                    }
                });
    }
}

/*
 * Handles account sign-up. The submit tap copies six trimmed text fields and the stored device id
 * into a RequestSignup, posts it through the shared Retrofit API, and shows the server's message
 * as a long toast. Unlike the forgot-password screen, this screen stays open after the reply. The
 * user can therefore read the message and correct the fields without typing them all again.
 */
package nurture.skbinfo.com.nurture.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import nurture.skbinfo.com.nurture.App;
import nurture.skbinfo.com.nurture.R;
import nurture.skbinfo.com.nurture.utils.InnovUtils;
import nurture.skbinfo.com.nurture.webservices.request.RequestSignup;
import nurture.skbinfo.com.nurture.webservices.responce.ResponceSignup;
import nurture.skbinfo.com.nurture.webservices2.InnovRetrofitCallback;
import nurture.skbinfo.com.nurture.webservices2.RestClient;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Sends the typed account details to the server and shows its answer.
 */
public class SignupActivity extends AppCompatActivity {

    /**
     * This activity, kept so the callback has a context for the toast.
     */
    Context appContext;
    @BindView(R.id.edtName)
    EditText etName;
    @BindView(R.id.edtMobileNo)
    EditText etMobileNo;
    @BindView(R.id.edtEmail)
    EditText etEmail;
    @BindView(R.id.edtAddress)
    EditText etAddress;
    @BindView(R.id.edtStateId)
    EditText etStateId;
    @BindView(R.id.edtCityId)
    EditText etCityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // Must follow setContentView, because the six bound EditTexts are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        appContext = this;
    }

    @OnClick(R.id.btnSubmit)
    void clickSubmit() {
        RequestSignup requestSignup = new RequestSignup();
        // No field is validated here. Empty or malformed values reach the server as typed, minus
        // leading and trailing spaces.
        requestSignup.setUserName(etName.getText().toString().trim());
        requestSignup.setMobileNo(etMobileNo.getText().toString().trim());
        requestSignup.setEmail(etEmail.getText().toString().trim());
        requestSignup.setAddress(etAddress.getText().toString().trim());
        // State and city ids are sent as the typed text, for example "2" and "243", not parsed to
        // numbers, so non-numeric text is sent unchanged.
        requestSignup.setState_id(etStateId.getText().toString().trim());
        requestSignup.setCity_id(etCityId.getText().toString().trim());
        // App.appData() supplies the device id that AppData kept at start-up.
        requestSignup.setImei(App.appData().getImei());

        RestClient.get().signup(requestSignup)
                .enqueue(new InnovRetrofitCallback<ResponceSignup>() {
                    @Override
                    public void onResponse(Call<ResponceSignup> call, Response<ResponceSignup> response) {
                        ResponceSignup signupResponse = response.body();
                        // A null body, from an error status or an empty reply, is only logged, so
                        // the user sees no toast in that case.
                        if (signupResponse == null) {
                            Timber.e("signup response is null, not going to do anything");
                            return;
                        }
                        InnovUtils.showToastMessage(appContext, signupResponse.getMessage(), "L");
                    }
                });
    }
}

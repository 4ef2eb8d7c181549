/*
 * Lets the user recover a password by mobile number. A tap on submit builds a
 * RequestForgetPassword from the trimmed number and the stored device id and sends it through the
 * shared Retrofit API. When a reply arrives, the server's message is shown as a long toast and
 * this screen is replaced by the login screen. Network failures are only logged by
 * InnovRetrofitCallback. A reply with no body leaves the user on this screen with nothing shown.
 */
package nurture.skbinfo.com.nurture.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import nurture.skbinfo.com.nurture.App;
import nurture.skbinfo.com.nurture.R;
import nurture.skbinfo.com.nurture.utils.InnovUtils;
import nurture.skbinfo.com.nurture.webservices.request.RequestForgetPassword;
import nurture.skbinfo.com.nurture.webservices.responce.ResponceForgetPassWord;
import nurture.skbinfo.com.nurture.webservices2.InnovRetrofitCallback;
import nurture.skbinfo.com.nurture.webservices2.RestClient;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Sends the typed number to the server, shows its answer and goes back to the login screen.
 */
public class ForgetPasswordActivity extends AppCompatActivity {

    /**
     * Holds this activity so the asynchronous callback can use it for the toast and the login
     * intent; it is set in onCreate.
     */
    Context appContext;
    @BindView(R.id.edtMobileNo)
    EditText etMobileNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Binding must come after setContentView, because ButterKnife looks up edtMobileNo in the
        // inflated layout.
        ButterKnife.bind(this);
        appContext = this;
    }

    @OnClick(R.id.btnSubmit)
    void clickSubmit() {
        RequestForgetPassword requestForgetPassword = new RequestForgetPassword();
        // The number is trimmed but not checked. An empty field is sent as an empty string, and
        // whatever the server answers is shown.
        requestForgetPassword.setMobileNo(etMobileNo.getText().toString().trim());
        requestForgetPassword.setImei(App.appData().getImei());

        // enqueue runs the request off the main thread. On Android, Retrofit delivers onResponse
        // on the main thread, so the toast and activity start below may touch the UI.
        RestClient.get().forgetPassword(requestForgetPassword)
                .enqueue(new InnovRetrofitCallback<ResponceForgetPassWord>() {
                    @Override
                    public void onResponse(Call<ResponceForgetPassWord> call, Response<ResponceForgetPassWord> response) {
                        ResponceForgetPassWord forgetPasswordResponse = response.body();
                        // body() is null for a non-2xx status or an empty reply; in that case
                        // nothing is shown and the screen stays open.
                        if (forgetPasswordResponse == null) {
                            Timber.e("forget password response is null, not going to do anything");
                            return;
                        }
                        InnovUtils.showToastMessage(appContext, forgetPasswordResponse.getMessage(), "L");
                        // Starting login before finish means that back from login does not return
                        // here.
                        startActivity(new Intent(appContext, LoginActivity.class));
                        finish();
                    }
                });
    }
}

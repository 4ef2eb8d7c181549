/*
 * Shows the login screen and routes its three buttons. Login opens MainActivity once the mobile
 * number and password pass local checks, while forgot-password and create-account open their own
 * screens. ButterKnife binds the two fields and the click handlers after the layout is set. A
 * failed check marks the field with a red border and shows a toast, and a passing check restores
 * the black border. A forgot-password web call is also defined; it sends a request through
 * RestClient and logs the reply.
 */
package nurture.skbinfo.com.nurture.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import nurture.skbinfo.com.nurture.R;
import nurture.skbinfo.com.nurture.utils.InnovUtils;
import nurture.skbinfo.com.nurture.webservices.request.RequestForgetPassword;
import nurture.skbinfo.com.nurture.webservices.responce.ResponceForgetPassWord;
import nurture.skbinfo.com.nurture.webservices2.InnovRetrofitCallback;
import nurture.skbinfo.com.nurture.webservices2.RestClient;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class LoginActivity extends AppCompatActivity {

    /**
     * Log tag built from this activity's class name by InnovUtils.
     */
    private String TAG = InnovUtils.simpleClassName(this);
    Context appContext;
    @BindView(R.id.edtLoginMobileNo)
    EditText etMobileNo;
    @BindView(R.id.edtLoginPwd)
    EditText etPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        appContext = this;

    }

    @OnClick (R.id.btnLogin)
    void clickLogin(){
        // No server call is made here: the local field checks alone decide whether MainActivity
        // opens, and this screen stays on the back stack.
        if(validateFields()){
            Intent intent = new Intent(appContext,MainActivity.class);
            startActivity(intent);
        }
    }

    @OnClick (R.id.btnForgetPwd)
    void clickForgetPwd(){
        startActivity(new Intent(appContext,ForgetPasswordActivity.class));
        // Finishing removes the login screen, so pressing Back on the forgot-password screen does
        // not return here.
        finish();
    }


    @OnClick (R.id.btnCreateaccount)
    void clickCreateAccount(){
        startActivity(new Intent(appContext,SignupActivity.class));

    }

    private boolean validateFields() {
        // The checks run in order and stop at the first failure, so only one toast shows at a
        // time. For example, a mobile field of "   " trims to empty and fails the first check, and
        // the password is never examined; a valid mobile with the password "abc12" (5 characters)
        // fails the length check.
        boolean valid = false;
        String mobileNo = etMobileNo.getText().toString().trim();
        // Not trimmed, so leading and trailing spaces count toward the six-character minimum.
        String pass = etPwd.getText().toString();

        if (!InnovUtils.isValidString(mobileNo)) {
            etMobileNo.setBackgroundResource(R.drawable.border_all_red);
            InnovUtils.showToastMessage(appContext, "MOBILE NO. MANDATORY", "L");

        } else if (!InnovUtils.MOBILE_PATTERN.matcher(mobileNo).matches()) {
            etMobileNo.setBackgroundResource(R.drawable.border_all_red);
            InnovUtils.showToastMessage(appContext,
                    "INVALID MOBILE NO. PLEASE RE-ENTER",
                    "L");
        }
        else {
            // Resetting to black clears a red border left by an earlier failed attempt.
            etMobileNo.setBackgroundResource(R.drawable.border_all_black);
            // Password is only checked once the mobile number is valid
            if (!InnovUtils.isValidString(pass) || pass.length() < 6 ) {
                etPwd.setBackgroundResource(R.drawable.border_all_red);
                InnovUtils.showToastMessage(appContext,
                        "YOUR PASSWORD MUST BE MINIMUM 6 CHARACTERS",
                        "L");
            } else {
                etPwd.setBackgroundResource(R.drawable.border_all_black);
                valid = true;
            }
        }
    return valid;
    }

  private void callws() {

        RequestForgetPassword requestForgetPassword= new RequestForgetPassword();
        requestForgetPassword.setMobileNo("9000000001");
        requestForgetPassword.setImei("123425300040");
        requestForgetPassword.setDeviceToken("asbuikl3a5pahopich");

        Call<ResponceForgetPassWord> call;
        call = RestClient.get().forgetPassword(requestForgetPassword);
        call.enqueue(new InnovRetrofitCallback<ResponceForgetPassWord>() {
            @Override
            public void onResponse(Call<ResponceForgetPassWord> call, Response<ResponceForgetPassWord> response) {
                ResponceForgetPassWord forgetPasswordResponse = response.body();
                Log.e(TAG,"otpResentDataResponse : "+forgetPasswordResponse);
                // Retrofit's body() is null when the server answers with an error status, so this
                // check guards the message read below.
                if (forgetPasswordResponse == null) {
                    Timber.e("otp resent data is null, not oing to do anything");
                    return;
                }
                else{
                    Log.e(TAG,"massage :"+forgetPasswordResponse.getMessage());

                }
            }

            @Override
            public void onFailure(Call<ResponceForgetPassWord> call, Throwable t) {
                // Runs InnovRetrofitCallback's own failure handling before logging.
                super.onFailure(call, t);
                Log.e(TAG,"onFailure");
            }
        });
    }
}

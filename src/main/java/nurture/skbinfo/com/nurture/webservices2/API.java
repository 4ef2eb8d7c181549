/*
 * Retrofit service interface with two POST calls, signup and forgot-password; each sends its
 * request object as the body and returns a Call that only runs once executed or enqueued.
 */
package nurture.skbinfo.com.nurture.webservices2;

import nurture.skbinfo.com.nurture.webservices.request.RequestForgetPassword;
import nurture.skbinfo.com.nurture.webservices.request.RequestSignup;
import nurture.skbinfo.com.nurture.webservices.responce.ResponceForgetPassWord;
import nurture.skbinfo.com.nurture.webservices.responce.ResponceSignup;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface API {


    /**
     * The leading slash resolves this path from the host root, not beneath the base URL's path.
     */
    @POST("/UserSignup/userSignup/format/json")
    Call<ResponceSignup> signup(@Body RequestSignup requestSignup);


    @POST("?/UserLogin/forgotPassword/format/json")
    Call<ResponceForgetPassWord> forgetPassword(@Body RequestForgetPassword requestForgetPassword);
}

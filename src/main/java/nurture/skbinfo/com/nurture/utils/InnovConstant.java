/*
 * Shared constants: a permission request code, string keys and an email pattern.
 */
package nurture.skbinfo.com.nurture.utils;

public class InnovConstant {

    public static final int PERMISSION_REQUEST_CODE = 200;
    public static final String Drive_ID = "drive_id";
    public static final String ANDROID = "android";
    public static final String SILENT_NOTI = "silent_notification";
    public static final String tokenID = "token_id";
    public static final String Recuter_ID = "recuter_id";
    public static final String EMAIL_FORMATE = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    public static final String iSLOGIN = "isLogin";
    public static final String isFirstTime = "is_first_time";
    public static final String permission_M = "permissionM";
}

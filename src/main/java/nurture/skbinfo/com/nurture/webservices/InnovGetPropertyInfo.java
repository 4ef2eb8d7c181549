package nurture.skbinfo.com.nurture.webservices;

public class InnovGetPropertyInfo {

    /**
     * Instantiates a new property info.
     */
    public static InnovGetPropertyInfo getInstance() {
        // Each call returns a new instance; nothing is shared between calls.
        return new InnovGetPropertyInfo();
    }

}

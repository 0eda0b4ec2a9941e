package unnamed;

public class RequestParams extends BaseManager {

    public String body;

    public String url;

    public int id = -1;

    public String host;

    public String path;

    public String query;

    /** A certificate of the app list (app_7_7.py/applist); expired is -1 when the reply has none. */
    public String name;

    public String certId;

    public String desc;

    public int expired = -1;

    public String icon;

    public String help;

}

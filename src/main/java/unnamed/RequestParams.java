package unnamed;

public class RequestParams extends BaseManager {

    public String body;

    public String url;

    public int id = -1;

    public String host;

    public String path;

    public String query;

}

package unnamed;

import android.content.Context;

public class ClientConfigBuilder {
    public Context context;
    public String baseUrl;
    public int maxAttempts;
    public boolean cacheEnabled;
    public boolean debugEnabled;
    public boolean secureMode;
}

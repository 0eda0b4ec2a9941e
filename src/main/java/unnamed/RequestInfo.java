package unnamed;

import android.content.Context;

/** The settings of one lookup account: its id, request path, timeout, servers and network check. */
public class RequestInfo {
    public String id;
    public String path;
    public int index;
    public Context appId;
    public ConfigHolder config;
    public ParamHolder params;
}

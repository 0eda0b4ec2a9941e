/*
 * Holds a fixed list of three host domain suffixes as a public array.
 */
package unnamed;

public final class AliyunDomains {
    public static final String[] DOMAINS = {
            "aliyuncs.com",
            "aliyun-inc.com",
            "aliyun.com"
    };
}

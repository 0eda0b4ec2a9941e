/*
 * Resolved IPv4 and IPv6 addresses for one host, with the query time and ttl that decide expiry,
 * and a string form used in log lines.
 */
package unnamed;

import java.util.Arrays;

public final class HostResult
{
    public String[] ipv4;
    public String[] ipv6;
    public long queryTime;
    public String host;
    public int ttl;
    public boolean fromDb;
    public String extras;
    
    /**
     * Expired once the distance from queryTime exceeds ttl seconds in either direction; for
     * example, ttl 60 with a query 61000 ms ago gives 61000 > 60000, so true. ttl is widened to
     * long before multiplying, so a large ttl cannot overflow int.
     */
    public final boolean isExpired() {
        return Math.abs(System.currentTimeMillis() - this.queryTime) > this.ttl * 1000L;
    }
    
    @Override
    public final String toString() {
        return "host:" + this.host + "" + Arrays.toString(this.ipv4) + "" + Arrays.toString(this.ipv6) + ", extras:" + this.extras + ", expired:" + this.isExpired() + ", fromDB:" + this.fromDb + ", from Local Dns:false";
    }
}

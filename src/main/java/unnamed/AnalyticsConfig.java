/*
 * H reports the deferred field, which defaults to false.
 */
package unnamed;

/** Stand-in for the analytics SDK's configuration: H() tells whether collection is deferred. */
public class AnalyticsConfig {
    public boolean deferred;

    public boolean H() {
        return deferred;
    }
}

/*
 * An untyped holder whose fields start null until they are set.
 */
package unnamed;

/** Parts gathered to build a media request. */
public final class MediaBuilder {
    public Object firstSource;
    public Object secondSource;
    public Object thirdSource;
    public Object fourthSource;
    public Object firstFactory;
    public Object secondFactory;
    public Object settings;
}

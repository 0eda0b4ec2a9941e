/*
 * Progress record that adds a long lastModified value to what BaseProgress holds.
 */
package unnamed;

public class DownloadProgress extends BaseProgress {
    public long lastModified;
}

/*
 * Adds output naming, format and camera path strings to MediaConfig; all start empty except
 * imageFormat, which defaults to .jpg.
 */
package unnamed;

/** The picture selector's settings and its selection. */
public final class SelectorConfig extends MediaConfig {
    public String outputFileName = "";
    public String outputDir = "";
    public String mimeType = "";
    public String imageFormat = ".jpg";
    public String cameraPath = "";
    /** Folder that a recorded audio file is copied to, and its file name (kept when empty). */
    public String extension = "";
    public String fileNamePrefix = "";
}

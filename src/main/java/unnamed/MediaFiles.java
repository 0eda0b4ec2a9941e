/*
 * Chooses where a camera capture is written and returns that File. Only the folder is created
 * here, not the file.
 */
package unnamed;

public final class MediaFiles {
    /** A new camera output file in dir (or the app's pictures folder): the given name, or a timestamped one. */
    public static java.io.File createCameraFile(android.content.Context context, int type, String fileName, String format, String dir) {
        java.io.File folder = android.text.TextUtils.isEmpty(dir) ? context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES) : new java.io.File(dir);
        // getExternalFilesDir can return null when shared storage is unavailable; the app's
        // internal files folder is used then.
        if (folder == null) folder = context.getFilesDir();
        folder.mkdirs();
        // With no name given, the file is named "IMG_" plus the stamp from FileNames.withTimestamp
        // plus format, or ".jpg" when format is empty.
        String name = android.text.TextUtils.isEmpty(fileName) ? FileNames.withTimestamp("IMG_") + (android.text.TextUtils.isEmpty(format) ? ".jpg" : format) : fileName;
        return new java.io.File(folder, name);
    }
}

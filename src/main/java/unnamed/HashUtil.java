/*
 * Streams a file through SHA-256 in 8 KB chunks and prints the 32-byte digest as 64 hex
 * characters.
 */
package unnamed;

public final class HashUtil {
    /** Lower-case hex SHA-256 of the file, or null when it can't be read. */
    public static String sha256(java.io.File file) {
        try (java.io.InputStream in = new java.io.FileInputStream(file)) {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) digest.update(buf, 0, n);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            // Any failure, such as a missing file or a failed read, becomes null instead of an
            // exception, so callers must check for null.
            return null;
        }
    }
}

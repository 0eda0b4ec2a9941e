// Stand-in for Firebase's common registrar: the one helper called, which makes a value safe to report.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    /** Replaces spaces and slashes with underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}

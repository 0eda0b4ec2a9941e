// Stand-in for androidx.credentials.exceptions.GetCredentialCancellationException (AndroidX is not
// served here): the user cancelled the get-credential call.
package androidx.credentials.exceptions;

public class GetCredentialCancellationException extends GetCredentialException {
    public static final String TYPE_USER_CANCELED = "android.credentials.GetCredentialException.TYPE_USER_CANCELED";

    public GetCredentialCancellationException(String message) {
        super(TYPE_USER_CANCELED, message);
    }
}

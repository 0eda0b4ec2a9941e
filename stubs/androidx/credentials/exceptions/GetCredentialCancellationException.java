package androidx.credentials.exceptions;

public class GetCredentialCancellationException extends GetCredentialException {
}

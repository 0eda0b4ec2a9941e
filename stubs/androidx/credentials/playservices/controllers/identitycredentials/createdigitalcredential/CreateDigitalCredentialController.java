// Stand-in for androidx.credentials' create digital credential controller (Play services sign-in
// is not rebuilt here): the one posted step the code runs.
package androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential;

public class CreateDigitalCredentialController {
    /** The step the controller posts to start its Play services call; no such call is made here. */
    public static void p(CreateDigitalCredentialController controller) {
    }
}

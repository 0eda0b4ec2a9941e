package androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential;

public class CreateDigitalCredentialController {
}

package androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate;

public class SignalCredentialStateController {
}

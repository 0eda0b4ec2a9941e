package unnamed;

/** The Identity sign-in API a call belongs to. */
public final class SignInApi {
}

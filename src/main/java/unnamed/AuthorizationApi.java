package unnamed;

/** The Identity authorization API a call belongs to. */
public final class AuthorizationApi {
}

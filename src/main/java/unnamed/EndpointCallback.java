package unnamed;

/** Told about the endpoint a request resolved to. */
public interface EndpointCallback {
}

package unnamed;

/** Which addresses a host lookup asks for: IPv4, IPv6, both, or as the network allows. */
public enum ResultMode {
    v4,
    v6,
    both,
    auto
}

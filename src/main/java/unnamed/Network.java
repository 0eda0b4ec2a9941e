package unnamed;

/** The network layer a Component sends with. */
public interface Network {
}

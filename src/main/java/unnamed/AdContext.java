package unnamed;

/** The context that ad settings values are read in. */
public class AdContext {
}

package unnamed;

/**
 * Base type of providers; ResultProvider adds access to its Source.
 */
public interface BaseProvider {
}

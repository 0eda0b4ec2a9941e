/*
 * Carries one mutable name string, null until assigned.
 */
package unnamed;

/**
 * A name; ResultHolder prints it as its own text.
 */
public class NameInfo {
    public String name;
}

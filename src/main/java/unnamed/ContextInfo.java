package unnamed;

/** Where a lookup is made from; it carries nothing the query path uses. */
public class ContextInfo {
}

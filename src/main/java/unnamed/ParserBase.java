package unnamed;

/** Base of the text playlist parsers; holds no state of its own. */
public abstract class ParserBase {
}

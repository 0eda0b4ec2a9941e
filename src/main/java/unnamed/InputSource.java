package unnamed;

/** Where a decoder reads its coded input from. */
public class InputSource {
}

package unnamed;

/** Describes the decoder an image decode runs through. */
public class DecoderInfo {
}

package unnamed;

/** A stream that can be rewound to its start for another read. */
public interface StreamSource {
    Object resetReader();

    void flushStream();
}

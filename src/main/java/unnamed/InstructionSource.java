/*
 * Supplies the runner object that parsed instructions are handed to.
 */
package unnamed;

/** Hands the stream instruction parser (PChatHelper kind 20) the runner of its instructions. */
public interface InstructionSource {
    Object getRunner();
}

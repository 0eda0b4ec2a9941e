package unnamed;

/**
 * The payment SDK's bridge that sends its requests; the payment service is not part of this program.
 */
public class MspBridge {
}

package unnamed;

/** A request that DataService.sendRequest sends. */
public final class RequestPacket {
}

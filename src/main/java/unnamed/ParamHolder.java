/*
 * Parallel arrays per address family, each with an index choosing the entry in use. The getters
 * read only the port arrays and fall back to -1 when the array is missing or the index lies
 * outside it.
 */
package unnamed;

/** The lookup servers: IPv6 addresses (keys) and IPv4 addresses (values), each with ports and the one in use. */
public class ParamHolder {
    public String[] keys;
    public int[] keyPorts;
    public int keyIndex;
    public String[] values;
    public int[] valuePorts;
    public int valueIndex;

    /** The port of the IPv6 server in use, or -1 when none is set. */
    public int getKeyCode() {
        // Example: with keyPorts {1000, 2000}, keyIndex 1 gives 2000, while keyIndex 2 or -1 gives
        // -1.
        return keyPorts != null && keyIndex >= 0 && keyIndex < keyPorts.length ? keyPorts[keyIndex] : -1;
    }

    /** The port of the IPv4 server in use, or -1 when none is set. */
    public int getValueCode() {
        return valuePorts != null && valueIndex >= 0 && valueIndex < valuePorts.length ? valuePorts[valueIndex] : -1;
    }
}

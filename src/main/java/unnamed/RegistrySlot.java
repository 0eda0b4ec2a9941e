package unnamed;

/**
 * One slot of SharedRegistry's fixed slot table.
 */
public final class RegistrySlot {
}

package unnamed;

/** Posted when the slot, slot-file or requirement lists of PSOUDataManager change. */
public class ListUpdatedEvent {
}

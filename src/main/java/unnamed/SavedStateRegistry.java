package unnamed;

/** Where an owner's components keep the state they save. */
public class SavedStateRegistry {
}

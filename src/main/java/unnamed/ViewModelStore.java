package unnamed;

/** The view models of one owner. */
public class ViewModelStore {
}

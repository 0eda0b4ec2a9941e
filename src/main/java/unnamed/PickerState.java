package unnamed;

/**
 * An enum with the single value DEFAULT, the argument type of PictureSelectorFragment.reload.
 */
public enum PickerState {
    DEFAULT
}

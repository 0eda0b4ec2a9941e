package unnamed;

/** Maps a Component's data between forms. */
public interface Mapper {
}

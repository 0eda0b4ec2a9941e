package unnamed;

/** A menu that a panel presents, or any result handed to a callback. */
public interface Result {
}

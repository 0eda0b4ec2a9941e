package unnamed;

/** Runs tasks. */
public interface Executor extends java.util.concurrent.Executor {
}

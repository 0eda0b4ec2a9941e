package unnamed;

/** Makes class handles; a full reflection library may stand in its place. */
public class ReflectionSupport {
}

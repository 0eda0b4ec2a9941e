package unnamed;

public interface ComponentFactory {
    Object create(Object input);
}

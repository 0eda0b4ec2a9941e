package unnamed;

public interface RequestKey {
}

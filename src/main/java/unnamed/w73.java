package unnamed;

public interface w73 {
}

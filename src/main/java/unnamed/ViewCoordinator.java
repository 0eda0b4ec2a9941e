package unnamed;

public class ViewCoordinator extends ViewOwner {
}

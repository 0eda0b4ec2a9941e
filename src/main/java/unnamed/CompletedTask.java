package unnamed;

public class CompletedTask {
}

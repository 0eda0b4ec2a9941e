package unnamed;

public class ConfigEntry {
}

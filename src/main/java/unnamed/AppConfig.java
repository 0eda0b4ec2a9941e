package unnamed;

/** Application configuration held by HSApplication.config. */
public class AppConfig {
}

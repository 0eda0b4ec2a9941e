package unnamed;

/** An app's generated image-loader module; it adds nothing of its own. */
public class GeneratedModule {
}

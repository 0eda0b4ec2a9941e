package unnamed;

public final class RequestBodies {
    public static final RequestBodyCompanion companion = new RequestBodyCompanion();
}

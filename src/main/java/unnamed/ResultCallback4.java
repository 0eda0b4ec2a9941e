package unnamed;

public abstract class ResultCallback4 {
    public abstract void onFailure();

    public abstract void onSuccess(Object rootUrl);
}

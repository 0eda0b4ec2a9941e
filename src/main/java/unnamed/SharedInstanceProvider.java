/*
 * Single shared provider whose constructor wraps a new DefaultHolder in an InitializedValue. get
 * returns that same holder on every call, cast to DefaultHolder.
 */
package unnamed;

/**
 * 通过 InitializedValue 持有 DefaultHolder 实例的提供者。
 */
public final class SharedInstanceProvider implements ValueSupplier {
    public static final SharedInstanceProvider INSTANCE = new SharedInstanceProvider();

    public final InitializedValue holder;

    public SharedInstanceProvider() {
        DefaultHolder defaultHolder = new DefaultHolder();
        this.holder = new InitializedValue(defaultHolder);
    }

    /**
     * 获取持有的 DefaultHolder 实例。
     *
     * @return DefaultHolder 实例。
     */
    @Override
    public final Object get() {
        return (DefaultHolder) this.holder.value;
    }
}

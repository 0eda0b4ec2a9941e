package unnamed;

/**
 * 协程上下文元素基类
 * <p>
 * 实现CoroutineContext.Element接口的基类，
 * 为协程上下文元素提供基础功能和密钥管理。
 */
public abstract class AbstractContextElement implements ContextElement {
    
    /**
     * Set once in the constructor; getKey returns it and it cannot be reassigned.
     */
    public final ContextKey key;
    
    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }
    
    /**
     * 移除指定密钥的上下文
     * 
     * @param ContextKey 上下文密钥
     * @return 移除后的上下文
     */
    @Override
    public CoroutineContext minusKey(ContextKey ContextKey) {
        return ContextOps.minusKey(this, ContextKey);
    }
    
    /**
     * 获取上下文元素的密钥
     * 
     * @return 上下文密钥
     */
    @Override
    public final ContextKey getKey() {
        return key;
    }
    
    /**
     * 折叠操作，将此上下文元素与初始值结合
     * 
     * @param initial 初始值
     * @param ContextOperation 二元操作函数
     * @return 结合后的结果
     */
    @Override
    public final Object fold(Object initial, FoldOperation ContextOperation) {
        // A single element folds as one step: the operation gets the initial value and this
        // element.
        return ContextOperation.invoke(initial, this);
    }
    
    /**
     * 将此上下文元素与另一个上下文结合
     * 
     * @param other 要结合的上下文
     * @return 结合后的上下文
     */
    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        // Adding the empty context leaves this element unchanged.
        if (other == EmptyContext.INSTANCE) {
            return this;
        }

        // Otherwise other is folded with this element as the starting accumulator, so other's
        // elements are combined onto it.
        return (CoroutineContext) other.fold(this, new IntHolder(1));
    }
    
    /**
     * 获取指定密钥对应的上下文元素
     * 
     * @param ContextKey 要查找的密钥
     * @return 对应的上下文元素
     */
    @Override
    public ContextElement dropKey(ContextKey ContextKey) {
        // Looks the key up through ContextOps.get.
        return ContextOps.get(this, ContextKey);
    }
}

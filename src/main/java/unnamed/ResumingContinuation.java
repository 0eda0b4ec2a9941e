package unnamed;

/**
 * 挂起函数的续体，保存状态机在挂起点之间的状态，
 * 恢复时重新进入 CoroutineHost 的状态机。
 */
public final class ResumingContinuation extends BaseContinuation {

    /** 状态机中暂存的对象 */
    public CoroutineHost savedHost;

    /** 状态机中暂存的结果 */
    public ContinuationResult result;

    /**
     * 恢复时传入的结果值。
     */
    public Object value;
    
    /**
     * 状态机标记，恢复时置上最高位。
     */
    public int label;

    /** 执行状态机的对象 */
    public final CoroutineHost host;
    
    /**
     * 构造一个新的续体实例。
     * @param host 执行状态机的对象。
     * @param completion 上一级续体。
     */
    public ResumingContinuation(CoroutineHost host, BaseContinuation completion) {
        super(completion);
        this.host = host;
    }

    /**
     * 恢复执行。
     * @param result 恢复时传入的结果（正常返回或异常）。
     * @return Object 状态机的返回值。
     */
    @Override
    public final Object invokeSuspend(Object result) {

        // value is stored before host.run, which re-enters the state machine through this
        // continuation.
        this.value = result;
        // The top bit marks this entry as a resume rather than a first call.
        this.label |= Integer.MIN_VALUE;
        
        // 调用状态机继续执行
        Object tmp = this.host.run(this);
        
        return tmp;
    }
}

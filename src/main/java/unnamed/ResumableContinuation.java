/*
 * A continuation that saves the value it resumes with, sets the top bit of state, and passes
 * itself to its owner's execute method, returning whatever that call returns.
 */
package unnamed;

public final class ResumableContinuation extends BaseContinuation {
	public Object result;
	public CoroutineHost delegate;
	public ContinuationResult listener;
	public final CoroutineHost owner;
	public int state;
	public ResumableContinuation(CoroutineHost host, BaseContinuation completion) {
		super(completion);
		this.owner = host;
	}

	@Override
	public final Object invokeSuspend(Object resultContent) {
		this.result = resultContent;
		// marks the call as being resumed
		this.state |= 0x80000000;
		return this.owner.execute(this);
	}
}

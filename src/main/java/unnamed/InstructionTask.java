/*
 * Runnable that executes one instruction string through an ExecutePlayInsTask.
 */
package unnamed;

/** Executes one complete &lt;pchat_ins&gt; block on the runner's chat panel. */
public final class InstructionTask implements Runnable {
    public final InstructionRunner runner;
    public final String instruction;

    public InstructionTask(InstructionRunner runner, String instruction) {
        this.runner = runner;
        this.instruction = instruction;
    }

    @Override
    public final void run() {
        // The runner must be a ChatStreamClient, or this cast throws ClassCastException.
        new ExecutePlayInsTask((ChatStreamClient) runner, instruction).call();
    }
}

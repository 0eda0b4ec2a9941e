/*
 * Builds a tag from a stack frame: the class name after its last dot, then the method and the
 * frame's source position.
 */
package unnamed;

/** Log tags named after the calling code. */
public final class LogUtils {
    private LogUtils() {
    }

    public static String makeTag(StackTraceElement caller) {
        String className = caller.getClassName();
        // With no dot, lastIndexOf gives -1 and the whole name is kept; a.b.Foo in run at 12
        // becomes Foo.run(L:12).
        className = className.substring(className.lastIndexOf('.') + 1);
        return className + "." + caller.getMethodName() + "(L:" + caller.getLineNumber() + ")";
    }
}

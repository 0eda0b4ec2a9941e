/*
 * Checked exception with an optional message and no other state.
 */
package unnamed;

public final class AppException2 extends Exception {
	public AppException2() {
	}

	public AppException2(String message) {
		super(message);
	}
}

package unnamed;

/** Posted once m.py/login has been handled. */
public class LoginEvent {
}

/*
 * Keeps three untyped references together, all null until assigned.
 */
package unnamed;

/** An SSL error prompt of the pay web page: its error handler, web client and activity. */
public class SslPromptState {
    public Object handler;
    public Object client;
    public Object activity;
}

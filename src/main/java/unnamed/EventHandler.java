/*
 * Base handler with two no-op overloads that subclasses override selectively.
 */
package unnamed;

public class EventHandler
{
   public void handle(Event receipt) {}

   public void handle(EventSourceImpl source, EventPayload payload, EventResult result) {}
}

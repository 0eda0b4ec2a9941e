/*
 * Groups a Query with its int request id and a QueryCallback; all three are final and set once by
 * the constructor.
 */
package unnamed;

public final class QueryHolder {
  public final Query query;
  
  public final int requestId;
  
  public final QueryCallback callback;
  
  public QueryHolder(Query query, int requestId, QueryCallback callback) {
    this.query = query;
    this.requestId = requestId;
    this.callback = callback;
  }
}

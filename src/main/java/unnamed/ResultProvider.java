/*
 * BaseProvider extension that also exposes a Source through getSource().
 */
package unnamed;

public interface ResultProvider extends BaseProvider {
  Source getSource();
}

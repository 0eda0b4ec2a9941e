/*
 * Stores the element last given to write as root, replacing any earlier one.
 */
package unnamed;

import org.w3c.dom.Element;

/** Keeps the root element of the document PSOUDataManager is writing. */
public class XmlWriter {
    public Element root;

    public final void write(Element element) {
        root = element;
    }
}

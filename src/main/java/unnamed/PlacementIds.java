/*
 * Creates three AdSlot objects when the class loads, each with a fixed id string, the context from
 * AdGlobals.instance and an empty string.
 */
package unnamed;

public final class PlacementIds {
	public static final AdSlot primarySlot;
	public static final AdSlot secondarySlot;
	public static final AdSlot tertiarySlot;

	static {
		AdContext context = (AdContext) AdGlobals.instance.context;
		primarySlot = new AdSlot("45761323", context, "");
		secondarySlot = new AdSlot("45762029", context, "");
		tertiarySlot = new AdSlot("45762030", context, "");
	}
}

package unnamed;

/**
 * Three fixed int arrays, with four, five and one entries.
 */
public abstract class IconIds {
    public static final int[] primaryAttrs = new int[] {
       2130969230, 2130969231, 2130969233, 2130969236
    };
    public static final int[] secondaryAttrs = new int[] {
       2130969232, 2130969234, 2130969237, 2130969238, 2130969239
    };
    public static final int[] extraAttrs = new int[] {
       2130969235
    };
}

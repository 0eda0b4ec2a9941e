/*
 * The first five fields carry the request; the measured fields carry the answer.
 */
package unnamed;

/**
 * What the solver asks a measurer for, and what the measurer reports back.
 */
public class MeasureRequest {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measureStrategy;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean measuredNeedsSolverPass;
}

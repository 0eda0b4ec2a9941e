package unnamed;

import java.util.ArrayList;

/** A script array value: its elements in order. */
public class ValueArray extends ArrayList {
}

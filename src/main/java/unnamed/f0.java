package unnamed;

import java.io.Serializable;

/**
 * Names the digest a tree's nodes are hashed with.
 */
public final class f0 implements Serializable {
    public final String id;

    public f0(String id) {
        this.id = id;
    }
}

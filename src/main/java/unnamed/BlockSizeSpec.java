/*
 * The static block builds four fixed parameter sets once and stores them in PROFILES under their
 * index, 1 to 4. Each set pairs a width and a limit with the same default AlgorithmIdentifier.
 */
package unnamed;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class BlockSizeSpec {

    public static final ParamMap PROFILES;
    public final int index;
    public final int limit;
    public final AlgorithmIdentifier dictionary;
    public final int width;

    static {
        AlgorithmIdentifier algorithmIdentifier;
        BlockSizeSpec blockSizeSpec = new BlockSizeSpec(1, 1, 265, algorithmIdentifier = DefaultSignature.DEFAULT);
        BlockSizeSpec blockSizeSpec2 = new BlockSizeSpec(2, 2, 133, algorithmIdentifier);
        BlockSizeSpec blockSizeSpec3 = new BlockSizeSpec(3, 4, 67, algorithmIdentifier);
        BlockSizeSpec blockSizeSpec4 = new BlockSizeSpec(4, 8, 34, algorithmIdentifier);

        ParamMap hashMap = new ParamMap();
        hashMap.put(1, blockSizeSpec);
        hashMap.put(2, blockSizeSpec2);
        hashMap.put(3, blockSizeSpec3);
        hashMap.put(4, blockSizeSpec4);

        PROFILES = hashMap;
    }

    /**
     * Argument order differs from field order: the second argument becomes width and the third
     * becomes limit. For example, new BlockSizeSpec(3, 4, 67, id) gives index 3, width 4, limit
     * 67.
     */
    public BlockSizeSpec(int i, int i2, int i3, AlgorithmIdentifier algorithmIdentifier) {
        this.index = i;
        this.width = i2;
        this.limit = i3;
        this.dictionary = algorithmIdentifier;
    }
}

/*
 * Declares object identifier constants; setB and setD come from static helpers, setE to setI reuse
 * KnownIdentifiers values, and the rest are built in place.
 */
package unnamed;

public interface SphincsConstants {
    ObjectIdentifier setA = new ObjectIdentifier("");

    static ObjectIdentifier initB() {
        setA.branch("1");
        setA.branch("2");
        setA.branch("3");
        setA.branch("4");
        setA.branch("5");
        ObjectIdentifier other = new ObjectIdentifier("");
        other.branch("1");
        other.branch("2");
        other.branch("3");
        other.branch("4");
        other.branch("5");

        return new ObjectIdentifier("");
    }

    /**
     * Interface fields initialize in textual order, so setA is set before initB reads it;
     * declaring setB first would hand initB a null.
     */
    ObjectIdentifier setB = initB();
    ObjectIdentifier setC = new ObjectIdentifier("");

    static ObjectIdentifier initD() {
        new ObjectIdentifier("");
        new ObjectIdentifier("");
        new ObjectIdentifier("");

        return KnownIdentifiers.SET_D;
    }

    ObjectIdentifier setD = initD();

    ObjectIdentifier setE = KnownIdentifiers.SET_E;

    ObjectIdentifier setF = KnownIdentifiers.SET_F;

    ObjectIdentifier setG = KnownIdentifiers.SET_G;

    ObjectIdentifier setH = KnownIdentifiers.SET_H;

    ObjectIdentifier setI = KnownIdentifiers.SET_I;
}

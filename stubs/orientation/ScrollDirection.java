package orientation;

/** Stands in for discrete-scrollview's Direction (not served): START counts against the amount. */
public enum ScrollDirection {
    START,
    END;

    public int applyTo(int amount) {
        return this == START ? -amount : amount;
    }
}

package org.cydano.core.token;

/**
 * The built-in tokens. NAC is id 1; choice: NOMC is 2 and USDN is 3.
 */
public enum CoreTokenEnum {
    NAC(1, "NAC"),
    NOMC(2, "NOMC"),
    USDN(3, "USDN");

    public final long id;
    public final String symbol;

    CoreTokenEnum(long id, String symbol) {
        this.id = id;
        this.symbol = symbol;
    }
}

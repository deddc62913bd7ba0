package org.cydano.core.chain.structure.instance;

/**
 * The built-in instances. Choice: ids 1-3; name and symbol are the same text, so a selection made by
 * symbol matches by name.
 */
public enum CoreInstanceEnum {
    NAC(1, "NAC"),
    APPCHAIN(2, "APPCHAIN"),
    SUPERNODE(3, "SUPERNODE");

    public final long id;
    public final String name;
    public final String symbol;

    CoreInstanceEnum(long id, String symbol) {
        this.id = id;
        this.name = symbol;
        this.symbol = symbol;
    }
}

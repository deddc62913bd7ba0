package org.cydano.core.base;

/**
 * Units of NAC amounts. Choice: the base unit NAI is 10^-8 NAC, and every token uses NAC's decimals.
 */
public enum Unit {
    NAI(0),
    NAC(8);

    final int decimals;

    Unit(int decimals) {
        this.decimals = decimals;
    }
}

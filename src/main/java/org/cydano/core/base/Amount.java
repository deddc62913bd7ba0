package org.cydano.core.base;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * An amount held exactly in base units (NAI), shown in a chosen unit. Fractions of a base unit are cut off.
 */
public final class Amount {

    private final BigInteger base;
    private final Unit unit;

    private Amount(BigInteger base, Unit unit) {
        this.base = base;
        this.unit = unit;
    }

    /** A base-unit amount given as text (integer or exponent form). */
    public static Amount of(String baseUnits) {
        return of(new BigDecimal(baseUnits.trim()), Unit.NAI);
    }

    public static Amount of(BigDecimal value, Unit unit) {
        return new Amount(value.movePointRight(unit.decimals).setScale(0, RoundingMode.DOWN).toBigInteger(), unit);
    }

    public static Amount of(long value, Unit unit) {
        return of(BigDecimal.valueOf(value), unit);
    }

    /** The same amount, shown in {@code unit}. */
    public Amount toDecimal(Unit unit) {
        return new Amount(base, unit);
    }

    /** The amount in base units. */
    public BigInteger toBigInteger() {
        return base;
    }

    /** A plain number in this amount's unit, without unit or exponent. */
    @Override
    public String toString() {
        return new BigDecimal(base).movePointLeft(unit.decimals).stripTrailingZeros().toPlainString();
    }
}

/*
 * Creates tokens through Token's package-private constructor. The supply is passed as Amount's
 * base-unit integer, so fractions below one NAI are already cut off.
 */
package org.cydano.core.token;

import org.cydano.core.base.Amount;

public final class TokenService {

    private TokenService() {
    }

    /** A fungible token with NAC's decimals. */
    public static Token newNormalToken(String name, String symbol, String info, Amount totalSupply, String owner) {
        return new Token(name, symbol, info, totalSupply.toBigInteger(), owner);
    }
}

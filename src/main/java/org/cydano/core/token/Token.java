/*
 * Holds a token's install details and seals them with a content hash that is computed once, in the
 * constructor. fromJson restores every field, including the hash, without computing it again.
 */
package org.cydano.core.token;

import com.google.gson.Gson;

import org.cydano.core.util.Hex;
import org.web3j.crypto.Hash;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

/**
 * A token to install: {"name","symbol","info","totalSupply" (base units),"owner","hash"}, where
 * hash = 0x-hex SHA-256 of the JSON without hash.
 */
public class Token {

    private static final Gson GSON = new Gson();

    private String name;
    private String symbol;
    private String info;
    private BigInteger totalSupply;
    private String owner;
    private String hash;

    Token(String name, String symbol, String info, BigInteger totalSupply, String owner) {
        this.name = name;
        this.symbol = symbol;
        this.info = info;
        this.totalSupply = totalSupply;
        this.owner = owner;
        // hash is still null here, so Gson leaves it out of the JSON being hashed. totalSupply
        // must already be in base units.
        hash = Hex.encode0x(Hash.sha256(GSON.toJson(this).getBytes(StandardCharsets.UTF_8)));
    }

    public static Token fromJson(String json) {
        return GSON.fromJson(json, Token.class);
    }

    public String getHash() {
        return hash;
    }
}

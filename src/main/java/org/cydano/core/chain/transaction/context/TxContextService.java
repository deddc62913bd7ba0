package org.cydano.core.chain.transaction.context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.cydano.core.token.Token;

/**
 * Core contexts. Choice: a plain transfer has eventType "TRANSFER" and an empty data object; a token
 * installation has "INSTALL_TOKEN" with the token's JSON as data.
 */
public final class TxContextService {

    private TxContextService() {
    }

    public static TxContext newTransferContext(long instanceId) {
        return newCoreContext("TRANSFER", instanceId, new JsonObject());
    }

    public static TxContext newInstallTokenContext(Token token, long instanceId) {
        return newCoreContext("INSTALL_TOKEN", instanceId, new Gson().toJsonTree(token).getAsJsonObject());
    }

    private static TxContext newCoreContext(String eventType, long instanceId, JsonObject data) {
        TxContext context = new TxContext();
        context.instanceType = "Core";
        context.eventType = eventType;
        context.referrerInstance = instanceId;
        context.referrerTx = "";
        context.crossToInstance = instanceId;
        context.data = data;
        return context;
    }
}

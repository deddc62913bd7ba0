package org.cydano.core.chain.transaction.context;

import com.google.gson.JsonObject;

/**
 * What a transaction is for, in the JSON the screens build: instanceType ("Core"/"DApp"), eventType,
 * referrerInstance, referrerTx, crossToInstance, data (per event) and txMark.
 */
public class TxContext {

    String instanceType;
    String eventType;
    long referrerInstance;
    String referrerTx;
    long crossToInstance;
    JsonObject data;
    JsonObject txMark;

    public void setReferrerInstance(long referrerInstance) {
        this.referrerInstance = referrerInstance;
    }

    public void setCrossToInstance(long crossToInstance) {
        this.crossToInstance = crossToInstance;
    }
}

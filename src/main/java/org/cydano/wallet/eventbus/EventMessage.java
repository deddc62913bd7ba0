package org.cydano.wallet.eventbus;

/**
 * Event posted through EventUtils: an int code (see constant/EventCode) and an optional payload.
 */
public class EventMessage<T> {

    private int code;
    private T data;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}

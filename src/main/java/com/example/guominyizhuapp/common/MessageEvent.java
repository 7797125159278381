package com.example.guominyizhuapp.common;

/**
 * EventBus message: a type number and an optional payload.
 */
public class MessageEvent {
    private int messageType;
    private Object payload;

    public MessageEvent(int messageType, Object payload) {
        this.messageType = messageType;
        this.payload = payload;
    }

    public int getMessageType() {
        return messageType;
    }
}

/*
 * Wraps one string payload for an event; the field is set only in the constructor and has no
 * setter.
 */
package com.talbenor.deal.bean.event;

/**
 * EventBus 消息
 */
public class MessageEvent {
    private String data;

    public MessageEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}

/*
 * Carries an int event type and one payload of type T; both are fixed in the constructor and only
 * read afterwards.
 */
package com.gx.gxonline.entity.result;

/**
 * EventBus 事件：事件类型 + 携带的对象
 */
public class EventBusResult<T> {

    private int eventType;
    private T object;

    public EventBusResult(int eventType, T object) {
        this.eventType = eventType;
        this.object = object;
    }

    public int getEventType() {
        return eventType;
    }

    public T getObject() {
        return object;
    }
}

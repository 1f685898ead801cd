/*
 * Caches one pop-over per MessageType, built once in the constructor; getMessage returns that
 * shared instance after overwriting its message, so two callers asking for the same type get the
 * same object, and init must run before getMessage.
 */
package com.app.client.gui.components.factory;

import java.util.EnumMap;
import java.util.Map;

import com.app.desktop.ui.components.MessagePopOver;

public class MessageProvider {


    private static MessageProvider instance = null;

    private final Map cache;


    public static void init() {
        instance = new MessageProvider();
    }

    public MessageProvider() {
        cache = new EnumMap<>(MessageType.class);
        initialize();
    }


    private void initialize() {
        for (MessageType m : MessageType.values()) {
            cache.put(m, m.createPopOver());
        }
    }


    public static MessagePopOver getMessage(MessageType type, String msg) {
        MessagePopOver popOver = (MessagePopOver) instance.cache.get(type);
        popOver.setMessage(msg);
        return popOver;
    }
}

package com.app.client;

import java.util.HashMap;
import java.util.Map;

/**
 * This class provides a container for global variables.
 */
public class SharedValues {
    /**
     * Raw, unsynchronized map shared by the whole program; keys and value types are unchecked.
     */
    public static Map values = new HashMap();
}

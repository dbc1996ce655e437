package com.hcl.voltmx.middleware.session;

import java.util.HashMap;

/**
 * Stand-in for the middleware server's session: keeps the attributes set on it.
 */
public class Session {

    private final HashMap<String, Object> attributes = new HashMap<>();

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }
}

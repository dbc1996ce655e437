package com.hcl.voltmx.middleware.dataobject;

import java.util.HashMap;

/**
 * Stand-in for the middleware server's operation result: keeps the params added to it.
 */
public class Result {

    private final HashMap<String, String> params = new HashMap<>();

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    public String getParam(String name) {
        return params.get(name);
    }
}

package com.hcl.voltmx.middleware.controller;

import com.hcl.voltmx.middleware.session.Session;

/**
 * Stand-in for the middleware server's operation request: hands out the request's one session.
 */
public class DataControllerRequest {

    private final Session session = new Session();

    public Session getSession() {
        return session;
    }
}

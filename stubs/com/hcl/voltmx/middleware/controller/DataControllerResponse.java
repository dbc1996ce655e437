package com.hcl.voltmx.middleware.controller;

/**
 * Stand-in for the middleware server's operation response.
 */
public class DataControllerResponse {
}

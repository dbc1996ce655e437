package com.hcl.voltmx.middleware.common;

import com.hcl.voltmx.middleware.controller.DataControllerRequest;
import com.hcl.voltmx.middleware.controller.DataControllerResponse;
import com.hcl.voltmx.middleware.dataobject.Result;

import java.util.HashMap;

/**
 * Stand-in for the middleware server's preprocessor hook, which the server calls before an operation.
 */
public interface DataPreProcessor2 {

    boolean execute(HashMap inputParams, DataControllerRequest request, DataControllerResponse response, Result result) throws Exception;
}

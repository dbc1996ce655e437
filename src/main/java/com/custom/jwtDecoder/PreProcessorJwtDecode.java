package com.custom.jwtDecoder;

import com.hcl.voltmx.middleware.common.DataPreProcessor2;
import com.hcl.voltmx.middleware.controller.DataControllerRequest;
import com.hcl.voltmx.middleware.controller.DataControllerResponse;
import com.hcl.voltmx.middleware.dataobject.Result;
import com.hcl.voltmx.middleware.session.Session;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class PreProcessorJwtDecode implements DataPreProcessor2 {
    private static final Logger logger = Logger.getLogger(PreProcessorJwtDecode.class.getName());

    // user constants
    private static final String JWT_TOKEN = "token";
    private static final String SUB = "sub";

    /**
     * Reads the "sub" claim from the JWT passed in the "token" input parameter and stores it
     * in the input parameters, the session and the result.
     *
     * @param inputParams        the input parameters of the operation
     * @param request            the operation request
     * @param response           the operation response
     * @param result             the result to which the "sub" parameter is added
     * @return                   True, if a "sub" claim was found. False otherwise
     * @throws Exception         if an error occurred while executing the hook
     */
    @Override
    public boolean execute(HashMap inputParams, DataControllerRequest request, DataControllerResponse response, Result result) throws Exception {

        String subid = null;
        String jwtToken = null;

        if (inputParams.get(JWT_TOKEN) != null) {

            jwtToken = (String) inputParams.get(JWT_TOKEN);

            if (null != jwtToken) {

                subid = getSub(jwtToken);

                if (subid != null) {

                    inputParams.put(SUB, subid);
                    Session session = request.getSession();
                    session.setAttribute(SUB, subid);

                    result.addParam(SUB,subid);

                    return true;
                } else {
                    logger.severe("Sub Id not found in Token");
                }
            }

        }
        return false;
    }

    public String getSub(String jwtToken) {

        String payloadJson;
        String payloadBase64;
        String[] parts;
        JSONObject payload = null;
        Iterator<String> keys = null;
        byte[] decodedBytes;

        String key = null;
        String subid = null;

        if ((jwtToken != null) && (!jwtToken.isEmpty())) {

            parts = jwtToken.split("\\.");

            if (parts.length >= 3) {

                // payload part
                payloadBase64 = parts[1];
                payloadBase64 = addBase64Padding(payloadBase64);

                try {
                    decodedBytes = Base64.getUrlDecoder().decode(payloadBase64);

                    payloadJson = new String(decodedBytes, StandardCharsets.UTF_8);

                    payload = new JSONObject(payloadJson);
                    keys = payload.keys();

                    while (keys.hasNext()) {
                        key = keys.next();
                        if (key.equalsIgnoreCase(SUB)) {
                            subid = (String) payload.get(key);
                            break;
                        }
                    }

                } catch (JSONException | IllegalArgumentException e) {
                    logger.severe("Cannot decode access token");
                }
            }
        }
        return subid;
    }

    private String addBase64Padding(String input) {
        switch (input.length() % 4) {
            case 2:
                return input + "==";
            case 3:
                return input + "=";
            default:
                return input;
        }
    }
}

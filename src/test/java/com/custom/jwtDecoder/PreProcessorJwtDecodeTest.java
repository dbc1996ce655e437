/*
 * Tests PreProcessorJwtDecode by building tokens whose middle segment is the given JSON in
 * unpadded base64url. It checks that execute copies the sub claim into the input params, the
 * session and the result, and that getSub returns null for malformed tokens.
 */
package com.custom.jwtDecoder;

import com.hcl.voltmx.middleware.controller.DataControllerRequest;
import com.hcl.voltmx.middleware.controller.DataControllerResponse;
import com.hcl.voltmx.middleware.dataobject.Result;

import java.util.Base64;
import java.util.HashMap;

import org.junit.Test;

import static org.junit.Assert.*;

public class PreProcessorJwtDecodeTest {
    /**
     * JUnit builds a new instance for each test method, so these objects start empty in every
     * test.
     */
    private final PreProcessorJwtDecode decoder = new PreProcessorJwtDecode();
    private final HashMap<String, Object> inputParams = new HashMap<>();
    private final DataControllerRequest request = new DataControllerRequest();
    private final Result result = new Result();

    private static String token(String payloadJson) {
        // Padding is dropped, so the decoder under test must accept payloads whose encoded length
        // is not a multiple of four.
        return "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(payloadJson.getBytes()) + ".sig";
    }

    private boolean execute() throws Exception {
        return decoder.execute(inputParams, request, new DataControllerResponse(), result);
    }

    @Test
    public void executeStoresSub() throws Exception {
        inputParams.put("token", token("{\"sub\":\"user-42\"}"));
        assertTrue(execute());
        assertEquals("user-42", inputParams.get("sub"));
        assertEquals("user-42", request.getSession().getAttribute("sub"));
        assertEquals("user-42", result.getParam("sub"));
    }

    @Test
    public void executeWithoutSubReturnsFalse() throws Exception {
        // No token param has been put yet, so this first call covers a missing token.
        assertFalse(execute());
        inputParams.put("token", token("{\"name\":\"ann\"}"));
        assertFalse(execute());
        assertNull(inputParams.get("sub"));
        assertNull(request.getSession().getAttribute("sub"));
        assertNull(result.getParam("sub"));
    }

    @Test
    public void getSubRules() {
        // payloads of 13 and 11 bytes: their base64url needs two and one padding characters
        assertEquals("bob", decoder.getSub(token("{\"SUB\":\"bob\"}")));
        assertEquals("a", decoder.getSub(token("{\"sub\":\"a\"}")));
        assertNull(decoder.getSub(token("not json")));
        // Removing the signature leaves only two segments, which must also give null.
        assertNull(decoder.getSub(token("{\"sub\":\"a\"}").replace(".sig", "")));
        assertNull(decoder.getSub(""));
    }
}

package example;

import com.custom.jwtDecoder.PreProcessorJwtDecode;
import com.hcl.voltmx.middleware.controller.DataControllerRequest;
import com.hcl.voltmx.middleware.controller.DataControllerResponse;
import com.hcl.voltmx.middleware.dataobject.Result;

import java.util.HashMap;

/**
 * Example that does the middleware server's part: calls the preprocessor for each token given.
 */
public class ServerExample {

    public static void main(String[] args) throws Exception {
        for (String token : args) {
            HashMap<String, Object> inputParams = new HashMap<>();
            inputParams.put("token", token);
            DataControllerRequest request = new DataControllerRequest();
            Result result = new Result();

            boolean found = new PreProcessorJwtDecode().execute(inputParams, request, new DataControllerResponse(), result);

            System.out.println(found + " " + inputParams.get("sub") + " " + request.getSession().getAttribute("sub")
                    + " " + result.getParam("sub"));
        }
    }
}

/*
 * Checks that after start-up, RxHttp's converter turns a JSON body into a Map through the earlier
 * Gson converter.
 */
package com.free.vpn.proxy.vpnunion.vpngermany;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;

/** Job 4: after start, RxHttp's converter hands a body on to the earlier Gson converter. */
@RunWith(RobolectricTestRunner.class)
public class ResponseConverterTest {
    @Test
    public void jsonBodyBecomesTheRequestedType() throws Exception {
        ResponseBody body = ResponseBody.create("{\"state\":2}", MediaType.get("application/json"));
        // Gson reads JSON numbers into a raw Map as Double, hence 2.0.
        Map<String, Double> result = RxHttpPlugins.getConverter().convert(body, Map.class);
        assertEquals(2.0, result.get("state"), 0);
    }
}

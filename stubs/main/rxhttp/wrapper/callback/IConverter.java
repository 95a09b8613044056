// Stand-in for RxHttp (not served): written from this app's callers.
package rxhttp.wrapper.callback;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Turns a response body into an object of the requested type.
 */
public interface IConverter {
    <T> T convert(ResponseBody body, Type type) throws IOException;
}

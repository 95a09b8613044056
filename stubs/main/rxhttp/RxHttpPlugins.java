// Stand-in for RxHttp (not served): written from this app's callers, over okhttp and gson.
package rxhttp;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.function.UnaryOperator;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.param.Param;

/**
 * The HTTP client's global settings: its OkHttpClient, its converter and its parameter hook.
 */
public class RxHttpPlugins {
    private static final RxHttpPlugins plugins = new RxHttpPlugins();
    private static OkHttpClient okHttpClient;
    private static IConverter converter = new IConverter() {
        private final Gson gson = new Gson();

        @Override
        public <T> T convert(ResponseBody body, Type type) throws IOException {
            try (ResponseBody b = body) {
                return gson.fromJson(b.charStream(), type);
            }
        }
    };
    private boolean debug;
    private UnaryOperator<Param> onParamAssembly;

    public static RxHttpPlugins init(OkHttpClient client) {
        okHttpClient = client;
        return plugins;
    }

    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) okHttpClient = new OkHttpClient();
        return okHttpClient;
    }

    public static IConverter getConverter() {
        return converter;
    }

    public RxHttpPlugins setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public RxHttpPlugins setConverter(IConverter converter) {
        RxHttpPlugins.converter = converter;
        return this;
    }

    /**
     * This stub only stores the hook and never calls it; RxHttp applies it to each request's Param
     * before sending the request.
     */
    public RxHttpPlugins setOnParamAssembly(UnaryOperator<Param> onParamAssembly) {
        this.onParamAssembly = onParamAssembly;
        return this;
    }
}

package com.free.vpn.proxy.vpnunion.vpngermany.base;

import com.free.vpn.proxy.vpnunion.vpngermany.AppLoader;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import rxhttp.wrapper.callback.IConverter;

/**
 * The app's HTTP converter: hands every response body on to RxHttp's earlier converter, kept in
 * AppLoader.defaultCover.
 */
public class ResponseConverter implements IConverter {
    @Override
    public <T> T convert(ResponseBody body, Type type) throws IOException {
        return AppLoader.defaultCover.convert(body, type);
    }
}

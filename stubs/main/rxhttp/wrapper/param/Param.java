// Stand-in for RxHttp (not served): written from this app's callers.
package rxhttp.wrapper.param;

/**
 * A request's parameters, handed to the plugins' onParamAssembly before the request is built.
 */
public class Param {
    private boolean assemblyEnabled = true;

    public Param setAssemblyEnabled(boolean enabled) {
        assemblyEnabled = enabled;
        return this;
    }
}

package h.f.i;

/**
 * Stand-in for the HTTP request library's GET request under its shortened name: o(url) starts one,
 * e(key, value) adds a query parameter.
 */
public class r extends t {
    private r(String url) {
        super(url);
    }

    public static r o(String url) {
        return new r(url);
    }

    public r e(String key, Object value) {
        params.put(key, value);
        return this;
    }
}

// Stand-in for Volley's NetworkResponse.
package unnamed;

import java.util.Map;

public final class RawResponse {
    public int statusCode;
    public byte[] data;
    public Map headers;
}

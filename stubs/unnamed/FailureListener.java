// Stand-in for an HTTP client's failure callback.
package unnamed;

import java.io.IOException;

public interface FailureListener {
    void onFailure(IOException e);
}

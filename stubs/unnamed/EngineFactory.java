// Stand-in for Tink's EngineFactory.EngineWrapper: the engine of an algorithm from one provider.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface EngineFactory {
    Object create(String algorithm, Provider provider) throws GeneralSecurityException;
}

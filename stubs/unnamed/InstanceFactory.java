// Stand-in for Tink's EngineFactory.EngineWrapper: a crypto engine from the first provider that
// has it.
package unnamed;

import java.security.GeneralSecurityException;

public interface InstanceFactory {
    Object findProviderInstance(String algorithm) throws GeneralSecurityException;
}

package unnamed;

import java.util.LinkedHashMap;

public final class OrderedCache extends MapHolderBase {

  public final LinkedHashMap entries = new LinkedHashMap<>();
}

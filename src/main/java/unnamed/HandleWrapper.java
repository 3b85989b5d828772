package unnamed;

public final class HandleWrapper extends MapHolderBase {
    /**
     * handle is only null-checked and is not kept.
     */
    public HandleWrapper(StateHandle handle) {
        super();
        NullChecks.checkParameter(handle, "handle");
    }
}

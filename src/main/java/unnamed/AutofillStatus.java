/*
 * Produced by AutofillUtils.getAutofillStatus, which checks support before it checks whether
 * autofill is enabled.
 */
package unnamed;

/** Autofill on this device: not available at all, switched off, or on. */
public enum AutofillStatus {
    NOT_SUPPORTED,
    DISABLED,
    ENABLED
}

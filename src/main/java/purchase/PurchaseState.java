package purchase;

/**
 * The DIY save screen's state: the theme still has to be unlocked, or it can be applied.
 */
public enum PurchaseState {
    /**
     * PURCHASE until the theme is unlocked, then APPLY.
     */
    PURCHASE, APPLY
}

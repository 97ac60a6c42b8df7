/*
 * Callbacks to restore premium and to update the premium state.
 */
package unnamed;

public interface PremiumDialogCallback {
    void restorePremium();

    void updatePremiumState();
}

package unnamed;

/** The keep-premium dialog's buttons. */
public interface PremiumDialogCallback {
    void restorePremium();

    void updatePremiumState();
}

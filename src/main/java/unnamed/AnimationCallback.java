/*
 * Two callbacks: one when a fade ends and one that receives a ShowEvent.
 */
package unnamed;

public interface AnimationCallback {
    void onFadeEnd(AnimationEvent event);

    void onShown(ShowEvent event);
}

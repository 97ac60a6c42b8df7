package unnamed;

/** Points a screen back at the activity that showed it. */
public final class ActivityCallback {

    public final Object target;

    public ActivityCallback(Object target) {
        this.target = target;
    }
}

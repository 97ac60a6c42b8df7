package unnamed;

public final class StreakData {
    /** Day, counted from the epoch, on which the streak club unlocked. */
    public long unlockDay;
}

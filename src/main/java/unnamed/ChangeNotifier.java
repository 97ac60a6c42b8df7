/*
 * Callback told of a change that is identified only by an int code.
 */
package unnamed;

public interface ChangeNotifier {
    void notifyChange(int code);
}

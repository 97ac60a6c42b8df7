/*
 * Stand-in for the translation service (not here): the text comes back untranslated.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TranslationSession {
    public Task<String> translate(String text) {
        return Tasks.forResult(text);
    }

    public void close() {
    }
}

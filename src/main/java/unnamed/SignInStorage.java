/*
 * Gives process-wide access to the sign_in preference file: getInstance lazily creates one
 * instance, and every read goes through a shared lock. key joins a name and an account with a
 * colon, so name n and account a give n:a.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

/** The saved sign-in values (default account, options JSON per account) in their own preference file. */
public final class SignInStorage {

    public static SignInStorage instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    public SignInStorage(Context context) {
        prefs = context.getSharedPreferences("sign_in", Context.MODE_PRIVATE);
    }

    public static synchronized SignInStorage getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the single instance does not hold on to a
            // short-lived activity.
            instance = new SignInStorage(context.getApplicationContext());
        }
        return instance;
    }

    public static String key(String name, String account) {
        return name + ":" + account;
    }

    /** Waits until the file has been read. */
    public void load() {
        lock.lock();
        try {
            prefs.getAll();
        } finally {
            lock.unlock();
        }
    }

    public String get(String key) {
        lock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}

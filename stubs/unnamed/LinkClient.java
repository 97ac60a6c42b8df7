/*
 * Stand-in for the promo link server's client (the server is not here): every link request is
 * accepted at once.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class LinkClient {

    public static LinkRequest last;

    public Task<Void> submit(LinkRequest request) {
        last = request;
        return Tasks.forResult(null);
    }
}

package unnamed;

import java.util.concurrent.CompletableFuture;

/** The body of one API call; sending the call starts when the future is made. */
public final class ResultFuture extends CompletableFuture<Object> {
    public ResultFuture(ApiCall call) {
        call.enqueue(new ActionHandler(this, (byte) 0));
    }
}

/*
 * Immutable value holding a code, a link and the two flags claimed and noLink; it has no
 * behaviour.
 */
package unnamed;

public final class LinkRequest {

    public final String code;
    public final String link;
    public final boolean claimed;
    public final boolean noLink;

    public LinkRequest(String code, String link, boolean claimed, boolean noLink) {
        this.code = code;
        this.link = link;
        this.claimed = claimed;
        this.noLink = noLink;
    }
}

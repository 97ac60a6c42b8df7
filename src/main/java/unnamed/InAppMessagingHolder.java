package unnamed;

/** The in-app messaging's connection to the events; handle is its listener registration. */
public final class InAppMessagingHolder {
    public final MessageConnector connector = new MessageConnector();
    public Object handle;
}

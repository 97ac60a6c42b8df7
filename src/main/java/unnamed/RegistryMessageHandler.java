/*
 * Each instance adds itself to its registry's handler list when constructed.
 */
package unnamed;

public final class RegistryMessageHandler implements MessageHandler {
    public final MessageRegistry registry;

    public RegistryMessageHandler(MessageRegistry registry, byte kind) {
        this.registry = registry;
        registry.handlers.add(this);
    }
}

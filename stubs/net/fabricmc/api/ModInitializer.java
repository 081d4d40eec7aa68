// Stand-in for the host: Fabric's main entrypoint type.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}

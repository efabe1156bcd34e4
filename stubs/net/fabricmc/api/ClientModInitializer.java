// Stand-in for Fabric Loader's ClientModInitializer: the client entry point that the loader creates from fabric.mod.json.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}

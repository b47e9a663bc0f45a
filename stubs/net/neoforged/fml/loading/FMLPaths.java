// Stand-in for FML's FMLPaths: folders under the game directory, the working directory.
package net.neoforged.fml.loading;

import java.io.File;
import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR("config");

    private final File dir;

    FMLPaths(String name) {
        dir = new File(name);
    }

    /** Made if missing, as the loader does at start. */
    public Path get() {
        dir.mkdirs();
        return dir.toPath();
    }
}

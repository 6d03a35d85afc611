/*
 * Stand-in for the SDK's deployer of the face engine models (no registry serves it). The models
 * are data of the native engine, which the stand-in engine has no use for: deploy prepares the
 * folder that the engine is given.
 */
package com.bribetra.android.dot.face.internal;

import java.io.File;
import java.io.IOException;

public final class ModelDeployer {

    private final File modelFile;

    ModelDeployer(File folder) {
        this.modelFile = new File(folder, "iface_models");
    }

    public void deploy() throws IOException {
        if (!modelFile.isDirectory() && !modelFile.mkdirs()) {
            throw new IOException("Cannot create " + modelFile);
        }
    }

    public File getModelFile() {
        return modelFile;
    }
}

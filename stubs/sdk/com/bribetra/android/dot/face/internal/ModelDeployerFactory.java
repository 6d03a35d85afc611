/*
 * Stand-in for the SDK's deployer of the face engine models (no registry serves it).
 */
package com.bribetra.android.dot.face.internal;

import android.content.res.Resources;

import java.io.File;

public final class ModelDeployerFactory {
    public ModelDeployer create(Resources resources, File folder) {
        return new ModelDeployer(folder);
    }
}

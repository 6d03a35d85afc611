/*
 * Fixed descriptor implementing DotFaceModule for the face verification module. It is shaped like
 * the eye-gaze liveness module, with a different id, resource name, integer ids and label. All
 * four values are set once in the constructor, and the getters return the stored objects directly,
 * so callers share the same instances.
 */
package com.bribetra.dot.face.verification;

import com.bribetra.dot.detection.ModuleFeature;
import com.bribetra.dot.detection.ModuleId;
import com.bribetra.dot.detection.ModuleResource;
import com.bribetra.dot.face.modules.DotFaceModule;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class DotFaceVerificationModule implements DotFaceModule {
    public final ModuleId moduleId;
    public final List<ModuleResource> stringResources;
    public final List<ModuleFeature> features;
    public final String label;

    public DotFaceVerificationModule() {
        // Fixed to ModuleId.VERIFICATION; getId returns this constant.
        this.moduleId = ModuleId.VERIFICATION;
        int parseInt = Integer.parseInt("121");
        byte b = (byte) (parseInt - 19);
        byte b1 = (byte) (parseInt - 24);
        byte b2 = (byte) (parseInt - 22);
        byte b3 = (byte) (parseInt - 20);
        byte b4 = (byte) (parseInt - 76);
        byte b5 = (byte) (parseInt - 3);
        byte b6 = (byte) (parseInt - 7);
        byte b7 = (byte) (parseInt - 16);
        byte b8 = (byte) (parseInt - 5);
        byte b9 = (byte) (parseInt - 10);
        byte b10 = (byte) (parseInt - 6);
        String s = StringsKt.q(new byte[]{b, b1, b2, b3, b4, b5, b3, b6, b7, b, b7, b2, b1, b8, b7, b9,
                (byte) (parseInt - 11), b4, b, b1, b10, b8, (byte) (parseInt - 75), b10, b9, (byte) (parseInt - 13), b5,
                b3, b6});
        // The resource list is made from one ModuleResource that pairs the name built just above
        // with two integer ids. These ids sit next to those used by the eye-gaze liveness module.
        this.stringResources = CollectionsKt.L(new ModuleResource(s, 2131820585, 2131820586));
        // The feature list is made from ModuleFeature.FACE, the same as the eye-gaze liveness
        // module.
        this.features = CollectionsKt.L(ModuleFeature.FACE);
        int parseInt1 = Integer.parseInt("65");
        byte b11 = (byte) (parseInt1 - 19);
        byte b12 = (byte) (parseInt1 - 16);
        // The label is built once here, so getLabel returns the same String on every call.
        this.label = StringsKt.q(new byte[]{(byte) (parseInt1 - 9), b11, b12, (byte) (parseInt1 - 12), b11, b12});
    }

    @Override
    public ModuleId getId() {
        return this.moduleId;
    }

    @Override
    public List<ModuleResource> getStringResources() {
        return this.stringResources;
    }

    @Override
    public List<ModuleFeature> getFeatures() {
        return this.features;
    }

    @Override
    public String getLabel() {
        return this.label;
    }
}

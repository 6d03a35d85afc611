/*
 * Fixed descriptor implementing DotFaceModule for the eye-gaze liveness module. The constructor
 * fills the id, a string-resource list, a feature list and a label once. Each getter returns the
 * stored object itself, so callers share the same instances across calls and nothing is copied.
 */
package com.bribetra.dot.face.eyegazeliveness;

import com.bribetra.dot.detection.ModuleFeature;
import com.bribetra.dot.detection.ModuleId;
import com.bribetra.dot.detection.ModuleResource;
import com.bribetra.dot.face.modules.DotFaceModule;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class DotFaceEyeGazeLivenessModule implements DotFaceModule {
    public final ModuleId moduleId;
    public final List<ModuleResource> stringResources;
    public final List<ModuleFeature> features;
    public final String label;

    public DotFaceEyeGazeLivenessModule() {
        // Fixed to ModuleId.EYE_GAZE_LIVENESS; getId returns this constant.
        this.moduleId = ModuleId.EYE_GAZE_LIVENESS;
        int parseInt = Integer.parseInt("-98");
        byte b = (byte) (parseInt + 199);
        byte b1 = (byte) (parseInt + 206);
        byte b2 = (byte) (parseInt + 216);
        byte b3 = (byte) (parseInt + 213);
        String s = StringsKt.q(new byte[]{(byte) (parseInt + 200), (byte) (parseInt + 195), (byte) (parseInt + 197), b,
                (byte) (parseInt + 143), b1, (byte) (parseInt + 203), b2, b, (byte) (parseInt + 208), b, b3, b3,
                (byte) (parseInt + 144), b3, (byte) (parseInt + 209), b1, b2, b, (byte) (parseInt + 212)});
        // The resource list is made from one ModuleResource that pairs the name built just above
        // with two integer ids.
        this.stringResources = CollectionsKt.L(new ModuleResource(s, 2131820583, 2131820584));
        // The feature list is made from ModuleFeature.FACE.
        this.features = CollectionsKt.L(ModuleFeature.FACE);
        int parseInt1 = Integer.parseInt("-67");
        byte b4 = (byte) (parseInt1 + 113);
        byte b5 = (byte) (parseInt1 + 116);
        // The label is built once here, so getLabel returns the same String on every call.
        this.label = StringsKt.q(new byte[]{(byte) (parseInt1 + 123), b4, b5, (byte) (parseInt1 + 120), b4, b5});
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

package com.bribetra.dot.detection;

import com.bribetra.dot.face.similarity.FaceMatcher;

public final class DefaultFaceMatcher implements FaceMatcher {
}

package com.bribetra.android.commons;

public final class BuildConfig {
}

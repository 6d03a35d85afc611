/*
 * Holds four int values copied from a Builder when it is constructed. The getters map them across:
 * a() returns b, b() returns a, e() returns c and d() returns d, while c() always returns a null
 * Location.
 */
package com.dynatrace.android.agent.mixed;

import android.location.Location;

import com.dynatrace.agent.metrics.DynamicBasicMetrics;

class DynamicBasicMetricsImpl implements DynamicBasicMetrics {

    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public DynamicBasicMetricsImpl(Builder builder) {
        a = builder.a;
        b = builder.b;
        c = builder.c;
        d = builder.d;
    }

    @Override
    public int a() {
        return b;
    }

    @Override
    public int b() {
        return a;
    }

    @Override
    public Location c()
    {
        return null;
    }

    @Override
    public int d() {
        return d;
    }

    @Override
    public int e() {
        return c;
    }

    /**
     * Plain mutable holder; the constructor copies its four values, so later changes to the
     * builder do not reach a built object.
     */
    public static class Builder {

        public int a;
        public int b;
        public int c;
        public int d;
    }
}

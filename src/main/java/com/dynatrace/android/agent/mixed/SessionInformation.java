/*
 * Holds a session id, a start time and a new-session flag; a() returns the id as a decimal string,
 * and b() formats id, start time and 0 as "id_start-0".
 */
package com.dynatrace.android.agent.mixed;

import com.dynatrace.agent.metrics.SessionInformationMetrics;

public class SessionInformation implements SessionInformationMetrics
{
    public final long a;
    public final long b;
    public final boolean c;

    public SessionInformation(long sessionId, long startTime, boolean newSession) {
        this.a = sessionId;
        this.b = startTime;
        this.c = newSession;
    }

    @Override
    public String a() {
        return String.valueOf(a);
    }

    @Override
    public String b() {
        // Example: id 42 and start time 1000 give "42_1000-0"; the last part is always the literal
        // 0.
        return String.format(
                "%d_%d-%d",
                a,
                b,
                0
                );
    }

}

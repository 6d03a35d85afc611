/*
 * Produces a WebReqTag for the current thread and records a placeholder event for it. When
 * Core.l.j is set, a() takes the calling thread's last action from ActionThreadLocal.b, or
 * DTXAutoAction.K, and uses that action's session, server id, parent id and tag. If no tag comes
 * from it, it builds a fresh WebReqTag from Session.c(false) and AdkSettings.m.c with parent 0.
 * The event is attached to the parent action or queued per thread in DTXActionImpl.v. The result
 * is null when the flag is off or when the session check rejects WEB_REQUEST.
 */
package com.dynatrace.android.agent;

import com.dynatrace.android.agent.conf.AgentMode;
import com.dynatrace.android.agent.conf.Configuration;
import com.dynatrace.android.agent.data.Session;
import com.dynatrace.android.agent.util.Utility;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.NoSuchElementException;
import java.util.Vector;

public final class AgentUtil
{
    public static WebReqTag a()
    {
        WebReqTag msgTag = null;
        if(Core.l.j.get())
        {
            // try to get linked action pid
            ActionThreadLocal.a();
            long parentORTID = 0;
            DTXActionImpl pa = null;
            try
            {
                // lastElement throws NoSuchElementException on an empty vector; that is caught
                // below, so an empty vector falls through to DTXAutoAction.K.
                pa = (DTXActionImpl) ((Vector) ActionThreadLocal.b.get()).lastElement();
            }
            catch (NoSuchElementException e)
            {
                // not a problem
            }
            if (pa == null)
            {
                pa = DTXAutoAction.K;
            }

            Session session = null;
            int serverId = 0;
            
            if (pa != null)
            {
                session = pa.h;
                serverId = pa.i;
                parentORTID = pa.m;
                msgTag = pa.n();
            }
            
            // pa.n() can also give null; either way the fallback tag gets parent 0, so its event
            // takes the per-thread branch below.
            if(msgTag == null)
            {
                session = Session.c(false);
                serverId = AdkSettings.m.c;
                msgTag = new WebReqTag(0, serverId, session);
                parentORTID = 0;
            }

            // When session.i.a rejects WEB_REQUEST, no event is recorded and null is returned even
            // though a tag was built.
            if (session.i.a(EventType.WEB_REQUEST))
            {
                CustomSegment event = new CustomSegment(msgTag.toString(), 100,
                        EventType.PLACEHOLDER, parentORTID, session, serverId, true);

                // A non-zero parent id only comes from pa above, so pa is set when the event is
                // attached to it.
                if (parentORTID != 0) 
                {
                    pa.l(event);
                }
                else
                {
                    // without a parent action the event is queued per thread, except in SaaS mode
                    Configuration configuration = AdkSettings.m.g;
                    if (configuration == null || configuration.d != AgentMode.SAAS)
                    {
                        ConcurrentHashMap threadEvents = DTXActionImpl.v;
                        // The list is keyed by the calling thread's id and is created the first
                        // time that thread queues an event.
                        Vector events = (Vector) threadEvents.get(Thread.currentThread().getId());
                        if (events == null)
                        {
                            events = new Vector<>();
                            threadEvents.put(Thread.currentThread().getId(), events);
                        }
                        events.add(event);
                    }
                }

                // Logs the new event's k, m and d fields only when Global.a is set.
                if (Global.a)
                {
                    Utility.j(Core.a, String.format(
                            "Added an event %s id=%d pid=%d",
                            event.k, event.m, event.d));
                }
            }
            else
            {
                msgTag = null;
            }
        }
        return msgTag;
    }
}

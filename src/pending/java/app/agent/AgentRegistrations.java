/*
 * Helpers that produce component registrations for AgentEntry: one with a fixed name and version,
 * and one whose version a Namer computes from the Context through NamedComponentFactory.
 */
package app.agent;

import android.content.Context;

import s5.q;

public class AgentRegistrations {
    public static s5.d_2<?> agentRegistration(String name, String version) {
        return s5.d_2.g(AgentEntry.create(name, version), AgentEntry.class);
    }

    public static s5.d_2<?> contextAgentRegistration(String name, Namer<Context> provider) {
        return s5.d_2.h(AgentEntry.class)
                .b(q.i(Context.class))
                .f(NamedComponentFactory.of(name, provider))
                .d();
    }

    public interface Namer<T> {
        String provide(T input);
    }
}

/*
 * Factory that builds an AgentEntry with a fixed name and a version string, which it gets by
 * passing the container's Context to the stored Namer each time create runs.
 */
package app.agent;

import android.content.Context;

final class NamedComponentFactory implements s5.h_2 {
    private final String name;
    private final AgentRegistrations.Namer provider;

    private NamedComponentFactory(String name, AgentRegistrations.Namer provider) {
        this.name = name;
        this.provider = provider;
    }

    public static s5.h_2 of(String name, AgentRegistrations.Namer provider) {
        return new NamedComponentFactory(name, provider);
    }

    @Override
    public Object create(s5.e_2 container) {
        return AgentEntry.create(name, provider.provide((Context) container.a(Context.class)));
    }
}

/*
 * Builds a user-agent string of space-separated name/version pairs. The pairs registered as
 * AgentEntry components are joined once at construction, and the entries held by Token are joined
 * again on every getUserAgent call.
 */
package app.agent;

import java.util.Iterator;
import java.util.Set;

import s5.q;

public class AgentInfo implements AgentInfoProvider {
    private final String agentSummary;
    private final Token source;

    AgentInfo(Set<AgentEntry> entries, Token source) {
        this.agentSummary = joinAgents(entries);
        this.source = source;
    }

    public static s5.d_2<AgentInfoProvider> getComponent() {
        return s5.d_2.a(AgentInfoProvider.class)
                .b(q.k(AgentEntry.class))
                .f(AgentComponentFactory.getInstance())
                .d();
    }

    /**
     * Entries a/1 and b/2 give "a/1 b/2"; an empty set gives an empty string, and the order
     * follows the set's iteration order.
     */
    private static String joinAgents(Set<AgentEntry> entries) {
        StringBuilder builder = new StringBuilder();
        Iterator<AgentEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            AgentEntry entry = iterator.next();
            builder.append(entry.getName())
                    .append('/')
                    .append(entry.getVersion());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String getUserAgent() {
        // With no Token entries the stored summary is returned alone, which avoids a trailing
        // space.
        if (source.getEntries().isEmpty()) {
            return agentSummary;
        }
        return agentSummary + " " + joinAgents(source.getEntries());
    }
}

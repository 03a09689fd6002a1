/*
 * Singleton factory that builds an AgentInfo from the container's set of AgentEntry values and the
 * shared Token instance.
 */
package app.agent;

final class AgentComponentFactory implements s5.h_2 {
    private static final AgentComponentFactory INSTANCE = new AgentComponentFactory();

    private AgentComponentFactory() {
    }

    public static s5.h_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create(s5.e_2 container) {
        return new AgentInfo(container.b(AgentEntry.class), Token.getInstance());
    }
}

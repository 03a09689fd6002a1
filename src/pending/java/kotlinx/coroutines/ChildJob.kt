package kotlinx.coroutines

/**
 * It is a [Job] itself.
 */
public interface ChildJob : Job {

}

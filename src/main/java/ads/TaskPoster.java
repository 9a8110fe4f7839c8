package ads;

/** Posts ad work off the caller's thread (kind 11 builds the task from it). */
public final class TaskPoster
{
}

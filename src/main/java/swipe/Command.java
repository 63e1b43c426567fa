package swipe;

/** The base of the timing commands Delay, Interval and Timeout, each of which carries one raw long. */
public abstract class Command {
}

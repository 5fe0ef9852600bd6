package za;

/**
 * The queue type that SizedQueue extends besides SimpleQueue; it declares no members.
 */
public interface b_2 {
}

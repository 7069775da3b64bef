package event;

/** The events of one ad, told apart by type. */
public class AdEventHandler {
    public final Object target;
    public final int type;

    /**
     * Both fields are fixed at construction; type tells the event kinds apart.
     */
    public AdEventHandler(Object target, int type) {
        this.target = target;
        this.type = type;
    }
}

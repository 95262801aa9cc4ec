package unnamed;

/**
 * A callback with no methods (InvitePartnersActivity keeps one as an unused placeholder).
 */
public interface EmptyCallback {
}

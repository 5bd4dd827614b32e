package app.resource;

/** Something MiscUtils.closeResource closes (an AutoCloseable, or one of the platform types it knows). */
public interface Resource extends AutoCloseable {
}

package oe;

/** Marks a handler of app requests; it declares no members of its own. */
public interface RequestHandler {
}

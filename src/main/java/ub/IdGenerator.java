package ub;

/** The id source a Fenbenix session config keeps (its ids come from p7.IdFactory). */
public final class IdGenerator {
}

package options;

/** Stand-in: the parameters of a consent info request as the consent SDK's g4_2 takes them (UMP's request parameters role); none are read. */
public final class RequestOptions {
}

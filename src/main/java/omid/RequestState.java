/*
 * Enumerates four request states, Pending through Failed, with no extra data.
 */
package omid;

public enum RequestState {
    Pending,
    Started,
    Completed,
    Failed,
    ;
}

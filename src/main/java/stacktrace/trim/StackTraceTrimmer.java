package stacktrace.trim;

/** Shortens a stack trace. */
public interface StackTraceTrimmer {
  StackTraceElement[] trim(StackTraceElement[] stack);
}

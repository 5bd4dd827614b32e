package stacktrace.trim;

/**
 * Makes a stack trace shorter by removing frames in the middle of the (presumably too long) stack
 * trace.
 */
public final class MiddleOutStackTraceTrimmer implements StackTraceTrimmer {
  private final int trimmedSize;

  public MiddleOutStackTraceTrimmer() {
    trimmedSize = 1024;
  }

  @Override public final StackTraceElement[] trim(StackTraceElement[] elements) {
    if (elements.length <= trimmedSize) return elements;

    // With 1024 this keeps frames 0–511 and the last 512, so a 3000-frame stack keeps 0–511 and
    // 2488–2999. An odd size would give the extra frame to the front.
    int lastSegmentSize = trimmedSize / 2;
    int firstSegmentSize = trimmedSize - lastSegmentSize;

    StackTraceElement[] trimmed = new StackTraceElement[trimmedSize];
    System.arraycopy(elements, 0, trimmed, 0, firstSegmentSize);
    System.arraycopy(
        elements,
        elements.length - lastSegmentSize,
        trimmed,
        firstSegmentSize,
        lastSegmentSize);

    return trimmed;
  }
}

package stacktrace.trim;

/**
 * Applies the given strategies in turn until the stack trace is small enough, falling back to
 * removing frames in the middle.
 */
public final class ChainedStackTraceTrimmer implements StackTraceTrimmer {
  /**
   * Equal to MiddleOutStackTraceTrimmer's own size, so the fallback always brings an oversized
   * stack down to exactly this limit.
   */
  private final int maximumStackSize = 1024;
  private final StackTraceTrimmer[] trimmingStrategies;
  private final MiddleOutStackTraceTrimmer middleOutStrategy;

  public ChainedStackTraceTrimmer(StackTraceTrimmer... strategies) {
    this.trimmingStrategies = strategies;
    this.middleOutStrategy =
        new MiddleOutStackTraceTrimmer();
  }

  @Override public final StackTraceElement[] trim(StackTraceElement[] stack) {
    // Stacks at or under the limit come back as the same array, and no strategy runs.
    if (stack.length <= maximumStackSize) return stack;

    StackTraceElement[] newStack = stack;

    // Each strategy is given the original stack; the first small enough result wins.
    for (StackTraceTrimmer strategy : trimmingStrategies) {
      if (newStack.length <= maximumStackSize) break;
      newStack = strategy.trim(stack);
    }

    if (newStack.length > maximumStackSize) {
      // Still too big. Truncate middle section.
      newStack = middleOutStrategy.trim(newStack);
    }

    return newStack;
  }
}

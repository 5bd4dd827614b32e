package stacktrace.trim;

import java.util.HashMap;

/**
 * Removes repeated frames to make the stack trace smaller.
 *
 * A frame that was seen before starts a loop when the frames since its previous occurrence repeat
 * right after it. Only a limited number of consecutive repetitions of such a loop are kept.
 */
public final class RepeatedFrameTrimmer implements StackTraceTrimmer {
  private final int maxRepetitions;

  public RepeatedFrameTrimmer() {
    maxRepetitions = 10;
  }

  @Override public final StackTraceElement[] trim(StackTraceElement[] elements) {
    int maxLoopIterations = maxRepetitions;

    // Index at which each frame was last seen.
    HashMap<StackTraceElement, Integer> seenFrames = new HashMap<>();

    // The output is never longer than the input, so a buffer of input length suffices.
    StackTraceElement[] trimmedStack = new StackTraceElement[elements.length];
    int trimmedIndex = 0;

    // Number of consecutive copies of the current loop kept so far.
    int loopCount = 1;
    for (int i = 0; i < elements.length; i++) {
      StackTraceElement e = elements[i];
      // Captured before i may jump forward, so the map records where this copy of the loop starts.
      int frameIndex = i;

      Integer previousIndex = seenFrames.get(e);

      // This frame has been seen before.
      if (previousIndex != null) {
        int prev = previousIndex.intValue();
        int length = i - prev;

        // See if there is a pattern here.
        boolean isLoop = true;
        // A copy that would run past the end is not a loop, and this check keeps elements[i + j]
        // in bounds.
        if (i + length <= elements.length) {
          for (int j = 0; j < length; j++) {
            if (!elements[prev + j].equals(elements[i + j])) {
              isLoop = false;
              break;
            }
          }
        } else {
          isLoop = false;
        }

        if (isLoop) {
          int loopLength = i - previousIndex;

          // Keep this repetition only while under the limit.
          if (loopCount < maxLoopIterations) {
            System.arraycopy(elements, i, trimmedStack, trimmedIndex, loopLength);
            trimmedIndex += loopLength;
            loopCount++;
          }
          // Skip over the rest of the loop.
          i += loopLength - 1;
        } else { // Not in a loop.
          trimmedStack[trimmedIndex] = elements[i];
          trimmedIndex++;
          loopCount = 1;
        }
      } else {
        // This is the first time we've seen this frame. Copy over the frame.
        trimmedStack[trimmedIndex] = elements[i];
        trimmedIndex++;
        loopCount = 1;
      }

      seenFrames.put(e, frameIndex);
    }

    // Copy in the trimmed stack.
    StackTraceElement[] finalStack = new StackTraceElement[trimmedIndex];
    System.arraycopy(trimmedStack, 0, finalStack, 0, trimmedIndex);

    // If we didn't trim anything, return the original stack.
    if (finalStack.length < elements.length) {
      return finalStack;
    }
    return elements;
  }
}

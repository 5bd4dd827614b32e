package app.coroutines.scheduler;

/**
 * Maps each WorkerState ordinal to a fixed case number from 1 to 5, for switches over worker
 * states.
 */
public abstract class WorkerStateMapping {
    public static final int[] $SwitchMap$scheduler$WorkerState;

    static {
        int[] iArr = new int[WorkerState.values().length];
        // A missing constant throws NoSuchFieldError, which is ignored so that its slot stays 0.
        // For example, PARKING, ordinal 2, gets 1.
        try {
            iArr[WorkerState.PARKING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WorkerState.BLOCKING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WorkerState.CPU_ACQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WorkerState.DORMANT.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WorkerState.TERMINATED.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$scheduler$WorkerState = iArr;
    }
}

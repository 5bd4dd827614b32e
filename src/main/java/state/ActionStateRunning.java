package state;

import async.TaskRunner;

/** The ad measurement SDK's process state: what it was started from (source) and its volume observer (task). */
public final class ActionStateRunning {
    private static final ActionStateRunning instance = new ActionStateRunning();
    public Object source;
    public TaskRunner task;

    public static ActionStateRunning getInstance() {
        return instance;
    }
}

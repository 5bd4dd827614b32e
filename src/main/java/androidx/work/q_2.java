package androidx.work;

/**
 * Merged holder of one int (a). Roles: the gradient reader's colour-point count (MiscUtils, helper
 * misc adds that role) and the crash-report session data new q_2(8) that
 * CodecAndPushHelper.createSettingsRequest builds (a = the most custom exceptions kept a session).
 */
public final class q_2 {
    public int a;

    public q_2() {
    }

    public q_2(int a) {
        this.a = a;
    }
}

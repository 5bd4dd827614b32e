package platform;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;

/**
 * A client bound to a Facebook platform service: the reply message it waits for (replyMessage),
 * told the reply's data (onReply, null on an error), then unbound from its context.
 */
public abstract class ServiceClient implements ServiceConnection {
    public final Context context;
    public final int replyMessage;

    protected ServiceClient(Context context, int replyMessage) {
        this.context = context;
        this.replyMessage = replyMessage;
    }

    public abstract void onReply(Bundle data);
}

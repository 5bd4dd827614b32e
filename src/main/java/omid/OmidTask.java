/*
 * Runs one of the two steps that OmidProvider.initialize starts, chosen by type. Any type other
 * than 0 runs on the executor thread: it loads the script into callback.scriptContent and posts a
 * type 0 task to callback.mainHandler, or reports a false "omid resource not found" status if that
 * fails. Type 0 then sets callback.partner, registers delegate and reports success to the client's
 * ProviderCallback.
 */
package omid;

import android.text.TextUtils;

import a.AppUtils;
import com.google.android.gms.auth.api.signin.internal.m_2;
import com.google.android.gms.internal.ads.kr;
import app.core2.MultiTypeHolder;

import java.util.ArrayList;
import java.util.HashMap;

import checks.Checks;
import verification.ProviderCallback;
import verification.ProviderStatus;

public final class OmidTask implements Runnable {
    public final int type;
    public final OmidProvider callback;
    public final OmidProvider delegate;
    public final m_2 provider;

    /**
     * initialize passes its provider as both callback and delegate, and the type 0 step is built
     * from the same three values.
     */
    public OmidTask(OmidProvider omidProvider, OmidProvider omidProvider2, m_2 client, int i) {
        this.type = i;
        this.callback = omidProvider;
        this.delegate = omidProvider2;
        this.provider = client;
    }

    @Override
    public final void run() {
        String str;
        switch (this.type) {
            case 0:
                if (!TextUtils.isEmpty("SamplePartner")) {
                    if (!TextUtils.isEmpty("1.4.10")) {
                        OmidProvider omidProvider = this.callback;
                        omidProvider.partner = new com.google.firebase.crashlytics.d_2();
                        OmidProvider delegateProvider = this.delegate;
                        ((ArrayList) delegateProvider.clientCallback.c).add(delegateProvider);
                        m_2 client = this.provider;
                        // Success is reported only after partner is set, so a receiver on this
                        // thread already sees partner and scriptContent filled in.
                        MultiTypeHolder multiTypeHolder = new MultiTypeHolder((String) client.b);
                        ProviderStatus status = new ProviderStatus(true, "");
                        ((HashMap) multiTypeHolder.secondary).put("omid", status);
                        ((ProviderCallback) client.c).onResult(multiTypeHolder);
                        return;
                    }
                    str = "Version is null or empty";
                } else {
                    str = "Name is null or empty";
                }
                Checks.reportInvalidArgument(str);
                return;
            default:
                OmidProvider omidProvider2 = this.callback;
                OmidProvider omidProvider3 = this.delegate;
                m_2 client2 = this.provider;
                try {
                    omidProvider2.scriptContent = AppUtils.fetchOmSdkScript();
                    // The try covers only loading and posting; the type 0 step runs later on the
                    // main thread, outside it.
                    omidProvider2.mainHandler.post(new OmidTask(omidProvider2, omidProvider3, client2, 0));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    kr.j.r("OmidProvider: " + e.getMessage());
                    kr.j.r("Omid resource not found!");
                    MultiTypeHolder multiTypeHolder2 = new MultiTypeHolder((String) client2.b);
                    ProviderStatus status2 = new ProviderStatus(false, "omid resource not found");
                    ((HashMap) multiTypeHolder2.secondary).put("omid", status2);
                    ((ProviderCallback) client2.c).onResult(multiTypeHolder2);
                    return;
                }
        }
    }
}

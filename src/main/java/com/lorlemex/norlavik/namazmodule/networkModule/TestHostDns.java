/*
 * OkHttp DNS resolver that pins one hostname to a literal address and passes every other lookup to
 * the system resolver.
 */
package com.lorlemex.norlavik.namazmodule.networkModule;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import java.util.Collections;

import okhttp3.Dns;

public final class TestHostDns implements Dns {
    // Resolves the test API host to a fixed internal address
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // Matching ignores case; any other name goes to Dns.SYSTEM unchanged.
        if (!hostname.equalsIgnoreCase("staging-host.example")) {
            return Dns.SYSTEM.lookup(hostname);
        }
        // getByName parses an address literal directly and does no network lookup.
        InetAddress address = InetAddress.getByName("10.20.48.81");
        return Collections.singletonList(address);
    }
}

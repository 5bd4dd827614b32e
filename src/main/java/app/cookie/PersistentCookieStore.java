package app.cookie;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import errors.ErrorReporter;

/**
 * A CookieStore that keeps cookies in memory, mapped by their effective URI.
 * Persistent cookies with an empty name are written to a <code>.cookie.ser</code> file.
 *
 * CookieStores are used by the CookieManager.
 */
public final class PersistentCookieStore implements CookieStore {

    /**
     * This is a mapping to hold all cookies.
     * It is first mapped on the effective uri of the cookies.
     * The second mapping holds a set of cookies corresponding to that mapping.
     * Since the set compares the wrappers and not the wrapped cookies,
     * it is necessary to check and remove duplicates beforehand.
     */
    public final HashMap<URI, Set<SerializableCookie>> cookieMap;

    /**
     * The prefix to the host name used for migrated cookies.
     */
    public final String hostPrefix;

    /** The tracker's name for cookieMap (the same map). */
    public HashMap<URI, Set<SerializableCookie>> cookies;


    /**
     * Basic constructor.
     *
     * @param dir The directory, in which the <code>.cookie.ser</code> file is located.
     * @param oldDir The directory of the old <code>.cookie.ser</code> file.
     */
    public PersistentCookieStore(File dir,File oldDir){

        cookieMap = new HashMap<>();
        cookies = cookieMap;

        //Create the directory for the cookie file
        dir.mkdirs();

        //Attach the file name to the dir. The file might potentially not exist already. See later.
        cookieFile = new File(dir.getAbsolutePath() + File.separator + ".cookie.ser");

        if (!cookieFile.exists()) {
            try {
                cookieFile.createNewFile();
                saveCookies();
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }

        hostPrefix = "mediahost-tr";

        // Migrate old cookie file to new location
        File oldCookieFile = new File(oldDir.getAbsolutePath() + File.separator + "." + "cookie.ser");

        List<HttpCookie> oldCookies = null;
        if (oldCookieFile.exists()) {
            oldCookies = new ArrayList<HttpCookie>();
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(oldCookieFile)));
                // entries of the old cookie file cannot be converted
                if (ois.readObject() != null) {
                    throw new ClassCastException();
                }
                throw new NullPointerException();
            } catch (EOFException e1) {
                android.util.Log.w("PersistentCookieStore", "Cookie Migration - end of old cookie file " + oldCookieFile + " reached.");
                e1.printStackTrace();
            } catch (Exception e) {
                android.util.Log.e("PersistentCookieStore", "Cookie Migration ERROR: " + e.toString());
                e.printStackTrace();
            } finally {
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        HttpCookie cookie;
        int indexOfDot;

        if (oldCookies != null && oldCookies.size() != 0) {
            for (HttpCookie oCookie : oldCookies) {
                try {
                    cookie = oCookie;
                    indexOfDot = cookie.getDomain().indexOf(".");
                    add(new URI("http://" + "ssl-" + hostPrefix + cookie.getDomain().substring(indexOfDot)), cookie);
                    add(new URI("http://" + hostPrefix+ cookie.getDomain().substring(indexOfDot)), cookie);

                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    break;

                }
            }
        }


        synchronized (cookieMap) {
            if (!cookieFile.exists()) {
                android.util.Log.w("PersistentCookieStore", "readCookies - Cookie file " + cookieFile + " does not exist.");
            } else {
                cookieMap.clear();
                ObjectInputStream ois = null;
                SerializableCookie readCookie;
                try {
                    ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(cookieFile)));
                    while ((readCookie = (SerializableCookie) ois.readObject()) != null) {

                        if (!readCookie.isExpired()) {
                            if (readCookie.cookie.getName().compareTo("") == 0) {   // only cookies with an empty name are kept
                                URI uri = readCookie.uri;
                                if (uri.getPath() == null || uri.getPath().isEmpty())
                                    uri = getEffectiveURI(uri, readCookie.cookie);      // if uri does not contain a path, get valid uri from the cookie domain and path
                                if (!cookieMap.containsKey(uri)) {
                                    cookieMap.put(uri, new HashSet<SerializableCookie>());
                                }
                                /*
                                The HashSet compares the wrapper objects, so duplicates of the wrapped cookie
                                have to be checked here.
                                 */
                                Set<SerializableCookie> cookies = cookieMap.get(uri);

                                boolean dup = false;
                                java.util.Iterator<SerializableCookie> setIterator = cookies.iterator();
                                while (setIterator.hasNext()) {
                                    SerializableCookie sc = setIterator.next();
                                    if (sc.cookie.equals(readCookie.cookie)) {
                                        if (sc.expiry < readCookie.expiry) {        // remove cookie if previous expiry time is smaller than the new one. Else keep cookie.
                                            setIterator.remove();
                                        } else {
                                            dup = true;
                                        }
                                        break;
                                    }
                                }

                                if (!dup) {
                                    cookieMap.get(uri).add(readCookie);
                                }
                            } else {
                                // skip cookies which have a name.
                            }
                        } else {
                            // leave expired cookies out
                        }

                    }
                } catch (EOFException e) {
                    android.util.Log.w("PersistentCookieStore", "readCookies - end of cookie file " + cookieFile + " reached.");
                } catch (Exception e) {
                    android.util.Log.e("PersistentCookieStore", "readCookies - Exception while reading cookies.", e);
                } finally {
                    if (ois != null) {
                        try {
                            ois.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }


    }

    public static boolean pathMatches(String uriPath, String cookiePath) {
        if (cookiePath.isEmpty())
            cookiePath = "/";       // a request without a path asks for the root path
        boolean match = cookiePath.equals(uriPath) || (cookiePath.startsWith(uriPath) && uriPath.charAt(uriPath.length() - 1) == '/') ||
                (cookiePath.startsWith(uriPath) && cookiePath.substring(uriPath.length()).charAt(0) == '/');
        return match;
    }

    /**
     * Get host uri without path from an uri
     *
     * @param uri uri to get the host uri from
     * @return host uri without path
     * @pre uri must not be null
     * @post returned uri will be the uri, which only consists of http, host name, and root path. returned uri will be null if given uri was null.
     */
    public static URI getHostUri(URI uri) {

        if (uri != null) {

            try {
                uri = new URI("http", uri.getHost(), "/", null, null);       // get URI, which contains only scheme, host name and path.
            } catch (URISyntaxException e1) {
                // keep URI from uri parameter
            }

            return uri;

        } else {
            android.util.Log.w("PersistentCookieStore", "getEffectiveURI - Given URI is null!");
            return null;
        }
    }

    /**
     * Prepare form the uri and cookie a valid uri, which will be used to store cookies.
     *
     * @param uri    The origin uri.
     * @param cookie The origin cookie.
     * @return A valid uri which will be used to store cookies. If the cookie has a domain, a uri built from the cookie domain (without a leading '.') and path, else the host uri of the origin uri.
     * @pre uri and cookie must not be null
     * @post The returned uri is null if uri or cookie was null.
     */
    public static URI getEffectiveURI(URI uri, HttpCookie cookie) {

        if (uri != null) {

            if (cookie != null) {

                URI hostUri = getHostUri(uri);

                String domain = cookie.getDomain();
                if (domain != null && !domain.isEmpty()) {      // if domain of cookie is specified, use it
                    if (domain.charAt(0) == '.') {
                        domain = domain.substring(1);   // if domain starts with '.', remove dot
                    }
                    String path = cookie.getPath();
                    if (path == null || path.isEmpty()) { // if no path is provided, use root path.
                        path = "/";
                    }
                    try {
                        uri = new URI("http", domain, path, null, null);        // construct new URI from cookie domain and path.
                    } catch (URISyntaxException e1) {
                        uri = hostUri;
                    }
                } else {
                    uri = hostUri;
                }

            } else {
                android.util.Log.w("PersistentCookieStore", "getEffectiveURI - Given Cookie is null!");
                return null;
            }

        } else {
            android.util.Log.w("PersistentCookieStore", "getEffectiveURI - Given URI is null!");
        }

        return uri;
    }

    public void addDefaultCookies(final URI uri) {
        if (uri == null) {
            android.util.Log.w("PersistentCookieStore", "addDefaultCookies - Given URI is null!");
            return;
        }

        final CookieStore defaultStore = getDefaultCookieStore();

        if (defaultStore == null) {
            android.util.Log.w("PersistentCookieStore", "addDefaultCookies - Default cookie store is null!");
            return;
        }

        if (defaultStore.equals(this)) {
            return;
        }

        final List<HttpCookie> cookies = defaultStore.get(uri);
        if (cookies != null) {
            for (final HttpCookie oCookie : cookies) {
                // Add only default cookies with an empty name
                if (oCookie.getName().compareTo("") == 0)
                    add(uri, oCookie);
            }
        }
    }


    /**
     * Adds a new Cookie to the CookieStore.
     * This call will basically overwrite any entry that previously was in the cookieMap.
     *
     * @param uri -   the URI to which this cookie belongs.
     * @param ncookie - the new cookie to add to this cookie store.
     * @pre uri and cookie must not be null. Cookie must not be expired yet.
     * @post The cookie is added to the cookie store, and it's associated to the corresponding effective URI.
     */
    @Override
    public void add(URI uri, HttpCookie ncookie) {
        boolean newEntry = false;
        if (ncookie != null) {

            if (uri != null) {

                if (!ncookie.hasExpired()) {

                    uri = getEffectiveURI(uri, ncookie);

                    synchronized (cookieMap) {
                        if (!cookieMap.containsKey(uri)) {
                            cookieMap.put(uri, new HashSet<SerializableCookie>());
                        }
                        Set<SerializableCookie> cookies = cookieMap.get(uri);
                        java.util.Iterator<SerializableCookie> setIterator = cookies.iterator();
                        while (setIterator.hasNext()) {
                            SerializableCookie sc = setIterator.next();
                            if (sc.cookie.equals(ncookie)) {        // remove old entry
                                setIterator.remove();
                                break;      // break for-loop here, because we know, that cookieStore already contains only one unique cookie.
                            }
                        }
                        SerializableCookie entry = new SerializableCookie();

                        entry.uri = uri;   // TODO maybe store here also original uri?
                        entry.cookie = ncookie;

                        long expires = ncookie.getMaxAge();     // relativer Ablaufzeiten wird in Sekunden angegeben, oder -1 für "Sitzung (session)" und 0 für "bereits abgelaufen".
                        if (ncookie.hasExpired()) {          // hasExpired checks if maxAge == 0 --> if MaxAge > 0 and present date > expire-date of cookie
                            entry.expiry = 0;       // Cookie already expired
                        } else if (expires == -1) {        // expires is never less than -1
                            entry.expiry = expires;       // session - -1
                        } else { // expires > 0
                            // store absolut time in future when the cookie will expire
                            entry.expiry = System.currentTimeMillis() + expires * 1000;
                        }

                        //noinspection ResultOfMethodCallIgnored
                        cookieMap.get(uri).add(entry);
                        newEntry = true;
                    }

                    if (newEntry) {
                        if (ncookie.getName().compareTo("") == 0) {     // only persist cookies with an empty name
                            saveCookies();
                        } else {
                            // do not write other cookies to cookie file
                        }
                    }

                } else {
                    //Ignore from few expired cookies.
                }
            } else {
                ErrorReporter.report("add - Given URI is null!");

            }
        } else {
            ErrorReporter.report("add - Given Cookie is null!");

        }
    }

    /** The cookies were read from the file when the store was made and are kept in memory since: drop the expired. */
    public void loadCookies() {
        removeExpired();
    }

    /**
     * Iterates through the HashMap of cookies and removes those, which are expired.
     * After removing they won't be accessible at GET afterwards.
     *
     * @pre cookieMap is not null.
     * @post All cookies with an expiration date before the current time (System.currentTimeMillis()) are removed.
     */
    public void removeExpired() {

        boolean someCookieHasExpired = false;
        synchronized (cookieMap) {
            Set<URI> uris = cookieMap.keySet();
            for (URI uri : uris) {
                Set<SerializableCookie> cookies = cookieMap.get(uri);
                java.util.Iterator<SerializableCookie> setIterator = cookies.iterator();
                while (setIterator.hasNext()) {
                    SerializableCookie sc = setIterator.next();
                    if (sc.isExpired()) {
                        setIterator.remove();
                        if (sc.cookie.getName().compareTo("") == 0) {
                            someCookieHasExpired = true;
                        }
                    }
                }
            }
        }

        if (someCookieHasExpired) {
            saveCookies();
        }
    }

    public final File cookieFile;

    /**
     * Returns the CookieStore of the Default CookieHandler.
     * If there is no Default CookieHandler, a CookieManager using this store is set as the Default CookieHandler.
     *
     * @return the CookieStore belonging to the Default CookieHandler. This CookieStore may be null, if:
     * <li> The Default CookieHandler is not a CookieManager.</li>
     * <li> Access to the Default CookieHandler is not allowed.</li>
     * @post {@link CookieManager}'s {@link CookieStore} will be returned from the {@link CookieHandler}
     */
    public CookieStore getDefaultCookieStore() {
        CookieHandler handler;
        try {
            handler = CookieHandler.getDefault();
        } catch (SecurityException e) {
            android.util.Log.w("PersistentCookieStore", "getDefaultCookieStore - Not allowed to get default Cookie Handler!");
            return null;
        }
        CookiePolicy cp = CookiePolicy.ACCEPT_ALL;
        try {
            if (handler != null) {
                if (CookieHandler.getDefault() instanceof CookieManager) {
                    CookieManager manager = (CookieManager) CookieHandler.getDefault();
                    manager.setCookiePolicy(cp);
                    CookieStore defaultStore = manager.getCookieStore();

                    return defaultStore;
                } else {
                    android.util.Log.w("PersistentCookieStore", "getDefaultCookieStore - Default Cookie Handler is not an instance of CookieManager: " + CookieHandler.getDefault().getClass().getName());
                    return null;
                }
            } else {
                CookieHandler.setDefault(new CookieManager(this, cp));
                return this;
            }
        } catch (SecurityException e) {
            android.util.Log.w("PersistentCookieStore", "getDefaultCookieStore - Not allowed to get default Cookie Handler!");
            return null;
        }
    }

    @Override
    public void finalize() {
        saveCookies();
    }

    public void saveCookies() {
        ObjectOutputStream oos = null;
        synchronized (cookieMap) {
            try {
                oos = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(cookieFile)));
                Set<URI> uris = cookieMap.keySet();
                for (URI uri : uris) {
                    Set<SerializableCookie> cookies = cookieMap.get(uri);
                    for (SerializableCookie sc : cookies) {
                        if (!sc.isExpired() && sc.expiry != -1 && (sc.cookie.getName().compareTo("") == 0)) {        // do not store expired or session cookies
                            oos.writeObject(sc);
                        }
                    }
                }
                oos.flush();
                oos.close();
            } catch (IOException e) {
                android.util.Log.e("PersistentCookieStore", "writeCookies - Exception while writing cookies.", e);
            }
        }
    }

    /**
     * Get all cookies, which are provided for the specified uri in this cookie store.
     *
     * @param uri -   the URI associated with the cookie
     * @return a List of the matching cookies; empty if uri is null.
     * @pre uri must not be null.
     * @post Returns a list, which is associated to the provided uri.
     */
    @Override
    public List<HttpCookie> get(URI uri) {
        List<HttpCookie> cookies = new ArrayList<HttpCookie>();

        if (uri != null) {
            removeExpired();
            synchronized (cookieMap) {
                Set<URI> uris = cookieMap.keySet();
                for (URI getUri : uris) {
                    String o1 = getUri.getHost();
                    String o2 = uri.getHost();
                    if ((o2.equals(o1) || o2.endsWith("." + o1)) && pathMatches(getUri.getPath(), uri.getPath())) {
                        Set<SerializableCookie> getCookies = cookieMap.get(getUri);
                        for (SerializableCookie sc : getCookies) {
                            cookies.add(sc.cookie);
                        }
                    } else {
                        // do nothing - uri does not match
                    }
                }
            }
        } else {
            android.util.Log.w("PersistentCookieStore", "get - Given URI is null!");

        }

        return cookies;
    }

    /**
     * Get all Cookies in this CookieStore.
     *
     * @return a List of all cookies.
     */
    @Override
    public List<HttpCookie> getCookies() {
        List<HttpCookie> cookies = new ArrayList<HttpCookie>();

        removeExpired();
        synchronized (cookieMap) {
            for (Set<SerializableCookie> getCookies : cookieMap.values()) {
                for (SerializableCookie sc : getCookies) {
                    cookies.add(sc.cookie);
                }
            }
        }

        return cookies;
    }

    /**
     * Get's all URI associated with this CookieStore.
     *
     * @return a list of URI, never {@code null}.
     */
    @Override
    public List<URI> getURIs() {
        List<URI> uris = new ArrayList<URI>();
        synchronized (cookieMap) {
            uris.addAll(cookieMap.keySet());
        }
        return uris;
    }

    /**
     * Removes the cookie from the CookieStore, if it is present.
     *
     * @param uri - the URI this cookie associated to. If {@code null},
     *            nothing is removed.
     * @param cookie - the cookie to remove.
     * @return {@code true} if Cookie was removed, {@code false} else.
     */
    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        if (uri != null) {

            if (cookie != null) {

                uri = getEffectiveURI(uri, cookie);

                boolean removed = false;
                synchronized (cookieMap) {
                    if (cookieMap.containsKey(uri)) {
                        Set<SerializableCookie> cookies = cookieMap.get(uri);
                        if (cookies.size() > 0) {
                            java.util.Iterator<SerializableCookie> setIterator = cookies.iterator();
                            while (setIterator.hasNext()) {
                                SerializableCookie sc = setIterator.next();
                                if (sc.cookie.equals(cookie)) {
                                    setIterator.remove();
                                    removed = true;
                                }
                            }
                        }
                    }
                }

                if (removed) {
                    if (cookie.getName().compareTo("") == 0) {
                        saveCookies();
                    } else {
                        // do not modify cookie file for other cookies
                    }
                }

                return removed;
            } else {
                android.util.Log.w("PersistentCookieStore", "remove - Given cookie is null!");
            }
        } else {
            android.util.Log.w("PersistentCookieStore", "remove - Given URI is null!");

        }

        return false;
    }

    /**
     * Remove all cookies from the cookie store.
     *
     * @return always {@code true}
     */
    @Override
    public boolean removeAll() {
        synchronized (cookieMap) {
            cookieMap.clear();
        }

        saveCookies();

        return true;
    }

    /**
     * Rethrows the given exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

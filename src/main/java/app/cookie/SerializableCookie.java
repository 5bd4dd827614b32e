package app.cookie;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * This wrapper around the HttpCookie class is used to store the Cookie to a file.
 * In addition to the Cookie itself, the effective URI of a Cookie and its Time To Live is stored in a file through this class.
 */
public final class SerializableCookie implements Serializable {
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);

    /**
     * The URI of this cookie (origin host name).
     */
    public transient URI uri;

    /**
     * The wrapped Cookie.
     */
    public transient HttpCookie cookie;

    /**
     * The lifetime this Cookie has (aka when it expires).
     * If this Cookie has no expiration date, then this is -1.
     * If this Cookie is expired already, then this is 0.
     */
    public long expiry;


    private void readObject(java.io.ObjectInputStream stream) throws ClassNotFoundException, IOException {
        stream.defaultReadObject();
        String name = (String) stream.readObject();
        String value = (String) stream.readObject();
        HttpCookie cookie = new HttpCookie(name, value);
        cookie.setDomain((String) stream.readObject());
        cookie.setPath((String) stream.readObject());
        cookie.setVersion(stream.readInt());
        long storedExpiry = stream.readLong();
        long maxAge = storedExpiry;
        if (maxAge > 0) {
            maxAge -= (System.currentTimeMillis() / 1000); // convert the stored expiry time into the remaining seconds
        }
        cookie.setMaxAge(maxAge);
        expiry = storedExpiry > 0 ? storedExpiry * 1000 : storedExpiry;
        cookie.setSecure(stream.readBoolean());
        cookie.setComment((String) stream.readObject());
        this.cookie = cookie;
        String uriString = null;
        try {

            uriString = (String) stream.readObject();
            uri = new URI(uriString);
        } catch (URISyntaxException e) {
            android.util.Log.e("SerializableCookie", "Unable to deserialize cookie, because the syntax of the uri is wrong: " + uriString, e);
        } catch (Exception e) {
            android.util.Log.e("SerializableCookie", "Unable to deserialize cookie uri", e);
        }
    }

    private void writeObject(java.io.ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();

        stream.writeObject(cookie.getName());
        stream.writeObject(cookie.getValue());
        stream.writeObject(cookie.getDomain());
        stream.writeObject(cookie.getPath());
        stream.writeInt(cookie.getVersion());

        //expiry is stored in milliseconds: (divide by 1000 for seconds)
        long validExpiry = expiry > 0 ? expiry / 1000 : expiry;
        stream.writeLong(validExpiry);
        stream.writeBoolean(cookie.getSecure());
        stream.writeObject(cookie.getComment());

        stream.writeObject(uri.toString());
    }

    /**
     * Check if this Cookie instance contains an expired Cookie.
     *
     * @return true if this Cookie has expired.
     */
    public boolean isExpired() {
        if (expiry == -1) {
            return false;
        } else {
            return expiry <= System.currentTimeMillis();
        }
    }
}

/*
 * Pairs a library name with a non-null version. equals and hashCode both rely on exactly these two
 * fields, so two instances with the same name and version count as one element in a hash set.
 * toString renders the pair inside braces.
 */
package useragent;

import com.google.android.gms.internal.measurement.o8_2;

import errors.ErrorReporter;
public final class LibraryVersion {
    private final String libraryName;
    private final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // A null version is first reported through ErrorReporter; then throw null raises a
        // NullPointerException. The libraryName is not checked here, so a null name only fails
        // later in equals or hashCode.
        if (version != null) {
            this.version = version;
        } else {
            ErrorReporter.report("Null version");
            throw null;
        }
    }

    public final String getLibraryName() {
        return this.libraryName;
    }

    public final String getVersion() {
        return this.version;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the two hashes as XOR with 1000003, multiply by 1000003, then XOR the version
        // hash, using the same fields that equals compares.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return o8_2.o(builder, this.version, "}");
    }
}

/*
 * Checks at runtime that nmcore and any nmfcm or nmhms module report the same major.minor.patch
 * version, reading each module's BuildConfig by reflection. A provider module counts as present
 * only if its provider class loads, and its version string is parsed by SDKVersion.fromString.
 * Unexpected reflection or parse failures set a shared flag that suppresses the mismatch report. A
 * reported mismatch is logged as errors and, if the host app's BuildConfig.DEBUG is true, thrown
 * as IllegalStateException.
 */
package com.obsalio

internal object NMVersionChecker {
    /**
     * Set by any unexpected failure while reading or parsing a version; once true,
     * checkCompatibility logs no mismatch and never throws, and nothing in this object resets it.
     */
    private var somethingWentWrong = false

    /**
     * Returns null if the class or field is absent, the value is not a String or it fails to
     * parse; other throwables also mark somethingWentWrong.
     */
    private fun getVersionFromBuildConfig(classFQN: String): SDKVersion? {
        return try {
            val aClass = Class.forName(classFQN)
            val versionField = aClass.getDeclaredField("obsalioSdkVersion")
            // get(null) reads a static field, so no instance is needed.
            val versionName = versionField.get(null)

            val sdkVersionString = versionName as? String
                ?: return null

            SDKVersion.fromString(sdkVersionString)
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: NoSuchFieldException) {
            null
        } catch (e: Throwable) {
            somethingWentWrong = true
            null
        }
    }

    private fun isLibraryPresent(classFQN: String): Boolean {
        return try {
            // The return inside try yields true as soon as the class loads; only the catch
            // branches give false.
            return Class.forName(classFQN).let { true }
        } catch (e: ClassNotFoundException) {
            false
        } catch (e: Throwable) {
            somethingWentWrong = true
            false
        }
    }

    private fun isDebugMode(): Boolean {
        return try {
            // Looks up the host app's generated BuildConfig by package name; any failure,
            // including a missing class or field, counts as non-debug.
            val aClass = Class.forName(NMMainModule.getContext().packageName  + ".BuildConfig")
            val debugField = aClass.getField("DEBUG")
            val debugValue = debugField.getBoolean(null)
            debugValue
        } catch (e: Throwable) {
            false
        }
    }

    fun checkCompatibility() {
        val nmcorever = getVersionFromBuildConfig("com.obsalio.BuildConfig")
        val nmfcmver = getVersionFromBuildConfig("com.obsalio.nmfcm.BuildConfig")
        val nmhmsver = getVersionFromBuildConfig("com.obsalio.nmhms.BuildConfig")
        val nmfcmpresent = isLibraryPresent("com.obsalio.nmfcm" + "." + "NMFCMProvider")
        val nmhmspresent = isLibraryPresent("com.obsalio.nmhms" + "." + "NMHMSProvider")

        if (nmcorever != null) {
            NMSDKModule.getLogger().i("Detected nmcore SDK version: $nmcorever")
        }

        if (nmfcmpresent) {
            if (nmfcmver != null) {
                NMSDKModule.getLogger().i("Detected nmfcm SDK version: $nmfcmver")
            }
        } else {
            NMSDKModule.getLogger().i("nmfcm library not present")
        }

        if (nmhmspresent) {
            if (nmhmsver != null) {
                NMSDKModule.getLogger().i("Detected nmhms SDK version: $nmhmsver")
            }
        } else {
            NMSDKModule.getLogger().i("nmhms library not present")
        }

        val nmcoreOk = nmcorever != null

        // Example: core 2.3.1 with nmfcm 2.3.1 gives true; nmfcm 2.3.0, or a null nmfcm or core
        // version, gives false.
        val nmfcmOkVer = nmfcmver?.let { fcmVer ->
            nmcorever?.let { coreVer ->
                fcmVer.major == coreVer.major &&
                        fcmVer.minor == coreVer.minor &&
                        fcmVer.patch == coreVer.patch
            } ?: false
        } ?: false

        // An absent module is compatible; a present one needs a matching version.
        var nmfcmOk = !nmfcmpresent || (nmfcmOkVer)

        val nmhmsOkVer = nmhmsver?.let { hmsVer ->
            nmcorever?.let { coreVer ->
                hmsVer.major == coreVer.major &&
                        hmsVer.minor == coreVer.minor &&
                        hmsVer.patch == coreVer.patch
            } ?: false
        } ?: false

        var nmhmsOk = !nmhmspresent || (nmhmsOkVer)

        // A present module whose version cannot be read is forced incompatible.
        val nmfcmMissing = nmfcmpresent && nmfcmver == null
        val nmhmsMissing = nmhmspresent && nmhmsver == null
        if (nmfcmMissing) {
            nmfcmOk = false
        }
        if (nmhmsMissing) {
            nmhmsOk = false
        }

        // Mismatches are reported only when every reflection and parse step ran normally, so a
        // malformed version string leads to no report at all.
        if ((!nmcoreOk || !nmfcmOk || !nmhmsOk) && !somethingWentWrong) {
            NMSDKModule.getLogger().e("!!! Incompatible SDK versions detected !!!")
            NMSDKModule.getLogger().e("All Obsalio SDK modules must have the same version as nmcore: ${nmcorever ?: "unknown"}")

            if (!nmcoreOk) {
                NMSDKModule.getLogger().e("nmcore: version missing or unreadable")
            }
            if (nmfcmpresent && !nmfcmOk) {
                NMSDKModule.getLogger().e("nmfcm: expected ${nmcorever ?: "unknown"}, got ${nmfcmver ?: "unknown"}")
            }
            if (nmhmspresent && !nmhmsOk) {
                NMSDKModule.getLogger().e("nmhms: expected ${nmcorever ?: "unknown"}, got ${nmhmsver ?: "unknown"}")
            }

            // Only a debug host build crashes; other builds keep just the error logs.
            if (isDebugMode()) {
                throw IllegalStateException("DEBUG CRASH.\nIncompatible Obsalio SDK versions detected. All modules must have the same version (${nmcorever ?: "unknown"}).\nCheck logs for details.")
            }
        }
    }

    /**
     * Has no equals, so the checks above compare the three fields one by one.
     */
    internal class SDKVersion(val major: Int, val minor: Int, val patch: Int) {
        override fun toString(): String = "$major.$minor.$patch"

        companion object {
            fun fromString(sdkVersionString: String): SDKVersion? {
                val parts = sdkVersionString.split(".")
                if (parts.size < 3) {
                    somethingWentWrong = true
                    return null
                }

                val major = parts[0].toIntOrNull()
                val minor = parts[1].toIntOrNull()
                val patch = parts[2].toIntOrNull()

                if (major == null || minor == null || patch == null) {
                    somethingWentWrong = true
                    return null
                }

                return SDKVersion(major, minor, patch)
            }
        }
    }
}

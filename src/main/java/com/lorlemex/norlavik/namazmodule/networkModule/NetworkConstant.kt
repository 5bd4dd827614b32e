/*
 * Holds shared constants: service base URLs, an authorization header value, and space and dash
 * separator strings.
 */
package com.lorlemex.norlavik.namazmodule.networkModule

class NetworkConstant {
    companion object {
        var BASE_URL = "https://api.json-generator.com/templates/"

        var MOBILE_API_BASE_URL = "https://mobile-api.example/"
        const val token = "Bearer YOUR_API_TOKEN"

        const val SPACE = " "
        const val DASH = " - "
    }
}

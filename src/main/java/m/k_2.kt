package m

/** AppCompatActivity under its obfuscated name (the push SDK's web-view activities extend it). */
typealias k_2 = androidx.appcompat.app.AppCompatActivity

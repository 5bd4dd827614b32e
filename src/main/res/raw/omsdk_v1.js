/* Stand-in for the OM SDK service script: the partner build of the Open Measurement SDK is not
   served here, and the WebView under Robolectric runs no JavaScript. It defines the script's
   global so a page that looks for it finds it. */
var omidBridge = omidBridge || {};

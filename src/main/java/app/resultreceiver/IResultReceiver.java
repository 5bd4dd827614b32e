/*
 * Binder interface whose descriptor R is the given name with each '$' turned into '.'.
 */
package app.resultreceiver;

import android.os.IInterface;

public interface IResultReceiver extends IInterface {
  static final String R = "android$support$v4$os$IResultReceiver".replace('$', '.');
}

/*
 * Connects anchors with a one-way link to a target anchor, plus a back-reference set on the target
 * that b and reset keep in step. b checks type compatibility through isValidConnection before
 * linking. e picks between the normal margin g and the alternate margin h from the owners' h0
 * values. d reports the value stored by l only after l has run.
 */
package app.constraint;

import e0.q_2;

import java.util.ArrayList;
import java.util.HashSet;

public final class ConstraintAnchor
{
  // anchors that are connected to this one
  public HashSet a;
  public int b;
  public boolean c;
  public final g_2 d;
  // anchor this one is connected to
  public ConstraintAnchor f;
  public final c_2 e;
  public b0.i_2 i;
  /**
   * Normal margin. h holds the alternate margin, with Integer.MIN_VALUE meaning none is set.
   */
  public int g;
  public int h;

  public ConstraintAnchor(g_2 owner, c_2 type)
  {
    this.a = null;
    this.g = 0;
    this.h = (-2147483648);
    this.d = owner;
    this.e = type;
  }

  public final void connect(ConstraintAnchor target, int margin)
  {
    this.b(target, margin, (-2147483648), false);
  }

  /**
   * A null target detaches instead of connecting. The target's dependent set is created on demand
   * so this anchor can be registered in it. forceConnect skips the type check, so any pair of
   * types can be linked.
   */
  public final boolean b(ConstraintAnchor constraintAnchor, int margin, int goneMargin, boolean forceConnect) {
    if (constraintAnchor == null)
    {
      this.reset();
      return true;
    }
    if ((!forceConnect) && (!this.isValidConnection(constraintAnchor)))
      return false;
    this.f = constraintAnchor;
    if (constraintAnchor.a == null)
      constraintAnchor.a = new HashSet();
    HashSet hashSet = this.f.a;
    if (hashSet != null)
      hashSet.add(this);
    this.g = margin;
    this.h = goneMargin;
    return true;
  }

  /**
   * Passes each dependent anchor's owner to e0.i_2.b with the same type, group and list; with no
   * dependents nothing is called.
   */
  public final void c(int type, q_2 group, ArrayList arrayList) {
    HashSet hashSet = this.a;
    if (hashSet != null)
    {
      for (ConstraintAnchor constraintAnchor : (HashSet<ConstraintAnchor>) hashSet)
        e0.i_2.b(constraintAnchor.d, type, arrayList, group);
    }
  }

  public final int d()
  {
    if (this.c)
      return this.b;
    return 0;
  }

  /**
   * Example: with g = 4, h = 12 and the target's owner at h0 == 8, this returns 12; with h still
   * Integer.MIN_VALUE it returns 4. If this anchor's own owner has h0 == 8, it returns 0 first.
   */
  public final int e()
  {
    if (this.d.h0 == 8)
      return 0;
    if ((this.h != (-2147483648)) && (this.f != null) && (this.f.d.h0 == 8))
      return this.h;
    return this.g;
  }

  public final ConstraintAnchor getOpposite() {
    switch (this.e.ordinal())
    {
      case 0:
      case 5:
      case 6:
      case 7:
      case 8:
        return null;
      case 1:
        return this.d.K;
      case 2:
        return this.d.L;
      case 3:
        return this.d.I;
      case 4:
        return this.d.J;
    }
    l2.h_2.k(this.e.name());
    return null;
  }

  /**
   * True as soon as one dependent's opposite anchor is itself connected; a null set gives false.
   */
  public final boolean g()
  {
    HashSet hashSet = this.a;
    if (hashSet == null)
      return false;
    for (ConstraintAnchor constraintAnchor : (HashSet<ConstraintAnchor>) hashSet)
    {
      if (constraintAnchor.getOpposite().isConnected())
        return true;
    }
    return false;
  }

  public final boolean isConnected()
  {
    return this.f != null;
  }

  public final boolean isValidConnection(ConstraintAnchor constraintAnchor)
  {
    if (constraintAnchor == null)
      return false;
    c_2 otherType = constraintAnchor.e;
    g_2 otherOwner = constraintAnchor.d;
    // Identical types always match, except BASELINE, which needs the E flag set on both owners.
    if (otherType == this.e)
    {
      if (this.e == c_2.BASELINE)
      {
        if ((!otherOwner.E || !this.d.E))
          return false;
      }
      return true;
    }
    switch (this.e.ordinal())
    {
      case 0:
      case 7:
      case 8:
        return false;
      case 1:
      case 3:
      {
        boolean isCompatible = (otherType == c_2.LEFT) || (otherType == c_2.RIGHT);
        // An l_2 owner also accepts CENTER_X here, and CENTER_Y in the next case; other owners
        // accept only the two listed types.
        if (otherOwner instanceof l_2)
        {
          if ((!isCompatible) && (otherType != c_2.CENTER_X))
            return false;
          break;
        }
        return isCompatible;
      }
      case 2:
      case 4:
      {
        boolean isCompatible = (otherType == c_2.TOP) || (otherType == c_2.BOTTOM);
        if (otherOwner instanceof l_2)
        {
          if ((!isCompatible) && (otherType != c_2.CENTER_Y))
            return false;
          break;
        }
        return isCompatible;
      }
      case 5:
        if ((otherType == c_2.LEFT) || (otherType == c_2.RIGHT))
          return false;
        break;
      case 6:
        if ((otherType == c_2.BASELINE) || (otherType == c_2.CENTER_X) || (otherType == c_2.CENTER_Y))
          return false;
        break;
      default:
        l2.h_2.k(this.e.name());
        return false;
    }
    return true;
  }

  public final void reset()
  {
    if (this.f != null)
    {
      HashSet hashSet = this.f.a;
      if (hashSet != null)
      {
        hashSet.remove(this);
        // An emptied set goes back to null, because c and g treat null as having no dependents.
        if (this.f.a.size() == 0)
          this.f.a = null;
      }
    }
    this.a = null;
    this.f = null;
    this.g = 0;
    // Restores the constructor's sentinel, so e ignores h until a new alternate margin is given.
    this.h = (-2147483648);
    this.c = false;
    this.b = 0;
  }

  /**
   * Creates the b0.i_2 once and on later calls reuses it through its c method.
   */
  public final void k()
  {
    if (this.i == null)
    {
      this.i = new b0.i_2(b0.h_2.UNRESTRICTED);
      return;
    }

    this.i.c();
  }

  public final void l(int v)
  {
    this.b = v;
    this.c = true;
  }

  @Override
  public final String toString()
  {
    return this.d.j0 + ":" + this.e.toString() ;
  }
}

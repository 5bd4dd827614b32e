package animatable;

import java.util.List;

import keyframes.KeyframeAnimation;

/** A value given as keyframes: it makes the animation that plays them. */
public interface KeyframedValue {
    List<Object> getList();

    boolean isSingleItem();

    KeyframeAnimation createResult();
}

package player;

/**
 * Holds the activity that a retained component currently serves; cleared when it is destroyed.
 */
public final class PlayerController {
  public Object target;
}

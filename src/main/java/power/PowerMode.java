/*
 * Two constants, LOW_POWER and HIGH_SPEED, with no fields or methods.
 */
package power;

public enum PowerMode {
    LOW_POWER,
    HIGH_SPEED
}

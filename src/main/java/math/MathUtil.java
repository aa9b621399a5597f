/*
 * Clamps an int into an inclusive range: clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0. A
 * min above max throws IllegalArgumentException.
 */
package math;

import com.google.common.base.Preconditions;

public abstract class MathUtil extends MathBase {
    public static int clamp(int value, int min, int max) {
        Preconditions.checkArgument(min <= max, "min (%s) must be less than or equal to max (%s)", min, max);
        return Math.min(Math.max(value, min), max);
    }
}

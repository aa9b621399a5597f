/*
 * An abstract class with no members or behavior of its own.
 */
package math;

public abstract class MathBase {
}

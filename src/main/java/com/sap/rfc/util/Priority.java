/*
 * Three fixed, ordered levels used to filter trace messages. The constructor is private, so LOW,
 * MEDIUM and HIGH are the only instances and comparisons rest on their strengths 0, 1 and 2.
 */
package com.sap.rfc.util;

public class Priority {
//----------------------------------------
// Static Object Instances.

    public static final Priority LOW = new Priority(0);
    public static final Priority MEDIUM = new Priority(1);
    public static final Priority HIGH = new Priority(2);

//----------------------------------------
// Instance Variables

    private int _strength;

//----------------------------------------

    private Priority(int aStrength) {
        super();
        _strength = aStrength;
    }

//----------------------------------------

    public boolean equals(Object other) {
        // Identity comparison is enough, since each strength belongs to exactly one constant.
        return super.equals(other);
    }

//----------------------------------------

    public boolean isGreaterThan(Priority other) {
        return this._strength > other._strength;
    }

//----------------------------------------

    public boolean isGreaterThanOrEqualTo(Priority other) {
        return this.isGreaterThan(other) || this.equals(other);
    }

//----------------------------------------

    public boolean isLessThan(Priority other) {
        // For example, LOW.isLessThan(MEDIUM) is true, because LOW is neither greater than nor
        // equal to MEDIUM.
        return !this.isGreaterThanOrEqualTo(other);
    }

//----------------------------------------

    public boolean isLessThanOrEqualTo(Priority other) {
        // MEDIUM.isLessThanOrEqualTo(MEDIUM) is true, because MEDIUM is not greater than itself.
        return !this.isGreaterThan(other);
    }

//----------------------------------------
}

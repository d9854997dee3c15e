// Stand-in for the maker's library.
package net.miderix.commons.number;

public final class NumberHelper {

    public static boolean greaterZero(Number number) {
        return number != null && number.doubleValue() > 0;
    }
}

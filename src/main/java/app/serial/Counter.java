/*
 * An abstract tagged counter; increment adds one by reading getCount and passing the sum to
 * setCount.
 */
package app.serial;

public abstract class Counter {
    public abstract Object getTag();

    public abstract void setCount(int i);
    public abstract int getCount();

    public static void increment(Counter counter) {
        counter.setCount(counter.getCount() + 1);
    }
}
